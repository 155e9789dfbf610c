/*
 * Shows one transport office's fields from the VihicalDetails passed under the "RTO_DETAILS_OBJ"
 * key, leaving any view at its layout text when that field is empty. The pincode is taken as the
 * last six characters of the address. Tapping the underlined address opens a map search for it,
 * and falls back to a web map search in the browser when no app handles geo links.
 */
package studio.zaldatec.RtoCodes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import studio.zaldatec.R;

public class RtoVehiclesOfficeDetailsActivity extends AppCompatActivity {
    private ImageView ibtnBack;
    private Activity activity;
    private TextView tvCityName,tvStateName,tvDistractName,tvRtoCode,tvPincode,tvPhoneNo,tvRtoWebsite;
    public TextView tvRtoAddress;
    /**
     * Stays "" unless the address gives a pincode, which also decides whether tvPincode is filled.
     */
    private String Pincode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rto_vehicles_office_details);

        activity = this;
        // Applies the same forward slide as the list screen, using this class's own static copy of
        // the helper.
        AnimationOnCreate(activity);
        ibtnBack = findViewById(R.id.ibtnBack);
        tvCityName =  findViewById(R.id.txtCityName);

        tvStateName =  findViewById(R.id.tvStateName);
        tvDistractName =  findViewById(R.id.tvDistractName);
         tvRtoCode =  findViewById(R.id.tvRtoCode);
         tvRtoAddress =  findViewById(R.id.tvRtoAddress);
         tvPincode =  findViewById(R.id.tvPincode);
         tvPhoneNo =  findViewById(R.id.tvPhoneNo);
         tvRtoWebsite =  findViewById(R.id.tvRtoWebsite);


        ibtnBack.setOnClickListener(OnClick);

        Intent intent = getIntent();
        if (intent != null)
        {
            // The key must match the one the list screen uses when it starts this activity.
            VihicalDetails details = (VihicalDetails) intent.getSerializableExtra("RTO_DETAILS_OBJ");
            if(!details.getDistrict().equalsIgnoreCase(""))
            {
                // The district fills both the city view and, below, the district view.
                tvCityName.setText(details.getDistrict());

            }
            if(!details.getState().equalsIgnoreCase("")){
                tvStateName.setText(details.getState());

            }
            if(!details.getDistrict().equalsIgnoreCase("")){
                tvDistractName.setText(details.getDistrict());
            }
            if(!details.getCode().equalsIgnoreCase("")){
                tvRtoCode.setText(details.getCode()); }
            if (!details.getAddress().equalsIgnoreCase("") && details.getAddress().length()>0)
            {
                try
                {
                    // Takes the last six characters; for example, an address ending in "Mumbai
                    // 400001" gives "400001". An address shorter than six characters makes
                    // substring throw, which is caught, so Pincode stays "".
                    Pincode = details.getAddress().substring(details.getAddress().length() - 6);
                }
                catch (StringIndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                }
                SpannableString spanString = new SpannableString(details.getAddress());
                // The underline runs across the whole address, and together with the red color it
                // marks the text as tappable.
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);

                tvRtoAddress.setText(spanString);
                tvRtoAddress.setTextColor(ContextCompat.getColor(activity,R.color.red));

            }
            // The pincode is set only when it was extracted, so an empty result leaves the layout
            // text.
            if(!Pincode.equalsIgnoreCase("")){ tvPincode.setText(Pincode); }
            if(!details.getPhone().equalsIgnoreCase("")){  tvPhoneNo.setText(details.getPhone()); }
            if(!details.getWebsite().equalsIgnoreCase("")){
                tvRtoWebsite.setText(details.getWebsite());
                tvRtoWebsite.setTextColor(ContextCompat.getColor(activity,R.color.blue_clr));
            }
        }

        tvRtoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // Uses the text shown in the view, which is the layout's own text when the
                    // address was empty.
                    String url = tvRtoAddress.getText().toString();
                    // geo:0,0 with a q parameter asks a maps app to search for the encoded address
                    // instead of going to fixed coordinates.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(url)));
                    startActivity(intent);

                } catch (ActivityNotFoundException anfe)
                {
                    // No maps app: the same search opens in the browser.
                    String url = tvRtoAddress.getText().toString();
                    // Sends the same encoded address as a search query to a web map URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(url)));
                    startActivity(intent);
                } catch (Exception ignored)
                {
                    // Any other failure is only printed, and the tap has no visible effect.
                    ignored.printStackTrace();

                }
            }
        });

    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int id = view.getId();
            if (id == R.id.ibtnBack) {

                onBackPressed();

            }

        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Same forward transition as Utils.AnimationOnCreate, kept as a static method of this class.
     */
    public static void AnimationOnCreate(Activity act) {
        act.overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }
}
