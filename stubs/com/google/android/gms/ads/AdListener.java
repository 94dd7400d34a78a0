// Stand-in for the ad SDK, which can't be had here: callers override what they listen for.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
