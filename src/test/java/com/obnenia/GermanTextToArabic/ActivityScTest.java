/*
 * Robolectric test of the Activity_sc splash screen. It checks that the crash-reporting entry
 * point has been started and that the first content child shows the app name. It then waits for
 * the splash to finish and checks that at least 900 ms have passed, that MainActivity was started
 * and that its German field is shown.
 */
package com.obnenia.GermanTextToArabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.fabric.sdk.android.Fabric;

@RunWith(RobolectricTestRunner.class)
public class ActivityScTest {

    @Test
    public void splashStartsCrashReportingThenOpensMainActivityAfter900msAndFinishes() throws Exception {
        long start = System.currentTimeMillis();
        Activity_sc splash = Robolectric.setupActivity(Activity_sc.class);
        assertTrue(Fabric.isInitialized());
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(splash.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());

        // The splash thread starts MainActivity and then finishes, so wait for the finish.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            // Polls up to 100 times at 50 ms, about five seconds, and leaves the loop as soon as
            // the splash is finishing.
            Thread.sleep(50);
        }
        // Measured from before setup, so the elapsed time covers the whole splash delay.
        assertTrue(System.currentTimeMillis() - start >= 900);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.german).isShown());
    }
}
