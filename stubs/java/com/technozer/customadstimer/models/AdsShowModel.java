/* Stand-in for the model of the maker's ad-timer library (com.technozer.customadstimer), which cannot be
 * had here: one entry of the "show_key_of_ads" JSON array that SetAdData parses with Gson. */
package com.technozer.customadstimer.models;

public class AdsShowModel {
    private String placementName;
    private String show;

    public String getPlacementName() {
        return placementName;
    }

    public String getShow() {
        return show;
    }
}
