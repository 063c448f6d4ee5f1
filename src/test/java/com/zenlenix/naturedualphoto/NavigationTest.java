/*
 * Drives the app's screens end to end under Robolectric by clicking real views and checking two
 * things: the Shared static fields the app writes, and the intent each screen starts next. Intents
 * are never followed automatically: a test reaches the following screen by calling
 * open(next(previous)) itself. The app passes category, frame and collage choices between screens
 * through Shared statics, so setUp clears Shared before each test. Some tests also set Shared
 * fields directly before opening a screen in isolation.
 */
package com.zenlenix.naturedualphoto;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlenix.naturedualphoto.Fragments.DoubleFrameFragment;
import com.zenlenix.naturedualphoto.Fragments.MoreAppsFragment;
import com.zenlenix.naturedualphoto.Fragments.SingleFrameFragment;
import com.zenlenix.naturedualphoto.Fragments.TrendingFragment;
import com.zenlenix.naturedualphoto.FrameImages.FrameResourceItems;
import com.zenlenix.naturedualphoto.Utility.Shared;
import com.zenlenix.naturedualphoto.collage.GallerySelection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.zenlenix.naturedualphoto.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start to the editors and the collage: terms, welcome, tabs, categories, frames.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void setUp() {
        // Clears the share path and Uri a previous test left behind, and makes AsyncTasks run
        // synchronously so a collage save finishes within the click that starts it.
        reset();
    }

    @Test
    public void termsAcceptedOnceLeadToWelcome() throws Exception {
        TermOfServices terms = open(launcher());
        assertNull(Shared.getTermID(terms));
        // Pressing back must not finish the terms screen; only the yes button moves on.
        terms.onBackPressed();
        assertFalse("back leaves the terms", terms.isFinishing());

        terms.findViewById(R.id.btn_yes).performClick();
        // The yes button stores the lowercase answer in Shared, where later launches read it.
        assertEquals("yes", Shared.getTermID(terms));
        assertTrue(terms.isFinishing());
        assertEquals(WelcomActivity.class.getName(), next(terms).getComponent().getClassName());
    }

    @Test
    public void laterLaunchesGoStraightToTheTabs() throws Exception {
        // Even with the answer stored in upper case, the terms screen forwards straight to the
        // tabs and skips the welcome screen.
        Shared.setTermsId(RuntimeEnvironment.getApplication(), "YES");
        TermOfServices terms = open(launcher());
        assertEquals(StartActivity.class.getName(), next(terms).getComponent().getClassName());
    }

    @Test
    public void welcomeLeadsToTheTabs() throws Exception {
        TermOfServices terms = open(launcher());
        terms.findViewById(R.id.btn_yes).performClick();
        WelcomActivity welcome = open(next(terms));
        welcome.findViewById(R.id.btn_start).performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(StartActivity.class.getName(), next(welcome).getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsFourTabsThatFollowThePages() throws Exception {
        StartActivity start = tabs();
        TabLayout tabs = (TabLayout) start.findViewById(R.id.tab_layout);
        ViewPager pager = (ViewPager) start.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Dual", tabs.getTabAt(0).getText());
        assertEquals("More Apps", tabs.getTabAt(3).getText());
        assertEquals(4, pager.getAdapter().getCount());

        // Both directions of the tab–pager link are checked: selecting a tab moves the pager, and
        // moving the pager selects the tab.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void dualCategoryTapOpensItsFrames() throws Exception {
        StartActivity start = tabs();
        RecyclerView list = tab(start, 0, DoubleFrameFragment.class);
        // The dual tab shows one row per entry of Shared.cat_list_resource.
        assertEquals(Shared.cat_list_resource.size(), list.getAdapter().getItemCount());
        // The tap writes the category's name, id and display id into Shared before starting
        // FrameActivity, which reads them back to choose its frames and row layout.
        tap(list, 1);
        assertEquals("Lake", Shared.str_cat_name);
        assertEquals("3", Shared.str_catID);
        assertEquals("2", Shared.str_catDisplayID);
        assertEquals(FrameActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void singleCategoryTapOpensItsFrames() throws Exception {
        StartActivity start = tabs();
        tap(tab(start, 1, SingleFrameFragment.class), 0);
        assertEquals("Mountain", Shared.str_cat_name);
        assertEquals("4", Shared.str_catID);
        assertEquals(FrameActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void trendingCollageEntryOpensTemplatesAndOthersOpenFrames() throws Exception {
        StartActivity start = tabs();
        RecyclerView list = tab(start, 2, TrendingFragment.class);
        // Each trending row is tapped in turn. The one whose category id is "2" must open the
        // collage templates; every other row opens frames. The last row tapped leaves its name in
        // Shared, hence the check after the loop.
        for (int i = 0; i < Shared.cat_trending_resource.size(); i++) {
            tap(list, i);
            Class<?> expected = Shared.str_catID.equals("2") ? CollageGridActivity.class : FrameActivity.class;
            assertEquals(expected.getName(), next(start).getComponent().getClassName());
        }
        assertEquals("Garden", Shared.str_cat_name);
    }

    @Test
    public void moreAppsTapOpensTheStorePage() throws Exception {
        StartActivity start = tabs();
        tap(tab(start, 3, MoreAppsFragment.class), 0);
        Intent store = next(start);
        // The more-apps row sends an ACTION_VIEW intent with a market URI for the app's own
        // package rather than naming a screen.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.zenlenix.naturedualphoto"), store.getData());
    }

    @Test
    public void frameScreenShowsTheCategoryFramesAndOpensTheEditor() throws Exception {
        StartActivity start = tabs();
        tap(tab(start, 0, DoubleFrameFragment.class), 0);
        FrameActivity frames = open(next(start));
        assertEquals("Forest", frames.getTitle());
        RecyclerView grid = (RecyclerView) frames.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Idling lets the grid bind its rows, so row 1 has a view with its thumbnail set.
        idle();
        ImageView thumb = (ImageView) grid.getChildAt(1).findViewById(R.id.imageOne);
        // The shadow reports which drawable resource the thumbnail was created from, proving row 1
        // shows the second dual frame.
        assertEquals(R.drawable.thumb_dual_2, shadowOf(thumb.getDrawable()).getCreatedFromResId());

        tap(grid, 1);
        // The tapped frame's drawable id is stored as a decimal string, and the frame number is
        // the tapped position as a string, here 1.
        assertEquals("" + R.drawable.frame_dual_2, Shared.str_cat_frame_link);
        assertEquals("1", Shared.str_frame_number);
        assertEquals(DualFrameEditor.class.getName(), next(frames).getComponent().getClassName());
    }

    @Test
    public void frameOfAnotherTypeOpensNoScreenButIsCounted() throws Exception {
        // The test relies on an empty category id leaving the frame list empty, so the item added
        // below becomes row 0.
        Shared.str_catID = "";
        Shared.str_catDisplayID = "1";
        FrameActivity frames = open(new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class));
        FrameResourceItems other = new FrameResourceItems();
        // "X" matches none of the frame types the app lists ("D", "S", "SL"), so the tap starts no
        // editor but still records position 0 as the frame number.
        other.setStr_frame_cat_type("X");
        Shared.cat_frame_resource_list.add(other);
        RecyclerView grid = (RecyclerView) frames.findViewById(R.id.recycler_view);
        // The item joins the shared list after the screen was built, so the adapter must be told
        // before the tap can find a view holder for it.
        grid.getAdapter().notifyDataSetChanged();
        tap(grid, 0);
        assertNull(next(frames));
        assertEquals("0", Shared.str_frame_number);
    }

    @Test
    public void frameRowLayoutFollowsTheDisplayId() throws Exception {
        StartActivity start = tabs();
        RecyclerView list = tab(start, 0, DoubleFrameFragment.class);
        // Category 0 has display id 1 and category 1 has display id 2; the first row of each frame
        // screen is measured.
        int[] heights = new int[2];
        for (int i = 0; i < 2; i++) {
            tap(list, i);
            FrameActivity frames = open(next(start));
            heights[i] = ((RecyclerView) frames.findViewById(R.id.recycler_view)).getChildAt(0).getLayoutParams().height;
        }
        float density = start.getResources().getDisplayMetrics().density;
        // Heights are set in dp and converted with the screen density. At density 1.5, 150 dp
        // gives 225 px and 110 dp gives 165 px.
        assertEquals("display id 1: square rows", Math.round(150 * density), heights[0]);
        assertEquals("display id 2: wide rows", Math.round(110 * density), heights[1]);
    }

    @Test
    public void collageTemplateMakesACollageOfThatManyPhotos() throws Exception {
        StartActivity start = tabs();
        // Trending row 1 is the collage entry.
        tap(tab(start, 2, TrendingFragment.class), 1);
        CollageGridActivity grid = open(next(start));
        RecyclerView templates = (RecyclerView) grid.findViewById(R.id.recycler_view);
        assertEquals(40, templates.getAdapter().getItemCount());
        tap(templates, 0);
        // Template position 0 asks for three photos.
        assertEquals(3, Shared.int_collage_num);

        GallerySelection collage = open(next(grid));
        // Three photos are laid out as a row of two over a row of one.
        pick(collage, photo("a.png", 40, 30), photo("b.png", 40, 30), photo("c.png", 40, 30));
        LinearLayout cells = (LinearLayout) collage.findViewById(R.id.frame_layout);
        assertEquals("two rows", 2, cells.getChildCount());
        assertEquals(2, ((LinearLayout) cells.getChildAt(0)).getChildCount());
        assertEquals(1, ((LinearLayout) cells.getChildAt(1)).getChildCount());

        // The first menu item saves the collage as a JPEG in a NatureDPF folder. The file is named
        // after a date and time stamp, and its path is written to Shared.share_image_path.
        collage.findViewById(R.id.ll_menu_one).performClick();
        File saved = new File(Shared.share_image_path);
        assertTrue(saved.length() > 0);
        assertEquals("NatureDPF", saved.getParentFile().getName());
        assertTrue(saved.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));

        collage.findViewById(R.id.ll_menu_two).performClick();
        assertEquals(ShareBarActivity.class.getName(), next(collage).getComponent().getClassName());
    }

    @Test
    public void collagePositionsGivePhotoCountsByBlocksOfTen() throws Exception {
        StartActivity start = tabs();
        tap(tab(start, 2, TrendingFragment.class), 1);
        CollageGridActivity grid = open(next(start));
        RecyclerView templates = (RecyclerView) grid.findViewById(R.id.recycler_view);
        // Pairs of template position and photo count: the count is 3 plus the position divided by
        // ten. For example, position 29 gives 3 + 2 = 5, and position 39 gives 6.
        int[][] cases = {{9, 3}, {10, 4}, {29, 5}, {30, 6}, {39, 6}};
        for (int[] c : cases) {
            tap(templates, c[0]);
            assertEquals("position " + c[0], c[1], Shared.int_collage_num);
            // Every template tap also starts the photo picker screen.
            assertEquals(GallerySelection.class.getName(), next(grid).getComponent().getClassName());
        }
    }

    @Test
    public void collageWithNothingPickedGoesBack() throws Exception {
        // The collage screen takes its photo count from Shared, so it is set before opening the
        // screen directly.
        Shared.int_collage_num = 4;
        GallerySelection collage = open(new Intent(RuntimeEnvironment.getApplication(), GallerySelection.class));
        // Returning from the picker with no photo ticked finishes the collage screen.
        pick(collage);
        assertTrue(collage.isFinishing());
    }
}
