/*
 * Checks the puzzle screen built from three solid-colour pictures picked from the album. It covers
 * which cell shows which picture under several templates, what happens when one file vanishes
 * after it is picked, and the saved result. The pictures are written to the public Pictures
 * folder, registered with the test media provider and picked in red, green, blue order. The
 * rendered puzzle view is then sampled at fractional points with shows. Rendering is retried
 * through waitFor because the pictures load asynchronously.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;

import flc.ast.activity.ImgPuzzleActivity;
import flc.ast.activity.SelAlbumActivity;

import java.io.File;
import java.io.FileOutputStream;

import lykj.cyxj.xvbes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {
    /**
     * Expected colours in picking order; shows checks point i against COLORS[i].
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    private static void place(String name, int color) throws Exception {
        // A 60x40 solid PNG is lossless, so sampled pixels match the colour constants exactly.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Adds the file to the test media provider so the picker lists it.
        MediaProvider.add(file.getPath());
    }

    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether the pixels at the given points (fractions of width, height) are red, green and blue. */
    private static boolean shows(Bitmap bitmap, float... points) {
        for (int i = 0; i < COLORS.length; i++) {
            // Fractions are scaled by the bitmap size and truncated; for example, .5f of a
            // 100-pixel width reads column 50.
            int pixel = bitmap.getPixel((int) (points[2 * i] * bitmap.getWidth()), (int) (points[2 * i + 1] * bitmap.getHeight()));
            if (pixel != COLORS[i]) return false;
        }
        return true;
    }

    /** Picture tab -> puzzle -> red, green and blue picked in that order -> the puzzle screen. */
    private static ImgPuzzleActivity puzzleOfThree(String unreadable) throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        AlbumTest.grant();
        place("blue.png", Color.BLUE);
        place("green.png", Color.GREEN);
        place("red.png", Color.RED);
        SelAlbumActivity album = AlbumTest.open(R.id.tvTabPic, R.id.llImgPuzzle);
        AlbumTest.grid(album, 3);
        for (int i = 0; i < 3; i++) AlbumTest.tap(album.mDataBinding.rvAlbum, i);
        album.mDataBinding.ivStartEdit.performClick();
        // The chosen file is deleted after it is picked but before the puzzle screen starts, so
        // that screen meets a path it cannot read.
        if (unreadable != null) new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), unreadable).delete();
        return Robolectric.buildActivity(ImgPuzzleActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
    }

    @Test
    public void unreadablePictureIsLeftOutAndTheOthersStillShow() throws Exception {
        // With red gone, green and blue must both still show: green near the left edge, at a tenth
        // of the width, and blue at the centre.
        View view = puzzleOfThree("red.png").mDataBinding.puzzleView;
        TestUtil.waitFor(() -> {
            Bitmap b = render(view);
            return b.getPixel(b.getWidth() / 10, b.getHeight() / 2) == Color.GREEN
                    && b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.BLUE;
        });
    }

    @Test
    public void threePicturesMakePuzzleWithTemplatesAndSaveToAlbum() throws Exception {
        ImgPuzzleActivity puzzle = puzzleOfThree(null);
        View view = puzzle.mDataBinding.puzzleView;
        RecyclerView templates = puzzle.mDataBinding.rvPuzzle;
        // Seven templates are offered for three pictures.
        assertEquals(7, templates.getAdapter().getItemCount());

        // the first template: three slanted columns
        TestUtil.waitFor(() -> shows(render(view), .1f, .5f, .5f, .5f, .9f, .5f));
        // the last: three rows
        AlbumTest.tap(templates, 6);
        // Template 6 stacks three rows, sampled at 10%, 50% and 90% of the height.
        TestUtil.waitFor(() -> shows(render(view), .5f, .1f, .5f, .5f, .5f, .9f));
        // a slant one again: a big cell on the left, two on the right
        AlbumTest.tap(templates, 2);
        TestUtil.waitFor(() -> shows(render(view), .2f, .5f, .8f, .2f, .8f, .8f));

        // Saving returns to home and adds the puzzle to the album.
        puzzle.mDataBinding.ivSaveImg.performClick();
        TestUtil.waitFor(() -> shadowOf(puzzle).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(puzzle).getNextStartedActivity().getComponent().getClassName());
        // Rows are sorted newest first, so the saved puzzle is read rather than one of the three
        // sources.
        try (Cursor c = puzzle.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns._ID + " DESC")) {
            c.moveToFirst();
            String saved = c.getString(0);
            // The extension must read PNG in upper case.
            assertEquals("PNG", saved.substring(saved.lastIndexOf('.') + 1));
            // The saved file keeps the layout of template 2.
            assertTrue(shows(BitmapFactory.decodeFile(saved), .2f, .5f, .8f, .2f, .8f, .8f));
        }
    }
}
