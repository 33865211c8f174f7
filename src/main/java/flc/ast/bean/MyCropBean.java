package flc.ast.bean;

/**
 * A crop choice: ratio is width over height, -1 for a free frame.
 */
public class MyCropBean {
    private String name;
    public int selectedImg;
    public int normalImg;
    /**
     * This is width divided by height. For example, 16f / 9 ≈ 1.78 is a wide frame. A value of -1
     * leaves the frame free.
     */
    public float ratio;
    public boolean selected;

    public MyCropBean(String name, int selectedImg, int normalImg, float ratio, boolean selected) {
        this.name = name;
        this.selectedImg = selectedImg;
        this.normalImg = normalImg;
        this.ratio = ratio;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
