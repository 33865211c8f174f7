package flc.ast.bean;

/**
 * A tool of the video editor, with its selected and normal icons.
 */
public class KindBean {
    private String name;
    /**
     * selectedImg is shown while selected is true and normalImg otherwise. All three fields are
     * public, so a list can flip them in place.
     */
    public int selectedImg;
    public int normalImg;
    public boolean selected;

    public KindBean(String name, int selectedImg, int normalImg, boolean selected) {
        this.name = name;
        this.selectedImg = selectedImg;
        this.normalImg = normalImg;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
