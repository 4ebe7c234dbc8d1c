/* Stand-in for Google User Messaging Platform (UMP) consent, which cannot be had here, under the names the
 * code uses. It answers that no consent form is required. */
package consent;

/** The parameters of a consent-info update (UMP ConsentRequestParameters). */
public class ConsentRequest {
    public final boolean debugMode;
    public final String adMobAppId;

    public ConsentRequest(Builder builder) {
        this.debugMode = builder.debugMode;
        this.adMobAppId = builder.adMobAppId;
    }

    public static class Builder {
        public boolean debugMode;
        public String adMobAppId;
    }
}
