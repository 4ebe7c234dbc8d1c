package steps;

/**
 * The three steps of an ad load: a fallback state 1, 2 or 3 picks the first, second or third ad id.
 */
public enum AdLoadStep {
    FIRST, SECOND, THIRD;

    /** The 0-based position of fallback state {@code state} (1..3). */
    public static int ordinal(int state) {
        return values()[state - 1].ordinal();
    }
}
