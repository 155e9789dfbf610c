package studio.zaldatec.scanrtoinfo;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER so the tree compiles; being replaced by the real class.
public class RCInfoDetails extends AppCompatActivity {
}
