package videoconverthub;

import videoconvert.VideoConverter;

/** The app's converter; flc.ast.App sets it at start. */
public class VideoConverterHolder {
    /**
     * This is null until set, and every caller shares this single instance.
     */
    public static VideoConverter converter;
}
