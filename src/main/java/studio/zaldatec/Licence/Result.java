/*
 * Shows one driving licence record that arrives as Intent extras, each read under a key from
 * Helper, and lets the user copy or share those details as text. onCreate fills the text views
 * from the extras and builds a multi-line string in the field str. The copy and share listeners
 * read that field only when clicked, so it is complete before either can fire. Back goes to
 * MainActivity through a new Intent instead of the default back handling.
 */
package studio.zaldatec.Licence;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;

import studio.zaldatec.R;

public class Result extends AppCompatActivity {

    //Variable list
    TextView tvCurrentStatus;
    TextView tvName;
    TextView tvNumber;
    TextView tvDateOfIssue;
    TextView tvDateOfBirthday;
    TextView tvValidity;
    TextView tvTransactionAt;
    TextView tvHazardousValidTill;
    TextView tvHillValidTill;
    TextView tvClassOfVehicleAndIssueDate;
    TextView tvTransaport;
    FloatingActionButton share_as_text;
    FloatingActionButton copy_text;
    FloatingActionMenu menu_share;
    /**
     * Built once in onCreate. Both button listeners call toString on it at click time rather than
     * keeping a copy.
     */
    StringBuilder str;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Every value below comes from getStringExtra, which returns null for a key the caller did
        // not put.
        Intent getinfo = getIntent();
        //All Label list
        ArrayList<String[]> list = new ArrayList<>();
        // Each entry pairs a Helper key with the value stored under it, in the same fifteen-key
        // order as the fields and constructor of Rto.
        list.add(new String[]{Helper.DL_NUM, getinfo.getStringExtra(Helper.DL_NUM)});
        list.add(new String[]{Helper.DL_DOB, getinfo.getStringExtra(Helper.DL_DOB)});
        list.add(new String[]{Helper.DL_CUR_STA, getinfo.getStringExtra(Helper.DL_CUR_STA)});
        list.add(new String[]{Helper.DL_NAM, getinfo.getStringExtra(Helper.DL_NAM)});
        list.add(new String[]{Helper.DL_DOI, getinfo.getStringExtra(Helper.DL_DOI)});
        list.add(new String[]{Helper.DL_LAS_TRA, getinfo.getStringExtra(Helper.DL_LAS_TRA)});
        list.add(new String[]{Helper.DL_NON_TRA, getinfo.getStringExtra(Helper.DL_NON_TRA)});
        list.add(new String[]{Helper.DL_NON_TRA_TO, getinfo.getStringExtra(Helper.DL_NON_TRA_TO)});
        list.add(new String[]{Helper.DL_TRA, getinfo.getStringExtra(Helper.DL_TRA)});
        list.add(new String[]{Helper.DL_TRA_TO, getinfo.getStringExtra(Helper.DL_TRA_TO)});
        list.add(new String[]{Helper.DL_HAZ_VAL, getinfo.getStringExtra(Helper.DL_HAZ_VAL)});
        list.add(new String[]{Helper.DL_HIL_VAL, getinfo.getStringExtra(Helper.DL_HIL_VAL)});
        list.add(new String[]{Helper.DL_COV_CAT, getinfo.getStringExtra(Helper.DL_COV_CAT)});
        list.add(new String[]{Helper.DL_COV, getinfo.getStringExtra(Helper.DL_COV)});
        list.add(new String[]{Helper.DL_COV_ISS, getinfo.getStringExtra(Helper.DL_COV_ISS)});

        //Assign values from the intent extras to the text views
        tvCurrentStatus = (TextView) findViewById(R.id.tvCurrentStatus);
        tvName = (TextView) findViewById(R.id.tvName);
        tvNumber = (TextView) findViewById(R.id.tvNumber);
        tvDateOfIssue = (TextView) findViewById(R.id.tvDateOfIssue);
        tvDateOfBirthday = (TextView) findViewById(R.id.tvDateOfBirthday);
        tvValidity = (TextView) findViewById(R.id.tvValidity);
        tvTransactionAt = (TextView) findViewById(R.id.tvTransactionAt);
        tvHazardousValidTill = (TextView) findViewById(R.id.tvHazardousValidTill);
        tvHillValidTill = (TextView) findViewById(R.id.tvHillValidTill);
        tvClassOfVehicleAndIssueDate = (TextView) findViewById(R.id.tvClassOfVehicleAndIssueDate);
        tvTransaport = (TextView) findViewById(R.id.tvTransaport);


        tvCurrentStatus.setText(getinfo.getStringExtra(Helper.DL_CUR_STA));
        tvName.setText(getinfo.getStringExtra(Helper.DL_NAM));
        tvNumber.setText(getinfo.getStringExtra(Helper.DL_NUM));
        // The date of issue view reads DL_DOI, and the validity view reads DL_NON_TRA_TO. The
        // share text below uses the same keys, so change both together.
        tvDateOfIssue.setText(getinfo.getStringExtra(Helper.DL_DOI));
        tvDateOfBirthday.setText(getinfo.getStringExtra(Helper.DL_DOB));
        tvValidity.setText(getinfo.getStringExtra(Helper.DL_NON_TRA_TO));
        tvTransactionAt.setText(getinfo.getStringExtra(Helper.DL_LAS_TRA));
        tvHazardousValidTill.setText(getinfo.getStringExtra(Helper.DL_HAZ_VAL));
        tvHillValidTill.setText(getinfo.getStringExtra(Helper.DL_HIL_VAL));
        // Only DL_COV goes into this view, though its id also names an issue date. DL_COV_CAT,
        // DL_COV_ISS, DL_NON_TRA and DL_TRA reach neither a view nor the share text.
        tvClassOfVehicleAndIssueDate.setText(getinfo.getStringExtra(Helper.DL_COV));
        tvTransaport.setText(getinfo.getStringExtra(Helper.DL_TRA_TO));



        share_as_text = (FloatingActionButton) findViewById(R.id.share_as_text);
        copy_text = (FloatingActionButton) findViewById(R.id.copy_text);
        menu_share = (FloatingActionMenu) findViewById(R.id.menu_share);

        /**
         * Values used by the share and copy menu
         */

        String currentStatus = getinfo.getStringExtra(Helper.DL_CUR_STA);
        String name = getinfo.getStringExtra(Helper.DL_NAM);
        String number = getinfo.getStringExtra(Helper.DL_NUM);
        String dateOfIssue = getinfo.getStringExtra(Helper.DL_DOI);
        String classOfVehicle = getinfo.getStringExtra(Helper.DL_COV);
        String transactionAt = getinfo.getStringExtra(Helper.DL_LAS_TRA);
        String dateOfBirth = getinfo.getStringExtra(Helper.DL_DOB);
        String validity = getinfo.getStringExtra(Helper.DL_NON_TRA_TO);
        String transport = getinfo.getStringExtra(Helper.DL_TRA_TO);
        String hazardousValidTill = getinfo.getStringExtra(Helper.DL_HAZ_VAL);
        String hillValidTill = getinfo.getStringExtra(Helper.DL_HIL_VAL);

        //Assemble licence details
        str = new StringBuilder();
        // StringBuilder.append writes the text null for a null String, so a missing extra shows up
        // as, for example, Name :null. Each later line starts with a newline, which gives eleven
        // lines with no trailing newline.
        str.append("Current Status :").append(currentStatus);
        str.append("\nName :").append(name);
        str.append("\nNumber :").append(number);
        str.append("\nDate of issue :").append(dateOfIssue);
        str.append("\nClass Of Vehicle :").append(classOfVehicle);
        str.append("\nTransaction at :").append(transactionAt);
        str.append("\nDate of birth :").append(dateOfBirth);
        str.append("\nvalidity :").append(validity);
        str.append("\nTransport :").append(transport);
        str.append("\nHazardous Valid Till :").append(hazardousValidTill);
        str.append("\nHill Valid Till :").append(hillValidTill);


        /**
         * Copy licence details
         */


        copy_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // newPlainText tags the clip as text/plain. The Label string is the clip's
                // description for the system, not part of the copied text.
                ClipData clipData = ClipData.newPlainText("Label", str.toString());
                clipboardManager.setPrimaryClip(clipData);

                // The toast appears only when the current primary clip reports plain text or HTML.
                // That holds right after the plain-text clip above is set.
                if (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)) {
                    Toast.makeText(getApplicationContext(), "Copied to Clipboard", Toast.LENGTH_LONG).show();
                }
            }
        });

        /**
         * Share licence details
         */

        share_as_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An implicit ACTION_SEND of type text/plain lets the system offer any app that
                // accepts plain text, and the subject extra is used by apps that have a subject
                // field. If no installed app accepts it, startActivity throws
                // ActivityNotFoundException.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "RTO Office Details");
                sendIntent.putExtra(Intent.EXTRA_TEXT, str.toString());
                startActivity(sendIntent);
            }
        });
    }

    /**
     * Go Back Main Activity
     */
    @Override
    public void onBackPressed() {
        // Back brings the MainActivity below to the top and closes this screen.
        Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP finishes the activities stacked above an existing MainActivity. SINGLE_TOP
        // makes that instance receive the Intent in onNewIntent instead of being recreated. If the
        // task has no MainActivity, a new one is started.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mIntent);
        // super.onBackPressed is never called, so this finish closes the screen even when there
        // was no MainActivity below it to clear up to.
        finish();
    }
}
