/*
 * Runs the sound board: onCreate shows a banner ad and calls intialisateButtons, which fills
 * L_sounds with ten button–player pairs in a fixed order. A tap plays the clip of the matching
 * pair; a long press copies that clip's raw resource into one shared file on external storage and
 * offers it through a share chooser. Both handlers bump one counter and call checkWerbung, which
 * on every ninth press loads an interstitial ad that shows itself once loaded. onLongClick relies
 * on list positions 0 to 9 matching the resources it opens, and onDestroy releases every player in
 * the list.
 */
package org.example.janni.ksfreaksoundboard;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Sounds extends Activity implements View.OnClickListener, View.OnLongClickListener {


    /**
     * Order matters: the index each pair gets here is the index onLongClick uses to pick which raw
     * resource to copy.
     */
    List<soundclass> L_sounds = new ArrayList<soundclass>();
    /**
     * Paths, file and Uri are computed once when the activity object is constructed, so all of
     * them point into the same folder for the life of this instance.
     */
    public String ordnerpfad = Environment.getExternalStorageDirectory()+"/soundbar";
    public String soundpfad = ordnerpfad+"/sound.mp3";
    public File ordnerfile = new File(ordnerpfad);
    /**
     * Every long press overwrites this single file, so it holds the clip of the most recent long
     * press.
     */
    public File soundfile = new File(soundpfad);
    /**
     * Built from the file path before the file exists; the share intent hands out this same Uri
     * each time.
     */
    public Uri urisound = Uri.fromFile(soundfile);
    public Intent teilIntent;
    /**
     * Stream, output, buffer and count are fields reused by every long-press branch rather than
     * locals; each branch reassigns them before use.
     */
    public java.io.InputStream is1;
    public java.io.FileOutputStream fos;
    public byte byte1[] = new byte[1024];
    public int zwischenspeicher = 0;
    InterstitialAd interstitial;
    /**
     * Shared by taps and long presses; checkWerbung sets it back to 0 when it reaches 9.
     */
    int werbung_zahler = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sounds);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        AdView mAdView = findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Must run after setContentView, since findViewById looks the buttons up in the layout set
        // above.
        intialisateButtons();

    }

    @Override
    protected void onDestroy() {
        // The players hold native resources; a recreated screen, e.g. on rotation, makes new ones.
        for(int i = 0; i< L_sounds.size(); i++) {
            L_sounds.get(i).sound.release();
        }
        super.onDestroy();
    }

    /**
     * Called after every press with the counter already incremented. Example: from 0, presses one
     * to eight leave it at 1 to 8 and do nothing; the ninth makes it 9, so an interstitial is
     * requested and the counter returns to 0 for the next round of nine.
     */
    public void checkWerbung() {
        if(werbung_zahler == 9) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // A new ad object is made for each round, replacing the one stored from the previous
            // round.
            interstitial = new InterstitialAd(Sounds.this);
            interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
            interstitial.loadAd(adRequest);

            // Showing is deferred to this callback so that the ad appears only once its content
            // has finished loading; the press that triggered the load is not blocked.
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });

            werbung_zahler = 0;
        }
    }

    /**
     * Shows only if the ad reports itself loaded; otherwise the call does nothing and nothing is
     * retried.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Builds ten pairs with the same steps each: find the button, register this activity for tap
     * and long press, create a player for its raw clip, append. The resulting indices 0 to 9 are
     * hard-coded in onLongClick, so a new button needs a block here and a branch there with the
     * same resource.
     */
    public void intialisateButtons(){
            soundclass ins = new soundclass();
            ins.btn = findViewById(R.id.btn_sounds_haltDeinMaul);
            ins.btn.setOnClickListener(this);
            ins.btn.setOnLongClickListener(this);
            // MediaPlayer.create returns a player that is already prepared, so a tap can start it
            // at once.
            ins.sound = MediaPlayer.create(this, R.raw.s_haltdeinmaul);
            L_sounds.add(ins);

        soundclass ins1 = new soundclass();
        ins1.btn = findViewById(R.id.btn_sounds_lache);
        ins1.btn.setOnClickListener(this);
        ins1.btn.setOnLongClickListener(this);
        ins1.sound = MediaPlayer.create(this, R.raw.s_lache);
        L_sounds.add(ins1);

        soundclass ins2 = new soundclass();
        ins2.btn = findViewById(R.id.btn_sounds_nice);
        ins2.btn.setOnClickListener(this);
        ins2.btn.setOnLongClickListener(this);
        ins2.sound = MediaPlayer.create(this, R.raw.s_nice);
        L_sounds.add(ins2);

        soundclass ins3 = new soundclass();
        ins3.btn = findViewById(R.id.btn_sounds_ohMeinGottDigga);
        ins3.btn.setOnClickListener(this);
        ins3.btn.setOnLongClickListener(this);
        ins3.sound = MediaPlayer.create(this, R.raw.s_ohmeingottdigga);
        L_sounds.add(ins3);

        soundclass ins4 = new soundclass();
        ins4.btn = findViewById(R.id.btn_sounds_ohNo);
        ins4.btn.setOnClickListener(this);
        ins4.btn.setOnLongClickListener(this);
        ins4.sound = MediaPlayer.create(this, R.raw.s_ohno);
        L_sounds.add(ins4);

        soundclass ins5 = new soundclass();
        ins5.btn = findViewById(R.id.btn_sounds_schrei);
        ins5.btn.setOnClickListener(this);
        ins5.btn.setOnLongClickListener(this);
        ins5.sound = MediaPlayer.create(this, R.raw.s_schrei);
        L_sounds.add(ins5);

        soundclass ins6 = new soundclass();
        ins6.btn = findViewById(R.id.btn_sounds_wasWarDas);
        ins6.btn.setOnClickListener(this);
        ins6.btn.setOnLongClickListener(this);
        ins6.sound = MediaPlayer.create(this, R.raw.s_waswardas);
        L_sounds.add(ins6);

        soundclass ins7 = new soundclass();
        ins7.btn = findViewById(R.id.btn_sounds_was);
        ins7.btn.setOnClickListener(this);
        ins7.btn.setOnLongClickListener(this);
        ins7.sound = MediaPlayer.create(this, R.raw.s_was);
        L_sounds.add(ins7);

        soundclass ins8 = new soundclass();
        ins8.btn = findViewById(R.id.btn_sounds_allesKlar);
        ins8.btn.setOnClickListener(this);
        ins8.btn.setOnLongClickListener(this);
        ins8.sound = MediaPlayer.create(this, R.raw.s_allesklar);
        L_sounds.add(ins8);

        soundclass ins9 = new soundclass();
        ins9.btn = findViewById(R.id.btn_sounds_begrussung);
        ins9.btn.setOnClickListener(this);
        ins9.btn.setOnLongClickListener(this);
        ins9.sound = MediaPlayer.create(this, R.raw.s_begrusung);
        L_sounds.add(ins9);


    }

    /**
     * Scans the list and starts the player whose button is the clicked view; a clip that is still
     * playing is not rewound by another tap.
     */
    @Override
    public void onClick(View v) {
        for(int i = 0; i< L_sounds.size(); i++) {
            if(v == L_sounds.get(i).btn) {
                L_sounds.get(i).sound.start();
            }
        }
        // Every tap counts toward the ad, whether or not the clip was already playing.
        werbung_zahler++;
        checkWerbung();
    }

    /**
     * Compares the view with each of the ten buttons by list position; at most one branch matches
     * since each button appears once in the list.
     */
    @Override
    public boolean onLongClick(View v) {

        // The folder has to exist before any branch opens the output file inside it.
        if(!ordnerfile.exists()) {
            try {
                ordnerfile.mkdir();
            }catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }

        // Index 0 must stay paired with the resource opened below, the same one intialisateButtons
        // gave the first player; otherwise the shared clip would differ from the one the button
        // plays.
        if(v == L_sounds.get(0).btn) {
            try {
                is1 = getResources().openRawResource(R.raw.s_haltdeinmaul);
                // Opening without append truncates the shared file, so no bytes from a longer
                // earlier clip remain.
                fos = new java.io.FileOutputStream(soundfile);
                // Copies in chunks until read reports no more data. Example: a 2500-byte clip is
                // written as 1024, 1024 and then 452 bytes, and the next read returns -1, ending
                // the loop.
                while ((zwischenspeicher = is1.read(byte1)) > 0)
                {
                    fos.write(byte1,0,zwischenspeicher);
                }
                // Both streams are closed before the chooser opens, so the file is complete and
                // the resource handle is freed.
                fos.close();
                is1.close();

                // Reached only when the copy above succeeded.
                teilIntent = new Intent(Intent.ACTION_SEND);
                teilIntent.setType("audio/*");
                teilIntent.putExtra(Intent.EXTRA_STREAM, urisound);
                // Wrapping in a chooser makes the system list the matching apps every time, with
                // the given title, instead of using a remembered default.
                startActivity(Intent.createChooser(teilIntent, "Sound teilen"));
            }catch(Exception e) {
                // Any failure from opening, copying or starting the chooser ends up here: the
                // trace is logged, a short toast says it failed, and no share is offered.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }
        // Same steps as index 0, for the second entry in the list; the branches differ only in
        // index and resource.
        if(v == L_sounds.get(1).btn) {
            try {
                is1 = getResources().openRawResource(R.raw.s_lache);
                fos = new java.io.FileOutputStream(soundfile);
                while ((zwischenspeicher = is1.read(byte1)) > 0)
                {
                    fos.write(byte1,0,zwischenspeicher);
                }
                fos.close();
                is1.close();

                teilIntent = new Intent(Intent.ACTION_SEND);
                teilIntent.setType("audio/*");
                teilIntent.putExtra(Intent.EXTRA_STREAM, urisound);
                startActivity(Intent.createChooser(teilIntent, "Sound teilen"));
            }catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }
        if(v == L_sounds.get(2).btn) {
            try {
                is1 = getResources().openRawResource(R.raw.s_nice);
                fos = new java.io.FileOutputStream(soundfile);
                while ((zwischenspeicher = is1.read(byte1)) > 0)
                {
                    fos.write(byte1,0,zwischenspeicher);
                }
                fos.close();
                is1.close();

                teilIntent = new Intent(Intent.ACTION_SEND);
                teilIntent.setType("audio/*");
                teilIntent.putExtra(Intent.EXTRA_STREAM, urisound);
                startActivity(Intent.createChooser(teilIntent, "Sound teilen"));
            }catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }
        if(v == L_sounds.get(3).btn) {
            try {
                is1 = getResources().openRawResource(R.raw.s_ohmeingottdigga);
                fos = new java.io.FileOutputStream(soundfile);
                while ((zwischenspeicher = is1.read(byte1)) > 0)
                {
                    fos.write(byte1,0,zwischenspeicher);
                }
                fos.close();
                is1.close();

                teilIntent = new Intent(Intent.ACTION_SEND);
                teilIntent.setType("audio/*");
                teilIntent.putExtra(Intent.EXTRA_STREAM, urisound);
                startActivity(Intent.createChooser(teilIntent, "Sound teilen"));
            }catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }
        if(v == L_sounds.get(4).btn) {
            try {
                is1 = getResources().openRawResource(R.raw.s_ohno);
                fos = new java.io.FileOutputStream(soundfile);
                while ((zwischenspeicher = is1.read(byte1)) > 0)
                {
                    fos.write(byte1,0,zwischenspeicher);
                }
                fos.close();
                is1.close();

                teilIntent = new Intent(Intent.ACTION_SEND);
                teilIntent.setType("audio/*");
                teilIntent.putExtra(Intent.EXTRA_STREAM, urisound);
                startActivity(Intent.createChooser(teilIntent, "Sound teilen"));
            }catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }
        if(v == L_sounds.get(5).btn) {
            try {
                is1 = getResources().openRawResource(R.raw.s_schrei);
                fos = new java.io.FileOutputStream(soundfile);
                while ((zwischenspeicher = is1.read(byte1)) > 0)
                {
                    fos.write(byte1,0,zwischenspeicher);
                }
                fos.close();
                is1.close();

                teilIntent = new Intent(Intent.ACTION_SEND);
                teilIntent.setType("audio/*");
                teilIntent.putExtra(Intent.EXTRA_STREAM, urisound);
                startActivity(Intent.createChooser(teilIntent, "Sound teilen"));
            }catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }
        if(v == L_sounds.get(6).btn) {
            try {
                is1 = getResources().openRawResource(R.raw.s_waswardas);
                fos = new java.io.FileOutputStream(soundfile);
                while ((zwischenspeicher = is1.read(byte1)) > 0)
                {
                    fos.write(byte1,0,zwischenspeicher);
                }
                fos.close();
                is1.close();

                teilIntent = new Intent(Intent.ACTION_SEND);
                teilIntent.setType("audio/*");
                teilIntent.putExtra(Intent.EXTRA_STREAM, urisound);
                startActivity(Intent.createChooser(teilIntent, "Sound teilen"));
            }catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }
        if(v == L_sounds.get(7).btn) {
            try {
                is1 = getResources().openRawResource(R.raw.s_was);
                fos = new java.io.FileOutputStream(soundfile);
                while ((zwischenspeicher = is1.read(byte1)) > 0)
                {
                    fos.write(byte1,0,zwischenspeicher);
                }
                fos.close();
                is1.close();

                teilIntent = new Intent(Intent.ACTION_SEND);
                teilIntent.setType("audio/*");
                teilIntent.putExtra(Intent.EXTRA_STREAM, urisound);
                startActivity(Intent.createChooser(teilIntent, "Sound teilen"));
            }catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }
        if(v == L_sounds.get(8).btn) {
            try {
                is1 = getResources().openRawResource(R.raw.s_allesklar);
                fos = new java.io.FileOutputStream(soundfile);
                while ((zwischenspeicher = is1.read(byte1)) > 0)
                {
                    fos.write(byte1,0,zwischenspeicher);
                }
                fos.close();
                is1.close();

                teilIntent = new Intent(Intent.ACTION_SEND);
                teilIntent.setType("audio/*");
                teilIntent.putExtra(Intent.EXTRA_STREAM, urisound);
                startActivity(Intent.createChooser(teilIntent, "Sound teilen"));
            }catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }
        // Index 9 is the tenth and last pair intialisateButtons adds; the resource opened here
        // matches the one given to that player.
        if(v == L_sounds.get(9).btn) {
            try {
                is1 = getResources().openRawResource(R.raw.s_begrusung);
                fos = new java.io.FileOutputStream(soundfile);
                while ((zwischenspeicher = is1.read(byte1)) > 0)
                {
                    fos.write(byte1,0,zwischenspeicher);
                }
                fos.close();
                is1.close();

                teilIntent = new Intent(Intent.ACTION_SEND);
                teilIntent.setType("audio/*");
                teilIntent.putExtra(Intent.EXTRA_STREAM, urisound);
                startActivity(Intent.createChooser(teilIntent, "Sound teilen"));
            }catch(Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_SHORT).show();
            }
        }
        // Long presses count toward the ad too, even when the copy failed and a toast was shown.
        werbung_zahler++;
        checkWerbung();
        // Returning true consumes the long press, so releasing the button does not also fire
        // onClick, which would play the clip and count a second press.
        return true;
    }
}
