// Stand-in for EpMedia's VideoHandle.EpVideo (not served by the registry): a source video with the
// ffmpeg filters, overlays and clip range EpEditor.exec applies.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    final List<String> filters = new ArrayList<>();
    final List<EpDraw> draws = new ArrayList<>();
    float start, duration;

    public EpVideo(String path) {
        this.path = path;
    }

    public EpVideo addFilter(String filter) {
        filters.add(filter);
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }

    public EpVideo clip(float startSec, float durationSec) {
        start = startSec;
        duration = durationSec;
        return this;
    }
}
