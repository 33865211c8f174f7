// Stand-in for the stark framework's VideoFormat (not served by the registry).
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4, MOV, MKV, AVI;

    public String getSuffix() {
        return "." + name().toLowerCase();
    }
}
