package app.editor;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class SharedImageCache {
    public static ImageView ivSingleton;

    /**
     * 获取共享的ImageView实例，如未创建则自动初始化
     */
    public static ImageView obtainCachedView(Activity activity, String dummyData) {
        // Created once from the first caller's application context and tag; later arguments are ignored.
        if (ivSingleton == null) {
            ivSingleton = new ImageView(activity.getApplicationContext());
            // Zero-size layout params, so the view takes no space if added to a layout.
            ivSingleton.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            ivSingleton.setTag(dummyData);
        }
        return ivSingleton;
    }
}
