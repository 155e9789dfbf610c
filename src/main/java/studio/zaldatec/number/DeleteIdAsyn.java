/*
 * Deletes one stored vehicle on a background thread. It picks the row by its position in the full
 * list from getAllUser and deletes by that row's id.
 */
package studio.zaldatec.number;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class DeleteIdAsyn extends AsyncTask<Void,Void,Void> {

    private Context context;
    private int position;

    public DeleteIdAsyn(Context context,int position) {
        this.context = context;
        this.position=position;
    }

    @Override
    public Void doInBackground(Void... voids) {

        try {
            List<VehicleTable> vehicleList = AppDatabase.getDatabase(context).vehicleDao().getAllUser();
            // An out-of-range position throws and is caught below, so nothing is deleted.
            AppDatabase.getDatabase(context).vehicleDao().deleteById(vehicleList.get(position).getId());
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        return null;
    }
}
