/*
 * Keeps a reference to its ImageLoader and declares no methods itself.
 */
package app.tools;

public final class HostCallback implements ImageLoader.Callback {

    public final ImageLoader host;

    public HostCallback(ImageLoader imageLoader) {
        this.host = imageLoader;
    }
}
