/*
 * Lets the user place one photo into a fixed frame, add a text layer, and save or share the
 * combined picture, while showing banner and full-screen ads from several networks. onCreate sets
 * up permissions, the toolbar, every ad network and the views, then calls DownloadFrame to show
 * the frame. Picking a photo flows from the picker through onActivityResult into bindItem. The
 * text dialog renders its text through get_bitmap into the text layer. Save and share take a
 * snapshot of the whole frame_layout on the UI thread and write it in the background with
 * saveBitmap. The code shares static state through Shared: the frame resource, the category name
 * and the last saved image path and URI.
 */
package com.zenlenix.naturedualphoto;

import android.Manifest;
import android.app.Dialog;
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
import android.provider.MediaStore;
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
import com.zenlenix.naturedualphoto.Utility.Shared;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.misc.Utilities;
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
 * The activity is its own click listener, so all six menu layouts share one onClick that tells
 * them apart by reference. Only menus one, three, five and six have a branch there; clicks on two
 * and four fall through and do nothing.
 */
public class SingleFrameActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Folder created under the public Pictures directory for saved images; the same string is the
     * log tag when that folder cannot be made.
     */
    private static final String IMAGE_DIRECTORY_NAME = "NatureDPF";

    // InMobi interstitial placement id
    private static final long INMOBI_INTERSTITIAL_PLACEMENT_ID = 0L;

    /**
     * Found in onCreate; onClick compares the clicked view against these exact references.
     */
    private LinearLayout ll_menu_one,ll_menu_two,ll_menu_three,ll_menu_four,ll_menu_five,ll_menu_six;
    /**
     * Labels under the menu entries; the only thing set on them is the Questrial typeface.
     */
    private TextView txt_one,txt_two,txt_three,txt_four,txt_five,txt_six;
    private Toolbar toolbar;
    private Typeface font;
    private ImageView img_frame,img_gallery,img_control_text;
    private int int_image_load = 0;
    private EditText ed_text;
    /**
     * Rebuilt on every AddText call, so the Done and Back handlers always dismiss the dialog that
     * is currently open.
     */
    private Dialog dialog;
    /**
     * str_image_path holds the last picked photo path. str_adsPlacement is added to the AdMob
     * opened and closed analytics labels to record which action showed the ad.
     */
    private String str_image_path = "",str_adsPlacement = "";
    /**
     * Drawable made from the rendered text bitmap when Done is pressed in the text dialog.
     */
    private Drawable selected_d;
    /**
     * Stays 0 until onBackPressed sets it to 1; after that, onAdClosed stops requesting a new
     * AdMob interstitial.
     */
    private int int_back_press = 0;
    /**
     * AdMob full-screen ad; it is the first choice in load_ads and the only ad that onBackPressed
     * checks.
     */
    private InterstitialAd interstitial;
    private AdView adView;
    /**
     * Loading spinner over the frame; DownloadFrame hides it once the frame resource is set.
     */
    private ProgressBar pb_image;

    private InMobiBanner mBanner;
    /**
     * Created only in setupInMobiInterstitial (through VideoAds). load_ads and StartAdVideo call
     * isReady on it, so VideoAds must have run before either is reached.
     */
    private InMobiInterstitial mInterstitialAd;
    /**
     * Log tag shared by every InMobi interstitial callback.
     */
    private final String TAG = "InMobi";

    private PermissionChecker permissionChecker;
    /**
     * Camera for the picker's camera tile and storage writing for saveBitmap, which writes into
     * the public Pictures directory.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Null until onUnityAdsReady reports one of three known zone names; StartAdVideo uses it as
     * the last fallback.
     */
    private String incentivizedPlacementId;

    /**
     * Runs all setup inside one try block. An exception at any step is reported to Firebase Crash
     * and skips every later step, so fields assigned after the failing line stay null.
     */
    @Override
    protected  void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_frame);

        try
        {
            permissionChecker = new PermissionChecker(this);
            // The request is asynchronous: setup continues at once, and the answer arrives in
            // onRequestPermissionsResult.
            if(permissionChecker.isLackPermissions(PERMISSIONS))
            {
                permissionChecker.requestPermissions();
            }

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Screen width in pixels. get_bitmap uses it both as the wrap width and as the bitmap
            // width, so the text layer is always as wide as the screen.
            width = metrics.widthPixels;

            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Title is the category name kept statically in Shared.
            setTitle(Shared.str_cat_name);

            // Typeface loaded from assets for the six menu labels only.
            font = Typeface.createFromAsset(getAssets(), "fonts/Questrial.ttf");

            // Reset so that, until Back is pressed, each closed AdMob interstitial is replaced by
            // a fresh request.
            int_back_press = 0;

            // InMobi Ads
            // Initialize the Ads SDK with the account id obtained from the InMobi portal.
            InMobiSdk.init(this, getResources().getString(R.string.ad_mobi_sdk_id));
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);

            // Get a reference to the Banner from the XML layout

            mBanner = (InMobiBanner)findViewById(R.id.banner);
            // Request a Banner Ad load
            mBanner.load();

            // AdMob banner, loaded once with a default request and never refreshed in this class.
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The ad unit id must be set before requestNewInterstitial runs, because loadAd needs
            // it; the listener is attached right after the first load starts.
            interstitial = new InterstitialAd(SingleFrameActivity.this);

            // Insert the Ad Unit ID
            interstitial.setAdUnitId(getResources().getString(R.string.ad_full_single));
            // Load interstitial ad.
            requestNewInterstitial();

            // Set an AdListener.
            interstitial.setAdListener(new AdListener()
            {
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    // Each AdMob callback sends one ads_analytics (or ads_error) event through
                    // Firebase and Flurry.
                    sendGoogleAdsAnalytic("SingleFA: AdClicked");
                }
                @Override
                public void onAdLoaded()
                {
                    sendGoogleAdsAnalytic("SingleFA: AdLoaded");
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    sendGoogleAdsErrorAnalytic("SingleFA: AdFailedToLoad Code: "+errorCode);
                }
                @Override
                public void onAdOpened()
                {
                    // The placement label tells which action (photo set, text done, and so on) led
                    // to this ad.
                    sendGoogleAdsAnalytic("SingleFA: AdOpened : "+str_adsPlacement);
                }
                @Override
                public void onAdLeftApplication() {

                }
                @Override
                public void onAdClosed()
                {
                    sendGoogleAdsAnalytic("SingleFA: AdClosed : "+str_adsPlacement);
                    // After onBackPressed has set the flag, a closed ad is not replaced. The next
                    // Back then finds nothing loaded and finishes the activity.
                    if(int_back_press == 0) {
                        requestNewInterstitial();
                    }
                }
            });

            // Video Ads
            VideoAds();

            // The photo view starts disabled and not clickable. bindItem turns both back on once a
            // picture has been loaded into it.
            img_gallery = (ImageView)findViewById(R.id.gallery_image);
            img_gallery.setOnTouchListener(new MultiTouchListener());
            img_gallery.setClickable(false);
            img_gallery.setEnabled(false);


            // Holds the frame drawable chosen by DownloadFrame.
            img_frame = (ImageView)findViewById(R.id.frame_view);

            pb_image = (ProgressBar)findViewById(R.id.pb_image);

            // Text layer; receives the bitmap that get_bitmap renders when Done is pressed in the
            // text dialog.
            img_control_text = (ImageView) findViewById(R.id.txt_image);
            img_control_text.setOnTouchListener(new MultiTouchListener());

            ll_menu_one = (LinearLayout)findViewById(R.id.ll_menu_one);
            ll_menu_two = (LinearLayout)findViewById(R.id.ll_menu_two);
            ll_menu_three = (LinearLayout)findViewById(R.id.ll_menu_three);
            ll_menu_four = (LinearLayout)findViewById(R.id.ll_menu_four);
            ll_menu_five = (LinearLayout)findViewById(R.id.ll_menu_five);
            ll_menu_six = (LinearLayout)findViewById(R.id.ll_menu_six);

            ll_menu_one.setOnClickListener(this);
            ll_menu_two.setOnClickListener(this);
            ll_menu_three.setOnClickListener(this);
            ll_menu_four.setOnClickListener(this);
            ll_menu_five.setOnClickListener(this);
            ll_menu_six.setOnClickListener(this);

            txt_one = (TextView)findViewById(R.id.txt_one);
            txt_two = (TextView)findViewById(R.id.txt_two);
            txt_three = (TextView)findViewById(R.id.txt_three);
            txt_four = (TextView)findViewById(R.id.txt_four);
            txt_five = (TextView)findViewById(R.id.txt_five);
            txt_six = (TextView)findViewById(R.id.txt_six);

            txt_one.setTypeface(font);
            txt_two.setTypeface(font);
            txt_three.setTypeface(font);
            txt_four.setTypeface(font);
            txt_five.setTypeface(font);
            txt_six.setTypeface(font);

            // Called last because it needs img_frame and pb_image, which are only found above.
            DownloadFrame();
        }
        catch(Exception ex)
        {
            // Logs a fixed message and reports the exception itself to Firebase Crash.
            FirebaseCrash.logcat(Log.ERROR, "SingleFrameActivity", "Exception caught");
            FirebaseCrash.report(ex);
        }
    }

    //region Ads Methods
    private void load_ads()
    {
        // Shows at most one full-screen ad, in a fixed order: AdMob if loaded, else InMobi if
        // ready, else Chartboost's Default location if cached. If none is ready, nothing is shown
        // and nothing is retried.
        if(interstitial.isLoaded())
        {
            interstitial.show();
        }
        else
        {
            if(mInterstitialAd.isReady())
            {
                mInterstitialAd.show();

            }
            else if(Chartboost.hasInterstitial("Default"))
            {
                Chartboost.showInterstitial("Default");

            }
        }
    }
    /**
     * Builds a fresh request each time. It is called once at startup and again after each closed
     * ad while int_back_press is still 0.
     */
    private void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }


    /**
     * Filled from the display metrics in onCreate and read by get_bitmap.
     */
    private int width = 0;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only request code 0 is handled; results with any other code are ignored.
        switch(requestCode)
        {
            case 0:
                // On denial, PermissionChecker shows its own dialog. On approval the photo picker
                // opens straight away, the same way as the first menu entry.
                if(!permissionChecker.hasAllPermissionsGranted(grantResults))
                {
                    permissionChecker.showDialog();
                }
                // Open Photo Chooser
                else
                {
                    // Picks exactly one photo, offers a camera tile, shows three columns and hides
                    // GIFs. The chosen path comes back in onActivityResult under PICK_PHOTO_DATA.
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
                }
                break;
        }
    }

    /**
     * Starts the Unity Ads, Chartboost and InMobi interstitial networks. It creates
     * mInterstitialAd, so it must run before load_ads or StartAdVideo is called.
     */
    private void VideoAds()
    {
        UnityAdsListener unityAdsListener = new UnityAdsListener();
        UnityAds.initialize(this, getResources().getString(R.string.ad_unity_id), unityAdsListener);

        // Chartboost must be started with the app id and signature before its onCreate hook and
        // caching calls below.
        Chartboost.startWithAppId(this, getResources().getString(R.string.chartboost_appId), getResources().getString(R.string.chartboost_appSignature));
        Chartboost.onCreate(this);
        Chartboost.cacheRewardedVideo("Main Menu");
        Chartboost.setDelegate(ChartboostAdsListener);
        // Caches the Default location that load_ads and StartAdVideo check with hasInterstitial;
        // the delegate re-caches it after each close.
        Chartboost.cacheInterstitial("Default");

        setupInMobiInterstitial();
    }
    /**
     * Builds the InMobi interstitial with the fixed placement id constant. Every callback only
     * logs, except onAdDismissed, which loads the next ad so that a later isReady can return true
     * again.
     */
    private void setupInMobiInterstitial() {
        mInterstitialAd = new InMobiInterstitial(this, INMOBI_INTERSTITIAL_PLACEMENT_ID, new InMobiInterstitial.InterstitialAdListener2() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdLoadSuccessful");
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                Log.d(TAG, "Unable to load interstitial ad " +
                        "(error message: " + inMobiAdRequestStatus.getMessage());
            }

            @Override
            public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdReceived");
            }

            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> rewards) {
                Log.d(TAG, "onAdRewardActionCompleted " + rewards.size());
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdDisplayFailed " +
                        "FAILED");
            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdWillDisplay " + inMobiInterstitial);
            }

            @Override
            public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdDisplayed " + inMobiInterstitial);
            }

            @Override
            public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                Log.d(TAG, "onAdInteraction " + inMobiInterstitial);
            }
            @Override
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                // Reload after each dismissal, because a shown interstitial is used up.
                mInterstitialAd.load();
            }
            @Override
            public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onUserWillLeaveApplication " + inMobiInterstitial);
            }
        });
        // First load; until it succeeds, isReady returns false and the callers fall through to the
        // next network.
        mInterstitialAd.load();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Chartboost relies on the activity's lifecycle events being forwarded to it; the same
        // applies to onStop, onDestroy and onStart.
        Chartboost.onPause(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
    }

    /**
     * Runs after a successful save. It tries InMobi, then Chartboost's Default location, then
     * Unity Ads; AdMob is not part of this chain. Unity is shown only once incentivizedPlacementId
     * has been recorded and isReady accepts it.
     */
    private void StartAdVideo()
    {
        if(mInterstitialAd.isReady())
        {
            mInterstitialAd.show();
        }
        else if(Chartboost.hasInterstitial("Default"))
        {
            Chartboost.showInterstitial("Default");
        }
        else if(UnityAds.isReady(incentivizedPlacementId))
        {
            UnityAds.show(this,incentivizedPlacementId);
        }
    }
    //endregion


    private void DownloadFrame()
    {

        // Logs the frame value taken from Shared before it is used.
        Log.d("ImageLink", "------------------Activity: "+Shared.str_cat_frame_link);

        // The value in Shared is a drawable resource id stored as a decimal string. A non-numeric
        // value makes Integer.parseInt throw, and the exception reaches onCreate's catch. A null
        // or empty value leaves the screen through onBackPressed, which finishes the activity
        // unless an AdMob interstitial is already loaded.
        if(Shared.str_cat_frame_link != null && Shared.str_cat_frame_link.length() != 0)
        {
            img_frame.setImageResource(Integer.parseInt(Shared.str_cat_frame_link));
            pb_image.setVisibility(View.GONE);
        }
        else
        {
            onBackPressed();
        }

    }

    @Override
    public void onClick(View view)
    {
        // Views are compared by reference, not by id.
        if(view == ll_menu_one)
        {
            // Sends an editor event with the category, frame number and action before the picker
            // opens.
            TrackEvent(Shared.str_cat_name, "Frame No: "+Shared.str_frame_number, "Camera Button 1 Pressed");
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
        }
        else if(view == ll_menu_three)
        {
            AddText();
        }
        else if(view == ll_menu_five)
        {
            TrackEvent(Shared.str_cat_name, "Frame No: "+Shared.str_frame_number, "Save Button Pressed");
            // A new task is made on every press, because an AsyncTask instance can only be
            // executed once.
            saves sv = new saves();
            sv.execute();
        }
        else if(view == ll_menu_six)
        {
            TrackEvent(Shared.str_cat_name, "Frame No: "+Shared.str_frame_number, "Share Button Pressed");
            shares sh = new shares();
            sh.execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // int_image_load is never changed in this class, so a cancelled pick always leads to
        // onBackPressed.
        if (resultCode == RESULT_CANCELED)
        {
            if(int_image_load == 0)
            {
                // No image selected - Go back
                onBackPressed();
            }
        } else {
            if (data != null) {
                // The picker returns a list of paths; only the first is used, since the pick size
                // is 1.
                if (requestCode == PickConfig.INSTANCE.getPICK_PHOTO_DATA()) {
                    str_image_path = ((ArrayList<String>)data.getSerializableExtra(PickConfig.INSTANCE.getINTENT_IMG_LIST_SELECT())).get(0);
                    // Label set before load_ads so that the AdMob opened and closed events name
                    // this action.
                    str_adsPlacement = "Placement : onSetImageResultActivity";
                    // The photo is bound first, and then an interstitial may be shown over the
                    // screen.
                    bindItem(str_image_path);
                    load_ads();
                }
            }
        }
    }

    /**
     * Loads the file URI into the given view with Glide, switches it to matrix scaling, enables
     * it, and then offers an interstitial through load_ads.
     */
    void bindItem(String path, ImageView img) {
        Glide.with(this).load(Uri.parse("file://" + path)).into(img);
        img.setScaleType(ImageView.ScaleType.MATRIX);
        img.setClickable(true);
        img.setEnabled(true);
        load_ads();
    }
    /**
     * Chooses the loader by the size left in Shared.imageWidth and Shared.imageHeight after
     * getGalleryIMGSize. Only when both are under 400 is the full bitmap decoded and passed to
     * getResizedBitmap with 600. For example, 300x250 takes the resize branch, while 400x300 goes
     * to Glide because 400 is not under 400. The resize branch reads str_image_path;
     * onActivityResult passes that same field as path, so both name the same file there.
     */
    void bindItem(String path) {
        Shared.getGalleryIMGSize(Uri.parse("file://" + path));
        if(Shared.imageWidth < 400 && Shared.imageHeight < 400)
        {
            Bitmap bm = null;
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse("file://" + str_image_path));

                Bitmap bm_resize = Shared.getResizedBitmap(bm, 600);
                img_gallery.setImageBitmap(bm_resize);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else
        {
            Glide.with(this).load(Uri.parse("file://" + path)).into(img_gallery);
        }
        // Matrix scale type makes the view draw with its image matrix instead of fitting the image
        // to its bounds.
        img_gallery.setScaleType(ImageView.ScaleType.MATRIX);
        img_gallery.setClickable(true);
        img_gallery.setEnabled(true);
    }



    //region Save Image
    private class saves extends AsyncTask<String, Void, Boolean>
    {
        /**
         * Taken in onPreExecute because reading the view's drawing must happen on the UI thread;
         * only the file write runs in doInBackground.
         */
        private Bitmap shot;

        @Override
        protected void onPreExecute()
        {
            shot = getScreenSnapShot();
        }

        @Override
        protected Boolean doInBackground(String... args) {
            // Reports whether the file was written.
            return saveBitmap(shot);
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // On failure only a toast is shown. On success StartAdVideo may show an ad after the
            // toast.
            if (!success) {
                ShowMessageSnackBar("Your image could not be saved");
                return;
            }
            ShowMessageSnackBar("Your image has been saved successfully");
            StartAdVideo();

        }
    }
    //endregion

    //region Share Image
    private class shares extends AsyncTask<String, Void, Boolean>
    {
        /**
         * Captured on the UI thread, the same way as in saves.
         */
        private Bitmap shot;

        @Override
        protected void onPreExecute()
        {
            shot = getScreenSnapShot();
        }

        @Override
        protected Boolean doInBackground(String... args) {
            return saveBitmap(shot);
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Shared.image_shareUri is static and is set by saveBitmap; a failed save leaves the
            // uri of an earlier one, so the share screen opens only after this save succeeded.
            if (!success) {
                ShowMessageSnackBar("Your image could not be saved");
                return;
            }
            // After a successful save, saveBitmap has just set this URI. The share screen is
            // opened with no extras, so it relies on the static fields in Shared.
            if(Shared.image_shareUri != null)
            {
                Intent i = new Intent(SingleFrameActivity.this,ShareBarActivity.class);
                startActivity(i);
            }
        }
    }
    //endregion
    Bitmap getScreenSnapShot()
    {
        // Captures frame_layout exactly as drawn, which includes the photo, the frame and the text
        // layer. Runs on the UI thread (onPreExecute of saves and shares).
        View content =  findViewById(R.id.frame_layout);
        // Enabling and building the drawing cache renders the view into a bitmap owned by the
        // view.
        content.setDrawingCacheEnabled(true);
        content.buildDrawingCache(true);
        // The cache bitmap is released by destroyDrawingCache, so a copy is returned for saving.
        Bitmap myBitmap = Bitmap.createBitmap(content.getDrawingCache());

        content.setDrawingCacheEnabled(false);
        content.destroyDrawingCache();
        return myBitmap;
    }



    /**
     * Writes Pictures/NatureDPF/IMG_yyyyMMdd_HHmmss.jpg at JPEG quality 100. Two saves within the
     * same second get the same name, and the later one overwrites the earlier. Returns false when
     * the file could not be written.
     */
    public boolean saveBitmap(Bitmap bitmap)
    {
        // Writing to the public Pictures directory depends on the storage permission requested in
        // onCreate.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                // A failed mkdirs is only logged. Opening the file then fails, and the catch below
                // reports it.
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create " + IMAGE_DIRECTORY_NAME + " directory");
            }
        }
        // Timestamp has one-second resolution, and it is the only part of the name that changes
        // between saves.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String filepath = mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg";
        final File imagePath = new File(filepath);
        // compress reports a failed write by returning false.
        try (FileOutputStream fos = new FileOutputStream(imagePath))
        {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
            fos.flush();
        }
        catch (FileNotFoundException e) {
            return false;
        }
        catch (IOException e)
        {
            return false;
        }

        // The path and URI are published to Shared only after the write succeeded. The media
        // scanner broadcast makes the new file visible to gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filepath);
        Shared.share_image_path = f.getAbsolutePath();
        Shared.image_shareUri = Uri.fromFile(f);
        mediaScanIntent.setData(Shared.image_shareUri);
        sendBroadcast(mediaScanIntent);
        return true;
    }

    //region Show Snackbar
    private void ShowMessageSnackBar(String message)
    {
        // Shows a short Toast built with the application context; no Snackbar is used.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
    //endregion


    private void AddText()
    {
        // A new full-screen translucent dialog is built on every call and replaces the previous
        // one in the field.
        dialog = new Dialog(SingleFrameActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_smi_trans)));
        dialog.setContentView(R.layout.text_layout);

        ed_text = (EditText) dialog.findViewById(R.id.et_field);
        // Pre-filled with the last committed text and color, so reopening the dialog edits what
        // the text layer currently shows.
        ed_text.setText(str_text);
        ed_text.setTextColor(int_txt_color);

        final LinearLayout ll_font = (LinearLayout)dialog.findViewById(R.id.ll_font);
        final LinearLayout ll_font_size = (LinearLayout)dialog.findViewById(R.id.ll_font_size);

        // Both option panels start hidden; the font and size icons each show one panel and hide
        // the other.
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

        // All twelve fonts are loaded from assets each time the dialog opens. Style button n
        // previews font n, and every size button is drawn in font1.
        final Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        final Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        final Typeface font3 = Typeface.createFromAsset(getAssets(), "fonts/f3.otf");
        final Typeface font4 = Typeface.createFromAsset(getAssets(), "fonts/f4.otf");
        final Typeface font5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");
        final Typeface font6 = Typeface.createFromAsset(getAssets(), "fonts/f6.otf");
        final Typeface font7 = Typeface.createFromAsset(getAssets(), "fonts/f7.ttf");
        final Typeface font8 = Typeface.createFromAsset(getAssets(), "fonts/f8.otf");
        final Typeface font9 = Typeface.createFromAsset(getAssets(), "fonts/f9.ttf");
        final Typeface font10 = Typeface.createFromAsset(getAssets(), "fonts/f10.otf");
        final Typeface font11 = Typeface.createFromAsset(getAssets(), "fonts/f11.ttf");
        final Typeface font12 = Typeface.createFromAsset(getAssets(), "fonts/f12.otf");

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

        // Style buttons store the choice in the activity field s_typeface, so it survives the
        // dialog and is used by get_bitmap and by later dialogs.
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

        // Size buttons step from 30 to 85 in steps of 5, in scaled pixels. They change only
        // ed_text, since get_bitmap sets its own text size.
        btn_f1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(30f);
                // Re-applies the current style choice, which is null until a style button has been
                // pressed.
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(35f);
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(40f);
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(45f);
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(50f);
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(55f);
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(60f);
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(65f);
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(70f);
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(75f);
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(80f);
                ed_text.setTypeface(s_typeface);
            }
        });
        btn_f12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setTextSize(85f);
                ed_text.setTypeface(s_typeface);
            }
        });


        final ImageView btn_done = (ImageView) dialog.findViewById(R.id.btn_done);
        final ImageView btn_font = (ImageView)dialog.findViewById(R.id.btn_font);
        final ImageView btn_size = (ImageView)dialog.findViewById(R.id.btn_size);
        final ImageView btn_color = (ImageView)dialog.findViewById(R.id.btn_color);

        // Done commits the text: it dismisses the dialog, stores the text, renders it through
        // get_bitmap, puts the result on the text layer, and then offers an interstitial. Empty
        // text still yields a screen-wide bitmap with no glyphs.
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                str_text = ed_text.getText().toString();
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
        // Opens the color picker for the edit field; the chosen color is kept in int_txt_color for
        // get_bitmap.
        btn_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorpicker(ed_text);
            }
        });

        // Back closes the dialog without committing the text. Any style or color already chosen
        // stays in the activity fields and applies on the next Done.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Only Back is consumed; other keys, such as delete, reach the text field.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.show();

    }
    /**
     * The dialog writes these three fields and get_bitmap reads them; they keep their values
     * across dialog openings for the life of the activity.
     */
    private Typeface s_typeface = null;
    private int int_txt_color = Color.WHITE;
    private String str_text = "";
    /**
     * Renders the text centred at size 100 in the chosen color and typeface, wrapped to the screen
     * width. The bitmap is that width and 100 px taller than the layout. The text is drawn after
     * shifting the canvas 6 px right and 40 px down. For example, on a 1080 px screen, a layout
     * 240 px tall gives a 1080x340 bitmap.
     */
    public Bitmap get_bitmap(String text)
    {

        TextPaint tp=new TextPaint();
        tp.setColor(int_txt_color);
        if(s_typeface !=null) {
            tp.setTypeface(Typeface.create(s_typeface, Typeface.NORMAL));
        }
        else
        {
            tp.setTypeface(Typeface.create("", Typeface.NORMAL));
        }
        tp.setAntiAlias(true);
        tp.setTextSize(100);
        // Line spacing is multiplier 1.0 with no extra space and no font padding, so the layout
        // height is only the lines themselves.
        StaticLayout sl=new StaticLayout(text, tp, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        Bitmap b=Bitmap.createBitmap(width, sl.getHeight() + 100, Bitmap.Config.ARGB_8888);
        Canvas c=new Canvas(b);

        c.drawBitmap(b, 0, 0, null);
        c.translate(6,40); // To render text at corresponding x and y position
        sl.draw(c);
        return b;
    }

    /**
     * The picker always opens on blue, not on the current color. OK updates both int_txt_color and
     * the given edit field; Cancel leaves both unchanged.
     */
    public void colorpicker(final EditText ed)
    {

        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.BLUE,new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                int_txt_color = color;
                ed.setTextColor(int_txt_color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        });
        dialog.show();

    }

    /**
     * Sets int_back_press first, so that closing the ad shown here does not trigger a new request.
     * When an ad is shown, finish is not called; the next Back, with nothing loaded, finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {

        int_back_press = 1;
        if(interstitial.isLoaded())
        {
            interstitial.show();
        }
        else
        {
            finish();
        }
    }


    /**
     * Runs each time the activity becomes visible, including on return from the share screen, so a
     * screen event is logged every time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Chartboost.onStart(this);
        TrackEvent("SingleFrameActivity");
    }

    /**
     * Logs the same screen event to Firebase and to Flurry. The Flurry event is timed but is ended
     * right after it starts.
     */
    private void TrackEvent(String screen_name)
    {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SingleFrameActivity.this);
        Bundle params = new Bundle();
        params.putString("screen_name", screen_name);

        mFirebaseAnalytics.logEvent("screen",params);

        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("screen_name", screen_name);
        FlurryAgent.logEvent("screen",articleParams,true);
        FlurryAgent.endTimedEvent("screen");
    }

    /**
     * Editor action event with category, frame number and action, sent to both services in the
     * same way as the screen event.
     */
    private void TrackEvent(String category_name, String frame_no, String option)
    {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SingleFrameActivity.this);
        Bundle params = new Bundle();
        params.putString("category_name", category_name);
        params.putString("frame_no", frame_no);
        params.putString("option", option);

        mFirebaseAnalytics.logEvent("editor",params);

        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("category_name", category_name);
        articleParams.put("frame_no", frame_no);
        articleParams.put("option", option);
        FlurryAgent.logEvent("editor",articleParams,true);
        FlurryAgent.endTimedEvent("editor");
    }

    /**
     * Ad event with a fixed category and the given label; sendGoogleAdsErrorAnalytic below has the
     * same shape under the event name ads_error.
     */
    private void sendGoogleAdsAnalytic(String label)
    {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SingleFrameActivity.this);
        Bundle params = new Bundle();
        params.putString("category_name", "SingleFrameActivity");
        params.putString("option", label);

        mFirebaseAnalytics.logEvent("ads_analytics",params);
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("category_name", "SingleFrameActivity");
        articleParams.put("option", label);
        FlurryAgent.logEvent("ads_analytics",articleParams,true);
        FlurryAgent.endTimedEvent("ads_analytics");
    }

    private void sendGoogleAdsErrorAnalytic(String label)
    {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SingleFrameActivity.this);
        Bundle params = new Bundle();
        params.putString("category_name", "SingleFrameActivity");
        params.putString("option", label);

        mFirebaseAnalytics.logEvent("ads_error",params);

        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("category_name", "SingleFrameActivity");
        articleParams.put("option", label);
        FlurryAgent.logEvent("ads_error",articleParams,true);
        FlurryAgent.endTimedEvent("ads_error");
    }


    /**
     * Unity Ads callbacks. Only readiness has an effect: it records the zone id for StartAdVideo.
     * The start, finish and error callbacks do nothing.
     */
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(final String zoneId) {
            // The zone id is written on the UI thread, the same thread on which StartAdVideo reads
            // it.
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only these three zone names are recorded; any other zone is ignored, and a
                    // later ready zone replaces an earlier one.
                    switch (zoneId) {

                        case "rewardedVideo":
                        case "rewardedVideoZone":
                        case "incentivizedZone":
                            incentivizedPlacementId = zoneId;
                            break;
                        default:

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

    /**
     * Every Chartboost callback keeps the default behavior, except didCloseInterstitial.
     */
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
            // Re-caches the Default location after each close, so that hasInterstitial can return
            // true the next time load_ads or StartAdVideo checks it.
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
}
