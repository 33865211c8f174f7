package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import videoconverthub.VideoConverterHolder;
import videoconvertimpl.VideoConverterImpl;

/**
 * Sets up at start what the screens take for granted: blankj's Utils and the video converter.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any blankj helper such as ToastUtils or StringUtils is used.
        Utils.init(this);
        VideoConverterHolder.converter = new VideoConverterImpl();
    }
}
