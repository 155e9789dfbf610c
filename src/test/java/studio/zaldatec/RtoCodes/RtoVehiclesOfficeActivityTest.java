package studio.zaldatec.RtoCodes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import studio.zaldatec.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RtoVehiclesOfficeActivityTest {

    private static final List<String> ALL = Arrays.asList("Maharashtra MH", "Pune MH-12",
            "Mumbai Central MH-01", "Karnataka KA", "Bangalore Central KA-01", "Mysore KA-09");

    /** Lays the list out and returns each row as "name code"; also used by the fuel-price test. */
    public static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvStateList);
        int spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 2000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tvNameOfCityState)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvCityCode)).getText());
        }
        return rows;
    }

    /** The tappable name view of the row showing name. */
    public static View row(Activity activity, String name) {
        rows(activity);
        RecyclerView list = activity.findViewById(R.id.rvStateList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tvNameOfCityState);
            if (tv.getText().toString().equals(name)) {
                return tv;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void listShowsStatesAndOfficesAndSearchFiltersByDistrictOrState() {
        RtoVehiclesOfficeActivity activity = Robolectric.buildActivity(RtoVehiclesOfficeActivity.class).setup().get();
        assertEquals(ALL, rows(activity));
        // a state header is not tappable
        row(activity, "Karnataka").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.ibtnSearch).performClick();
        assertEquals(View.VISIBLE, activity.llSearchHeader.getVisibility());
        EditText search = activity.findViewById(R.id.editSearch);
        search.setText("PUN");
        assertEquals(Arrays.asList("Pune MH-12"), rows(activity));
        search.setText("karnataka");
        assertEquals(ALL.subList(3, 6), rows(activity));

        activity.findViewById(R.id.btnrlClose).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(ALL, rows(activity));
    }

    @Test
    public void officeOpensItsDetailsAndAddressAsksForMap() {
        RtoVehiclesOfficeActivity activity = Robolectric.buildActivity(RtoVehiclesOfficeActivity.class).setup().get();
        row(activity, "Pune").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RtoVehiclesOfficeDetailsActivity.class.getName(), intent.getComponent().getClassName());

        RtoVehiclesOfficeDetailsActivity details = Robolectric.buildActivity(RtoVehiclesOfficeDetailsActivity.class, intent).setup().get();
        String address = "Sangam Bridge, Wellesley Road, Pune 411001";
        int[] ids = {R.id.txtCityName, R.id.tvStateName, R.id.tvDistractName, R.id.tvRtoCode,
                R.id.tvRtoAddress, R.id.tvPincode, R.id.tvPhoneNo, R.id.tvRtoWebsite};
        String[] shown = {"Pune", "Maharashtra", "Pune", "MH-12", address, "411001",
                "020-26058080", "https://transport.maharashtra.gov.in"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) details.findViewById(ids[i])).getText().toString());
        }

        details.tvRtoAddress.performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:0,0?q=" + Uri.encode(address), map.getData().toString());

        // with no maps app the address opens in the browser
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(address)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(details.getPackageManager()).addResolveInfoForIntent(web, browser);
        details.tvRtoAddress.performClick();
        assertEquals(web.getData(), shadowOf(details).getNextStartedActivity().getData());
    }
}
