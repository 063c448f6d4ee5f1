/*
 * Shows the saved photo and lets the user send it to one of nine share apps, while loading banner
 * and interstitial ads from InMobi, Google Mobile Ads and Chartboost and logging events to
 * Firebase Analytics and Flurry. onCreate sets up the toolbar, the ad SDKs and the buttons.
 * SetImageonImageView then loads the image from Shared.image_shareUri and tries to show an
 * interstitial. onClick maps each button to a package name and calls Shareintent, which sends the
 * image straight to that package when it can be launched and opens the system chooser otherwise.
 * The int_back_press flag, set by onBackPressed, tells the Google interstitial's close callback
 * whether to leave the screen or fetch a fresh ad.
 */
package com.zenlenix.naturedualphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.zenlenix.naturedualphoto.Utility.Shared;

import in.championswimmer.libsocialbuttons.FabSocial;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareBarActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onClick tells these buttons apart by reference comparison and pairs each with one of the
     * package-name fields below.
     */
    private FabSocial btn_facebook, btn_whatsapp, btn_twitter, btn_googlePlus, btn_instagram, btn_pinterest, btn_tumbler, btn_dropbox, btn_flickr;

    private Toolbar toolbar;
    private AdView adView;
    /**
     * Google interstitial. It is the first choice in load_ads and the only one onBackPressed will
     * show, and its onAdClosed decides whether the screen finishes.
     */
    private InterstitialAd interstitial;
    /**
     * InMobi interstitial. It is the second choice in load_ads and is reloaded after each
     * dismissal.
     */
    private InMobiInterstitial mInterstitialAd;
    private InMobiBanner mBanner;

    private ImageView img_share;

    /**
     * Package names passed to Shareintent, which asks the package manager for a launch intent to
     * decide between a direct send and the chooser.
     */
    private String Facebook = "com.facebook.katana";
    private String Whatsapp = "com.whatsapp";
    private String Twitter = "com.twitter.android";
    private String GooglePlus = "com.google.android.apps.plus";
    private String Instagram = "com.instagram.android";
    private String Pinterest = "com.pinterest";
    private String Tumbler = "com.tumblr";
    private String Dropbox = "com.dropbox.android";
    private String Flickr = "com.yahoo.mobile.client.android.flickr";

    /**
     * Stays 0 while the screen is in use and becomes 1 once back or up is pressed. onAdClosed
     * finishes only when it is non-zero, so an ad shown on exit still leads out of the screen,
     * while an ad shown on entry does not.
     */
    private int int_back_press = 0;

    private final String TAG = "InMobi";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // All setup shares one try block: an exception at any step is reported to Firebase Crash
        // and the remaining steps are skipped, leaving the screen partly wired.
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Share");
            int_back_press = 0;

            // The SDK is initialised before the banner load and setupInMobiInterstitial, so both
            // run against an initialised SDK.
            InMobiSdk.init(ShareBarActivity.this, getResources().getString(R.string.ad_mobi_sdk_id));
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
            mBanner = (InMobiBanner) findViewById(R.id.banner);
            mBanner.load();
            setupInMobiInterstitial();

            adView = (AdView) findViewById(R.id.adView);
            // Banner requests carry a registered test device ID; the interstitial requests in
            // requestNewInterstitial do not.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("78A50A3EED131895D9F7799E939EFC89").build();
            adView.loadAd(adRequest);

            // startWithAppId comes before Chartboost.onCreate and the cache calls. The "Default"
            // location cached here is the one load_ads checks and the delegate re-caches after a
            // close.
            Chartboost.startWithAppId(ShareBarActivity.this, getResources().getString(R.string.chartboost_appId), getResources().getString(R.string.chartboost_appSignature));

            Chartboost.onCreate(this);
            Chartboost.cacheRewardedVideo("Main Menu");
            Chartboost.cacheInterstitial("Default");
            Chartboost.setDelegate(ChartboostAdsListener);

            // The unit ID comes from resources. The first load starts at once, and each later load
            // comes from onAdClosed.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getResources().getString(R.string.ad_full_main));
            requestNewInterstitial();
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    sendGoogleAdsAnalytic("ShareBarA: AdClicked");
                }

                @Override
                public void onAdLoaded() {
                    sendGoogleAdsAnalytic("ShareBarA: AdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    sendGoogleAdsAnalytic("ShareBarA: AdFailedToLoad");
                }

                @Override
                public void onAdClosed() {
                    sendGoogleAdsAnalytic("ShareBarA: AdClosed");
                    // After an ad shown on back press, leave the screen
                    if (int_back_press != 0) {
                        finish();
                    } else {
                        // Closing the ad shown on entry keeps the user on this screen, so a fresh
                        // ad is fetched for the next back press.
                        requestNewInterstitial();
                    }
                }

                @Override
                public void onAdOpened() {
                    sendGoogleAdsAnalytic("ShareBarA: AdOpened");
                }

                @Override
                public void onAdLeftApplication() {

                }
            });

            // Views are looked up before SetImageonImageView runs, because that method draws into
            // img_share.
            img_share = (ImageView) findViewById(R.id.share_image);

            btn_facebook = (FabSocial) findViewById(R.id.btn_facebook);
            btn_whatsapp = (FabSocial) findViewById(R.id.btn_whatsapp);
            btn_twitter = (FabSocial) findViewById(R.id.btn_twitter);
            btn_googlePlus = (FabSocial) findViewById(R.id.btn_googleplus);
            btn_instagram = (FabSocial) findViewById(R.id.btn_instagram);
            btn_pinterest = (FabSocial) findViewById(R.id.btn_pinterest);
            btn_tumbler = (FabSocial) findViewById(R.id.btn_tumblr);
            btn_dropbox = (FabSocial) findViewById(R.id.btn_dropbox);
            btn_flickr = (FabSocial) findViewById(R.id.btn_fliker);

            btn_facebook.setOnClickListener(this);
            btn_whatsapp.setOnClickListener(this);
            btn_twitter.setOnClickListener(this);
            btn_googlePlus.setOnClickListener(this);
            btn_instagram.setOnClickListener(this);
            btn_pinterest.setOnClickListener(this);
            btn_tumbler.setOnClickListener(this);
            btn_dropbox.setOnClickListener(this);
            btn_flickr.setOnClickListener(this);

            // Runs last because it calls load_ads, which reads both interstitial and
            // mInterstitialAd as created above.
            SetImageonImageView();
        } catch (Exception ex) {
            FirebaseCrash.logcat(Log.ERROR, "ShareBarActivity", "Exception caught");
            FirebaseCrash.report(ex);
        }
    }

    /**
     * Builds the InMobi interstitial with a fixed placement ID and starts its first load. Only the
     * dismiss callback acts: it reloads the ad so a later load_ads call can find it ready.
     */
    private void setupInMobiInterstitial() {
        mInterstitialAd = new InMobiInterstitial(this, 1520246874398L,
                new InMobiInterstitial.InterstitialAdListener2() {
                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        // Called when an ad has failed to load
                    }

                    @Override
                    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                        // Called when an ad has been received
                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        // Called when an ad has been loaded
                    }

                    @Override
                    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        // Called when the user produces a required action successfully
                    }

                    @Override
                    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                        // Called when there is an error while displaying an ad
                    }

                    @Override
                    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                        // Called when an ad is about to be displayed
                    }

                    @Override
                    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                        // Called when an ad is displayed
                    }

                    @Override
                    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        // Called when the user clicks on the ad
                    }

                    @Override
                    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                        // Called when the ad is dismissed, i.e user has left the ad and returned back
                        mInterstitialAd.load();
                    }

                    @Override
                    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                        // Called when the user has been redirected out of the app.
                    }
                });
        mInterstitialAd.load();
    }

    /**
     * Shows at most one interstitial. It tries Google first, then InMobi if ready, then
     * Chartboost's cached "Default", and shows nothing if none is available. For example, if the
     * Google ad is not loaded and InMobi is ready, the InMobi ad shows and Chartboost is not
     * asked.
     */
    private void load_ads() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            if (mInterstitialAd.isReady()) {
                mInterstitialAd.show();
            } else {
                if (Chartboost.hasInterstitial("Default")) {
                    Chartboost.showInterstitial("Default");
                }
            }
        }
    }

    /**
     * A plain request without the banner's test device. It is called during setup and after each
     * ad that closes while the user stays on the screen.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        // Each branch logs an editor event tagged with the category and frame number from Shared,
        // then shares to the matching package. A view that is not one of the nine buttons does
        // nothing.
        if (v == btn_facebook) {

            TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Facebook Share Pressed");

            Shareintent(Facebook, Shared.image_shareUri);

        } else if (v == btn_whatsapp) {

            TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Whatsapp Share Pressed");

            Shareintent(Whatsapp, Shared.image_shareUri);

        } else if (v == btn_twitter) {

            TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Twitter Share Pressed");

            Shareintent(Twitter, Shared.image_shareUri);

        } else if (v == btn_googlePlus) {

            TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "GooglePlus Share Pressed");

            Shareintent(GooglePlus, Shared.image_shareUri);

        } else if (v == btn_instagram) {

            TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Instagram Share Pressed");

            Shareintent(Instagram, Shared.image_shareUri);

        } else if (v == btn_pinterest) {

            TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Pinterest Share Pressed");

            Shareintent(Pinterest, Shared.image_shareUri);

        } else if (v == btn_tumbler) {

            TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Tumbler Share Pressed");

            Shareintent(Tumbler, Shared.image_shareUri);

        } else if (v == btn_dropbox) {

            TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Dropbox Share Pressed");

            Shareintent(Dropbox, Shared.image_shareUri);

        } else if (v == btn_flickr) {

            TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Flicker Share Pressed");

            Shareintent(Flickr, Shared.image_shareUri);

        }
    }

    /**
     * Sends the image with ACTION_SEND as image/png. With no saved path, it opens the chooser with
     * Shared.image_shareUri. Otherwise it builds a file URI from the path, targets the given
     * package directly when a launch intent exists for it, and falls back to the chooser when none
     * does.
     */
    private void Shareintent(String application, Uri imge_uri) {
        try {
            String path = "file://" + Shared.share_image_path;
            if (Shared.share_image_path == null) {

                TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Default Share Pressed");

                Intent intent_default = new Intent(android.content.Intent.ACTION_SEND);
                intent_default.setType("image/png");
                intent_default.putExtra(Intent.EXTRA_STREAM, Shared.image_shareUri);
                startActivity(Intent.createChooser(intent_default, "Share"));
            } else {
                Uri imageUri = Uri.parse(path);
                if (imageUri != null) {
                    // A null launch intent means the package is absent or has no launcher entry,
                    // so a direct send would have no receiver.
                    Intent isIntent = getPackageManager().getLaunchIntentForPackage(application);

                    if (isIntent != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        // setPackage limits the send to that one app, skipping the chooser.
                        shareIntent.setPackage(application);
                        shareIntent.putExtra(Intent.EXTRA_TITLE, "Share Image");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(shareIntent);
                    } else {
                        // Logged as a default share even though the user pressed a specific app's
                        // button.
                        TrackEvent(Shared.str_cat_name, "Frame No: " + Shared.str_frame_number, "Default Share Pressed");
                        Intent intent_default = new Intent(android.content.Intent.ACTION_SEND);
                        intent_default.setType("image/png");
                        intent_default.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(intent_default, "Share"));
                    }
                }
            }
        } catch (Exception ex) {
            // No app takes the share, or the platform refuses the intent.
            Toast.makeText(getApplicationContext(), "No app can share this image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the file at Shared.image_shareUri's path with default options. It returns null when
     * decoding fails or throws, including when the URI itself is null.
     */
    private Bitmap CreateBitmap() {
        Bitmap bm = null;
        try {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bm = BitmapFactory.decodeFile(Shared.image_shareUri.getPath(), bmOptions);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Loads the image file into img_share with Glide, then tries an interstitial. A URI without a
     * path closes the screen at once, before any ad is tried.
     */
    void SetImageonImageView() {
        if (Shared.image_shareUri.getPath() != null) {
            Glide.with(this).load(new File(Shared.image_shareUri.getPath())).into(img_share);
            load_ads();
        } else {
            finish();
        }
    }


    /**
     * Sends the toolbar up arrow through onBackPressed, so it takes the same ad-then-finish path.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Marks the exit so onAdClosed finishes after the ad. With no Google ad loaded it finishes at
     * once, without trying InMobi or Chartboost.
     */
    @Override
    public void onBackPressed() {
        int_back_press = 1;
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            finish();
        }
    }

    /**
     * Logs a screen view each time the activity starts, including when the user returns from a
     * share app.
     */
    @Override
    protected void onStart() {
        super.onStart();
        TrackEvent("ShareBarActivity");
    }

    /**
     * Pairs with the Chartboost.onCreate call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
    }

    /**
     * Sends a "screen" event to Firebase and to Flurry. The Flurry event is logged as timed and
     * ended right away.
     */
    private void TrackEvent(String screen_name) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen_name);
        mFirebaseAnalytics.logEvent("screen", bundle);

        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("screen_name", screen_name);
        FlurryAgent.logEvent("screen", articleParams, true);
        FlurryAgent.endTimedEvent("screen");
    }

    /**
     * Logs "editor" events from the share buttons to both services, with category, frame number
     * and option as parameters.
     */
    private void TrackEvent(String category_name, String frame_no, String option) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("category_name", category_name);
        bundle.putString("frame_no", frame_no);
        bundle.putString("option", option);
        mFirebaseAnalytics.logEvent("editor", bundle);

        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("category_name", category_name);
        articleParams.put("frame_no", frame_no);
        articleParams.put("option", option);
        FlurryAgent.logEvent("editor", articleParams, true);
        FlurryAgent.endTimedEvent("editor");
    }

    /**
     * Logs ad callbacks to both services with the fixed category "ShareBarActivity" and the
     * callback label as the option.
     */
    private void sendGoogleAdsAnalytic(String label) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("category_name", "ShareBarActivity");
        bundle.putString("option", label);
        mFirebaseAnalytics.logEvent("ads_analytics", bundle);

        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("category_name", "ShareBarActivity");
        articleParams.put("option", label);
        FlurryAgent.logEvent("ads_analytics", articleParams, true);
        FlurryAgent.endTimedEvent("ads_analytics");
    }

    /**
     * Only didCloseInterstitial adds behaviour: it re-caches "Default" so load_ads can show
     * another Chartboost ad later. The other overrides defer to the base class.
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
