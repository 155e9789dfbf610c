package studio.zaldatec.Licence;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import studio.zaldatec.R;
import studio.zaldatec.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenceSearchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Fills the fields, presses search; returns the screen started, or null after a toast. */
    private static Intent search(MainActivity a, String dlno, String dob) throws Exception {
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.etDLNumber)).setText(dlno);
        ((EditText) a.findViewById(R.id.etDOB)).setText(dob);
        a.findViewById(R.id.btnSearch).performClick();
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null
                || ShadowToast.getTextOfLatestToast() != null);
        return next[0];
    }

    private static View row(MainActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rvHistory);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void knownLicenceOpensResultToCopyAndShare() throws Exception {
        MainActivity a = open();
        Intent found = search(a, "MH1220150012345", "12-05-1990");
        assertEquals(Result.class.getName(), found.getComponent().getClassName());
        assertEquals("18-06-2015", found.getStringExtra(Helper.DL_COV_ISS));
        assertEquals("MH1220150012345", text(row(a, 0), R.id.maintext));

        Result r = Robolectric.buildActivity(Result.class, found).setup().get();
        View screen = r.getWindow().getDecorView();
        assertEquals("RAHUL SHARMA", text(screen, R.id.tvName));
        assertEquals("11-05-2030", text(screen, R.id.tvValidity));
        assertEquals("LMV, MCWG", text(screen, R.id.tvClassOfVehicleAndIssueDate));

        r.findViewById(R.id.copy_text).performClick();
        ClipboardManager cm = (ClipboardManager) r.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cm.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("\nName :RAHUL SHARMA\nNumber :MH1220150012345"));
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());

        r.findViewById(R.id.share_as_text).performClick();
        Intent sent = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(copied, sent.getStringExtra(Intent.EXTRA_TEXT));

        // back returns to the search screen below and closes this one
        r.onBackPressed();
        assertTrue(r.isFinishing());
        assertBackToSearch(shadowOf(r).getNextStartedActivity());
    }

    private static void assertBackToSearch(Intent back) {
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void twoSavedLicencesOpenTheirOwnFieldsAndDeleteLeavesTheOther() throws Exception {
        MainActivity a = open();
        search(a, "MH1220150012345", "12-05-1990");
        search(a, "KA0120180054321", "23-11-1985");

        String[][] expected = {{"RAHUL SHARMA", "12-05-1990"}, {"ANIL KUMAR", "23-11-1985"}};
        for (int p = 0; p < 2; p++) {
            row(a, p).performClick();
            Intent opened = shadowOf(a).getNextStartedActivity();
            assertEquals(MainDataActivity.class.getName(), opened.getComponent().getClassName());
            MainDataActivity data = Robolectric.buildActivity(MainDataActivity.class, opened).setup().get();
            View screen = data.getWindow().getDecorView();
            assertEquals(expected[p][0], text(screen, R.id.tvName));
            assertEquals(expected[p][1], text(screen, R.id.tvDateOfBirthday));
            data.onBackPressed();
            assertTrue(data.isFinishing());
            assertBackToSearch(shadowOf(data).getNextStartedActivity());
        }

        // A row's share button opens the app's store page.
        row(a, 0).findViewById(R.id.share).performClick();
        assertEquals("market://details?id=studio.zaldatec.vehicleinfo",
                shadowOf(a).getNextStartedActivity().getDataString());

        row(a, 0).findViewById(R.id.delete).performClick();
        assertEquals(1, Rto.listAll(Rto.class).size());
        assertEquals("KA0120180054321", text(row(a, 0), R.id.maintext));

        // A new screen lists what is stored.
        MainActivity again = open();
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rvHistory)).getAdapter().getItemCount());
        assertEquals("ANIL KUMAR", text(row(again, 0), R.id.tvName));
    }

    @Test
    public void emptyFieldOrUnknownLicenceShowsMessage() throws Exception {
        MainActivity a = open();
        assertNull(search(a, "", "12-05-1990"));
        assertEquals("Enter licence number and date of birth", ShadowToast.getTextOfLatestToast());
        assertNull(search(a, "MH1220150012345", ""));

        // Right number, wrong date of birth: the stand-in answers 404.
        assertNull(search(a, "MH1220150012345", "01-01-2000"));
        assertEquals("Licence details not found", ShadowToast.getTextOfLatestToast());
        assertTrue(Rto.listAll(Rto.class).isEmpty());
    }

    @Test
    public void offlineShowsNoInternetDialogAndOkCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity a = open();

        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection", text(d.getWindow().getDecorView(), R.id.alertTitle));
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void installDetailsSentOnceAndHeartBeatPostsEachTime() throws Exception {
        open();
        MainActivity a = open();
        new Helper(a, a).SendHeartBeat("uid7");
        new Helper(a, a).SendHeartBeat("uid7");
        // Helper logs each answer of the stand-in ("ok"): one install and two heartbeats.
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("NetworkOutput").size() >= 3);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("NetworkOutput");
        assertEquals(3, answers.size());
        for (ShadowLog.LogItem answer : answers) {
            assertEquals("ok", answer.msg);
        }
    }
}
