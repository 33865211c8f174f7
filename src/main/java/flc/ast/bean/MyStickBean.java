/*
 * Holds one sticker choice: its name, the drawable resource id in img, and whether it is the
 * selected item of its list.
 */
package flc.ast.bean;

/**
 * A sticker: img is its drawable.
 */
public class MyStickBean {
    private String name;
    public int img;
    public boolean selected;

    public MyStickBean(String name, int img, boolean selected) {
        this.name = name;
        this.img = img;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
