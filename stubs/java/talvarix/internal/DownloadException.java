package talvarix.internal;

/** Stand-in (king-card SDK, not served): a download step that failed, with the SDK's error code. */
public class DownloadException extends Exception {
    public final int errorCode;

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
