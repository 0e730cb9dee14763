/*
 * Tests the page host opened by HostTest. It covers startup: the interstitial is ready, a banner
 * view is in its frame, and a cover hides the first page for a few seconds. It also checks the
 * IronSource lifecycle lines that the host logs. A second test walks the pages by tapping the same
 * control on each one. It checks that an interstitial ready on page one is shown before page two
 * appears, and that page four leads on to page six. It also checks that showPage and back keep the
 * page stack consistent.
 */
package com.zalmeza.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

public class NarstoreenetwoTest extends HostTest {

    @Test
    public void hostLoadsAdsAndRevealsPageOne() {
        // The interstitial is already ready here, so the init success and the loadAd callback must
        // both have run during setup.
        assertTrue(host.interstitialAd.isAdReady());
        FrameLayout banner = host.findViewById(R.id.dvg2657dsgyf);
        assertTrue(banner.getChildAt(0) instanceof LevelPlayBannerAdView);

        View cover = host.findViewById(R.id.dwf42f5d5xrced);
        View container = host.findViewById(R.id.dg265dfg65);
        // At 390 ms the first page is attached but still covered; by 3950 ms in total the cover is
        // gone, so the swap happens somewhere in between.
        idleFor(390);
        assertTrue(page() instanceof Narstorefse);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        idleFor(3950 - 390);
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());

        controller.pause();
        // All lines under the tag are joined, so any log under it besides one resume and one
        // pause, such as a setMetaData line, would fail this check.
        String events = ShadowLog.getLogsForTag("IronSource").stream()
                .map(item -> item.msg).collect(Collectors.joining(","));
        assertEquals("onResume Narstoreenetwo,onPause Narstoreenetwo", events);
    }

    @Test
    public void pagesWalkForwardAndBack() {
        idleFor(390);
        tap(R.id.ie52r244);
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", store.getDataString());

        // A ready interstitial is shown first, and page 2 follows its close.
        tap(R.id.ie6t583618iywd);
        // showAd clears the ready flag at once, before its posted display and close callbacks run.
        assertFalse(host.interstitialAd.isAdReady());
        // After 390 ms the page is still the first one, because page two waits for the ad's close.
        idleFor(390);
        assertTrue(page() instanceof Narstorefse);
        // With 980 ms in total, page two is in place and a new interstitial has already been
        // loaded after the close.
        idleFor(590);
        assertTrue(page() instanceof Narstoregt1);
        assertTrue(host.interstitialAd.isAdReady());

        tap(R.id.ie6t583618iywd);
        idleFor(390);
        assertTrue(page() instanceof Narstoreht2);
        // Each back press pops one page, so two presses return from page three to page one.
        back();
        assertTrue(page() instanceof Narstoregt1);
        back();
        assertTrue(page() instanceof Narstorefse);
        // From page one with an ad ready, the same 980 ms is needed again before page two can be
        // tapped on.
        tap(R.id.ie6t583618iywd);
        idleFor(980);
        tap(R.id.ie6t583618iywd);
        idleFor(390);
        assertTrue(page() instanceof Narstoreht2);

        // With no interstitial ready, page 4 follows at once and a load is started.
        host.interstitialAd = new LevelPlayInterstitialAd("unloaded");
        tap(R.id.ie6t583618iywd);
        idleFor(390);
        assertTrue(page() instanceof Narstoreit3);
        // It is ready again after 390 ms, so the host must have started a load on the object it
        // was given.
        assertTrue(host.interstitialAd.isAdReady());
        back();
        assertTrue(page() instanceof Narstoreht2);
        // With an ad ready again, leaving page three takes the longer 980 ms path.
        tap(R.id.ie6t583618iywd);
        idleFor(980);
        assertTrue(page() instanceof Narstoreit3);

        tap(R.id.ie6t583618iywd);
        idleFor(390);
        // Page four leads straight to Narstorekdow, passing over the page that showPage(5) opens.
        assertTrue(page() instanceof Narstorekdow);

        showPage(5);
        assertTrue(page() instanceof Narstorejt4);
        // There is no page nine, so the host keeps page five.
        showPage(9);
        assertTrue(page() instanceof Narstorejt4);
        tap(R.id.ie6t583618iywd);
        idleFor(390);
        assertTrue(page() instanceof Narstorekdow);
        showPage(5);
        // Back from a page opened by showPage(5) returns to Narstoreit3, the page that was showing
        // beneath it.
        back();
        assertTrue(page() instanceof Narstoreit3);
    }
}
