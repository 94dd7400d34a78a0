/*
 * Full-screen entry menu with two buttons that open either the sound board screen or the info
 * screen by explicit intent. Both buttons share this activity as their click listener, and onClick
 * picks the target by comparing the clicked view with the stored buttons.
 */
package org.example.janni.ksfreaksoundboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class MainMenue extends Activity implements View.OnClickListener {

    Button btn_sounds;
    Button btn_info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in the other screens, this comes before setContentView, since a window feature cannot
        // be requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_menue);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        btn_sounds = findViewById(R.id.btn_mainMenue_sounds);
        btn_info = findViewById(R.id.btn_mainMenue_info);

        btn_sounds.setOnClickListener(this);
        btn_info.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //Sounds
        if(v == btn_sounds){
            Intent in = new Intent(getApplicationContext(),Sounds.class);
            startActivity(in);
        }
        //Info
        else if(v == btn_info){
            Intent in = new Intent(getApplicationContext(),Info.class);
            startActivity(in);
        }
    }
}
