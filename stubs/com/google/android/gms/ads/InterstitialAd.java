/*
 * Stand-in for the ad service's full-screen ad, which is not served here: loadAd drops any ready ad
 * and reports a new one loaded on the main thread's next turn, as a fetch would. show fetches and
 * draws nothing; it uses up the loaded ad and logs "Interstitial shown" under the tag Ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "Interstitial shown");
        }
    }
}
