package studio.zaldatec.RtoQuestion;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER so the tree compiles; being replaced by the real class.
public class QuestionBankActivity extends AppCompatActivity {
}
