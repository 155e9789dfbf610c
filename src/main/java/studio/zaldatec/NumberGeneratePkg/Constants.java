package studio.zaldatec.NumberGeneratePkg;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import studio.zaldatec.R;

/*
 * Shared helpers for the number generator screens
 * */
public class Constants {
    /**
     * Displays a custom toast with the given message.
     *
     * @param activity activity used to inflate and show the toast
     * @param message text shown in the toast
     */
    public static void ShowCustomToast(Activity activity, String message) {
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            // The root view is looked up in the calling activity's current layout. If that layout
            // has no custom_toast_layout, the toast layout is inflated without a parent.
            View layout = inflater.inflate(R.layout.user_toast_diaplay,
                    (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
            TextView text = layout.findViewById(R.id.custom_toast_message);
            //setting the data
            text.setText(message);

            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            //setting position of the toast to the bottom and center
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
            toast.setView(layout);
            //presenting the toast
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
