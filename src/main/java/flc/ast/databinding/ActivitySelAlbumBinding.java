/*
 * Holds final references to seven views of one layout: two image views, a linear layout, two
 * recycler views and two text views. Screen code can use them directly instead of looking them up
 * by id. A concrete subclass finds the views and passes them to the protected constructor, which
 * stores each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelAlbumBinding extends ViewDataBinding {
    public final ImageView ivSelBack;
    public final ImageView ivStartEdit;
    public final LinearLayout llSelBottom;
    public final RecyclerView rvAlbum;
    public final RecyclerView rvSelAlbum;
    public final TextView tvSelNum;
    public final TextView tvTitle;

    protected ActivitySelAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelBack,
            ImageView ivStartEdit, LinearLayout llSelBottom, RecyclerView rvAlbum, RecyclerView rvSelAlbum,
            TextView tvSelNum, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelBack = ivSelBack;
        this.ivStartEdit = ivStartEdit;
        this.llSelBottom = llSelBottom;
        this.rvAlbum = rvAlbum;
        this.rvSelAlbum = rvSelAlbum;
        this.tvSelNum = tvSelNum;
        this.tvTitle = tvTitle;
    }
}
