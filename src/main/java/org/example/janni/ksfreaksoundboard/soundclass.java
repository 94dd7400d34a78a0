/*
 * Plain holder pairing one sound board button with the player for its clip.
 */
package org.example.janni.ksfreaksoundboard;

import android.media.MediaPlayer;
import android.widget.Button;

public class soundclass {

    Button btn;
    MediaPlayer sound;
}
