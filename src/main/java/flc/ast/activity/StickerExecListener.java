package flc.ast.activity;

/**
 * Result of burning the text/sticker overlay in: handled as a filter job's result.
 */
public class StickerExecListener extends FilterExecListener {
    public StickerExecListener(StickerTextRender render, String savePath) {
        // Reports to the screen the render belongs to. On success the output becomes the current
        // video.
        super(render.activity, savePath);
    }
}
