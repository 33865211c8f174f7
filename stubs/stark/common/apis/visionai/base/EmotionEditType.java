// Stand-in for the stark image-AI client's emotion edit types (not served; no screen uses one).
package stark.common.apis.visionai.base;

public enum EmotionEditType {
}
