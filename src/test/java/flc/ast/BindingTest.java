package flc.ast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import lykj.cyxj.xvbes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Every bound layout inflates into its binding with each bound view present. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindingTest {
    @Test
    public void everyBoundLayoutHasItsViews() throws Exception {
        HomeActivity context = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] layouts = {R.layout.activity_camera, R.layout.activity_home, R.layout.activity_img_effects,
                R.layout.activity_img_puzzle, R.layout.activity_img_repair, R.layout.activity_pic_complete,
                R.layout.activity_pic_edit, R.layout.activity_sel_album, R.layout.activity_show,
                R.layout.activity_video_edit, R.layout.activity_video_split, R.layout.activity_video_zip,
                R.layout.fragment_camera, R.layout.fragment_pic_edit, R.layout.fragment_video_edit};
        for (int layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
            String name = context.getResources().getResourceEntryName(layout);
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                assertNotNull(name + "." + field.getName(), field.get(binding));
            }
            if (layout == R.layout.fragment_camera || layout == R.layout.activity_video_zip) shot(binding.getRoot(), name);
        }
    }

    private static void shot(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 900);
        Bitmap bitmap = Bitmap.createBitmap(480, 900, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
