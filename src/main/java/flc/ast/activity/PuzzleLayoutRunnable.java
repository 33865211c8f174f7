package flc.ast.activity;

/** Posted to the puzzle view: once it is laid out, the decoded pictures go into its cells. */
public class PuzzleLayoutRunnable implements Runnable {
    private final ImgPuzzleActivity activity;

    public PuzzleLayoutRunnable(ImgPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs after layout, so the view has its size when the pieces go in.
        activity.mDataBinding.puzzleView.addPieces(activity.mBmpList);
    }
}
