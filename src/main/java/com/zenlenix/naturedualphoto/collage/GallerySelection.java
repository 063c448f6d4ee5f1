/*
 * On first creation, opens the photo picker and asks for Shared.int_collage_num photos.
 * onActivityResult receives the chosen file paths and builds the collage inside frame_layout as
 * rows of two equal cells, each filled by Glide. Both menu buttons render frame_layout to a JPEG
 * through saveBitmap. The first reports the outcome in a toast; the second opens ShareBarActivity,
 * which reads the saved path and URI from Shared. An empty or cancelled pick closes the screen.
 */
package com.zenlenix.naturedualphoto.collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.werb.pickphotoview.PickPhotoView;
import com.werb.pickphotoview.util.PickConfig;
import com.zenlenix.naturedualphoto.R;
import com.zenlenix.naturedualphoto.ShareBarActivity;
import com.zenlenix.naturedualphoto.Utility.Shared;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Takes Shared.int_collage_num photos from the picker and lays them out as one collage, two cells
 * a row, which can be saved or shared.
 */
public class GallerySelection extends AppCompatActivity implements View.OnClickListener {

    /**
     * Name of the folder created under the public Pictures directory.
     */
    private static final String IMAGE_DIRECTORY_NAME = "NatureDPF";

    private Toolbar toolbar;
    private LinearLayout frame_layout;
    private LinearLayout ll_menu_one, ll_menu_two;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_selection);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Collage");

        frame_layout = (LinearLayout) findViewById(R.id.frame_layout);
        ll_menu_one = (LinearLayout) findViewById(R.id.ll_menu_one);
        ll_menu_two = (LinearLayout) findViewById(R.id.ll_menu_two);
        ll_menu_one.setOnClickListener(this);
        ll_menu_two.setOnClickListener(this);

        // Only on a fresh start, so recreating the screen does not launch the picker a second
        // time.
        if (savedInstanceState == null) {
            new PickPhotoView.Builder(this)
                    .setPickPhotoSize(Shared.int_collage_num)
                    .setShowCamera(true)
                    .setSpanCount(3)
                    .setLightStatusBar(true)
                    .setStatusBarColor(R.color.picker_color)
                    .setToolbarColor(R.color.picker_color)
                    .setSelectIconColor(R.color.white)
                    .setClickSelectable(true)
                    .setShowGif(false)
                    .start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other request are ignored.
        if (requestCode != PickConfig.INSTANCE.getPICK_PHOTO_DATA()) {
            return;
        }
        ArrayList<String> paths = null;
        // A cancelled picker, or a result with no intent, leaves paths null.
        if (resultCode != RESULT_CANCELED && data != null) {
            paths = (ArrayList<String>) data.getSerializableExtra(PickConfig.INSTANCE.getINTENT_IMG_LIST_SELECT());
        }
        // Nothing chosen: there is no collage to make, so go back.
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        // Clears the previous cells, so a repeated result replaces the collage instead of adding
        // rows below it.
        frame_layout.removeAllViews();
        // Example: five paths give rows at i = 0, 2 and 4, which makes two rows of two cells and a
        // last row with a single cell. That single cell has the only weight in its row, so it
        // fills the full width.
        for (int i = 0; i < paths.size(); i += 2) {
            LinearLayout row = new LinearLayout(this);
            frame_layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            for (int j = i; j < Math.min(i + 2, paths.size()); j++) {
                ImageView cell = new ImageView(this);
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A new LinearLayout is horizontal by default, so a zero width with weight 1
                // splits the row evenly between its cells.
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                // The picker returns plain file paths, so each one is turned into a file URI for
                // Glide, which loads it asynchronously. CENTER_CROP fills the cell and cuts off
                // whatever overflows.
                Glide.with(this).load(Uri.parse("file://" + paths.get(j))).into(cell);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ll_menu_one) {
            Toast.makeText(getApplicationContext(), saveBitmap() ? "Your image has been saved successfully"
                    : "Your image could not be saved", Toast.LENGTH_SHORT).show();
        } else if (v == ll_menu_two) {
            // The share screen opens only after a successful write, so it never starts here
            // without a fresh path in Shared.
            if (saveBitmap()) {
                startActivity(new Intent(this, ShareBarActivity.class));
            } else {
                Toast.makeText(getApplicationContext(), "Your image could not be saved", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the collage to Pictures/NatureDPF/IMG_yyyyMMdd_HHmmss.jpg and keeps it in Shared;
     * false when the file could not be written.
     */
    private boolean saveBitmap() {
        // Renders frame_layout at its current on-screen size. The layout must already be measured,
        // because a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(frame_layout.getWidth(), frame_layout.getHeight(), Bitmap.Config.ARGB_8888);
        frame_layout.draw(new Canvas(bitmap));

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);
        // If the folder cannot be created, for example because a file already has that name,
        // opening the stream below throws FileNotFoundException. That is an IOException, so the
        // method returns false.
        mediaStorageDir.mkdirs();
        // Names have one-second resolution: two saves within the same second get the same name,
        // and the later one overwrites the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File f = new File(mediaStorageDir, "IMG_" + timeStamp + ".jpg");
        // try-with-resources closes the stream whether compress succeeds, returns false or throws.
        try (FileOutputStream fos = new FileOutputStream(f)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // Shared is updated only after a successful write, so a failed save leaves any earlier
        // path in place.
        Shared.share_image_path = f.getAbsolutePath();
        Shared.image_shareUri = Uri.fromFile(f);
        // Asks the media scanner to index the new file so gallery apps can list it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Shared.image_shareUri));
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
