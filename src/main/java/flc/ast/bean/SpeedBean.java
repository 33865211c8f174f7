/*
 * Holds one playback speed choice: its name, the speed value as a float, and whether it is the
 * currently selected choice.
 */
package flc.ast.bean;

/**
 * A playback speed choice.
 */
public class SpeedBean {
    private String name;
    public float speed;
    public boolean selected;

    public SpeedBean(String name, float speed, boolean selected) {
        this.name = name;
        this.speed = speed;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
