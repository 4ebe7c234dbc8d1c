package common;

import android.view.View;

/**
 * Click callback handed to the press-feedback helpers.
 */
public interface ClickListener {
    void onClick(View view);
}
