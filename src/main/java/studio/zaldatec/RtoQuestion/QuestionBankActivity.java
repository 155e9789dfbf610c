package studio.zaldatec.RtoQuestion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import studio.zaldatec.R;
import studio.zaldatec.number.DisplayData;
import studio.zaldatec.number.OwnerAdapter;

/**
 * Lists the learner's licence questions of assets/questions.json, each with its answer.
 */
public class QuestionBankActivity extends AppCompatActivity {

    ImageView ivQuestionBack;
    RecyclerView rvQuestions;
    ArrayList<DisplayData> questionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);

        ivQuestionBack = (ImageView) findViewById(R.id.ivQuestionBack);
        rvQuestions = (RecyclerView) findViewById(R.id.rvQuestions);
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));

        try {
            InputStream is = getAssets().open("questions.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            JSONArray jsonArray = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DisplayData data = new DisplayData();
                data.setKey((i + 1) + ". " + jsonObject.getString("question"));
                data.setValue(jsonObject.getString("answer"));
                questionList.add(data);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        rvQuestions.setAdapter(new OwnerAdapter(questionList, this));

        ivQuestionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
