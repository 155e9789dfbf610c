package studio.zaldatec.number;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the first vehicle of the list to history unless a stored row already has the same
 * registration number.
 */
public class DataBaseAsyn extends AsyncTask<Void,Void,Void> {

    private Context mContext;
    private ArrayList<VehicleTable> list;

    public DataBaseAsyn(Context mContext,ArrayList<VehicleTable> list){
        this.mContext=mContext;
        this.list=list;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            boolean flag=false;
            ArrayList<VehicleTable> tableList=new ArrayList<VehicleTable>();
            // Only element 0 is saved. An empty list throws here and is caught below, so nothing
            // is stored.
            tableList.add(list.get(0));
            List<VehicleTable> vehicleList = AppDatabase.getDatabase(mContext).vehicleDao().getAllUser();
            for (int i=0;i<vehicleList.size();i++)
            {
                // Duplicates are judged by registration number. A null number on the new entry
                // throws, and the insert is skipped.
                if(list.get(0).getRegNo().equals(vehicleList.get(i).getRegNo())){
                    flag=true;
                    break;
                }

            }
            if(flag==false){
                AppDatabase.getDatabase(mContext).vehicleDao().insertAl(tableList);
            }

        }catch (Exception e){
            e.printStackTrace();
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        return null;
    }
}
