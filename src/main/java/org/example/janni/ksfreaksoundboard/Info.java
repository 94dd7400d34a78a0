/*
 * Full-screen screen with three buttons, each opening a fixed store-listing web address through an
 * ACTION_VIEW intent, so the system picks an app or browser to show it. onCreate registers this
 * activity as the one click listener for all three buttons, and onClick tells them apart by
 * comparing the clicked view with the stored fields.
 */
package org.example.janni.ksfreaksoundboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class Info extends Activity implements View.OnClickListener{

    Button btn_montanaSoundboard;
    Button btn_apoRedsoundboard;
    Button btn_inscope21Soundboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because requesting a window feature once content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_info);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        btn_montanaSoundboard = findViewById(R.id.btn_info_montanablackSoundboard);
        btn_apoRedsoundboard = findViewById(R.id.btn_info_aporedSoundboard);
        btn_inscope21Soundboard = findViewById(R.id.btn_info_inscopeSoundboard);
        btn_montanaSoundboard.setOnClickListener(this);
        btn_apoRedsoundboard.setOnClickListener(this);
        btn_inscope21Soundboard.setOnClickListener(this);
    }

    /**
     * Identity comparison works because each field holds the exact view that registered this
     * listener; a click from any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        //ApoRedSoundboard
        if(v == btn_apoRedsoundboard) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.example.janni.aporedsoundboard");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        //Montanasoundboard
        else if(v == btn_montanaSoundboard) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.example.janni.montanasoundboard");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        else if(v == btn_inscope21Soundboard) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.example.janni.inscope21soundboard");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
