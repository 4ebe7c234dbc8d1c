/*
 * Builds a vertical layout in code: the picker view on top, two equal-width swatches below it,
 * then an OK button. While dragging, the picker's own listener repaints only the right swatch, so
 * the left one keeps the starting colour for comparison. The dialog's listener hears the colour
 * once, when OK is tapped, and the dialog then closes.
 */
package net.margaritov.preference.colorpicker;

import android.content.Context;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A colour picker dialog: the picker, the starting colour beside the new one, and an OK button
 * that hands the new colour to the listener.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public final ColorPickerView colorPicker;
    public final View oldColor;
    public final View newColor;
    public OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Padding is 12 dp converted to pixels; each swatch is three paddings high, e.g. 36 px
        // padding and 108 px swatches at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        colorPicker = new ColorPickerView(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the picker's onMeasure
        // derives its height from the full width it is given.
        root.addView(colorPicker, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout panels = new LinearLayout(context);
        oldColor = new View(context);
        newColor = new View(context);
        panels.addView(oldColor, new LinearLayout.LayoutParams(0, pad * 3, 1f));
        panels.addView(newColor, new LinearLayout.LayoutParams(0, pad * 3, 1f));
        panels.setPadding(0, pad, 0, pad);
        root.addView(panels);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(this);
        root.addView(ok);
        setContentView(root);
        oldColor.setBackgroundColor(initialColor);
        newColor.setBackgroundColor(initialColor);
        // Both swatches and the picker start from the same colour, so until the user drags, the
        // two swatches match.
        colorPicker.setColor(initialColor);
        colorPicker.listener = new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                newColor.setBackgroundColor(color);
            }
        };
    }

    public void setAlphaSliderVisible(boolean visible) {
        colorPicker.setAlphaSliderVisible(visible);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return colorPicker.getColor();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, OK only closes the dialog.
        if (listener != null) {
            listener.onColorChanged(colorPicker.getColor());
        }
        dismiss();
    }
}
