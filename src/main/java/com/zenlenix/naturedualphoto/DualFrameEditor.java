/*
 * Runs a two-photo frame editor: the user fills two touch slots with photos from a picker, lays a
 * frame image over them, toggles up to twenty stickers and one rendered text image, then saves or
 * shares a screenshot of the whole layout. onCreate binds the views, starts several ad networks
 * and shows the frame whose drawable id is held in Shared. Menu taps in onClick lead to the photo
 * source dialog, the sticker strip, the text dialog, and two AsyncTasks that capture and write the
 * image. Fields carry state between steps: int_image_type tells onActivityResult which slot a
 * photo belongs to, s_typeface and int_color carry text styling into get_bitmap, and saveBitmap
 * leaves the saved file's path and Uri in Shared before the share screen starts. Interstitials are
 * offered after photo picks, confirmed text, successful saves and on leaving, trying AdMob first
 * where it is used, then InMobi, then Chartboost.
 */
package com.zenlenix.naturedualphoto;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.zenlenix.naturedualphoto.ImageView.MultiTouchListener;
import com.zenlenix.naturedualphoto.Utility.ConnectionDetector;
import com.zenlenix.naturedualphoto.Utility.Shared;
import com.zenlenix.naturedualphoto.Utility.TouchImageView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.misc.Utilities;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;
import com.werb.permissionschecker.PermissionChecker;
import com.werb.pickphotoview.PickPhotoView;
import com.werb.pickphotoview.util.PickConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Registered as the click listener of the six menu layouts, so every menu tap arrives in onClick
 * and is told apart there by comparing view references.
 */
public class DualFrameEditor extends AppCompatActivity implements View.OnClickListener{

    private Toolbar toolbar;
    /**
     * Root view captured by screenShot for both save and share; whatever is drawn inside it at
     * capture time ends up in the JPEG.
     */
    private View main_layout;
    /**
     * Text dialog built by AddText and reassigned on each call; the done button and the Back key
     * close it through this field. ImageSection uses its own local dialog instead.
     */
    private Dialog dialog;
    /**
     * First photo slot. Both slots start disabled and unclickable, and bindItem switches a slot on
     * only once a photo has been loaded into it, so an empty slot ignores touches.
     */
    private TouchImageView img_gallery_one;
    private TouchImageView img_gallery_two;
    /**
     * Twenty sticker views; view N shows drawable eN as its background when images_visibility
     * shows it, and each view carries its own MultiTouchListener.
     */
    private ImageView img_con_1,img_con_2,img_con_3,img_con_4,img_con_5,img_con_6,img_con_7,img_con_8,img_con_9,img_con_10,
            img_con_11,img_con_12, img_con_13,img_con_14,img_con_15, img_con_16,img_con_17,img_con_18,img_con_19,img_con_20;
    /**
     * Flags paired with img_con_1..20: 0 means the next tap on that sticker button shows the
     * sticker, 1 means the next tap hides it. They start at 0, so the first tap on any sticker
     * button always shows it.
     */
    private int int_image1 = 0,int_image2 = 0,int_image3 = 0,int_image4 = 0,int_image5 = 0,int_image6 = 0,int_image7 = 0,
            int_image8 = 0,int_image9 = 0,int_image10 = 0,int_image11 = 0,int_image12 = 0,int_image13 = 0,int_image14 = 0,
            int_image15 = 0,int_image16 = 0,int_image17 = 0,int_image18 = 0,int_image19 = 0,int_image20 = 0;
    private LinearLayout ll_image_view,ll_stickers;
    private LinearLayout ll_menu_one,ll_menu_two,ll_menu_three,ll_menu_four,ll_menu_five,ll_menu_six;
    private TextView txt_one,txt_two,txt_three,txt_four,txt_five,txt_six;
    private ImageView img_control_text,img_frame;
    private EditText ed_text;
    /**
     * Last confirmed text; AddText puts it back into the field so reopening the dialog edits the
     * earlier text. Null until the first confirm.
     */
    private String str_text;
    /**
     * font and typeface both hold Questrial: font styles the six menu labels, typeface the two
     * labels of the photo source dialog.
     */
    private Typeface font;
    /**
     * Path of the most recently picked photo, the first entry of the picker's result list; it is
     * kept even when no slot takes the photo.
     */
    private String str_image_path;
    /**
     * Drawable wrapping get_bitmap's output, shown by img_control_text.
     */
    private Drawable selected_d;
    private Typeface typeface;
    /**
     * Static, so it is shared by every instance of this activity for the life of the process.
     * ImageSection sets 1 or 2 before starting the picker and onActivityResult reads it to choose
     * the slot; 0 means no slot has been chosen yet, and a result is then dropped.
     */
    private static int int_image_type = 0;
	/**
	 * Folder created under the public Pictures directory for saved images; also used as the log
	 * tag when creating it fails.
	 */
	private static final String IMAGE_DIRECTORY_NAME = "NatureDPF";
    private ConnectionDetector cd; //Internet Connection Detector
    /**
     * AdMob interstitial; after each close it is requested again unless the close follows a back
     * press, see int_back_press.
     */
    private InterstitialAd interstitial;
    private ProgressBar pb_image;
    /**
     * Set to 1 by onBackPressed. The AdMob close callback reads it: 1 finishes the activity, any
     * other value requests a fresh ad. Only onCreate puts it back to 0.
     */
    private int int_back_press = 0;
    /**
     * Text colour, white until the colour picker's OK changes it; it drives both the preview field
     * and the rendered text bitmap.
     */
    private int int_color = Color.WHITE;
    /**
     * Font chosen in the text dialog; null means no style button has been pressed, and get_bitmap
     * then falls back to the default family.
     */
    private Typeface s_typeface = null;
    /**
     * Screen width in pixels, read in onCreate; get_bitmap uses it both as the wrap width of the
     * text layout and as the width of the text bitmap.
     */
    private int width = 0;
    /**
     * Camera and external-storage write permissions, checked at start; saveBitmap writes to public
     * storage and the picker can open the camera.
     */
    private String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private PermissionChecker permissionChecker;
    /**
     * Non-cancelable progress dialog, created once and shown by both saves and shares while the
     * capture is written.
     */
    private ProgressDialog prgDialog;
    private InMobiBanner mBanner;
    private AdView adView;

    /* *********************  Video Ads ******************** */
    private String incentivizedPlacementId;
    private VunglePub vunglePub;
    /**
     * InMobi interstitial; reloaded after each dismissal and tried first by StartAdVideo, and
     * second by load_ads after AdMob.
     */
    private InMobiInterstitial mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, since every view field is
        // bound from it.
        setContentView(R.layout.activity_dual_editor);


        // All setup runs inside one try: an exception stops setup at that point, leaving later
        // fields unset, and is only logged and reported to Firebase Crash.
        try {

            permissionChecker = new PermissionChecker(this);


            //check if all permissions are passed
            if (permissionChecker.isLackPermissions(PERMISSIONS)) {
                // Asks only when at least one of the two permissions is missing; the answer comes
                // later in onRequestPermissionsResult, and the setup below goes on without waiting
                // for it.
                permissionChecker.requestPermissions();
            }

            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Title is the category name held in Shared.
            setTitle(Shared.str_cat_name);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Read once here; get_bitmap relies on it later for the size of every text bitmap.
            width = displayMetrics.widthPixels;
            int_back_press = 0;

            //using this font, you can change whenever you need :)
            font = Typeface.createFromAsset(getAssets(),"fonts/Questrial.ttf");

            //InMobi SDK
            InMobiSdk.init(this, this.getResources().getString(R.string.ad_mobi_sdk_id));
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);

            mBanner = (InMobiBanner) findViewById(R.id.banner);
            // Both banners load right away, independently of the interstitials.
            mBanner.load();

            //Admob Ad Banner
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequestBnr = new AdRequest.Builder().build();
            adView.loadAd(adRequestBnr);

            // The ad unit id has to be set before the first request below; the listener is
            // attached afterwards and only matters once an ad is closed.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(this.getResources().getString(R.string.ad_full_dual));
            requestNewInterstitial();

            // Closing the AdMob interstitial either exits, when the close follows a back press, or
            // preloads the next ad so later load_ads and onBackPressed calls can find one ready.
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    if(int_back_press != 1) {
                        requestNewInterstitial();
                    }else{
                        finish();
                    }
                }
            });

            //InitialiseVideo Ads
            VideoAds();

            //get the main layout
            main_layout = findViewById(R.id.frame_layout);

            // Used only by DownloadFrame to record connectivity.
            cd = new ConnectionDetector(getApplicationContext());

            //layout which images will be added
            ll_image_view = (LinearLayout) findViewById(R.id.image_layout);


            typeface = Typeface.createFromAsset(getAssets(), "fonts/Questrial.ttf");

            img_gallery_one = (TouchImageView) findViewById(R.id.gallery_image_one);
            // Slots are locked here; bindItem unlocks each one after a photo is set.
            img_gallery_one.setClickable(false);
            img_gallery_one.setEnabled(false);
            img_gallery_two = (TouchImageView) findViewById(R.id.gallery_image_two);
            img_gallery_two.setClickable(false);
            img_gallery_two.setEnabled(false);
            img_frame = (ImageView) findViewById(R.id.frame_view);
            pb_image = (ProgressBar) findViewById(R.id.pb_image);

            //layout for all the sticker list
            ll_stickers = (LinearLayout) findViewById(R.id.rl_stickers);

            //main menus for editor
            ll_menu_one = (LinearLayout) findViewById(R.id.ll_menu_one);
            ll_menu_two = (LinearLayout) findViewById(R.id.ll_menu_two);
            ll_menu_three = (LinearLayout) findViewById(R.id.ll_menu_three);
            ll_menu_four = (LinearLayout) findViewById(R.id.ll_menu_four);
            ll_menu_five = (LinearLayout) findViewById(R.id.ll_menu_five);
            ll_menu_six = (LinearLayout) findViewById(R.id.ll_menu_six);

            // All six menu taps go to onClick in this class.
            ll_menu_one.setOnClickListener(this);
            ll_menu_two.setOnClickListener(this);
            ll_menu_three.setOnClickListener(this);
            ll_menu_four.setOnClickListener(this);
            ll_menu_five.setOnClickListener(this);
            ll_menu_six.setOnClickListener(this);

            txt_one = (TextView) findViewById(R.id.txt_one);
            txt_two = (TextView) findViewById(R.id.txt_two);
            txt_three = (TextView) findViewById(R.id.txt_three);
            txt_four = (TextView) findViewById(R.id.txt_four);
            txt_five = (TextView) findViewById(R.id.txt_five);
            txt_six = (TextView) findViewById(R.id.txt_six);

            txt_one.setTypeface(font);
            txt_two.setTypeface(font);
            txt_three.setTypeface(font);
            txt_four.setTypeface(font);
            txt_five.setTypeface(font);
            txt_six.setTypeface(font);

            //declare all the emoticons of your editor
            emoticons_menu();

            //Sticker Button Layout
            SetStickerButton();
            // The sticker strip stays hidden until menu two opens it; its buttons are added later
            // by the runnable SetStickerButton posts.
            ll_stickers.setVisibility(View.GONE);

            // Reused by every save and share task; it cannot be cancelled by the user, so only
            // onPostExecute closes it.
            prgDialog = new ProgressDialog(this);
            // Set Progress Dialog Text
            prgDialog.setMessage("Please wait...");
            // Set Cancelable as False
            prgDialog.setCancelable(false); 
            // Runs last, after the image layout and progress bar it touches have been bound.
            DownloadFrame();

        } catch (Exception ex) {
            FirebaseCrash.logcat(Log.ERROR, "DualFrameEditor", "Exception caught");
            FirebaseCrash.report(ex);
        }
    }

    /**
     * Fills the sticker strip with twenty buttons. The Handler is created here during onCreate on
     * the UI thread, so although a new thread is started, its only work is to post the inflation
     * back to the UI thread; the views are never touched off it. The rows appear after onCreate
     * returns, once the main looper runs the posted runnable.
     */
    private void SetStickerButton(){
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                try {
                    handler.post(new Runnable() {
                        public void run() {
                        // Buttons are numbered 1 through 20 to match drawables e1..e20 and the
                        // sticker views img_con_1..20, and they are appended to the strip in that
                        // order.
                        for (int i = 1; i < 21; i++) {
                            final LinearLayout image_row = (LinearLayout) getLayoutInflater().inflate(R.layout.image_view, null);
                            ImageView gallery_image = (ImageView) image_row.findViewById(R.id.image_gallery);

                            // Looks the drawable up by name; getIdentifier returns 0 when no
                            // drawable named eN exists.
                            int resId = getResources().getIdentifier("e" + i, "drawable", getPackageName());
                            gallery_image.setImageResource(resId);
                            // The row's view id is its sticker number, and the click handler reads
                            // it back: tapping row 7 logs "emoticon 7 pressed" and calls
                            // images_visibility(7), which toggles img_con_7.
                            image_row.setId(i);
                            image_row.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View arg0) {
                                    TrackEvent("emoticon " + image_row.getId() + " pressed");
                                    images_visibility(image_row.getId());
                                }
                            });
                            ll_stickers.addView(image_row);
                        }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
    }

    //you can add n number of image as your choice for your editor, all you have to do is what we do :-)
    private void emoticons_menu(){
        /*************************** Emoticon Setup **************************/

        img_con_1 = (ImageView) findViewById(R.id.img_control_1);
        // Each sticker view and the text image get their own MultiTouchListener instance, so no
        // listener object is shared between views.
        img_con_1.setOnTouchListener(new MultiTouchListener());

        img_con_2 = (ImageView) findViewById(R.id.img_control_2);
        img_con_2.setOnTouchListener(new MultiTouchListener());

        img_con_3 = (ImageView) findViewById(R.id.img_control_3);
        img_con_3.setOnTouchListener(new MultiTouchListener());

        img_con_4 = (ImageView) findViewById(R.id.img_control_4);
        img_con_4.setOnTouchListener(new MultiTouchListener());

        img_con_5 = (ImageView) findViewById(R.id.img_control_5);
        img_con_5.setOnTouchListener(new MultiTouchListener());

        img_con_6 = (ImageView) findViewById(R.id.img_control_6);
        img_con_6.setOnTouchListener(new MultiTouchListener());

        img_con_7 = (ImageView) findViewById(R.id.img_control_7);
        img_con_7.setOnTouchListener(new MultiTouchListener());

        img_con_8 = (ImageView) findViewById(R.id.img_control_8);
        img_con_8.setOnTouchListener(new MultiTouchListener());

        img_con_9 = (ImageView) findViewById(R.id.img_control_9);
        img_con_9.setOnTouchListener(new MultiTouchListener());

        img_con_10 = (ImageView) findViewById(R.id.img_control_10);
        img_con_10.setOnTouchListener(new MultiTouchListener());

        img_con_11 = (ImageView) findViewById(R.id.img_control_11);
        img_con_11.setOnTouchListener(new MultiTouchListener());

        img_con_12 = (ImageView) findViewById(R.id.img_control_12);
        img_con_12.setOnTouchListener(new MultiTouchListener());

        img_con_13 = (ImageView) findViewById(R.id.img_control_13);
        img_con_13.setOnTouchListener(new MultiTouchListener());

        img_con_14 = (ImageView) findViewById(R.id.img_control_14);
        img_con_14.setOnTouchListener(new MultiTouchListener());

        img_con_15 = (ImageView) findViewById(R.id.img_control_15);
        img_con_15.setOnTouchListener(new MultiTouchListener());

        img_con_16 = (ImageView) findViewById(R.id.img_control_16);
        img_con_16.setOnTouchListener(new MultiTouchListener());

        img_con_17 = (ImageView) findViewById(R.id.img_control_17);
        img_con_17.setOnTouchListener(new MultiTouchListener());

        img_con_18 = (ImageView) findViewById(R.id.img_control_18);
        img_con_18.setOnTouchListener(new MultiTouchListener());

        img_con_19 = (ImageView) findViewById(R.id.img_control_19);
        img_con_19.setOnTouchListener(new MultiTouchListener());

        img_con_20 = (ImageView) findViewById(R.id.img_control_20);
        img_con_20.setOnTouchListener(new MultiTouchListener());

        // AddText's done button places the rendered text bitmap in this view.
        img_control_text = (ImageView) findViewById(R.id.txt_image);
        img_control_text.setOnTouchListener(new MultiTouchListener());
    }

    //shows and hides the sticker images or emoticons on touch events
    private void images_visibility(int i_side){
        // i_side is a sticker number from the strip; values outside 1..20 match no branch and
        // change nothing. Each branch flips its flag: from 0 it sets the sticker's background to
        // its eN drawable and shows the view, from 1 it hides the view and leaves the background
        // in place. Example: the first tap on sticker 1 sets int_image1 to 1 and shows e1; the
        // second sets it back to 0 and hides the view.
        if(i_side == 1){
            if(int_image1 == 0){
                int_image1 = 1;
                img_con_1.setBackgroundResource(R.drawable.e1);
                img_con_1.setVisibility(View.VISIBLE);
            }else{
                int_image1 = 0;
                img_con_1.setVisibility(View.GONE);
            }

        }else if(i_side == 2){
            if(int_image2 == 0){
                int_image2 = 1;
                img_con_2.setBackgroundResource(R.drawable.e2);
                img_con_2.setVisibility(View.VISIBLE);
            }else{
                int_image2 = 0;
                img_con_2.setVisibility(View.GONE);
            }

        }else if(i_side == 3){
            if(int_image3 == 0){
                int_image3 = 1;
                img_con_3.setBackgroundResource(R.drawable.e3);
                img_con_3.setVisibility(View.VISIBLE);
            }else{
                int_image3 = 0;
                img_con_3.setVisibility(View.GONE);
            }

        }else if(i_side == 4){
            if(int_image4 == 0){
                int_image4 = 1;
                img_con_4.setBackgroundResource(R.drawable.e4);
                img_con_4.setVisibility(View.VISIBLE);
            }else{
                int_image4 = 0;
                img_con_4.setVisibility(View.GONE);
            }

        }else if(i_side == 5){
            if(int_image5 == 0){
                int_image5 = 1;
                img_con_5.setBackgroundResource(R.drawable.e5);
                img_con_5.setVisibility(View.VISIBLE);
            }else{
                int_image5 = 0;
                img_con_5.setVisibility(View.GONE);
            }

        }else if(i_side == 6){
            if(int_image6 == 0){
                int_image6 = 1;
                img_con_6.setBackgroundResource(R.drawable.e6);
                img_con_6.setVisibility(View.VISIBLE);
            }else{
                int_image6 = 0;
                img_con_6.setVisibility(View.GONE);
            }

        }else if(i_side == 7){
            if(int_image7 == 0){
                int_image7 = 1;
                img_con_7.setBackgroundResource(R.drawable.e7);
                img_con_7.setVisibility(View.VISIBLE);
            }else{
                int_image7 = 0;
                img_con_7.setVisibility(View.GONE);
            }
        }else if(i_side == 8){
            if(int_image8 == 0){
                int_image8 = 1;
                img_con_8.setBackgroundResource(R.drawable.e8);
                img_con_8.setVisibility(View.VISIBLE);
            }else{
                int_image8 = 0;
                img_con_8.setVisibility(View.GONE);
            }

        }else if(i_side == 9){
            if(int_image9 == 0){
                int_image9 = 1;
                img_con_9.setBackgroundResource(R.drawable.e9);
                img_con_9.setVisibility(View.VISIBLE);
            }else{
                int_image9 = 0;
                img_con_9.setVisibility(View.GONE);
            }

        }else if(i_side == 10){
            if(int_image10 == 0){
                int_image10 = 1;
                img_con_10.setBackgroundResource(R.drawable.e10);
                img_con_10.setVisibility(View.VISIBLE);
            }else{
                int_image10 = 0;
                img_con_10.setVisibility(View.GONE);
            }

        }else if(i_side == 11){
            if(int_image11 == 0){
                int_image11 = 1;
                img_con_11.setBackgroundResource(R.drawable.e11);
                img_con_11.setVisibility(View.VISIBLE);
            }else{
                int_image11 = 0;
                img_con_11.setVisibility(View.GONE);
            }

        }else if(i_side == 12){
            if(int_image12 == 0){
                int_image12 = 1;
                img_con_12.setBackgroundResource(R.drawable.e12);
                img_con_12.setVisibility(View.VISIBLE);
            }else{
                int_image12 = 0;
                img_con_12.setVisibility(View.GONE);
            }

        }else if(i_side == 13){
            if(int_image13 == 0){
                int_image13 = 1;
                img_con_13.setBackgroundResource(R.drawable.e13);
                img_con_13.setVisibility(View.VISIBLE);
            }else{
                int_image13 = 0;
                img_con_13.setVisibility(View.GONE);
            }

        }else if(i_side == 14){
            if(int_image14 == 0){
                int_image14 = 1;
                img_con_14.setBackgroundResource(R.drawable.e14);
                img_con_14.setVisibility(View.VISIBLE);
            }else{
                int_image14 = 0;
                img_con_14.setVisibility(View.GONE);
            }

        }else if(i_side == 15){
            if(int_image15 == 0){
                int_image15 = 1;
                img_con_15.setBackgroundResource(R.drawable.e15);
                img_con_15.setVisibility(View.VISIBLE);
            }else{
                int_image15 = 0;
                img_con_15.setVisibility(View.GONE);
            }

        }else if(i_side == 16){
            if(int_image16 == 0){
                int_image16 = 1;
                img_con_16.setBackgroundResource(R.drawable.e16);
                img_con_16.setVisibility(View.VISIBLE);
            }else{
                int_image16 = 0;
                img_con_16.setVisibility(View.GONE);
            }

        }else if(i_side == 17){
            if(int_image17 == 0){
                int_image17 = 1;
                img_con_17.setBackgroundResource(R.drawable.e17);
                img_con_17.setVisibility(View.VISIBLE);
            }else{
                int_image17 = 0;
                img_con_17.setVisibility(View.GONE);
            }

        }else if(i_side == 18){
            if(int_image18 == 0){
                int_image18 = 1;
                img_con_18.setBackgroundResource(R.drawable.e18);
                img_con_18.setVisibility(View.VISIBLE);
            }else{
                int_image18 = 0;
                img_con_18.setVisibility(View.GONE);
            }

        }else if(i_side == 19){
            if(int_image19 == 0){
                int_image19 = 1;
                img_con_19.setBackgroundResource(R.drawable.e19);
                img_con_19.setVisibility(View.VISIBLE);
            }else{
                int_image19 = 0;
                img_con_19.setVisibility(View.GONE);
            }

        }else if(i_side == 20){
            if(int_image20 == 0){
                int_image20 = 1;
                img_con_20.setBackgroundResource(R.drawable.e20);
                img_con_20.setVisibility(View.VISIBLE);
            }else{
                int_image20 = 0;
                img_con_20.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Starts the video and interstitial networks: Unity and Vungle are initialised with their app
     * ids, Chartboost is started before its onCreate is forwarded, and its rewarded video and
     * default interstitial are cached at once so StartAdVideo and load_ads may later find one
     * ready. The InMobi interstitial is set up last.
     */
    private void VideoAds(){

        /************************ Video Ads Section ************************/

        UnityAdsListener unityAdsListener = new UnityAdsListener();
        // The Unity listener only records which rewarded placement has become ready.
        UnityAds.initialize(this, getResources().getString(R.string.ad_unity_id), unityAdsListener);

        //Vungle Init
        vunglePub = VunglePub.getInstance();
        vunglePub.init(this, getResources().getString(R.string.ad_vungle_id));
        // Registered here and cleared again in onDestroy.
        vunglePub.setEventListeners(vungleListener);

        //Chartboost INit
        Chartboost.startWithAppId(this,getResources().getString(R.string.chartboost_appId),getResources().getString(R.string.chartboost_appSignature));
        Chartboost.onCreate(this);
        Chartboost.cacheRewardedVideo(CBLocation.LOCATION_MAIN_MENU);
        Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
        // The delegate caches a new default interstitial each time one is closed.
        Chartboost.setDelegate(ChartboostAdsListener);

        /************************ Video Ads Section ************************/
        setupInMobiInterstitial();
    }

    /**
     * Builds the InMobi interstitial with a fixed placement id and loads it at once. Of its
     * callbacks, only the dismissal callback has a body; it loads again, so a fresh ad is fetched
     * after each showing.
     */
    private void setupInMobiInterstitial(){
        mInterstitialAd = new InMobiInterstitial(this, 1520246874398L, new InMobiInterstitial.InterstitialAdListener2() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {

            }

            @Override
            public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                mInterstitialAd.load();
            }

            @Override
            public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

            }

            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdReceived(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

            }
        });
        // First load; until it completes, isReady stays false and both load_ads and StartAdVideo
        // move on to Chartboost.
        mInterstitialAd.load();
    }
    /*************************** Video Ads Ended ***************************/

    //button and control action calls
    @Override
    public void onClick(View v) {

        // Views are matched by reference against the menu fields; a view that matches none of the
        // six is ignored. Menu two shows the sticker strip and menu four hides it again.
        if(v == ll_menu_one){
            TrackEvent(Shared.str_cat_name, "Frame No: "+Shared.str_frame_number, "Camera Button 1 Pressed");
            // Logged with the same option label that the dialog's first choice logs again.
            ImageSection(DualFrameEditor.this);
        }else if(v == ll_menu_two){
            ll_stickers.setVisibility(View.VISIBLE);
        }else if(v == ll_menu_three){
            AddText();
        }else if(v == ll_menu_four){
            ll_stickers.setVisibility(View.GONE);
        }else if(v == ll_menu_five){
            TrackEvent(Shared.str_cat_name, "Frame No: "+Shared.str_frame_number, "Save Button Pressed");
            // A new task on each tap, since an AsyncTask instance can be executed only once.
            saves sv = new saves();
            sv.execute();
        }else if(v == ll_menu_six){
            TrackEvent(Shared.str_cat_name, "Frame No: "+Shared.str_frame_number, "Share Button Pressed");
            // Same capture and write as saving, followed by the share screen instead of an ad.
            shares sh = new shares();
            sh.execute();
        }
    }

    /**
     * Chartboost receives every lifecycle callback from onStart through onDestroy; Vungle receives
     * only pause here and listener removal in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        Chartboost.onPause(this);
        vunglePub.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    /**
     * Removes the Vungle listeners registered in VideoAds so the SDK no longer calls into this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
        vunglePub.clearEventListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(this);
    }

    /**
     * Called after a successful save: tries the InMobi interstitial first and Chartboost's cached
     * default interstitial second; if neither is ready, nothing is shown and nothing new is
     * requested.
     */
    private void StartAdVideo(){
        /************************ Video Play ************************/
        if (mInterstitialAd.isReady()) {
            mInterstitialAd.show();
        } else if (Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT)) {
            Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
        }
    }

    /**
     * Called after each photo pick and each confirmed text. AdMob is preferred, and only when it
     * has no loaded ad are InMobi and then Chartboost tried, in the same order as StartAdVideo.
     */
    private void load_ads(){
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            /************************ Video Play ************************/
            if (mInterstitialAd.isReady()) {
                mInterstitialAd.show();
            } else if (Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT)) {
                Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
            }
        }
    }

    /**
     * Plain request without targeting; its outcome is reported to the listener set in onCreate.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest);
    }

    /**
     * Only request code 0 is examined: when any entry in grantResults was refused, the checker's
     * dialog is shown. Results with any other code cause no action.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (!permissionChecker.hasAllPermissionsGranted(grantResults)) {
                    permissionChecker.showDialog();
                }
                break;
        }
    }

    //unity ad video calls and definitions
    private class UnityAdsListener implements IUnityAdsListener{
        @Override
        public void onUnityAdsReady(final String zoneId) {
            // Runs on the UI thread and keeps the zone id only when it is one of the three
            // rewarded names; any other ready zone leaves incentivizedPlacementId as it was.
            Utilities.runOnUiThread(new Runnable() {
                public void run() {

                    switch (zoneId) {
                        case "rewardedVideo":
                        case "rewardedVideoZone":
                        case "incentivizedZone":
                            incentivizedPlacementId = zoneId;
                            break;

                    }
                }
            });
        }

        @Override
        public void onUnityAdsStart(String zoneId) {

        }

        @Override
        public void onUnityAdsFinish(String zoneId, final UnityAds.FinishState result) {
            Utilities.runOnUiThread(new Runnable() {
                public void run() {

                    if (result == UnityAds.FinishState.COMPLETED) {
                    }
                }
            });
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

        }
    }

    //Show the frame image from its resource id
    private void DownloadFrame(){
        // Stores connectivity in Shared; this method does not read it back.
        Shared.isInternetPresent = cd.isConnectingToInternet();

        // Shared.str_cat_frame_link must hold a drawable resource id written as a decimal integer,
        // since it goes to Integer.parseInt. Null or empty leaves the image layout and progress
        // bar as the layout declared them; a non-numeric value throws NumberFormatException, which
        // onCreate's catch reports.
        if (Shared.str_cat_frame_link != null && Shared.str_cat_frame_link.length() != 0) {

            //Make The Thumbnail Show
            img_frame.setImageResource(Integer.parseInt(Shared.str_cat_frame_link));

            // Once the frame is set, the photo area is shown and the progress bar removed.
            ll_image_view.setVisibility(View.VISIBLE);
            pb_image.setVisibility(View.GONE);
        }
    }


    //Camera or Gallery Section
    private void ImageSection(Context ctx){

        // Local dialog, separate from the text dialog field; each choice starts the picker and
        // then dismisses it.
        final Dialog dialog = new Dialog(ctx);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.camer_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout img_cam_one = (LinearLayout) dialog.findViewById(R.id.ll_one);
        LinearLayout img_cam_two = (LinearLayout) dialog.findViewById(R.id.ll_two);

        TextView txt_one = (TextView) dialog.findViewById(R.id.txt_one);
        txt_one.setTypeface(typeface);

        TextView txt_two = (TextView) dialog.findViewById(R.id.txt_two);
        txt_two.setTypeface(typeface);

        img_cam_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // Stored before the picker starts, because onActivityResult can learn the target
                // slot only from this field.
                int_image_type = 1;
                TrackEvent(Shared.str_cat_name, "Frame No: "+Shared.str_frame_number, "Camera Button 1 Pressed");
                // Picker limited to one photo, with the camera allowed, three columns and no GIFs;
                // its result is matched in onActivityResult against PICK_PHOTO_DATA.
                new PickPhotoView.Builder(DualFrameEditor.this)
                        .setPickPhotoSize(1)
                        .setShowCamera(true)
                        .setSpanCount(3)
                        .setLightStatusBar(true)
                        .setStatusBarColor(R.color.picker_color)
                        .setToolbarColor(R.color.picker_color)
                        .setSelectIconColor(R.color.white)
                        .setClickSelectable(true)
                        .setShowGif(false)
                        .start();

                dialog.dismiss();
            }

        });

        img_cam_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // Slot 2; the picker is configured exactly as for slot 1.
                int_image_type = 2;
                TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Camera Button 2 Pressed");
                new PickPhotoView.Builder(DualFrameEditor.this)
                        .setPickPhotoSize(1)
                        .setShowCamera(true)
                        .setSpanCount(3)
                        .setLightStatusBar(true)
                        .setStatusBarColor(R.color.picker_color)
                        .setToolbarColor(R.color.picker_color)
                        .setSelectIconColor(R.color.white)
                        .setClickSelectable(true)
                        .setShowGif(false)
                        .start();

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //Onresult section for the Gallery Activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, a missing intent or another request code leaves both slots untouched.
        if (resultCode == RESULT_CANCELED || data == null || requestCode != PickConfig.INSTANCE.getPICK_PHOTO_DATA()) {
            return;
        }
        // The list must hold at least one path; since the picker allows a single photo, only the
        // first entry is used.
        ArrayList<String> selectPathList = (ArrayList<String>) data.getSerializableExtra(PickConfig.INSTANCE.getINTENT_IMG_LIST_SELECT());
        str_image_path = selectPathList.get(0);

        // Routes by the slot chosen in ImageSection: 1 fills the first view, 2 the second, and 0
        // or any other value drops the picture while its path stays in str_image_path.
        if(int_image_type == 1){
            bindItem(str_image_path, img_gallery_one);
        }else if(int_image_type == 2){
            bindItem(str_image_path, img_gallery_two);
        }
    }

    //set the images on the particular layers and adjust all the layer
    void bindItem(String path, ImageView img) {

        //to set on the image view
        Glide.with(this)
                .load(Uri.parse("file://" + path))
                .into(img);

        // Glide loads asynchronously, so these lines run before the picture appears. MATRIX draws
        // the image through its matrix rather than fitting it to the view, and enabling the slot
        // lets it receive touches from now on.
        img.setScaleType(ImageView.ScaleType.MATRIX);
        img.setClickable(true);
        img.setEnabled(true);
        // Every photo that reaches a slot offers an interstitial.
        load_ads();
    }

    //to make the screen shot of the complete editor layer
    public Bitmap screenShot(View view) {
        // Captures at the view's current size, so the view must already be laid out; a zero width
        // or height makes createBitmap throw IllegalArgumentException. At 4 bytes per ARGB_8888
        // pixel, a 1080 by 1200 view needs 5,184,000 bytes. draw renders synchronously on the
        // calling thread, which is why both tasks call this in onPreExecute.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

	/**
	 * Runs on the AsyncTask worker thread. Writes the bitmap as a JPEG into Pictures/NatureDPF,
	 * publishes the file's path and Uri in Shared and asks the media scanner to index it; returns
	 * false when the file cannot be opened, compressed or written, leaving Shared as it was.
	 */
	public boolean saveBitmap(Bitmap bitmap) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);

        // A failed mkdirs is only logged; the FileOutputStream below then throws
        // FileNotFoundException and the method returns false.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create " + IMAGE_DIRECTORY_NAME + " directory");
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Names use the device's local time to the second in the pattern IMG_yyyyMMdd_HHmmss.jpg,
        // so two saves within the same second get the same name and the second overwrites the
        // first.
        String filepath = mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg";
        File imagePath = new File(filepath);

        // try-with-resources closes the stream on every path, including the early false returns.
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            // JPEG at quality 100 has no alpha channel, so the transparency of the ARGB_8888
            // screenshot is not kept. compress reports a failed write by returning false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }

        //Make The Image Scan to show in Gallery
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filepath);

        // Set only after a successful write, so a failed save leaves the previous share path and
        // Uri in place.
        Shared.share_image_path = f.getAbsolutePath();
        Shared.image_shareUri = Uri.fromFile(f);

        mediaScanIntent.setData(Shared.image_shareUri);
        // sendBroadcast returns without waiting for the scan to finish.
        this.sendBroadcast(mediaScanIntent);
        return true;
    }

    //Toast Message to show
    private void ShowMessageSnackBar(String str_message) {
		// Shows a short Toast through the application context; called from onPostExecute on the UI
		// thread.
		Toast.makeText(getApplicationContext(), str_message, Toast.LENGTH_SHORT).show();
	}

    //Add Text On the images
    private void AddText(){

        // Full-screen translucent dialog stored in the dialog field, which the done button and the
        // Back key later dismiss.
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_smi_trans)));
        dialog.setContentView(R.layout.text_layout);

        ed_text = (EditText) dialog.findViewById(R.id.et_field);
        // Restores the last confirmed text and colour. s_typeface keeps the earlier font for
        // get_bitmap, but the field starts in its layout font.
        ed_text.setText(str_text);
        ed_text.setTextColor(int_color);

        final LinearLayout ll_font = (LinearLayout) dialog.findViewById(R.id.ll_font);
        final LinearLayout ll_font_size = (LinearLayout) dialog.findViewById(R.id.ll_font_size);

        // Both option panels start hidden; btn_font and btn_size each show one panel and hide the
        // other, so at most one is visible.
        ll_font.setVisibility(View.GONE);
        ll_font_size.setVisibility(View.GONE);

        final Button btn_1 = (Button) dialog.findViewById(R.id.style_btn1);
        final Button btn_2 = (Button) dialog.findViewById(R.id.style_btn2);
        final Button btn_3 = (Button) dialog.findViewById(R.id.style_btn3);
        final Button btn_4 = (Button) dialog.findViewById(R.id.style_btn4);
        final Button btn_5 = (Button) dialog.findViewById(R.id.style_btn5);
        final Button btn_6 = (Button) dialog.findViewById(R.id.style_btn6);
        final Button btn_7 = (Button) dialog.findViewById(R.id.style_btn7);
        final Button btn_8 = (Button) dialog.findViewById(R.id.style_btn8);
        final Button btn_9 = (Button) dialog.findViewById(R.id.style_btn9);
        final Button btn_10 = (Button) dialog.findViewById(R.id.style_btn10);
        final Button btn_11 = (Button) dialog.findViewById(R.id.style_btn11);
        final Button btn_12 = (Button) dialog.findViewById(R.id.style_btn12);

        final Button btn_f1 = (Button) dialog.findViewById(R.id.size_btn1);
        final Button btn_f2 = (Button) dialog.findViewById(R.id.size_btn2);
        final Button btn_f3 = (Button) dialog.findViewById(R.id.size_btn3);
        final Button btn_f4 = (Button) dialog.findViewById(R.id.size_btn4);
        final Button btn_f5 = (Button) dialog.findViewById(R.id.size_btn5);
        final Button btn_f6 = (Button) dialog.findViewById(R.id.size_btn6);
        final Button btn_f7 = (Button) dialog.findViewById(R.id.size_btn7);
        final Button btn_f8 = (Button) dialog.findViewById(R.id.size_btn8);
        final Button btn_f9 = (Button) dialog.findViewById(R.id.size_btn9);
        final Button btn_f10 = (Button) dialog.findViewById(R.id.size_btn10);
        final Button btn_f11 = (Button) dialog.findViewById(R.id.size_btn11);
        final Button btn_f12 = (Button) dialog.findViewById(R.id.size_btn12);

        // All twelve fonts are loaded from assets each time the dialog opens; font1 also styles
        // every size button.
        final Typeface font1 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f1.ttf");
        final Typeface font2 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f2.ttf");
        final Typeface font3 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f3.otf");
        final Typeface font4 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f4.otf");
        final Typeface font5 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f5.ttf");
        final Typeface font6 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f6.otf");
        final Typeface font7 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f7.ttf");
        final Typeface font8 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f8.otf");
        final Typeface font9 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f9.ttf");
        final Typeface font10 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f10.otf");
        final Typeface font11 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f11.ttf");
        final Typeface font12 = Typeface.createFromAsset(DualFrameEditor.this.getAssets(), "fonts/f12.otf");

        btn_1.setTypeface(font1);
        btn_2.setTypeface(font2);
        btn_3.setTypeface(font3);
        btn_4.setTypeface(font4);
        btn_5.setTypeface(font5);
        btn_6.setTypeface(font6);
        btn_7.setTypeface(font7);
        btn_8.setTypeface(font8);
        btn_9.setTypeface(font9);
        btn_10.setTypeface(font10);
        btn_11.setTypeface(font11);
        btn_12.setTypeface(font12);

        btn_f1.setTypeface(font1);
        btn_f2.setTypeface(font1);
        btn_f3.setTypeface(font1);
        btn_f4.setTypeface(font1);
        btn_f5.setTypeface(font1);
        btn_f6.setTypeface(font1);
        btn_f7.setTypeface(font1);
        btn_f8.setTypeface(font1);
        btn_f9.setTypeface(font1);
        btn_f10.setTypeface(font1);
        btn_f11.setTypeface(font1);
        btn_f12.setTypeface(font1);

        // Each style button stores its font in s_typeface, which get_bitmap later draws with, and
        // previews it in the field.
        btn_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font1;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font2;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font3;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font4;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font5;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font6;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font7;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font8;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font9;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font10;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font11;
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                s_typeface = font12;
                ed_text.setTypeface(s_typeface);
            }
        });

        // Size buttons set 30 to 85 in steps of 5, in scaled pixels, and reapply the current font,
        // which stays null, the default, until a style is chosen. The size reaches only this
        // preview field; get_bitmap draws at its own fixed size.
        btn_f1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(30);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(35);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(40);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(45);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(50);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(55);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(60);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(65);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(70);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(75);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(80);
                ed_text.setTypeface(s_typeface);
            }
        });

        btn_f12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_text.setTextSize(85);
                ed_text.setTypeface(s_typeface);
            }
        });

        ImageView btn_done = (ImageView) dialog.findViewById(R.id.btn_done);
        ImageView btn_font = (ImageView) dialog.findViewById(R.id.btn_font);
        ImageView btn_size = (ImageView) dialog.findViewById(R.id.btn_size);
        ImageView btn_color = (ImageView) dialog.findViewById(R.id.btn_color);


        btn_done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Done closes the dialog first, then keeps the typed text, renders it into the
                // text image view and offers an interstitial.
                dialog.dismiss();
                str_text = ed_text.getText().toString();
                // get_bitmap reads s_typeface and int_color at this moment, so the latest font and
                // colour chosen in the dialog are the ones drawn.
                selected_d = new BitmapDrawable(get_bitmap(str_text));
                img_control_text.setImageDrawable(selected_d);
                load_ads();
            }
        });

        btn_font.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ll_font.setVisibility(View.VISIBLE);
                ll_font_size.setVisibility(View.GONE);
            }
        });

        btn_size.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ll_font.setVisibility(View.GONE);
                ll_font_size.setVisibility(View.VISIBLE);
            }
        });

        btn_color.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The colour chosen updates int_color and the field at once; the bitmap picks it
                // up only when Done is tapped.
                colorpicker(ed_text);
            }
        });

        // Back closes the dialog without applying the text, so the text image view keeps its
        // previous bitmap.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    dialog.dismiss();
                }
                // Only Back is consumed; other keys, such as delete, reach the text field.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.show();

    }

    //custom font bitMap for showing font on the image
    public Bitmap get_bitmap(String text) {

            // Renders text into a new transparent bitmap as wide as the screen. The paint uses
            // int_color and, when set, s_typeface, otherwise the default family, at a fixed size
            // of 100 pixels.
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(int_color);
            if (s_typeface != null) {
                textPaint.setTypeface(Typeface.create(s_typeface, Typeface.NORMAL));
            } else {
                textPaint.setTypeface(Typeface.create("", Typeface.NORMAL));
            }
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(100);
            // Wraps lines at the screen width and centres each one; multiplier 1.0 and extra 0
            // keep plain line spacing, and false leaves out the font's extra padding.
            StaticLayout sl = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0,
                    false);
            // Height is the layout height plus 100 px; a layout measuring 240 px gives a 340 px
            // tall bitmap.
            Bitmap b = Bitmap.createBitmap(width, sl.getHeight() + 100, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawBitmap(b, 0, 0, null);

            // Text is shifted 6 px right and 40 px down, so in the 240 px example it covers rows
            // 40 to 280 and leaves 60 px clear below.
            c.translate(6, 40);
            sl.draw(c);

        return b;
    }

    //color pallete for the editor
    public void colorpicker(final EditText ed) {
        // The picker opens at blue whatever int_color holds; cancelling keeps int_color unchanged.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.BLUE, new AmbilWarnaDialog.OnAmbilWarnaListener() {

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Only OK changes the colour; the text image is redrawn with it on the next Done.
                int_color = color;
                ed.setTextColor(int_color);
            }
        });
        dialog.show();
    }

    /**
     * Captures and saves the editor image. The screenshot is taken in onPreExecute on the UI
     * thread, and only the file write runs in doInBackground.
     */
    private class saves extends AsyncTask<String, Void, Boolean> {
        private Bitmap shot;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts, so the views are drawn here.
            prgDialog.show();
            shot = screenShot(main_layout);
        }

        @Override
        protected Boolean doInBackground(String... args) {
            return saveBitmap(shot);
        }

        /**
         * Back on the UI thread: the progress dialog closes in both outcomes, and a successful
         * save is followed by a toast and an ad through StartAdVideo.
         */
        protected void onPostExecute(Boolean post) {
            prgDialog.dismiss();
            if (!post) {
                ShowMessageSnackBar("Your image could not be saved");
                return;
            }
            ShowMessageSnackBar("Your image has been saved successfully");
            StartAdVideo();
        }
    }

    /**
     * Same capture and write as saves, but a successful write opens ShareBarActivity instead of
     * showing an ad. No extras are passed; the new file's path and Uri are left in Shared by
     * saveBitmap.
     */
    private class shares extends AsyncTask<String, Void, Boolean> {
        private Bitmap shot;

        @Override
        protected void onPreExecute() {
            prgDialog.show();
            shot = screenShot(main_layout);
        }

        @Override
        protected Boolean doInBackground(String... args) {
            return saveBitmap(shot);
        }

        protected void onPostExecute(Boolean post) {
            prgDialog.dismiss();
            if (!post) {
                ShowMessageSnackBar("Your image could not be saved");
                return;
            }
            // saveBitmap has just set this on success, so the share screen opens whenever the save
            // worked.
            if (Shared.share_image_path != null) {
                Intent i = new Intent(DualFrameEditor.this, ShareBarActivity.class);
                startActivity(i);
            }
        }
    }

    //Leaving the editor, showing an interstitial first when one is loaded
    @Override
    public void onBackPressed() {

        // Must be set before show, so the interstitial's close callback finishes the activity
        // instead of requesting another ad. With no loaded ad the activity finishes at once
        // without calling super.
        int_back_press = 1;
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
			finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start, including returns from the picker or the share screen, logs one screen
        // view.
        Chartboost.onStart(this);
        TrackEvent("DualFrameEditor");
    }

    /**
     * Sends one screen event to Firebase and to Flurry. The Flurry event is started as timed and
     * ended right away. Sticker taps also use this method, with screen_name set to "emoticon N
     * pressed".
     */
    private void TrackEvent(String screen_name){
        //Firebase Tracking
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen_name);
        mFirebaseAnalytics.logEvent("screen", bundle);

        //Flurry Tracking
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("screen_name", screen_name);
        FlurryAgent.logEvent("screen", articleParams, true);
        FlurryAgent.endTimedEvent("screen");
    }

    /**
     * Logs an editor action with category, frame number and option label to both services, with
     * the same immediate start and end of the timed Flurry event.
     */
    private void TrackEvent(String category_name, String frame_no, String option){
        //Firebase Tracking
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("category_name", category_name);
        bundle.putString("frame_no", frame_no);
        bundle.putString("option", option);
        mFirebaseAnalytics.logEvent("editor", bundle);

        //Flurry Tracking
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("category_name", category_name);
        articleParams.put("frame_no", frame_no);
        articleParams.put("option", option);
        FlurryAgent.logEvent("editor", articleParams, true);
        FlurryAgent.endTimedEvent("editor");
    }


    /**
     * Vungle callbacks have empty bodies; the listener is registered in VideoAds and removed in
     * onDestroy.
     */
    private final EventListener vungleListener = new EventListener(){

        @Override
        public void onAdStart() {
            // Called before playing an ad
        }

        @Override
        public void onAdUnavailable(String reason) {
            // Called when VunglePub.playAd() was called but no ad is available to play.
        }

        @Override
        public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {

        }

        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {

        }

        @Override
        @Deprecated
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        }
    };

    /**
     * Chartboost delegate: every callback defers to the base class except didCloseInterstitial,
     * which also caches the next default interstitial so load_ads and StartAdVideo can find one
     * again.
     */
    private ChartboostDelegate ChartboostAdsListener = new ChartboostDelegate() {

        // Called before requesting an interstitial via the Chartboost API server.
        @Override
        public boolean shouldRequestInterstitial(String location) {
            return super.shouldRequestInterstitial(location);
        }

        // Called before an interstitial will be displayed on the screen.
        @Override
        public boolean shouldDisplayInterstitial(String location) {
            return super.shouldDisplayInterstitial(location);
        }

        // Called after an interstitial has been displayed on the screen.
        @Override
        public void didDisplayInterstitial(String location) {
            super.didDisplayInterstitial(location);
        }

        // Called after an interstitial has been loaded from the Chartboost API server
        // and cached locally.
        @Override
        public void didCacheInterstitial(String location) {
            super.didCacheInterstitial(location);
        }

        // Called after an interstitial has been dismissed.
        @Override
        public void didDismissInterstitial(String location) {
            super.didDismissInterstitial(location);
        }

        // Called after an interstitial has been closed; caches the next one.
        @Override
        public void didCloseInterstitial(String location) {
            super.didCloseInterstitial(location);
            Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
        }

        // Called when an interstitial is clicked.
        @Override
        public void didClickInterstitial(String location) {
            super.didClickInterstitial(location);
        }

        // Called when a rewarded video has been completed.
        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
        }

    };

}
