/*
 * Hosts CollageFragment under a toolbar titled with Shared.str_cat_name, where the Up arrow simply
 * closes the screen.
 */
package com.zenlenix.naturedualphoto;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.zenlenix.naturedualphoto.Fragments.CollageFragment;
import com.zenlenix.naturedualphoto.Utility.Shared;

/**
 * Shows the collage templates of CollageFragment.
 */
public class CollageGridActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_grid);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(Shared.str_cat_name);

        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, and adding another here would stack a second copy in fragment_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new CollageFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just finishes, so it returns to whichever screen started this one, not to a declared
        // parent.
        finish();
        return true;
    }
}
