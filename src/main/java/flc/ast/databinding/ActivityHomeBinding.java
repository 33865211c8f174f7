/*
 * Keeps final references to the home screen's content container and its three tab labels, filled
 * once by the subclass constructor so screen code can switch tabs and swap what the container
 * shows.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final FrameLayout flHome;
    public final TextView tvTabCamera;
    public final TextView tvTabPic;
    public final TextView tvTabVideo;

    /**
     * Each view is passed in already found and cast; the fields never change after this.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flHome, TextView tvTabCamera, TextView tvTabPic, TextView tvTabVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHome = flHome;
        this.tvTabCamera = tvTabCamera;
        this.tvTabPic = tvTabPic;
        this.tvTabVideo = tvTabVideo;
    }
}
