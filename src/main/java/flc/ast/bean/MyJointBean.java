package flc.ast.bean;

/**
 * A clip of the video join list; an empty path is the slot that adds a clip.
 */
public class MyJointBean {
    private String path;
    public boolean selected;

    public MyJointBean(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    /**
     * This is empty for the add-clip slot, so test for that before opening it as a file.
     */
    public String getPath() {
        return path;
    }
}
