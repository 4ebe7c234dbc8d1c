package app.tabs;

/**
 * The sticker tab the editor opens first (extra BUNDLE_KEY_FIRST_TAB_NAME). The editor reads the
 * ordinal: 1 tattoo, 2 anime, 3 ghost, 4 crown, 5 six-pack, anything else the generic sticker.
 */
public enum TabType {
    NONE,
    TATTOO,
    ANIME,
    GHOST,
    CROWN,
    SIX_PACK
}
