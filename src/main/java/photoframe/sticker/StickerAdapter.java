/*
 * A grid adapter for one sticker category. Its item count is the category's total image count, and
 * each cell loads the category folder's WebP images, numbered from 1, from the remote domain with
 * Glide. A cell is inflated once, padded, sized from the screen width, and reused through the
 * ViewHolder stored in its tag. A ProgressHider hides the cell's spinner when the load ends.
 */
package photoframe.sticker;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import app.util.AssetPaths;
import helpers.ImageTarget;
import helpers.ScreenUtils;
import love.photo.frame.editor.Model.ListSticker;
import love.photo.frame.editor.R;

public final class StickerAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Activity activity;
    public ListSticker sticker;
    public String folder;
    public int count;

    public static final class ViewHolder {
        public ImageView image;
        public ProgressBar progress;
    }

    public StickerAdapter(Activity activity, ListSticker sticker) {
        this.activity = activity;
        this.sticker = sticker;
        inflater = LayoutInflater.from(this.activity);
        // parseInt throws NumberFormatException when the total is not a plain integer.
        count = Integer.parseInt(this.sticker.getTotalImage());
        folder = this.sticker.getFolder();
    }

    @Override
    public final View getView(int position, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.pf_lib_sticker_item_photo, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.image = (ImageView) itemView.findViewById(R.id.image_sticker);
            holder.progress = (ProgressBar) itemView.findViewById(R.id.pbLoading);

            ImageView imageView = holder.image;
            int extraSpacerInDips = 4;
            // Converts 4 dp to pixels as densityDpi / 160 × 4; e.g. 480 dpi gives 3 × 4 = 12 px.
            int byDensity = (int) (((float) activity.getResources().getDisplayMetrics().densityDpi / 160.0f) * extraSpacerInDips);
            imageView.setPadding(byDensity, byDensity, byDensity, byDensity);
            DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics();
            // The height is a third of the screen width minus four paddings; e.g. 1080 px wide
            // with 12 px padding gives 360 − 48 = 312 px.
            imageView.getLayoutParams().height = (displayMetrics.widthPixels / 3) - (byDensity * 4);

            itemView.setTag(holder);
        }

        String baseUrl = AssetPaths.appFolder;
        // Positions start at 0 but file names start at 1, so position 0 loads "…/1.webp".
        String url = String.format(Locale.US, "%s/public/Sticker/%s/%d.webp", AssetPaths.domainUrl, folder, (position + 1));

        ViewHolder holder = (ViewHolder) itemView.getTag();
        // The placeholder, fallback and error images all use the same blank drawable.
        Glide.with((Context) activity).asBitmap().load((Object) url)
                .apply(RequestOptions.centerInsideTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter().placeholder(R.drawable.mylibsutil_bg_null).fallback(R.drawable.mylibsutil_bg_null)
                        .error(R.drawable.mylibsutil_bg_null))
                .into(new ImageTarget(holder.image, new ProgressHider(holder)));
        return itemView;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Every position returns the whole category rather than a single sticker; the grid
        // fragment's click handler passes this category on.
        return sticker;
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports an id of 0.
        return 0;
    }
}
