package studio.zaldatec.scanrtoinfo;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import studio.zaldatec.Glob;
import studio.zaldatec.R;

/**
 * Runs the camera with a text recognizer and shows the text read from the latest frame; a tap on
 * that text returns it to MainActivity as the "String" extra. Back returns nothing.
 */
public class OcrCaptureActivity extends AppCompatActivity {

    private CameraSource cameraSource;
    private TextView ocrText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_capture);

        ocrText = findViewById(R.id.ocr_text);
        ocrText.setOnClickListener(new CaptureListener());

        boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
        boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);

        TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
        textRecognizer.setProcessor(new ReadTextProcessor());

        cameraSource = new CameraSource.Builder(getApplicationContext(), textRecognizer)
                .setAutoFocusEnabled(autoFocus)
                .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null)
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraSource.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraSource.release();
    }

    /** Gets the blocks of each frame on the camera's thread; frames without text keep the last. */
    class ReadTextProcessor implements Detector.Processor<TextBlock> {

        @Override
        public void receiveDetections(Detector.Detections<TextBlock> detections) {
            SparseArray<TextBlock> items = detections.getDetectedItems();
            if (items.size() == 0) {
                return;
            }
            StringBuilder read = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    read.append("\n");
                }
                read.append(items.valueAt(i).getValue());
            }
            final String text = read.toString();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ocrText.setText(text);
                }
            });
        }

        @Override
        public void release() {
        }
    }

    class CaptureListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Glob.detectext = ocrText.getText().toString();

            Intent data = new Intent();
            data.putExtra("String", Glob.detectext);
            setResult(CommonStatusCodes.SUCCESS, data);
            finish();
        }
    }
}
