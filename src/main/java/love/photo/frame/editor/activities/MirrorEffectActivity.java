package love.photo.frame.editor.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import ads.AdManager;
import app.adapter.FilterLibraryAdapter;
import app.tools.BitmapTask;
import app.tools.FontFragment;
import app.util.AppConstants;
import app.util.AssetPaths;
import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;
import photo.editor.callbacks.BaseActivity;
import photo.editor.callbacks.DialogActionClickListener;

/**
 * Mirrors the photo picked on the Tools tab ("selectedImagePath", scaled to "MAX_SIZE"): one half
 * is kept and drawn again flipped over the other half, in the mode chosen, with the border chosen
 * from the server's list over it. Save writes a JPEG under the app folder, with a watermark unless
 * a reward removed it, and opens the share screen on it.
 */
public class MirrorEffectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Modes: 0 keeps the left half, 1 the right half, 2 the top half, 3 the bottom half.
     */
    public static int DEFAULT_MODE = 0;

    public int mirrorMode = DEFAULT_MODE;
    public Bitmap currentBitmap;
    public EffectView effectView;
    public EffectContext effectContext;
    /**
     * 0 means the saved picture gets the watermark.
     */
    public int watermarkRemoved;
    public View removeWatermarkButton;
    public Dialog loadingDialog;
    public View optionsLayout;
    /**
     * The open options page: 0 none, 1 mirror modes, 2 borders.
     */
    public int optionIndex;
    public View modeList;
    public RecyclerView borderList;
    public ArrayList<wd.Sticker> stickers = new ArrayList<>();
    public boolean stickersChanged;
    public RelativeLayout stickerLayout;
    public View stickerView;
    public View stickerPanel;
    public FontFragment fontFragment;
    public FontFragment.TextListener textListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror_effect);
        effectContext = new EffectContext();
        effectView = new EffectView(this);
        ((FrameLayout) findViewById(R.id.mirror_effect_container)).addView(effectView);
        removeWatermarkButton = findViewById(R.id.btn_mirror_remove_watermark);
        optionsLayout = findViewById(R.id.mirror_options_layout);
        modeList = findViewById(R.id.mirror_mode_list);
        borderList = findViewById(R.id.mirror_border_list);
        stickerPanel = findViewById(R.id.mirror_sticker_panel);
        int[] buttons = {R.id.btn_mirror_back, R.id.btn_mirror_save, R.id.btn_mirror_remove_watermark, R.id.btn_mirror_modes,
                R.id.btn_mirror_borders, R.id.mirror_mode_left, R.id.mirror_mode_right, R.id.mirror_mode_top, R.id.mirror_mode_bottom};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }

        // Position 0 of the list is "no border"; the server's borders follow from 1.
        final FilterLibraryAdapter adapter = new FilterLibraryAdapter(this, AssetPaths.borderFolder, AssetPaths.borderCountValue + 1,
                new MirrorLevelListener(this), Color.TRANSPARENT, getResources().getColor(R.color.mirror_selected));
        adapter.indexListener = new FilterLibraryAdapter.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int i) {
                borderList.smoothScrollToPosition(i);
            }
        };
        borderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        borderList.setAdapter(adapter);

        // The photo is decoded off the UI thread; MirrorBitmapListener stores it and redraws.
        new Thread(new BitmapTask(getIntent().getStringExtra("selectedImagePath"), getIntent().getIntExtra("MAX_SIZE", 0),
                new MirrorBitmapListener(this))).start();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_mirror_back) {
            finish();
        } else if (id == R.id.btn_mirror_save) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_mirror_save);
            dialog.findViewById(R.id.btn_mirror_dialog_save).setOnClickListener(new DialogActionClickListener(this, dialog, 0));
            dialog.show();
        } else if (id == R.id.btn_mirror_remove_watermark) {
            // A reward removes the watermark; MirrorAdListener dismisses the loader.
            loadingDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
            loadingDialog.setContentView(R.layout.dialog_ad_loader);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            AdManager.loadRewardVideo(this, SetAdData.REWARD_ID_1, SetAdData.REWARD_ID_2, SetAdData.REWARD_ID_3, SetAdData.SHOW_REWARD_MIRROR,
                    new MirrorAdListener(this));
        } else if (id == R.id.btn_mirror_modes) {
            showOptions(1);
        } else if (id == R.id.btn_mirror_borders) {
            showOptions(2);
        } else {
            mirrorMode = id == R.id.mirror_mode_right ? 1 : id == R.id.mirror_mode_top ? 2 : id == R.id.mirror_mode_bottom ? 3 : 0;
            effectView.postInvalidate();
        }
    }

    /**
     * Opens the options page of the given index, or closes it when it is already open.
     */
    public final void showOptions(int index) {
        if (optionsLayout.getVisibility() == View.VISIBLE && optionIndex == index) {
            optionsLayout.setVisibility(View.GONE);
            optionIndex = 0;
            return;
        }
        optionIndex = index;
        modeList.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        borderList.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        optionsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The picture as saved, at the photo's own size: the mirror and the border. Null until the
     * photo has loaded.
     */
    public final Bitmap renderPicture() {
        Bitmap source = currentBitmap;
        if (source == null) {
            return null;
        }
        Bitmap picture = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        effectView.drawPicture(new Canvas(picture), source);
        return picture;
    }

    /**
     * What WatermarkSaveTask reads: the activity's watermark state and its resources.
     */
    public final class EffectContext {
        public final MirrorEffectActivity activity = MirrorEffectActivity.this;

        public Resources getResources() {
            return activity.getResources();
        }
    }

    /**
     * Shows the picture fitted in the view; transform maps the picture's space onto the view.
     */
    public final class EffectView extends View {
        public Bitmap overlayBitmap;
        public Matrix transform = new Matrix();
        public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        public EffectView(Context context) {
            super(context);
        }

        /**
         * Draws the kept half of source, the same half flipped over the middle onto the other half,
         * and the border stretched over the whole.
         */
        public final void drawPicture(Canvas canvas, Bitmap source) {
            float w = source.getWidth();
            float h = source.getHeight();
            RectF kept;
            RectF other;
            Matrix flip = new Matrix();
            if (mirrorMode < 2) {
                RectF left = new RectF(0f, 0f, w / 2f, h);
                RectF right = new RectF(w / 2f, 0f, w, h);
                kept = mirrorMode == 0 ? left : right;
                other = mirrorMode == 0 ? right : left;
                flip.setScale(-1f, 1f, w / 2f, 0f);
            } else {
                RectF top = new RectF(0f, 0f, w, h / 2f);
                RectF bottom = new RectF(0f, h / 2f, w, h);
                kept = mirrorMode == 2 ? top : bottom;
                other = mirrorMode == 2 ? bottom : top;
                flip.setScale(1f, -1f, 0f, h / 2f);
            }
            canvas.save();
            canvas.clipRect(kept);
            canvas.drawBitmap(source, 0f, 0f, paint);
            canvas.restore();
            canvas.save();
            canvas.clipRect(other);
            canvas.drawBitmap(source, flip, paint);
            canvas.restore();
            Bitmap border = overlayBitmap;
            if (border != null && !border.isRecycled()) {
                canvas.drawBitmap(border, null, new RectF(0f, 0f, w, h), paint);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Bitmap source = currentBitmap;
            if (source == null) {
                return;
            }
            float scale = Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
            transform.setScale(scale, scale);
            transform.postTranslate((getWidth() - source.getWidth() * scale) / 2f, (getHeight() - source.getHeight() * scale) / 2f);
            canvas.save();
            canvas.concat(transform);
            drawPicture(canvas, source);
            canvas.restore();
        }
    }

    /**
     * Writes the picture to a new JPEG under the app folder, then opens the share screen on it.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            Bitmap picture = renderPicture();
            if (picture == null) {
                return null;
            }
            new File(AppConstants.appFolder).mkdirs();
            String path = AppConstants.appFolder + "Picture" + System.currentTimeMillis() + ".jpg";
            try (FileOutputStream stream = new FileOutputStream(path)) {
                new WatermarkSaveTask(effectContext, picture, stream).run();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return path;
        }

        @Override
        protected void onPostExecute(String path) {
            if (path == null) {
                Toast.makeText(MirrorEffectActivity.this, R.string.pc_error_save_image, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(MirrorEffectActivity.this, SharePhotoActivity.class);
            intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path);
            startActivity(intent);
        }
    }

    /**
     * The save that follows the reward or the interstitial.
     */
    public final class SaveTask extends SaveImageTask {
    }

    /**
     * After the interstitial of the save: a skipped or closed ad saves, then the next ad loads.
     */
    public final class InterstitialCallback implements AdManager.InterstitialListener {
        @Override
        public void onShowSkipped() {
            new SaveTask().execute();
        }

        @Override
        public void onShowFinished() {
            AdManager.loadInterstitial(MirrorEffectActivity.this, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2,
                    SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
        }
    }
}
