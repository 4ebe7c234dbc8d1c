/*
 * Applies a colour from the colour picker to the text dialog's background: it stores the colour in
 * two dialog fields and paints the swatch and the input box with it.
 */
package td;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import love.photo.frame.editor.Dialog.DialogInputText;

/**
 * Takes the text background colour picked in the text dialog.
 */
public final class BgColorListener implements ColorPickerDialog.OnColorChangedListener {
    public final DialogInputText dialog;

    public BgColorListener(DialogInputText dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorChanged(int color) {
        // The full colour int, alpha included, goes into textBgOpacity as well.
        dialog.textBgOpacity = color;
        dialog.pickedBgColor = color;
        dialog.viewColorBg.setBackgroundColor(color);
        dialog.edtInput.setBackgroundColor(color);
    }
}
