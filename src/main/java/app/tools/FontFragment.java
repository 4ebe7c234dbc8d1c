package app.tools;

import androidx.fragment.app.Fragment;

/**
 * The font screen of a text sticker; the sticker comes in the arguments under "text_data".
 */
public class FontFragment extends Fragment {
    public TextListener textListener;

    /**
     * Told about the text chosen on the font screen.
     */
    public interface TextListener {
    }
}
