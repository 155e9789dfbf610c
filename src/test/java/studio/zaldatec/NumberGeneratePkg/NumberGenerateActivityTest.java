package studio.zaldatec.NumberGeneratePkg;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import studio.zaldatec.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NumberGenerateActivityTest {

    private NumberGenerateActivity form;

    @Before
    public void openForm() {
        form = Robolectric.buildActivity(NumberGenerateActivity.class).setup().get();
    }

    /** Fills the form and taps generate; a null repeat leaves the count unchosen. */
    private void generate(String start, String end, String repeat) {
        form.edtStartFrom.setText(start);
        form.edtEndFrom.setText(end);
        if (repeat != null) {
            form.findViewById(R.id.rlSelectRepeatCount).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(repeat) - 1);
        }
        form.btnGenerateNumber.performClick();
    }

    private GenerateNumberListActivity openList() {
        Intent intent = shadowOf(form).getNextStartedActivity();
        return Robolectric.buildActivity(GenerateNumberListActivity.class, intent).setup().get();
    }

    @Test
    public void repeatCountTwoListsNumbersWithADigitExactlyTwiceInFourColumns() {
        generate("1000", "1100", "2");
        RecyclerView grid = openList().findViewById(R.id.rvNumberGenerateList);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 20000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i)).getText().toString());
        }
        List<String> expected = new ArrayList<>();
        for (int n = 1000; n <= 1100; n++) {
            int[] counts = new int[10];
            for (char c : String.valueOf(n).toCharArray()) {
                counts[c - '0']++;
            }
            if (Arrays.stream(counts).anyMatch(c -> c == 2)) {
                expected.add(String.valueOf(n));
            }
        }
        assertEquals(expected, shown);
        // the form is reset for the next try
        assertEquals("", form.edtStartFrom.getText().toString());
        assertEquals(form.getString(R.string.select_repeat_count), form.tvRepeatCount.getText().toString());
    }

    @Test
    public void eachInvalidFormShowsItsMessage() {
        Object[][] cases = {
                {"1000", "1100", null, R.string.valid_repet_count},
                {"", "1100", "2", R.string.vali_start_number},
                {"1000", "", "2", R.string.valid_end_number},
                {"100", "1100", "2", R.string.valid_ln_start},
                {"1000", "110", "2", R.string.valid_ln_end},
                {"1100", "1000", "2", R.string.select_valid},
        };
        for (Object[] c : cases) {
            generate((String) c[0], (String) c[1], (String) c[2]);
            TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message);
            assertEquals(form.getString((Integer) c[3]), message.getText().toString());
        }
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void rangeWithoutMatchShowsEmptyText() {
        // every number from 1100 to 1111 repeats a digit, so repeat count 1 keeps none
        generate("1100", "1111", "1");
        GenerateNumberListActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rvNumberGenerateList).getVisibility());
    }

    @Test
    public void repeatRulesDigitalRootAndZeroPadding() {
        GenerateNumberListActivity rules = new GenerateNumberListActivity();
        assertFalse(rules.RepeatCountOne("1234"));
        assertTrue(rules.RepeatCountOne("1123"));
        assertTrue(rules.RepeatCountTwo("0110"));
        assertFalse(rules.RepeatCountTwo("1112"));
        assertFalse(rules.RepeatCountTwo("1111"));
        assertTrue(rules.RepeatCountThree("5575"));
        assertFalse(rules.RepeatCountThree("5555"));
        assertTrue(rules.RepeatCountFour("7777"));
        assertFalse(rules.RepeatCountFour("7707"));

        assertEquals(3, NumAdd.digitalRoot(9876));
        assertEquals(6, NumAdd.digitalRoot(12345));
        assertEquals(9, NumAdd.digitalRoot(9999));
        assertEquals(1, NumAdd.digitalRoot(1000));

        // only numbers whose digital root is one of the given ones (998 gives 8)
        assertEquals(Arrays.asList("0999", "1000"), NumAdd.CheckInt(998, 1000, 2, new int[] {9, 1}));
        // an empty array still lists each number once
        assertEquals(Arrays.asList("0007", "0008"), NumAdd.CheckInt(7, 8, 1, new int[0]));
    }
}
