package flc.ast.bean;

/**
 * A saved video in the video tab's list: the day it was saved, its file and its length as text.
 */
public class VideoRecordBean {
    public String date;
    public String path;
    /**
     * This is display text, not a number, so it cannot be summed or compared as a length.
     */
    public String duration;

    public VideoRecordBean(String date, String path, String duration) {
        this.date = date;
        this.path = path;
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    /**
     * This returns the video file path itself; no separate image path is kept.
     */
    public String getLogoPath() {
        return path;
    }
}
