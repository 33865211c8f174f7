package flc.ast.bean;

/**
 * An image effect: type is the effect the AI client runs (0 the original picture).
 */
public class MyEffectBean {
    private int img;
    /**
     * Zero keeps the original picture. Every other value names an effect to run.
     */
    public int type;
    public boolean selected;

    public MyEffectBean(int img, int type, boolean selected) {
        this.img = img;
        this.type = type;
        this.selected = selected;
    }

    public int getImg() {
        return img;
    }
}
