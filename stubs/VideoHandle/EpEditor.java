// Stand-in for EpMedia's VideoHandle.EpEditor (not served by the registry): does the work by running
// Debian's ffmpeg on a worker thread, progress from ffmpeg's -progress output.
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EpEditor {
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(EpVideo v, OutputOption o, OnEditorListener l) {
        List<String> a = new ArrayList<>();
        if (v.duration > 0) Collections.addAll(a, "-ss", "" + v.start, "-t", "" + v.duration);
        Collections.addAll(a, "-i", v.path);
        StringBuilder f = new StringBuilder("[0:v]").append(v.filters.isEmpty() ? "null" : String.join(",", v.filters)).append("[v0]");
        for (int i = 0; i < v.draws.size(); i++) {
            EpDraw d = v.draws.get(i);
            Collections.addAll(a, "-i", d.path);
            f.append(String.format(java.util.Locale.US, ";[%d:v]scale=%d:%d,rotate=%d*PI/180:c=none[s%d];[v%d][s%d]overlay=%d:%d[v%d]",
                    i + 1, (int) d.width, (int) d.height, d.rotate, i, i, i, d.x, d.y, i + 1));
        }
        Collections.addAll(a, "-filter_complex", f.toString(), "-map", "[v" + v.draws.size() + "]", "-map", "0:a?");
        execCmd(a, o.outPath, (long) (v.duration * 1000), l);
    }

    public static void reverse(String in, String out, boolean videoReverse, boolean audioReverse, OnEditorListener l) {
        List<String> a = new ArrayList<>(Arrays.asList("-i", in, "-map", "0:v", "-map", "0:a?"));
        if (videoReverse) Collections.addAll(a, "-vf", "reverse");
        if (audioReverse) Collections.addAll(a, "-af", "areverse");
        execCmd(a, out, 0, l);
    }

    /** Runs ffmpeg with the args, writing out; durationMs 0: the first input's. */
    public static void execCmd(List<String> args, String out, long durationMs, OnEditorListener l) {
        new Thread(() -> {
            long d = durationMs > 0 ? durationMs : durationMs(args.get(args.indexOf("-i") + 1));
            List<String> c = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-v", "error", "-progress", "pipe:1", "-nostats"));
            c.addAll(args);
            Collections.addAll(c, "-pix_fmt", "yuv420p", out);
            boolean ok = false;
            try {
                Process p = new ProcessBuilder(c).redirectError(ProcessBuilder.Redirect.INHERIT).start();
                BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
                for (String s; (s = r.readLine()) != null; ) {
                    if (s.startsWith("out_time_us=") && d > 0 && !s.endsWith("N/A"))
                        l.onProgress(Math.min(1f, Long.parseLong(s.substring(12)) / 1000f / d));
                }
                ok = p.waitFor() == 0;
            } catch (Exception ignored) {
            }
            if (ok) l.onSuccess();
            else l.onFailure();
        }).start();
    }

    /** ffprobe's csv answer for the given options, e.g. ("-show_entries", "format=duration"). */
    public static String probe(String path, String... opts) {
        List<String> c = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-of", "csv=p=0:s=x"));
        Collections.addAll(c, opts);
        c.add(path);
        try {
            Process p = new ProcessBuilder(c).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String s = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            return s;
        } catch (Exception e) {
            return "";
        }
    }

    public static long durationMs(String path) {
        try {
            return (long) (Double.parseDouble(probe(path, "-show_entries", "format=duration")) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean hasAudio(String path) {
        return !probe(path, "-select_streams", "a", "-show_entries", "stream=index").isEmpty();
    }
}
