/* Stand-in for Google User Messaging Platform (UMP) consent, which cannot be had here, under the names the
 * code uses. It answers that no consent form is required. */
package consent;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
