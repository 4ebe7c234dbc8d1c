/*
 * Subclasses the AppCompat seek bar so the thumb drawable last passed to setThumb can be read back
 * through a public field or getter.
 */
package love.photo.frame.editor.common_lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarHint extends AppCompatSeekBar {
    public Drawable seekBarThumb;

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        seekBarThumb = thumb;
    }

    public SeekBarHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getSeekBarThumb() {
        return this.seekBarThumb;
    }
}
