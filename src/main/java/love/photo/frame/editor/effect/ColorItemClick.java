/*
 * Handles a tap on a color swatch. A color string is parsed and set as the editor's background
 * color, while the "header" entry opens a color picker dialog instead. The adapter's listener is
 * cast to ListBackground, so that listener must be a ListBackground. The dialog is built once and
 * kept on the ListBackground for later taps.
 */
package love.photo.frame.editor.effect;

import android.graphics.Color;
import android.view.View;

import common.ClickListener;
import callbacks.BackgroundPanelCallback;

import love.photo.frame.editor.activities.PhotoEditorActivity;
import net.margaritov.preference.colorpicker.ColorPickerDialog;

public final class ColorItemClick implements ClickListener {
    public final ListBackground.ListColorAdapter adapter;
    public final Object data;

    /**
     * The int argument is not stored; only the adapter and the item's data are kept.
     */
    public ColorItemClick(ListBackground.ListColorAdapter listColorAdapter, int i, Object obj) {
        this.adapter = listColorAdapter;
        this.data = obj;
    }

    @Override // common.ClickListener
    public final void onClick(View view) {
        ListBackground.ListColorAdapter listColorAdapter = this.adapter;
        BackgroundPanelCallback colorListener = listColorAdapter.listener;
        if (colorListener != null) {
            Object obj = this.data;
            ListBackground listBackground = (ListBackground) colorListener;
            // Items whose data is not a String are ignored.
            if (!(obj instanceof String)) {
                return;
            }
            String str = (String) obj;
            if (!str.equals("header")) {
                PhotoEditorActivity photoEditorActivity = listBackground.activity;
                photoEditorActivity.isInteractive = false;
                // Color.parseColor throws IllegalArgumentException for a string it doesn't
                // recognise, so every item other than "header" must hold a valid color such as
                // "#FF0000".
                photoEditorActivity.setBackgroundColorValue(Color.parseColor(str));
                return;
            }
            // The "header" item opens the color picker dialog.
            if (listBackground.activity.isFinishing()) {
                return;
            }
            // The dialog is created on the first header tap, seeded with selectedColor and with
            // the alpha slider shown. Later taps reuse it, so its starting color is not refreshed
            // from selectedColor.
            if (listBackground.colorPicker == null) {
                ColorPickerDialog newColorPicker = new ColorPickerDialog(listBackground.activity, listBackground.selectedColor);
                listBackground.colorPicker = newColorPicker;
                newColorPicker.setAlphaSliderVisible(true);
                listBackground.colorPicker.setOnColorChangedListener(listBackground.new ColorChangeListener());
            }
            ColorPickerDialog colorPicker = listBackground.colorPicker;
            if (colorPicker != null) {
                colorPicker.show();
            }
        }
    }
}
