/*
 * A custom top bar that inflates its own layout into itself, keeps references to four of its child
 * views, and passes the title text and click listeners through to them.
 */
package love.photo.frame.editor.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import love.photo.frame.editor.R;

/**
 * The picker's top bar: back, title, camera and Done.
 */
public class ImagePickerToolbar extends RelativeLayout {
    public TextView titleText;
    public TextView doneText;
    public ImageView backImage;
    public ImageView cameraImage;

    /**
     * The inflated layout must contain all four ids. Otherwise findViewById returns null and the
     * setter for that view throws a NullPointerException.
     */
    public ImagePickerToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.imagepicker_toolbar, this);
        titleText = findViewById(R.id.text_toolbar_title);
        doneText = findViewById(R.id.text_toolbar_done);
        backImage = findViewById(R.id.image_toolbar_back);
        cameraImage = findViewById(R.id.image_toolbar_camera);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Each setter replaces the listener set before it on that child view; passing null clears it.
     */
    public void setOnBackClickListener(View.OnClickListener listener) {
        backImage.setOnClickListener(listener);
    }

    public void setOnCameraClickListener(View.OnClickListener listener) {
        cameraImage.setOnClickListener(listener);
    }

    public void setOnDoneClickListener(View.OnClickListener listener) {
        doneText.setOnClickListener(listener);
    }
}
