// Stand-in for the stark framework's FileUtil (not served by the registry): a new, unused file path
// under the app's files folder (blankj PathUtils.getFilesPathExternalFirst()), in the given folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + dir);
        FileUtils.createOrExistsDir(folder);
        long name = System.currentTimeMillis();
        File file;
        while ((file = new File(folder, name + ext)).exists()) name++;
        return file.getPath();
    }

    /** The source path only tells what the new file is made from; the name is new all the same. */
    public static String generateFilePath(String dir, String ext, String srcPath) {
        return generateFilePath(dir, ext);
    }
}
