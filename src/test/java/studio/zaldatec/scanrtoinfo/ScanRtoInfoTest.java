package studio.zaldatec.scanrtoinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.sun.net.httpserver.HttpServer;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import studio.zaldatec.Glob;
import studio.zaldatec.R;
import studio.zaldatec.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanRtoInfoTest {

    // Robolectric's default networks (mobile connected, wifi not) lack the type names a device
    // gives them, which MainActivity's network check reads.
    @Before
    public void nameNetworks() {
        for (NetworkInfo info : connectivity().getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @After
    public void clearCamera() {
        System.clearProperty("camera.frame.text");
    }

    private static MainActivity search(String number) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.vehicleNumber)).setText(number);
        main.findViewById(R.id.search).performClick();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String latestDialogTitle() throws InterruptedException {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void knownNumberOpensDetailsWithAgeAndIsKeptInRecents() throws Exception {
        TestSupport.startServer();
        MainActivity main = search("MH12AB1234");
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(RCInfoDetails.class.getName(), sent.getComponent().getClassName());
        assertEquals("", text(main, R.id.vehicleNumber));
        assertTrue(main.getSharedPreferences("recents", 0).getAll().containsValue("MH12AB1234"));

        RCInfoDetails details = Robolectric.buildActivity(RCInfoDetails.class, sent).setup().get();
        assertEquals("MH12AB1234", text(details, R.id.rc_regNo));
        assertEquals("15-Mar-2016", text(details, R.id.rc_regDate));
        assertEquals("MA3EWDE1S00123456", text(details, R.id.rc_chassis));
        assertEquals("K12MN1234567", text(details, R.id.rc_engine));
        assertEquals("RAHUL SHARMA", text(details, R.id.rc_owner));
        assertEquals("Motor Car(LMV)", text(details, R.id.rc_vehicleClass));
        assertEquals("PETROL", text(details, R.id.rc_fuel));
        assertEquals("MARUTI SUZUKI INDIA LTD", text(details, R.id.rc_maker));
        assertEquals("PUNE, MAHARASHTRA", text(details, R.id.rc_rto));
        assertEquals("14-Mar-2031", text(details, R.id.rc_fitness));
        Period age = new Period(new LocalDate(2016, 3, 15), new LocalDate(), PeriodType.yearMonthDay());
        assertTrue(text(details, R.id.rc_age), text(details, R.id.rc_age).startsWith(age.getYears() + " years"));

        details.findViewById(R.id.rc_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void eachFoundSearchAddsTheNextRecentsKey() throws Exception {
        TestSupport.startServer();
        for (String number : new String[] {"MH12AB1234", "DL3CAB0042"}) {
            MainActivity main = search(number);
            TestSupport.waitFor(() -> shadowOf(main).getNextStartedActivity() != null);
        }
        SharedPreferences recents = RuntimeEnvironment.getApplication().getSharedPreferences("recents", 0);
        assertEquals("MH12AB1234", recents.getString("1", null));
        assertEquals("DL3CAB0042", recents.getString("2", null));
    }

    @Test
    public void unknownNumberShowsNotFoundDialog() throws Exception {
        TestSupport.startServer();
        MainActivity main = search("MH12ZZ9999");
        assertTrue(latestDialogTitle().startsWith("Registration Not Found."));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.getSharedPreferences("recents", 0).getAll().isEmpty());
        assertTrue(main.findViewById(R.id.vehicleNumber).isEnabled());
    }

    @Test
    public void shortNumberIsRejectedWithToast() {
        MainActivity main = search("MH12");
        assertEquals("Please enter a valid vehicle number.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.findViewById(R.id.vehicleNumber).isEnabled());
    }

    @Test
    public void tooLongNumberTailOrLettersAtTheEndAreRejectedWithToast() {
        for (String number : new String[] {"MH12AB12345", "MH12AB"}) {
            ShadowToast.reset();
            search(number);
            assertEquals("Please enter a valid vehicle number.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void noConnectedNetworkShowsToast() {
        for (NetworkInfo info : connectivity().getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        MainActivity main = search("MH12AB1234");
        assertEquals("Please turn on internet connectivity.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.searchLayout).getVisibility());
    }

    @Test
    public void serverDownShowsNoResponseDialog() throws Exception {
        TestSupport.stopServer();
        MainActivity main = search("MH12AB1234");
        assertEquals("RTO server didn't respond.", latestDialogTitle());
        assertNull(shadowOf(main).getNextStartedActivity());
        // the search can be tried again once the dialog is dismissed
        assertEquals(View.VISIBLE, main.findViewById(R.id.searchLayout).getVisibility());
        assertTrue(main.findViewById(R.id.vehicleNumber).isEnabled());
    }

    @Test
    public void emptyReplyIsReportedAndNothingSaved() throws Exception {
        TestSupport.stopServer();
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", TestSupport.PORT), 0);
        empty.createContext("/", ex -> {
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        empty.start();
        try {
            MainActivity main = search("MH12AB1234");
            TestSupport.waitFor(() -> "RTO server didn't respond, please try again later."
                    .equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(main).getNextStartedActivity());
            assertTrue(main.getSharedPreferences("recents", 0).getAll().isEmpty());
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void cameraReadsNumberIntoField() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.detect).performClick();
        Intent toCamera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OcrCaptureActivity.class.getName(), toCamera.getComponent().getClassName());

        System.setProperty("camera.frame.text", "MH12AB1234");
        ActivityController<OcrCaptureActivity> camera =
                Robolectric.buildActivity(OcrCaptureActivity.class, toCamera).setup();
        OcrCaptureActivity ocr = camera.get();
        TestSupport.waitFor(() -> text(ocr, R.id.ocr_text).equals("MH12AB1234"));
        ocr.findViewById(R.id.ocr_text).performClick();
        ShadowActivity shadowOcr = shadowOf(ocr);
        assertTrue(ocr.isFinishing());
        assertEquals(CommonStatusCodes.SUCCESS, shadowOcr.getResultCode());
        assertEquals("MH12AB1234", Glob.detectext);
        camera.pause().stop().destroy();

        shadowOf(main).receiveResult(toCamera, shadowOcr.getResultCode(), shadowOcr.getResultIntent());
        assertEquals("MH12AB1234", text(main, R.id.vehicleNumber));
    }

    @Test
    public void cameraBackReturnsNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.vehicleNumber)).setText("KA01EF0001");
        main.findViewById(R.id.detect).performClick();
        Intent toCamera = shadowOf(main).getNextStartedActivityForResult().intent;

        System.setProperty("camera.frame.text", "MH12AB1234");
        ActivityController<OcrCaptureActivity> camera =
                Robolectric.buildActivity(OcrCaptureActivity.class, toCamera).setup();
        OcrCaptureActivity ocr = camera.get();
        TestSupport.waitFor(() -> !text(ocr, R.id.ocr_text).isEmpty());
        ocr.onBackPressed();
        ShadowActivity shadowOcr = shadowOf(ocr);
        assertTrue(ocr.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOcr.getResultCode());
        assertNull(shadowOcr.getResultIntent());
        camera.pause().stop().destroy();

        shadowOf(main).receiveResult(toCamera, shadowOcr.getResultCode(), shadowOcr.getResultIntent());
        assertEquals("KA01EF0001", text(main, R.id.vehicleNumber));
    }
}
