/* Stand-in for the AnyThink (TopOn) ad SDK, which cannot be had here: an ad network with nothing to
 * serve. Every load fails, later, on the main thread, through the listener the code set. */
package com.anythink.core.api;

public class ATAdInfo {
    private int networkFirmId;
    private String topOnAdFormat = "";
    private String networkPlacementId = "";
    private double publisherRevenue;
    private String currency = "";

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getTopOnAdFormat() {
        return topOnAdFormat;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkFirmId=" + networkFirmId + ", format=" + topOnAdFormat
                + ", placement=" + networkPlacementId + ", revenue=" + publisherRevenue + " " + currency + "}";
    }
}
