/*
 * Runs a Robolectric smoke test that resolves the launcher activity's class by name from the
 * launch intent and takes it through its whole lifecycle. Any exception during creation or
 * teardown fails the test.
 */
package com.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does: launches the package's launcher activity, then closes it. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Sends Android log output to standard output, so SDK logging shows in the test run.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity is declared as launcher, and the
        // next line then throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String name = intent.getComponent().getClassName();
        System.out.println("Launching " + name);
        // asSubclass throws ClassCastException for a non-Activity class. setup() runs create,
        // start and resume, and close() then pauses, stops and destroys.
        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().close();
        System.out.println("Closed " + name);
    }
}
