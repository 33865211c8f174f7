/*
 * Lists PuzzleLayout choices as small SquarePuzzleView previews that draw both inner and outer
 * lines. The highlighted preview is chosen by the public selectedIndex field, compared with each
 * row's adapter position, not by a flag in the data, so callers update selectedIndex and refresh
 * the old and new rows.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.SquarePuzzleView;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PuzzleAdapter extends StkProviderMultiAdapter<PuzzleLayout> {

    /**
     * Adapter position of the highlighted layout; starts at the first row.
     */
    public int selectedIndex = 0;

    public PuzzleAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new PuzzleItemProvider());

    }

    public class PuzzleItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_puzzle;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            PuzzleLayout puzzleLayout = (PuzzleLayout) data;
            SquarePuzzleView puzzleView = helper.getView(R.id.puzzleView);
            puzzleView.setNeedDrawLine(true);
            puzzleView.setNeedDrawOuterLine(true);
            // Touch is disabled so the preview is display-only.
            puzzleView.setTouchEnable(false);
            puzzleView.setPuzzleLayout(puzzleLayout);
            puzzleView.setLineSize(5);
            // With selectedIndex 2, only the row at position 2 gets the highlight line color and
            // every other row the default.
            puzzleView.setLineColor(Color.parseColor(selectedIndex == helper.getAdapterPosition() ? "#03D277" : "#0C0E12"));


        }
    }

}
