package studio.zaldatec;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static studio.zaldatec.RtoCodes.RtoVehiclesOfficeActivityTest.row;
import static studio.zaldatec.RtoCodes.RtoVehiclesOfficeActivityTest.rows;

@RunWith(RobolectricTestRunner.class)
public class FuelpriceActivityTest {

    @Test
    public void districtSearchOpensFuelDetailsAndCopiesLink() {
        FuelpriceActivity activity = Robolectric.buildActivity(FuelpriceActivity.class).setup().get();
        assertEquals(6, rows(activity).size());
        activity.findViewById(R.id.ibtnSearch).performClick();
        EditText search = activity.findViewById(R.id.editSearch);
        search.setText("mys");
        assertEquals(1, rows(activity).size());
        search.setText("Maharashtra");
        assertEquals(3, rows(activity).size());
        activity.findViewById(R.id.btnrlClose).performClick();
        assertEquals(6, rows(activity).size());

        row(activity, "Mysore").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuelDetailsRtoActivity.class.getName(), intent.getComponent().getClassName());
        FuelDetailsRtoActivity details = Robolectric.buildActivity(FuelDetailsRtoActivity.class, intent).setup().get();
        assertEquals("Mysore", ((TextView) details.findViewById(R.id.txtCityName)).getText().toString());

        details.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.mypetrolprice.com/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link Copied successfully", ShadowToast.getTextOfLatestToast());
    }
}
