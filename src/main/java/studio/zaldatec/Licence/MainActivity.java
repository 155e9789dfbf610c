package studio.zaldatec.Licence;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER so the tree compiles; being replaced by the real class.
public class MainActivity extends AppCompatActivity {
}
