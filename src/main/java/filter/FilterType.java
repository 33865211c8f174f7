package filter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/** Picture filters: saturation, then per-channel scale, then an offset added to each channel. */
public enum FilterType {
    NONE(1, 1, 1, 1, 0),
    GRAY(0, 1, 1, 1, 0),
    SEPIA(0, 1.2f, 1, 0.8f, 0),
    WARM(1, 1.15f, 1.05f, 0.85f, 0),
    COOL(1, 0.85f, 1, 1.2f, 0),
    VIVID(1.8f, 1, 1, 1, 0),
    FADE(0.5f, 0.9f, 0.9f, 0.9f, 30),
    BRIGHT(1, 1, 1, 1, 40),
    DARK(1, 0.7f, 0.7f, 0.7f, 0),
    FILM(0.7f, 1.05f, 1, 0.9f, 15),
    NOIR(0, 1.3f, 1.3f, 1.3f, -40),
    ROSE(1, 1.2f, 0.9f, 1, 10),
    FOREST(1.1f, 0.85f, 1.2f, 0.85f, 0),
    OCEAN(1.1f, 0.8f, 1, 1.25f, 5),
    GOLD(0.8f, 1.25f, 1.1f, 0.7f, 10),
    LILAC(0.9f, 1.1f, 0.85f, 1.2f, 10),
    INVERT(1, -1, -1, -1, 255),
    PALE(0.3f, 1, 1, 1, 20),
    SUNSET(1.3f, 1.3f, 0.9f, 0.7f, 0),
    FROST(0.6f, 0.9f, 1.05f, 1.2f, 25);

    private final float sat, r, g, b, add;

    FilterType(float sat, float r, float g, float b, float add) {
        this.sat = sat;
        this.r = r;
        this.g = g;
        this.b = b;
        this.add = add;
    }

    public ColorFilter create() {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(sat);
        m.postConcat(new ColorMatrix(new float[]{r, 0, 0, 0, add, 0, g, 0, 0, add, 0, 0, b, 0, add, 0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(m);
    }
}
