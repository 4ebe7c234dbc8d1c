/*
 * Binds the sticker panel's views onto the public fields of a ToolsSticker by id within the given
 * root view. Utils.findRequiredViewAsType throws if a view is missing or has another type.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import love.photo.frame.editor.R;

public class ToolsSticker_ViewBinding implements Unbinder {
    public ToolsSticker_ViewBinding(ToolsSticker toolsSticker, View view) {
        toolsSticker.imageAddSticker = Utils.findRequiredViewAsType(view, R.id.image_add_sticker, "field 'imageAddSticker'", ImageView.class);
        // The view with id layoutAlphaStickerView goes into the field layoutAlpha, so field and id
        // names don't match.
        toolsSticker.layoutAlpha = Utils.findRequiredViewAsType(view, R.id.layoutAlphaStickerView, "field 'layoutAlpha'", LinearLayout.class);
        // layoutApply and layoutCancel are bound as ImageView to match their field types in
        // ToolsSticker.
        toolsSticker.layoutApply = Utils.findRequiredViewAsType(view, R.id.image_sticker_apply, "field 'layoutApply'", ImageView.class);
        toolsSticker.layoutCancel = Utils.findRequiredViewAsType(view, R.id.image_sticker_cancel, "field 'layoutCancel'", ImageView.class);
        toolsSticker.layoutListener = Utils.findRequiredViewAsType(view, R.id.layoutListener, "field 'layoutListener'", LinearLayout.class);
        // layoutToolSticker is the panel container whose visibility ToolsSticker switches and
        // checks.
        toolsSticker.layoutToolSticker = Utils.findRequiredViewAsType(view, R.id.layout_tool_sticker, "field 'layoutToolSticker'", LinearLayout.class);
        toolsSticker.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(view, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        toolsSticker.tvTitle = Utils.findRequiredViewAsType(view, R.id.text_title_sticker, "field 'tvTitle'", TextView.class);
    }

    /**
     * Unbinding does nothing, so the ToolsSticker fields keep their view references after this
     * call.
     */
    @Override // butterknife.Unbinder
    public final void unbind() {
    }
}
