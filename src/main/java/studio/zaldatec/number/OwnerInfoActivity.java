/*
 * Shows the twelve fields of one vehicle as title/value rows and lets the user share them as plain
 * text. When the intent's "key" extra is 1, the vehicle is taken from stored history at index
 * "pos" through FetchDataAsync. Otherwise it is the first entry of the parcelable list under
 * Utils.BUNDLE_REG_LIST, which is also handed to DataBaseAsyn so it is saved to history.
 * listVehicle holds the displayed rows and is reused by shareInfo.
 */
package studio.zaldatec.number;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import studio.zaldatec.R;

public class OwnerInfoActivity extends AppCompatActivity implements View.OnClickListener,CallBackDataVehicle {
    private ArrayList<DisplayData> listVehicle;
    public LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private Bundle bundle;
    private ArrayList<VehicleTable> vehicleTables;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_info);
        init();
        // Created before either load path runs, since both append rows to it.
        listVehicle=new ArrayList<>();
        bundle=getIntent().getExtras();
        // key 1: opened from search history, load the stored entry
        if(bundle.getInt("key")==1){
            FetchDataAsync fetchDataAsync=new FetchDataAsync(this);
            fetchDataAsync.setListner(this);
            fetchDataAsync.execute();
        }else {
            listVehicle();
        }
    }
    public void listVehicle() {
        // Only the first entry is shown and saved; an empty list throws at get(0).
        vehicleTables = getIntent().getExtras().getParcelableArrayList(Utils.BUNDLE_REG_LIST);
        VehicleTable vehicleModel = vehicleTables.get(0);
        String[] data = {vehicleModel.getRegNo(), vehicleModel.getChassisNo(), vehicleModel.getEngineNo(), vehicleModel.getFitUpto(), vehicleModel.getFuelType(), vehicleModel.getInsuranceUpto(),
                vehicleModel.getMakerName(), vehicleModel.getOwnerName(), vehicleModel.getRegDate(), vehicleModel.getRtoName(), vehicleModel.getVehicleClass(), vehicleModel.getFuelNorms()};
        // Each field is paired with Utils.VEHICLE_TITLE at the same index, so that array must list
        // titles in this order and hold at least twelve.
        for (int i = 0; i < data.length; i++) {
            DisplayData displayData = new DisplayData();
            displayData.setKey(Utils.VEHICLE_TITLE[i]);
            displayData.setValue(data[i]);
            listVehicle.add(displayData);
        }
        // Saving runs in the background while the rows below are shown at once.
        DataBaseAsyn dataBaseAsyn=new DataBaseAsyn(this,vehicleTables);
        dataBaseAsyn.execute();
        recyclerView.setAdapter(new OwnerAdapter(listVehicle, this));
    }
    private void init() {
        findViewById(R.id.img_view_back).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.item_list);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_view_back:
                finish();
                break;
            case R.id.share_btn:
                shareInfo();
                break;
        }
    }
    private void shareInfo() {
        String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        StringBuilder sb=new StringBuilder();
        sb.append("Vehicle Registration Details:");
        sb.append("\n");
        for(int i=0;i<listVehicle.size();i++){
            // Html.fromHtml returns styled text, but concatenating it into a String keeps only its
            // characters. Each line therefore reads as the marker, the title, two spaces, a colon
            // and the value.
            sb.append(Html.fromHtml("<b>- </b>")+listVehicle.get(i).getKey()+"  : "+listVehicle.get(i).getValue());
            sb.append("\n");
        }
        sb.append("\n");
        // The message ends with Utils.VEHICLE_INFO and the store page address built from this
        // app's package name.
        sb.append(Utils.VEHICLE_INFO+"\n"+ storeLink);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Vehicle info");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        // A chooser titled with the app name lets the user pick the target app.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.app_name)));
    }



    @Override
    public void dataVehicle(List<VehicleTable> vehicleTables) {
        try {
            // "pos" indexes the full stored list in getAllUser order. If it is out of range, the
            // exception is caught and the adapter below gets an empty list.
            VehicleTable vehicleModel = vehicleTables.get(bundle.getInt("pos"));
            String[] data = {vehicleModel.getRegNo(), vehicleModel.getChassisNo(), vehicleModel.getEngineNo(), vehicleModel.getFitUpto(), vehicleModel.getFuelType(), vehicleModel.getInsuranceUpto(),
                    vehicleModel.getMakerName(), vehicleModel.getOwnerName(), vehicleModel.getRegDate(), vehicleModel.getRtoName(), vehicleModel.getVehicleClass(), vehicleModel.getFuelNorms()};
            for (int i = 0; i < data.length; i++) {
                DisplayData displayData = new DisplayData();
                displayData.setKey(Utils.VEHICLE_TITLE[i]);
                displayData.setValue(data[i]);
                listVehicle.add(displayData);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        recyclerView.setAdapter(new OwnerAdapter(listVehicle, this));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
