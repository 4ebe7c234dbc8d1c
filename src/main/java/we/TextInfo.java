package we;

import android.graphics.Typeface;

/**
 * What a TextSticker shows. textAlign: 0 centre, 1 left, 2 right. textStyle: 0 regular, 1 bold,
 * 2 italic, 3 underline, 4 strike. backgroundColor is an ARGB colour.
 */
public class TextInfo {
    public String text;
    public int textAlign;
    public int textColor;
    public int textStyle;
    public Typeface typeface;
    public int backgroundColor;
}
