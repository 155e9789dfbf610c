/*
 * Stand-in for the vision API's CameraSource (the device camera), which is not available here.
 * While started it hands a frame to the detector every 100 ms; the text on the frames is the
 * system property "camera.frame.text" (e.g. -Dcamera.frame.text=MH12AB1234), read per frame;
 * unset means frames without text.
 */
package com.google.android.gms.vision;

import android.content.Context;

public class CameraSource {
    private final Detector<?> detector;
    private Thread frames;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        // A real camera would focus continuously; the stand-in's frames are always sharp.
        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        // A real camera would switch its torch; the stand-in has none.
        public Builder setFlashMode(String flashMode) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }

    public synchronized void start() {
        if (frames != null) {
            return;
        }
        frames = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    detector.receiveFrame(new Frame(System.getProperty("camera.frame.text", "")));
                    Thread.sleep(100);
                }
            } catch (InterruptedException stopped) {
                // stop() ends the frames
            }
        }, "camera-frames");
        frames.setDaemon(true);
        frames.start();
    }

    public synchronized void stop() {
        if (frames != null) {
            frames.interrupt();
            try {
                frames.join();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            frames = null;
        }
    }

    public void release() {
        stop();
        detector.release();
    }
}
