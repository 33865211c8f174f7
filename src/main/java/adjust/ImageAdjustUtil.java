package adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness and saturation scale around 1 (0 to 2); contrast runs -180 to 180 around 0 and
 * stretches the channels away from mid-grey. The source bitmap is left untouched.
 */
public class ImageAdjustUtil {
    /**
     * Steps run in order: saturation, then contrast, then brightness. Each postConcat applies
     * after what cm already holds.
     */
    public static Bitmap adjust(Bitmap src, float brightness, float saturation, float contrast) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        // c scales each channel and t keeps mid-grey fixed. Contrast 90 gives c 1.5 and t -64, so
        // 128 stays 128; contrast -180 gives c 0 and every channel becomes 128.
        float c = 1 + contrast / 180, t = 128 * (1 - c);
        cm.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0}));
        ColorMatrix b = new ColorMatrix();
        b.setScale(brightness, brightness, brightness, 1);
        cm.postConcat(b);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // Drawing into a new ARGB_8888 bitmap leaves src as it was.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
