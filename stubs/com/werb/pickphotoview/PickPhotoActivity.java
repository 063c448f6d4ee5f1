/*
 * Shows images as plain text paths in a ListView, found by walking DCIM and Pictures recursively,
 * with no thumbnails, unlike the real picker's image grid.
 */
package com.werb.pickphotoview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.werb.pickphotoview.util.PickConfig;

import java.io.File;
import java.util.ArrayList;

/**
 * The stand-in picker's own screen (see PickPhotoView): lists the image files under the shared
 * DCIM and Pictures folders, lets the user tick up to the asked number and returns their absolute
 * paths. Back, or Done with nothing ticked, returns RESULT_CANCELED.
 */
public class PickPhotoActivity extends Activity {

    private final ArrayList<String> paths = new ArrayList<String>();
    private ListView list;
    private int pickSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickSize = getIntent().getIntExtra(PickConfig.INSTANCE.getINTENT_PICK_SIZE(), 1);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tick beyond pickSize is undone at once, so at most pickSize paths come back.
                if (list.getCheckedItemCount() > pickSize) {
                    list.setItemChecked(position, false);
                }
            }
        });

        Button done = new Button(this);
        done.setText("Done (" + pickSize + ")");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> selected = new ArrayList<String>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        selected.add(paths.get(i));
                    }
                }
                if (!selected.isEmpty()) {
                    setResult(RESULT_OK, new Intent().putExtra(PickConfig.INSTANCE.getINTENT_IMG_LIST_SELECT(), selected));
                }
                finish();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }

    private void findImages(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findImages(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                paths.add(file.getAbsolutePath());
            }
        }
    }
}
