/*
 * One click listener for three dialog and list actions, chosen by kind. Kind 0 saves the mirror
 * effect image and kind 1 starts a rewarded ad on the photo editor. Any other kind records a
 * language row selection. The two Object fields are cast to the types each branch expects, so they
 * must match the kind.
 */
package photo.editor.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.LanguageActivity;
import love.photo.frame.editor.activities.MirrorEffectActivity;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.util.LockableScrollView;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogActionClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a mirror effect activity and a dialog; kind 1 expects a photo editor
        // activity and a dialog; any other value expects a language adapter and its view holder.
        switch (this.kind) {
            case 0:
                MirrorEffectActivity mirrorEffectActivity = (MirrorEffectActivity) this.first;
                Dialog dialog = (Dialog) this.second;
                int i = MirrorEffectActivity.DEFAULT_MODE;
                Objects.requireNonNull(mirrorEffectActivity);
                // The dialog is dismissed before the save task starts.
                dialog.dismiss();
                // The option index is reset to 0 only while the options layout's visibility value
                // is 0; otherwise the current option is saved.
                if (mirrorEffectActivity.optionsLayout.getVisibility() == 0) {
                    mirrorEffectActivity.optionIndex = 0;
                }
                // The save work runs in the activity's inner task, created fresh on each click,
                // because a task instance can only be executed once.
                mirrorEffectActivity.new SaveImageTask().execute();
                return;
            case 1:
                PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.first;
                Dialog dialog2 = (Dialog) this.second;
                LockableScrollView scrollView = PhotoEditorActivity.lockScrollView;
                Objects.requireNonNull(photoEditorActivity);
                // A failing dismiss is only logged, so the reward flow below still runs.
                try {
                    dialog2.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Offline clicks only close the dialog. The loader dialog is built here but not
                // shown, and is handed to the reward callback together with three reward IDs and
                // the frame reward setting.
                if (network.AdUtils.isOnline()) {
                    Dialog dialog3 = new Dialog(photoEditorActivity, android.R.style.Theme_Black_NoTitleBar);
                    dialog3.setContentView(R.layout.dialog_ad_loader);
                    dialog3.setCancelable(false);
                    ads.AdManager.reloadRewardVideo(photoEditorActivity, SetAdData.REWARD_ID_1, SetAdData.REWARD_ID_2, SetAdData.REWARD_ID_3, SetAdData.SHOW_REWARD_FRAME, new RewardAdCallback(photoEditorActivity, dialog3));
                    return;
                }
                return;
            default:
                app.adapter.LanguageAdapter languageAdapter = (app.adapter.LanguageAdapter) this.first;
                RecyclerView.ViewHolder adapterHolder = (app.adapter.LanguageAdapter.LanguageViewHolder) this.second;
                Objects.requireNonNull(languageAdapter);
                app.adapter.LanguageAdapter.OnLanguageSelectedListener onLanguageSelectedListener = languageAdapter.listener;
                // The layout position of the tapped row becomes the selected language index.
                int adapterPosition = adapterHolder.getLayoutPosition();
                Objects.requireNonNull((com.applovin.exoplayer2.a.w_2) onLanguageSelectedListener);
                // The stored index is static, so it survives adapter recreation.
                LanguageActivity.selectedLanguageIndex = adapterPosition;
                // Every row is rebound, so each row can redraw against the new static selection.
                languageAdapter.notifyDataSetChanged();
                return;
        }
    }
}
