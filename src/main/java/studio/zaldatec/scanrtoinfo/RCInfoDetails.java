package studio.zaldatec.scanrtoinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import studio.zaldatec.R;

public class RCInfoDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcinfo_details);

        // Positions as MainActivity fills them.
        String[] rc_data = getIntent().getStringArrayExtra("string-array");

        ((TextView) findViewById(R.id.rc_regNo)).setText(rc_data[1]);
        ((TextView) findViewById(R.id.rc_regDate)).setText(rc_data[3]);
        ((TextView) findViewById(R.id.rc_chassis)).setText(rc_data[5]);
        ((TextView) findViewById(R.id.rc_engine)).setText(rc_data[7]);
        ((TextView) findViewById(R.id.rc_owner)).setText(rc_data[9]);
        ((TextView) findViewById(R.id.rc_vehicleClass)).setText(rc_data[11]);
        ((TextView) findViewById(R.id.rc_fuel)).setText(rc_data[13]);
        ((TextView) findViewById(R.id.rc_maker)).setText(rc_data[15]);
        ((TextView) findViewById(R.id.rc_rto)).setText(rc_data[16]);
        ((TextView) findViewById(R.id.rc_age)).setText(rc_data[17]);
        ((TextView) findViewById(R.id.rc_fitness)).setText(rc_data[18]);

        findViewById(R.id.rc_back).setOnClickListener(new BackButtonListener());
    }

    class BackButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
