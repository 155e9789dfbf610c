/*
 * Static helpers used by the screens: toasts, enter and back transition animations, text and email
 * checks, showing and hiding the soft keyboard, a connectivity check and two alert dialogs.
 * isNetworkAvailable can chain into showAlertWithFinish, posting it to the UI thread when the
 * context is an Activity. Most helpers take the context or activity they act on as an argument
 * rather than storing it.
 */
package studio.zaldatec.NumberGeneratePkg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import studio.zaldatec.R;

public class Utils {
    public static Dialog pDialog;
    private static String TAG = "Utils";
    public Context context;
    private static String Response;
    public static ProgressDialog dialog;
    public static AlertDialog alert;


    //    change Font manually
    public static Typeface SetCustomFont(String name, Context context) {
        Typeface CustomFont;
        // The font is read from the assets folder on every call, with name as the path inside
        // assets; nothing is cached.
        CustomFont = Typeface.createFromAsset(context.getAssets(), name);
        return CustomFont;
    }

    public static void ShowTost(final Context mcontext, String txt) {

        Toast.makeText(mcontext, txt, Toast.LENGTH_SHORT).show();
    }


    public static void AnimationOnCreate(Activity act) {
        // Uses the right_in and left_out pair for moving forward; AnimationOnBackpress uses the
        // mirrored left_in and right_out pair so going back slides the other way.
        act.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    public static void AnimationOnBackpress(Activity act) {
        act.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    public static boolean isEmpty(CharSequence str) {
        // Counts null, "" and the literal text "null" in any letter case as empty; for example
        // "NULL" gives true, while " " gives false because nothing is trimmed.
        return TextUtils.isEmpty(str) || str.toString().equalsIgnoreCase("null");
    }


    public static final boolean isValidEmail(CharSequence target) {
        // Null or empty input is rejected before the pattern is applied, so the matcher never
        // receives null.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }

    }



    /** Hide KeyBoard **/
    public static void hideKeyBoard(View view, Activity act) {

        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for whichever window holds the given view; the flag 0 adds no extra
        // conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Show KeyBoard **/
    public static void showKeyBoard(View view, Activity act) {

        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard normally appears only for a focused view, which is why the search screen
        // requests focus on the field before calling this.
        imm.showSoftInput(view, 0);
    }

    /**
     * Check if there is any connectivity
     */
    public static boolean isNetworkAvailable(final Context ctx, boolean showAlert, final boolean isExit) {


        // A null context returns false straight away and never shows an alert.
        if (ctx != null) {

            boolean status = false;
            ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivity != null) {
                NetworkInfo mobile = null;
                NetworkInfo wifi = null;


                // Uses the per-type lookups for mobile and Wi-Fi; either result can be null on a
                // device without that kind of network.
                mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                boolean available = false, wifiConnected = false;
                // At least one of the two networks must report itself available; otherwise status
                // stays false.
                if (wifi != null && wifi.isAvailable()) {
                    available = true;
                } else if (mobile != null && mobile.isAvailable()) {
                    available = true;
                }
                if (available) {
                    // status takes the mobile result, then wifiConnected adds the Wi-Fi result.
                    if (mobile != null)
                        status = mobile.isConnectedOrConnecting();
                    wifiConnected = wifi != null && wifi.isConnectedOrConnecting();


                    // Either network connected or connecting is enough; for example, a connected
                    // Wi-Fi with no mobile network gives true.
                    status = wifiConnected || status;
                }
            }

            // AppTheme is applied to the context whatever the result, before any alert is built
            // from it.
            ctx.setTheme(R.style.AppTheme);

            if (!status) {
                if (showAlert) {

                    Log.v("TAG", "context : " + ctx.toString());
                    // The alert appears only for Activity contexts, and runOnUiThread lets this
                    // method be called from a background thread; any other context just gets
                    // false.
                    if (ctx instanceof Activity) {
                        ((Activity) ctx).runOnUiThread(new Runnable() {
                            public void run() {

                                // isExit is passed through, so pressing OK finishes the calling
                                // activity when it is true.
                                showAlertWithFinish((Activity) ctx, ctx.getString(R.string.app_name), ctx.getString(R.string.network_alert), isExit);
                            }
                        });

                    }
                }
            }

            return status;
        }
        return false;
    }


    /**
     * Not cancellable by back or outside tap, so only OK closes it. When isExitOnCancel is true, OK
     * also finishes the activity.
     */
    public static void showAlertWithFinish(Activity context, String title, String msg, final boolean isExitOnCancel) {
        // The builder uses the app's dialog style; the title, message and single OK button are set
        // in one chain and shown at once.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title).setMessage(msg).setCancelable(false).setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Both branches dismiss the dialog; the exit branch then also finishes the
                // activity that showed it.
                if (isExitOnCancel) {
                    dialogInterface.dismiss();
                    context.finish();
                } else {
                    dialogInterface.dismiss();
                }
            }
        }).show();
    }
    // Alert Dialog
    public static void showAlert(Activity context, String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        // A null listener makes OK simply close the dialog, and unlike showAlertWithFinish this
        // one can still be cancelled with back.
        builder.setTitle(title).setMessage(msg).setPositiveButton(context.getString(R.string.ok), null).show();
    }

}
