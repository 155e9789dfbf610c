package studio.zaldatec.TrafficSign;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

import studio.zaldatec.R;

/**
 * Asks the meaning of each sign of assets/traffic_signs.json in turn, with four choices in the
 * order the asset lists them, and shows the score after the last sign.
 */
public class TraficSignExamActivity extends AppCompatActivity {

    ImageView ivSignBack, ivSign;
    LinearLayout llSignQuestion;
    Button[] btnChoices = new Button[4];
    TextView tvScore;
    JSONArray signs = new JSONArray();
    int current = 0;
    int score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trafic_sign_exam);

        ivSignBack = (ImageView) findViewById(R.id.ivSignBack);
        ivSign = (ImageView) findViewById(R.id.ivSign);
        llSignQuestion = (LinearLayout) findViewById(R.id.llSignQuestion);
        btnChoices[0] = (Button) findViewById(R.id.btnChoice1);
        btnChoices[1] = (Button) findViewById(R.id.btnChoice2);
        btnChoices[2] = (Button) findViewById(R.id.btnChoice3);
        btnChoices[3] = (Button) findViewById(R.id.btnChoice4);
        tvScore = (TextView) findViewById(R.id.tvScore);

        try {
            InputStream is = getAssets().open("traffic_signs.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            signs = new JSONArray(new String(buffer, "UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        View.OnClickListener choiceClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String meaning = signs.optJSONObject(current).optString("meaning");
                if (((Button) view).getText().toString().equals(meaning)) {
                    score++;
                    Toast.makeText(getApplicationContext(), R.string.right_answer, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.wrong_answer, meaning), Toast.LENGTH_SHORT).show();
                }
                current++;
                showSign();
            }
        };
        for (Button button : btnChoices) {
            button.setOnClickListener(choiceClick);
        }

        ivSignBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        showSign();
    }

    /**
     * Shows the current sign and its choices, or the score once every sign is answered.
     */
    private void showSign() {
        if (current == signs.length()) {
            llSignQuestion.setVisibility(View.GONE);
            tvScore.setText(getString(R.string.exam_score, score, signs.length()));
            return;
        }
        JSONObject sign = signs.optJSONObject(current);
        try {
            InputStream is = getAssets().open(sign.optString("image"));
            ivSign.setImageBitmap(BitmapFactory.decodeStream(is));
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < btnChoices.length; i++) {
            btnChoices[i].setText(sign.optJSONArray("choices").optString(i));
        }
    }
}
