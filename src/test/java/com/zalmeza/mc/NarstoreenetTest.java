/*
 * Launches Narstoreenet from the same intent the launcher uses, then checks the startup state:
 * night mode forced on, and a non-cancelable dialog whose year picker spans YEAR - 60 to YEAR and
 * starts at 1998. A birth year is picked and the positive button tapped. The test then expects
 * Narstoreenetwo to be started and the first activity to finish. It collects the setMetaData lines
 * logged under the IronSource tag, so each case can compare the three flags that were set against
 * the expected values.
 */
package com.zalmeza.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NarstoreenetTest {

    /**
     * Read once, when the class loads, from the clock of the run, so the picker bounds follow the
     * current year and never a fixed one.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** Launches the app as Android does, picks a birth year, taps Start; returns the flags set. */
    private List<String> startWithBirthYear(int year) {
        // The launch intent comes from the package manager, so it would be null if no activity in
        // the manifest were declared as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalmeza.mc");
        Narstoreenet activity = Robolectric.buildActivity(Narstoreenet.class, launch).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        NumberPicker picker = dialog.findViewById(R.id.vdfv3309vf);
        assertEquals(YEAR - 60, picker.getMinValue());
        assertEquals(YEAR, picker.getMaxValue());
        assertEquals(1998, picker.getValue());

        picker.setValue(year);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effects are posted, so the main looper must run before the started activity
        // can be seen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Narstoreenetwo.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The prefix filter drops the onResume and onPause lines that are logged under the same
        // tag.
        return ShadowLog.getLogsForTag("IronSource").stream()
                .map(item -> item.msg).filter(msg -> msg.startsWith("setMetaData"))
                .collect(Collectors.toList());
    }

    @Test
    public void anAdultIsNotChildDirected() {
        // 1998 is the picker's default, so this case is also what a user gets by tapping OK
        // without scrolling.
        assertEquals(Arrays.asList("setMetaData is_child_directed=false",
                "setMetaData Mintegral_COPPA=false", "setMetaData Vungle_coppa=false"),
                startWithBirthYear(1998));
    }

    @Test
    public void aChildIsChildDirected() {
        // Picking the current year means an age of zero, the youngest value the picker allows.
        assertEquals(Arrays.asList("setMetaData is_child_directed=true",
                "setMetaData Mintegral_COPPA=true", "setMetaData Vungle_coppa=true"),
                startWithBirthYear(YEAR));
    }
}
