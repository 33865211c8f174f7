/*
 * Holds final references to twenty-eight views of one layout: two image views, eleven linear
 * layouts, fourteen text views and a MyFullScreen view. Screen code reads them as fields instead
 * of looking them up. The linear layouts are four llFbL ones, five llFormat ones, llSelVideo and
 * llStartZip. The text views are tvConvAddVideo, eight tvFbL ones numbered 11 to 42, and five
 * tvFormat ones. The protected constructor stores each view once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

public abstract class ActivityVideoZipBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivVideoPlay;
    public final LinearLayout llFbL1;
    public final LinearLayout llFbL2;
    public final LinearLayout llFbL3;
    public final LinearLayout llFbL4;
    public final LinearLayout llFormat1;
    public final LinearLayout llFormat2;
    public final LinearLayout llFormat3;
    public final LinearLayout llFormat4;
    public final LinearLayout llFormat5;
    public final LinearLayout llSelVideo;
    public final LinearLayout llStartZip;
    public final TextView tvConvAddVideo;
    public final TextView tvFbL11;
    public final TextView tvFbL12;
    public final TextView tvFbL21;
    public final TextView tvFbL22;
    public final TextView tvFbL31;
    public final TextView tvFbL32;
    public final TextView tvFbL41;
    public final TextView tvFbL42;
    public final TextView tvFormat1;
    public final TextView tvFormat2;
    public final TextView tvFormat3;
    public final TextView tvFormat4;
    public final TextView tvFormat5;
    public final MyFullScreen videoView;

    /**
     * Many arguments share a type, eleven LinearLayout and fourteen TextView, so the caller must
     * pass them in exactly this order. A swap compiles but silently binds the wrong view, for
     * example tvFbL12 in place of tvFbL21.
     */
    protected ActivityVideoZipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivVideoPlay, LinearLayout llFbL1, LinearLayout llFbL2, LinearLayout llFbL3, LinearLayout llFbL4, LinearLayout llFormat1, LinearLayout llFormat2, LinearLayout llFormat3, LinearLayout llFormat4, LinearLayout llFormat5, LinearLayout llSelVideo, LinearLayout llStartZip, TextView tvConvAddVideo, TextView tvFbL11, TextView tvFbL12, TextView tvFbL21, TextView tvFbL22, TextView tvFbL31, TextView tvFbL32, TextView tvFbL41, TextView tvFbL42, TextView tvFormat1, TextView tvFormat2, TextView tvFormat3, TextView tvFormat4, TextView tvFormat5, MyFullScreen videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivVideoPlay = ivVideoPlay;
        this.llFbL1 = llFbL1;
        this.llFbL2 = llFbL2;
        this.llFbL3 = llFbL3;
        this.llFbL4 = llFbL4;
        this.llFormat1 = llFormat1;
        this.llFormat2 = llFormat2;
        this.llFormat3 = llFormat3;
        this.llFormat4 = llFormat4;
        this.llFormat5 = llFormat5;
        this.llSelVideo = llSelVideo;
        this.llStartZip = llStartZip;
        this.tvConvAddVideo = tvConvAddVideo;
        this.tvFbL11 = tvFbL11;
        this.tvFbL12 = tvFbL12;
        this.tvFbL21 = tvFbL21;
        this.tvFbL22 = tvFbL22;
        this.tvFbL31 = tvFbL31;
        this.tvFbL32 = tvFbL32;
        this.tvFbL41 = tvFbL41;
        this.tvFbL42 = tvFbL42;
        this.tvFormat1 = tvFormat1;
        this.tvFormat2 = tvFormat2;
        this.tvFormat3 = tvFormat3;
        this.tvFormat4 = tvFormat4;
        this.tvFormat5 = tvFormat5;
        this.videoView = videoView;
    }
}
