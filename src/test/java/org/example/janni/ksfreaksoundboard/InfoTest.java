/*
 * Drives the app from the launcher through the main menu into the Info screen. It then clicks each
 * of the three store buttons in turn and checks that each click starts a view intent for the
 * matching Play Store details page.
 */
package org.example.janni.ksfreaksoundboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void eachButtonOpensItsStorePage() {
        Info info = MainMenueTest.follow(MainMenueTest.launch(), R.id.btn_mainMenue_info, Info.class);
        int[] buttons = {R.id.btn_info_montanablackSoundboard, R.id.btn_info_aporedSoundboard,
                R.id.btn_info_inscopeSoundboard};
        // apps[i] belongs to buttons[i]. The loop indexes both arrays by i, so they must keep the
        // same length and order.
        String[] apps = {"montanasoundboard", "aporedsoundboard", "inscope21soundboard"};
        for (int i = 0; i < buttons.length; i++) {
            info.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent its own click started.
            Intent started = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=org.example.janni." + apps[i],
                    started.getDataString());
        }
    }
}
