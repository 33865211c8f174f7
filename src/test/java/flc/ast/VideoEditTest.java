/*
 * Tests the video editor's tools on a real 4-second 320x240 clip with a sine tone, which ffmpeg
 * generates into the public Movies folder before each test. Each tool is applied with ivKindSave,
 * which replaces the static VideoEditActivity.videoPath with a new file. The tests wait for that
 * change, then measure the result with ffprobe for its length and with ffmpeg-decoded 80x60 RGB
 * frames for its content. Because the shadow VideoView never prepares a player, open passes a
 * sized MediaPlayer to the view's prepared listener itself. ffmpeg and ffprobe must be on the path
 * and must exit with 0.
 */
package flc.ast;

import static flc.ast.TestUtil.toast;
import static flc.ast.TestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.banshengyanyu.bottomtrackviewlib.ClipTrackView;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lykj.cyxj.xvbes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The video editor reached from the video tab through the album picker, on a 4 s video with sound. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditTest {
    private String src;

    /**
     * All of stdout is read before waiting, so large output cannot fill the pipe and stall the
     * process; stderr goes to the test's own stream, and a non-zero exit fails the test.
     */
    private static byte[] run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return out;
    }

    private static double seconds(String path) throws Exception {
        // ffprobe prints only the container duration, in seconds, as a bare number.
        return Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path)).trim());
    }

    /** All frames, 80x60 RGB. */
    private static List<byte[]> frames(String path) throws Exception {
        // Each frame is 80 * 60 * 3 = 14400 bytes of rgb24, and a trailing partial frame is
        // dropped.
        byte[] all = run("ffmpeg", "-v", "error", "-i", path, "-s", "80x60", "-pix_fmt", "rgb24", "-f", "rawvideo", "-");
        List<byte[]> list = new ArrayList<>();
        for (int i = 0; i + 14400 <= all.length; i += 14400) list.add(java.util.Arrays.copyOfRange(all, i, i + 14400));
        return list;
    }

    private static double diff(byte[] a, byte[] b) {
        long sum = 0;
        // & 255 reads each byte as 0 to 255, so the mean absolute difference per byte ranges from
        // 0 to 255.
        for (int i = 0; i < a.length; i++) sum += Math.abs((a[i] & 255) - (b[i] & 255));
        return (double) sum / a.length;
    }

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        src = new File(dir, "clip.mp4").getPath();
        // testsrc at 25 fps for 4 s, with a 4 s sine track; -shortest ends the file at the shorter
        // stream.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=4",
                "-f", "lavfi", "-i", "sine=duration=4", "-pix_fmt", "yuv420p", "-shortest", src);
        MediaProvider.add(src);
        // The shadow retriever returns only registered metadata, so the 4000 ms duration is set
        // for the source path.
        ShadowMediaMetadataRetriever.addMetadata(src, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Video tab button -> album picker -> the first video -> the editor, whose player the host prepares. */
    private VideoEditActivity open(int button) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabVideo).performClick();
        home.findViewById(button).performClick();
        SelAlbumActivity sel = Robolectric.buildActivity(SelAlbumActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView album = sel.findViewById(R.id.rvAlbum);
        TestUtil.waitFor(() -> album.getAdapter().getItemCount() > 0);
        row(album, 0).performClick();
        // visible() attaches the window so that views get laid out and the clip track has a width
        // to drag across.
        VideoEditActivity a = Robolectric.buildActivity(VideoEditActivity.class, shadowOf(sel).getNextStartedActivity()).setup().visible().get();
        // The editor's static path starts at the picked clip.
        assertEquals(src, VideoEditActivity.videoPath);
        MediaPlayer mp = new MediaPlayer();
        // Sets the shadow player's size fields by reflection so the editor reads 320x240 when the
        // listener runs.
        ReflectionHelpers.setField(shadowOf(mp), "videoWidth", 320);
        ReflectionHelpers.setField(shadowOf(mp), "videoHeight", 240);
        shadowOf((VideoView) a.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(mp);
        return a;
    }

    /** Finishes the current tool and waits for its new video. */
    private static String finishTool(VideoEditActivity a) {
        String old = VideoEditActivity.videoPath;
        a.findViewById(R.id.ivKindSave).performClick();
        // Only a new path means the tool produced a file; a failed tool leaves the path unchanged
        // and the wait times out.
        TestUtil.waitFor(() -> !VideoEditActivity.videoPath.equals(old));
        return VideoEditActivity.videoPath;
    }

    private static void drag(View track, float from, float to) {
        // Down, move and up at y = 10, 10 ms apart, make one drag of whichever handle sits at
        // from.
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void cutThenSaveListedInVideoTab() throws Exception {
        VideoEditActivity a = open(R.id.llVideoMake);
        View track = ((ClipTrackView) a.findViewById(R.id.clipTrackView)).getClipVideoTrackView();
        int w = track.getWidth();
        // Moving the left handle to a quarter and the right handle to three quarters keeps the
        // middle half: 4 s * (3/4 - 1/4) = 2 s, within 0.15 s.
        drag(track, 0, w / 4f);
        drag(track, w, w * 3 / 4f);
        String cut = finishTool(a);
        assertEquals(2.0, seconds(cut), 0.15);

        a.findViewById(R.id.ivVideoSave).performClick();
        TestUtil.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Saving puts exactly one file in Video_Edit, of the same 2 s length, and reports it in a
        // toast.
        File[] saved = new File(PathUtils.getFilesPathExternalFirst() + "/Video_Edit").listFiles();
        assertEquals(1, saved.length);
        assertEquals(2.0, seconds(saved[0].getPath()), 0.15);
        assertEquals(a.getString(R.string.SavedSuccess), toast());

        // A new home screen's video tab lists that file as its only item.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabVideo).performClick();
        RecyclerView list = home.findViewById(R.id.rvVideoList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(saved[0].getPath(), ((flc.ast.adapter.VideoReAdapter) list.getAdapter()).getItem(0).getLogoPath());
    }

    @Test
    public void cutWithUntouchedHandlesIsRefused() {
        // With the handles untouched nothing is cut, so applying the tool is refused and the path
        // stays on the source.
        VideoEditActivity a = open(R.id.ivMake);
        a.findViewById(R.id.ivKindSave).performClick();
        assertEquals(a.getString(R.string.NotBeenProcessed), toast());
        assertEquals(src, VideoEditActivity.videoPath);
    }

    @Test
    public void filterChangesFrames() throws Exception {
        VideoEditActivity a = open(R.id.llVideoFilter);
        // With the row 9 filter the clip stays 4 s long, but its first frame differs by more than
        // 20 per byte on average.
        row(a.findViewById(R.id.rvFilter), 9).performClick();
        String out = finishTool(a);
        assertEquals(4.0, seconds(out), 0.15);
        assertTrue(diff(frames(out).get(0), frames(src).get(0)) > 20);

        // "no filter" undoes it: back to the source, with nothing left to save
        row(a.findViewById(R.id.rvFilter), 0).performClick();
        // Applying row 0 sets the path back to the source, so the overall save is refused as
        // unprocessed.
        a.findViewById(R.id.ivKindSave).performClick();
        assertEquals(src, VideoEditActivity.videoPath);
        a.findViewById(R.id.ivVideoSave).performClick();
        assertEquals(a.getString(R.string.NotBeenProcessed), toast());
    }

    @Test
    public void failedFilterKeepsVideoAndSays() {
        VideoEditActivity a = open(R.id.llVideoFilter);
        // Deleting the source makes the filter run fail; the tool shows the NoProess toast and
        // keeps the old path.
        assertTrue(new File(src).delete());
        row(a.findViewById(R.id.rvFilter), 1).performClick();
        a.findViewById(R.id.ivKindSave).performClick();
        // The failure is reported asynchronously, so the toast is awaited before its text is read.
        TestUtil.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(a.getString(R.string.NoProess), toast());
        assertEquals(src, VideoEditActivity.videoPath);
    }

    @Test
    public void speed2xHalvesDurationAndLeavingAsks() throws Exception {
        VideoEditActivity a = open(R.id.llVideoSpeed);
        // Row 4 is 2x speed, so the 4 s clip halves to 2 s.
        row(a.findViewById(R.id.rvSpeed), 4).performClick();
        assertEquals(2.0, seconds(finishTool(a)), 0.15);

        // With an applied but unsaved result, back shows the not-saved tip and starts nothing.
        a.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(a.getString(R.string.VideoNotSaved), ((TextView) tip.findViewById(R.id.tvTipName)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void reverseStartsWithSourceLastFrame() throws Exception {
        VideoEditActivity a = open(R.id.llVideoUpend);
        a.findViewById(R.id.tvReverseMode).performClick();
        List<byte[]> in = frames(src), out = frames(finishTool(a));
        // testsrc moves over time, so the first and last source frames differ; reversing must make
        // the output begin like the last frame (diff < 2) and unlike the first (diff > 10).
        assertTrue(diff(out.get(0), in.get(in.size() - 1)) < 2);
        assertTrue(diff(out.get(0), in.get(0)) > 10);
    }

    @Test
    public void textAndStickerBurnedIn() throws Exception {
        VideoEditActivity a = open(R.id.llVideoMake);
        // Row 4 is text and row 5 is the sticker; each is burned onto the previous result.
        row(a.findViewById(R.id.rvKind), 4).performClick();
        ((EditText) a.findViewById(R.id.etText)).setText("HELLO VIDEO");
        String text = finishTool(a);
        double t = diff(frames(text).get(0), frames(src).get(0));
        row(a.findViewById(R.id.rvKind), 5).performClick();
        // The sticker view must be laid out before a sticker is placed on it.
        TestUtil.waitFor(() -> a.findViewById(R.id.stickerView).getWidth() > 0);
        row(a.findViewById(R.id.rvSticker), 0).performClick();
        String sticker = finishTool(a);
        // Each step is compared with its own input, so the sticker's change is measured separately
        // from the text's.
        double s = diff(frames(sticker).get(0), frames(text).get(0));
        assertTrue(t > 1);
        assertTrue(s > 1);
    }
}
