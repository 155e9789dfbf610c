package studio.zaldatec.RtoQuestion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Scanner;

import studio.zaldatec.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankActivityTest {

    @Test
    public void listsEveryQuestionWithItsAnswerAndBackLeaves() throws Exception {
        QuestionBankActivity activity = Robolectric.buildActivity(QuestionBankActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.rvQuestions);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 50000);
        JSONArray questions = new JSONArray(new Scanner(RuntimeEnvironment.getApplication().getAssets()
                .open("questions.json"), "UTF-8").useDelimiter("\\A").next());
        assertEquals(12, questions.length());
        assertEquals(12, list.getChildCount());
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.getJSONObject(i);
            View row = list.getChildAt(i);
            assertEquals((i + 1) + ". " + question.getString("question"),
                    ((TextView) row.findViewById(R.id.emptxt)).getText().toString());
            assertEquals(question.getString("answer"),
                    ((TextView) row.findViewById(R.id.empInformation)).getText().toString());
        }

        activity.findViewById(R.id.ivQuestionBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
