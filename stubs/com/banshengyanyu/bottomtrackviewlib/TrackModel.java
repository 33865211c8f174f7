// Stand-in for the bottom-track-view library's TrackModel (not served by the registry): the modes of
// the clip track view.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    public enum ClipVideoMode { PREVIEW, OPERATION }

    public enum ClipMode { CLIP }
}
