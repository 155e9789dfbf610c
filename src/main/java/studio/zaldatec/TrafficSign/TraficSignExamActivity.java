package studio.zaldatec.TrafficSign;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER so the tree compiles; being replaced by the real class.
public class TraficSignExamActivity extends AppCompatActivity {
}
