/* Stand-in for Google User Messaging Platform (UMP) consent, which cannot be had here, under the names the
 * code uses. It answers that no consent form is required. */
package consent;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
