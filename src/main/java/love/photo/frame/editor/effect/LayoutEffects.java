/*
 * A LinearLayout that shows one GPU image effect in a filter list: it inflates its item layout,
 * binds the thumbnail, title and selection-marker views, and holds the effect's filter, default
 * adjuster value and list index. A click goes from SelectClickListener to handleEffectClick, which
 * applies the effect only when lockState is NONE. setFilterClick then marks this item as selected
 * and passes its index to the activity's deselectEffectsExcept. It swaps the activity's filter and
 * adjuster only when needed, re-renders, and resets the seek bar. The hosting Context must be a
 * FilterEffectsActivity, and the click listener is cast to that same type.
 */
package love.photo.frame.editor.effect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ImageLoadListener;
import callbacks.UnlockAdsCallback;

import app.editor.EffectBinder;
import filtertools.FilterType;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.io.IOException;

import com.google.gson.Gson;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.FilterEffectsActivity;

import app.util.Prefs;

public class LayoutEffects extends LinearLayout {
    /**
     * Declares no methods; setFilterClick casts whatever listener it receives to
     * FilterEffectsActivity, so any other implementation throws ClassCastException on click.
     */
    public interface FilterClickListener {

    }
    /**
     * While null, SelectClickListener ignores clicks entirely.
     */
    public FilterClickListener clickListener;
    // thumbnails of the image effects
    public static final int[] THUMBNAILS = new int[]{
            R.drawable.img_effect_lookup,
            R.drawable.img_effect_colorbalance,
            R.drawable.img_effect_sharpness,
            R.drawable.img_effect_monochrome,
            R.drawable.img_effect_sketch,
            R.drawable.img_effect_toon,
            R.drawable.img_effect_smoothtoon
    };

    @BindView(R.id.gpu_image_filter)
    public ImageView gpuImage;

    @BindView(R.id.relative_root_item_effects)
    public RelativeLayout relativeRoot;

    @BindView(R.id.text_item_effects)
    public TextView textTitleFilter;

    @BindView(R.id.viewEffectSelected)
    public View viewSelected;


    public FilterType filterType;
    /**
     * Installed on the activity when the activity has no current filter, or when this filter's
     * class differs from the current one; a null filter replaces the current one only when none is
     * set.
     */
    public GPUImageFilter filter;
    /**
     * Becomes the seek bar progress when this effect is picked; -1 is turned into 0.
     */
    public int defaultAdjuster;
    public String title = "";
    /**
     * Stays -1 until setIndex is called; this value is what deselectEffectsExcept receives.
     */
    public int index = -1;


    public FilterEffectsActivity activity;
    /**
     * With the default NONE, a click applies the effect at once.
     */
    public EffectLockType lockState = EffectLockType.NONE;


    public enum EffectLockType {
        ADS, RATE, NONE
    }

    /**
     * Returns null when the "EFFECTS_LOCK" preference is empty or absent; otherwise Gson parses it
     * into EffectData, and a malformed value makes Gson throw instead of returning null.
     */
    private EffectData getLockEffect() {
        String unlockEffect = Prefs.getString("EFFECTS_LOCK", "");
        return TextUtils.isEmpty(unlockEffect) ? null : new Gson().fromJson(unlockEffect, EffectData.class);
    }



    public final class SelectClickListener implements OnClickListener {

        @Override
        public final void onClick(View v) {
            if (clickListener != null) {
                handleEffectClick(LayoutEffects.this, lockState, clickListener);
            }
        }
    }

    public void setListenerForUnlockAds(UnlockAdsCallback listener) {
    }

    public final class UnlockAdsListener implements ImageLoadListener {

        @Override
        public final void onFinished() {

        }
    }


    /**
     * ADS and RATE share one empty branch; a null lockType throws NullPointerException at the
     * switch, as Java does for a switch on a null enum.
     */
    public static void handleEffectClick(LayoutEffects effects, EffectLockType lockType, FilterClickListener listener) {
        // effects locked behind ads or rating are not applied on click
        switch (lockType) {
            case ADS:
            case RATE:
                break;
            default:
                effects.setFilterClick(listener);
                break;
        }
    }

    /**
     * The cast means this view can only be built with a FilterEffectsActivity as its Context;
     * inflating must come before binding so the bound ids exist.
     */
    public LayoutEffects(Context context) {
        super(context);
        this.activity = (FilterEffectsActivity) context;
        inflate(getContext(), R.layout.pf_item_effect_filter, this);
        ButterKnife.bind(this, this);
    }

    private void setFilterClick(FilterClickListener filterClickListener) {
        if (filterClickListener != null) {
            setSelectionVisible(true);
            String filterTitle = getTitle();
            GPUImageFilter newFilter = getFilter();
            int defaultAdjusterValue = getDefaultAdjuster();
            int filterIndex = getIndex();

            FilterEffectsActivity activity = (FilterEffectsActivity) filterClickListener;
            activity.deselectEffectsExcept(filterIndex);

            // Picking an effect whose filter has the same class as the current one keeps the
            // existing filter instance and adjuster, so only the render and the progress reset
            // below run.
            if (activity.currentFilter == null || (newFilter != null && !activity.currentFilter.getClass().equals(newFilter.getClass()))) {
                activity.currentFilter = newFilter;
                activity.gpuImage.setFilter(activity.currentFilter);
                activity.filterAdjuster = new EffectBinder(activity.currentFilter);
                // When EffectBinder finds no adjuster for this filter, the seek bar row is made
                // INVISIBLE, which keeps its layout space.
                boolean adjusterActive = activity.filterAdjuster.adjuster != null;
                activity.layoutSeerBar.setVisibility(adjusterActive ? View.VISIBLE : View.INVISIBLE);
            }

            activity.gpuImage.requestRender();
            activity.seekBarAdjuster.setProgress(defaultAdjusterValue == -1 ? 0 : defaultAdjusterValue);
        }
    }

    /**
     * Maps seven FilterType ordinals (47, 67, 2, 17, 55, 56, 57) to THUMBNAILS entries 0 to 6. Any
     * other type throws IllegalArgumentException, and a null filterType throws
     * NullPointerException. Reordering the FilterType constants shifts their ordinals and changes
     * which thumbnail each type gets.
     */
    private int getThumb() {
        // keyed by the ordinal of the filter type
        switch (filterType.ordinal()) {
            case 47:
                return THUMBNAILS[0];
            case 67:
                return THUMBNAILS[1];
            case 2:
                return THUMBNAILS[2];
            case 17:
                return THUMBNAILS[3];
            case 55:
                return THUMBNAILS[4];
            case 56:
                return THUMBNAILS[5];
            case 57:
                return THUMBNAILS[6];
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Counts the entries in the assets "effects" folder; if listing fails, it logs the stack trace
     * and reports 0.
     */
    private int getTotalEffects() {
        try {
            return activity.getAssets().list("effects").length;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Reads the TextView, not the title field; setTitle likewise writes only to the view, so the
     * title field keeps its initial "".
     */
    public String getTitle() {
        return textTitleFilter.getText().toString();
    }

    public void setTitle(String title) {
        textTitleFilter.setText(title);
    }

    /**
     * INVISIBLE rather than GONE, so toggling the marker doesn't resize the item.
     */
    public final void setSelectionVisible(boolean visible) {
        viewSelected.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    public int getDefaultAdjuster() {
        return defaultAdjuster;
    }

    public ImageView getImage() {
        return gpuImage;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

}
