/*
 * Third page: its button leads to page four, showing the shared interstitial first if one is
 * ready, and back goes to page two. Ad handling matches the first page. A listener set just before
 * showing reloads the ad and advances once the ad closes or fails to display. With no ad ready, it
 * reloads and advances at once.
 */
package com.zalmeza.mc;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

public class Narstoreht2 extends Fragment {

    private Narstoreenetwo narstoreenetwo;

    private View rootView;
    private Button nextButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_narstoreht2, container, false);

        narstoreenetwo = (Narstoreenetwo) getActivity();

        registerBackHandler();

        nextButton = rootView.findViewById(R.id.ie6t583618iywd);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connected()) {
                    // Checked on each tap; a load requested by an earlier page may or may not have
                    // finished by now.
                    if (narstoreenetwo.interstitialAd.isAdReady()) {
                        // Replaces any listener already on the shared ad, so only this page's
                        // close handler runs, and it targets page four.
                        narstoreenetwo.interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                            @Override
                            public void onAdLoaded(@NonNull LevelPlayAdInfo adInfo) {

                            }

                            @Override
                            public void onAdLoadFailed(@NonNull LevelPlayAdError error) {

                            }

                            @Override
                            public void onAdDisplayed(@NonNull LevelPlayAdInfo adInfo) {

                            }

                            @Override
                            public void onAdDisplayFailed(@NonNull LevelPlayAdError error, @NonNull LevelPlayAdInfo adInfo) {
                                // Routing a display failure through onAdClosed means a failed ad
                                // still leads on to page four.
                                onAdClosed(adInfo);
                            }

                            @Override
                            public void onAdClicked(@NonNull LevelPlayAdInfo adInfo) {

                            }

                            @Override
                            public void onAdClosed(@NonNull LevelPlayAdInfo adInfo) {
                                // Clears the listener first, so the coming load events reach no
                                // page, then requests the next ad.
                                narstoreenetwo.interstitialAd.setListener(null);
                                narstoreenetwo.interstitialAd.loadAd();
                                // Page four appears about 980 ms after the ad closes: 590 ms here
                                // plus 390 ms inside showPage.
                                new Handler().postDelayed(() -> {
                                    narstoreenetwo.showPage(4);
                                }, 590);
                            }

                            @Override
                            public void onAdInfoChanged(@NonNull LevelPlayAdInfo adInfo) {

                            }
                        });
                        narstoreenetwo.interstitialAd.showAd(narstoreenetwo);
                    } else {
                        // Reloads even though no ad was ready, so a later tap may find one.
                        narstoreenetwo.interstitialAd.setListener(null);
                        narstoreenetwo.interstitialAd.loadAd();
                        narstoreenetwo.showPage(4);
                    }
                } else {
                    Toast.makeText(narstoreenetwo, "No internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        return rootView;
    }

    private void registerBackHandler(){
        // Back from here returns to page two. Earlier pages' callbacks left with their views, so
        // this one, added last, decides.
        narstoreenetwo.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                narstoreenetwo.showPage(2);
            }
        });
    }

    private boolean connected() {
        return true;
    }
}
