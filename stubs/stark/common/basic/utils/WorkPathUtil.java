// Stand-in for the stark framework's WorkPathUtil (not served by the registry): a new file path in
// the app's work folder for a video made from src, with src's extension.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

public class WorkPathUtil {
    public static String generateVideoFilePath(String src) {
        return FileUtil.generateFilePath("/video_work", "." + FileUtils.getFileExtension(src));
    }
}
