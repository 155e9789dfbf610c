/*
 * Collects a start number, an end number and a repeat count, checks them, and opens
 * GenerateNumberListActivity with them as Intent extras. One listener held in a field serves the
 * back icon, the repeat-count row and the generate button, and branches on the view id. The repeat
 * count is chosen in a dialog that lists 1 to 4 and is kept only as the text of tvRepeatCount,
 * which the generate branch parses. After the list opens, the form is reset.
 */
package studio.zaldatec.NumberGeneratePkg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import studio.zaldatec.R;

/*
 * This class is used for generating lucky numbers from a number range and how often the digits repeat
 * */

/*
 * NumberGenerateActivity Class for initialize NumberGenerateActivity variables and Operations
 */
public class NumberGenerateActivity extends AppCompatActivity {
    public Activity activity;
    public Button btnGenerateNumber;
    public EditText edtStartFrom, edtEndFrom;
    /**
     * Its text is either the select_repeat_count placeholder or a digit from 1 to 4 written by the
     * dialog. Integer.parseInt in the generate branch depends on this.
     */
    public TextView tvRepeatCount;
    private ImageView img_view_back1;
    private RelativeLayout rlSelectRepeatCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_generate);
        activity = this;
        Utils.AnimationOnCreate(activity);

        img_view_back1 = (ImageView) findViewById(R.id.img_view_back1);
        edtStartFrom = (EditText) findViewById(R.id.edtStartFrom);
        edtEndFrom = (EditText) findViewById(R.id.edtEndFrom);
        rlSelectRepeatCount = (RelativeLayout) findViewById(R.id.rlSelectRepeatCount);
        tvRepeatCount = (TextView) findViewById(R.id.tvRepeatCount);
        btnGenerateNumber = (Button) findViewById(R.id.btnGenerateNumber);

        img_view_back1.setOnClickListener(OnClick);
        rlSelectRepeatCount.setOnClickListener(OnClick);
        btnGenerateNumber.setOnClickListener(OnClick);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.AnimationOnBackpress(activity);
    }

    /**
     * Handles the back button, the repeat count selector and the generate button
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The checks run in order and stop at the first failure, each with its own toast:
            // empty start, empty end, start or end shorter than four characters, repeat count
            // still the placeholder, then start greater than end. The length checks use the
            // trimmed text, so 0001 passes and parses to 1.
            if (id == R.id.btnGenerateNumber) {
                String NumberStart = edtStartFrom.getText().toString().trim();
                String NumberEnd = edtEndFrom.getText().toString().trim();
                String RepeatCount = tvRepeatCount.getText().toString().trim();
                if (Utils.isEmpty(NumberStart)) {
                    Constants.ShowCustomToast(activity, getString(R.string.vali_start_number));
                } else if (Utils.isEmpty(NumberEnd)) {
                    Constants.ShowCustomToast(activity, getString(R.string.valid_end_number));
                } else if (NumberStart.length() < 4) {
                    Constants.ShowCustomToast(activity, getString(R.string.valid_ln_start));
                } else if (NumberEnd.length() < 4) {
                    Constants.ShowCustomToast(activity, getString(R.string.valid_ln_end));
                }
                else if (RepeatCount.equalsIgnoreCase(getString(R.string.select_repeat_count))) {
                    Constants.ShowCustomToast(activity, getString(R.string.valid_repet_count));
                } else if (Integer.parseInt(NumberStart) > Integer.parseInt(NumberEnd)) {
                    Constants.ShowCustomToast(activity, getString(R.string.select_valid));
                } else {

                    Utils.hideKeyBoard(btnGenerateNumber, activity);
                    // No sentiment number is chosen here, so the array is empty and CheckInt
                    // lists every number in the range.
                    int[] sentimentNumbers = new int[0];
                    Intent generateList = new Intent(activity, GenerateNumberListActivity.class);
                    generateList.putExtra("START_SERIES", Integer.parseInt(NumberStart));
                    generateList.putExtra("END_SERIES", Integer.parseInt(NumberEnd));
                    generateList.putExtra("REPEATS", Integer.parseInt(RepeatCount));
                    generateList.putExtra("SENTIMENT_NUMBER", sentimentNumbers);
                    startActivity(generateList);
                    // The reset runs right after startActivity, so coming back to this screen
                    // shows an empty form and the placeholder again.
                    edtStartFrom.setText("");
                    edtEndFrom.setText("");
                    tvRepeatCount.setText(getString(R.string.select_repeat_count));
                    edtStartFrom.requestFocus();

                }
            }else if (id == R.id.img_view_back1) {
                onBackPressed();
            }else if (id == R.id.rlSelectRepeatCount){
                // Declared final so the dialog listener can read it. which is the tapped index, so
                // index 0 writes 1.
                final CharSequence[] codes = new CharSequence[]{"1", "2", "3", "4"};

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(getString(R.string.select_repeat_count));
                builder.setItems(codes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvRepeatCount.setText(codes[which]);
                        dialog.dismiss();
                    }
                });
                AlertDialog DialogCodes = builder.create();

                // The dialog window exists once create has run. The animation style is set before
                // show so that it applies when the dialog appears.
                WindowManager.LayoutParams wmlp = DialogCodes.getWindow().getAttributes();

                wmlp.windowAnimations = R.style.DialogAnimation;

                DialogCodes.show();


            }

        }
    };
}
