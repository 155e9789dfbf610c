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
import java.util.List;

import studio.zaldatec.R;

/**
 * Shows one licence record taken from Intent extras keyed by the Helper label constants, and
 * offers the record as plain text to copy or share.
 */
public class MainDataActivity extends AppCompatActivity  {

    TextView tvCurrentStatus,tvName,tvNumber,tvDateOfIssue,tvDateOfBirthday,tvValidity,tvTransactionAt,tvTransaport,tvHazardousValidTill,tvClassOfVehicleAndIssueDate,tvHillValidTill;
    StringBuilder str;
    FloatingActionButton share_as_text,copy_text;
    FloatingActionMenu menu_share;
    private Helper helper;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Intent intent=getIntent();
        // Each entry pairs a label with its extra value; the value is null when the sender did not
        // set that key.
        List<String[]> list = new ArrayList<>();
        list.add(new String[]{Helper.DL_NUM, intent.getStringExtra(Helper.DL_NUM)});
        list.add(new String[]{Helper.DL_DOB, intent.getStringExtra(Helper.DL_DOB)});
        list.add(new String[]{Helper.DL_CUR_STA, intent.getStringExtra(Helper.DL_CUR_STA)});
        list.add(new String[]{Helper.DL_NAM, intent.getStringExtra(Helper.DL_NAM)});
        list.add(new String[]{Helper.DL_DOI, intent.getStringExtra(Helper.DL_DOI)});
        list.add(new String[]{Helper.DL_LAS_TRA, intent.getStringExtra(Helper.DL_LAS_TRA)});
        list.add(new String[]{Helper.DL_NON_TRA, intent.getStringExtra(Helper.DL_NON_TRA)});
        list.add(new String[]{Helper.DL_NON_TRA_TO, intent.getStringExtra(Helper.DL_NON_TRA_TO)});
        list.add(new String[]{Helper.DL_TRA, intent.getStringExtra(Helper.DL_TRA)});
        list.add(new String[]{Helper.DL_TRA_TO, intent.getStringExtra(Helper.DL_TRA_TO)});
        list.add(new String[]{Helper.DL_HAZ_VAL, intent.getStringExtra(Helper.DL_HAZ_VAL)});
        list.add(new String[]{Helper.DL_HIL_VAL, intent.getStringExtra(Helper.DL_HIL_VAL)});
        list.add(new String[]{Helper.DL_COV_CAT, intent.getStringExtra(Helper.DL_COV_CAT)});
        list.add(new String[]{Helper.DL_COV,intent.getStringExtra(Helper.DL_COV)});
        list.add(new String[]{Helper.DL_COV_ISS, intent.getStringExtra(Helper.DL_COV_ISS)});



        tvCurrentStatus= (TextView) findViewById(R.id.tvCurrentStatus);
        tvName= (TextView) findViewById(R.id.tvName);
        tvNumber= (TextView) findViewById(R.id.tvNumber);
        tvDateOfIssue= (TextView) findViewById(R.id.tvDateOfIssue);
        tvDateOfBirthday= (TextView) findViewById(R.id.tvDateOfBirthday);
        tvValidity= (TextView) findViewById(R.id.tvValidity);
        tvTransactionAt= (TextView) findViewById(R.id.tvTransactionAt);
        tvHazardousValidTill= (TextView) findViewById(R.id.tvHazardousValidTill);
        tvHillValidTill= (TextView) findViewById(R.id.tvHillValidTill);
        tvClassOfVehicleAndIssueDate= (TextView) findViewById(R.id.tvClassOfVehicleAndIssueDate);
        tvTransaport= (TextView) findViewById(R.id.tvTransaport);

        // A missing extra gives null, which TextView shows as empty text.
        tvCurrentStatus.setText(intent.getStringExtra(Helper.DL_CUR_STA));
        tvName.setText(intent.getStringExtra(Helper.DL_NAM));
        tvNumber.setText(intent.getStringExtra(Helper.DL_NUM));
        // This view shows the DL_DOI extra, and the shared text below labels that same value
        // "Date of issue".
        tvDateOfIssue.setText(intent.getStringExtra(Helper.DL_DOI));
        tvDateOfBirthday.setText(intent.getStringExtra(Helper.DL_DOB));
        tvValidity.setText(intent.getStringExtra(Helper.DL_NON_TRA_TO));
        tvTransactionAt.setText(intent.getStringExtra(Helper.DL_LAS_TRA));
        tvHazardousValidTill.setText(intent.getStringExtra(Helper.DL_HAZ_VAL));
        tvHillValidTill.setText(intent.getStringExtra(Helper.DL_HIL_VAL));
        tvClassOfVehicleAndIssueDate.setText(intent.getStringExtra(Helper.DL_COV));
        tvTransaport.setText(intent.getStringExtra(Helper.DL_TRA_TO));

        share_as_text= (FloatingActionButton) findViewById(R.id.share_as_text);
        copy_text= (FloatingActionButton) findViewById(R.id.copy_text);
        menu_share= (FloatingActionMenu) findViewById(R.id.menu_share);


        final String CURRENT_STATUS =intent.getStringExtra(Helper.DL_CUR_STA);
        final String NAME=intent.getStringExtra(Helper.DL_NAM);
        final String NUMBER=intent.getStringExtra(Helper.DL_NUM);
        final String DATE_OF_ISSUE=intent.getStringExtra(Helper.DL_DOI);
        final String CLASS_OF_ISSUE=intent.getStringExtra(Helper.DL_COV);
        final String TRANSACTION_AT=intent.getStringExtra(Helper.DL_LAS_TRA);
        final String DATE_OF_BIRTHDAY=intent.getStringExtra(Helper.DL_DOB);
        final String VALIDITY=intent.getStringExtra(Helper.DL_NON_TRA_TO);
        final String TRANSPORT=intent.getStringExtra(Helper.DL_TRA_TO);
        final String HAZARDOUS_VALID_TILL=intent.getStringExtra(Helper.DL_HAZ_VAL);
        final String HILL_VALID_TILL=intent.getStringExtra(Helper.DL_HIL_VAL);


        // Built once in onCreate, so copy and share both send this same text. A missing extra is
        // appended as the word "null", e.g. "Name :null".
        str = new StringBuilder();
        str.append("Current Status "+":" + CURRENT_STATUS);
        str.append("\nName "+":" + NAME);
        str.append("\nNumber "+":" + NUMBER);
        str.append("\nDate of issue "+":" + DATE_OF_ISSUE);
        str.append("\nClass Of Vehicle "+":" +  CLASS_OF_ISSUE);
        str.append("\nTransaction at "+":" +  TRANSACTION_AT);
        str.append("\nDate of birth "+":" + DATE_OF_BIRTHDAY);
        str.append("\nvalidity "+":" + VALIDITY);
        str.append("\nTransport "+":" +  TRANSPORT);
        str.append("\nHazardous Valid Till "+":" + HAZARDOUS_VALID_TILL);
        str.append("\nHill Valid Till "+":" + HILL_VALID_TILL);

        copy_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only if the clip read back after setting reports plain text or
                // HTML; any other type copies silently.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label",str.toString());
                clipboard.setPrimaryClip(clip);
                if( clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
                {
                    Toast.makeText(getApplicationContext(),"Copied to Clipboard",Toast.LENGTH_LONG).show();
                }
                else if( clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))
                {
                    Toast.makeText(getApplicationContext(),"Copied to Clipboard",Toast.LENGTH_LONG).show();
                }

            }
        });

        share_as_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the same text the copy button uses, with a fixed subject line.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "RTO Office Details");

                sharingIntent.putExtra(Intent.EXTRA_TEXT, str.toString());
                startActivity(sharingIntent);
            }
        });

    }
    /**
     * Back brings the MainActivity below to the top and closes this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
