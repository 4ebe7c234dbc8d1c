/*
 * Wraps a TextView as the content of a sticker frame and maps the numeric codes of a TextInfo onto
 * it. setTextInfo keeps the info for getTextInfo and restyles the view, and listener() hands the
 * frame its host as the callback.
 */
package we;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text sticker laid over the photo, drawn from a TextInfo.
 */
public class TextSticker extends StickerFrame {

    public interface TextStickerListener extends StickerFrame.Listener {
    }

    public TextStickerListener host;
    public TextInfo textInfo;

    public TextSticker(Context context) {
        // The frame is given a new TextView, so content can be cast back to TextView in every
        // method below; the text starts at 30sp.
        super(context, new TextView(context));
        ((TextView) content).setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
    }

    public void setTextInfo(TextInfo info) {
        textInfo = info;
        TextView text = (TextView) content;
        text.setText(info.text);
        text.setTextColor(info.textColor);
        text.setBackgroundColor(info.backgroundColor);
        // Codes 3 and 4 fall through to NORMAL here because their line comes from paint flags
        // below, so underline or strike never combines with bold or italic.
        int style = info.textStyle == 1 ? Typeface.BOLD : info.textStyle == 2 ? Typeface.ITALIC : Typeface.NORMAL;
        text.setTypeface(info.typeface, style);
        // Both line flags are cleared first, so switching from underline to strike doesn't leave
        // the old line; other paint flags are kept.
        int flags = text.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        if (info.textStyle == 3) {
            flags |= Paint.UNDERLINE_TEXT_FLAG;
        } else if (info.textStyle == 4) {
            flags |= Paint.STRIKE_THRU_TEXT_FLAG;
        }
        text.setPaintFlags(flags);
        // Any textAlign other than 1 or 2 centres the text.
        text.setGravity(info.textAlign == 1 ? Gravity.LEFT : info.textAlign == 2 ? Gravity.RIGHT : Gravity.CENTER);
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    @Override
    public Listener listener() {
        return host;
    }
}
