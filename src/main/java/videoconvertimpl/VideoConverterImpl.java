/*
 * Each operation derives an output path through WorkPathUtil, builds an EpEditor job or ffmpeg
 * argument list, and runs it with a ReverseListener bound to that path. cut and the resizing
 * convert call EpEditor on the caller's thread. changeSpeed and the joining convert first read
 * durations or streams from the source files, so they start their own thread. The only shared
 * state is the main-thread handler.
 */
package videoconvertimpl;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import stark.common.basic.utils.WorkPathUtil;
import videoconvert.ConvertCallback;
import videoconvert.VideoConverter;

/** The converter, through EpEditor (ffmpeg); results reach the callback on the main thread. */
public class VideoConverterImpl implements VideoConverter {
    /**
     * Package-private so ReverseListener can post callbacks through it.
     */
    final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void cut(String path, long startMs, long endMs, ConvertCallback cb) {
        String out = WorkPathUtil.generateVideoFilePath(path);
        // clip takes a start and a length in seconds, so cutting 1500 to 4000 ms passes 1.5 and
        // 2.5.
        EpEditor.exec(new EpVideo(path).clip(startMs / 1000f, (endMs - startMs) / 1000f), new EpEditor.OutputOption(out), new ReverseListener(this, cb, out, null));
    }

    @Override
    public void changeSpeed(String path, float speed, int mode, ConvertCallback cb) {
        String out = WorkPathUtil.generateVideoFilePath(path);
        StringBuilder tempo = new StringBuilder();
        float s = speed;
        // The two loops split the audio factor into a chain whose links each lie between 0.5 and
        // 2. Speed 5 gives atempo=2,atempo=2,atempo=1.25, and 0.2 gives
        // atempo=0.5,atempo=0.5,atempo=0.8. Speed 2 adds no link.
        for (; s > 2; s /= 2) tempo.append("atempo=2,");
        for (; s < 0.5f; s *= 2) tempo.append("atempo=0.5,");
        // Video timestamps are divided by the full speed, while the audio reaches the same factor
        // as the product of the tempo chain.
        List<String> a = Arrays.asList("-i", path, "-filter:v", "setpts=PTS/" + speed, "-filter:a", tempo + "atempo=" + s);
        // The third argument is the expected output length, the source duration over the speed:
        // 10000 ms at speed 2 gives 5000.
        new Thread(() -> EpEditor.execCmd(a, out, (long) (EpEditor.durationMs(path) / speed), new ReverseListener(this, cb, out, null))).start();
    }

    /** Joins the clips in order, each scaled to the first one's size; silence for clips without sound. */
    @Override
    public void convert(List<String> paths, ConvertCallback cb) {
        // The thread works on a copy, so later changes to the caller's list do not reach it.
        List<String> in = new ArrayList<>(paths);
        // An empty list throws here, before any thread starts.
        String out = WorkPathUtil.generateVideoFilePath(in.get(0));
        new Thread(() -> {
            // Each 'x' in the probe's answer becomes ':', so a width-by-height answer such as
            // 1280x720 fits scale=1280:720. Every clip is scaled to that size.
            String size = EpEditor.probe(in.get(0), "-select_streams", "v:0", "-show_entries", "stream=width,height").replace('x', ':');
            int n = in.size();
            boolean[] audio = new boolean[n];
            boolean anyAudio = false;
            // Stores each clip's audio flag and ORs them all into anyAudio.
            for (int i = 0; i < n; i++) anyAudio |= audio[i] = EpEditor.hasAudio(in.get(i));
            List<String> a = new ArrayList<>();
            StringBuilder f = new StringBuilder(), segments = new StringBuilder();
            long total = 0;
            for (int i = 0; i < n; i++) {
                long d = EpEditor.durationMs(in.get(i));
                total += d;
                Collections.addAll(a, "-i", in.get(i));
                // Each input's video is scaled and given a square sample aspect, then labelled
                // [v0], [v1], and so on.
                f.append('[').append(i).append(":v]scale=").append(size).append(",setsar=1[v").append(i).append("];");
                segments.append("[v").append(i).append(']');
                // When no clip has sound, no audio pads are added at all and concat runs with a=0.
                if (!anyAudio) continue;
                if (audio[i]) segments.append('[').append(i).append(":a]");
                else {
                    // A silent source lasts as long as the clip, so 2500 ms gives d=2.5, which
                    // keeps audio aligned with video.
                    f.append("aevalsrc=0:d=").append(d / 1000f).append("[a").append(i).append("];");
                    segments.append("[a").append(i).append(']');
                }
            }
            // For two clips, the first with sound, the graph ends
            // [v0][0:a][v1][a1]concat=n=2:v=1:a=1[v][a]. concat needs each clip's video and audio
            // pads side by side, in order.
            f.append(segments).append("concat=n=").append(n).append(":v=1:a=").append(anyAudio ? "1[v][a]" : "0[v]");
            Collections.addAll(a, "-filter_complex", f.toString(), "-map", "[v]");
            // The audio output is mapped only when the graph produced one.
            if (anyAudio) Collections.addAll(a, "-map", "[a]");
            // The expected length is the sum of the clip durations.
            EpEditor.execCmd(a, out, total, new ReverseListener(this, cb, out, null));
        }).start();
    }

    /** Scales to width x height (0: the source's) and re-encodes at bitRate. */
    @Override
    public void convert(String path, int width, int height, int bitRate, ConvertCallback cb) {
        String out = WorkPathUtil.generateVideoFilePath(path);
        // Halving and doubling rounds each dimension down to an even number: 721 becomes 720, and
        // 0 stays 0.
        List<String> a = Arrays.asList("-i", path, "-vf", "scale=" + width / 2 * 2 + ":" + height / 2 * 2, "-b:v", "" + bitRate);
        // An expected length of 0 is passed because no duration is read here.
        EpEditor.execCmd(a, out, 0, new ReverseListener(this, cb, out, null));
    }
}
