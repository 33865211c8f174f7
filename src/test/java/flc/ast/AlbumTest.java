/*
 * Robolectric tests for the album picker. They put files into a media provider, open
 * SelAlbumActivity from a home-tab button, wait for its grid to fill, and tap cells. They then
 * check which activity starts and what it received through static fields. The static helpers
 * place, grant, open, grid and tap are reused by CameraTest. The picker's mode comes from static
 * fields on SelAlbumActivity, which the home buttons set or the last test sets directly.
 */
package flc.ast;

import static flc.ast.TestUtil.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.ImgPuzzleActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.SelAlbumAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lykj.cyxj.xvbes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    @Before
    public void setUp() {
        // Registers MediaProvider under the MediaStore authority before each test, so the picker's
        // queries have a provider to answer them.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Files placed in the public folders and added to the media store, oldest first. */
    static List<String> place(String dir, String... names) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
            file.getParentFile().mkdirs();
            // Three bytes give the file a non-zero length; MediaQueryUtil skips files of length
            // zero.
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            MediaProvider.add(file.getPath());
            // Inserting at the front reverses the list, so names a, b, c give paths c, b, a,
            // matching a newest-first grid.
            paths.add(0, file.getPath());
        }
        return paths;
    }

    static void grant() {
        // Grants both media read permissions, so a test can list either pictures or videos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** The picker as a button of a home tab opens it. */
    static SelAlbumActivity open(int tab, int button) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(tab).performClick();
        home.findViewById(button).performClick();
        // The picker is built from the intent the click recorded, because Robolectric only records
        // started activities and does not launch them.
        return Robolectric.buildActivity(SelAlbumActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static List<String> grid(SelAlbumActivity album, int count) {
        AlbumAdapter adapter = (AlbumAdapter) album.mDataBinding.rvAlbum.getAdapter();
        // The grid loads after setup, so this waits through TestUtil.waitFor until the adapter
        // holds exactly count items.
        TestUtil.waitFor(() -> adapter.getItemCount() == count);
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity entity : adapter.getData()) paths.add(entity.getPath());
        return paths;
    }

    static void tap(RecyclerView list, int position) {
        // Scrolling first lets the view holder for the position be created, and waiting makes sure
        // it exists before the click.
        list.scrollToPosition(position);
        TestUtil.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs any work the click posted before the test makes its
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started; otherwise it returns the started class name.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void pictureTabPickerListsPicturesAndOpensEditor() throws Exception {
        grant();
        List<String> pictures = place(Environment.DIRECTORY_PICTURES, "a.png", "b.png", "c.png");
        place(Environment.DIRECTORY_MOVIES, "a.mp4", "b.mp4");
        SelAlbumActivity album = open(R.id.tvTabPic, R.id.llSelImg);
        assertEquals(pictures, grid(album, 3));
        assertEquals(View.GONE, album.mDataBinding.llSelBottom.getVisibility());
        tap(album.mDataBinding.rvAlbum, 1);
        assertEquals(PicEditActivity.class.getName(), started(album));
        assertEquals(1, PicEditActivity.kind);
        assertEquals(pictures.get(1), PicEditActivity.imgPath);
    }

    @Test
    public void withoutPermissionTheGridStaysEmpty() throws Exception {
        place(Environment.DIRECTORY_PICTURES, "a.png");
        SelAlbumActivity album = open(R.id.tvTabPic, R.id.llSelImg);
        // The sleep and idle give a background load time to finish, so an empty grid shows the
        // missing permission rather than a load still in progress.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, album.mDataBinding.rvAlbum.getAdapter().getItemCount());
        assertEquals(View.GONE, album.mDataBinding.llSelBottom.getVisibility());
    }

    @Test
    public void puzzlePickerNeedsTwoTakesNineAndKeepsGridOrder() throws Exception {
        grant();
        List<String> pictures = place(Environment.DIRECTORY_PICTURES, "0.png", "1.png", "2.png", "3.png", "4.png",
                "5.png", "6.png", "7.png", "8.png", "9.png");
        SelAlbumActivity album = open(R.id.tvTabPic, R.id.llImgPuzzle);
        AlbumAdapter adapter = (AlbumAdapter) album.mDataBinding.rvAlbum.getAdapter();
        SelAlbumAdapter strip = (SelAlbumAdapter) album.mDataBinding.rvSelAlbum.getAdapter();
        grid(album, 10);
        tap(album.mDataBinding.rvAlbum, 2);
        album.mDataBinding.ivStartEdit.performClick();
        assertEquals(album.getString(R.string.Last2), toast());
        assertNull(started(album));

        tap(album.mDataBinding.rvAlbum, 0);
        assertEquals(View.VISIBLE, album.mDataBinding.rvSelAlbum.getVisibility());
        // The strip follows grid order, 0 then 2, not the order of the taps.
        assertEquals(Arrays.asList(pictures.get(0), pictures.get(2)), strip.getData());
        // Tapping a strip item removes it and unchecks its cell in the grid.
        tap(album.mDataBinding.rvSelAlbum, 0);
        assertFalse(adapter.getItem(0).isChecked());
        assertEquals(Arrays.asList(pictures.get(2)), strip.getData());

        // These eight taps plus the remaining pick of cell 2 make nine selections, the limit.
        for (int i : new int[]{0, 1, 3, 4, 5, 6, 7, 8}) tap(album.mDataBinding.rvAlbum, i);
        // A tenth pick is refused with a toast that carries 9, and the cell stays unchecked.
        tap(album.mDataBinding.rvAlbum, 9);
        assertEquals(String.format(album.getString(R.string.SelAlbumn), 9), toast());
        assertFalse(adapter.getItem(9).isChecked());
        // Unchecking cell 8 frees a slot, so cell 9 can then be checked.
        tap(album.mDataBinding.rvAlbum, 8);
        assertFalse(adapter.getItem(8).isChecked());
        tap(album.mDataBinding.rvAlbum, 9);
        assertTrue(adapter.getItem(9).isChecked());

        album.mDataBinding.ivStartEdit.performClick();
        assertEquals(ImgPuzzleActivity.class.getName(), started(album));
        List<String> chosen = new ArrayList<>(pictures);
        // The final selection is every picture except grid index 8, in grid order.
        chosen.remove(8);
        assertEquals(chosen, ImgPuzzleActivity.listRel);
    }

    @Test
    public void videoPickerListsVideosForJoinAndReturnsOne() throws Exception {
        grant();
        place(Environment.DIRECTORY_PICTURES, "a.png", "b.png", "c.png");
        List<String> videos = place(Environment.DIRECTORY_MOVIES, "a.mp4", "b.mp4");
        SelAlbumActivity album = open(R.id.tvTabVideo, R.id.llVideoSplit);
        assertEquals(videos, grid(album, 2));
        tap(album.mDataBinding.rvAlbum, 1);
        album.mDataBinding.ivStartEdit.performClick();
        assertEquals(album.getString(R.string.LastV2), toast());
        tap(album.mDataBinding.rvAlbum, 0);
        album.mDataBinding.ivStartEdit.performClick();
        assertEquals(VideoSplitActivity.class.getName(), started(album));
        assertEquals(videos, VideoSplitActivity.listPath);

        // Kinds 33 and 322 are single-pick modes that finish at once and return the tapped path
        // under their own extra key.
        for (Object[] kindKey : new Object[][]{{33, "VIDEO_PATH"}, {322, "MyJointVPath"}}) {
            SelAlbumActivity.kind = (Integer) kindKey[0];
            SelAlbumActivity.isMore = false;
            // Built without an intent, so the picker runs in the mode held by the static fields
            // set just above.
            album = Robolectric.buildActivity(SelAlbumActivity.class).setup().get();
            grid(album, 2);
            tap(album.mDataBinding.rvAlbum, 1);
            assertTrue(album.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
            assertEquals(videos.get(1), shadowOf(album).getResultIntent().getStringExtra((String) kindKey[1]));
        }
    }
}
