/*
 * When a text sticker is chosen on the mirror effect screen, opens a new font editing fragment for
 * it in the text container. It then wires the activity's text listener into that fragment. Each
 * call replaces any fragment already in the container.
 */
package photo.editor.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.MirrorEffectActivity;

public final class FontFragmentCallback implements stickers.FontSelectCallback {
    public final MirrorEffectActivity activity;

    public FontFragmentCallback(MirrorEffectActivity mirrorEffectActivity) {
        this.activity = mirrorEffectActivity;
    }

    @Override
    public final void onTextDataSelected(stickers.Sticker sticker) {
        app.tools.FontFragment fontFragment = new app.tools.FontFragment();
        this.activity.fontFragment = fontFragment;
        Bundle bundle = new Bundle();
        // The sticker is passed under the "text_data" key as a Serializable, so the fragment must
        // read the same key.
        bundle.putSerializable("text_data", sticker);
        this.activity.fontFragment.setArguments(bundle);
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace removes whatever fragment is in the container; the "FONT_FRAGMENT" tag lets the
        // fragment be found later by tag.
        transaction.replace(R.id.text_view_fragment_container, this.activity.fontFragment, "FONT_FRAGMENT");
        transaction.commit();
        logging.Logger.debug("MirrorEffectActivity", "replace fragment");
        MirrorEffectActivity mirrorEffectActivity = this.activity;
        // commit only schedules the transaction, and the listener is set on the same instance that
        // will be attached, so it is in place once the fragment is shown.
        mirrorEffectActivity.fontFragment.textListener = mirrorEffectActivity.textListener;
    }
}
