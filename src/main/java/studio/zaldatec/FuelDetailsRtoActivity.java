package studio.zaldatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import studio.zaldatec.Model.RtoVihicalDetails;

/**
 * Shows the district of the entry passed in by the list screen under the extra key
 * "RTO_DETAILS_OBJ". It also has a button that copies a fixed link to the clipboard.
 */
public class FuelDetailsRtoActivity extends AppCompatActivity {

    public Activity activity;
    public TextView tvCityName,tvPetrol,tvDiesel;

    public ImageView ibtnBack;
    public LinearLayout llCopy;
    public String dieselLabel = "Diesel";
    public String dieselRate, petrolRate;
    public String petrolLabel = "Petrol";



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Static so any activity can show this custom toast. Any failure while inflating or showing it
     * is caught and printed, so it never reaches the caller.
     */
    public static void showCustomToast(Activity activity, String str) {
        try {
            //Inflate the  layout
            View inflate = activity.getLayoutInflater().inflate(R.layout.user_toast_diaplay,
                    (ViewGroup)activity.findViewById(R.id.custom_toast_layout));

            //Set the message text
            TextView textView = (TextView)inflate.findViewById(R.id.custom_toast_message);
            textView.setText(str);

            //Show it as a long toast near the bottom
            final Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);

            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
            toast.setView(inflate);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window is already full-screen when the layout is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fuel_details_rto);
        activity = FuelDetailsRtoActivity.this;



        ibtnBack = (ImageView) activity.findViewById(R.id.fuelibtnBack);
        tvPetrol = (TextView) findViewById(R.id.tvPetrol);
        tvDiesel = (TextView) findViewById(R.id.tvDiesel);
        tvCityName = (TextView) findViewById(R.id.txtCityName);
        llCopy = (LinearLayout) findViewById(R.id.ll_copy);


        ibtnBack.setOnClickListener(new BackClickListener());
        llCopy.setOnClickListener(new CopyLinkClickListener());

        Intent mIntent = getIntent();
        if (mIntent !=null){

            // This key must match the one FuelpriceActivity passes to putExtra.
            RtoVihicalDetails rtoDetails=(RtoVihicalDetails) mIntent.getSerializableExtra("RTO_DETAILS_OBJ");

            tvCityName.setText(rtoDetails.getDistrict());

        }


    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Goes through onBackPressed so the back icon and the system back key behave the same.
            FuelDetailsRtoActivity.this.onBackPressed();
        }
    }

    public class CopyLinkClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ((ClipboardManager) FuelDetailsRtoActivity.this.getSystemService(CLIPBOARD_SERVICE)).setText("https://www.mypetrolprice.com/");

            Toast.makeText(FuelDetailsRtoActivity.this, "Link Copied successfully", Toast.LENGTH_SHORT).show();
        }
    }


}
