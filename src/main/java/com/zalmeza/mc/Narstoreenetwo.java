/*
 * Hosts the multi-page flow. It creates one shared interstitial and a banner, builds the eight
 * page fragments once, and swaps them into a single container through showPage. The pages reach
 * this activity through getActivity() and call showPage and the public interstitialAd field
 * directly, so the ad objects and page instances here are shared by every page. A loading button
 * covers the container for the first seconds while page one is placed.
 */
package com.zalmeza.mc;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

public class Narstoreenetwo extends AppCompatActivity {

    private FrameLayout fragmentContainer;
    /**
     * Public so the page fragments can check, show and reload this single interstitial; a page
     * sets its own listener just before showing it.
     */
    public LevelPlayInterstitialAd interstitialAd;
    private LevelPlayBannerAdView bannerAd;
    /**
     * The page last chosen by showPage. The delayed transaction reads this field when it runs, not
     * when it was posted.
     */
    private Fragment currentPage;
    private Fragment pageOne;
    private Fragment pageTwo;
    private Fragment pageThree;
    private Fragment pageFour;
    private Fragment pageFive;
    private Fragment pageSix;
    private Fragment pageSeven;
    private Fragment pageEight;
    private Button loadingButton;

    private FragmentTransaction fragmentTransaction;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_narstoreenetwo);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.df276df3), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        loadingButton = findViewById(R.id.dwf42f5d5xrced);
        fragmentContainer = findViewById(R.id.dg265dfg65);

        // Starts loading with no listener, so an ad may already be ready when a page first asks
        // for one.
        interstitialAd = new LevelPlayInterstitialAd(getResources().getString(R.string.determination2));
        interstitialAd.setListener(null);
        interstitialAd.loadAd();

        bannerAd = new LevelPlayBannerAdView(this, getResources().getString(R.string.determination1));
        bannerAd.setAdSize(LevelPlayAdSize.BANNER);
        // The banner view is added to its container and then loaded, so it appears there once an
        // ad arrives.
        FrameLayout bannerContainer = findViewById(R.id.dvg2657dsgyf);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        // Each page is created once and reused, so a later replace re-attaches the same instance
        // and its onCreateView runs again.
        pageOne = new Narstorefse();
        pageTwo = new Narstoregt1();
        pageThree = new Narstoreht2();
        pageFour = new Narstoreit3();
        pageFive = new Narstorejt4();
        pageSix = new Narstorekdow();
        pageSeven = new Narstoreldow2();
        pageEight = new Narstoreoopen();

        showPage(1);

        // For the first 3950 ms the container stays hidden behind the loading button. Page one is
        // placed at 390 ms, so it is already in place when revealed.
        loadingButton.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
        new Handler().postDelayed(() -> {
            loadingButton.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }, 3950);

    }

    /**
     * Maps 1 to 8 onto the stored pages. Any other number leaves currentPage unchanged, so the
     * current page is committed again.
     */
    public void showPage(int pageNumber) {
        switch (pageNumber) {
            case 1:
                currentPage = pageOne;
                break;
            case 2:
                currentPage = pageTwo;
                break;
            case 3:
                currentPage = pageThree;
                break;
            case 4:
                currentPage = pageFour;
                break;
            case 5:
                currentPage = pageFive;
                break;
            case 6:
                currentPage = pageSix;
                break;
            case 7:
                currentPage = pageSeven;
                break;
            case 8:
                currentPage = pageEight;
                break;
        }

        // The swap waits 390 ms and reads currentPage only when it runs. Calling showPage(2) and
        // then showPage(3) within 390 ms therefore commits page three twice.
        new Handler().postDelayed(() -> {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.dg265dfg65, currentPage);
            // Lets the delayed commit run even after the activity has saved its state; the change
            // is lost if the activity is then recreated.
            fragmentTransaction.commitAllowingStateLoss();
        }, 390);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
