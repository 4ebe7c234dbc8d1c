package labels;

import steps.AdLoadStep;

/** Names a fallback state (1..3) in the ad logs. */
public final class StepLabel {

    private StepLabel() {
    }

    public static String describe(int state) {
        return AdLoadStep.values()[state - 1].name();
    }
}
