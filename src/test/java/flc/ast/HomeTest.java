/*
 * Tests HomeActivity. They check which tab fragment is visible and the work lists built from
 * folders under PathUtils.getFilesPathExternalFirst. They also cover deletion through a
 * confirmation dialog, and the static kind, isVideo and isMore values each tool button leaves on
 * SelAlbumActivity before the picker starts.
 */
package flc.ast;

import static flc.ast.TestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.ShowActivity;
import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.PicEditFragment;
import flc.ast.fragment.VideoEditFragment;

import java.io.File;
import java.io.FileOutputStream;

import lykj.cyxj.xvbes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static File place(String dir, String name) throws Exception {
        File file = new File(PathUtils.getFilesPathExternalFirst() + dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4x4 PNG is written even under .mp4 names, so every list entry is a decodable
            // image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Fragment shown(HomeActivity home) {
        // Returns the first fragment that is not hidden, or null if every fragment is hidden.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }

    private static Intent clickFor(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // Reading the next started intent consumes it, so each click is checked against its own
        // launch.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tabsSwitch() {
        HomeActivity home = home();
        // The picture tab is shown first.
        assertTrue(shown(home) instanceof PicEditFragment);
        home.findViewById(R.id.tvTabVideo).performClick();
        assertTrue(shown(home) instanceof VideoEditFragment);
        home.findViewById(R.id.tvTabCamera).performClick();
        assertTrue(shown(home) instanceof CameraFragment);
    }

    @Test
    public void pictureTabListsDeletesAndOpensPicker() throws Exception {
        File a = place("/PIC_EDIT", "a.png");
        place("/PIC_EDIT", "b.png");
        HomeActivity home = home();
        RecyclerView rv = home.findViewById(R.id.rvImgList);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The list order is not fixed, so the row holding a.png is found by its path.
        int index = ((flc.ast.adapter.ImgEditAdapter) rv.getAdapter()).getItem(0).getLogoPath().equals(a.getPath()) ? 0 : 1;
        row(rv, index).findViewById(R.id.ivImgDel).performClick();
        // Deletion happens only after the dialog's confirm button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelConfirm).performClick();
        assertFalse(a.exists());
        assertEquals(1, rv.getAdapter().getItemCount());

        // Each picture button is paired with the kind it should set; only the puzzle, kind 3,
        // turns on multi-pick.
        int[][] kinds = {{R.id.llSelImg, 1}, {R.id.llImgEffects, 2}, {R.id.llImgFilter, 4}, {R.id.llImgStick, 5},
                {R.id.llImgGraffiti, 6}, {R.id.llImgPuzzle, 3}, {R.id.llImgRepair, 9}};
        for (int[] k : kinds) {
            assertEquals(SelAlbumActivity.class.getName(), clickFor(home, k[0]).getComponent().getClassName());
            assertEquals(k[1], SelAlbumActivity.kind);
            assertFalse(SelAlbumActivity.isVideo);
            assertEquals(k[1] == 3, SelAlbumActivity.isMore);
        }
    }

    @Test
    public void cameraTabListsDeletesAndShowsShot() throws Exception {
        File a = place("/MyShootImg", "a.png");
        File b = place("/MyShootImg", "b.png");
        HomeActivity home = home();
        home.findViewById(R.id.tvTabCamera).performClick();
        RecyclerView rv = home.findViewById(R.id.rvImgReList);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Tapping a saved shot opens ShowActivity in viewing mode, so isLook is true.
        row(rv, 0).performClick();
        Intent show = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        assertTrue(ShowActivity.isLook);
        String shown = ShowActivity.pathCamera;
        row(rv, 0).findViewById(R.id.ivImgDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelConfirm).performClick();
        assertFalse(new File(shown).exists());
        // Exactly one of the two files remains; which one depends on the unknown row order.
        assertTrue(a.exists() ^ b.exists());
    }

    @Test
    public void videoTabListsWithDurationsAndOpensPicker() throws Exception {
        File a = place("/Video_Edit", "a.mp4");
        File b = place("/Video_Edit", "b.mp4");
        // Durations come from the shadow retriever: 4000 ms should show as 00:04 and 65000 ms as
        // 01:05.
        ShadowMediaMetadataRetriever.addMetadata(a.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(b.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        HomeActivity home = home();
        home.findViewById(R.id.tvTabVideo).performClick();
        RecyclerView rv = home.findViewById(R.id.rvVideoList);
        assertEquals(2, rv.getAdapter().getItemCount());
        StringBuilder times = new StringBuilder();
        // The row order is unknown, so both texts are collected and checked with contains.
        for (int i = 0; i < 2; i++) {
            times.append(((TextView) row(rv, i).findViewById(R.id.tvVideoTime)).getText()).append(' ');
        }
        assertTrue(times.toString(), times.toString().contains("00:04") && times.toString().contains("01:05"));

        // Two buttons share kind 31; only split, kind 32, turns on multi-pick.
        int[][] kinds = {{R.id.llVideoMake, 31}, {R.id.ivMake, 31}, {R.id.llVideoSplit, 32}, {R.id.llVideoFilter, 36},
                {R.id.llVideoUpend, 34}, {R.id.llVideoSpeed, 35}};
        for (int[] k : kinds) {
            assertEquals(SelAlbumActivity.class.getName(), clickFor(home, k[0]).getComponent().getClassName());
            assertEquals(k[1], SelAlbumActivity.kind);
            assertTrue(SelAlbumActivity.isVideo);
            assertEquals(k[1] == 32, SelAlbumActivity.isMore);
        }
        // The compression button opens VideoZipActivity directly, without the picker.
        assertEquals(flc.ast.activity.VideoZipActivity.class.getName(), clickFor(home, R.id.llVideoZip).getComponent().getClassName());
    }
}
