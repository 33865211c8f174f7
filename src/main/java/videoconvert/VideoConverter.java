/*
 * Declares the video operations: trimming, speed change, joining several files, and rescaling with
 * a bit rate, each reporting through a ConvertCallback.
 */
package videoconvert;

import java.util.List;

public interface VideoConverter {
    void cut(String path, long startMs, long endMs, ConvertCallback cb);

    void changeSpeed(String path, float speed, int mode, ConvertCallback cb);

    void convert(List<String> paths, ConvertCallback cb);

    void convert(String path, int width, int height, int bitRate, ConvertCallback cb);
}
