package studio.zaldatec.number;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import studio.zaldatec.R;
import studio.zaldatec.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnerSearchTest {

    @Before
    @After
    public void resetDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }

    /** Types the number on the search screen and clicks Search; returns the screen. */
    private static Activity search(String number) throws Exception {
        TestSupport.startServer();
        Activity activity = Robolectric.buildActivity(FindOwnerActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_view)).setText(number);
        activity.findViewById(R.id.search_btn).performClick();
        return activity;
    }

    /** Searches a known number and opens the details screen it starts. */
    private static Activity searchAndOpen(String number) throws Exception {
        Activity finder = search(number);
        TestSupport.waitFor(() -> shadowOf(finder).peekNextStartedActivity() != null);
        Intent started = shadowOf(finder).getNextStartedActivity();
        assertEquals(OwnerInfoActivity.class.getName(), started.getComponent().getClassName());
        return openDetails(started);
    }

    private static Activity openDetails(Intent intent) throws Exception {
        Activity info = Robolectric.buildActivity(OwnerInfoActivity.class, intent).setup().get();
        RecyclerView list = info.findViewById(R.id.item_list);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(12, list.getAdapter().getItemCount());
        return info;
    }

    /** Clicks Share and returns the shared text. */
    private static String shareText(Activity info) {
        info.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static RecyclerView openHistory(int rows) throws Exception {
        Activity history = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.item_list);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == rows);
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void searchedNumberShowsAndSharesTwelveFields() throws Exception {
        Activity info = searchAndOpen("MH12AB1234");
        RecyclerView list = info.findViewById(R.id.item_list);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals("Registration No.", ((TextView) row(list, 0, R.id.emptxt)).getText().toString());
        assertEquals("MH12AB1234", ((TextView) row(list, 0, R.id.empInformation)).getText().toString());

        String text = shareText(info);
        String[] values = {"MH12AB1234", "MA3EWDE1S00123456", "K12MN1234567", "14-Mar-2031", "PETROL", "20-Feb-2027",
                "MARUTI SUZUKI INDIA LTD", "RAHUL SHARMA", "15-Mar-2016", "PUNE", "Motor Car(LMV)", "BHARAT STAGE IV"};
        for (int i = 0; i < values.length; i++) {
            assertTrue(text, text.contains(Utils.VEHICLE_TITLE[i] + "  : " + values[i] + "\n"));
        }
    }

    @Test
    public void sameMakerVehiclesBothStayInHistoryAndDeleteRemovesOne() throws Exception {
        searchAndOpen("MH12AB1234");
        searchAndOpen("MH12CD5678");
        searchAndOpen("MH12AB1234");
        RecyclerView list = openHistory(2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("MH12AB1234", ((TextView) row(list, 0, R.id.txt_vehicleno)).getText().toString());
        assertEquals("PRIYA DESAI", ((TextView) row(list, 1, R.id.txt_name)).getText().toString());

        row(list, 1, R.id.relytBtn).performClick();
        Intent opened = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(1, opened.getIntExtra("key", 0));
        assertTrue(shareText(openDetails(opened)).contains("Owner Name  : PRIYA DESAI\n"));

        row(list, 0, R.id.img_view_delite).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView reopened = openHistory(1);
        assertEquals(1, reopened.getAdapter().getItemCount());
        assertEquals("MH12CD5678", ((TextView) row(reopened, 0, R.id.txt_vehicleno)).getText().toString());
    }

    @Test
    public void emptyNumberAsksForOne() throws Exception {
        Activity finder = search("  ");
        TestSupport.waitFor(() -> showsText(finder.getWindow().getDecorView(), "Please enter registration number"));
        assertNull(shadowOf(finder).getNextStartedActivity());
    }

    @Test
    public void unknownNumberShowsResultNotFound() throws Exception {
        Activity finder = search("ZZ99ZZ9999");
        TestSupport.waitFor(() -> "Result not found.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(finder).getNextStartedActivity());
    }

    @Test
    public void emptyHistoryShowsToast() throws Exception {
        Robolectric.buildActivity(SearchHistoryActivity.class).setup();
        TestSupport.waitFor(() -> "Empty history List".equals(ShadowToast.getTextOfLatestToast()));
    }
}
