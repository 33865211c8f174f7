package flc.ast.bean;

import android.graphics.ColorFilter;

/**
 * A picture filter: its thumbnail and the colour filter it applies.
 */
public class MyFilterBean {
    private String name;
    public int img;
    /**
     * The constructor stores the given ColorFilter itself, not a copy, so later changes to that
     * object show wherever it is used.
     */
    public ColorFilter filter;
    public boolean selected;

    public MyFilterBean(String name, int img, ColorFilter filter, boolean selected) {
        this.name = name;
        this.img = img;
        this.filter = filter;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
