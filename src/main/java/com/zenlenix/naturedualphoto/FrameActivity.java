/*
 * Shows the frames of the category whose id is in Shared.str_catID as a two-column grid handed to
 * FrameResourceAdapter. Shared.str_catID and Shared.str_cat_name must be set by the previous
 * screen before this one starts, because the frame list and the title both come from them.
 */
package com.zenlenix.naturedualphoto;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.zenlenix.naturedualphoto.FrameImages.FrameResourceAdapter;
import com.zenlenix.naturedualphoto.Utility.Shared;

/**
 * The frames of the category chosen on the tabs, in a grid; a tap opens the matching editor.
 */
public class FrameActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(Shared.str_cat_name);

        // Refills Shared.cat_frame_resource_list for the current str_catID. It must run before the
        // adapter is built, because the adapter receives that same list object.
        Shared.get_FrameResourceList(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(new FrameResourceAdapter(this, Shared.cat_frame_resource_list));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes, returning to the screen that opened this one.
        finish();
        return true;
    }
}
