package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.utils.MyFullScreen;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    public final MyFullScreen a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final RecyclerView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    protected ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount, MyFullScreen a, ImageView b,
                                        ImageView c, ImageView d, RecyclerView e, TextView f, TextView g, TextView h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
