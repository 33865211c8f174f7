// Stand-in for the bottom-track-view library's clip track view (not served by the registry): holds
// the track of one video; its handles (OPERATION mode) are dragged to choose the kept range.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cliptrack.ClipVideoListener;

public class ClipTrackView extends FrameLayout {
    private final ClipVideoTrackView track;

    public ClipTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track = new ClipVideoTrackView(context);
        addView(track, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        track.operation = mode == TrackModel.ClipVideoMode.OPERATION;
        track.invalidate();
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    /** The track spans durationMs of the video at path; the handles start at startMs and endMs. */
    public void setVideo(String path, long durationMs, boolean resetHandles, long startMs, long endMs, float speed) {
        track.duration = durationMs;
        track.start = startMs;
        track.end = endMs;
        track.invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        track.listener = listener;
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return track;
    }
}
