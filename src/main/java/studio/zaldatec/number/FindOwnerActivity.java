/*
 * Lets the user type a registration number and look it up. A search click trims and upper-cases
 * the text, and rejects empty input or a missing connection with a snackbar. Otherwise it starts
 * RtoAsynTask with this activity as its RtoCallBack. A found result goes to OwnerInfoActivity as a
 * parcelable list; a null result or a server message produces a toast.
 */
package studio.zaldatec.number;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import studio.zaldatec.R;

public class FindOwnerActivity extends AppCompatActivity implements View.OnClickListener, RtoCallBack {
    public EditText edtText;
    /**
     * Input filters cap the field at 11 characters and force capitals as the user types.
     */
    private int maxLength = 11;
    ImageView iv_back;
    Button reset;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_owner);
        init();
    }

    private void init() {

        edtText = (EditText) findViewById(R.id.search_view);
        findViewById(R.id.search_btn).setOnClickListener(this);
        // Clicks on the text field reach onClick but match no case there, so they do nothing.
        edtText.setOnClickListener(this);
        edtText.setTypeface(Utils.setRobotMedium(FindOwnerActivity.this));
        edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new InputFilter.AllCaps()});

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        reset=(Button)findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtText.setText("");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.search_btn:
                callOwnerActivity(v);
                hideKeyBoard();
                break;
        }
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtText.getWindowToken(), 0);
    }

    private void callOwnerActivity(View view) {
        // Trimming happens after the 11-character filter, so leading or trailing spaces count
        // toward that limit.
        String regNo = edtText.getText().toString().toUpperCase().trim();
        if (regNo.isEmpty()) {
            snackBar(view, Utils.EMPTY);
        } else {
            if (InternetConnection.checkConnection(this)) {
                try {
                    // RtoAsynTask casts its context to RtoCallBack, so the context passed here
                    // must implement that interface.
                    new RtoAsynTask(this, regNo).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                snackBar(view, Utils.CONNECT);
            }
        }
    }

    private void snackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void getRtoData(ArrayList<VehicleTable> list) {
        if (list != null) {
            Bundle data = new Bundle();
            Intent intent = new Intent(FindOwnerActivity.this, OwnerInfoActivity.class);
            // No "key" extra is set, so OwnerInfoActivity reads 0 for it and shows this list
            // rather than history.
            data.putParcelableArrayList(Utils.BUNDLE_REG_LIST, list);
            intent.putExtras(data);
            startActivity(intent);
        }else {
            showMessage(Utils.RESULT_NOT_FOUND);
        }
    }

    @Override
    public void getRtoMessage(String message) {
        // The incoming text is not shown; the fixed server-down notice is used for every message.
        showMessage(Utils.SERVER_DOWN);
    }

    private void showMessage(final String message) {
        // Posting to the UI thread lets the toast show even when a callback runs off the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FindOwnerActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
