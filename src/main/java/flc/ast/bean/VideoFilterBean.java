package flc.ast.bean;

/**
 * A video filter: type is the ffmpeg filter text ("0" for none).
 */
public class VideoFilterBean {
    public String type;
    public String name;
    public int img;
    public boolean selected;

    public VideoFilterBean(String type, String name, int img, boolean selected) {
        this.type = type;
        this.name = name;
        this.img = img;
        this.selected = selected;
    }

    /**
     * This returns the ffmpeg filter text. The value "0" means no filter, so check for it before
     * building a command.
     */
    public String getType() {
        return type;
    }
}
