/*
 * Robolectric tests that drive the editors as a user would. Each test opens a screen from a frame
 * tap, picks photos, drags photos and stickers, adds text through the text dialog, then saves and
 * shares. The statically imported helpers from Screens open activities, feed picker results, run
 * pending main-thread work, wait for conditions and read the next started intent. Touches are
 * dispatched as real MotionEvents, so the views' own enabled checks and touch handlers run.
 * Results are then read back from image matrices, drawables, toasts and the paths recorded in
 * Shared.
 */
package com.zenlenix.naturedualphoto;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.werb.pickphotoview.PickPhotoActivity;
import com.zenlenix.naturedualphoto.collage.GallerySelection;
import com.zenlenix.naturedualphoto.Fragments.DoubleFrameFragment;
import com.zenlenix.naturedualphoto.Fragments.SingleFrameFragment;
import com.zenlenix.naturedualphoto.Utility.Shared;
import com.zenlenix.naturedualphoto.Utility.TouchImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.zenlenix.naturedualphoto.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editors, the single-frame screen and the share screen, each opened from a frame tap.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {

    @Before
    public void setUp() {
        // Every test starts from reset. Checks such as the null Shared.share_image_path after
        // failed saves rely on this clean starting point.
        reset();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant, and every event has a single pointer.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatching through the view runs its onTouchEvent and any attached touch listener, just
        // as a real touch would. recycle then returns the event to the pool.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void drag(View view, float dx, float dy) {
        // One DOWN, one MOVE and one UP starting at (10, 10). Because there is a single move, the
        // whole offset arrives in one delta; for example, dx 25 should pan a photo by exactly 25.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy);
        touch(view, MotionEvent.ACTION_UP, 10 + dx, 10 + dy);
    }

    private static float translationX(ImageView view) {
        float[] values = new float[9];
        // TouchImageView keeps a pan in the image matrix, not in the view's translationX, so the
        // offset is read from there.
        view.getImageMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private static void assertFrame(View screen, int frame) {
        ImageView view = (ImageView) screen.findViewById(R.id.frame_view);
        // Compares the resource id the drawable was created from, which the shadow records, so the
        // check does not depend on pixels.
        assertEquals(frame, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /**
     * Save draws the screen on the main thread, with the file written on a worker thread, to
     * Pictures/NatureDPF/IMG_*.jpg kept in Shared; Share opens the share screen.
     */
    private static void savesAndShares(Activity screen) {
        // A probe view filling frame_layout records which thread draws it. idle lays it out and
        // draws it once, and the record is then cleared so that only the save's drawing counts.
        final Thread[] drawnOn = new Thread[1];
        ((ViewGroup) screen.findViewById(R.id.frame_layout)).addView(new View(screen) {
            @Override
            public void draw(Canvas canvas) {
                drawnOn[0] = Thread.currentThread();
                super.draw(canvas);
            }
        }, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        idle();
        drawnOn[0] = null;
        // Each AsyncTask command now runs on a fresh thread, and the test joins that thread. The
        // file write therefore really leaves the main thread, yet it has finished by the time the
        // click returns.
        ShadowPausedAsyncTask.overrideExecutor(command -> {
            Thread worker = new Thread(command);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        screen.findViewById(R.id.ll_menu_five).performClick();
        idle();
        // Drawing views must stay on the main thread; only the file write may move to the worker.
        assertSame("drawn on the main thread", Thread.currentThread(), drawnOn[0]);
        assertEquals("Your image has been saved successfully", ShadowToast.getTextOfLatestToast());
        File saved = new File(Shared.share_image_path);
        // A non-empty file proves the JPEG bytes were written, not just that the file was named.
        assertTrue("saved image", saved.length() > 0);
        assertEquals("NatureDPF", saved.getParentFile().getName());
        // The name must be eight digits, an underscore and six digits, as produced by the
        // yyyyMMdd_HHmmss pattern.
        assertTrue(saved.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertEquals(Uri.fromFile(saved), Shared.image_shareUri);
        screen.findViewById(R.id.ll_menu_six).performClick();
        idle();
        // The share click is expected to start ShareBarActivity.
        assertEquals(ShareBarActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    /** Types text, picks a font, a size and the colour picker's colour, and confirms it. */
    private static Bitmap addText(View menu) {
        menu.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = (EditText) dialog.findViewById(R.id.et_field);
        field.setText("Hello!");
        // Focus and a cursor after the sixth character make the delete key remove the final "!".
        field.requestFocus();
        field.setSelection(6);
        idle(); // lays the dialog out: keys reach only a field with bounds
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("delete reaches the field", "Hello", field.getText().toString());
        dialog.findViewById(R.id.style_btn2).performClick();
        dialog.findViewById(R.id.size_btn3).performClick();
        dialog.findViewById(R.id.btn_color).performClick();
        // Confirming the colour picker's default choice is expected to turn the field's text blue.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.BLUE, field.getCurrentTextColor());
        // Done must close the dialog and leave the rendered text as a bitmap in txt_image, which
        // is returned for the caller to check.
        dialog.findViewById(R.id.btn_done).performClick();
        assertFalse(dialog.isShowing());
        return ((BitmapDrawable) ((ImageView) menu.getRootView().findViewById(R.id.txt_image)).getDrawable()).getBitmap();
    }

    @Test
    public void dualEditorTakesTwoPhotosStickersAndTextThenSavesAndShares() throws Exception {
        // This frame tap is expected to open DualFrameEditor with the Forest category and
        // frame_dual_1.
        DualFrameEditor editor = open(frameTap(0, DoubleFrameFragment.class, 0, 0));
        assertEquals("Forest", editor.getTitle());
        assertFrame(editor.getWindow().getDecorView(), R.drawable.frame_dual_1);

        editor.findViewById(R.id.ll_menu_one).performClick();
        // ll_two in the slot dialog targets the second photo slot. The checks below expect slot
        // two to become enabled with the MATRIX scale type, while slot one stays disabled.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_two).performClick();
        pick(editor, photo("dual.png", 80, 60));
        final TouchImageView two = (TouchImageView) editor.findViewById(R.id.gallery_image_two);
        assertTrue(two.isEnabled());
        assertEquals(ImageView.ScaleType.MATRIX, two.getScaleType());
        assertFalse("slot one untouched", editor.findViewById(R.id.gallery_image_one).isEnabled());
        // The photo loads asynchronously, so the test waits for a drawable before reading the
        // matrix.
        waitFor("photo shown", () -> two.getDrawable() != null);
        float before = translationX(two);
        drag(two, 25, 5);
        // The 25 px drag must appear as exactly 25 in the matrix's x translation, which only
        // happens once the pick has enabled the slot.
        assertEquals(before + 25, translationX(two), 0.01);

        editor.findViewById(R.id.ll_menu_two).performClick();
        final ViewGroup strip = (ViewGroup) editor.findViewById(R.id.rl_stickers);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Sticker thumbnails fill the strip asynchronously; twenty are expected.
        waitFor("twenty stickers", () -> strip.getChildCount() == 20);
        View sticker = editor.findViewById(R.id.img_control_3);
        // The third thumbnail shows img_control_3 with sticker e3, and a second tap on the same
        // thumbnail hides it again.
        strip.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, sticker.getVisibility());
        assertEquals(R.drawable.e3, shadowOf(sticker.getBackground()).getCreatedFromResId());
        drag(sticker, 30, -12);
        // Dragging a sticker moves the view's own translation by the raw deltas, 30 and -12, not
        // an image matrix.
        assertEquals(30, sticker.getTranslationX(), 0.01);
        assertEquals(-12, sticker.getTranslationY(), 0.01);
        strip.getChildAt(2).performClick();
        assertEquals(View.GONE, sticker.getVisibility());
        // ll_menu_four is expected to close the sticker strip.
        editor.findViewById(R.id.ll_menu_four).performClick();
        assertEquals(View.GONE, strip.getVisibility());

        Bitmap text = addText(editor.findViewById(R.id.ll_menu_three));
        // The rendered text bitmap is expected to be as wide as the screen.
        assertEquals(editor.getResources().getDisplayMetrics().widthPixels, text.getWidth());

        savesAndShares(editor);
    }

    @Test
    public void cancelledPickLeavesThePhotoSlotsEmpty() throws Exception {
        DualFrameEditor editor = open(frameTap(0, DoubleFrameFragment.class, 0, 0));
        editor.findViewById(R.id.ll_menu_one).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_one).performClick();
        // A pick with no photos stands for a cancelled picker. The slot must stay disabled and
        // without a drawable.
        pick(editor);
        ImageView one = (ImageView) editor.findViewById(R.id.gallery_image_one);
        assertFalse(one.isEnabled());
        assertNull(one.getDrawable());
    }

    @Test
    public void photoPansOnlyOnceEnabledWithTheMatrixScaleType() throws Exception {
        DualFrameEditor editor = open(frameTap(0, DoubleFrameFragment.class, 0, 0));
        TouchImageView one = (TouchImageView) editor.findViewById(R.id.gallery_image_one);
        // The slot gets the MATRIX scale type and a drawable but stays disabled, so only the
        // enabled check in TouchImageView.onTouchEvent decides whether the first drag has any
        // effect.
        one.setScaleType(ImageView.ScaleType.MATRIX);
        one.setImageResource(R.drawable.e1);
        idle();
        drag(one, 40, 0);
        assertEquals("disabled", 0, translationX(one), 0.01);
        one.setEnabled(true);
        drag(one, 40, 0);
        // Once the slot is enabled, the same 40 px drag lands fully in the matrix, starting from
        // zero translation.
        assertEquals(40, translationX(one), 0.01);
    }

    @Test
    public void singleEditorTakesAPhotoShowsEffectsThenSavesAndShares() throws Exception {
        // This frame tap is expected to open SingleFrameEditor with the Garden category and
        // frame_single_2.
        SingleFrameEditor editor = open(frameTap(1, SingleFrameFragment.class, 1, 1));
        assertEquals("Garden", editor.getTitle());
        assertFrame(editor.getWindow().getDecorView(), R.drawable.frame_single_2);

        editor.findViewById(R.id.ll_menu_one).performClick();
        pick(editor, photo("single.png", 80, 60));
        final ImageView photo = (ImageView) editor.findViewById(R.id.gallery_image_one);
        assertTrue(photo.isEnabled());
        waitFor("photo shown", () -> photo.getDrawable() != null);

        editor.findViewById(R.id.ll_menu_two).performClick();
        // After these two taps, the assertions expect the effects panel to be shown and the
        // sticker strip hidden.
        editor.findViewById(R.id.ll_menu_four).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_effects).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.rl_stickers).getVisibility());

        addText(editor.findViewById(R.id.ll_menu_three));
        savesAndShares(editor);
    }

    @Test
    public void singleFrameScreenEnlargesASmallPhotoThenSavesAndShares() throws Exception {
        // Same tab as above but the other category and frame: expected to open SingleFrameActivity
        // with Mountain and frame_single_1.
        SingleFrameActivity screen = open(frameTap(1, SingleFrameFragment.class, 0, 0));
        assertEquals("Mountain", screen.getTitle());
        assertFrame(screen.getWindow().getDecorView(), R.drawable.frame_single_1);

        screen.findViewById(R.id.ll_menu_one).performClick();
        pick(screen, photo("small.png", 200, 100));
        ImageView photo = (ImageView) screen.findViewById(R.id.gallery_image);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // Robolectric's MediaStore decodes any photo at 100x100, so only the longer side is known.
        assertEquals(600, Math.max(shown.getWidth(), shown.getHeight()));
        // The pick must also enable the photo for touch.
        assertTrue(photo.isEnabled());

        addText(screen.findViewById(R.id.ll_menu_three));
        savesAndShares(screen);
    }

    /** Save and Share where the image cannot be written: a message, and no share screen. */
    private static void failsToSave(Activity screen, int save, int share) {
        // Consumes the intents already started when the screen opened, so the final null from next
        // reflects only the Share click.
        while (next(screen) != null) {
            // the permission request
        }
        screen.findViewById(save).performClick();
        idle();
        assertEquals("Your image could not be saved", ShadowToast.getTextOfLatestToast());
        screen.findViewById(share).performClick();
        idle();
        // A failed save must not start the share screen.
        assertNull(screen.getClass().getSimpleName(), next(screen));
        // A failed save must not record a path in Shared.
        assertNull(Shared.share_image_path);
    }

    @Test
    public void aFailedSaveSaysSoAndOpensNoShareScreen() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file named NatureDPF takes the folder's place, so creating the folder fails and
        // every save fails to open its output file.
        assertTrue("a file where the folder goes", new File(pictures, "NatureDPF").createNewFile());
        failsToSave(open(frameTap(0, DoubleFrameFragment.class, 0, 0)), R.id.ll_menu_five, R.id.ll_menu_six);
        failsToSave(open(frameTap(1, SingleFrameFragment.class, 1, 1)), R.id.ll_menu_five, R.id.ll_menu_six);
        failsToSave(open(frameTap(1, SingleFrameFragment.class, 0, 0)), R.id.ll_menu_five, R.id.ll_menu_six);

        // The collage asks for three photos but only one is picked, which still builds a one-cell
        // collage to try saving.
        Shared.int_collage_num = 3;
        GallerySelection collage = open(new Intent(RuntimeEnvironment.getApplication(), GallerySelection.class));
        pick(collage, photo("a.png", 40, 30));
        failsToSave(collage, R.id.ll_menu_one, R.id.ll_menu_two);
    }

    @Test
    public void singleFrameScreenWithoutAFrameGoesBack() throws Exception {
        // An empty frame link leaves nothing to show, so the screen is expected to finish at once.
        Shared.str_cat_frame_link = "";
        SingleFrameActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), SingleFrameActivity.class));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void singleFrameScreenCancelledPickGoesBack() throws Exception {
        SingleFrameActivity screen = open(frameTap(1, SingleFrameFragment.class, 0, 0));
        screen.findViewById(R.id.ll_menu_one).performClick();
        pick(screen);
        // On this screen a cancelled pick finishes the activity, whereas the dual editor stays
        // open with empty slots.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareButtonsSendToTheAppOrTheChooser() throws Exception {
        SingleFrameEditor editor = open(frameTap(1, SingleFrameFragment.class, 1, 0));
        // Share is pressed without a prior save. The share screen still opens, and
        // Shared.share_image_path then points at a saved file, which the test relies on below.
        editor.findViewById(R.id.ll_menu_six).performClick();
        idle();
        ShareBarActivity share = open(next(editor));
        final ImageView shown = (ImageView) share.findViewById(R.id.share_image);
        waitFor("saved image shown", () -> shown.getDrawable() != null);
        Uri saved = Uri.parse("file://" + Shared.share_image_path);

        // With no WhatsApp package installed, the button is expected to fall back to a chooser
        // wrapping an ACTION_SEND intent that carries the saved file.
        share.findViewById(R.id.btn_whatsapp).performClick();
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Installing the package with a launcher activity makes WhatsApp count as present. The
        // send intent is then expected to be addressed to that package directly.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(share.getPackageManager()).installPackage(whatsapp);
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(main, launcher);
        share.findViewById(R.id.btn_whatsapp).performClick();
        send = next(share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // With checkActivities on, starting an intent that no activity resolves throws. The share
        // click must handle that and show the message instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("No app can share this image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editorsAskForPermissionsWithCodeZeroAndExplainARefusal() throws Exception {
        DualFrameEditor editor = open(frameTap(0, DoubleFrameFragment.class, 0, 0));
        // Opening the editor is expected to request camera and storage permission together, with
        // request code 0.
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(permissions, request.requestedPermissions);

        // A refusal of any requested permission is expected to show an explanation dialog.
        editor.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        SingleFrameActivity screen = open(frameTap(1, SingleFrameFragment.class, 0, 0));
        // With both permissions granted, the single-frame screen is expected to start the photo
        // picker for a result.
        screen.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(PickPhotoActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
