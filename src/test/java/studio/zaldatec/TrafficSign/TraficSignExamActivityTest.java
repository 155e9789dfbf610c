package studio.zaldatec.TrafficSign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Scanner;

import studio.zaldatec.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class TraficSignExamActivityTest {

    /** Answers every sign rightly except the second, which gets a wrong choice. */
    @Test
    public void rightAndWrongChoicesCountAndLastAnswerShowsScore() throws Exception {
        TraficSignExamActivity activity = Robolectric.buildActivity(TraficSignExamActivity.class).setup().get();

        JSONArray signs = new JSONArray(new Scanner(RuntimeEnvironment.getApplication().getAssets()
                .open("traffic_signs.json"), "UTF-8").useDelimiter("\\A").next());
        assertEquals(12, signs.length());
        TextView score = activity.findViewById(R.id.tvScore);
        int[] choiceIds = {R.id.btnChoice1, R.id.btnChoice2, R.id.btnChoice3, R.id.btnChoice4};
        for (int i = 0; i < signs.length(); i++) {
            assertNotNull(((ImageView) activity.findViewById(R.id.ivSign)).getDrawable());
            assertEquals("", score.getText().toString());
            String meaning = signs.getJSONObject(i).getString("meaning");
            Button pick = null;
            for (int id : choiceIds) {
                Button button = activity.findViewById(id);
                if (button.getText().toString().equals(meaning) == (i != 1)) {
                    pick = button;
                }
            }
            pick.performClick();
            assertEquals(i == 1 ? "Wrong answer. Right answer: " + meaning : "Right answer",
                    ShadowToast.getTextOfLatestToast());
        }
        assertEquals("Score: 11 / 12", score.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.llSignQuestion).getVisibility());
    }
}
