/*
 * Drives the app's video join and compress screens end to end under Robolectric, using real clips
 * that ffmpeg writes into a temporary folder and registers with the stub media store. Each test
 * starts on HomeActivity's video tab, opens the album picker that the screen launches, taps rows,
 * and hands the picker's started intent or result back to the calling screen by hand. Long work is
 * awaited by polling for the success toast the screen shows. Outputs are then checked with ffprobe
 * and with a trace of their frame colours. The join tests read VideoSplitActivity.listPath, which
 * is static, so one test resets it before building a screen with no clips.
 */
package flc.ast;

import static flc.ast.TestUtil.row;
import static flc.ast.TestUtil.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.activity.VideoZipActivity;

import java.io.File;

import lykj.cyxj.xvbes.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Video join and compress, reached from the video tab through the album picker, on clips made with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class VideoJoinTest {
    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so clip names only need
     * to be unique within one test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Paths of the generated clips: setUp sets red and openJoin sets blue and green. Assertions
     * compare them with the paths the screens keep.
     */
    private String red, blue, green;

    /**
     * Returns the command's trimmed stdout, passes its stderr through to the test output, and
     * fails the test on a non-zero exit. Stdout is read to the end before waitFor, so a large
     * output cannot fill the pipe and stall the process.
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        return out;
    }

    private static String probe(String path, String entries) throws Exception {
        // Uses bare csv with x as the separator, so width,height comes back as 640x480 and each
        // stream gets its own line. Callers therefore take the first line, which is the first
        // stream.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0:s=x", path);
    }

    /** The clips' colours in play order, one letter per run, sampled twice a second. */
    private static String colours(String path) throws Exception {
        // Scales each frame to one pixel at two frames a second and writes raw RGB, so every three
        // bytes are one sample's colour.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-vf", "fps=2,scale=1:1", "-pix_fmt", "rgb24", "-f", "rawvideo", "-").start();
        byte[] px = p.getInputStream().readAllBytes();
        StringBuilder s = new StringBuilder();
        // The i + 2 bound drops a trailing partial triple.
        for (int i = 0; i + 2 < px.length; i += 3) {
            int r = px[i] & 255, g = px[i + 1] & 255, b = px[i + 2] & 255;
            // The largest channel names the colour: r must beat both others, while g only has to
            // beat b. For pure blue (0,0,255), r > g and g > b both fail, giving b.
            char c = r > g && r > b ? 'r' : g > b ? 'g' : 'b';
            // A letter is appended only when the colour changes. A 1.5 s green clip then a 1 s
            // blue clip give samples g,g,g,b,b, which collapse to gb.
            if (s.length() == 0 || s.charAt(s.length() - 1) != c) s.append(c);
        }
        return s.toString();
    }

    private String clip(String colour, String size, double seconds, boolean sound) throws Exception {
        // The file is named by its colour, so a second clip of the same colour in one test would
        // overwrite the first.
        String path = new File(tmp.getRoot(), colour + ".mp4").getPath();
        String src = "color=c=" + colour + ":s=" + size + ":d=" + seconds;
        // With sound, a sine tone of the same length becomes the audio stream, and -shortest ends
        // the file at the shorter input.
        if (sound) run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", src, "-f", "lavfi", "-i", "sine=d=" + seconds, "-pix_fmt", "yuv420p", "-shortest", path);
        else run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", src, "-pix_fmt", "yuv420p", path);
        // Puts a row in the stub media store so the album picker can list the file.
        MediaProvider.add(path);
        // Robolectric's retriever does not read real files, so the clip's length is supplied in
        // milliseconds: 1.5 s becomes "1500".
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + (long) (seconds * 1000));
        return path;
    }

    @Before
    public void setUp() throws Exception {
        // Registers the stub provider under the media authority so the app's MediaStore queries
        // and inserts reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Grants the image and video read permissions up front so permission checks in the screens
        // pass.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Every test has the red clip; the join tests add blue and green after it.
        red = clip("red", "640x480", 2, true);
    }

    /** The album picker the activity started; taps the given rows (newest first) and starts. */
    private static SelAlbumActivity pick(Activity from, int... rows) {
        // The picker is built from the intent the calling screen last started, so that screen's
        // extras reach it.
        SelAlbumActivity sel = Robolectric.buildActivity(SelAlbumActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView album = sel.findViewById(R.id.rvAlbum);
        // The album fills in later, so rows are tapped only once the adapter has items.
        TestUtil.waitFor(() -> album.getAdapter().getItemCount() > 0);
        for (int r : rows) row(album, r).performClick();
        // The start button is tapped only when SelAlbumActivity.isMore is set; otherwise the row
        // taps alone make the pick.
        if (SelAlbumActivity.isMore) sel.findViewById(R.id.ivStartEdit).performClick();
        return sel;
    }

    private static HomeActivity videoTab(int button) {
        // The caller reads the screen that the tapped button starts from the returned activity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabVideo).performClick();
        home.findViewById(button).performClick();
        return home;
    }

    /** Video tab -> split button -> picker with the two newest clips -> the join screen. */
    private VideoSplitActivity openJoin() throws Exception {
        blue = clip("blue", "320x240", 1, false);
        green = clip("green", "640x480", 1.5, true);
        // With red already stored, rows 0 and 1 are green and blue, since the picker lists newest
        // first.
        SelAlbumActivity sel = pick(videoTab(R.id.llVideoSplit), 0, 1);
        return Robolectric.buildActivity(VideoSplitActivity.class, shadowOf(sel).getNextStartedActivity()).setup().get();
    }

    private static String join(VideoSplitActivity a) {
        // Clearing earlier toasts keeps a success toast from a previous join from ending the wait
        // early.
        ShadowToast.reset();
        a.findViewById(R.id.tvSplit).performClick();
        TestUtil.waitFor(() -> a.getString(R.string.ProcessSucess).equals(toast()));
        // The output path comes from the activity's private SavePath field.
        return ReflectionHelpers.getField(a, "SavePath");
    }

    @Test
    public void joinAddReorderAndSave() throws Exception {
        VideoSplitActivity a = openJoin();
        RecyclerView rv = a.findViewById(R.id.rvJoint);
        // listPath keeps the tap order: green first, then blue.
        assertArrayEquals(new Object[]{green, blue}, VideoSplitActivity.listPath.toArray());
        String two = join(a);
        // 1.5 s of green plus 1 s of blue gives 2.5 s, within 0.15 s.
        assertEquals(2.5, Double.parseDouble(probe(two, "format=duration")), 0.15);
        assertEquals("gb", colours(two));
        // The first stream is 640x480 even though blue was made at 320x240.
        assertEquals("640x480", probe(two, "stream=width,height").split("\n")[0]);

        row(rv, 0).findViewById(R.id.ivJointImg).performClick();
        // Tapping a row's image reopens the picker with kind set to 322.
        assertEquals(322, SelAlbumActivity.kind);
        SelAlbumActivity sel = pick(a, 2);
        // Robolectric does not deliver activity results by itself, so the picker's result is
        // passed to the join screen here.
        shadowOf(a).receiveResult(sel.getIntent(), shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        // After red is added, the adapter holds four rows for the three clips.
        assertEquals(4, rv.getAdapter().getItemCount());
        String three = join(a);
        // 1.5 + 1 + 2 = 4.5 s, and red plays last.
        assertEquals(4.5, Double.parseDouble(probe(three, "format=duration")), 0.15);
        assertEquals("gbr", colours(three));

        // ivJointBot on row 1 swaps the first two clips, as the bgr trace below shows.
        row(rv, 1).findViewById(R.id.ivJointBot).performClick();
        String swapped = join(a);
        assertEquals("bgr", colours(swapped));
        // The joined file keeps an audio stream even though blue has none.
        assertTrue(probe(swapped, "stream=codec_type").contains("audio"));

        a.findViewById(R.id.ivVideoSave).performClick();
        TestUtil.waitFor(() -> a.getString(R.string.SavedSuccess).equals(toast()));
        // The saved copy is looked for in the public Movies folder under the joined file's name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(swapped).getName());
        assertEquals("bgr", colours(saved.getPath()));
        // After saving, the screen starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteKeepsLastClipAndJoinNeedsTwo() throws Exception {
        VideoSplitActivity a = openJoin();
        RecyclerView rv = a.findViewById(R.id.rvJoint);
        a.findViewById(R.id.ivVideoSave).performClick();
        // Saving before any join only shows HandleVideo.
        assertEquals(a.getString(R.string.HandleVideo), toast());
        row(rv, 1).findViewById(R.id.ivJointImg).performClick();
        row(rv, 1).findViewById(R.id.ivJointDel).performClick();
        // Selecting row 1's image and then its delete button removed green, leaving only blue.
        assertArrayEquals(new Object[]{blue}, VideoSplitActivity.listPath.toArray());
        row(rv, 1).findViewById(R.id.ivJointImg).performClick();
        row(rv, 1).findViewById(R.id.ivJointDel).performClick();
        // Deleting the only remaining clip is refused with AtLastOne, and the list keeps its one
        // entry.
        assertEquals(a.getString(R.string.AtLastOne), toast());
        assertEquals(1, VideoSplitActivity.listPath.size());
        a.findViewById(R.id.tvSplit).performClick();
        // A join with a single clip shows LastVideo instead of running.
        assertEquals(a.getString(R.string.LastVideo), toast());

        // opened with no clips, it still stops cleanly
        VideoSplitActivity.listPath = new java.util.ArrayList<>();
        Robolectric.buildActivity(VideoSplitActivity.class).setup().stop();
    }

    @Test
    public void compressHalfToMkv() throws Exception {
        HomeActivity home = videoTab(R.id.llVideoZip);
        // The compress screen is built from the intent that the video tab's zip button started.
        VideoZipActivity z = Robolectric.buildActivity(VideoZipActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // a format tapped before any video is refused and not kept
        z.findViewById(R.id.llFormat1).performClick();
        assertEquals(z.getString(R.string.PleaseSelVideo), toast());
        z.findViewById(R.id.tvConvAddVideo).performClick();
        SelAlbumActivity sel = pick(z, 0);
        shadowOf(z).receiveResult(sel.getIntent(), shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        // The picked path is held in the static VideoZipActivity.videoPath.
        assertEquals(red, VideoZipActivity.videoPath);
        MediaPlayer mp = new MediaPlayer();
        ReflectionHelpers.setField(shadowOf(mp), "videoWidth", 640);
        ReflectionHelpers.setField(shadowOf(mp), "videoHeight", 480);
        // Robolectric's VideoView never prepares by itself, so its listener is called with a
        // player whose shadow reports a 640x480 source.
        shadowOf((VideoView) z.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(mp);

        z.findViewById(R.id.llStartZip).performClick();
        // Without a resolution, start is refused with PleaseSelFbl; without a format, it is
        // refused with PleaseSelFormat.
        assertEquals(z.getString(R.string.PleaseSelFbl), toast());
        z.findViewById(R.id.llFbL3).performClick();
        z.findViewById(R.id.llStartZip).performClick();
        assertEquals(z.getString(R.string.PleaseSelFormat), toast());
        // llFormat4 is expected to give Matroska output with an .mkv name.
        z.findViewById(R.id.llFormat4).performClick();
        z.findViewById(R.id.llStartZip).performClick();
        TestUtil.waitFor(() -> z.getString(R.string.SavedSuccess).equals(toast()));
        File[] out = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        // Exactly one file is expected in Movies: the compressed video.
        assertEquals(1, out.length);
        assertTrue(out[0].getName().endsWith(".mkv"));
        assertTrue(probe(out[0].getPath(), "format=format_name").startsWith("matroska"));
        // The 640x480 source at llFbL3 must come out at 320x240, half of each side.
        assertEquals("320x240", probe(out[0].getPath(), "stream=width,height").split("\n")[0]);
        // After saving, the compress screen starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(z).getNextStartedActivity().getComponent().getClassName());
    }
}
