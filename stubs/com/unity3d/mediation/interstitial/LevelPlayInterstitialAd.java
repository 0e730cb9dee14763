// Stand-in for the LevelPlay ad SDK, which no registry serves; see README.
// A load makes the ad ready once the main looper runs; a show uses a ready ad up, then reports it
// displayed and closed at once.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayInterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LevelPlayInterstitialAdListener listener;
    private boolean ready;

    /**
     * Drops the ad unit id here; LevelPlay ties the ad to that unit.
     */
    public LevelPlayInterstitialAd(String adUnitId) {
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(new LevelPlayAdInfo());
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) return;
        ready = false;
        handler.post(() -> {
            if (listener == null) return;
            LevelPlayAdInfo adInfo = new LevelPlayAdInfo();
            listener.onAdDisplayed(adInfo);
            listener.onAdClosed(adInfo);
        });
    }
}
