/*
 * Handles a tap on one cell of the background list, where the cell's Integer tag chooses the
 * action. A tag of 0 opens the image picker. Any other tag builds an image path from the adapter's
 * integer item at the captured position and passes it to the editor activity. The load is skipped
 * when the activity isn't ready or the path equals the one it last loaded.
 */
package love.photo.frame.editor.effect;

import android.view.View;

import common.ClickListener;

import app.util.AssetPaths;

import java.util.Locale;

import love.photo.frame.editor.activities.PhotoEditorActivity;

public final class BackgroundItemClick implements ClickListener {
    public final ListBackground.ListBackgroundAdapter adapter;
    public final int position;
    public final Object tag;

    public BackgroundItemClick(ListBackground.ListBackgroundAdapter listBackgroundAdapter, int i, Object obj) {
        this.adapter = listBackgroundAdapter;
        this.position = i;
        this.tag = obj;
    }

    @Override // common.ClickListener
    public final void onClick(View view) {
        ListBackground.ListBackgroundAdapter listBackgroundAdapter = this.adapter;
        if (listBackgroundAdapter != null) {
            int i = this.position;
            // The tag must be an Integer or this cast throws. Only the value 0 reaches the picker
            // branch below, and every other value, negative ones included, loads a stock image.
            if (((Integer) this.tag).intValue() != 0) {
                int intValue = ((Integer) listBackgroundAdapter.items.get(i)).intValue();
                Locale locale = Locale.US;
                // Locale.US fixes how the number is formatted, so the same item gives the same
                // path string whatever the device locale is.
                String format = String.format(locale, AssetPaths.backgroundUrlPattern, Integer.valueOf(intValue));
                PhotoEditorActivity photoEditorActivity = listBackgroundAdapter.owner.activity;
                // lastPath is updated before the load starts, so tapping the same background again
                // is ignored rather than loading it a second time.
                if (photoEditorActivity.ready && !photoEditorActivity.lastPath.equals(format)) {
                    photoEditorActivity.lastPath = format;
                    photoEditorActivity.displayImageInView(format, 3);
                    return;
                }
                return;
            }
            // The first item picks a background image from the gallery.
            PhotoEditorActivity photoEditorActivity2 = listBackgroundAdapter.owner.activity;
            photoEditorActivity2.collageReplacePending = true;
            photoEditorActivity2.openImagePicker(false, 101, 1);
        }
    }
}
