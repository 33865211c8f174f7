/*
 * Defines fixed colour filters as a saturation step followed by a per-channel scale plus an
 * offset; create builds a new ColorMatrixColorFilter from these five values on each call.
 */
package filter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Picture filters: saturation, then per-channel scale, then an offset added to each channel.
 */
public enum FilterType {
    NONE(1, 1, 1, 1, 0),
    TEXTURE(1, 1.3f, 1.3f, 1.3f, -38),
    GRAY(0, 1, 1, 1, 0),
    BLUE(1, 0.8f, 0.95f, 1.25f, 0),
    ROSE(1, 1.2f, 0.9f, 1, 10),
    FRESH(1, 0.9f, 1, 0.9f, 25),
    FADE(0.5f, 0.9f, 0.9f, 0.9f, 30),
    MOVIE(0.7f, 1.05f, 1, 0.85f, 10),
    NATURAL(1.1f, 1.03f, 1, 0.97f, 0),
    FILM(0.6f, 0.85f, 0.85f, 0.75f, 45),
    DUSK(1.3f, 1.3f, 0.9f, 0.7f, 0),
    FOREST(1.1f, 0.85f, 1.2f, 0.85f, 0),
    JAPANESE(0.8f, 0.95f, 1.05f, 1.1f, 25),
    VIVID(1.8f, 1, 1, 1, 0),
    DARK(1, 0.7f, 0.7f, 0.7f, 0),
    OCEAN(1.1f, 0.8f, 1, 1.25f, 5),
    SKETCH(0, 0.5f, 0.5f, 0.5f, 120),
    GOLD(0.8f, 1.25f, 1.1f, 0.7f, 10),
    LILAC(0.9f, 1.1f, 0.85f, 1.2f, 10),
    WARM(1, 1.15f, 1.05f, 0.85f, 0);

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
        // postConcat applies this matrix after the saturation step; the offset is in 0 to 255
        // channel units, so TEXTURE turns a red of 100 into 100 × 1.3 − 38 = 92, while alpha
        // passes unchanged.
        m.postConcat(new ColorMatrix(new float[]{r, 0, 0, 0, add, 0, g, 0, 0, add, 0, 0, b, 0, add, 0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(m);
    }
}
