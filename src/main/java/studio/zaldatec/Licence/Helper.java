package studio.zaldatec.Licence;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import studio.zaldatec.R;

public class Helper {

    /**
     * These strings are both the labels shown to the user and the Intent extra keys, so renaming
     * one changes the key on both the sending and the receiving side.
     */
    public static String DL_DOB="Date of Birth";
    public static String DL_NON_TRA="Non-Transport Fr";
    public static String DL_NON_TRA_TO="Non-Transport To";
    public static String DL_LAS_TRA="Last Transaction At";
    public static String DL_HAZ_VAL="Hazardous Valid Till";
    public static String DL_HIL_VAL="Hill Valid Till";
    public static String DL_COV="Class Of Vehicle";
    public static String DL_TRA_TO="Transport To";
    public static String DL_COV_ISS="COV Issue Date";
    public static String DL_COV_CAT="COV Category";
    public static String DL_TRA="Transport From";
    public static String DL_NUM="DL Number";
    public static String DL_DOI="Date Of Issue";
    public static String DL_NAM="Name";
    public static String DL_CUR_STA="Current Status";

    private Context mContext;
    public Activity mActivity;

    public String strHeartbeat, strSource1, strSource2, strInstallInfo, strCache;
    //Base64-decoded from string resources
    public static String src1, src2, src3, src4, src5, src6, src7, src8;


    /**
     * Each construction overwrites the shared static src fields with decoded string resources;
     * src1 and src4 are the request targets used below.
     */
    Helper(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;

        src1 = decodeBase64(mContext.getString(R.string.test1));
        src2 = decodeBase64(mContext.getString(R.string.test2));
        src3 = decodeBase64(mContext.getString(R.string.test3));
        src4 = decodeBase64(mContext.getString(R.string.test4));
        src5 = decodeBase64(mContext.getString(R.string.test5));
        src6 = decodeBase64(mContext.getString(R.string.test6));
        src7 = decodeBase64(mContext.getString(R.string.test7));
        src8 = decodeBase64(mContext.getString(R.string.test8));
    }

    /**
     * Returns false when there is no active network; a network that is still connecting counts as
     * online.
     */
    public boolean isOnline(){
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo!=null&&networkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows a dialog only when offline, and pressing OK finishes mActivity, so the screen closes
     * rather than retrying.
     */
    public void checkConnectivity() {
        if(!isOnline()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setTitle("No Internet Connection");
            alertDialog.setMessage("Please check your mobile internet connection and then try again.");

            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mActivity.finish();
                }
            });

            alertDialog.show();
        }
    }

    /**
     * Sends at most once per flag; getPreferences is tied to the calling activity, so calling this
     * from a different Activity reads a separate flag and sends again.
     */
    public void SendAppInstallationDetails() {
        SharedPreferences sharedPref = mActivity.getPreferences(Context.MODE_PRIVATE);
        boolean isAppInstalled = sharedPref.getBoolean("appInstalled", false);

        if(!isAppInstalled) {
            // The header name and value are the second and third dot-separated parts of the
            // package name, e.g. "x.y.z" gives header "y" with value "z"; a package name with
            // fewer than three parts throws ArrayIndexOutOfBoundsException.
            Ion.with(mContext)
                .load(src4)
                .setHeader(mContext.getPackageName().split("\\.")[1], mContext.getPackageName().split("\\.")[2])
                .setBodyParameters(getInfo())
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String strResult) {
                        if(e != null) {
                            e.printStackTrace();
                        }
                        else
                            Log.i("NetworkOutput", strResult);
                    }
                });

            //Saving the app installation status to the local SharedPreference.
            //This is to stop sending the network call after the installation.
            SharedPreferences.Editor editor = sharedPref.edit();
            // The flag is written as soon as the request is queued, not in the callback, so the
            // call is not repeated even when it fails.
            editor.putBoolean("appInstalled", true);
            editor.commit();
        }
    }

    /**
     * Sends the getInfo() fields plus "uid". Unlike the install details there is no once-only
     * guard, so every call makes a request.
     */
    public void SendHeartBeat(String strUID) {
        HashMap<String, List<String>> HM = getInfo();
        HM.put("uid", Collections.singletonList(strUID));

        Ion.with(mContext)
                .load(src1)
                .setHeader(mContext.getPackageName().split("\\.")[1], mContext.getPackageName().split("\\.")[2])
                .setBodyParameters(HM)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String strResult) {
                        if(e != null) {
                            e.printStackTrace();
                        }
                        else
                            Log.i("NetworkOutput", strResult);
                    }
                });
    }

    /**
     * Builds form fields where each key maps to a single-value list, the shape setBodyParameters
     * takes. A fresh map is returned each time, so callers may add keys.
     */
    public HashMap<String, List<String>> getInfo() {
        HashMap<String, List<String>> HM = new HashMap<>();

        // Gives a 14-digit timestamp in the device's default time zone, with no separators.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmmss");
        sdfDate.setTimeZone(TimeZone.getDefault());
        Date now = new Date();
        String strDate = sdfDate.format(now);
        HM.put("ti", Collections.singletonList(strDate));
        HM.put("pkg", Collections.singletonList(mContext.getPackageName()));

        // "FF" is kept if the package lookup fails.
        String versionCode = "FF";
        try {
            versionCode = Integer.toString(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        HM.put("vc", Collections.singletonList(versionCode));

        HM.put("did", Collections.singletonList(Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID)));
        HM.put("ui", Collections.singletonList("y"));

        String versionName = "FF";
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        HM.put("vn", Collections.singletonList(versionName));


        HM.put("kv", Collections.singletonList(Build.VERSION.RELEASE));
        HM.put("pm", Collections.singletonList(Build.MODEL));
        HM.put("mf", Collections.singletonList(Build.MANUFACTURER));
        HM.put("tz", Collections.singletonList(TimeZone.getDefault().getID()));
        HM.put("ph", Collections.singletonList("0"));

        HM.put("em", Collections.singletonList("-"));

        return HM;
    }


    /**
     * Throws IllegalArgumentException on malformed Base64; the bytes become a String in the
     * platform default charset.
     */
    public static String decodeBase64(String coded) {
        String result;
        byte[] valueDecoded= Base64.decode(coded, Base64.DEFAULT);
        result = new String(valueDecoded);
        return result;
    }

    /**
     * Logs in 2048-character chunks so that logcat does not cut off long output, e.g. 5000
     * characters log as 2048, 2048 and 904. An empty string logs nothing.
     */
    public void Log(String strNetworkOutput) {
        int startIndex = 0;
        int maxLength = 2048;
        //Do this in a loop, increasing the start index by maxLength each time,
        //until startIndex reaches the length of the string.
        while (startIndex < strNetworkOutput.length()) {
            android.util.Log.i("JRAM", strNetworkOutput.substring(startIndex, Math.min(strNetworkOutput.length(), startIndex + maxLength)));

            startIndex += maxLength;
        }
    }

}
