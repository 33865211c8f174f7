package matrix;

import android.graphics.Matrix;

/**
 * The nine values of a matrix; the normalized form is its inverse, which takes the image view's
 * coordinates back to bitmap pixels.
 */
public class MatrixHelper {
    private final float[] values;

    public MatrixHelper(float[] values) {
        this.values = values;
    }

    /**
     * Inverts these values into a new helper with its own array, leaving this one unchanged.
     */
    public MatrixHelper normalize() {
        Matrix m = new Matrix();
        m.setValues(values);
        Matrix inverse = new Matrix();
        m.invert(inverse);
        float[] out = new float[9];
        inverse.getValues(out);
        return new MatrixHelper(out);
    }

    public float[] getValues() {
        // This returns the array itself rather than a copy, so writing to it changes this helper.
        return values;
    }
}
