// Stand-in for the stark image-AI client's style types (not served by the registry).
package stark.common.apis.visionai.base;

public enum ImgStyleType {
    CARTOON, PENCIL;

    public static ImgStyleType get(int index) {
        return values()[index];
    }
}
