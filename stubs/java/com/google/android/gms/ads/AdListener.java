/*
 * Stand-in for the ad service's AdListener, which is not served here. Only the callbacks that the
 * app overrides; the stand-in never calls them, since it never has an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
