/*
 * First page of the flow. One button opens a store listing; the other moves to page two, showing
 * the shared interstitial first if one is ready. When an ad is shown, the page waits until it
 * closes or fails to display, then reloads the ad and moves on; when none is ready, it reloads and
 * moves on at once. Back on this page ends the process.
 */
package com.zalmeza.mc;

import android.content.Intent;
import android.net.Uri;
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

public class Narstorefse extends Fragment {

    private Narstoreenetwo narstoreenetwo;

    private View rootView;
    private Button storeButton;
    private Button adButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_narstorefse, container, false);

        // The cast means this fragment works only inside Narstoreenetwo, which gives it the shared
        // ad and showPage.
        narstoreenetwo = (Narstoreenetwo) getActivity();

        // Must run after narstoreenetwo is set, since the callback is added to that activity's
        // dispatcher. Tying it to the view lifecycle removes it when this page's view is
        // destroyed.
        registerBackHandler();

        storeButton = rootView.findViewById(R.id.ie52r244);
        storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            }
        });

        adButton = rootView.findViewById(R.id.ie6t583618iywd);
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connected()) {
                    if (narstoreenetwo.interstitialAd.isAdReady()) {
                        // The listener is set just before showing, so the close handler below
                        // belongs to this page and leads to page two.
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
                                // A failed display takes the close path, so the user still reaches
                                // page two.
                                onAdClosed(adInfo);
                            }

                            @Override
                            public void onAdClicked(@NonNull LevelPlayAdInfo adInfo) {

                            }

                            @Override
                            public void onAdClosed(@NonNull LevelPlayAdInfo adInfo) {
                                // Clears this page's listener before reloading, so the next load's
                                // events are not handled by this page.
                                narstoreenetwo.interstitialAd.setListener(null);
                                narstoreenetwo.interstitialAd.loadAd();
                                // Waits 590 ms after the ad closes, and showPage adds its own 390
                                // ms, so page two appears about 980 ms after closing.
                                new Handler().postDelayed(() -> {
                                    narstoreenetwo.showPage(2);
                                }, 590);
                            }

                            @Override
                            public void onAdInfoChanged(@NonNull LevelPlayAdInfo adInfo) {

                            }
                        });
                        narstoreenetwo.interstitialAd.showAd(narstoreenetwo);
                    } else {
                        // With no ad ready, it requests another load for a later page and advances
                        // at once, so only showPage's 390 ms delay applies.
                        narstoreenetwo.interstitialAd.setListener(null);
                        narstoreenetwo.interstitialAd.loadAd();
                        narstoreenetwo.showPage(2);
                    }
                } else {
                    Toast.makeText(narstoreenetwo, "No internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        return rootView;
    }

    private void registerBackHandler(){
        // Back on this page calls System.exit and closes the app; each later page adds its own
        // callback when its view is created.
        narstoreenetwo.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                System.exit(0);
            }
        });
    }

    private boolean connected() {
        return true;
    }



}
