package studio.zaldatec;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import studio.zaldatec.NumberGeneratePkg.NumberGenerateActivity;
import studio.zaldatec.RtoCodes.RtoVehiclesOfficeActivity;
import studio.zaldatec.RtoQuestion.QuestionBankActivity;
import studio.zaldatec.SplashExit.ad_StartingActivity;
import studio.zaldatec.TrafficSign.TraficSignExamActivity;
import studio.zaldatec.number.FindOwnerActivity;
import studio.zaldatec.number.SearchHistoryActivity;
import studio.zaldatec.scanrtoinfo.MainActivity;

/**
 * Home menu: each tile opens one feature screen and then tries to show an interstitial ad.
 */
public class SelectionActivity extends AppCompatActivity {

    InterstitialAd mInterstitialAdMob;

    ImageView ivVihicalInfo,ivSearchHistory,ivQuestionBank,ivTrafficSignals,ivRtoOffice,ivFuelPrice,ivNumberGenerate,
            ivScanNumber,ivDLSearch;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        // The ad object must exist before loadAdmobAd runs, because that method calls loadAd on
        // this field.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();


        ivVihicalInfo =(ImageView)findViewById(R.id.ivVihicalInfo);

        ivSearchHistory=(ImageView)findViewById(R.id.ivSearchHistory);

        ivQuestionBank=(ImageView)findViewById(R.id.ivQuestionBank);

        ivTrafficSignals=(ImageView)findViewById(R.id.ivTrafficSignals);

        ivRtoOffice=(ImageView)findViewById(R.id.ivRtoOffice);

        ivFuelPrice=(ImageView)findViewById(R.id.ivFuelPrice);

        ivNumberGenerate=(ImageView)findViewById(R.id.ivNumberGenerate);

        ivScanNumber=(ImageView)findViewById(R.id.ivScanNumber);

        ivDLSearch=(ImageView)findViewById(R.id.ivDLSearch);






        ivVihicalInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getApplicationContext(), FindOwnerActivity.class);
                startActivity(mIntent);
                // The new screen is started first, and the ad is shown only if one has finished
                // loading, so navigation never waits on it.
                ShowGoogleInterstitial();

            }
        });

        ivSearchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getApplicationContext(), SearchHistoryActivity.class);
                startActivity(mIntent);
                ShowGoogleInterstitial();
            }
        });

        ivQuestionBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getApplicationContext(), QuestionBankActivity.class);
                startActivity(mIntent);
                ShowGoogleInterstitial();
            }
        });

        ivTrafficSignals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getApplicationContext(), TraficSignExamActivity.class);
                startActivity(mIntent);
                ShowGoogleInterstitial();
            }
        });

        ivRtoOffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getApplicationContext(), RtoVehiclesOfficeActivity.class);
                startActivity(mIntent);
                ShowGoogleInterstitial();

            }
        });

        ivFuelPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getApplicationContext(), FuelpriceActivity.class);
                startActivity(mIntent);
                ShowGoogleInterstitial();
            }
        });

        ivNumberGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getApplicationContext(), NumberGenerateActivity.class);
                startActivity(mIntent);

                ShowGoogleInterstitial();
            }
        });

        ivScanNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mIntent);
                ShowGoogleInterstitial();
            }

        });

        ivDLSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fully qualified because the scanrtoinfo MainActivity is already imported under
                // the same simple name.
                Intent mIntent = new Intent(getApplicationContext(), studio.zaldatec.Licence.MainActivity.class);
                startActivity(mIntent);
                ShowGoogleInterstitial();
            }
        });



    }

    /**
     * Creates and configures the interstitial without loading it; loading is done by loadAdmobAd.
     */
    private InterstitialAd createAdmobFullAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as one is closed, so a later tile tap has one ready
                // to show.
                loadAdmobAd();
            }
        });
        return interstitialAd;
    }

    private void loadAdmobAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    /**
     * Does nothing when no ad is loaded yet, so an early tap only navigates.
     */
    private void ShowGoogleInterstitial() {
        if (mInterstitialAdMob != null) {
            if (mInterstitialAdMob.isLoaded()) {
                mInterstitialAdMob.show();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back does not finish this screen; it starts ad_StartingActivity instead.
        startActivity(new Intent(getApplicationContext(), ad_StartingActivity.class));
    }
}
