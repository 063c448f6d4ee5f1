/*
 * Static, process-wide state that screens pass to each other instead of through intents: one
 * screen writes the chosen category, frame or collage size into these fields, and the next screen
 * reads them. Each list builder clears a shared list and refills it from fixed drawable entries.
 * Adapters already holding a list therefore see the new items, and calling a builder again never
 * duplicates entries. Acceptance of the terms is kept in private preferences, and two bitmap
 * helpers measure a gallery file and scale a bitmap.
 */
package com.zenlenix.naturedualphoto.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zenlenix.naturedualphoto.Category.CategoryResourceItems;
import com.zenlenix.naturedualphoto.Category.CollageItems;
import com.zenlenix.naturedualphoto.Category.MoreAppsItems;
import com.zenlenix.naturedualphoto.FrameImages.FrameResourceItems;
import com.zenlenix.naturedualphoto.R;

import java.util.ArrayList;

/**
 * State shared by the screens: the chosen category and frame, the last saved image, the lists the
 * tabs show (filled from the app's own drawables) and the stored acceptance of the terms.
 */
public class Shared {

    /**
     * Preference file and key for the terms value. Renaming either one loses the value stored
     * under the old name, so getTermID returns null again.
     */
    private static final String PREFS_NAME = "NatureDPF";
    private static final String KEY_TERMS = "terms_id";

    public static ArrayList<CategoryResourceItems> cat_list_resource = new ArrayList<CategoryResourceItems>();
    public static ArrayList<CategoryResourceItems> cat_single_list_resource = new ArrayList<CategoryResourceItems>();
    public static ArrayList<CategoryResourceItems> cat_trending_resource = new ArrayList<CategoryResourceItems>();
    public static ArrayList<FrameResourceItems> cat_frame_resource_list = new ArrayList<FrameResourceItems>();
    public static ArrayList<CollageItems> collage_list = new ArrayList<CollageItems>();
    public static ArrayList<MoreAppsItems> more_apps_list = new ArrayList<MoreAppsItems>();

    /**
     * Empty until a screen sets them. For an empty or unknown str_catID, get_FrameResourceList
     * produces an empty list.
     */
    public static String str_cat_name = "";
    public static String str_cat_frame_count = "";
    public static String str_cat_file_link = "";
    public static String str_catID = "";
    public static String str_catDisplayID = "";
    public static String str_cat_frame_link = "";
    public static String str_frame_number = "";

    /**
     * The number of photos GallerySelection asks the picker for.
     */
    public static int int_collage_num = 0;
    public static int int_screen_num = 0;
    /**
     * Written by getGalleryIMGSize; they stay 0 until it first runs.
     */
    public static int imageWidth = 0;
    public static int imageHeight = 0;
    public static boolean isInternetPresent = false;

    /** The last saved image; null until the first save. */
    public static String share_image_path = null;
    public static Uri image_shareUri = null;

    /**
     * The dual tab holds Forest and Lake, with category ids 1 and 3; get_FrameResourceList maps
     * both ids to the dual frames.
     */
    public static void get_CatlistResource(Context context) {
        cat_list_resource.clear();
        cat_list_resource.add(category("Forest", "1", "1", R.drawable.cat_forest));
        cat_list_resource.add(category("Lake", "3", "2", R.drawable.cat_lake));
    }

    /**
     * The single tab holds Mountain (id 4) and Garden (id 5). The id later sets the frame type: S
     * for 4 and SL for 5.
     */
    public static void get_CatSinglelistResource(Context context) {
        cat_single_list_resource.clear();
        cat_single_list_resource.add(category("Mountain", "4", "1", R.drawable.cat_mountain));
        cat_single_list_resource.add(category("Garden", "5", "2", R.drawable.cat_garden));
    }

    /** Category id "2" is the collage entry. */
    public static void get_TrendingList(Context context) {
        // These entries reuse the ids from the other tabs, so Forest and Garden here lead to the
        // same frames as they do there.
        cat_trending_resource.clear();
        cat_trending_resource.add(category("Forest", "1", "1", R.drawable.cat_forest));
        cat_trending_resource.add(category("Collage", "2", "1", R.drawable.cat_collage));
        cat_trending_resource.add(category("Garden", "5", "2", R.drawable.cat_garden));
    }

    /** Forty templates: each block of ten shows the template for 3, 4, 5 and 6 photos. */
    public static void get_CollageList(Context context) {
        // Chosen by i / 10: items 0 to 9 use collage_3, 10 to 19 collage_4, 20 to 29 collage_5 and
        // 30 to 39 collage_6. For example, i = 25 is named "Collage 26" and gets collage_5.
        int[] templates = {R.drawable.collage_3, R.drawable.collage_4, R.drawable.collage_5, R.drawable.collage_6};
        collage_list.clear();
        // The loop bound must stay at four blocks of ten, or templates[i / 10] indexes past the
        // end of the array.
        for (int i = 0; i < 40; i++) {
            CollageItems item = new CollageItems();
            item.setStr_AppName("Collage " + (i + 1));
            item.setStr_AppICon(templates[i / 10]);
            collage_list.add(item);
        }
    }

    public static void get_MoreApps(Context context) {
        more_apps_list.clear();
        MoreAppsItems item = new MoreAppsItems();
        item.setStr_AppName("Nature Dual Photo");
        // The link is this app's own package name.
        item.setStr_AppLink(context.getPackageName());
        item.setStr_AppICon(R.drawable.ic_more_app);
        more_apps_list.add(item);
    }

    /** The frames of the category in str_catID. */
    public static void get_FrameResourceList(Context context) {
        cat_frame_resource_list.clear();
        // Ids 1 and 3 get the two dual frames, and ids 4 and 5 get the two single frames. Any
        // other id, including the collage id 2, leaves the list empty.
        if (str_catID.equals("1") || str_catID.equals("3")) {
            cat_frame_resource_list.add(frame(R.drawable.frame_dual_1, R.drawable.thumb_dual_1, "D"));
            cat_frame_resource_list.add(frame(R.drawable.frame_dual_2, R.drawable.thumb_dual_2, "D"));
        } else if (str_catID.equals("4") || str_catID.equals("5")) {
            // Both single categories share the same two drawables and differ only in this type
            // string.
            String type = str_catID.equals("4") ? "S" : "SL";
            cat_frame_resource_list.add(frame(R.drawable.frame_single_1, R.drawable.thumb_single_1, type));
            cat_frame_resource_list.add(frame(R.drawable.frame_single_2, R.drawable.thumb_single_2, type));
        }
    }

    private static CategoryResourceItems category(String name, String id, String displayID, int image) {
        CategoryResourceItems item = new CategoryResourceItems();
        item.setStr_CatName(name);
        item.setStr_CatID(id);
        item.setStr_CatDisplayID(displayID);
        item.setStr_CatImagePath(image);
        // Every category reports a frame count of "2", matching the two frames each mapped id
        // receives.
        item.setStr_CatFrameCount("2");
        return item;
    }

    private static FrameResourceItems frame(int image, int sample, String type) {
        FrameResourceItems item = new FrameResourceItems();
        item.setStr_frame_imgLink(image);
        item.setStr_frame_sampleLink(sample);
        item.setStr_frame_cat_type(type);
        return item;
    }

    /** The stored acceptance of the terms, or null before any. */
    public static String getTermID(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TERMS, null);
    }

    public static void setTermsId(Context context, String terms) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_TERMS, terms);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a getTermID call right after this already sees the new value.
        editor.apply();
    }

    /** Sets imageWidth and imageHeight from the file's bounds, without decoding the whole image. */
    public static void getGalleryIMGSize(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // If the file cannot be decoded, BitmapFactory sets outWidth and outHeight to -1, and
        // those values are stored.
        BitmapFactory.decodeFile(uri.getPath(), options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;
    }

    /** Scales keeping the aspect ratio so that the longer side is maxSize. */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Example: a 4000x3000 image with maxSize 1000 takes this branch; height becomes
        // round(3000*1000/4000) = 750 and width becomes 1000.
        if (width > height) {
            // The float cast keeps the fraction until Math.round, so the result is rounded rather
            // than cut short by integer division.
            height = Math.round((float) height * maxSize / width);
            width = maxSize;
        } else {
            // Square and portrait images land here. A 300x600 image with maxSize 1200 becomes
            // 600x1200, so images smaller than maxSize are enlarged too.
            width = Math.round((float) width * maxSize / height);
            height = maxSize;
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
