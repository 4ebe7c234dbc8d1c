package love.photo.frame.editor.activities;

import java.util.Locale;

import app.adapter.FilterLibraryAdapter;
import helpers.UiHelper;
import app.util.AssetPaths;

public final class MirrorLevelListener implements FilterLibraryAdapter.OnFilterSelectedListener {

    public final MirrorEffectActivity activity;

    public MirrorLevelListener(MirrorEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilterSelected(int position) {

            MirrorEffectActivity.EffectView view = activity.effectView;

            // dọn border cũ
            if (view.overlayBitmap != null && !view.overlayBitmap.isRecycled()) {
                view.overlayBitmap.recycle();
                view.overlayBitmap = null;
            }

            // Position 0 means no border. Any other position fills the border URL pattern's format
            // argument.
            if (position == 0) {
                view.postInvalidate();
            } else {
                String url = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.borderUrlPattern, position);
                view.overlayBitmap = UiHelper.loadBitmapFromUrl(url);
                view.postInvalidate();
            }
        }
}
