package flc.ast.bean;

/**
 * A saved picture in a tab's list: the day it was saved and its file.
 */
public class ImgRecordBean {
    public String date;
    public String path;
    public boolean selected;

    public ImgRecordBean(String date, String path, boolean selected) {
        this.date = date;
        this.path = path;
        this.selected = selected;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns path; the getter's name differs from the field's.
     */
    public String getLogoPath() {
        return path;
    }
}
