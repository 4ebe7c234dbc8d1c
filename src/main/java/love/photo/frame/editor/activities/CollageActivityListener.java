/*
 * Implements the image loader's load callback and keeps the collage activity it was built for.
 */
package love.photo.frame.editor.activities;

import app.tools.ImageLoader;

public final class CollageActivityListener implements ImageLoader.ImageLoadCallback {

    public final CollageActivity activity;

    public CollageActivityListener(CollageActivity activity) {
        this.activity = activity;
    }

}
