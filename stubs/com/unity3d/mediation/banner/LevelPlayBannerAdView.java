// Stand-in for the LevelPlay ad SDK, which no registry serves; see README.
// The banner is an empty view: it serves no ad.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.unity3d.mediation.LevelPlayAdSize;

public class LevelPlayBannerAdView extends View {

    private final String adUnitId;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the size here, while LevelPlay's banner takes its size from it.
     */
    public void setAdSize(LevelPlayAdSize adSize) {
    }

    public void loadAd() {
        Log.i("LevelPlay", "banner loadAd " + adUnitId);
    }
}
