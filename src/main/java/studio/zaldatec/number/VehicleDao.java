/*
 * Room DAO for Vehicle_table. A single insert replaces a conflicting row, while a batch insert
 * aborts on conflict. Delete by id reports the number of rows removed, and a query returns every
 * row.
 */
package studio.zaldatec.number;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface VehicleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addUser(VehicleTable vehicleTable);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertAl(ArrayList<VehicleTable> vehicleTable);

    @Query("DELETE FROM Vehicle_table WHERE id = :id")
    int deleteById(int id);

    @Query("select * from Vehicle_table")
    List<VehicleTable> getAllUser();

}
