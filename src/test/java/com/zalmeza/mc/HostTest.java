/*
 * Base for tests that open Narstoreenetwo through Robolectric before each test and then act on
 * whatever fragment sits in container R.id.dg265dfg65. Page changes and back presses are each
 * followed by 390 ms of main-looper time, so the resulting page is in place before a subclass
 * checks it. view and tap need a page with a view, since page() gives null with no fragment and
 * requireView throws when the fragment has no view.
 */
package com.zalmeza.mc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Opens the page host as Android would and drives its pages on the main looper's clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {

    protected ActivityController<Narstoreenetwo> controller;
    protected Narstoreenetwo host;

    @Before
    public void openHost() {
        // setup drives the activity through create, start and resume, so each test begins with a
        // visible host whose startup work has already run.
        controller = Robolectric.buildActivity(Narstoreenetwo.class).setup();
        host = controller.get();
    }

    protected void idleFor(long millis) {
        // Only tasks due within the given window run, so idleFor(0) runs just the work already
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void showPage(int number) {
        host.showPage(number);
        idleFor(390);
    }

    protected Fragment page() {
        return host.getSupportFragmentManager().findFragmentById(R.id.dg265dfg65);
    }

    protected <T extends View> T view(int id) {
        return page().requireView().findViewById(id);
    }

    protected void tap(int id) {
        view(id).performClick();
    }

    protected void back() {
        host.getOnBackPressedDispatcher().onBackPressed();
        idleFor(390);
    }
}
