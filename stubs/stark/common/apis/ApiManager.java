// Stand-in for the stark image-AI client's ApiManager (not served by the registry).
package stark.common.apis;

public class ApiManager {
    private static final VisionAiApi VISION_AI = new VisionAiApi();

    public static VisionAiApi visionAiApi() {
        return VISION_AI;
    }
}
