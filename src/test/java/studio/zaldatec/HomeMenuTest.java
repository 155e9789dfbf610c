package studio.zaldatec;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import studio.zaldatec.NumberGeneratePkg.NumberGenerateActivity;
import studio.zaldatec.RtoCodes.RtoVehiclesOfficeActivity;
import studio.zaldatec.RtoQuestion.QuestionBankActivity;
import studio.zaldatec.SplashExit.ad_StartingActivity;
import studio.zaldatec.TrafficSign.TraficSignExamActivity;
import studio.zaldatec.number.FindOwnerActivity;
import studio.zaldatec.number.SearchHistoryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void startButtonOpensMenuAndBackLeavesTheApp() {
        Activity start = Robolectric.buildActivity(ad_StartingActivity.class).setup().get();
        start.findViewById(R.id.btnStart).performClick();
        assertEquals(SelectionActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        Activity menu = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        menu.onBackPressed();
        assertEquals(ad_StartingActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void eachTileOpensItsScreen() {
        Activity menu = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        int[] tiles = {R.id.ivVihicalInfo, R.id.ivSearchHistory, R.id.ivQuestionBank, R.id.ivTrafficSignals, R.id.ivRtoOffice,
                R.id.ivFuelPrice, R.id.ivNumberGenerate, R.id.ivScanNumber, R.id.ivDLSearch};
        Class<?>[] screens = {FindOwnerActivity.class, SearchHistoryActivity.class, QuestionBankActivity.class, TraficSignExamActivity.class,
                RtoVehiclesOfficeActivity.class, FuelpriceActivity.class, NumberGenerateActivity.class,
                studio.zaldatec.scanrtoinfo.MainActivity.class, studio.zaldatec.Licence.MainActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
        }
    }
}
