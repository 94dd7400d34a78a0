/*
 * Launches the main menu the way the system would, then checks its window setup and its two
 * navigation buttons. The other screen tests reuse launch and follow. launch returns a fully
 * set-up MainMenue. follow clicks a button, asserts which screen the click started, and builds
 * that screen from the very intent the click recorded, so any extras reach the new screen as they
 * would in the app.
 */
package org.example.janni.ksfreaksoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenueTest {

    /** Starts the app as Android does, from the launcher entry that the manifest declares. */
    static MainMenue launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry points at any class other than MainMenue.
        assertEquals(MainMenue.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainMenue.class, launcher).setup().get();
    }

    /** Presses a button of the given screen and opens the screen that it starts. */
    static <T extends Activity> T follow(Activity from, int buttonId, Class<T> screen) {
        from.findViewById(buttonId).performClick();
        // Takes the intent the click just started. An assertion fails if the click started
        // nothing.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // setup drives the activity through its creation and resume steps, so the returned screen
        // is ready for clicks.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void launcherOpensMenuFullScreenWithoutTitle() {
        Window window = launch().getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void soundsButtonOpensSounds() {
        follow(launch(), R.id.btn_mainMenue_sounds, Sounds.class);
    }

    @Test
    public void infoButtonOpensInfo() {
        follow(launch(), R.id.btn_mainMenue_info, Info.class);
    }
}
