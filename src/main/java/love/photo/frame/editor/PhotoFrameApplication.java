package love.photo.frame.editor;

import android.app.Application;
import android.preference.PreferenceManager;

import app.util.Prefs;
import love.photo.frame.editor.adutils.AppOpenManagerTopOn;
import network.AdUtils;

/**
 * The app's Application: opens the shared preferences before any screen reads them, gives the
 * network check its context and starts the app-open ad manager.
 */
public class PhotoFrameApplication extends Application {
    public AppOpenManagerTopOn appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        AdUtils.init(this);
        appOpenManager = new AppOpenManagerTopOn(this);
    }
}
