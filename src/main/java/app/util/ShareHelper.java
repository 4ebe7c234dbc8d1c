package app.util;

import android.os.Build;
import android.os.StrictMode;

/**
 * Readies a share of a saved file: from API 24 the VM policy must allow handing a file:// URI to
 * another app.
 */
public final class ShareHelper {

    public void prepareShare() {
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }
}
