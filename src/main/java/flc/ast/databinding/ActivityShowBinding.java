/*
 * Holds final references to four views of one layout: two image views, a text view and a linear
 * layout. The protected constructor sets each one once from views that a concrete subclass has
 * already found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShowBinding extends ViewDataBinding {
    public final ImageView ivShowImg;
    public final ImageView ivBack;
    public final TextView tvAgain;
    public final LinearLayout llSaveAlbum;

    protected ActivityShowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivShowImg, ImageView ivBack,
                                  TextView tvAgain, LinearLayout llSaveAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShowImg = ivShowImg;
        this.ivBack = ivBack;
        this.tvAgain = tvAgain;
        this.llSaveAlbum = llSaveAlbum;
    }
}
