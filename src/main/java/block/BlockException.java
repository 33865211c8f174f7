package block;

/** The file holds no readable APK signing block. */
public class BlockException extends Exception {
    /**
     * The message names the check that failed.
     */
    public BlockException(String message) {
        super(message);
    }
}
