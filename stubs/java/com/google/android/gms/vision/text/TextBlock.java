/*
 * Stand-in for the vision API's TextBlock, which is not available here: one line of read text.
 */
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
