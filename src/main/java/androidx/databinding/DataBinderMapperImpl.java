/*
 * Maps a layout resource id to the generated binding class for that layout and builds the binding
 * over a view that is already inflated. The data-binding runtime asks this mapper when a screen or
 * fragment binds one of the listed layouts. Each known id yields a new binding instance, and
 * unknown ids yield null so the caller can treat the layout as unbound.
 */
package androidx.databinding;

import android.view.View;

/**
 * Layout id to binding, as the data-binding generator writes it for the app's bound layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Called with the root view of the inflated layout; the returned binding wraps that same view,
     * so the view and layoutId must belong together.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case pairs one activity or fragment layout with the binding class generated from
        // it; a newly bound layout needs its own case here, or the lookup falls through to null.
        switch (layoutId) {
            case lykj.cyxj.xvbes.R.layout.activity_camera:
                return new flc.ast.databinding.ActivityCameraBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_home:
                return new flc.ast.databinding.ActivityHomeBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_img_effects:
                return new flc.ast.databinding.ActivityImgEffectsBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_img_puzzle:
                return new flc.ast.databinding.ActivityImgPuzzleBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_img_repair:
                return new flc.ast.databinding.ActivityImgRepairBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_pic_complete:
                return new flc.ast.databinding.ActivityPicCompleteBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_pic_edit:
                return new flc.ast.databinding.ActivityPicEditBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_sel_album:
                return new flc.ast.databinding.ActivitySelAlbumBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_show:
                return new flc.ast.databinding.ActivityShowBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_video_edit:
                return new flc.ast.databinding.ActivityVideoEditBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_video_split:
                return new flc.ast.databinding.ActivityVideoSplitBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.activity_video_zip:
                return new flc.ast.databinding.ActivityVideoZipBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.fragment_camera:
                return new flc.ast.databinding.FragmentCameraBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.fragment_pic_edit:
                return new flc.ast.databinding.FragmentPicEditBindingImpl(component, view);
            case lykj.cyxj.xvbes.R.layout.fragment_video_edit:
                return new flc.ast.databinding.FragmentVideoEditBindingImpl(component, view);
        }
        // Reached for any layout id without a case, including layouts that use no data binding.
        return null;
    }
}
