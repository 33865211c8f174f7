package flc.ast.bean;

/**
 * A colour swatch; an empty colorBJ is the entry that opens the colour picker.
 */
public class ColorBean {
    public String colorBJ;
    public boolean selected;

    /**
     * Pass an empty colorBJ only for the picker entry.
     */
    public ColorBean(String colorBJ, boolean selected) {
        this.colorBJ = colorBJ;
        this.selected = selected;
    }
}
