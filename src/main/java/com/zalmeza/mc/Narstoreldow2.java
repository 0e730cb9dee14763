/*
 * Runs a three-step gate in front of page 8 of the host activity, a Narstoreenetwo that supplies
 * showPage and a shared interstitial ad. Each step button records its number in pendingStep and
 * opens an overlay in overlayContainer. Steps two and three first show an interstitial when one is
 * ready, and open the overlay only after it closes or fails to display. The overlay's button may
 * show another ad, and then finishActivation marks the recorded step done after a delay. The start
 * button moves on only when all three done flags are set, and back goes to page 6.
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
import androidx.fragment.app.Fragment;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

public class Narstoreldow2 extends Fragment {

    /**
     * The host activity, cast from getActivity(); the cast throws ClassCastException if this
     * fragment is placed in any other activity.
     */
    private Narstoreenetwo narstoreenetwo;
    private View rootView,overlayView;
    private Button startButton,firstStepButton,secondStepButton,thirdStepButton,actionButton;
    private ProgressBar loadingBar;
    private FrameLayout overlayContainer;
    private TextView statusText;
    /**
     * Set only by finishActivation and cleared together by the start button; all three must be
     * true to leave for page 8.
     */
    private boolean firstDone = false,secondDone = false,thirdDone = false;
    /**
     * 0 means no step. Each step button sets this before calling openOverlay().
     * finishActivation() reads it when called, so the step whose overlay was activated is the one
     * marked.
     */
    private int pendingStep = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_narstoredkdow2, container, false);
        narstoreenetwo = (Narstoreenetwo) getActivity();

        // Adds a back callback to the activity's dispatcher for the life of each view. The most
        // recently added enabled callback handles back, so this page's handler takes over from
        // earlier ones.
        registerBackHandler();

        startButton = rootView.findViewById(R.id.ie6t583618iywd);
        firstStepButton = rootView.findViewById(R.id.ir89786iy6);
        secondStepButton = rootView.findViewById(R.id.t5yu21);
        thirdStepButton = rootView.findViewById(R.id.y84rt324658y);
        overlayContainer = rootView.findViewById(R.id.dh26fi47hgs4ygr);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connected()) {
                    if (firstDone && secondDone && thirdDone) {

                        // Clearing the flags before leaving means a later press needs all three
                        // steps finished again on this fragment; the step buttons keep their
                        // Completed look, since only finishActivation changes them.
                        firstDone = false;
                        secondDone = false;
                        thirdDone = false;

                        narstoreenetwo.showPage(8);

                    } else {

                        Toast.makeText(narstoreenetwo,"Complete the activates",Toast.LENGTH_LONG).show();

                    }
                }else{

                    Toast.makeText(narstoreenetwo,"No internet",Toast.LENGTH_LONG).show();

                }
            }
        });

        firstStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Step one shows no ad before its overlay; pendingStep is set first because
                // finishActivation reads it later, when activation ends.
                pendingStep = 1;
                openOverlay();

            }
        });

        secondStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When an ad is ready, the overlay opens only from onAdClosed, which a failed
                // display calls too.
                if (narstoreenetwo.interstitialAd.isAdReady()) {
                    // onAdClosed detaches this listener, so later ad events reach no listener
                    // until another button sets its own.
                    narstoreenetwo.interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                        @Override
                        public void onAdLoaded(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdLoadFailed(LevelPlayAdError error){ }
                        @Override
                        public void onAdDisplayed(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo){ onAdClosed(adInfo); }
                        @Override
                        public void onAdClicked(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdInfoChanged(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdClosed(LevelPlayAdInfo adInfo) {
                            // Detaching and then starting a new load prepares an ad for the next
                            // button, which installs its own listener before showing it.
                            narstoreenetwo.interstitialAd.setListener(null);
                            narstoreenetwo.interstitialAd.loadAd();
                            pendingStep = 2;
                            openOverlay();
                        }
                    });
                    narstoreenetwo.interstitialAd.showAd(narstoreenetwo);
                    return;
                }
                // With no ad ready, a new load is requested so a later press may show one, and the
                // overlay opens at once.
                narstoreenetwo.interstitialAd.setListener(null);
                narstoreenetwo.interstitialAd.loadAd();
                pendingStep = 2;
                openOverlay();

            }
        });

        thirdStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as step two but records step 3; an ad that fails to display still
                // opens the overlay through onAdClosed.
                if (narstoreenetwo.interstitialAd.isAdReady()) {
                    narstoreenetwo.interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                        @Override
                        public void onAdLoaded(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdLoadFailed(LevelPlayAdError error){ }
                        @Override
                        public void onAdDisplayed(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo){ onAdClosed(adInfo); }
                        @Override
                        public void onAdClicked(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdInfoChanged(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdClosed(LevelPlayAdInfo adInfo) {
                            narstoreenetwo.interstitialAd.setListener(null);
                            narstoreenetwo.interstitialAd.loadAd();
                            pendingStep = 3;
                            openOverlay();
                        }
                    });
                    narstoreenetwo.interstitialAd.showAd(narstoreenetwo);
                    return;
                }
                narstoreenetwo.interstitialAd.setListener(null);
                narstoreenetwo.interstitialAd.loadAd();
                pendingStep = 3;
                openOverlay();

            }
        });

        return rootView;
    }

    private boolean connected() {
        return true;
    }

    private void openOverlay() {

        // Inflated with attachToRoot false and added by hand below; each call adds one more
        // overlay, and the container is emptied only when it is closed.
        overlayView = LayoutInflater.from(narstoreenetwo).inflate(R.layout.activity_dooooo, overlayContainer, false);

        // A tap on the container outside the overlay's own clickable views hides it and removes
        // every overlay it holds.
        overlayContainer.setOnClickListener(view -> {
            overlayContainer.setVisibility(View.GONE);
            overlayContainer.removeAllViews();
        });

        overlayContainer.addView(overlayView);
        overlayContainer.setVisibility(View.VISIBLE);

        // The fields are rebound to views found in the container each time an overlay opens, and
        // finishActivation works through them.
        loadingBar = overlayContainer.findViewById(R.id.unj76niyuju);
        actionButton = overlayContainer.findViewById(R.id.hh656hg5uu);
        statusText = overlayContainer.findViewById(R.id.df4hsfht772);

        actionButton.setText("Activate Mod");

        loadingBar.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        statusText.setVisibility(View.INVISIBLE);

        // Show a short fake loading phase before revealing this overlay's button
        ProgressBar bar = loadingBar;
        Button button = actionButton;
        TextView status = statusText;
        // Handler() binds to the calling thread's looper, here the main thread where click
        // handlers run, so the runnable may change views.
        new Handler().postDelayed(() -> {
            bar.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            status.setVisibility(View.VISIBLE);
        }, 2650);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hides the status text while activation runs; finishActivation does not show it
                // again.
                statusText.setVisibility(View.INVISIBLE);
                // With an ad ready, finishActivation runs only after the ad closes or fails to
                // display; otherwise it runs at once after a new load is requested.
                if (narstoreenetwo.interstitialAd.isAdReady()) {
                    narstoreenetwo.interstitialAd.setListener(new LevelPlayInterstitialAdListener() {
                        @Override
                        public void onAdLoaded(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdLoadFailed(LevelPlayAdError error){ }
                        @Override
                        public void onAdDisplayed(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo){ onAdClosed(adInfo); }
                        @Override
                        public void onAdClicked(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdInfoChanged(LevelPlayAdInfo adInfo){ }
                        @Override
                        public void onAdClosed(LevelPlayAdInfo adInfo) {
                            narstoreenetwo.interstitialAd.setListener(null);
                            narstoreenetwo.interstitialAd.loadAd();
                            finishActivation();
                        }
                    });
                    narstoreenetwo.interstitialAd.showAd(narstoreenetwo);
                    return;
                }

                narstoreenetwo.interstitialAd.setListener(null);
                narstoreenetwo.interstitialAd.loadAd();

                finishActivation();
            }
        });

    }

    /**
     * Shows the spinner for 2950 ms, then marks the step named by pendingStep at the call, on
     * this overlay's views. A value outside 1 to 3 matches no case and only relabels the button
     * "Close".
     */
    private void finishActivation() {

        loadingBar.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        int step = pendingStep;
        ProgressBar bar = loadingBar;
        Button button = actionButton;

        // Example: the second step button sets pendingStep to 2, finishActivation copies 2 into
        // step, and 2950 ms later secondDone becomes true and that button reads Completed.
        new Handler().postDelayed(() -> {

            bar.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            button.setText("Close");

            // Mark the step that opened the overlay as completed
            switch (step) {

                case 1:

                    firstDone = true;
                    firstStepButton.setBackgroundColor(Color.parseColor("#2B6A89"));
                    firstStepButton.setText("Completed");
                    break;
                case 2:

                    secondDone = true;
                    secondStepButton.setBackgroundColor(Color.parseColor("#2B6A89"));
                    secondStepButton.setText("Completed");
                    break;
                case 3:

                    thirdDone = true;
                    thirdStepButton.setBackgroundColor(Color.parseColor("#2B6A89"));
                    thirdStepButton.setText("Completed");
                    break;
            }

            // Replaces the activation listener, so a tap now closes the overlay instead of showing
            // another ad and marking the step again.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    overlayContainer.setVisibility(View.GONE);
                    overlayContainer.removeAllViews();
                }
            });

        }, 2950);
    }

    private void registerBackHandler() {
        narstoreenetwo.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
        new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back from this page returns to page 6 whatever the step state; the flags and
                // pendingStep are left as they are.
                narstoreenetwo.showPage(6);
            }
        });
    }

}
