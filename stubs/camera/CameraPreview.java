// Stand-in for the device camera (not available on the host): a preview showing the camera's frame,
// whose capture hands that frame back. The frame is a plain generated picture unless a run or test
// hands it the picture to return (setFrame).
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CameraPreview extends ImageView {
    private static Bitmap sFrame;

    public interface Callback {
        void onCapture(Bitmap frame);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setImageBitmap(frame());
    }

    public static void setFrame(Bitmap frame) {
        sFrame = frame;
    }

    public void capture(Callback callback) {
        Bitmap frame = frame();
        post(() -> callback.onCapture(frame));
    }

    private static Bitmap frame() {
        if (sFrame != null) return sFrame.copy(Bitmap.Config.ARGB_8888, false);
        int w = 480, h = 640;
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) px[i] = Color.rgb(i % w * 255 / w, i / w * 255 / h, 128);
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
