/*
 * Drives the picture AI screens end to end under Robolectric with native graphics. Setup saves a
 * one-colour picture to the album before each test. Each test picks that picture through the home
 * screen and album picker, runs an effect or a repair, checks the result and saves it. The helpers
 * chain in that order: open reaches the screen, changed and runEffect wait for the shown drawable
 * to be replaced, and assertSaveRefused or assertSavedToAlbum check the outcome. The tests expect
 * the result to match the sent picture pixel for pixel, so sameAs against the source bitmap is the
 * success check.
 */
package flc.ast;

import static flc.ast.TestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.ImgEffectsActivity;
import flc.ast.activity.ImgRepairActivity;
import flc.ast.activity.SelAlbumActivity;

import lykj.cyxj.xvbes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.event.usersys.UserSysEventProxy;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgAiTest {
    /**
     * Source picture, 48x32 ARGB, filled with one colour in setup; every result is compared with
     * it through sameAs.
     */
    private final Bitmap made = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
    /**
     * Album path of the source picture, used by the test that starts the effects screen directly
     * instead of going through the picker.
     */
    private String madePath;

    @Before
    public void makePicture() {
        // Registers the media provider under the MediaStore authority so that save2Album and the
        // picker's queries have a provider to reach; the granted permissions let the picker list
        // images.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // rgb(200, 40, 90) is checked later at the centre of the loaded picture, which shows the
        // screen really loaded the album file.
        made.eraseColor(Color.rgb(200, 40, 90));
        madePath = ImageUtils.save2Album(made, Bitmap.CompressFormat.PNG).getPath();
    }

    /** From the picture tab's button through the album picker to the screen it opens. */
    private static <T extends Activity> T open(int button, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        SelAlbumActivity album = Robolectric.buildActivity(SelAlbumActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = album.findViewById(R.id.rvAlbum);
        // The picker fills its list asynchronously, and the album holds only the setup picture, so
        // exactly one row is awaited before row 0 is tapped.
        TestUtil.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        Intent next = shadowOf(album).getNextStartedActivity();
        // The target class is checked before the screen is built, so a wrong route fails with a
        // clear name mismatch rather than later.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits for the shown picture to change from {@code before}, and gives the new one. */
    private static Bitmap changed(ImageView iv, Drawable before) {
        // The comparison is by identity, so a new drawable with the same pixels still counts as a
        // change; passing null only waits for the first picture to appear.
        TestUtil.waitFor(() -> iv.getDrawable() != null && iv.getDrawable() != before);
        return ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    /**
     * Waits for the first picture as a baseline, taps the effect row at position, confirms with
     * ivFinish and returns the replacement; if the drawable is never replaced, waitFor times out.
     */
    private Bitmap runEffect(ImgEffectsActivity ac, int position) {
        ImageView iv = ac.findViewById(R.id.ivImg);
        TestUtil.waitFor(() -> iv.getDrawable() != null);
        Drawable before = iv.getDrawable();
        row(ac.findViewById(R.id.rvEffects), position).performClick();
        ac.findViewById(R.id.ivFinish).performClick();
        return changed(iv, before);
    }

    /** Saving leaves the screen for home and puts a second picture (the result) in the album. */
    private void assertSavedToAlbum(Activity ac) {
        // The save completes asynchronously, so the next intent is peeked until it is present and
        // only then consumed.
        TestUtil.waitFor(() -> shadowOf(ac).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        try (Cursor c = ac.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, "_id")) {
            // Two rows are expected, the setup picture plus the saved result; ordering by _id
            // makes the last row the newest one.
            assertEquals(2, c.getCount());
            c.moveToLast();
            // The effect returned the sent pixels, so the stored file must decode equal to made.
            assertTrue(BitmapFactory.decodeFile(c.getString(0)).sameAs(made));
        }
    }

    /** With no effect result shown, saving only says the picture is unprocessed. */
    private static void assertSaveRefused(Activity ac) {
        // Clears earlier toasts so that only a toast raised by this click can match.
        ShadowToast.reset();
        ac.findViewById(R.id.ivSaveImg).performClick();
        assertEquals(ac.getString(R.string.ImgNoProess), TestUtil.toast());
        // peek leaves the queue untouched, so a later check can still see a started activity.
        assertNull(shadowOf(ac).peekNextStartedActivity());
    }

    @Test
    public void effectsRunOnTheFreeTryAndSaveToTheAlbum() {
        ImgEffectsActivity ac = open(R.id.llImgEffects, ImgEffectsActivity.class);
        ImageView iv = ac.findViewById(R.id.ivImg);
        Bitmap original = changed(iv, null);
        // The centre of the 48x32 picture is (24, 16), which must hold the setup colour.
        assertEquals(Color.rgb(200, 40, 90), original.getPixel(original.getWidth() / 2, original.getHeight() / 2));
        assertSaveRefused(ac);

        // facePretty (type 3): the free try; the client answers with the picture sent
        assertTrue(runEffect(ac, 1).sameAs(made));
        // back to the original: nothing left to save
        runEffect(ac, 0);
        // Choosing the original drops the effect result, so saving is refused again.
        assertSaveRefused(ac);

        // style (type 5): no payment check
        assertTrue(runEffect(ac, 3).sameAs(made));

        ac.findViewById(R.id.ivSaveImg).performClick();
        assertSavedToAlbum(ac);
    }

    @Test
    public void usedFreeTryIsKeptAcrossStartsUntilPaid() {
        // Sets the static path directly, skipping home and the picker, so two screen instances can
        // be started one after the other on the same picture.
        ImgEffectsActivity.imgPath = madePath;
        ImgEffectsActivity first = Robolectric.buildActivity(ImgEffectsActivity.class).setup().get();
        runEffect(first, 1);
        // Finishing this instance before starting the next one shows that the used free try is
        // remembered beyond a single instance.
        first.finish();

        ImgEffectsActivity again = Robolectric.buildActivity(ImgEffectsActivity.class).setup().get();
        ImageView iv = again.findViewById(R.id.ivImg);
        changed(iv, null);
        Drawable original = iv.getDrawable();
        row(again.findViewById(R.id.rvEffects), 1).performClick();
        again.findViewById(R.id.ivFinish).performClick();
        // Advances the main looper by 2 s so any delayed result would already be shown; the
        // drawable must still be the very same object, meaning the effect was not applied.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertSame(original, iv.getDrawable());

        // Once the user is marked paid, the effect at position 2 runs and returns the sent
        // picture.
        UserSysEventProxy.getInstance().setPaid(again, true);
        assertTrue(runEffect(again, 2).sameAs(made));
    }

    @Test
    public void repairShowsTheResultAndSavesIt() {
        ImgRepairActivity ac = open(R.id.llImgRepair, ImgRepairActivity.class);
        ImageView iv = ac.findViewById(R.id.ivImg);
        changed(iv, null);
        Drawable original = iv.getDrawable();

        assertSaveRefused(ac);

        // llOneRepair starts the repair; its result must replace the original drawable and equal
        // the sent pixels.
        ac.findViewById(R.id.llOneRepair).performClick();
        assertTrue(changed(iv, original).sameAs(made));

        ac.findViewById(R.id.ivSaveImg).performClick();
        assertSavedToAlbum(ac);
    }
}
