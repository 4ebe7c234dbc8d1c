/*
 * Applies a colour from the colour picker to the text dialog's text: it stores the colour in two
 * dialog fields, paints the swatch and recolours the input text.
 */
package td;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import love.photo.frame.editor.Dialog.DialogInputText;

/**
 * Takes the text colour picked in the text dialog.
 */
public final class TextColorListener implements ColorPickerDialog.OnColorChangedListener {
    public final DialogInputText dialog;

    public TextColorListener(DialogInputText dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorChanged(int color) {
        // The same int is stored in both fields, so they hold equal values after each pick.
        dialog.textColor = color;
        dialog.pickedTextColor = color;
        dialog.viewColor.setBackgroundColor(color);
        dialog.edtInput.setTextColor(color);
    }
}
