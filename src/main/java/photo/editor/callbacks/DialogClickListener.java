/*
 * Handles a button of a collage dialog. The dialog always closes, and only kind 1 goes on to load
 * a rewarded video through AdManager with three ad ids and a show flag. The picker for more photos
 * opens only when the closed ad reports a reward. A failed load shows a short toast, and closing
 * without a reward does nothing.
 */
package photo.editor.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.CollageActivity;
import love.photo.frame.editor.adutils.SetAdData;

/**
 * "Watch video" of the collage's add-more dialog (kind 1): closes the dialog and plays a rewarded
 * video; once it has rewarded, the picker opens for more photos.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final CollageActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(CollageActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Any other kind only closes the dialog.
        if (kind != 1) {
            return;
        }
        AdManager.loadRewardVideo(activity, SetAdData.REWARD_ID_1, SetAdData.REWARD_ID_2, SetAdData.REWARD_ID_3, SetAdData.SHOW_REWARD_COLLAGE, new AdManager.RewardAdCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onClosed(boolean rewarded) {
                if (rewarded) {
                    activity.openPickerForMore();
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(activity, R.string.collage_video_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
