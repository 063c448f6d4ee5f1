/*
 * Shows the welcome layout. Its start button opens StartActivity and finishes this screen, so
 * pressing Back on the main screen does not return here.
 */
package com.zenlenix.naturedualphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

/**
 * Shown once, after the terms are first accepted; leads on to StartActivity.
 */
public class WelcomActivity extends Activity {

    private Button btn_start;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        btn_start = (Button) findViewById(R.id.btn_start);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomActivity.this, StartActivity.class));
                // Finishing removes this screen from the back stack behind StartActivity.
                finish();
            }
        });
    }
}
