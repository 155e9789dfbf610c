/*
 * Lists transport offices read from the office.json asset, with a search bar that filters the list
 * by district or state as the user types. onCreate parses the JSON into rtoDetails, which stays
 * the full list; filter builds a new subset from it on each edit and hands that to the adapter.
 * The activity registers itself as the adapter's click listener and opens the details screen with
 * the tapped entry passed as an intent extra. isSearchOpen makes back close the search bar before
 * it leaves the screen.
 */
package studio.zaldatec.RtoCodes;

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

import studio.zaldatec.R;
import studio.zaldatec.NumberGeneratePkg.Utils;

public class RtoVehiclesOfficeActivity extends AppCompatActivity implements RtoVihicalDetailsAdapter.ItemClickListener {

    public LinearLayout llTitleHeader;
    public LinearLayout llSearchHeader;
    public RelativeLayout rlClose;
    public RelativeLayout rlanimation;

    public EditText edtSearch;
    /**
     * True from the search button until CloseSearchBar runs; onBackPressed reads it to decide
     * whether back closes search or leaves.
     */
    public boolean isSearchOpen = false;
    private ImageView ibtnBack;
    private ImageView ibtnSearch;
    public LinearLayout llBanner;
    public Activity activity;
    private RecyclerView rvStateList;
    private RtoVihicalDetailsAdapter rtoDetailsAdapter;
    /**
     * The full loaded list; filtering never replaces it, so clearing the search text brings every
     * entry back.
     */
    private ArrayList<VihicalDetails> rtoDetails;


    /**
     * One listener serves the back, search and close views and picks the action by view id.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int id = view.getId();
            if (id == R.id.ibtnBack) {
                onBackPressed();
            } else if (id == R.id.ibtnSearch) {
                isSearchOpen = true;
                // Clearing the text fires the TextWatcher, and filter("") matches every entry
                // because any string contains "", so the full list is shown when search opens.
                edtSearch.setText("");
                edtSearch.requestFocus();
                llTitleHeader.setVisibility(View.GONE);
                final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.trans_right_in_animation_search);
                llSearchHeader.setVisibility(View.VISIBLE);
                // The keyboard is shown only when this slide-in animation ends, through the
                // listener attached below.
                rlanimation.startAnimation(animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        Utils.showKeyBoard(edtSearch, activity);
                    }
                });
            } else if (id == R.id.btnrlClose) {

                CloseSearchBar();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rto_vehicles_office);
        activity = this;
        // Applies the forward slide transition to entering this screen.
        Utils.AnimationOnCreate(activity);

        llTitleHeader = findViewById(R.id.llTitleHeader);
        llSearchHeader = findViewById(R.id.llSearchHeader);

        rlClose = findViewById(R.id.btnrlClose);
        rlanimation = findViewById(R.id.rlanimation);

        edtSearch = findViewById(R.id.editSearch);

        ibtnBack = findViewById(R.id.ibtnBack);
        ibtnSearch = findViewById(R.id.ibtnSearch);

        rvStateList = findViewById(R.id.rvStateList);
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // measuring itself again.
        rvStateList.setHasFixedSize(true);
        rvStateList.setLayoutManager(new LinearLayoutManager(this));
        rvStateList.setItemAnimator(new DefaultItemAnimator());

        ibtnBack.setOnClickListener(OnClick);
        ibtnSearch.setOnClickListener(OnClick);
        rlClose.setOnClickListener(OnClick);
        rtoDetails = new ArrayList<>();

        // afterTextChanged runs filter on every edit, including the setText("") calls in the
        // search and close paths.
        edtSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        try {
            // A JSONException stops the loop at the failing element; entries added before it stay
            // in the list.
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String address, code, district, phone, state, website, myState;
                // getString throws when a key is missing, so an object without district, address,
                // code, phone, state or website ends loading at that object.
                Log.e("Name", jsonObject.getString("district"));
                address = jsonObject.getString("address");
                code = jsonObject.getString("code");
                district = jsonObject.getString("district");
                phone = jsonObject.getString("phone");
                state = jsonObject.getString("state");
                website = jsonObject.getString("website");
                // myState is optional: optString gives "" when it is absent, and that is replaced
                // with a fixed non-empty default that is not "State", so the adapter shows such an
                // entry as an ordinary row.
                myState = jsonObject.optString("myState");
                if(myState.equalsIgnoreCase("")){
                    myState = "mysyate1";
                }

                rtoDetails.add(new VihicalDetails(address, code, district, phone, state, website, myState));


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The adapter is created only when something loaded; otherwise rtoDetailsAdapter stays
        // null, which filter checks before using it.
        if (rtoDetails.size() > 0) {

            rtoDetailsAdapter = new RtoVihicalDetailsAdapter(activity, rtoDetails);
            rtoDetailsAdapter.RegisterInterface(this);
            rvStateList.setAdapter(rtoDetailsAdapter);
        }

    }


    public String loadJSONFromAsset() {
        String json = null;
        try {
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8;
            // an IOException makes the method return null.
            InputStream is = getAssets().open("office.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void filter(String text) {

        ArrayList<VihicalDetails> temp = new ArrayList<>();
        for (VihicalDetails d : rtoDetails) {
            // Case-insensitive substring match on district or state; for example "pun" matches the
            // district "Pune", and an empty text matches every entry.
            if (d.getDistrict().toLowerCase().contains(text.toLowerCase()) || d.getState().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        //update recyclerview; there is none when nothing loaded
        if (rtoDetailsAdapter != null) {
            // The adapter shows the new subset while rtoDetails stays untouched.
            rtoDetailsAdapter.filterList(temp);
        }
    }


    public void CloseSearchBar() {


        isSearchOpen = false;
        edtSearch.setText("");
        // Loads the slide-out animation, which plays on the search area before the headers are
        // swapped back.
        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.trans_right_out_animation_search);

        rlanimation.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The headers are swapped back only after the slide-out ends, so the search bar
                // stays visible while it animates.
                Utils.hideKeyBoard(rlClose, activity);
                llTitleHeader.setVisibility(View.VISIBLE);
                llSearchHeader.setVisibility(View.GONE);
            }
        });
        edtSearch.setText("");
        Utils.hideKeyBoard(edtSearch, activity);
    }

    @Override
    public void onClick(VihicalDetails details) {
        if (rtoDetails.size() > 0) {
            Log.e("Fail", "yes " + "");
            Intent intent = new Intent(activity, RtoVehiclesOfficeDetailsActivity.class);
            // The tapped entry itself is sent, not its position, so a filtered list cannot point
            // to the wrong office.
            intent.putExtra("RTO_DETAILS_OBJ",details);
            startActivity(intent);
        } else {
            Utils.ShowTost(activity, "Sorry, Something Went Wrong: Please try again later");
        }
    }

    @Override
    public void onBackPressed() {
        // With search open, the first back only closes the bar; the next back leaves the screen
        // with the reverse slide.
        if (isSearchOpen) {
            CloseSearchBar();
        } else {
            super.onBackPressed();
            Utils.AnimationOnBackpress(activity);
        }
    }


}
