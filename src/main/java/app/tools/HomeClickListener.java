/*
 * Click handler for the two home tool buttons. Action 0 logs a collage event and sets toolType 1;
 * any other action logs a mirror event and sets toolType 4. toolType is written before
 * requestStoragePermissions, so it is already set when that call runs.
 */
package app.tools;

import android.view.View;

import logging.Logger;

public final class HomeClickListener implements View.OnClickListener {
    public final ToolsFragment host;
    public final int action;

    public HomeClickListener(ToolsFragment toolsFragment, int action) {
        this.action = action;
        this.host = toolsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 0:
                Logger.logEvent(host.activity, "Redirect_To_Collage_From_Home", "", null);
                host.toolType = 1;
                host.requestStoragePermissions();
                return;
            default:
                Logger.logEvent(host.activity, "Redirect_To_Mirror_From_Home", "", null);
                host.toolType = 4;
                host.requestStoragePermissions();
                return;
        }
    }
}
