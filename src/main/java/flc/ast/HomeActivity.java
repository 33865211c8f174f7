/*
 * Hosts three tab fragments in one container and switches among them by hiding and showing, so
 * each fragment keeps its state while hidden.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.PicEditFragment;
import flc.ast.fragment.VideoEditFragment;

import lykj.cyxj.xvbes.R;

/**
 * The launcher: the picture, video and camera tabs, switched from the tab bar.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private Fragment[] tabs;
    private TextView[] tabViews;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new Fragment[]{new PicEditFragment(), new VideoEditFragment(), new CameraFragment()};
        tabViews = new TextView[]{mDataBinding.tvTabPic, mDataBinding.tvTabVideo, mDataBinding.tvTabCamera};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            transaction.add(R.id.flHome, tabs[i]);
            tabViews[i].setOnClickListener(this);
        }
        // commitNow adds the fragments at once, so showTab can show and hide them within this same
        // call.
        transaction.commitNow();
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            // Tab views are matched by identity against the clicked view, and the matching index
            // picks the fragment at the same position.
            if (tabViews[i] == v) showTab(i);
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) transaction.show(tabs[i]);
            else transaction.hide(tabs[i]);
            // The selected tab's label takes the first colour and the others take the second,
            // updated in the same pass that shows or hides the fragments.
            tabViews[i].setTextColor(Color.parseColor(i == index ? "#03D277" : "#181818"));
        }
        transaction.commitNow();
    }
}
