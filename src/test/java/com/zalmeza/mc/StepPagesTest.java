/*
 * Drives the two pages that gate their Start control behind three steps. completeStep runs one
 * step: the overlay opens with its action button hidden, and after 2650 ms the button appears.
 * Tapping it first consumes a ready interstitial, then shows progress, and after 2950 ms the step
 * reads Completed. walkSteps checks that Start is refused with a toast until all three steps are
 * done. It then expects the next page to open, and the steps to be cleared once the user comes
 * back.
 */
package com.zalmeza.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Pages 6 (Narstorekdow) and 7 (Narstoreldow2): three steps, each through an overlay dialog. */
public class StepPagesTest extends HostTest {

    /**
     * walkSteps completes these in order, checking after the first two that Start still keeps the
     * page.
     */
    private static final int[] STEPS = {R.id.ir89786iy6, R.id.t5yu21, R.id.y84rt324658y};

    private void completeStep(int stepId, String action) {
        Button step = view(stepId);
        step.performClick();
        // The overlay is opened by work the click posted, so that work must run before the overlay
        // is inspected.
        idleFor(0);
        FrameLayout overlay = view(R.id.dh26fi47hgs4ygr);
        Button actionButton = overlay.findViewById(R.id.hh656hg5uu);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.GONE, actionButton.getVisibility());
        // The button is checked only at 2650 ms, so a change to that delay shows up as a failure
        // here.
        idleFor(2650);
        assertEquals(View.VISIBLE, actionButton.getVisibility());
        assertEquals(action, actionButton.getText().toString());

        // A ready interstitial is shown before the step runs.
        actionButton.performClick();
        assertFalse(host.interstitialAd.isAdReady());
        idleFor(0);
        // The view checked here only becomes visible once the click's posted work has run.
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.unj76niyuju).getVisibility());
        idleFor(2950);
        assertEquals("Completed", step.getText().toString());
        assertEquals("Close", actionButton.getText().toString());
        actionButton.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    /** Start is refused until all three steps are done, then leads on and clears the steps. */
    private void walkSteps(int number, Class<?> pageClass, String action, String refusal, Class<?> next) {
        showPage(number);
        tap(R.id.ie6t583618iywd);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        completeStep(STEPS[0], action);
        completeStep(STEPS[1], action);
        tap(R.id.ie6t583618iywd);
        idleFor(390);
        // Two of three steps done: Start leaves the page unchanged.
        assertTrue(pageClass.isInstance(page()));
        completeStep(STEPS[2], action);
        tap(R.id.ie6t583618iywd);
        idleFor(390);
        assertTrue(next.isInstance(page()));
        back();
        assertTrue(pageClass.isInstance(page()));
        // The toast record is cleared so the refusal checked next can only come from this tap,
        // proving the steps were cleared on leaving.
        ShadowToast.reset();
        tap(R.id.ie6t583618iywd);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageSixDownloadsThenLeadsToPageSeven() {
        // Back from page six then lands on page four, since page four led straight to six.
        walkSteps(6, Narstorekdow.class, "Download Mod", "Complete the download", Narstoreldow2.class);
        back();
        assertTrue(page() instanceof Narstoreit3);
    }

    @Test
    public void pageSevenActivatesThenLeadsToPageEight() {
        walkSteps(7, Narstoreldow2.class, "Activate Mod", "Complete the activates", Narstoreoopen.class);
        back();
        assertTrue(page() instanceof Narstorekdow);
    }
}
