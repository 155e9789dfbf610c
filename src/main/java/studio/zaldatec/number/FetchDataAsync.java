/*
 * Reads every stored vehicle row on a background thread and passes the list to the registered
 * CallBackDataVehicle from onPostExecute, which runs on the main thread.
 */
package studio.zaldatec.number;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class FetchDataAsync extends AsyncTask<Void,Void,List<VehicleTable>>  {
    private Context context;
    private CallBackDataVehicle callBackDataVehicle;

    public FetchDataAsync(Context mContext)
    {
        this.context=mContext;
    }

    @Override
    public List<VehicleTable> doInBackground(Void... voids) {
        return AppDatabase.getDatabase(context).vehicleDao().getAllUser();
    }

    @Override
    public void onPostExecute(List<VehicleTable> vehicleTables) {
        super.onPostExecute(vehicleTables);
        // setListner must be called before execute, since the listener is used here without a null
        // check.
        callBackDataVehicle.dataVehicle(vehicleTables);
    }
    public void setListner(CallBackDataVehicle callBackDataVehicle){
        this.callBackDataVehicle=callBackDataVehicle;
    }
}
