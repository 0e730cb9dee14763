/*
 * Fragment that gates a start button behind three step buttons, each of which records its number
 * in currentStep and opens a dialog inside the overlay; steps 2 and 3 first show the host's shared
 * interstitial ad when one is ready. In the dialog a "Download Mod" button appears after 2650 ms,
 * and pressing it (again after an ad, if ready) runs finishStep, which after 2950 ms sets that
 * step's flag and restyles its button. The start button asks the host for page 7 only when all
 * three flags are set. Back asks for page 4.
 */
package com.zalmeza.mc;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

public class Narstorekdow extends Fragment {
    private Narstoreenetwo host;
    private Button startButton;
    private Button step1Button, step2Button, step3Button;
    /**
     * These flags only become true in finishStep's delayed task and are only cleared together by
     * the start button; the step buttons keep their "Completed" styling when the flags are
     * cleared.
     */
    private boolean step1Done = false, step2Done = false, step3Done = false;
    /**
     * Starts at 0 and is overwritten by each step path just before openOverlay; finishStep copies
     * it at call time.
     */
    private int currentStep = 0;
    private View rootView;
    private FrameLayout overlay;
    /**
     * These dialog fields are rebound on every openOverlay call, so code reading them later acts
     * on the most recently opened dialog.
     */
    private View dialogView;
    private ProgressBar progressBar;
    private Button actionButton;
    private TextView statusText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_narstorekdow, container, false);
        // The cast assumes the hosting activity is a Narstoreenetwo; any other activity throws
        // ClassCastException here.
        host = (Narstoreenetwo) getActivity();

        registerBackHandler();

        startButton = rootView.findViewById(R.id.ie6t583618iywd);
        step1Button = rootView.findViewById(R.id.ir89786iy6);
        step2Button = rootView.findViewById(R.id.t5yu21);
        step3Button = rootView.findViewById(R.id.y84rt324658y);
        overlay = rootView.findViewById(R.id.dh26fi47hgs4ygr);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connected()) {
                    // Clearing the flags before navigating means a later visit served by this same
                    // fragment instance must complete all three steps again.
                    if (step1Done && step2Done && step3Done) {
                        step1Done = false;
                        step2Done = false;
                        step3Done = false;
                        host.showPage(7);
                    } else {
                        Toast.makeText(host, "Complete the download", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(host, "No internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        step1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishStep reads currentStep when called to decide which flag and button to
                // mark, so it must be set before the dialog opens.
                currentStep = 1;
                openOverlay();
            }
        });

        step2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad ready, the step's dialog opens only after the ad closes or fails to
                // show. Otherwise it opens at once and a new ad load is started.
                if (host.interstitialAd.isAdReady()) {
                    // This replaces whatever listener the host's shared interstitial had; it stays
                    // in force until onAdClosed clears it.
                    host.interstitialAd.setListener(new LevelPlayInterstitialAdListener( ) {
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
                            // Treating a failed display as a close means the step's dialog still
                            // opens when the ad cannot be shown.
                            onAdClosed(adInfo);
                        }

                        @Override
                        public void onAdClicked(@NonNull LevelPlayAdInfo adInfo) {

                        }

                        @Override
                        public void onAdInfoChanged(@NonNull LevelPlayAdInfo adInfo) {

                        }

                        @Override
                        public void onAdClosed(@NonNull LevelPlayAdInfo adInfo) {
                            // The listener is cleared first so this callback does not fire for
                            // later ads, then a fresh ad load is requested for the next press.
                            host.interstitialAd.setListener(null);

                            host.interstitialAd.loadAd();

                            currentStep = 2;
                            openOverlay();
                        }
                    });

                    // The ad is shown over the host activity; the dialog waits for the listener
                    // above.
                    host.interstitialAd.showAd(host);
                } else {
                    // With no ad ready, the listener is cleared and a load is requested so a later
                    // press may find one ready.
                    host.interstitialAd.setListener(null);

                    host.interstitialAd.loadAd();

                    currentStep = 2;
                    openOverlay();
                }
            }
        });

        step3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad-then-dialog path as step 2, but it records step 3.
                if (host.interstitialAd.isAdReady()) {
                    host.interstitialAd.setListener(new LevelPlayInterstitialAdListener( ) {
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
                            onAdClosed(adInfo);
                        }

                        @Override
                        public void onAdClicked(@NonNull LevelPlayAdInfo adInfo) {

                        }

                        @Override
                        public void onAdInfoChanged(@NonNull LevelPlayAdInfo adInfo) {

                        }

                        @Override
                        public void onAdClosed(@NonNull LevelPlayAdInfo adInfo) {
                            host.interstitialAd.setListener(null);

                            host.interstitialAd.loadAd();

                            currentStep = 3;
                            openOverlay();
                        }
                    });

                    host.interstitialAd.showAd(host);
                } else {
                    host.interstitialAd.setListener(null);

                    host.interstitialAd.loadAd();

                    currentStep = 3;
                    openOverlay();
                }
            }
        });

        return rootView;
    }

    private void openOverlay() {
        // The overlay is passed only for layout params (attachToRoot is false); the view is added
        // by hand below.
        dialogView = LayoutInflater.from(host).inflate(R.layout.activity_dooooo, overlay, false);
        // A click that reaches the overlay itself hides it and discards the dialog without marking
        // any step.
        overlay.setOnClickListener(view -> {
            overlay.setVisibility(View.GONE);
            overlay.removeAllViews();
        });
        overlay.addView(dialogView);
        overlay.setVisibility(View.VISIBLE);
        // These ids live in the dialog layout, so they are looked up through the overlay after the
        // dialog is added.
        progressBar = overlay.findViewById(R.id.unj76niyuju);
        actionButton = overlay.findViewById(R.id.hh656hg5uu);
        statusText = overlay.findViewById(R.id.df4hsfht772);
        actionButton.setText("Download Mod");
        progressBar.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);

        statusText.setVisibility(View.INVISIBLE);

        // The views are copied into locals so the delayed task acts on this dialog's views even if
        // a later openOverlay rebinds the fields.
        ProgressBar bar = progressBar;
        Button button = actionButton;
        TextView status = statusText;
        // The no-argument Handler posts to the current thread's looper, here the main thread.
        // After 2650 ms the spinner gives way to the action button and status text.
        new Handler().postDelayed(() -> {
            bar.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            status.setVisibility(View.VISIBLE);
        },2650);

        // This listener reads the fields at click time rather than the locals above.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status text is hidden as soon as the button is pressed.
                statusText.setVisibility(View.INVISIBLE);
                // With an ad ready, finishStep runs only after the ad closes or fails to show, as
                // with the step buttons.
                if (host.interstitialAd.isAdReady()) {
                    host.interstitialAd.setListener(new LevelPlayInterstitialAdListener( ) {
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
                            onAdClosed(adInfo);
                        }

                        @Override
                        public void onAdClicked(@NonNull LevelPlayAdInfo adInfo) {

                        }

                        @Override
                        public void onAdInfoChanged(@NonNull LevelPlayAdInfo adInfo) {

                        }

                        @Override
                        public void onAdClosed(@NonNull LevelPlayAdInfo adInfo) {
                            // The listener is cleared and a new load requested before finishing,
                            // mirroring the step buttons.
                            host.interstitialAd.setListener(null);

                            host.interstitialAd.loadAd();

                            finishStep();
                        }
                    });

                    host.interstitialAd.showAd(host);
                } else {
                    // Without a ready ad, finishStep runs at once after a new ad load is
                    // requested.
                    host.interstitialAd.setListener(null);

                    host.interstitialAd.loadAd();

                    finishStep();
                }
            }
        });
    }

    /**
     * Shows the spinner for 2950 ms, then marks the step current at the call done and turns this
     * dialog's action button into a close button.
     */
    private void finishStep() {
        // The spinner is shown again and the action button hidden for the duration of the wait.
        progressBar.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        // The step is captured now, so if the step 1 dialog is dismissed and step 2 opened within
        // the 2950 ms, step 1 is still the one marked.
        int step = currentStep;
        ProgressBar bar = progressBar;
        Button button = actionButton;
        new Handler().postDelayed(() -> {
            bar.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            button.setText("Close");
            // Values other than 1 to 3 match no case, so only the button changes.
            switch (step) {
                case 1:
                    step1Done = true;
                    step1Button.setBackgroundColor(Color.parseColor("#2B6A89"));
                    step1Button.setText("Completed");
                    break;
                case 2:
                    step2Done = true;
                    step2Button.setBackgroundColor(Color.parseColor("#2B6A89"));
                    step2Button.setText("Completed");
                    break;
                case 3:
                    step3Done = true;
                    step3Button.setBackgroundColor(Color.parseColor("#2B6A89"));
                    step3Button.setText("Completed");
                    break;
            }
            // The download listener is replaced, so a second press closes the dialog instead of
            // running finishStep again.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    overlay.setVisibility(View.GONE);
                    overlay.removeAllViews();
                }
            });
        },2950);
    }

    private void registerBackHandler() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back asks the host for page 4 while this view's lifecycle is active.
                host.showPage(4);
            }
        };
        host.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    // Connectivity check is stubbed and always reports online.
    private boolean connected() {
        return true;
    }
}
