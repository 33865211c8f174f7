/*
 * Keeps direct references to the six views of the camera screen (preview, back, shutter and
 * sticker buttons, a list and a text label), so screen code reaches them without looking them up
 * again.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import camera.CameraPreview;

public abstract class ActivityCameraBinding extends ViewDataBinding {
    public final CameraPreview cameraView;
    public final ImageView ivBack;
    public final ImageView ivShutter;
    public final ImageView ivSticker;
    public final RecyclerView rvList;
    public final TextView tvWater;

    /**
     * The views arrive already found and cast by the subclass; each is stored once in a final
     * field, so the references cannot change for the life of the binding.
     */
    protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraPreview cameraView,
                                    ImageView ivBack, ImageView ivShutter, ImageView ivSticker, RecyclerView rvList, TextView tvWater) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivShutter = ivShutter;
        this.ivSticker = ivSticker;
        this.rvList = rvList;
        this.tvWater = tvWater;
    }
}
