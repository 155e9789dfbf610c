package studio.zaldatec.number;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The search history database. Room builds the generated AppDatabase_Impl; one instance serves
 * the whole process.
 */
@Database(entities = {VehicleTable.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract VehicleDao vehicleDao();

    public static synchronized AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "vehicle_database").build();
        }
        return INSTANCE;
    }
}
