/*
 * Builds one photo-in-frame picture on screen and writes it out as a JPEG. The user's photo sits
 * behind a frame drawable, and up to twenty sticker overlays plus one rendered-text overlay sit
 * above it, each draggable through its own MultiTouchListener. onCreate sets up the ad SDKs, the
 * views, the sticker strip and the frame. Menu taps go through onClick: a picked photo comes back
 * in onActivityResult and is bound by bindItem, and save and share run AsyncTasks that snapshot on
 * the UI thread and write in the background. Static fields in Shared carry the category, the frame
 * and the saved path between screens. The int_back_press flag tells the AdMob close callback
 * whether to finish.
 */
package com.zenlenix.naturedualphoto;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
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
 * Nearly every view and ad field is assigned inside the try block of onCreate. An exception there
 * skips every later step, so fields assigned after that point stay null for the rest of the
 * activity's life.
 */
@SuppressWarnings("deprecation")
public class SingleFrameEditor extends AppCompatActivity implements View.OnClickListener {

    // TODO Variables
    private ImageView img_frame, img_control_text;
    private ConnectionDetector cd;
    /**
     * Twenty sticker overlays. Index n pairs with drawable e<n>, with sticker row id n set in
     * SetStickerButton, and with flag int_image<n>.
     */
    private ImageView img_con_1,img_con_2, img_con_3, img_con_4, img_con_5, img_con_6, img_con_7,
            img_con_8, img_con_9, img_con_10, img_con_11, img_con_12, img_con_13, img_con_14,
            img_con_15, img_con_16, img_con_17, img_con_18, img_con_19, img_con_20;

    /**
     * Show/hide flags that run parallel to img_con_1..20: 0 means hidden and 1 means shown. They
     * start at 0, so the first tap on a sticker row shows its overlay.
     */
    private int int_image1 = 0, int_image2 = 0, int_image3 = 0, int_image4 = 0, int_image5 = 0,
            int_image6 = 0, int_image7 = 0, int_image8 = 0, int_image9 = 0, int_image10 = 0,
            int_image11 = 0, int_image12 = 0, int_image13 = 0, int_image14 = 0, int_image15 = 0,
            int_image16 = 0, int_image17 = 0, int_image18 = 0, int_image19 = 0, int_image20 = 0;

    /**
     * Holds the user's photo. It stays disabled and non-clickable from onCreate until bindItem
     * loads a picture into it.
     */
    private ImageView img_gallery_one;
    private LinearLayout ll_image_view, ll_effects, ll_stickers;
    /**
     * Stays 0 while editing. onBackPressed sets it to 1, and the AdMob onAdClosed callback then
     * finishes the activity instead of requesting another ad.
     */
    private int int_back_press = 0;

    /**
     * The path of the most recently picked photo, taken as the first entry of the picker's result
     * list.
     */
    private String str_image_path = "";

    /**
     * The six bottom menu entries dispatched in onClick: pick photo, stickers, text, effects, save
     * and share, in that order.
     */
    private LinearLayout ll_menu_one, ll_menu_two, ll_menu_three, ll_menu_four, ll_menu_five, ll_menu_six;
    private TextView txt_one, txt_two, txt_three, txt_four, txt_five, txt_six;


    // TODO AppCompat Toolbar
    private Toolbar toolbar;
    /**
     * The Questrial font loaded from assets. It is applied only to the six menu labels.
     */
    private Typeface font;
    /**
     * Created in onCreate. onRequestPermissionsResult uses it again to check the grant results and
     * show its dialog.
     */
    private PermissionChecker permissionChecker;

    // TODO Text Layout Variables
    private EditText ed_text;
    /**
     * The typeface last chosen in the text dialog. It is null until a style button is pressed,
     * then persists across later dialog openings. get_bitmap falls back to a default face while it
     * is null.
     */
    private Typeface s_typeface = null;
    private Dialog dialog;
    /**
     * Text colour shared by the edit field and the rendered overlay. It starts white and changes
     * only when the colour picker reports OK.
     */
    private int int_txt_color = Color.WHITE;
    /**
     * The last confirmed text. Only the done button writes it, and AddText refills the edit field
     * with it when the dialog reopens.
     */
    private String str_text = "";
    /**
     * Screen width in pixels, captured in onCreate. get_bitmap uses it as both the text layout
     * width and the bitmap width.
     */
    private int width = 0;
    /**
     * Drawable built from the rendered text bitmap and set on img_control_text.
     */
    private Drawable selected_d;
    private ProgressBar pb_image;
    /**
     * A non-cancelable "Please wait..." dialog. It is shown in onPreExecute and dismissed in
     * onPostExecute of both the save and the share task.
     */
    private ProgressDialog prgDialog;

    // TODO Video Ads Variables
    private String incentivizedPlacementId;

    // TODO Permissions Variables
    private String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // TODO AdMob Ads Variables
    private InterstitialAd interstitial;
    /**
     * The AdMob banner; it loads once in onCreate.
     */
    private AdView adView;

    // TODO InMobi Ads Variables
    private InMobiBanner mBanner;
    private InMobiInterstitial mInterstitialAd;

    // TODO ChartBoost Ads Listener
    private ChartboostDelegate ChartboostAdsListener = new ChartboostDelegate() {

        @Override
        public boolean shouldRequestInterstitial(String location) {
            return super.shouldRequestInterstitial(location);
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            return super.shouldDisplayInterstitial(location);
        }

        @Override
        public void didDisplayInterstitial(String location) {
            super.didDisplayInterstitial(location);
        }

        @Override
        public void didCacheInterstitial(String location) {
            super.didCacheInterstitial(location);
        }

        @Override
        public void didDismissInterstitial(String location) {
            super.didDismissInterstitial(location);
        }

        @Override
        public void didCloseInterstitial(String location) {
            super.didCloseInterstitial(location);
            // Re-caches the "Default" location after each close, so a later StartAdVideo or
            // load_ads can find an interstitial ready again. VideoAds does the first caching.
            Chartboost.cacheInterstitial("Default");
        }

        @Override
        public void didClickInterstitial(String location) {
            super.didClickInterstitial(location);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
        }

    };

    // TODO Vungle Ads Variables
    private final EventListener vungleListener = new EventListener() {
        @Override
        public void onAdStart() {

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

        @Override
        public void onAdUnavailable(String reason) {
        }
    };
    /**
     * The Vungle singleton, assigned in VideoAds. onPause and onDestroy use it, so both rely on
     * VideoAds having run.
     */
    private VunglePub vunglePub;

    // TODO Methods
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_editor);
        // A single try wraps the whole setup. A failure is logged and reported to Firebase crash
        // reporting, and the remaining steps are skipped rather than crashing the activity.
        try {

            permissionChecker = new PermissionChecker(this);
            // If a permission is missing, the request is made and setup continues without waiting.
            // The answer arrives later in onRequestPermissionsResult.
            if (permissionChecker.isLackPermissions(PERMISSIONS)) {
                permissionChecker.requestPermissions();
            }

            // TODO Display Metrics
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Stored for get_bitmap, which sizes the text bitmap to the full screen width.
            width = metrics.widthPixels;

            // TODO Back Press
            int_back_press = 0;

            // TODO create the custom font.
            font = Typeface.createFromAsset(getAssets(),
                    "fonts/Questrial.ttf");

            // TODO ToolBar Setup
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Safe to dereference here because setSupportActionBar has just installed the toolbar
            // as the action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // TODO Set the ToolBar Title
            setTitle(Shared.str_cat_name);

            //TODO check if network available.
            cd = new ConnectionDetector(getApplicationContext());

            //TODO INMOBI Sdk Setup
            InMobiSdk.init(this, getResources().getString(R.string.ad_mobi_sdk_id));
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
            mBanner = (InMobiBanner) findViewById(R.id.banner);
            // Starts the InMobi banner request right after SDK init; its result is not observed
            // here.
            mBanner.load();

            //TODO Google AdMob Ads Setup
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            //TODO Setup InterstitialAd ($$$$)
            interstitial = new InterstitialAd(this);
            // The full-screen AdMob unit id comes from resources. It must be set before
            // requestNewInterstitial issues the first load.
            interstitial.setAdUnitId(getResources().getString(R.string.ad_full_single));

            requestNewInterstitial();

            // TODO set the AdMob Ads Listener
            interstitial.setAdListener(new AdListener() {
                // The branch depends on int_back_press. After a back press the activity finishes
                // once the ad closes. Otherwise a new interstitial is requested, so load_ads or
                // onBackPressed can show one next time.
                @Override
                public void onAdClosed() {

                    if (int_back_press != 1)
                        requestNewInterstitial();
                    else
                        finish();

                }
            });

            //TODO Video Ads Method
            VideoAds();

            // TODO find the views
            ll_image_view = (LinearLayout) findViewById(R.id.image_layout);
            img_gallery_one = (ImageView) findViewById(R.id.gallery_image_one);
            // The photo view gets its own touch listener now but stays disabled until bindItem
            // enables it.
            img_gallery_one.setOnTouchListener(new MultiTouchListener());
            img_gallery_one.setClickable(false);
            img_gallery_one.setEnabled(false);
            img_frame = (ImageView) findViewById(R.id.frame_view);
            // Hidden by DownloadFrame once the frame drawable has been applied.
            pb_image = (ProgressBar) findViewById(R.id.pb_image);


            ll_stickers = (LinearLayout) findViewById(R.id.rl_stickers);
            ll_effects = (LinearLayout) findViewById(R.id.rl_effects);

            // These six fields are the identity keys onClick compares against, so each must be
            // assigned before a tap arrives.
            ll_menu_one = (LinearLayout) findViewById(R.id.ll_menu_one);
            ll_menu_two = (LinearLayout) findViewById(R.id.ll_menu_two);
            ll_menu_three = (LinearLayout) findViewById(R.id.ll_menu_three);
            ll_menu_four = (LinearLayout) findViewById(R.id.ll_menu_four);
            ll_menu_five = (LinearLayout) findViewById(R.id.ll_menu_five);
            ll_menu_six = (LinearLayout) findViewById(R.id.ll_menu_six);

            // TODO set up the views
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

            // Must run before any sticker row is tapped, because images_visibility dereferences
            // the img_con fields that emoticons_menu assigns.
            emoticons_menu();

            SetStickerButton();

            // Both panels start hidden; onClick options two and four reveal them.
            ll_stickers.setVisibility(View.GONE);
            ll_effects.setVisibility(View.GONE);

            prgDialog = new ProgressDialog(this);
            prgDialog.setMessage("Please wait...");
            prgDialog.setCancelable(false);

            // Runs last, after img_frame, ll_image_view and pb_image have been found.
            DownloadFrame();
        }catch (Exception ex)
        {
            FirebaseCrash.logcat(Log.ERROR,"SingleFLActivity","Exception caught");
            FirebaseCrash.report(ex);
        }
    }

    /**
     * Fills ll_stickers with twenty thumbnail rows. The Handler is created on the calling thread,
     * which is the UI thread since onCreate calls this, so the posted runnable builds and adds
     * every row on the main thread. The started thread only posts it.
     */
    private void SetStickerButton(){
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // i runs from 1 to 20 inclusive, matching drawables e1..e20 and the
                            // twenty cases in images_visibility.
                            for (int i = 1; i < 21; i++) {

                                final LinearLayout image_row = (LinearLayout) getLayoutInflater().inflate(R.layout.image_view, null);
                                final ImageView gallery_image = (ImageView) image_row.findViewById(R.id.image_gallery);

                                // Looks up the drawable by name, for example i = 7 gives "e7" in
                                // the app's drawable resources.
                                int resId = getResources().getIdentifier("e" + i, "drawable", getPackageName());
                                gallery_image.setImageResource(resId);

                                // The row id carries i into the click handler. Tapping row 3 calls
                                // images_visibility(3), which toggles img_con_3.
                                image_row.setId(i);
                                image_row.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Logs a screen event such as "emoticon 3 pressed" before
                                        // toggling.
                                        TrackEvent("emoticon " +image_row.getId()+ " pressed");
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

    // TODO baisc Variables details
    private void emoticons_menu()
    {
        img_con_1 = (ImageView) findViewById(R.id.img_control_1);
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

        img_control_text = (ImageView) findViewById(R.id.txt_image);
        img_control_text.setOnTouchListener(new MultiTouchListener());


    }

    // TODO Emoticons visibility control
    private void images_visibility(int i_side)
    {
        if(i_side == 1)
        {
            if(int_image1 == 0)
            {
                int_image1 = 1;
                // The sticker is applied as the view's background, not its image source, and it is
                // re-applied each time the overlay is shown.
                img_con_1.setBackgroundResource(R.drawable.e1);
                img_con_1.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image1 = 0;
                // GONE hides the overlay and leaves the flag at 0, so the next tap shows it again.
                img_con_1.setVisibility(View.GONE);
            }
        }
        else if (i_side == 2)
        {
            if(int_image2 == 0)
            {
                int_image2 = 1;
                img_con_2.setBackgroundResource(R.drawable.e2);
                img_con_2.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image2 = 0;
                img_con_2.setVisibility(View.GONE);
            }
        }
        else if (i_side == 3)
        {
            if(int_image3 == 0)
            {
                int_image3 = 1;
                img_con_3.setBackgroundResource(R.drawable.e3);
                img_con_3.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image3 = 0;
                img_con_3.setVisibility(View.GONE);
            }
        }
        else if (i_side == 4)
        {
            if(int_image4 == 0)
            {
                int_image4 = 1;
                img_con_4.setBackgroundResource(R.drawable.e4);
                img_con_4.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image4 = 0;
                img_con_4.setVisibility(View.GONE);
            }
        }
        else if (i_side == 5)
        {
            if(int_image5 == 0)
            {
                int_image5 = 1;
                img_con_5.setBackgroundResource(R.drawable.e5);
                img_con_5.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image5 = 0;
                img_con_5.setVisibility(View.GONE);
            }
        }
        else if (i_side == 6)
        {
            if(int_image6 == 0)
            {
                int_image6 = 1;
                img_con_6.setBackgroundResource(R.drawable.e6);
                img_con_6.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image6 = 0;
                img_con_6.setVisibility(View.GONE);
            }
        }
        else if (i_side == 7)
        {
            if(int_image7 == 0)
            {
                int_image7 = 1;
                img_con_7.setBackgroundResource(R.drawable.e7);
                img_con_7.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image7 = 0;
                img_con_7.setVisibility(View.GONE);
            }
        }
        else if (i_side == 8)
        {
            if(int_image8 == 0)
            {
                int_image8 = 1;
                img_con_8.setBackgroundResource(R.drawable.e8);
                img_con_8.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image8 = 0;
                img_con_8.setVisibility(View.GONE);
            }
        }
        else if (i_side == 9)
        {
            if(int_image9 == 0)
            {
                int_image9 = 1;
                img_con_9.setBackgroundResource(R.drawable.e9);
                img_con_9.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image9 = 0;
                img_con_9.setVisibility(View.GONE);
            }
        }
        else if (i_side == 10)
        {
            if(int_image10 == 0)
            {
                int_image10 = 1;
                img_con_10.setBackgroundResource(R.drawable.e10);
                img_con_10.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image10 = 0;
                img_con_10.setVisibility(View.GONE);
            }
        }
        else if (i_side == 11)
        {
            if(int_image11 == 0)
            {
                int_image11 = 1;
                img_con_11.setBackgroundResource(R.drawable.e11);
                img_con_11.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image11 = 0;
                img_con_11.setVisibility(View.GONE);
            }
        }
        else if (i_side == 12)
        {
            if(int_image12 == 0)
            {
                int_image12 = 1;
                img_con_12.setBackgroundResource(R.drawable.e12);
                img_con_12.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image12 = 0;
                img_con_12.setVisibility(View.GONE);
            }
        }
        else if (i_side == 13)
        {
            if(int_image13 == 0)
            {
                int_image13 = 1;
                img_con_13.setBackgroundResource(R.drawable.e13);
                img_con_13.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image13 = 0;
                img_con_13.setVisibility(View.GONE);
            }
        }
        else if (i_side == 14)
        {
            if(int_image14 == 0)
            {
                int_image14 = 1;
                img_con_14.setBackgroundResource(R.drawable.e14);
                img_con_14.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image14 = 0;
                img_con_14.setVisibility(View.GONE);
            }
        }
        else if (i_side == 15)
        {
            if(int_image15 == 0)
            {
                int_image15 = 1;
                img_con_15.setBackgroundResource(R.drawable.e15);
                img_con_15.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image15 = 0;
                img_con_15.setVisibility(View.GONE);
            }
        }
        else if (i_side == 16)
        {
            if(int_image16 == 0)
            {
                int_image16 = 1;
                img_con_16.setBackgroundResource(R.drawable.e16);
                img_con_16.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image16 = 0;
                img_con_16.setVisibility(View.GONE);
            }
        }
        else if (i_side == 17)
        {
            if(int_image17 == 0)
            {
                int_image17 = 1;
                img_con_17.setBackgroundResource(R.drawable.e17);
                img_con_17.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image17 = 0;
                img_con_17.setVisibility(View.GONE);
            }
        }
        else if (i_side == 18)
        {
            if(int_image18 == 0)
            {
                int_image18 = 1;
                img_con_18.setBackgroundResource(R.drawable.e18);
                img_con_18.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image18 = 0;
                img_con_18.setVisibility(View.GONE);
            }
        }
        else if (i_side == 19)
        {
            if(int_image19 == 0)
            {
                int_image19 = 1;
                img_con_19.setBackgroundResource(R.drawable.e19);
                img_con_19.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image19 = 0;
                img_con_19.setVisibility(View.GONE);
            }
        }
        else if (i_side == 20)
        {
            if(int_image20 == 0)
            {
                int_image20 = 1;
                img_con_20.setBackgroundResource(R.drawable.e20);
                img_con_20.setVisibility(View.VISIBLE);
            }
            else
            {
                int_image20 = 0;
                img_con_20.setVisibility(View.GONE);
            }
        }
    }

    // TODO VideoAds Method
    private void VideoAds() {
        // TODO Unity Ads Initialization
        UnityAdsListener unityAdsListener = new UnityAdsListener();
        // Unity readiness callbacks are delivered to the inner UnityAdsListener class.
        UnityAds.initialize(this, getResources().getString(R.string.ad_unity_id), unityAdsListener);
        // TODO Vungle Ads Initialization
        vunglePub = VunglePub.getInstance();
        vunglePub.init(this, getResources().getString(R.string.ad_vungle_id));
        // This listener is removed again in onDestroy.
        vunglePub.setEventListeners(vungleListener);
        // TODO Chartboost Ads Initialization
        Chartboost.startWithAppId(this, getResources().getString(R.string.chartboost_appId), getResources().getString(R.string.chartboost_appSignature));
        // Chartboost.onCreate follows startWithAppId here. The other lifecycle calls are forwarded
        // from onStart, onPause, onStop and onDestroy.
        Chartboost.onCreate(this);
        // Caches a rewarded video at the "Main Menu" location; this class never shows it.
        Chartboost.cacheRewardedVideo("Main Menu");
        // The delegate is installed before the "Default" interstitial is cached, so the close
        // callback re-caches after every later display.
        Chartboost.setDelegate(ChartboostAdsListener);
        Chartboost.cacheInterstitial("Default");
        // TODO InMobi Interstitial Ads Setup
        setupInMobiInterstitial();
    }

    // TODO InMobi Ads Call Listener
    private void setupInMobiInterstitial() {
        mInterstitialAd = new InMobiInterstitial(this, 1520246874398L, new InMobiInterstitial.InterstitialAdListener2() {
            @Override
            public void onAdReceived(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {

            }

            @Override
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

            }

            @Override
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                // Reloads after each dismissal so the interstitial can be shown more than once per
                // activity.
                mInterstitialAd.load();

            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

            }
        });
        // The first load; until it succeeds, isReady stays false and the helpers fall through to
        // Chartboost.
        mInterstitialAd.load();
    }

    // TODO On Click Listener
    @Override
    public void onClick(View view) {
        if(view == ll_menu_one)
        {
            // Logs the category, the frame number and the action to both analytics back ends.
            TrackEvent(Shared.str_cat_name,"Frame No: " +Shared.str_frame_number,"Camera Button 1 Pressed");

            // Opens the picker for exactly one photo, three columns wide, with a camera tile and
            // GIFs hidden. The choice returns in onActivityResult under the PICK_PHOTO_DATA
            // request code.
            new PickPhotoView.Builder(this)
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
        }else if (view == ll_menu_two)
        {
            // Shows the sticker strip but leaves the effects panel as it is, so both can be
            // visible after option four then option two.
            ll_stickers.setVisibility(View.VISIBLE);
        }else if (view == ll_menu_three)
        {
            AddText();
        }else if (view == ll_menu_four)
        {
            // Effects and stickers are made exclusive only in this direction.
            ll_stickers.setVisibility(View.GONE);
            ll_effects.setVisibility(View.VISIBLE);
        }
        else if (view == ll_menu_five)
        {
            TrackEvent(Shared.str_cat_name,"Frame No: " +Shared.str_frame_number,"Save Button Pressed");
            // A new task is built on each tap because an AsyncTask instance can be executed only
            // once.
            saves sv = new saves();
            sv.execute();
        }
        else if (view == ll_menu_six)
        {
            TrackEvent(Shared.str_cat_name,"Frame No: " +Shared.str_frame_number,"Share Button Pressed");
            // The share path runs the same save as option five, then opens the share screen.
            shares sh = new shares();
            sh.execute();
        }
    }

    // TODO Activity Life Cycle Methods
    @Override
    public void onPause() {
        super.onPause();
        // Chartboost and Vungle both need pause notifications. vunglePub must be non-null here,
        // which holds once VideoAds has run.
        Chartboost.onPause(this);
        vunglePub.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the Chartboost session for this activity and detaches the Vungle listener
        // registered in VideoAds.
        Chartboost.onDestroy(this);
        vunglePub.clearEventListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //TODO Video Ads Start Making Part
    private void StartAdVideo() {

        // Shown only after a successful save. InMobi takes priority and Chartboost "Default" is
        // the fallback; if neither is ready, nothing is shown.
        if (mInterstitialAd.isReady()) {
            mInterstitialAd.show();
        } else if (Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
        }
    }

    // TODO Full Page Ads Start Setup
    private void load_ads() {

        //TODO Loading Google AdMob Ads Part
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else if (mInterstitialAd.isReady())
            mInterstitialAd.show();
        else if (Chartboost.hasInterstitial("Default"))
            Chartboost.showInterstitial("Default");
    }

    //TODO AdMob Interstitial Request
    private void requestNewInterstitial() {
        // Each call builds a fresh request. It runs at setup and again from onAdClosed whenever
        // the user has not pressed back.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    // TODO Permission call back
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 0 is handled; results for any other code are ignored.
        switch (requestCode) {
            // If any permission was refused, or the arrays came back empty, the checker shows its
            // own explanatory dialog.
            case 0: {
                // TODO If request is cancelled, the result arrays are empty.
                if (!permissionChecker.hasAllPermissionsGranted(grantResults)) {
                    // TODO Deny permissions
                    permissionChecker.showDialog();
                }
                break;
            }
        }
    }

    // TODO Frame Set up.
    private void DownloadFrame() {
        // Records connectivity in the shared static field; this method does not read it
        // afterwards.
        Shared.isInternetPresent = cd.isConnectingToInternet();

        if (Shared.str_cat_frame_link != null && Shared.str_cat_frame_link.length() != 0) {
            img_frame.setImageResource(Integer.parseInt(Shared.str_cat_frame_link));
            ll_image_view.setVisibility(View.VISIBLE);
            pb_image.setVisibility(View.GONE);
        }
    }

    // TODO Image Set up
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick leaves the current photo in place.
        if (resultCode == RESULT_CANCELED || data == null) return;
        if (requestCode == PickConfig.INSTANCE.getPICK_PHOTO_DATA()) {
            // The picker returns a list of paths. Element 0 is taken because setPickPhotoSize(1)
            // limits the choice to one photo.
            str_image_path = ((ArrayList<String>) data.getSerializableExtra(PickConfig.INSTANCE.getINTENT_IMG_LIST_SELECT())).get(0);
            // Binding the photo also triggers load_ads, so every successful pick can show an
            // interstitial.
            bindItem(str_image_path, img_gallery_one);
        }
    }

    // TODO Image Set Up
    void bindItem(String path, ImageView img) {
        Glide.with(this).load(Uri.parse("file://" + path)).into(img);
        // MATRIX scale type makes the view draw through its image matrix instead of fitting the
        // picture to its bounds.
        img.setScaleType(ImageView.ScaleType.MATRIX);
        // Enabling the view here lets its MultiTouchListener start receiving touches, now that a
        // picture is present.
        img.setClickable(true);
        img.setEnabled(true);
        // The load is asynchronous, so the ad request can fire before the photo appears.
        load_ads();
    }

    // TODO Get Screen Shot
    // Runs on the UI thread (onPreExecute of saves and shares); the copy outlives the cache.
    Bitmap getScreenSnapShot() {

        // frame_layout is the container whose drawing becomes the saved image, frame and overlays
        // included.
        View content = findViewById(R.id.frame_layout);
        content.setDrawingCacheEnabled(true);
        content.buildDrawingCache(true);

        // createBitmap copies the cached bitmap, so the result stays valid after
        // destroyDrawingCache.
        Bitmap myBitmap = Bitmap.createBitmap(content.getDrawingCache());

        content.setDrawingCacheEnabled(false);
        content.destroyDrawingCache();

        return myBitmap;
    }

    // TODO Save bitmap method
    private static final String IMAGE_DIRECTORY_NAME = "NatureDPF";

    /**
     * Writes the bitmap to Pictures/NatureDPF as a full-quality JPEG and returns whether the write
     * succeeded. Both tasks call it from doInBackground. The name has one-second resolution, so
     * two saves within the same second target the same file. On success it publishes the path and
     * URI in Shared and asks the media scanner to index the file.
     */
    public boolean saveBitmap(Bitmap bitmap) {

        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        if (!mediaStorageDir.exists()) {
            // A failed mkdirs is only logged. Execution continues, and opening the stream in the
            // missing folder then throws FileNotFoundException, which returns false.
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                        + IMAGE_DIRECTORY_NAME + " directory");
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        // The result is Pictures/NatureDPF/IMG_<timestamp>.jpg, with a timestamp of date plus time
        // to the second.
        String filepath = mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg";

        File imagePath = new File(filepath);

        // compress reports a failed write by returning false.
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            // Quality 100 is the highest JPEG quality the compressor accepts.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            // Both a missing path and any other I/O failure report false, and the Shared fields
            // keep their previous values.
            return false;
        } catch (IOException e) {
            return false;
        }

        // The path is published to Shared and scanned only once the write above succeeded.
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        File f = new File(filepath);

        // shares.onPostExecute opens the share screen with this path only after this save
        // succeeded.
        Shared.share_image_path = f.getAbsolutePath();

        // A file-scheme URI of the saved image, stored in Shared and used as the scan broadcast's
        // data.
        Shared.image_shareUri = Uri.fromFile(f);
        mediaScanIntent.setData(Shared.image_shareUri);
        // The broadcast asks the system media scanner to index the new file so it appears in
        // gallery apps.
        this.sendBroadcast(mediaScanIntent);
        return true;
    }

    //TODO Snack Bar Message
    private void ShowMessageSnackBar(String message) {
        Toast toast= Toast.makeText(getApplicationContext(),
                message, Toast.LENGTH_SHORT);
        toast.show();
    }

    // TODO add text method.......
    private void AddText() {
        dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A semi-transparent colour resource behind the dialog lets the edited picture show
        // through.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.black_smi_trans)));

        // All the findViewById calls below search this dialog's layout, not the activity's.
        dialog.setContentView(R.layout.text_layout);
        ed_text = (EditText) dialog.findViewById(R.id.et_field);
        ed_text.setText(str_text);
        // Restores the colour chosen earlier, so the field shows what get_bitmap will use.
        ed_text.setTextColor(int_txt_color);

        final LinearLayout ll_font = (LinearLayout) dialog.findViewById(R.id.ll_font);
        final LinearLayout ll_font_size = (LinearLayout) dialog.findViewById(R.id.ll_font_size);

        // Both panels stay hidden until the font or size icon is tapped.
        ll_font.setVisibility(View.GONE);
        ll_font_size.setVisibility(View.GONE);

        Button  btn_1 = (Button) dialog.findViewById(R.id.style_btn1);
        Button  btn_2 = (Button) dialog.findViewById(R.id.style_btn2);
        Button  btn_3 = (Button) dialog.findViewById(R.id.style_btn3);
        Button  btn_4 = (Button) dialog.findViewById(R.id.style_btn4);
        Button  btn_5 = (Button) dialog.findViewById(R.id.style_btn5);
        Button  btn_6 = (Button) dialog.findViewById(R.id.style_btn6);
        Button  btn_7 = (Button) dialog.findViewById(R.id.style_btn7);
        Button  btn_8 = (Button) dialog.findViewById(R.id.style_btn8);
        Button  btn_9 = (Button) dialog.findViewById(R.id.style_btn9);
        Button  btn_10 = (Button) dialog.findViewById(R.id.style_btn10);
        Button  btn_11 = (Button) dialog.findViewById(R.id.style_btn11);
        Button  btn_12 = (Button) dialog.findViewById(R.id.style_btn12);

        Button  btn_f1 = (Button) dialog.findViewById(R.id.size_btn1);
        Button  btn_f2 = (Button) dialog.findViewById(R.id.size_btn2);
        Button  btn_f3 = (Button) dialog.findViewById(R.id.size_btn3);
        Button  btn_f4 = (Button) dialog.findViewById(R.id.size_btn4);
        Button  btn_f5 = (Button) dialog.findViewById(R.id.size_btn5);
        Button  btn_f6 = (Button) dialog.findViewById(R.id.size_btn6);
        Button  btn_f7 = (Button) dialog.findViewById(R.id.size_btn7);
        Button  btn_f8 = (Button) dialog.findViewById(R.id.size_btn8);
        Button  btn_f9 = (Button) dialog.findViewById(R.id.size_btn9);
        Button  btn_f10 = (Button) dialog.findViewById(R.id.size_btn10);
        Button  btn_f11 = (Button) dialog.findViewById(R.id.size_btn11);
        Button  btn_f12 = (Button) dialog.findViewById(R.id.size_btn12);

        // Each typeface is held in a final local so the anonymous click listeners below can
        // capture it.
        final Typeface font1 = Typeface.createFromAsset(getAssets(),
                "fonts/f1.ttf");
        final Typeface font2 = Typeface.createFromAsset(getAssets(),
                "fonts/f2.ttf");
        final Typeface font3 = Typeface.createFromAsset(getAssets(),
                "fonts/f3.otf");
        final Typeface font4 = Typeface.createFromAsset(getAssets(),
                "fonts/f4.otf");
        final Typeface font5 = Typeface.createFromAsset(getAssets(),
                "fonts/f5.ttf");
        final Typeface font6 = Typeface.createFromAsset(getAssets(),
                "fonts/f6.otf");
        final Typeface font7 = Typeface.createFromAsset(getAssets(),
                "fonts/f7.ttf");
        final Typeface font8 = Typeface.createFromAsset(getAssets(),
                "fonts/f8.otf");
        final Typeface font9 = Typeface.createFromAsset(getAssets(),
                "fonts/f9.ttf");
        final Typeface font10 = Typeface.createFromAsset(getAssets(),
                "fonts/f10.otf");
        final Typeface font11 = Typeface.createFromAsset(getAssets(),
                "fonts/f11.ttf");
        final Typeface font12 = Typeface.createFromAsset(getAssets(),
                "fonts/f12.otf");

        // Each style button previews its own typeface on its label.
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

        // The size buttons all use font1 for their labels; only their click action differs.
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

        // Each style button records its face in s_typeface, which get_bitmap later reads, and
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

        // setTextSize with a plain number is in scaled pixels and affects only the edit field.
        // get_bitmap draws at its own fixed size of 100 pixels.
        btn_f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(30);
                // Re-applies the chosen face, which is null until a style button has been pressed.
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

        final ImageView btn_done = (ImageView) dialog.findViewById(R.id.btn_done);
        final ImageView btn_font = (ImageView) dialog.findViewById(R.id.btn_font);
        final ImageView btn_size = (ImageView) dialog.findViewById(R.id.btn_size);
        final ImageView btn_color = (ImageView) dialog
                .findViewById(R.id.btn_color);

        // Dismisses the dialog, stores the text, renders it to a bitmap with the current colour
        // and face, places it on the text overlay, then may show an interstitial.
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                str_text = ed_text.getText().toString();
                selected_d = new BitmapDrawable(
                        get_bitmap(str_text));
                img_control_text.setImageDrawable(selected_d);
                load_ads();
            }
        });

        // The font and size panels are shown one at a time; each icon hides the other panel.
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
                // The picker's OK updates int_txt_color, which the done button later uses through
                // get_bitmap.
                colorpicker(ed_text);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Only Back is consumed, and it dismisses the dialog without storing the typed
                // text; other keys, such as delete, reach the text field.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.show();
    }

    //text bitmap
    public Bitmap get_bitmap(String text) {
        TextPaint textPaint = new TextPaint();
        // Colour and face are read from fields at call time, so changes made after the done tap do
        // not alter an existing overlay.
        textPaint.setColor(int_txt_color);

        if (s_typeface != null) {
            textPaint.setTypeface(Typeface.create(s_typeface, Typeface.NORMAL));
        } else {
            textPaint.setTypeface(Typeface.create("", Typeface.NORMAL));
        }

        textPaint.setAntiAlias(true);
        // A fixed 100-pixel size, independent of the size chosen in the dialog.
        textPaint.setTextSize(100);

        // Spacing multiplier 1, extra spacing 0 and no font padding make the height simply the sum
        // of the line heights.
        StaticLayout sl = new StaticLayout(text, textPaint, width,
                Layout.Alignment.ALIGN_CENTER, 1, 0, false);

        // ARGB_8888 starts fully transparent, so only the glyphs cover the picture. The extra 100
        // pixels give room for the 40-pixel downward shift below.
        Bitmap b = Bitmap.createBitmap(width, sl.getHeight() + 100,
                Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);

        c.drawBitmap(b, 0, 0, null);

        // Shifts the text 6 pixels right and 40 down inside the bitmap.
        c.translate(6, 40);
        sl.draw(c);
        return b;
    }

    //color picker
    public void colorpicker(final EditText ed) {

        AmbilWarnaDialog dialog = new AmbilWarnaDialog(SingleFrameEditor.this,
                Color.BLUE, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Stored in the field so later renders and reopened dialogs use it.
                int_txt_color = color;
                ed.setTextColor(int_txt_color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

        });
        dialog.show();

    }

    // TODO Back Press Call
    @Override
    public void onBackPressed() {
        // Marks the back press first, so the AdMob close callback finishes the activity after the
        // ad.
        int_back_press = 1;

        // Only AdMob is consulted here. Without a loaded AdMob ad, the activity finishes at once,
        // and super.onBackPressed is never called.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else
            finish();
    }

    // TODO Async Tasks
    private class saves extends AsyncTask<String, Void, Boolean> {
        /**
         * The snapshot taken on the UI thread, handed to doInBackground.
         */
        private Bitmap shot;

        @Override
        protected void onPreExecute() {
            prgDialog.show();
            // The snapshot is taken in onPreExecute, on the main thread, while the progress dialog
            // is already showing.
            shot = getScreenSnapShot();
        }

        @Override
        protected Boolean doInBackground(String... args) {

            // The file write runs on the background thread and returns saveBitmap's success flag.
            return saveBitmap(shot);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Runs on the UI thread. The progress dialog closes whatever the outcome.
            prgDialog.dismiss();
            if (!success) {
                ShowMessageSnackBar("Your image could not be saved");
                return;
            }
            ShowMessageSnackBar("Your image has been saved successfully");
            // A video or interstitial is offered only after a successful save.
            StartAdVideo();
        }
    }

    /**
     * Follows the same snapshot-then-save flow as saves. On success it opens ShareBarActivity,
     * which reads the path that saveBitmap placed in Shared.
     */
    private class shares extends AsyncTask<String, Void, Boolean> {
        private Bitmap shot;

        @Override
        protected void onPreExecute() {
            prgDialog.show();
            shot = getScreenSnapShot();
        }

        @Override
        protected Boolean doInBackground(String... args) {
            // Share always writes a new file first, so a shared picture is also kept in the
            // Pictures folder.
            return saveBitmap(shot);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            prgDialog.dismiss();
            if (!success) {
                ShowMessageSnackBar("Your image could not be saved");
                return;
            }
            // On this branch the path was just set by a successful saveBitmap.
            if (Shared.share_image_path != null) {
                Intent i = new Intent(SingleFrameEditor.this, ShareBarActivity.class);
                startActivity(i);

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded to Chartboost alongside its other lifecycle calls.
        Chartboost.onStart(this);
        // Every start, including a return from the picker or share screen, logs a screen event.
        TrackEvent("SingleFrameEditor");
    }

    // TODO Video Listener
    private class UnityAdsListener implements IUnityAdsListener

    {

        @Override
        public void onUnityAdsReady(final String zoneId) {
            // The callback may arrive off the main thread, so the assignment is posted to the UI
            // thread.
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only these three zone names are recorded; any other ready zone is ignored. A
                    // later match overwrites an earlier one.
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

            // The finish state is checked on the UI thread, and a completed view triggers nothing
            // here.
            Utilities.runOnUiThread(new Runnable() {
                @Override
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

    // TODO Flurry Analytics CODE
    private void TrackEvent(String screen_name)
    {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("screen_name", screen_name);
        mFirebaseAnalytics.logEvent("screen", params);

        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("screen_name", screen_name);
        // The Flurry event is started as timed and ended immediately, so its duration is
        // effectively zero.
        FlurryAgent.logEvent("screen", articleParams, true);
        FlurryAgent.endTimedEvent("screen");
    }

    /**
     * Logs an "editor" event with the category, the frame label and the action name, such as "Save
     * Button Pressed", to both back ends under the same keys.
     */
    private void TrackEvent(String category_name,String frame_no, String option)
    {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("category_name", category_name);
        params.putString("frame_no", frame_no);
        params.putString("option", option);
        mFirebaseAnalytics.logEvent("editor", params);

        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("category_name", category_name);
        articleParams.put("frame_no", frame_no);
        articleParams.put("option", option);
        // As in the one-argument overload, the timed Flurry event is ended right after it starts.
        FlurryAgent.logEvent("editor", articleParams, true);
        FlurryAgent.endTimedEvent("editor");
    }
}
