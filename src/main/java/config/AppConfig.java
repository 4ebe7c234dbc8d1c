package config;

/**
 * Build-wide sizes of the editor: IMAGE_SIZE is the width in pixels that a frame is composed at.
 */
public final class AppConfig {
    public static final int IMAGE_SIZE = 1080;

    private AppConfig() {
    }
}
