package studio.zaldatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import studio.zaldatec.Model.RtoVihicalDetails;
import studio.zaldatec.NumberGeneratePkg.Utils;

/**
 * Lists the entries read from the office.json asset and filters them by district or state as the
 * user types. A tapped entry opens FuelDetailsRtoActivity.
 */
public class FuelpriceActivity extends AppCompatActivity implements RtoVihicalDetailsAdapter.ItemClickListener {

    private RecyclerView rvStateList;
    private ImageView ibtnSearch;
    private ImageView ibtnBack;
    public EditText edtSearch;
    public RelativeLayout rlanimation;
    public LinearLayout llSearchHeader,llTitleHeader;
    public LinearLayout llBanner;
    public RelativeLayout rlClose;
    public boolean isSearchOpen=false;

    public Activity activity;

    private ArrayList<RtoVihicalDetails>  rtoDetails;

    private RtoVihicalDetailsAdapter rtoDetailsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rto_vehicles_office);
        activity = this;
        Utils.AnimationOnCreate(activity);



        llTitleHeader = (LinearLayout) findViewById(R.id.llTitleHeader);
        llSearchHeader = (LinearLayout) findViewById(R.id.llSearchHeader);
        rlClose = (RelativeLayout) findViewById(R.id.btnrlClose);
        rlanimation = (RelativeLayout) findViewById(R.id.rlanimation);
        edtSearch=(EditText)findViewById(R.id.editSearch);

        ibtnBack = (ImageView) findViewById(R.id.ibtnBack);
        ibtnSearch = (ImageView) findViewById(R.id.ibtnSearch);
        rvStateList=findViewById(R.id.rvStateList);
        rvStateList.setHasFixedSize(true);
        rvStateList.setLayoutManager(new LinearLayoutManager(this));
        rvStateList.setItemAnimator(new DefaultItemAnimator());

        ibtnBack.setOnClickListener(OnClick);
        ibtnSearch.setOnClickListener(OnClick);
        rlClose.setOnClickListener(OnClick);




        rtoDetails=new ArrayList<>();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every edit, including the setText("") calls made when the search bar opens
            // and closes. Those calls match every entry and so bring back the full list.
            @Override
            public void afterTextChanged(Editable editable) {
                String text=editable.toString();
                filter(text);
            }
        });



        try {
            // A JSON error ends the loop early; entries parsed before it stay in the list.
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                Log.e("Name",obj.getString("district"));
                String address = obj.getString("address");
                String district = obj.getString("district");
                String phone = obj.getString("phone");
                String state = obj.getString("state");
                Log.e("hh", "onCreate: "+state );
                String code = obj.getString("website");
                // optString returns "" when the key is absent, so a missing myState falls into the
                // branch below.
                String myState = obj.optString("myState");

                if (myState.equalsIgnoreCase("")){
                    // Any value other than "State" is drawn as a normal, tappable district row by
                    // the adapter.
                    myState="mysyate1";
                }

                rtoDetails.add(new RtoVihicalDetails(address,district,phone,state,code,myState));


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The adapter is attached only when at least one entry was parsed.
        if (rtoDetails.size() > 0) {
            rtoDetailsAdapter = new RtoVihicalDetailsAdapter(activity, rtoDetails);
            rtoDetailsAdapter.RegisterInterface(FuelpriceActivity.this);
            rvStateList.setAdapter(rtoDetailsAdapter);
        }

    }

    /**
     * Reads the asset into one buffer sized by available() and decodes it as UTF-8. Returns null
     * if opening or reading throws.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = this.getAssets().open("office.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Case-insensitive substring match on district or state; for example, "pun" keeps a district
     * "Pune". rtoDetails itself is never changed, so each call filters the complete data rather
     * than the previous result.
     */
    public  void filter(String text){

        ArrayList<RtoVihicalDetails>filterlist=new ArrayList<>();
        for (RtoVihicalDetails item:rtoDetails){
            if (item.getDistrict().toLowerCase().contains(text.toLowerCase()) || item.getState().toLowerCase().contains(text.toLowerCase())){
                filterlist.add(item);
            }
        }

        rtoDetailsAdapter.filterList(filterlist);
    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ibtnBack) {
                onBackPressed();
            } else if (id == R.id.ibtnSearch) {
                // Set first so that back closes the bar instead of leaving the screen while the
                // search is open.
                isSearchOpen=true;
                    edtSearch.setText("");
                    edtSearch.requestFocus();
                    llTitleHeader.setVisibility(View.GONE);
                    Animation transAnimationRightIn = AnimationUtils.loadAnimation(activity, R.anim.trans_right_in_animation_search);
                    llSearchHeader.setVisibility(View.VISIBLE);
                    rlanimation.startAnimation(transAnimationRightIn);
                    transAnimationRightIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The keyboard is shown only after the slide-in ends, when the focused
                            // field is in place.
                            Utils.showKeyBoard(edtSearch, activity);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

            } else if (id == R.id.btnrlClose) {
                CloseSearchBar();
            }
        }

    };

    @Override
    public void onBackPressed() {
        // Back first closes an open search bar, and only a second back leaves the screen.
        if(isSearchOpen){
            CloseSearchBar();
        }else{
            super.onBackPressed();
            Utils.AnimationOnBackpress(activity);
        }

    }

    /**
     * The flag and the text are reset at once. The header swap waits for the slide-out to end so
     * the search bar stays visible while it moves.
     */
    public void CloseSearchBar() {
        isSearchOpen=false;
        edtSearch.setText("");
        Animation transAnimationRightOut = AnimationUtils.loadAnimation(activity, R.anim.trans_right_out_animation_search);
        rlanimation.startAnimation(transAnimationRightOut);
        transAnimationRightOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                Utils.hideKeyBoard(rlClose,activity);
                llTitleHeader.setVisibility(View.VISIBLE);
                llSearchHeader.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        edtSearch.setText("");

        Utils.hideKeyBoard(edtSearch,activity);
    }

    @Override
    public void onClick(RtoVihicalDetails rtoDetails) {

        if (this.rtoDetails.size() > 0) {
            Log.e("Fail", "yes "+"");
            Intent mIntent = new Intent(activity, FuelDetailsRtoActivity.class);
            mIntent.putExtra("RTO_DETAILS_OBJ",rtoDetails);
            startActivity(mIntent);

        }else {
            Utils.ShowTost(activity, "Sorry, Something Went Wrong: Please try again later");
        }

    }
}
