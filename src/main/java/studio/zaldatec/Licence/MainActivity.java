package studio.zaldatec.Licence;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import studio.zaldatec.R;

/**
 * Driving licence search by number and date of birth; each licence found is saved and listed
 * below the search fields.
 */
public class MainActivity extends AppCompatActivity {

    EditText etDLNumber, etDOB;
    Button btnSearch;
    RecyclerView rvHistory;
    HistoryAdapter adapter;
    private Helper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence_main);

        // Helper also fills the src addresses that the search uses.
        helper = new Helper(this, this);
        helper.checkConnectivity();
        helper.SendAppInstallationDetails();

        etDLNumber = (EditText) findViewById(R.id.etDLNumber);
        etDOB = (EditText) findViewById(R.id.etDOB);
        btnSearch = (Button) findViewById(R.id.btnSearch);
        rvHistory = (RecyclerView) findViewById(R.id.rvHistory);

        Glob.finaltable = Rto.listAll(Rto.class);
        adapter = new HistoryAdapter(this, Glob.finaltable);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(adapter);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchLicence(etDLNumber.getText().toString().trim(), etDOB.getText().toString().trim());
            }
        });
    }

    /**
     * Posts the number and date of birth; a reply holding the labels is saved, listed and shown
     * in Result.
     */
    void searchLicence(String strDLNo, String strDOB) {
        if (strDLNo.isEmpty() || strDOB.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Enter licence number and date of birth", Toast.LENGTH_LONG).show();
            return;
        }

        Ion.with(this)
                .load(Helper.src2)
                .setBodyParameter("dlno", strDLNo)
                .setBodyParameter("dob", strDOB)
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        // A licence not found comes back as a JSON error without the labels.
                        if (e != null || result == null || !result.has(Helper.DL_NUM)) {
                            Toast.makeText(getApplicationContext(), "Licence details not found", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Same order as the Rto constructor's arguments.
                        String[] keys = {Helper.DL_NUM, Helper.DL_DOB, Helper.DL_CUR_STA, Helper.DL_NAM, Helper.DL_DOI,
                                Helper.DL_LAS_TRA, Helper.DL_NON_TRA, Helper.DL_NON_TRA_TO, Helper.DL_TRA, Helper.DL_TRA_TO,
                                Helper.DL_HAZ_VAL, Helper.DL_HIL_VAL, Helper.DL_COV_CAT, Helper.DL_COV, Helper.DL_COV_ISS};
                        String[] v = new String[keys.length];
                        Intent i = new Intent(getApplicationContext(), Result.class);
                        for (int k = 0; k < keys.length; k++) {
                            v[k] = result.get(keys[k]).getAsString();
                            i.putExtra(keys[k], v[k]);
                        }

                        new Rto(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14]).save();
                        Glob.finaltable = Rto.listAll(Rto.class);
                        adapter.notifyDataSetChanged();

                        startActivity(i);
                    }
                });
    }
}
