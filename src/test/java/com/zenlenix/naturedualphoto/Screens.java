/*
 * Static helpers for the Robolectric tests. open builds an activity from an intent, idles the main
 * looper and fails if anything was logged under the FirebaseCrash tag. next takes the intent a
 * screen started, so tests chain screens with open(next(previous)). tabs, tab, tap and frameTap
 * build on these to reach a list and tap a row. pick plays the photo picker and hands its result
 * back to the screen that asked. reset must run before each test because the app keeps its state
 * in Shared statics.
 */
package com.zenlenix.naturedualphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.werb.pickphotoview.PickPhotoActivity;
import com.zenlenix.naturedualphoto.Utility.Shared;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: open screens from the intents the app sends, go through the picker as a user
 * would, and check that no screen's setup stopped on an exception.
 */
final class Screens {

    private Screens() {
    }

    /** Clears what a previous test left in Shared; AsyncTasks then run on the calling thread. */
    static void reset() {
        Shared.share_image_path = null;
        Shared.image_shareUri = null;
        // Replacing the executor runs every AsyncTask inside execute on the caller's thread, so
        // its work is done when the call that started it returns.
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    /** Opens the screen the intent names, as Android would, and checks its setup ran through. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        assertNotNull("no screen was started", intent);
        // The cast is unchecked; a caller expecting the wrong screen type gets a
        // ClassCastException where the result is assigned.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        noCrashReported();
        return activity;
    }

    static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    static StartActivity tabs() throws Exception {
        // With the terms answer already stored, the launcher screen forwards straight to
        // StartActivity.
        Shared.setTermsId(RuntimeEnvironment.getApplication(), "yes");
        TermOfServices terms = open(launcher());
        return open(next(terms));
    }

    /** The list of the tab at this position, once the pager shows it. */
    static RecyclerView tab(StartActivity start, int position, Class<? extends Fragment> type) {
        ((ViewPager) start.findViewById(R.id.pager)).setCurrentItem(position);
        // Idling lets the pager attach the page's fragment before the fragment manager is
        // searched.
        idle();
        for (Fragment fragment : start.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // The fragment's root view is its RecyclerView; the first fragment of the wanted
                // type wins.
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("tab " + position + " shows no " + type.getSimpleName());
    }

    /** The intent that a tap on this frame of this category of this tab sends. */
    static Intent frameTap(int tabPosition, Class<? extends Fragment> type, int category, int frame) throws Exception {
        StartActivity start = tabs();
        tap(tab(start, tabPosition, type), category);
        FrameActivity frames = open(next(start));
        tap((RecyclerView) frames.findViewById(R.id.recycler_view), frame);
        return next(frames);
    }

    /** Runs the main looper until the condition holds, for work done on other threads (Glide). */
    static void waitFor(String what, BooleanSupplier condition) throws Exception {
        // The condition is polled at most 200 times, 20 ms apart, so the wait gives up after about
        // four seconds and fails with the given message.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static Intent next(Activity activity) {
        // Each call takes one started intent off the shadow's queue, returning null once none are
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void noCrashReported() {
        // Any log entry under the FirebaseCrash tag counts as a failure a screen reported during
        // setup.
        assertEquals("exception reported through FirebaseCrash", 0, ShadowLog.getLogsForTag("FirebaseCrash").size());
    }

    static void tap(RecyclerView list, int position) {
        idle();
        // Scrolling to the row and idling binds it to a view holder before it is looked up and
        // clicked.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A PNG photo of the given size in the phone's DCIM folder. */
    static String photo(String name, int width, int height) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        // The photo is a blank ARGB bitmap of the requested size, compressed as PNG.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /** Goes through the picker that activity started: ticks these photos, taps Done, hands back the result. */
    static void pick(Activity activity, String... paths) throws Exception {
        // The screen under test starts the picker for a result; this takes that request off the
        // queue.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the picker was not started", request);
        PickPhotoActivity picker = Robolectric.buildActivity(PickPhotoActivity.class, request.intent).setup().get();
        // The picker's root layout holds the Done control at child 0 and the list of photo paths
        // at child 1.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) layout.getChildAt(1);
        List<String> wanted = Arrays.asList(paths);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are compared with the given absolute paths, and only matching rows are clicked
            // to tick them.
            if (wanted.contains(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        layout.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and data are delivered to the requesting activity as if the
        // picker had returned to it.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }
}
