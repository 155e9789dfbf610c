/*
 * Stand-in for the vision API's Frame (camera image), which is not available here: a frame
 * carries the text printed on it instead of pixels.
 */
package com.google.android.gms.vision;

public class Frame {
    private final String text;

    Frame(String text) {
        this.text = text;
    }

    // Read by the stand-in recognizer.
    public String getText() {
        return text;
    }
}
