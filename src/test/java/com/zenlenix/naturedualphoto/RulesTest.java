/*
 * Checks the static helpers and touch handlers the screens rest on without starting any activity.
 * Covered are Shared's list loaders, its image-size reader and resizer, ConnectionDetector against
 * Robolectric's connectivity shadow, and the two-finger handling of MultiTouchListener and
 * TouchImageView. The list test calls every loader twice to show repeat calls add no entries. It
 * then walks each category through Shared.str_catID to collect the frame types every tab leads to.
 * Gestures are fed as synthetic MotionEvents built by twoFingers.
 */
package com.zenlenix.naturedualphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenlenix.naturedualphoto.Category.CategoryResourceItems;
import com.zenlenix.naturedualphoto.FrameImages.FrameResourceItems;
import com.zenlenix.naturedualphoto.ImageView.MultiTouchListener;
import com.zenlenix.naturedualphoto.Utility.ConnectionDetector;
import com.zenlenix.naturedualphoto.Utility.Shared;
import com.zenlenix.naturedualphoto.Utility.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the screens rest on: Shared's lists and image sizes, the network check, the
 * two-finger gestures on stickers and photos.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * get_FrameResourceList takes the category from Shared.str_catID, not from a parameter, so the
     * id is set first. Every category must have display id 1 or 2 and at least one frame. The
     * result holds every frame type seen across the categories.
     */
    private Set<String> frameTypes(ArrayList<CategoryResourceItems> categories) {
        Set<String> types = new HashSet<String>();
        for (CategoryResourceItems category : categories) {
            assertTrue(category.getStr_CatDisplayID().matches("[12]"));
            Shared.str_catID = category.getStr_CatID();
            Shared.get_FrameResourceList(context);
            assertFalse(Shared.cat_frame_resource_list.isEmpty());
            for (FrameResourceItems frame : Shared.cat_frame_resource_list) {
                types.add(frame.getStr_frame_cat_type());
            }
        }
        return types;
    }

    @Test
    public void listsAreFilledOnceAndLeadToEveryFrameScreen() {
        // The sizes checked below prove that a second call to each loader does not duplicate
        // entries.
        for (int i = 0; i < 2; i++) {
            Shared.get_CatlistResource(context);
            Shared.get_CatSinglelistResource(context);
            Shared.get_TrendingList(context);
            Shared.get_CollageList(context);
            Shared.get_MoreApps(context);
        }
        assertEquals(2, Shared.cat_list_resource.size());
        assertEquals(2, Shared.cat_single_list_resource.size());
        assertEquals(3, Shared.cat_trending_resource.size());
        assertEquals(40, Shared.collage_list.size());
        assertEquals(1, Shared.more_apps_list.size());
        // The single more-apps entry links to the app's own package.
        assertEquals(context.getPackageName(), Shared.more_apps_list.get(0).getStr_AppLink());

        // Dual categories lead only to "D" frames and single categories to "S" and "SL". Exactly
        // one trending entry has category id "2", the collage entry.
        assertEquals(setOf("D"), frameTypes(Shared.cat_list_resource));
        assertEquals(setOf("S", "SL"), frameTypes(Shared.cat_single_list_resource));
        int collages = 0;
        for (CategoryResourceItems item : Shared.cat_trending_resource) {
            collages += item.getStr_CatID().equals("2") ? 1 : 0;
        }
        assertEquals(1, collages);
    }

    private static Set<String> setOf(String... values) {
        Set<String> set = new HashSet<String>();
        for (String value : values) {
            set.add(value);
        }
        return set;
    }

    @Test
    public void imageSizeIsReadFromTheFileAndResizeKeepsTheAspectRatio() throws Exception {
        // The size is read from the file behind the Uri, written by Screens.photo at 120 by 90.
        Shared.getGalleryIMGSize(Uri.fromFile(new File(Screens.photo("size.png", 120, 90))));
        assertEquals(120, Shared.imageWidth);
        assertEquals(90, Shared.imageHeight);

        // The longer side is scaled to the maximum and the other side by the same factor. 200x100
        // grows by 3 to 600x300; 90x360 grows by 600/360 to 150x600.
        Bitmap wide = Shared.getResizedBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 600);
        assertEquals(600, wide.getWidth());
        assertEquals(300, wide.getHeight());
        Bitmap tall = Shared.getResizedBitmap(Bitmap.createBitmap(90, 360, Bitmap.Config.ARGB_8888), 600);
        assertEquals(150, tall.getWidth());
        assertEquals(600, tall.getHeight());
    }

    @Test
    public void connectionFollowsTheActiveNetwork() {
        ConnectionDetector detector = new ConnectionDetector(context);
        // Robolectric starts with an active network; clearing it makes the detector report no
        // connection.
        assertTrue(detector.isConnectingToInternet());
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(detector.isConnectingToInternet());
    }

    /**
     * Builds one event with two pointers, ids 0 and 1, at the given points, with pressure and size
     * 1 and no meta state or edge flags.
     */
    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] at = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[i][0];
            coords[i].y = at[i][1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingersScaleAndTurnTheView() {
        View view = new View(context);
        MultiTouchListener listener = new MultiTouchListener();
        long now = SystemClock.uptimeMillis();
        listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The pointer-down action carries index 1 in its pointer-index bits, marking the second
        // finger as the one that landed.
        listener.onTouch(view, twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        // The fingers start 100 apart along x and end 200 apart along y. Doubling the distance
        // gives scale 2, and turning the line between them from 0 to 90 degrees gives rotation 90.
        listener.onTouch(view, twoFingers(MotionEvent.ACTION_MOVE, 0, 0, 0, 200));
        assertEquals(2, view.getScaleX(), 0.01);
        assertEquals(2, view.getScaleY(), 0.01);
        assertEquals(90, view.getRotation(), 0.01);
        // The first finger stays at 0,0 throughout, and the view must not move while two fingers
        // scale it.
        assertEquals("no move while scaling", 0, view.getTranslationX(), 0.01);
    }

    @Test
    public void twoFingersZoomThePhoto() {
        TouchImageView photo = new TouchImageView(context, null);
        // TouchImageView zooms by changing its image matrix, which only takes effect with the
        // MATRIX scale type.
        photo.setScaleType(android.widget.ImageView.ScaleType.MATRIX);
        photo.setImageResource(R.drawable.e1);
        // Laying the view out at 400 by 400 gives it a size to zoom within.
        photo.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        photo.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 200, 0));
        photo.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 200, 250, 200));
        // Each step moves both fingers 10 px outward. After 15 steps the spread has grown from 100
        // px to 400 px, a factor of 4 at most.
        for (int step = 1; step <= 15; step++) {
            photo.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 150 - 10 * step, 200, 250 + 10 * step, 200));
        }
        float[] values = new float[9];
        // MSCALE_X of the matrix values is the horizontal scale applied to the photo.
        photo.getImageMatrix().getValues(values);
        // The zoom starts once the fingers have spread past the platform's slop, so it is less than 4.
        assertTrue("zoomed in: " + values[android.graphics.Matrix.MSCALE_X], values[android.graphics.Matrix.MSCALE_X] > 1.5f);
    }
}
