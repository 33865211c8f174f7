package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (work handed to RxUtil's worker comes back there). */
public class TestUtil {
    /** Lays the list out and gives the row at pos. */
    public static View row(RecyclerView rv, int pos) {
        // Without a measure and layout there are no view holders and
        // findViewHolderForAdapterPosition gives null. Rows beyond 4000 px stay unbound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The latest toast's text: blankj's ToastUtils shows it in the toast's own view. */
    public static String toast() {
        // Runs posted work so the toast from the click has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        // Falls back to the plain text when the toast has no custom view.
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static void waitFor(BooleanSupplier condition) {
        // 600 rounds of a 50 ms real sleep plus 100 ms of looper time: about 30 s of real time
        // before failing.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // The real sleep lets background threads progress; idleFor then runs the work they
                // posted, including delayed posts.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        throw new AssertionError("timed out");
    }
}
