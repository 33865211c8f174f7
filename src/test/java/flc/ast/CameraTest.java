/*
 * Shoots through CameraActivity from camera-tab buttons and checks the saved image. The image is
 * the plain shot, or one taken with a filter, sticker or watermark, and is compared pixel by pixel
 * with the plain one. Native graphics mode is used so bitmaps are really decoded and drawn.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.CameraActivity;
import flc.ast.activity.ShowActivity;
import flc.ast.adapter.XjFilterAdapter1;
import flc.ast.bean.MyFilterBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

import lykj.cyxj.xvbes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    private static HomeActivity cameraTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabCamera).performClick();
        return home;
    }

    /** Opens the camera from a button of the camera tab, lets {@code before} act on it, shoots; the saved shot. */
    private static Bitmap shoot(int button, Consumer<CameraActivity> before) {
        HomeActivity home = cameraTab();
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        before.accept(camera);
        camera.findViewById(R.id.ivShutter).performClick();
        // The shot is saved asynchronously, and the camera finishes once it is done.
        TestUtil.waitFor(camera::isFinishing);
        assertEquals(ShowActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        // A fresh shot opens ShowActivity with isLook false. Viewing a saved shot from the list
        // sets it true, as HomeTest checks.
        assertFalse(ShowActivity.isLook);
        assertTrue(ShowActivity.pathCamera.startsWith(PathUtils.getFilesPathExternalFirst() + "/MyShootImg/"));
        return decode(ShowActivity.pathCamera);
    }

    private static Bitmap decode(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean differs(Bitmap a, Bitmap b, float fromRow, float toRow) {
        // Row bounds are fractions of the height. For a 1000-row image, 0.4 to 0.6 checks rows 400
        // to 599. Both bitmaps are read at the same coordinates, so they must be the same size.
        for (int y = (int) (a.getHeight() * fromRow); y < a.getHeight() * toRow; y++) {
            for (int x = 0; x < a.getWidth(); x++) if (a.getPixel(x, y) != b.getPixel(x, y)) return true;
        }
        return false;
    }

    @Test
    public void plainShotIsShownSavedToAlbumAndListed() {
        // Only this test needs the provider, because it checks that the album lists the saved
        // copy.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        AlbumTest.grant();
        Bitmap shot = shoot(R.id.ivCamera, c -> { });
        String path = ShowActivity.pathCamera;
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        TestUtil.waitFor(() -> ((ImageView) show.findViewById(R.id.ivShowImg)).getDrawable() != null);
        show.findViewById(R.id.tvAgain).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, CameraActivity.Kind);
        show.findViewById(R.id.llSaveAlbum).performClick();
        TestUtil.waitFor(show::isFinishing);
        // Saving to the album should create a same-named copy in the public Pictures folder with
        // identical pixels.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), new File(path).getName());
        assertTrue(decode(copy.getPath()).sameAs(shot));
        // The picture picker then lists exactly that copy.
        assertEquals(List.of(copy.getPath()), AlbumTest.grid(AlbumTest.open(R.id.tvTabPic, R.id.llSelImg), 1));

        RecyclerView rv = cameraTab().findViewById(R.id.rvImgReList);
        // The camera tab's list shows the one shot saved under MyShootImg.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void kindsCarryFilterStickerAndWatermark() {
        // The unfiltered shot is the reference for the other kinds.
        Bitmap plain = shoot(R.id.ivCamera, c -> { });
        Bitmap gray = shoot(R.id.ivFilter1, c -> {
            RecyclerView rv = c.findViewById(R.id.rvList);
            XjFilterAdapter1 adapter = (XjFilterAdapter1) rv.getAdapter();
            int bw = -1;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                MyFilterBean bean = adapter.getItem(i);
                // The item with drawable dy must start selected, and the test looks up the index
                // of the item with the given name.
                if (bean.img == R.drawable.dy) assertTrue(bean.selected);
                if (bean.getName().equals("黑白")) bw = i;
            }
            AlbumTest.tap(rv, bw);
        });
        for (int[] p : new int[][]{{0, 0}, {gray.getWidth() - 1, 0}, {gray.getWidth() / 2, gray.getHeight() / 2}}) {
            int px = gray.getPixel(p[0], p[1]);
            // At two corners and the centre, the channels differ by at most 1, so the filtered
            // pixels are gray.
            assertTrue(Math.abs(Color.red(px) - Color.green(px)) <= 1 && Math.abs(Color.green(px) - Color.blue(px)) <= 1);
        }
        int px = plain.getPixel(plain.getWidth() - 1, 0);
        // The plain shot's top-right pixel is clearly red, so the gray result comes from the
        // filter and not from the scene.
        assertTrue(Color.red(px) - Color.green(px) > 100);
        Bitmap sticker = shoot(R.id.llStickCamera, c -> {
            RecyclerView rv = c.findViewById(R.id.rvList);
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        });
        // A sticker changes the middle band of rows but leaves the top 30% untouched.
        assertTrue(differs(sticker, plain, 0.4f, 0.6f));
        assertFalse(differs(sticker, plain, 0, 0.3f));
        Bitmap water = shoot(R.id.llWaterCamera, c -> { });
        // A watermark changes the bottom 20% and leaves the top half as it was.
        assertTrue(differs(water, plain, 0.8f, 1));
        assertFalse(differs(water, plain, 0, 0.5f));
    }
}
