/*
 * Opens the sound grid through the main menu before each test. The tests check that a tap plays
 * its button's raw clip and that a long press shares that clip through a chooser. They also check
 * that a failed copy toasts and starts nothing, that destroy ends the players, and that ads
 * appear: a banner on open and an interstitial every ninth press. The tests read Sounds.L_sounds,
 * whose soundclass pairs bind each button to its player.
 */
package org.example.janni.ksfreaksoundboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SoundsTest {

    /** Buttons and clips in the order that Sounds adds them. */
    static final int[] BUTTONS = {R.id.btn_sounds_haltDeinMaul, R.id.btn_sounds_lache,
            R.id.btn_sounds_nice, R.id.btn_sounds_ohMeinGottDigga, R.id.btn_sounds_ohNo,
            R.id.btn_sounds_schrei, R.id.btn_sounds_wasWarDas, R.id.btn_sounds_was,
            R.id.btn_sounds_allesKlar, R.id.btn_sounds_begrussung};
    /**
     * CLIPS[i] is the raw resource and mp3 file under src/main/res/raw that BUTTONS[i] must use.
     * Both arrays are indexed together and must follow L_sounds order.
     */
    static final String[] CLIPS = {"s_haltdeinmaul", "s_lache", "s_nice", "s_ohmeingottdigga",
            "s_ohno", "s_schrei", "s_waswardas", "s_was", "s_allesklar", "s_begrusung"};

    Sounds sounds;

    @Before
    public void openGrid() {
        // Gives every data source a 300 ms duration and no preparation delay, so the shadow
        // players can prepare and play each clip at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        sounds = MainMenueTest.follow(MainMenueTest.launch(), R.id.btn_mainMenue_sounds, Sounds.class);
    }

    @Test
    public void tapPlaysThatButtonsClip() {
        for (int i = 0; i < BUTTONS.length; i++) {
            sounds.findViewById(BUTTONS[i]).performClick();
            soundclass pair = sounds.L_sounds.get(i);
            assertSame(sounds.findViewById(BUTTONS[i]), pair.btn);
            assertTrue(CLIPS[i], pair.sound.isPlaying());
            int raw = sounds.getResources().getIdentifier(CLIPS[i], "raw", sounds.getPackageName());
            // The expected source is the android.resource URI made of the package name and the
            // clip's raw id.
            assertEquals(DataSource.toDataSource("android.resource://" + sounds.getPackageName() + "/" + raw),
                    shadowOf(pair.sound).getDataSource());
        }
    }

    @Test
    public void longPressSharesThatButtonsClip() throws Exception {
        for (int i = 0; i < BUTTONS.length; i++) {
            sounds.findViewById(BUTTONS[i]).performLongClick();
            Intent chooser = shadowOf(sounds).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Sound teilen", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("audio/*", send.getType());
            // Read back as the receiving app does.
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            try (InputStream in = sounds.getContentResolver().openInputStream(stream)) {
                // Compares every shared byte with the mp3 on disk, so a partial copy fails. The
                // relative path needs the tests to run from the module directory.
                assertArrayEquals(CLIPS[i], Files.readAllBytes(Paths.get("src/main/res/raw", CLIPS[i] + ".mp3")),
                        in.readAllBytes());
            }
        }
    }

    @Test
    public void failedCopyToastsAndSharesNothing() throws Exception {
        // Puts a plain file at the soundbar path in external storage. The test expects this to
        // make the long press's copy fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "soundbar").createNewFile());
        sounds.findViewById(BUTTONS[0]).performLongClick();
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sounds).getNextStartedActivity());
    }

    @Test
    public void destroyReleasesThePlayers() {
        // Builds its own Sounds through a controller so that destroy can be driven. The screen
        // from openGrid is not used here.
        ActivityController<Sounds> grid = Robolectric.buildActivity(Sounds.class).setup();
        grid.destroy();
        for (soundclass pair : grid.get().L_sounds) {
            // END is the state a released MediaPlayer reaches.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(pair.sound).getState());
        }
    }

    @Test
    public void bannerShowsOnOpen() {
        // Only the banner's loadAd sets this text, so this shows the banner was loaded while the
        // screen opened.
        assertEquals("Ad", ((TextView) sounds.findViewById(R.id.adview)).getText().toString());
    }

    @Test
    public void everyNinthPressShowsAnInterstitial() {
        // A long press counts too: without it the ninth press would be the eighth.
        sounds.findViewById(BUTTONS[1]).performLongClick();
        press(7);
        // With the long press this makes eight presses. Idling runs the posted ad load, yet no
        // toast has appeared.
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        press(1);
        // Press nine shows nothing until the looper runs, so the ad is shown once its load
        // finishes, not within the click.
        assertEquals(0, ShadowToast.shownToastCount());
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        // Eight more presses reach seventeen with no new toast. The eighteenth press brings the
        // second ad.
        press(8);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        press(1);
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * Always taps the first button, since only the number of presses matters here.
     */
    private void press(int n) {
        for (int i = 0; i < n; i++) {
            sounds.findViewById(BUTTONS[0]).performClick();
        }
    }

    /**
     * Runs the tasks posted to the main looper, such as an interstitial load's completion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
