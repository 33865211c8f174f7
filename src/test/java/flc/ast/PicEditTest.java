/*
 * Exercises the picture editor, reached from the home screen's picture tab through the album
 * picker, on a 640x480 gradient picture saved to the album before each test. Each test chooses a
 * mode, applies it with ivFinish or saves with ivSaveImg. The outcome is then checked on the
 * editor's ImageView, or on the result screen whose intent carries the file kept in the PIC_EDIT
 * folder. The gradient makes the colour vary across the picture, so crops, filters and overlays
 * show up as pixel differences, while the top-left corner serves as a fixed reference.
 */
package flc.ast;

import static flc.ast.TestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.PicCompleteActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.adapter.ImgEditAdapter;

import lykj.cyxj.xvbes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicEditTest {
    /**
     * Source picture, filled in setup with a gradient whose red follows the column and whose green
     * follows the row.
     */
    private final Bitmap made = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
    /**
     * Folder where the editor keeps finished pictures; result counts the files in it.
     */
    private final String picEdit = PathUtils.getFilesPathExternalFirst() + "/PIC_EDIT";

    @Before
    public void makePicture() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        int[] px = new int[640 * 480];
        // With x = i % 640 and y = i / 640, red runs from 0 to 255 across, green from 0 to 255
        // down, and blue stays at 100, so (0, 0) is rgb(0, 0, 100) and (639, 479) is rgb(255, 255,
        // 100).
        for (int i = 0; i < px.length; i++) px[i] = Color.rgb(i % 640 * 255 / 639, i / 640 * 255 / 479, 100);
        made.setPixels(px, 0, 640, 0, 0, 640, 480);
        // Saved as PNG, so the picker lists exactly one lossless picture.
        ImageUtils.save2Album(made, Bitmap.CompressFormat.PNG);
    }

    /** Picture tab button, then the album picker on the made picture, then the editor. */
    private static PicEditActivity open(int button) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        SelAlbumActivity album = Robolectric.buildActivity(SelAlbumActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = album.findViewById(R.id.rvAlbum);
        // The picker fills its list asynchronously, and the setup picture is the only item in it.
        TestUtil.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        return Robolectric.buildActivity(PicEditActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
    }

    private static Bitmap shown(ImageView iv) {
        return ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    private static Intent started(PicEditActivity ac) {
        // Waits for the asynchronous save or finish to start the next screen, then consumes that
        // intent.
        TestUtil.waitFor(() -> shadowOf(ac).peekNextStartedActivity() != null);
        return shadowOf(ac).getNextStartedActivity();
    }

    /** Finishes the mode: the result screen shows the picture with the overlay, kept in PIC_EDIT. */
    private Bitmap result(PicEditActivity ac, int kept) {
        // Each finish keeps one more file, so kept equals the number of finishes so far; the
        // corner pixel matching the source while the picture as a whole differs shows the overlay
        // landed away from the corner.
        ac.findViewById(R.id.ivFinish).performClick();
        PicCompleteActivity done = Robolectric.buildActivity(PicCompleteActivity.class, started(ac)).setup().get();
        Bitmap b = shown(done.findViewById(R.id.ivImg));
        assertEquals(kept, FileUtils.listFilesInDir(picEdit).size());
        assertEquals(made.getPixel(0, 0), b.getPixel(0, 0));
        assertFalse(b.sameAs(made));
        // ivBack on the result screen finishes it, returning to the editor for the next mode.
        done.findViewById(R.id.ivBack).performClick();
        assertTrue(done.isFinishing());
        return b;
    }

    @Test
    public void squareCropSavedAsPngThatThePictureTabLists() {
        PicEditActivity ac = open(R.id.llSelImg);
        ImageView iv = ac.findViewById(R.id.ivImage);
        // Crop row 2 is the square ratio; once applied, the shown width drops below 640.
        row(ac.findViewById(R.id.rvCrop), 2).performClick();
        ac.findViewById(R.id.ivFinish).performClick();
        TestUtil.waitFor(() -> shown(iv).getWidth() != 640);
        Bitmap crop = shown(iv);
        // The 480-pixel square is centred: (640 - 480) / 2 = 80, so the crop starts at x = 80.
        assertTrue(crop.sameAs(Bitmap.createBitmap(made, 80, 0, 480, 480)));

        ac.findViewById(R.id.ivSaveImg).performClick();
        Intent done = started(ac);
        assertEquals(PicCompleteActivity.class.getName(), done.getComponent().getClassName());
        String saved = done.getStringExtra("imgPath");
        // The file is saved as a .png inside PIC_EDIT, which is lossless, so it decodes equal to
        // the shown crop.
        assertTrue(saved.startsWith(picEdit + "/") && saved.endsWith(".png"));
        assertTrue(BitmapFactory.decodeFile(saved).sameAs(crop));
        PicCompleteActivity complete = Robolectric.buildActivity(PicCompleteActivity.class, done).setup().get();
        complete.findViewById(R.id.ivBack).performClick();
        // After a save, back on the result screen goes to home rather than to the editor.
        assertEquals(HomeActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());

        // A fresh home screen lists the saved file as its only picture-tab item.
        RecyclerView list = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.rvImgList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(saved, ((ImgEditAdapter) list.getAdapter()).getItem(0).getLogoPath());
    }

    @Test
    public void brightnessUpBrightensAndLeavingThenAsksFirst() {
        PicEditActivity ac = open(R.id.llSelImg);
        // ivMode2 opens the brightness mode; setProgress notifies the seek bar's listener, so the
        // brightness is applied with no further tap.
        ac.findViewById(R.id.ivMode2).performClick();
        ((SeekBar) ac.findViewById(R.id.sbBrightness)).setProgress(75);
        // At (320, 240) the source is rgb(127, 127, 100), since 320 * 255 / 639 = 127 and 240 *
        // 255 / 479 = 127; all three channels must rise.
        int before = made.getPixel(320, 240), after = shown(ac.findViewById(R.id.ivImage)).getPixel(320, 240);
        assertTrue(Color.red(after) > Color.red(before) && Color.green(after) > Color.green(before)
                && Color.blue(after) > Color.blue(before));

        // Leaving with an unsaved change opens a confirm dialog instead of starting any screen.
        ac.findViewById(R.id.ivBack).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(ac).getNextStartedActivity());
    }

    @Test
    public void filterChangesPixelsAndNoFilterRestoresThem() {
        PicEditActivity ac = open(R.id.llImgFilter);
        ImageView iv = ac.findViewById(R.id.ivImage);
        Bitmap original = shown(iv);
        row(ac.findViewById(R.id.rvFilter), 1).performClick();
        // The wait is by identity, because the filtered bitmap is a new object.
        TestUtil.waitFor(() -> shown(iv) != original);
        assertFalse(shown(iv).sameAs(made));
        row(ac.findViewById(R.id.rvFilter), 0).performClick();
        // Choosing no filter gives back the very same bitmap object, not a copy of it.
        assertSame(original, shown(iv));
        assertTrue(original.sameAs(made));
        // finishing after "no filter" keeps the picture unfiltered
        ac.findViewById(R.id.ivFinish).performClick();
        // Lets one second of delayed main-thread work run before checking that the picture is
        // still that same object.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertSame(original, shown(iv));
    }

    @Test
    public void stickerTextAndStrokeEachEndOnTheResultScreen() {
        PicEditActivity ac = open(R.id.llImgStick);
        // Sticker row 0, then finish, keeps the first file.
        row(ac.findViewById(R.id.rvSticker), 0).performClick();
        result(ac, 1);

        // ivMode5 is the text mode, and the typed text becomes the overlay.
        ac.findViewById(R.id.ivMode5).performClick();
        ((EditText) ac.findViewById(R.id.etText)).setText("Hello");
        result(ac, 2);

        ac.findViewById(R.id.ivMode6).performClick();
        stroke(ac);
        // The default pen leaves black across the middle of the picture.
        assertEquals(Color.BLACK, result(ac, 3).getPixel(320, 240));
    }

    /** A stroke across the middle of the picture. */
    private static void stroke(PicEditActivity ac) {
        // Runs pending layout so the drawing view has its size before its coordinates are read.
        shadowOf(Looper.getMainLooper()).idle();
        View dv = ac.findViewById(R.id.drawingView);
        float y = dv.getHeight() / 2f;
        // The stroke goes down at x = 10 and up at width - 10 along the half-height line, so it
        // crosses the centre.
        dv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        dv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, dv.getWidth() - 10, y, 0));
        dv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, dv.getWidth() - 10, y, 0));
    }

    @Test
    public void colourFromThePickerPaintsTheStroke() {
        PicEditActivity ac = open(R.id.llImgGraffiti);
        // The first colour row opens the palette dialog instead of choosing a colour directly.
        row(ac.findViewById(R.id.rvPenColor), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View palette = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        // left edge, half way down: full red
        palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, palette.getHeight() / 2f, 0));
        stroke(ac);
        // The picked red, not the default black, paints the centre.
        assertEquals(Color.RED, result(ac, 1).getPixel(320, 240));
    }

    @Test
    public void savingWithNothingProcessedIsRefused() {
        PicEditActivity ac = open(R.id.llImgGraffiti);
        ac.findViewById(R.id.ivSaveImg).performClick();
        // In graffiti mode with no stroke drawn, save shows the unprocessed message and starts
        // nothing.
        assertEquals(ac.getString(R.string.NotImgProcessed), TestUtil.toast());
        assertNull(shadowOf(ac).getNextStartedActivity());
    }
}
