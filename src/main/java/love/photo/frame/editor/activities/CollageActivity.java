/*
 * Builds a square collage from photos handed in by intent. loadPhotos decodes them, and onCreate
 * picks a CollageBase builder for their count (or the shape template, with the first photo used
 * twice) and hands the cells to CollageView. setupLists then fills the template, background-group
 * and pattern strips. Photos added later return through onActivityResult, which stops at nine and
 * rebuilds the view and strips. Saving draws the view into a bitmap, writes a JPEG and opens the
 * share screen, after an interstitial for non-premium users.
 */
package love.photo.frame.editor.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import app.adapter.IconAdapter;
import app.collage.shape.CollageBase;
import app.collage.shape.TemplateCollageLayout;
import app.list.ImageSizeHelper;
import app.tools.ImageLoader;
import app.util.AppConstants;
import app.util.Prefs;
import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.utils.ManagerCollage;
import photo.editor.callbacks.BaseActivity;
import common.BitmapUtils;
import picker.PickedImage;
import love.photo.frame.editor.imagepicker.ui.imagepicker.ImagePickerActivity;
import picker.ImageDirectory;
import picker.ImagePickerConfig;

/**
 * Collage, Scrapbook and Square (shape) from the Tools tab: the picked photos in the cells of a
 * template for their count, a template strip, a background of colours and patterns, and save.
 */
public class CollageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The square canvas; its containers are what templateCount counts.
     */
    public CollageView collageView;
    /**
     * One IconAdapter per PATTERN_GROUPS entry, in the same order; each setupLists call clears and
     * refills it.
     */
    public List<IconAdapter> patternAdapters = new ArrayList<>();
    public View patternPanel;
    public RecyclerView patternList;
    public RecyclerView layoutList;
    public RecyclerView backgroundList;
    /**
     * Decoded photos in pick order; onActivityResult adds only while fewer than nine are held.
     */
    public final ArrayList<Bitmap> photos = new ArrayList<>();
    public boolean isScrapBook;
    public boolean isShape;
    /**
     * Screen width in px, used for both sides of the canvas and of every builder; a 1080 px wide
     * screen gives a 1080x1080 collage.
     */
    public int collageSize;
    /**
     * Request code passed to the picker and checked again in onActivityResult.
     */
    public static final int REQUEST_ADD_MORE = 105;

    /** Background groups: colours, then patterns; each list passes its resource ids. */
    public static final int[][] PATTERN_GROUPS = {
            {R.color.collage_bg_white, R.color.collage_bg_black, R.color.collage_bg_red, R.color.collage_bg_yellow,
                    R.color.collage_bg_green, R.color.collage_bg_blue, R.color.collage_bg_pink},
            {R.drawable.collage_pattern_1, R.drawable.collage_pattern_2, R.drawable.collage_pattern_3}};
    /**
     * Icons of the background strip, one more than PATTERN_GROUPS has groups.
     */
    public static final int[] GROUP_ICONS = {R.drawable.collage_bg_none, R.drawable.collage_bg_colors, R.drawable.collage_bg_patterns};

    /**
     * Reads the mode flags, adds a collageSize square view, loads the photos and leaves with a
     * toast if none decoded; otherwise it builds the cells and the strips.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        Intent intent = getIntent();
        isScrapBook = intent.getBooleanExtra("is_scrap_book", false);
        isShape = intent.getBooleanExtra("is_shape", false);
        collageSize = getResources().getDisplayMetrics().widthPixels;

        FrameLayout root = findViewById(R.id.collage_root);
        collageView = new CollageView(this);
        // Caps the view at the same square it is laid out in.
        collageView.maxWidth = collageSize;
        collageView.maxHeight = collageSize;
        root.addView(collageView, new FrameLayout.LayoutParams(collageSize, collageSize));
        patternPanel = findViewById(R.id.layout_collage_pattern);
        patternList = findViewById(R.id.recycler_collage_patterns);
        layoutList = findViewById(R.id.recycler_collage_layouts);
        backgroundList = findViewById(R.id.recycler_collage_backgrounds);
        findViewById(R.id.btn_collage_back).setOnClickListener(this);
        findViewById(R.id.btn_collage_save).setOnClickListener(this);
        findViewById(R.id.btn_collage_background).setOnClickListener(this);
        findViewById(R.id.btn_collage_add_more).setOnClickListener(new com.applovin.impl.a.a.b.a.d_2(this, 3));

        loadPhotos(intent);
        // Finishing before any builder is made means no builder is ever asked for zero cells.
        if (photos.isEmpty()) {
            Toast.makeText(this, R.string.collage_no_photo, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A copy, so the extra shape cell added below never enters photos.
        ArrayList<Bitmap> cells = new ArrayList<>(photos);
        CollageBase builder;
        if (isShape) {
            // One photo fills the canvas and again the shaped cell over it.
            cells.add(photos.get(0));
            // Shape mode uses this template whatever the count; loadPhotos kept at most one photo,
            // so cells holds that photo twice.
            builder = new TemplateCollageLayout(collageSize, collageSize, 0);
        } else {
            // Picks the builder whose templates fit this many cells.
            builder = ManagerCollage.builderFor(cells.size(), collageSize, collageSize);
        }
        // Lets onCellTouched reach this screen's pattern panel.
        collageView.activity = this;
        collageView.setPhotoBitmaps(cells, builder, 1, 1);
        // Comes after setPhotoBitmaps, since templateCount sizes the template strip from
        // collageView.containers.
        setupLists(cells.size());
    }

    /**
     * The picked photos: the PickedImage list or the single path under selected_image_path, else
     * the media-store ids, each turned by its entry in photo_orientation_list.
     */
    public final void loadPhotos(Intent intent) {
        // Media-store ids, read in step with photo_orientation_list by index.
        long[] ids = intent.getLongArrayExtra("photo_id_list");
        int[] orientations = intent.getIntArrayExtra("photo_orientation_list");
        ArrayList<String> paths = new ArrayList<>();
        // The same extra holds either one path as a String or a list of PickedImage.
        Serializable single = intent.getSerializableExtra("selected_image_path");
        if (single instanceof String) {
            paths.add((String) single);
        } else {
            ArrayList<PickedImage> picked = intent.getParcelableArrayListExtra("selected_image_path");
            if (picked != null) {
                for (PickedImage image : picked) {
                    paths.add(image.path);
                }
            }
        }
        // The longer of the two lists sets the count: 3 ids and 1 path give 3, index 0 decoding
        // the path and indexes 1 and 2 the ids.
        int count = Math.max(ids == null ? 0 : ids.length, paths.size());
        // Shape mode uses one photo at most.
        if (isShape) {
            count = Math.min(count, 1);
        }
        // The decode size limit depends on how many photos share the canvas.
        int maxSide = ImageSizeHelper.getMaxSize(count);
        ImageLoader loader = new ImageLoader(this, new CollageActivityListener(this));
        for (int i = 0; i < count; i++) {
            // Indexes past a list's end give no path, or id -1.
            String path = i < paths.size() ? paths.get(i) : null;
            long id = ids != null && i < ids.length ? ids[i] : -1;
            // A path's own EXIF turn is read when it is decoded; the id list carries it apart.
            int orientation = path == null && orientations != null && i < orientations.length ? orientations[i] : 0;
            // A path wins over an id at the same index; a photo that fails to decode is dropped,
            // so photos may end shorter than count.
            Bitmap bitmap = path != null ? collageView.loadBitmap(path) : loader.load(null, id, orientation, maxSide);
            if (bitmap != null) {
                photos.add(bitmap);
            }
        }
    }

    /**
     * Rebuilds all three strips; it runs again after more photos are added.
     */
    private void setupLists(int cellCount) {
        int normal = Color.TRANSPARENT;
        ColorDrawable selected = new ColorDrawable(ContextCompat.getColor(this, R.color.collage_selected));
        // Every entry uses the same icon; only the number of entries, from templateCount, changes
        // with the photo count.
        int templates = templateCount();
        int[] layoutIcons = new int[templates];
        for (int i = 0; i < templates; i++) {
            layoutIcons[i] = R.drawable.collage_layout_icon;
        }
        layoutList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        layoutList.setAdapter(new IconAdapter(layoutIcons, new com.applovin.impl.adview.activity.b.i_2(this, 0), normal, selected, false, true));

        // Cleared first because this runs again after add-more; otherwise each run would append
        // another set of adapters.
        patternAdapters.clear();
        // One adapter per group, with the group's resource ids as its icons.
        for (int[] group : PATTERN_GROUPS) {
            patternAdapters.add(new IconAdapter(group, new com.applovin.exoplayer2.i.n_2(this, 0), normal, selected, true, true));
        }
        patternList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The background strip lists GROUP_ICONS; the colour and pattern groups live in
        // patternList.
        backgroundList.setAdapter(new IconAdapter(GROUP_ICONS, new com.applovin.exoplayer2.a.u_2(this, patternList, 0), normal, selected, false, true));
    }

    /** How many templates the builder of the current photos has (numbered from 1). */
    public final int templateCount() {
        // Made the same way as onCreate's builder, but from the view's container count; the shape
        // template ignores the count.
        CollageBase probe = isShape ? new TemplateCollageLayout(collageSize, collageSize, 0)
                : ManagerCollage.builderFor(collageView.containers.size(), collageSize, collageSize);
        int count = 0;
        // Asks for templates 1, 2, 3… until createLayout returns null: if 1..12 exist and 13 is
        // null, the result is 12. The loop stops at 100 in any case.
        while (count < 100 && probe.createLayout(count + 1) != null) {
            count++;
        }
        return count;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_collage_back) {
            finish();
        } else if (id == R.id.btn_collage_save) {
            saveCollage();
        } else if (id == R.id.btn_collage_background) {
            // Toggles the background strip and always hides the pattern panel.
            backgroundList.setVisibility(backgroundList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            patternPanel.setVisibility(View.GONE);
        }
    }

    /** After the add-more reward: the picker, for as many photos as the nine cells leave. */
    public final void openPickerForMore() {
        // Free cells out of nine: 4 photos leave a picker limit of 5.
        int free = 9 - photos.size();
        // Shape mode and a full collage open nothing.
        if (isShape || free <= 0) {
            return;
        }
        ImagePickerConfig config = new ImagePickerConfig();
        config.multiSelect = true;
        config.folderMode = true;
        config.showCamera = false;
        config.limit = free;
        config.imageDirectory = new ImageDirectory("");
        config.selectedImages = new ArrayList<>();
        config.requestCode = REQUEST_ADD_MORE;
        Intent intent = new Intent(this, ImagePickerActivity.class);
        // The picker reads its config from this extra.
        intent.putExtra("ImagePickerConfig", config);
        startActivityForResult(intent, REQUEST_ADD_MORE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick or no data leave the collage as it is.
        if (requestCode != REQUEST_ADD_MORE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The picker returns its picks under this extra.
        ArrayList<PickedImage> picked = data.getParcelableArrayListExtra("ImagePickerImages");
        if (picked == null) {
            return;
        }
        for (PickedImage image : picked) {
            Bitmap bitmap = collageView.loadBitmap(image.path);
            // A pick that fails to decode, or arrives once nine are held, is left out.
            if (bitmap != null && photos.size() < 9) {
                photos.add(bitmap);
            }
        }
        // Rebuilds the cells and the builder from the new photo count, using a copy of the list.
        collageView.setPhotoBitmaps(new ArrayList<>(photos), ManagerCollage.builderFor(photos.size(), collageSize, collageSize), 1, 1);
        // Runs after setPhotoBitmaps so templateCount sees the new containers.
        setupLists(photos.size());
    }

    /** Premium users save at once, others once the interstitial is over. */
    public final void saveCollage() {
        // Premium users skip the ad and save at once.
        if (Prefs.getBoolean("is_premium_user", false)) {
            saveAndShare();
        } else {
            // The loader flag and its time (1500 ms by default) come from preferences; saving
            // happens only in onShowFinished.
            AdManager.showInterstitial(this, SetAdData.SHOW_INTER_SAVE_COLLAGE_ACTIVITY, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1500), new AdManager.InterstitialListener() {
                @Override
                public void onShowFinished() {
                    saveAndShare();
                }

                // Nothing is saved when the show is skipped.
                @Override
                public void onShowSkipped() {
                }
            });
        }
    }

    /** Writes the collage as JPEG under the app folder and opens the share screen with it. */
    public final String saveAndShare() {
        // Clears the cell selection before the view is drawn into the picture.
        collageView.setCollageItemContainerIsSelected(null);
        // At least 1 px, because Bitmap.createBitmap rejects a zero size, which the view has
        // before layout.
        int width = Math.max(1, collageView.getWidth());
        int height = Math.max(1, collageView.getHeight());
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(picture));
        // The millisecond clock makes the file name differ from one save to the next.
        String path = AppConstants.appFolder + "Picture" + System.currentTimeMillis() + ".jpg";
        // When the write fails, a toast is shown, null is returned and the share screen does not
        // open.
        if (!BitmapUtils.saveBitmap(picture, path)) {
            Toast.makeText(this, R.string.collage_save_failed, Toast.LENGTH_SHORT).show();
            return null;
        }
        Intent intent = new Intent(this, SharePhotoActivity.class);
        // The share screen reads the saved path from this extra.
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path);
        startActivity(intent);
        return path;
    }

    /**
     * The collage canvas of this screen: the cells over a background paint (backgroundMode 0), a
     * colour or a tiled pattern.
     */
    public static class CollageView extends ManagerCollage {
        /**
         * Only dispatchDraw reads this value: 0 paints patternPaint under the cells, and any other
         * value paints nothing.
         */
        public int backgroundMode = 0;
        /**
         * Holds either a plain colour or a repeating bitmap shader; it starts white.
         */
        public final Paint patternPaint = new Paint();
        /**
         * Counts templates from 0, one less than the number given to resizeAllViewItemCollage.
         */
        public int currentCollageIndex = 0;

        public CollageView(Context context) {
            super(context);
            setWillNotDraw(false);
            patternPaint.setColor(Color.WHITE);
        }

        /** A tiled pattern from a drawable resource; -1 goes back to plain white. */
        public void setPatternPaint(int resId) {
            // Resetting first means -1 or a resource that fails to decode leaves plain white.
            patternPaint.setShader(null);
            patternPaint.setColor(Color.WHITE);
            if (resId != -1) {
                Bitmap tile = BitmapFactory.decodeResource(getResources(), resId);
                if (tile != null) {
                    // Repeats the tile in both directions across the canvas.
                    patternPaint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
            }
            // Redraws so the new background shows at once.
            invalidate();
        }

        /** An icon of a background list: a colour resource paints plain, a drawable tiles. */
        public void setPatternPaintColor(int resId) {
            // Colour-group ids are "color" resources and paint flat; pattern ids go on to
            // setPatternPaint and are tiled.
            if ("color".equals(getResources().getResourceTypeName(resId))) {
                patternPaint.setShader(null);
                patternPaint.setColor(ContextCompat.getColor(getContext(), resId));
                invalidate();
            } else {
                setPatternPaint(resId);
            }
        }

        /** index counts the templates from 0. */
        public void setCurrentCollageIndex(int index) {
            currentCollageIndex = index;
            // Strip position 0 selects template 1, matching templateCount's numbering from 1.
            resizeAllViewItemCollage(index + 1);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Drawn before super.dispatchDraw, so the cells paint over the background.
            if (backgroundMode == 0) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), patternPaint);
            }
            super.dispatchDraw(canvas);
        }

        @Override
        public void onCellTouched() {
            // Touching a cell hides the pattern panel, but only when the view belongs to a
            // CollageActivity.
            if (activity instanceof CollageActivity) {
                ((CollageActivity) activity).patternPanel.setVisibility(View.GONE);
            }
        }
    }
}
