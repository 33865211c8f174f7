/*
 * Burns the on-screen text and sticker overlay into the current video. The constructor hides both
 * overlays' helper boxes and snapshots the overlay layout as a bitmap. doBackground saves that
 * bitmap as a temporary PNG and emits whether the save worked. accept then draws the PNG over the
 * video, runs the encode and hands the result to StickerExecListener.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class StickerTextRender implements RxUtil.Callback<Boolean> {
    public final VideoEditActivity activity;
    /**
     * Set in doBackground and read in accept, so accept relies on running after it.
     */
    public String pngPath;
    private final Bitmap bitmap;

    /** Made on the main thread, so the overlay views are changed and captured there. */
    public StickerTextRender(VideoEditActivity activity) {
        this.activity = activity;
        activity.mDataBinding.textStickerView.setShowHelpBox(false);
        activity.mDataBinding.stickerView.setShowHelpToolFlag(false);
        View overlayView = activity.mDataBinding.rlOverlay;
        // 获取Bitmap
        bitmap = ImageUtils.view2Bitmap(overlayView);
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        pngPath = FileUtil.generateFilePath("/MY_TEMP", ".png");
        // 发送图片是否保存成功
        emitter.onNext(ImageUtils.save(bitmap, pngPath, Bitmap.CompressFormat.PNG));
    }

    @Override
    public void accept(Boolean saved) {
        // A failed PNG save ends here and shows no message.
        if (saved) {

            // The PNG is placed at the origin at the video's pixel size, taken in onPrepared, so
            // the screen-sized capture covers the whole frame.
            EpDraw epDraw = new EpDraw(pngPath, 0, 0, activity.videoWidth, activity.videoHeight, false);
            epDraw.setRotate(0);
            EpVideo epVideo = new EpVideo(VideoEditActivity.videoPath);
            epVideo.addDraw(epDraw);

            String savePath = FileUtil.generateFilePath("/MY_TEMP", "." + FileUtils.getFileExtension(VideoEditActivity.videoPath));
            EpEditor.exec(epVideo, new EpEditor.OutputOption(savePath),
                    new StickerExecListener(this, savePath)
            );
        }
    }


}
