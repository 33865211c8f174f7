package filtermodel;

/**
 * A video filter: its name, and type, the ffmpeg filter text (type.toString()).
 */
public class FilterInfo {
    public final String name;
    /**
     * type is the filter text itself, not a key.
     */
    public final String type;

    public FilterInfo(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
