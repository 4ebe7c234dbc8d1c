/* Stand-in for the model of the maker's ad-timer library (com.technozer.customadstimer), which cannot be
 * had here: one entry of the "ad_data_id" JSON array that SetAdData parses with Gson. */
package com.technozer.customadstimer.models;

public class AdTimerIdsModel {
    private String placementName;
    private String googleId1;
    private String googleId2;
    private String googleId3;
    private String timer;

    public String getPlacementName() {
        return placementName;
    }

    public String getGoogleId1() {
        return googleId1;
    }

    public String getGoogleId2() {
        return googleId2;
    }

    public String getGoogleId3() {
        return googleId3;
    }

    public String getTimer() {
        return timer;
    }
}
