/*
 * Drives the photo editor's background panel. It binds the panel views from the activity's decor
 * view and sizes two horizontal RecyclerViews from the screen width. One list is filled with 50
 * background tiles, the other with one swatch per AppConstants.hexColors entry. Background tiles
 * load through Glide: entry 0 is the blur button, and the others use a formatted asset URL. Apply
 * and cancel both hide the panel through a posted visibility change and show the activity's top
 * tools again. ColorChangeListener stores each picked color and passes it to the activity.
 */
package love.photo.frame.editor.effect;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.BackgroundPanelCallback;
import common.BitmapReadyCallback;
import common.ClickListener;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import logging.Logger;

import helpers.UiHelper;

import java.util.ArrayList;
import java.util.Locale;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import net.margaritov.preference.colorpicker.ColorPickerDialog;

import app.collage.shape.TextBuilder;

import app.util.AppConstants;
import app.util.AssetPaths;

public class ListBackground implements BackgroundPanelCallback, ClickListener {

    public PhotoEditorActivity activity;
    public ColorPickerDialog colorPicker;
    /**
     * itemSize is half the container height worked out in the constructor, and is copied into both
     * adapters; selectedColor starts at black and is changed only by ColorChangeListener.
     */
    public int itemSize = 0, selectedColor = Color.BLACK;
    @BindView(R.id.layout_background)
    public RelativeLayout layoutBackground;

    @BindView(R.id.recycle_list_bkg)
    public RecyclerView mListBkg;

    @BindView(R.id.recycle_list_color)
    public RecyclerView mListColor;

    @BindView(R.id.text_reload_bkg)
    public TextView textReload;

    @BindView(R.id.image_bkg_cancel)
    public ImageView backgroundCancel;

    @BindView(R.id.image_bkg_apply)
    public ImageView backgroundApply;


    @BindView(R.id.progress_loading_bkg)
    public ProgressBar progressLoading;

    @BindView(R.id.linear_container_bkg)
    public LinearLayout linearContainer;

    /**
     * Its itemSize must be set before the first layout; at the default 0, every swatch is sized 0
     * by 0.
     */
    public static final class ListColorAdapter extends RecyclerView.Adapter {
        public Context context;
        public BackgroundPanelCallback listener;
        public int itemSize = 0;

        public ListColorAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.pf_item_background_color, parent, false);
            // Inflating with the parent but attachToRoot false gives the view layout params, which
            // are edited here to make a square cell.
            view.getLayoutParams().width = this.itemSize;
            view.getLayoutParams().height = this.itemSize;
            return new ViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            int adapterPosition = holder.getAdapterPosition();
            String colorValue = AppConstants.hexColors[adapterPosition];
            // The "header" entry shows the choose-color drawable and passes the raw string
            // "header" to its click handler, while every other entry gets a "#" prefix. For
            // example, "FF0000" becomes "#FF0000". Color.parseColor throws
            // IllegalArgumentException for a value it can't parse.
            if (colorValue.equals("header")) {
                holder.viewColor.setBackgroundResource(R.drawable.pc_btn_choose_color_background);
                UiHelper.getInstance().setScaleFeedback(holder.viewColor, new ColorItemClick(this, adapterPosition, colorValue));
                return;
            }
            String color = TextBuilder.withPrefix("#").append(AppConstants.hexColors[adapterPosition]).toString();
            holder.viewColor.setBackgroundColor(Color.parseColor(color));
            UiHelper.getInstance().setScaleFeedback(holder.viewColor, new ColorItemClick(this, adapterPosition, color));
        }

        @Override
        public final int getItemCount() {
            return AppConstants.hexColors.length;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.view_color)
            public View viewColor;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Runs on each picker change, so selectedColor always matches the color last sent to the
     * activity.
     */
    public final class ColorChangeListener implements ColorPickerDialog.OnColorChangedListener {

        @Override
        public final void onColorChanged(int newColor) {
            ListBackground.this.selectedColor = newColor;
            ListBackground.this.activity.setBackgroundColorValue(newColor);
        }
    }

    /**
     * Non-static, so each adapter keeps its ListBackground in owner.
     */
    public final class ListBackgroundAdapter extends RecyclerView.Adapter {
        public final ListBackground owner = ListBackground.this;
        public ArrayList items = new ArrayList<Object>();
        public Context context;
        public int itemSize = 0;

        public ListBackgroundAdapter(Context context) {
            this.context = context;
            AnimationUtils.loadAnimation(this.context, R.anim.fade_in_lib_sticker);
            // Items are the Integers 0 to 49; each is a tile's number, and the count of 50 is
            // fixed here.
            for (int i = 0; i < 50; i++) {
                this.items.add(Integer.valueOf(i));
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.pf_item_list_background, parent, false);
            view.getLayoutParams().width = this.itemSize;
            view.getLayoutParams().height = this.itemSize;
            // Setting the edited params back makes the view request a new layout at the square
            // size.
            view.setLayoutParams(view.getLayoutParams());
            return new Holder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Holder holder = (Holder) viewHolder;
            int adapterPosition = holder.getAdapterPosition();
            Integer imageUrl = (Integer) this.items.get(adapterPosition);
            // Tile 0 is the blur button: it uses a local drawable with FIT_XY and a fade-in, and
            // returns early so it never gets an asset URL.
            if (imageUrl == 0) {
                holder.imgBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                UiHelper.getInstance().setScaleFeedback(holder.imgBackground, new BackgroundItemClick(this, adapterPosition, imageUrl));

                Glide.with(this.context)
                        .asBitmap()
                        .load(R.drawable.pc_btn_blur_background)
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .apply(new RequestOptions().centerInsideTransform().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter())
                        .into(holder.imgBackground);

                return;
            }
            // Locale.US keeps the number formatted with ASCII digits whatever the device locale;
            // tile 7, for example, puts 7 into the pattern.
            String preloadImage = String.format(Locale.US, AssetPaths.backgroundUrlPattern, imageUrl);
            UiHelper.getInstance().setScaleFeedback(holder.imgBackground, new BackgroundItemClick(this, adapterPosition, imageUrl));
            // Placeholder, fallback and error all use one no-image drawable, so a pending, null or
            // failed load shows the same tile; DiskCacheStrategy.ALL caches both the source and
            // the transformed bitmap.
            Glide.with(this.context)
                    .asBitmap()
                    .load(preloadImage)
                    .apply(new RequestOptions().centerInsideTransform().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                            .placeholder(R.drawable.no_image_list_background)
                            .fallback(R.drawable.no_image_list_background)
                            .error(R.drawable.no_image_list_background))
                    .into(holder.imgBackground);
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_background)
            public ImageView imgBackground;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Views are bound from the activity's decor view, so the activity's content must already be
     * set and contain every bound id.
     */
    public ListBackground(PhotoEditorActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        this.textReload.setVisibility(View.INVISIBLE);

        // A click listener makes the panel clickable, so taps on its blank areas are consumed
        // instead of reaching views behind it.
        this.layoutBackground.setOnClickListener(new EmptyClickListener());
        UiHelper.getInstance().setScaleFeedbackNoReset(this.backgroundCancel, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.backgroundApply, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.textReload, this);
        // The container is 16% of Logger.screenWidth. A width of 1080 gives 172.8, cast to 172,
        // and so an itemSize of 86. A screenWidth of 0 would make every item 0 pixels.
        this.linearContainer.getLayoutParams().height = (int) ((((float) Logger.screenWidth) / 100.0f) * 16.0f);
        this.itemSize = this.linearContainer.getLayoutParams().height / 2;
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        this.mListColor.setHasFixedSize(true);
        this.mListColor.setLayoutManager(colorLayoutManager);
        LinearLayoutManager backgroundLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        this.mListBkg.setHasFixedSize(true);
        this.mListBkg.setLayoutManager(backgroundLayoutManager);
        ListBackgroundAdapter listBackgroundAdapter = new ListBackgroundAdapter(activity);
        listBackgroundAdapter.itemSize = this.itemSize;
        this.mListBkg.setAdapter(listBackgroundAdapter);
        ListColorAdapter listColorAdapter = new ListColorAdapter(activity);
        // Only the color adapter gets this panel as its listener; the background adapter reaches
        // the panel through its owner field.
        listColorAdapter.listener = this;
        listColorAdapter.itemSize = this.itemSize;
        this.mListColor.setAdapter(listColorAdapter);
    }

    /**
     * The hide is posted, but the top tools are shown at once.
     */
    public final void hideBackgroundPanel() {
        setBackgroundVisibility(View.GONE);
        this.activity.topTools.setTopVisibility(View.VISIBLE);
    }

    /**
     * The check uses the visibility at call time, before any already-posted change has run. When
     * the change runs, only a move to VISIBLE plays a fade-in, so hiding is instant.
     */
    public final void setBackgroundVisibility(int newVisibility) {
        final int visibility = newVisibility;
        if (this.layoutBackground.getVisibility() != visibility) {
            UiHelper.getInstance().postAction(new BitmapReadyCallback() {

                @Override
                public final void execute() {
                    layoutBackground.setVisibility(visibility);

                    if (visibility == View.VISIBLE) {
                        layoutBackground.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                    }

                }
            });
        }
    }

    /**
     * Cancel and apply both just close the panel, and neither reverts nor saves the color.
     * textReload is also routed here but falls into the default branch.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_bkg_cancel:
                hideBackgroundPanel();
                break;
            case R.id.image_bkg_apply:
                hideBackgroundPanel();
                break;
            default:
                break;
        }
    }

    public final class EmptyClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {

        }
    }

}
