/*
 * Runs the photo editing screen in one of three modes chosen by the launching intent: single-photo
 * editor, collage and photo frame. Every panel, picker, sticker and save action works through one
 * shared set of views and fields. onCreate binds the views, then runs a load task in two steps:
 * load reads the extras and loads the image or collage, and onLoaded builds the sticker icons,
 * tool bars and effect lists. Until onLoaded runs, those tool and list fields are null, which is
 * why many methods null-check them. Picker results come back through onActivityResult, Back closes
 * the first open panel in a fixed order, and saving shows an interstitial first unless the user is
 * premium.
 */
package love.photo.frame.editor.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.b1_2;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.collage.shape.TemplateCollageLayout;
import app.collage.shape.TextBuilder;

import app.editor.CollageToolsPanel;
import app.editor.SharedImageCache;
import app.editor.StickerAlphaShower;

import butterknife.BindView;

import app.editor.EditorType;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.exoplayer2.i.n_2;
import com.facebook.shimmer.ShimmerFrameLayout;


import ee.ActivityRef;
import common.BitmapReadyCallback;
import common.BitmapUtils;
import ee.CollageCallback;
import common.ControllerCallback;
import locale.DeviceUtils;
import ee.TextEditCallback;
import ee.DoubleTapCallback;
import ee.EditorHost;
import ee.EditorTouchCallback;
import common.FilterController;
import ee.FrameEditorCallback;
import ee.FrameSelectListener;
import ee.GestureCallback;
import common.LoadCallback;
import ee.OverlayEditorCallback;
import ee.PanelCallback;
import ee.ScratchEditorCallback;
import ee.StickerTouchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import picker.ImageDirectory;
import picker.ImagePickerConfig;
import picker.PickedImage;

import pickerui.TransparentImagePickerActivity;

import love.libsticker.StickerActivityLibSticker;
import love.photo.frame.editor.Dialog.DialogInputText;
import love.photo.frame.editor.R;
import love.photo.frame.editor.adapter.FrameCategoryAdapter;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.custom.FrameView;
import love.photo.frame.editor.custom.TutPinchZoomOverlay;
import love.photo.frame.editor.effect.ListBackground;
import love.photo.frame.editor.effect.ListFilmy;
import love.photo.frame.editor.effect.ListFilter;
import love.photo.frame.editor.effect.ListFrame;
import love.photo.frame.editor.effect.ListLayout;
import love.photo.frame.editor.effect.ListOverlay;
import love.photo.frame.editor.effect.ListScratch;
import love.photo.frame.editor.effect.ToolsBottom;
import love.photo.frame.editor.effect.ToolsMasterBottom;
import love.photo.frame.editor.effect.ToolsSticker;
import love.photo.frame.editor.effect.ToolsTop;
import love.photo.frame.editor.imagepicker.ui.imagepicker.ImagePickerActivity;
import love.photo.frame.editor.util.LockableScrollView;
import love.photo.frame.editor.utils.ManagerCollage;
import love.xiaopo.flying.photo.ScaleImageView;
import love.xiaopo.flying.photo.ZoomLayout;
import love.xiaopo.flying.sticker.StickerView;

import app.tabs.TabType;

import network.AdUtils;

import logging.Logger;

import td.ExitDialog;

import photo.editor.callbacks.BaseActivity;
import photo.editor.callbacks.BitmapApplyCallback;
import photo.editor.callbacks.BitmapCallback;
import photo.editor.callbacks.BitmapResizeCallback;
import photo.editor.callbacks.EnableTouchRunnable;
import photo.editor.callbacks.FilterCallbackHolder;
import photo.editor.callbacks.ListAddCallback;
import photo.editor.callbacks.ListAppendCallback;
import photo.editor.callbacks.RatioSaveCallback;
import photo.editor.callbacks.RatioSaveCallbackAlt;
import photo.editor.callbacks.ScrollEnableTouchListener;

import helpers.UiHelper;

import app.util.AppConstants;
import app.util.AssetPaths;
import app.util.PermissionHelper;
import app.util.Prefs;

import we.ImageSticker;
import we.TextInfo;
import we.TextSticker;

import zoom.ZoomListener;

import ads.AdManager;

import love.xiaopo.flying.sticker.DeleteIconEvent;
import love.xiaopo.flying.sticker.FlipHorizontallyEvent;
import love.xiaopo.flying.sticker.StickerIcon;
import love.xiaopo.flying.sticker.StickerItem;
import love.xiaopo.flying.sticker.ZoomIconEvent;

/**
 * The activity implements the tool bar, list, sticker, zoom and collage callback interfaces so
 * each component can call back into this one object. Most of the rotate, scale and touch-down/move
 * callbacks are left empty, and onTouchUp and onDoubleTap carry the sticker selection logic.
 */
public class PhotoEditorActivity extends BaseActivity implements PanelCallback, EditorTouchCallback, GestureCallback, StickerTouchCallback, EditorHost, OverlayEditorCallback, ScratchEditorCallback, DoubleTapCallback, FrameEditorCallback, CollageCallback, ActivityRef, FrameSelectListener, ee.FilmyHost, ee.TopHost, ee.HostCallback, ImageSticker.ImageStickerListener, TextSticker.TextStickerListener, View.OnClickListener {
    /**
     * Static, so it holds the scroll view of the most recently created instance rather than one
     * per activity.
     */
    public static LockableScrollView lockScrollView;
    public LottieAnimationView watermarkAnimation;
    public ImageView watermarkImage;
    /**
     * Set only in collage mode during load; onLoaded treats a non-null value as the signal to
     * remove the frame view and set up the collage background.
     */
    public CollageHelper collageHelper;
    public ManagerCollage collageView;
    /**
     * Filled by saveAndShare just before a collage save: this one is a capture of collageRoot
     * taken while the border view is collapsed.
     */
    public Bitmap collageSnapshot;
    /**
     * Path of the image the editor works from; loadEditorImage points it at the resized copy
     * photo_main.jpg when resizing succeeds.
     */
    public String editorPath;
    /**
     * Capture of the collage border view on its own, taken right after the border's X scale is
     * restored.
     */
    public Bitmap collageBorderSnapshot;
    public String framePath;
    public CollageToolsPanel collagePanel;
    public String frameFolder;
    /**
     * The bitmap shown in mainPhotoView; in editor mode its width and height are the target size
     * for every preview layer and for the layer reset in showFilterLayer and the others.
     */
    public Bitmap editorBitmap;
    public String frameNumber;
    public StickerItem selectedSticker;
    public ArrayList<String> collagePaths;
    public ScaleImageView filterPreview;
    public FrameView photoFrameView;
    public ScaleImageView overlayPreview;
    /**
     * Last bitmap passed to showPhotoBitmap, which is the bitmap shown in the frame view.
     */
    public Bitmap framedBitmap;
    public ScaleImageView scratchPreview;
    public ScaleImageView filmyPreview;
    public ScaleImageView mainPhotoView;
    public TutPinchZoomOverlay zoomTutorialOverlay;
    public FrameLayout collageRoot;
    /**
     * Border view scales saved in saveAndShare before the X scale is zeroed for the collage
     * capture.
     */
    public float borderScaleX;
    public float borderScaleY;
    public boolean sortTab;
    public RelativeLayout stickerRootLayout;
    public SeekBar alphaSeekBar;
    public ZoomLayout zoomLayout;
    public StickerView stickerView;
    public ListBackground backgroundList;
    public RelativeLayout stickerContainer;
    /**
     * Controllers reported through CollageItemListener; onDestroy cancels each one and clears the
     * list.
     */
    public ArrayList<FilterController> runningTasks;
    public ToolsBottom bottomTools;
    public ToolsMasterBottom masterBottomTools;
    public ToolsSticker stickerTools;
    public ToolsTop topTools;
    /**
     * PHOTO_EDITOR is set in onCreate as the default and then replaced by the
     * BUNDLE_KEY_TYPE_PHOTO_EDITOR extra in the load step.
     */
    public EditorType editorType;
    public RelativeLayout collageBackground;
    @BindView(R.id.mainView)
    public FrameLayout mainView;
    public ListFilter filterList;
    public ListOverlay overlayList;
    public ListScratch scratchList;
    public ListFilmy filmyList;
    public ListFrame frameList;
    public ListLayout layoutList;
    public LottieAnimationView hintAnimation;
    public LinearLayout hintLayout;
    public Button hintButton;
    public LinearLayout adLayout;
    public ShimmerFrameLayout bannerShimmer;
    /**
     * Used only for a one-image collage: the picked image scaled to half the screen width,
     * consumed by onLoaded as the background and then released.
     */
    public Bitmap pendingBitmap = null;
    /**
     * Only read when sortTab is true, to choose the first-tab icon and title and the sticker
     * picker's first tab.
     */
    public TabType firstTabType = TabType.TATTOO;
    /**
     * Frame-mode preview height, set together with frameWidth by showPhotoBitmap.
     */
    public int framedHeight = 0;
    /**
     * -1 until a mode sets it; loadPhotoFromPath compares the old value with
     * FrameCategoryAdapter.collageType to decide whether the layout must be applied again.
     */
    public int selectedIndex = -1;
    public Intent stickerIntent = null;
    /**
     * Set by updateFilterIndex before a filter is applied and cleared when a blur, crop, filter or
     * picked image is loaded back.
     */
    public boolean suppressNextUpdate = false;
    /**
     * Gate for loadPhotoFromPath. displayImageInView clears it, and while it is false
     * loadPhotoFromPath returns without doing anything.
     */
    public boolean ready = true;
    /**
     * Marks the next picker result in collage mode as a whole-photo replacement instead of a
     * container replacement; onActivityResult clears it after every result.
     */
    public boolean collageReplacePending = false;
    /**
     * Starts true and is cleared by most edits (layer changes, background changes, picker
     * results). onBackPressed uses it to decide between finishing at once and showing ExitDialog.
     */
    public boolean isInteractive = true;
    public Handler uiHandler = new Handler();
    /**
     * Set by onDoubleTap so showTextEditDialog fills the dialog from the selected sticker's
     * TextInfo instead of opening an empty one.
     */
    public boolean textEditPending = false;
    public boolean watermarkShown = false;
    /**
     * Registered in onCreate for the local "REMOVE_WATERMARK" broadcast and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver premiumReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String appFolder = AssetPaths.appFolder;
            // The premium flag is read again when the broadcast arrives; a user who is still not
            // premium gets the animated watermark back and watermarkShown reset.
            if (!Prefs.getBoolean("is_premium_user", false)) {
                PhotoEditorActivity.this.watermarkAnimation.setVisibility(View.VISIBLE);
                PhotoEditorActivity.this.watermarkImage.setVisibility(View.GONE);
                PhotoEditorActivity.this.watermarkShown = false;
            }
        }
    };
    /**
     * One zoom tick, run every 30 ms through scheduleZoomStep. Starting at scale 1.0 and zooming
     * in by 0.05 per tick, it reaches 8.0 after 140 ticks, about 4.2 s.
     */
    public Runnable zoomStepTask = new Runnable() {
        @Override
        public final void run() {
            // zoomDirection 1 zooms in by 0.05; any other value zooms out by 0.05.
            zoomStep = (zoomDirection == 1) ? 0.05f : -0.05f;
            View child = zoomLayout.getChildAt(0);
            float currentX = child.getScaleX();
            float currentY = child.getScaleY();

            if (zoomDirection == 1) {
                // Zooming in stops at 8: a scale that has passed 8 through float steps is pinned
                // back to exactly 8, and at exactly 8 nothing changes. Y is never clamped; when X
                // is pinned, Y keeps its current value.
                if (currentX > 8.0f) {
                    applyZoomScale(PhotoEditorActivity.this, child, 8.0f, currentY);
                } else if (currentX < 8.0f) {
                    applyZoomScale(
                            PhotoEditorActivity.this,
                            child,
                            currentX + zoomStep,
                            zoomStep + currentY
                    );
                }
            } else if (currentX <= 1.0f) {
                applyZoomScale(PhotoEditorActivity.this, child, 1.0f, currentY);
            } else if (currentX > 1.0f) {
                applyZoomScale(
                        PhotoEditorActivity.this,
                        child,
                        currentX + zoomStep,
                        zoomStep + currentY
                );
            }

            // The task re-posts itself after every tick, including ticks at a limit, so it runs
            // until its callbacks are removed from uiHandler.
            scheduleZoomStep();
        }
    };
    public StickerTouchListener stickerIconHandler = new StickerTouchListener();
    /**
     * Last zoom scale, from pinch gestures (ZoomGestureListener) or zoom ticks; updateFilterIndex
     * resets zoom when it is above 1.
     */
    public float currentScale = 0.0f;
    public float zoomStep = 0.05f;
    public int gridStyle = -1;
    public String lastPath = "";
    /**
     * Path last handed to loadPhotoFromPath; starting from "" means the first non-empty path
     * always counts as new.
     */
    public String currentPath = "";
    public int frameWidth = 0;
    /**
     * 1 means zoom in for zoomStepTask; the constructor sets it as the default.
     */
    public int zoomDirection;

    public PhotoEditorActivity() {
        System.currentTimeMillis();
        zoomDirection = 1;
    }

    /**
     * Hands the touch-enable flag to an EnableTouchRunnable on the UI thread, so it can be called
     * from the load task.
     */
    public static void postEnableTouchFlag(PhotoEditorActivity activity, boolean enable) {
        activity.runOnUiThread(new EnableTouchRunnable(activity, enable));
    }

    /**
     * Applies the two scales separately and records the X scale both in currentScale and as the
     * zoom layout's last scale, so a later pinch continues from the stepped value instead of
     * jumping back.
     */
    public static void applyZoomScale(PhotoEditorActivity activity,
                                      View child,
                                      float scale,
                                      float dupScale) {
        activity.currentScale = scale;
        child.setScaleX(scale);
        child.setScaleY(dupScale);
        activity.zoomLayout.setLastScale(scale);
    }

    /**
     * Posts a runnable built with this activity and the flag to the UI thread. The load step calls
     * it last in every mode, with true only in editor mode.
     */
    public static void postUiTask(PhotoEditorActivity activity, boolean enable) {
        activity.runOnUiThread(new com.applovin.exoplayer2.b.f0_2(activity, enable, 3));
    }

    /**
     * Keeps the aspect ratio by keeping one target side: a portrait source keeps targetHeight, and
     * a landscape or square source keeps targetWidth. For a 500×500 target, a 1000×2000 source
     * gives 250×500 and a 2000×1000 source gives 500×250. A null source returns null.
     */
    public static Bitmap scaleBitmapKeepRatio(Bitmap source, int targetWidth, int targetHeight) {
        if (source == null) {
            return null;
        }
        float finalWidth = (float) targetWidth;
        float finalHeight = (float) targetHeight;
        float sourceWidth = (float) source.getWidth();
        float sourceHeight = (float) source.getHeight();
        // The kept side is not checked against the other target side, so a 1000×1500 source with a
        // 400×200 target gives 133×200, and the result can be smaller than the target in one
        // direction.
        if (sourceWidth < sourceHeight) {
            finalWidth = finalHeight / sourceHeight * sourceWidth;
        } else {
            finalHeight = finalWidth / sourceWidth * sourceHeight;
        }
        return Bitmap.createScaledBitmap(source, (int) finalWidth, (int) finalHeight, false);
    }

    /**
     * Reloads the frame photo from a picked path and lays the collage containers out again. A call
     * is ignored while ready is false or when the path equals the current one.
     */
    public final void loadPhotoFromPath(String path) {
        if (ready && !currentPath.equals(path)) {
            UiHelper uiHelper = UiHelper.getInstance();
            uiHelper.postAction(new helpers.ShowMessageAction(uiHelper, this, "Please wait..."));
            currentPath = path;
            ready = true;
            // The file is decoded at full size without sampling; a failed decode passes null on to
            // the posted callback.
            Bitmap loaded = BitmapFactory.decodeFile(new File(path).getPath());

            // Three modes come from the "is_masking" preference: "True", "False", and anything
            // else, including the unset default "".
            if (Prefs.getString("is_masking", "").equals("True")) {

                // tempPath must hold two integers separated by a colon, or split and parseInt
                // throw; an empty value falls back to "3:4".
                String ratio = AppConstants.tempPath;
                if (ratio.equals("")) {
                    ratio = "3:4";
                }

                String[] parts;
                int squareSize;

                // The size is the base divided by the first number, times the second, in integer
                // arithmetic. "9:16" gives 810/9 = 90, times 16 = 1440; "3:4" gives 1080/3 = 360,
                // times 4 = 1440; "1:1" gives 1080.
                if (ratio.equals("9:16")) {
                    parts = ratio.split(":");
                    int denom = Integer.parseInt(parts[0]);
                    int mult = Integer.parseInt(parts[1]);
                    squareSize = (810 / denom) * mult;
                } else if (ratio.equals("16:7")) {
                    parts = ratio.split(":");
                    int denom = Integer.parseInt(parts[0]);
                    int mult = Integer.parseInt(parts[1]);
                    squareSize = (821 / denom) * mult;
                } else {
                    parts = ratio.split(":");
                    int denom = Integer.parseInt(parts[0]);
                    int mult = Integer.parseInt(parts[1]);
                    squareSize = (1080 / denom) * mult;
                }

                UiHelper.getInstance().postAction(new RatioSaveCallbackAlt(this, ratio, loaded, squareSize));
            } else if (Prefs.getString("is_masking", "").equals("False")) {

                UiHelper.getInstance().postAction(new BitmapResizeCallback(this, loaded));
            } else {

                UiHelper.getInstance().postAction(new BitmapApplyCallback(this, loaded, 1));
            }


            // Old grid and index are kept so the default mode below only redoes the steps whose
            // input changed.
            int previousIndex = selectedIndex;
            int previousGrid = gridStyle;
            // The new grid and layout come from FrameCategoryAdapter's static fields, not from the
            // path argument.
            gridStyle = FrameCategoryAdapter.collageNum;
            selectedIndex = FrameCategoryAdapter.collageType;


            // Both masking modes always rebuild the containers; "False" also applies the layout
            // again.
            if (Prefs.getString("is_masking", "").equals("True")) {
                collageView.rebuildContainers(gridStyle, selectedIndex);

            } else if (Prefs.getString("is_masking", "").equals("False")) {
                collageView.rebuildContainers(gridStyle, selectedIndex);
                collageView.applyLayout(selectedIndex);

            } else {
                // In the default mode a changed grid rebuilds the containers, and a changed index
                // applies the layout, so a call that changes neither leaves the collage untouched.
                if (previousIndex != selectedIndex || previousGrid != gridStyle) {
                    if (previousGrid != gridStyle) {
                        collageView.rebuildContainers(gridStyle, selectedIndex);
                    }

                    if (previousIndex != selectedIndex) {
                        collageView.applyLayout(selectedIndex);
                    }
                }

            }
        }
    }

    /**
     * Shows the loading dialog and runs a load step that marks the editor as changed and resizes
     * every collage item to the requested grid. onLoaded then dismisses the dialog and refreshes
     * the containers.
     */
    public final void applyCollageLayout(final int requestedGrid) {
        UiHelper.getInstance().showLoadingDialog(this);
        UiHelper.getInstance().executeTask(new LoadCallback() {
            @Override
            public final void load() {
                isInteractive = false;
                collageView.resizeAllViewItemCollage(requestedGrid);
            }

            @Override
            public final void onLoaded() {
                UiHelper.getInstance().dismissLoadingDialog();
                collageView.refreshContainers();
            }
        }, new n_2(this, 22));
    }

    /**
     * Prepares the canvas for capture and then saves. Sticker borders are hidden, and the sticker
     * panel and sticker icons are closed when the panel is open, so neither appears in the saved
     * image.
     */
    public final void saveFrame() {
        Logger.logEvent(this, "Save_Frame_And_Redirect_To_Share", "", null);
        hideStickerBorders();
        if (stickerTools.isPanelShown()) {
            setToolsVisible(false);
            setStickersVisible(false);
        }

        // For a non-premium user whose watermark is not marked shown, the animated watermark is
        // swapped for the static image before saving.
        if (!watermarkShown) {
            String appFolder = AssetPaths.appFolder;
            if (!Prefs.getBoolean("is_premium_user", false)) {
                watermarkAnimation.setVisibility(View.GONE);
                watermarkImage.setVisibility(View.VISIBLE);
            }
        }

        String appFolder = AssetPaths.appFolder;
        // Premium users save at once; others save from onShowFinished, which also loads the next
        // interstitial.
        if (Prefs.getBoolean("is_premium_user", false)) {
            saveAndShare();
        } else {
            AdManager.showInterstitial(this, SetAdData.SHOW_INTER_FRAME_ACTIVITY_SAVE, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1500), new AdManager.InterstitialListener() {
                @Override
                public final void onShowFinished() {
                    AdManager.loadInterstitial(PhotoEditorActivity.this, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
                    PhotoEditorActivity.this.saveAndShare();
                }

                @Override
                public final void onShowSkipped() {
                }
            });
        }
    }

    /**
     * Synchronized so that calls from different sources do not interleave on the tool views. Mode
     * 8 deselects the collage containers in collage mode and shows the top bar only when the
     * sticker panel is closed. Any other mode hides the top bar.
     */
    public final synchronized void updateStickerTools(int panelMode) {
        if (panelMode == 8) {
            ManagerCollage collage = collageView;
            if (collage != null && editorType == EditorType.PHOTO_COLLAGE) {
                collage.updateContainerSelection(false);
                collageView.setCollageItemContainerIsSelected(null);
            }
            if (stickerTools.isPanelShown()) {
                setBottomToolsVisible(false);
            } else {
                setBottomToolsVisible(true);
            }
        } else {
            setBottomToolsVisible(false);
        }
    }

    /**
     * Opens the sticker library for request code 109, whose result onActivityResult turns into an
     * ImageSticker. Nothing is opened when AdUtils.isEnabled() is false.
     */
    public final void openStickerPicker() {
        hideStickerBorders();

        if (AdUtils.isEnabled()) {
            // The intent is built once and cached. sortTab and firstTabType are captured on the
            // first call, and later calls only refresh the page index.
            if (stickerIntent == null) {
                stickerIntent = new Intent(this, StickerActivityLibSticker.class);
                stickerIntent = new Intent(this, StickerActivityLibSticker.class);
                stickerIntent.putExtra("IS_SORT_TAB", sortTab);
                stickerIntent.putExtra("KEY_RELOAD", "CATFACE_REQUEST_LIST_STICKER");
                Intent intent = stickerIntent;
                // Every request key is sent with the default id 1.
                HashMap<String, Integer> defaultIds = new HashMap<>();
                Integer one = 1;
                defaultIds.put("CATFACE_REQUEST_LIST_PHOTO_FRAME", one);
                defaultIds.put("CATFACE_REQUEST_LIST_BACKGROUND", one);
                defaultIds.put("CATFACE_REQUEST_LIST_APP_MENU_LEFT", one);
                defaultIds.put("CATFACE_REQUEST_CHECK_UPDATE_APP", one);
                defaultIds.put("CATFACE_REQUEST_MORE_APP_SUGGEST", one);
                defaultIds.put("CATFACE_REQUEST_MORE_APP_FULL", one);
                defaultIds.put("CATFACE_REQUEST_LIST_STICKER", one);
                defaultIds.put("CATFACE_REQUEST_NAVIGATE_AD", one);
                intent.putExtra("DEFAULT_ID", defaultIds);
                stickerIntent.putExtra("BUNDLE_KEY_URL_STICKER", "api/webservice.php?action=get_sticker_list");
                stickerIntent.putExtra("BUNDLE_KEY_COLOR_ITEMS", AppConstants.backgroundColors);
                if (sortTab) stickerIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTabType);
            }
            // The page index is read from prefs on every call so the picker reopens on the stored
            // page.
            stickerIntent.putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", Prefs.getInt("STICKER_INDEX_PAGE", 0));
            startActivityForResult(stickerIntent, 109);
        }
    }

    /**
     * Shows a frame-mode photo and sizes the zoom layout, sticker view and background to it. The
     * size is stored in frameWidth/framedHeight, the filter preview and collage are refreshed, and
     * the loading dialog is dismissed. A null bitmap is ignored.
     */
    public final void showPhotoBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            framedBitmap = bitmap;
            photoFrameView.setImageBitmap(bitmap);
            int targetWidth;
            int targetHeight;
            // In masking mode "True" the bitmap's own pixel size is used unchanged.
            if (Prefs.getString("is_masking", "").equals("True")) {
                targetWidth = bitmap.getWidth();
                targetHeight = bitmap.getHeight();
            } else if (Prefs.getString("is_masking", "").equals("False")) {
                // Otherwise the width is the screen width and the height follows the aspect ratio,
                // with multiplication before integer division. With a 1080 screen width, a
                // 1000×2000 bitmap gives 1080×2160. If the frame view's height is 1600, the height
                // is pinned to 1600 and the width becomes 1000×1600/2000 = 800.
                targetWidth = Logger.screenWidth;
                targetHeight = bitmap.getHeight() * targetWidth / bitmap.getWidth();
                // A frame view height of 0, meaning not yet measured, disables the pin.
                if (targetHeight > photoFrameView.getHeightFrameView() && photoFrameView.getHeightFrameView() != 0) {
                    targetHeight = photoFrameView.getHeightFrameView();
                    targetWidth = bitmap.getWidth() * targetHeight / bitmap.getHeight();
                }

            } else {
                targetWidth = Logger.screenWidth;
                targetHeight = bitmap.getHeight() * targetWidth / bitmap.getWidth();
                if (targetHeight > photoFrameView.getHeightFrameView() && photoFrameView.getHeightFrameView() != 0) {
                    targetHeight = photoFrameView.getHeightFrameView();
                    targetWidth = bitmap.getWidth() * targetHeight / bitmap.getHeight();
                }

            }

            setZoomLayoutSize(targetWidth, targetHeight);
            if (stickerView != null) {
                stickerView.getLayoutParams().width = targetWidth;
                stickerView.getLayoutParams().height = targetHeight;
            }

            setBackgroundSize(targetWidth, targetHeight);
            frameWidth = targetWidth;
            framedHeight = targetHeight;

            updateFilterPreview();

            // The collage is rebuilt only when its max size changed. A new TemplateCollageLayout
            // is made for the new size, and every item is resized with the current defineIndex.
            if (collageView.maxWidth != (float) targetWidth || collageView.maxHeight != targetHeight) {

                collageView.maxWidth = (float) targetWidth;
                collageView.maxHeight = (float) targetHeight;
                collageView.getLayoutParams().width = targetWidth;
                collageView.getLayoutParams().height = targetHeight;

                collageView.maxWidth = (float) targetWidth;
                collageView.maxHeight = (float) targetHeight;
                collageView.collageBuilder = new TemplateCollageLayout((float) targetWidth, (float) targetHeight, 0);
                collageView.resizeAllViewItemCollage(collageView.defineIndex);
            }
            UiHelper.getInstance().dismissLoadingDialog();
        }
    }

    /**
     * Writes a JPEG copy of srcPath, reduced to about the display size and turned upright by its
     * EXIF orientation. Nothing is written when the image height or display width reads as 0.
     * OutOfMemoryError is passed to the caller, which catches it.
     */
    public final void resizeAndSaveImage(String srcPath, String destPath) throws OutOfMemoryError {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Bounds-only decode: fills outWidth/outHeight without allocating pixels.
        BitmapFactory.decodeFile(srcPath, opts);

        int height = opts.outHeight;
        int width = opts.outWidth;
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float displayW = metrics.widthPixels;
        float displayH = metrics.heightPixels;
        if (height != 0 && displayW != 0.0f) {
            float imgRatio = (float) width / height;
            float screenRatio = displayH / displayW;
            float heightF = height;

            // Fit the target size inside the screen bounds
            if (heightF > displayW || width > displayH) {
                // When the image exceeds those bounds, one side is pinned to a display dimension
                // and the other follows from it. imgRatio is the float ratio of width to height,
                // so a 3000x4000 image gives 0.75 and a 4000x3000 image gives about 1.33.
                if (imgRatio < screenRatio) {
                    // Height is pinned to the display width and width follows. On a 1080×2340
                    // display (screen ratio about 2.17), a 3000×4000 image becomes 810×1080, and a
                    // 4000×3000 image becomes 1440×1080.
                    width = (int) (displayW / heightF * width);
                    height = (int) displayW;
                } else {
                    // Only an image wider than the screen ratio reaches this branch. A 5000×1000
                    // panorama on a 1080×2340 display gets width 2340 and height 2340/5000×1000 =
                    // 468. An exact ratio match gives height 1080 and width 2340.
                    if (imgRatio > screenRatio) {
                        height = (int) (displayH / width * heightF);
                    } else {
                        height = (int) displayW;
                    }
                    width = (int) displayH;
                }
            }

            // Source dimensions are read again because width and height may now hold the reduced
            // target.
            int srcH = opts.outHeight;
            int srcW = opts.outWidth;
            int scale;
            // Sample size is the smaller of the rounded height and width ratios, so the decode
            // never drops below the target on the less reduced side. 3000×4000 to 810×1080 gives
            // round(3.70) = 4 on both sides, so 4.
            if (srcH <= height && srcW <= width) {
                scale = 1;
            } else {
                scale = Math.round((float) srcH / height);
                int wScale = Math.round((float) srcW / width);
                if (scale >= wScale) {
                    scale = wScale;
                }
            }

            // Raises the sample size while the decoded pixel count would exceed twice the
            // target's. For the example, 12,000,000/16 = 750,000 is below 2×810×1080 = 1,749,600,
            // so 4 stays. A size of 0 makes the integer divisor 0 and the float quotient infinite,
            // so the loop lifts it to at least 1.
            while ((float) (srcW * srcH) / (scale * scale) > width * height * 2) {
                scale++;
            }

            // BitmapFactory rounds a sample size down to a power of two, so 4 decodes 3000×4000 as
            // 750×1000.
            opts.inSampleSize = scale;
            opts.inJustDecodeBounds = false;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            opts.inTempStorage = new byte[16384];

            Bitmap decoded = BitmapFactory.decodeFile(srcPath, opts);
            Bitmap scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            float widthF = width;
            // After the decode, outWidth/outHeight hold the decoded size, so these factors stretch
            // the decoded bitmap to fill the target exactly. 750×1000 to 810×1080 gives 1.08 on
            // both axes.
            float scaleX = widthF / opts.outWidth;
            float targetHeightF = height;
            float scaleY = targetHeightF / opts.outHeight;
            float cx = widthF / 2.0f;
            float cy = targetHeightF / 2.0f;

            Matrix matrix = new Matrix();
            // Scaling about the target centre and drawing the bitmap centred on that point makes
            // the scaled image cover the target from edge to edge. The 750×1000 bitmap is drawn at
            // (30, 40) and scaled by 1.08 about (405, 540).
            matrix.setScale(scaleX, scaleY, cx, cy);
            Canvas canvas = new Canvas(scaled);
            canvas.setMatrix(matrix);
            canvas.drawBitmap(decoded, cx - decoded.getWidth() / 2, cy - decoded.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            try {
                // Rotation is applied after scaling, so the target size comes from unrotated
                // bounds and a 90° photo ends up 1080×810. EXIF values 6, 3 and 8 map to 90°, 180°
                // and 270°. Any other value, including the default 0 when the tag is missing,
                // leaves the bitmap unrotated.
                int orientation = new ExifInterface(srcPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix rotation = new Matrix();
                if (orientation == 6) {
                    rotation.postRotate(90.0f);
                } else if (orientation == 3) {
                    rotation.postRotate(180.0f);
                } else if (orientation == 8) {
                    rotation.postRotate(270.0f);
                }
                scaled = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), rotation, true);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The JPEG is written at quality 85. A write failure is logged and destPath is
            // removed, so the caller cannot decode a stale or partial file.
            try (FileOutputStream out = new FileOutputStream(destPath)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
            } catch (IOException e) {
                e.printStackTrace();
                new File(destPath).delete();
            }
        }
    }

    /**
     * Starts loading a remote image through Universal Image Loader into a cached ImageView for the
     * given index. FilterImageCallback and HolderCallback, both built around a
     * FilterCallbackHolder for that index, receive the load events.
     */
    public final void displayImageInView(String url, int index) {
        // Cleared so loadPhotoFromPath ignores calls until ready is set again.
        ready = false;
        FilterCallbackHolder holder = new FilterCallbackHolder(this, index);
        UiHelper uiHelper = UiHelper.getInstance();
        // The download dialog is posted only while the activity is not finishing.
        if (!isFinishing()) {
            uiHelper.postAction(new helpers.ShowDownloadAction(uiHelper, this));
        }
        Log.e("jhhjhk", "executeDownload: " + url);
        photo.editor.callbacks.FilterImageCallback callback = new photo.editor.callbacks.FilterImageCallback(this, SharedImageCache.obtainCachedView(this, url), holder, index);
        photo.editor.callbacks.HolderCallback holderCallback = new photo.editor.callbacks.HolderCallback(holder);

        // Initialise the image loader once with a default configuration: 10 threads, 10 s connect
        // and 20 s read timeouts, images cached on disk.
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this)
                    .threadPoolSize(10)
                    .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(this, 10000, 20000))
                    .defaultDisplayImageOptions(new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheOnDisk(true).build())
                    .writeDebugLogs()
                    .build());
        }
        ImageView imageView = SharedImageCache.obtainCachedView(this, url);
        loader.displayImage(url, new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imageView), null, callback, holderCallback);
    }

    /**
     * Stores the bitmap, then posts EditorImageReadyListener so the views are updated on the UI
     * thread.
     */
    public final void setRawBitmap(Bitmap bitmap) {
        editorBitmap = bitmap;
        UiHelper.getInstance().postAction(new EditorImageReadyListener());
    }

    /**
     * Loads an image into the editor. With shouldResize, a display-sized copy is written to
     * photo_main.jpg and used; without it, or when the copy cannot be decoded, the original file
     * is decoded at full size and corrected by BitmapUtils.fixOrientation.
     */
    public final void loadEditorImage(String path, boolean shouldResize) {
        if (shouldResize) {
            String imagesPath = AppConstants.imagesPath;
            BitmapUtils.ensureDir(imagesPath);
            // editorPath points at the copy before it is written; a copy that fails to decode
            // restores editorPath to the original path below.
            String resized = editorPath = imagesPath + "photo_main.jpg";
            try {
                resizeAndSaveImage(path, resized);
                Bitmap resizedBitmap = BitmapFactory.decodeFile(resized);
                // decodeFile returns null when the copy is missing or unreadable, which includes
                // the case where resizeAndSaveImage wrote nothing.
                if (resizedBitmap != null) {
                    setRawBitmap(resizedBitmap);
                    return;
                }
                editorPath = path;
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
            }
        }
        Bitmap decoded = BitmapUtils.fixOrientation(BitmapFactory.decodeFile(path), path);
        setRawBitmap(decoded);
        decoded.getByteCount();
    }

    /**
     * Opens the gallery picker for one image under request code 101, handled in onActivityResult.
     * The config is filled twice, and the second set of assignments decides the result.
     */
    public final void openImagePicker(boolean allowMultiple, int maxCount, int quality) {
        ArrayList<PickedImage> selected = new ArrayList<>();
        ImagePickerConfig config = new ImagePickerConfig();
        Resources res = getResources();
        config.cameraOnly = false;
        config.multiSelect = true;
        config.folderMode = true;
        config.showCamera = true;
        config.limit = Integer.MAX_VALUE;
        config.doneTitle = res.getString(R.string.image_picker_action_done);
        config.folderTitle = res.getString(R.string.image_picker_title_folder);
        config.imageTitle = res.getString(R.string.image_picker_title_image);
        config.limitMessage = res.getString(R.string.image_picker_msg_limit_images);
        config.imageDirectory = ImageDirectory.DEFAULT;
        config.showNumberIndicator = false;
        config.showFolderView = false;
        config.selectedImages = new ArrayList<>();
        config.toolbarColor = "#0D0D0E";
        config.progressBarColor = "#6BC3E1";
        config.toolbarTextColor = "#ffffff";
        config.toolbarIconColor = "#ffffff";
        config.indicatorColor = "#6BC3E1";
        config.backgroundColor = "#0D0D0E";
        // From here on: no camera, single select, a limit of 1, folder view shown, number
        // indicator on, and request code 101.
        config.cameraOnly = false;
        config.multiSelect = false;
        config.folderMode = true;
        config.showCamera = false;
        config.folderTitle = getResources().getString(R.string.albums);
        config.imageTitle = "Galleries";
        config.doneTitle = getResources().getString(R.string.done_g);
        config.limitMessage = getResources().getString(R.string.limit_msg);
        config.limit = 1;
        config.imageDirectory = new ImageDirectory("");
        config.selectedImages = selected;
        config.showNumberIndicator = true;
        config.requestCode = 101;
        config.showFolderView = true;
        Intent pickerIntent;
        // cameraOnly is set to false above, so the ImagePickerActivity branch is the one taken.
        // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION.
        if (!config.cameraOnly) {
            pickerIntent = new Intent(this, ImagePickerActivity.class);
            pickerIntent.putExtra("ImagePickerConfig", config);
        } else {
            pickerIntent = new Intent(this, TransparentImagePickerActivity.class);
            pickerIntent.putExtra("ImagePickerConfig", config);
            pickerIntent.addFlags(65536);
        }
        // A request code of 0 falls back to 100; with 101 set above, the picker always starts with
        // 101.
        int reqCode = config.requestCode;
        if (reqCode == 0) {
            reqCode = 100;
        }
        if (!config.cameraOnly) {
            startActivityForResult(pickerIntent, reqCode);
        } else {
            overridePendingTransition(0, 0);
            startActivityForResult(pickerIntent, reqCode);
        }
    }

    /**
     * Editor mode only: empties the sticker view's list, recycles the sticker being handled and
     * redraws. Other modes keep their stickers.
     */
    public final void clearStickerSelection() {
        if (editorType == EditorType.PHOTO_EDITOR) {
            StickerView stickerView1 = stickerView;
            stickerView1.stickers.clear();
            StickerItem current = stickerView1.handlingSticker;
            if (current != null) {
                current.recycle();
                stickerView1.handlingSticker = null;
            }
            stickerView1.invalidate();
        }
    }

    /**
     * Hides the borders of text and image stickers added as child views of stickerContainer;
     * stickers drawn inside stickerView are handled by setStickersVisible instead.
     */
    public final void hideStickerBorders() {
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = stickerContainer.getChildAt(i);
            if (child instanceof TextSticker) {
                ((TextSticker) child).setBorderVisibility(false);
            }
            if (child instanceof ImageSticker) {
                ((ImageSticker) child).setBorderVisibility(false);
            }
        }
    }

    /**
     * Sizes the background behind the collage to match the zoom layout and makes it visible.
     */
    public final void setBackgroundSize(int width, int height) {
        collageBackground.getLayoutParams().width = width;
        collageBackground.getLayoutParams().height = height;
        collageBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the filmy layer with filmyList.previewBitmap, scaled to cover the current canvas and
     * cropped from its centre. Editor mode must have editorBitmap set, because its size is read
     * before any null check.
     */
    public final void updateFilmyPreview() {
        if (filmyList != null) {
            // Target size: the edited bitmap in editor mode, frameWidth×framedHeight in frame
            // mode, and a screen-width square otherwise.
            int targetWidth = editorType == EditorType.PHOTO_EDITOR ? editorBitmap.getWidth() : Logger.screenWidth;
            int targetHeight = editorType == EditorType.PHOTO_EDITOR ? editorBitmap.getHeight() : Logger.screenWidth;
            if (editorType == EditorType.PHOTO_FRAME) {
                targetWidth = frameWidth;
                targetHeight = framedHeight;
            }
            Bitmap source = filmyList.previewBitmap;
            if (source != null) {
                // Cover sizing: the source is first fitted to the target width. If the height that
                // follows is short of the target height, it is fitted to the height instead. For a
                // 1080×1080 target and an 800×600 source, 1080 wide gives 810 tall, which is too
                // short, so the size becomes 1440 wide by 1080 tall. The crop then takes the
                // centred target-sized region, so the scaled bitmap must be at least the target
                // size on both axes.
                float scaleTargetHeight = (float) targetWidth;
                float scaleTargetWidth = source.getHeight() * scaleTargetHeight / source.getWidth();
                float minHeight = (float) targetHeight;
                if (scaleTargetWidth < minHeight) {
                    scaleTargetHeight = source.getWidth() * minHeight / source.getHeight();
                    scaleTargetWidth = minHeight;
                }
                Bitmap scaledSource = UiHelper.getInstance().scaleBitmap(source, (int) scaleTargetWidth, (int) scaleTargetHeight);
                Bitmap cropped = Bitmap.createBitmap(scaledSource, (int) ((scaledSource.getWidth() - targetWidth) / 2.0f), (int) ((scaledSource.getHeight() - targetHeight) / 2.0f), targetWidth, targetHeight);
                filmyPreview.setImageBitmap(cropped);
            }
        }
    }

    /**
     * Fills the filter layer with the list's filtered bitmap, covering the canvas with a centred
     * crop, using the same cover sizing as updateFilmyPreview. Nothing changes while filterList or
     * its filteredBitmap is null.
     */
    public final void updateFilterPreview() {
        if (filterList != null) {
            int targetWidth = 0;
            int targetHeight;
            // Target size comes from the frame layout in frame mode and from the edited bitmap in
            // editor mode. Collage mode uses a screenWidth square, like the overlay, scratch and
            // filmy previews.
            if (editorType == EditorType.PHOTO_FRAME) {
                targetWidth = frameWidth;
                targetHeight = framedHeight;
            } else if (editorType == EditorType.PHOTO_EDITOR) {
                Bitmap bitmap = editorBitmap;
                // With a missing or zero-sized editorBitmap both target sides stay 0, and the crop
                // is then asked for a 0×0 bitmap.
                if (bitmap == null || bitmap.getWidth() == 0 || editorBitmap.getHeight() == 0) {
                    targetHeight = 0;
                } else {
                    targetWidth = editorBitmap.getWidth();
                    targetHeight = editorBitmap.getHeight();
                }
            } else {
                targetWidth = Logger.screenWidth;
                targetHeight = Logger.screenWidth;
            }

            Bitmap source = null;
            ListFilter listFilter = filterList;
            if (listFilter != null) {
                Bitmap candidate = listFilter.filteredBitmap;
                if (candidate != null) {
                    source = candidate;
                }
            }
            if (source != null) {
                float scaleTargetHeight = (float) targetWidth;
                float scaleTargetWidth = source.getHeight() * scaleTargetHeight / source.getWidth();
                float minHeight = (float) targetHeight;
                if (scaleTargetWidth < minHeight) {
                    scaleTargetHeight = source.getWidth() * minHeight / source.getHeight();
                    scaleTargetWidth = minHeight;
                }
                Bitmap scaledSource = UiHelper.getInstance().scaleBitmap(source, (int) scaleTargetWidth, (int) scaleTargetHeight);
                Bitmap cropped = Bitmap.createBitmap(scaledSource, (int) ((scaledSource.getWidth() - targetWidth) / 2.0f), (int) ((scaledSource.getHeight() - targetHeight) / 2.0f), targetWidth, targetHeight);
                filterPreview.setImageBitmap(cropped);
            }
        }
    }

    /**
     * The layout params are changed in place, so requestLayout is needed for the new size to take
     * effect.
     */
    public final void setZoomLayoutSize(int width, int height) {
        zoomLayout.getLayoutParams().width = width;
        zoomLayout.getLayoutParams().height = height;
        zoomLayout.requestLayout();
    }

    /**
     * Same cover-and-crop as updateFilmyPreview, using overlayList.currentBitmap and the overlay
     * layer.
     */
    public final void updateOverlayPreview() {
        if (overlayList != null) {
            int targetWidth = editorType == EditorType.PHOTO_EDITOR ? editorBitmap.getWidth() : Logger.screenWidth;
            int targetHeight = editorType == EditorType.PHOTO_EDITOR ? editorBitmap.getHeight() : Logger.screenWidth;
            if (editorType == EditorType.PHOTO_FRAME) {
                targetWidth = frameWidth;
                targetHeight = framedHeight;
            }
            Bitmap source = overlayList.currentBitmap;
            if (source != null) {
                float scaleTargetHeight = (float) targetWidth;
                float scaleTargetWidth = source.getHeight() * scaleTargetHeight / source.getWidth();
                float minHeight = (float) targetHeight;
                if (scaleTargetWidth < minHeight) {
                    scaleTargetHeight = source.getWidth() * minHeight / source.getHeight();
                    scaleTargetWidth = minHeight;
                }
                Bitmap scaledSource = UiHelper.getInstance().scaleBitmap(source, (int) scaleTargetWidth, (int) scaleTargetHeight);
                Bitmap cropped = Bitmap.createBitmap(scaledSource, (int) ((scaledSource.getWidth() - targetWidth) / 2.0f), (int) ((scaledSource.getHeight() - targetHeight) / 2.0f), targetWidth, targetHeight);
                overlayPreview.setImageBitmap(cropped);
            }
        }
    }

    /**
     * Same cover-and-crop as updateFilmyPreview, using scratchList.currentBitmap and the scratch
     * layer.
     */
    public final void updateScratchPreview() {
        if (scratchList != null) {
            int targetWidth = editorType == EditorType.PHOTO_EDITOR ? editorBitmap.getWidth() : Logger.screenWidth;
            int targetHeight = editorType == EditorType.PHOTO_EDITOR ? editorBitmap.getHeight() : Logger.screenWidth;
            if (editorType == EditorType.PHOTO_FRAME) {
                targetWidth = frameWidth;
                targetHeight = framedHeight;
            }
            Bitmap source = scratchList.currentBitmap;
            if (source != null) {
                float scaleTargetHeight = (float) targetWidth;
                float scaleTargetWidth = source.getHeight() * scaleTargetHeight / source.getWidth();
                float minHeight = (float) targetHeight;
                if (scaleTargetWidth < minHeight) {
                    scaleTargetHeight = source.getWidth() * minHeight / source.getHeight();
                    scaleTargetWidth = minHeight;
                }
                Bitmap scaledSource = UiHelper.getInstance().scaleBitmap(source, (int) scaleTargetWidth, (int) scaleTargetHeight);
                Bitmap cropped = Bitmap.createBitmap(scaledSource, (int) ((scaledSource.getWidth() - targetWidth) / 2.0f), (int) ((scaledSource.getHeight() - targetHeight) / 2.0f), targetWidth, targetHeight);
                scratchPreview.setImageBitmap(cropped);
            }
        }
    }

    /**
     * Saves to a new timestamped JPEG under AppConstants.appFolder behind the loading dialog.
     * Editor mode uses EditorSaveCallback; the other modes use CollageSaveCallback with a one-slot
     * bitmap array.
     */
    public final void saveAndShare() {
        String outputPath = AppConstants.appFolder + "Picture" + System.currentTimeMillis() + ".jpg";
        EditorType type = editorType;
        if (type == EditorType.PHOTO_EDITOR) {
            UiHelper.getInstance().showLoadingDialog(this);
            UiHelper.getInstance().executeTask(new photo.editor.callbacks.EditorSaveCallback(this, outputPath), new ListAppendCallback(this, 1));
        } else {
            Bitmap[] bitmaps = new Bitmap[1];
            if (type == EditorType.PHOTO_COLLAGE) {
                // In collage mode the border's X scale is set to 0 for the capture of collageRoot
                // and restored at once, then the border is captured on its own, so the callback
                // gets the two layers separately.
                borderScaleX = collageView.getViewBorder().getScaleX();
                borderScaleY = collageView.getViewBorder().getScaleY();
                collageView.getViewBorder().setScaleX(0.0f);
                collageSnapshot = DeviceUtils.captureView(collageRoot);
                collageView.getViewBorder().setScaleX(borderScaleX);
                collageBorderSnapshot = DeviceUtils.captureView(collageView.getViewBorder());
            }
            UiHelper.getInstance().showLoadingDialog(this);
            UiHelper.getInstance().executeTask(new photo.editor.callbacks.CollageSaveCallback(this, bitmaps, outputPath), new ListAddCallback(this, 2));
        }
    }

    /**
     * Writes the current image to a temporary file behind the loading dialog.
     * onRequestPermissionsResult calls it with index 2 for ".tmp_photo.jpg" and index 1 for
     * ".tmp_photo_filter.jpg".
     */
    public final void saveTempImage(int index, String fileName) {
        UiHelper.getInstance().showLoadingDialog(this);
        UiHelper.getInstance().executeTask(new photo.editor.callbacks.SaveTempImageCallback(this, fileName, index), new ListAddCallback(this, 0));
    }

    /**
     * Applies filter number index through ApplyFilterCallback. A zoom above 1 is reset first and
     * currentScale is zeroed, so the filtered image is shown unzoomed.
     */
    public final void updateFilterIndex(int index) {
        suppressNextUpdate = true;
        if (currentScale > 1.0f) {
            resetZoom();
            currentScale = 0.0f;
        }
        UiHelper.getInstance().executeTask(new photo.editor.callbacks.ApplyFilterCallback(this, index), new ListAddCallback(this, 1));
    }

    /**
     * Sets the same solid color on the background view and on the collage.
     */
    public final void setBackgroundColorValue(int color) {
        collageBackground.setBackgroundColor(color);
        collageView.setBackgroundColorCollage(color);
    }

    /**
     * Sets a collage background image. With fitToScreen it is scaled to a screen-width square and
     * used directly. Otherwise it is tiled across the background view, and the tiled result is
     * drawn into a bitmap of that view's size for the collage.
     */
    public final void setBackgroundImage(Bitmap backgroundImage, boolean fitToScreen) {
        isInteractive = false;
        if (fitToScreen) {
            UiHelper uiHelper = UiHelper.getInstance();
            int size = Logger.screenWidth;
            Bitmap scaledBackground = uiHelper.scaleBitmap(backgroundImage, size, size);
            collageView.setBackgroundBitmapCollage(scaledBackground);
            collageBackground.setBackground(new BitmapDrawable(getResources(), scaledBackground));
            return;
        }

        BitmapDrawable tiledDrawable = new BitmapDrawable(getResources(), backgroundImage);
        tiledDrawable.setTileModeX(Shader.TileMode.REPEAT);
        tiledDrawable.setTileModeY(Shader.TileMode.REPEAT);
        collageBackground.setBackground(tiledDrawable);
        // The background view must already be laid out: a width or height of 0 makes createBitmap
        // throw.
        int width = collageBackground.getWidth();
        int height = collageBackground.getHeight();
        Bitmap renderedBackground = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(renderedBackground);
        tiledDrawable.setBounds(0, 0, width, height);
        tiledDrawable.draw(canvas);
        collageView.setBackgroundBitmapCollage(renderedBackground);
    }

    /**
     * Shows or hides sticker icons and tools for the selection state. On selection the alpha
     * slider is set from the sticker's drawable alpha (0–255) and the top bar is hidden.
     */
    public final void onStickerSelectedChanged(boolean selected) {
        setStickersVisible(selected);
        if (selected) {
            StickerItem currentSticker = stickerView.getCurrentSticker();
            if (currentSticker != null) {
                // Drawable.getAlpha exists from API 19; older versions read the alpha through
                // DeviceUtils.
                int alpha = Build.VERSION.SDK_INT >= 19 ? currentSticker.getDrawable().getAlpha() : DeviceUtils.getDrawableAlpha(currentSticker.getDrawable());
                alphaSeekBar.setProgress(alpha);
            }
        }
        if (selected) {
            setBottomToolsVisible(false);
        }
    }

    /**
     * Opens the text dialog. When textEditPending is set and a sticker and its TextInfo are given,
     * the dialog is filled from them for editing; otherwise it opens empty with white swatches for
     * a new text. Either way the sticker tools switch to text mode.
     */
    public final void showTextEditDialog(TextInfo textInfo, TextSticker textSticker) {
        DialogInputText dialogInputText = new DialogInputText(this, new TextEditCallbackImpl(this, textSticker));
        if (textEditPending && textInfo != null && textSticker != null) {
            dialogInputText.show();
            TextView textView = dialogInputText.edtInput;
            if (textView != null) {
                textView.setCursorVisible(true);
            }
            dialogInputText.viewColor.setBackgroundColor(textInfo.textColor);
            dialogInputText.viewColorBg.setBackgroundColor(textInfo.backgroundColor);
            dialogInputText.textStyle = textInfo.textStyle;
            dialogInputText.textAlign = textInfo.textAlign;
            dialogInputText.text = textInfo.text;
            // The dialog's background opacity field takes the full background color value from
            // TextInfo.
            dialogInputText.textBgOpacity = textInfo.backgroundColor;
            int color = dialogInputText.textColor = textInfo.textColor;
            dialogInputText.typeface = textInfo.typeface;
            dialogInputText.edtInput.setTextColor(color);
            dialogInputText.edtInput.setBackgroundColor(dialogInputText.textBgOpacity);
            dialogInputText.edtInput.setText(dialogInputText.text);
            dialogInputText.edtInput.setTypeface(dialogInputText.typeface);
            int style = dialogInputText.textStyle;
            // Style 1 is bold, 2 italic and 3 underline, each rendered through an HTML tag. Style
            // 4 sets the strike-through paint flag, and any other value shows plain text.
            if (style == 1) {
                dialogInputText.edtInput.setText(Html.fromHtml(TextBuilder.start("<b>").append(dialogInputText.text).append("</b>").toString()));
            } else if (style == 2) {
                dialogInputText.edtInput.setText(Html.fromHtml(TextBuilder.start("<i>").append(dialogInputText.text).append("</i>").toString()));
            } else if (style == 3) {
                dialogInputText.edtInput.setText(Html.fromHtml(TextBuilder.start("<u>").append(dialogInputText.text).append("</u>").toString()));
            } else if (style == 4) {
                TextView strikeView = dialogInputText.edtInput;
                strikeView.setPaintFlags(strikeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                dialogInputText.edtInput.setText(dialogInputText.text);
            }

            // Align 1, 0 and 2 set the Android gravities 19 (centre-vertical left), 17 (centre)
            // and 21 (centre-vertical right). Other values keep the dialog's gravity.
            int align = dialogInputText.textAlign;
            if (align == 1) {
                dialogInputText.edtInput.setGravity(19);
            } else if (align == 0) {
                dialogInputText.edtInput.setGravity(17);
            } else if (align == 2) {
                dialogInputText.edtInput.setGravity(21);
            }
        } else {
            // New text: both swatches white (-1 is opaque white), empty input, and strike-through
            // and underline flags removed so styles from an earlier edit do not carry over.
            dialogInputText.show();
            dialogInputText.viewColor.setBackgroundColor(-1);
            dialogInputText.viewColorBg.setBackgroundColor(-1);
            dialogInputText.edtInput.setText("");
            dialogInputText.applyTypeface();
            dialogInputText.edtInput.setPaintFlags(dialogInputText.edtInput.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            dialogInputText.resetDecorations();
            dialogInputText.edtInput.setPaintFlags(dialogInputText.edtInput.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            TextView textView2 = dialogInputText.edtInput;
            if (textView2 != null) {
                textView2.setCursorVisible(true);
            }
        }
        // Mode 2 marks the sticker panel as editing text; onActivityResult uses mode 1 for image
        // stickers.
        ToolsSticker tools = stickerTools;
        tools.mode = 2;
        tools.tvTitle.setText(R.string.pc_text_tool_text);
    }

    /**
     * With shouldShow false, the layer is reset to filmyList.natureOriginal, scaled to the edited
     * bitmap in editor mode or to the zoom layout's set size otherwise, and shown. With shouldShow
     * true, the editor is marked changed and the layer is shown as it is.
     */
    public final void showFilmyLayer(boolean shouldShow) {
        View view = filmyPreview;
        if (view != null && !shouldShow) {
            Bitmap scaledBitmap;
            if (editorType == EditorType.PHOTO_EDITOR) {
                scaledBitmap = Bitmap.createScaledBitmap(filmyList.natureOriginal, editorBitmap.getWidth(), editorBitmap.getHeight(), true);
            } else {
                scaledBitmap = Bitmap.createScaledBitmap(filmyList.natureOriginal, zoomLayout.getLayoutParams().width, zoomLayout.getLayoutParams().height, true);
            }
            if (scaledBitmap != null) {
                filmyPreview.setImageBitmap(scaledBitmap);
                filmyPreview.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Both paths leave the layer visible; they differ only in whether its content is reset
        // first.
        isInteractive = false;
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as showFilmyLayer, using filterList.placeholderBitmap. Here the layer is shown
     * even when there is no placeholder to reset it with.
     */
    public final void showFilterLayer(boolean shouldShow) {
        View view = filterPreview;
        if (view != null && !shouldShow) {
            ListFilter listFilter = filterList;
            if (listFilter != null) {
                Bitmap bitmap = listFilter.placeholderBitmap;
                if (bitmap != null) {
                    Bitmap scaledBitmap;
                    if (editorType == EditorType.PHOTO_EDITOR) {
                        scaledBitmap = Bitmap.createScaledBitmap(bitmap, editorBitmap.getWidth(), editorBitmap.getHeight(), true);
                    } else {
                        scaledBitmap = Bitmap.createScaledBitmap(bitmap, zoomLayout.getLayoutParams().width, zoomLayout.getLayoutParams().height, true);
                    }
                    if (scaledBitmap != null) {
                        filterPreview.setImageBitmap(scaledBitmap);
                    }
                }
            }
            filterPreview.setVisibility(View.VISIBLE);
            return;
        }
        isInteractive = false;
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as showFilmyLayer, using overlayList.originalBitmap.
     */
    public final void showOverlayLayer(boolean shouldShow) {
        View view = overlayPreview;
        if (view != null && !shouldShow) {
            Bitmap scaledBitmap;
            if (editorType == EditorType.PHOTO_EDITOR) {
                scaledBitmap = Bitmap.createScaledBitmap(overlayList.originalBitmap, editorBitmap.getWidth(), editorBitmap.getHeight(), true);
            } else {
                scaledBitmap = Bitmap.createScaledBitmap(overlayList.originalBitmap, zoomLayout.getLayoutParams().width, zoomLayout.getLayoutParams().height, true);
            }
            if (scaledBitmap != null) {
                overlayPreview.setImageBitmap(scaledBitmap);
                overlayPreview.setVisibility(View.VISIBLE);
            }
            return;
        }
        isInteractive = false;
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as showFilmyLayer, using scratchList.originalBitmap.
     */
    public final void showScratchLayer(boolean shouldShow) {
        View view = scratchPreview;
        if (view != null && !shouldShow) {
            Bitmap scaledBitmap;
            if (editorType == EditorType.PHOTO_EDITOR) {
                scaledBitmap = Bitmap.createScaledBitmap(scratchList.originalBitmap, editorBitmap.getWidth(), editorBitmap.getHeight(), true);
            } else {
                scaledBitmap = Bitmap.createScaledBitmap(scratchList.originalBitmap, zoomLayout.getLayoutParams().width, zoomLayout.getLayoutParams().height, true);
            }
            if (scaledBitmap != null) {
                scratchPreview.setImageBitmap(scaledBitmap);
                scratchPreview.setVisibility(View.VISIBLE);
            }
            return;
        }
        isInteractive = false;
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the sticker panel; in editor mode the filter layer is also reset to its
     * placeholder.
     */
    public final void setToolsVisible(boolean visible) {
        ToolsSticker tools = stickerTools;
        if (tools != null) {
            tools.setPanelVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (editorType == EditorType.PHOTO_EDITOR) {
            showFilterLayer(false);
        }
    }

    /**
     * Toggles icons and borders of stickers drawn by stickerView and posts the alpha slider's
     * visibility change for the sticker tools.
     */
    public final void setStickersVisible(boolean visible) {
        stickerView.setShowIcons(visible);
        stickerView.setShowBorder(visible);
        stickerView.postInvalidate();
        ToolsSticker stickers = stickerTools;
        if (stickers != null) {
            UiHelper.getInstance().postAction(new StickerAlphaShower(stickers, visible));
        }
    }

    /**
     * Handles results only for RESULT_OK. Every case except 109 reads from data without a null
     * check, so those callers must return an intent.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String selectedPath;
            switch (requestCode) {
                // Blur (103), crop (111) and filter (112) results each return a file path under
                // their own key. It is loaded without resizing and the zoom is reset.
                case 103:
                    isInteractive = false;
                    suppressNextUpdate = false;
                    if (filterList != null) filterList.rescaleBitmap();
                    editorPath = data.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR");
                    loadEditorImage(editorPath, false);
                    resetZoom();
                    break;

                case 111:
                    isInteractive = false;
                    suppressNextUpdate = false;
                    editorPath = data.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
                    loadEditorImage(editorPath, false);
                    resetZoom();
                    break;

                case 112:
                    isInteractive = false;
                    editorPath = data.getStringExtra("PHOTO_APPLY_FILTER_PATH");
                    loadEditorImage(editorPath, false);
                    suppressNextUpdate = false;
                    resetZoom();
                    break;

                // Picker result from openImagePicker: the first picked image is used. In editor
                // mode it replaces the whole image, resized, and closes the sticker panel.
                case 101:
                    ArrayList<PickedImage> images = data.getParcelableArrayListExtra("ImagePickerImages");
                    selectedPath = images.get(0).path;
                    isInteractive = false;
                    if (editorType == EditorType.PHOTO_EDITOR) {
                        editorPath = selectedPath;
                        suppressNextUpdate = false;
                        if (filterList != null) filterList.rescaleBitmap();
                        loadEditorImage(editorPath, true);
                        resetZoom();
                        setToolsVisible(false);

                    } else if (editorType == EditorType.PHOTO_FRAME) {
                        framePath = selectedPath;
                        if (collageView.selectedContainer != null) {
                            Bitmap result = collageView.loadBitmap(selectedPath);
                            if (result != null) {
                                collageView.selectedContainer.setImageBitmap(result);
                            }
                        }

                    } else if (editorType == EditorType.PHOTO_COLLAGE) {
                        // In collage mode a pending replace reloads the photo through
                        // PhotoLoadCallback behind the loading dialog; otherwise only the selected
                        // container is updated.
                        if (collageReplacePending) {
                            collageReplacePending = false;
                            UiHelper.getInstance().showLoadingDialog(this);
                            UiHelper.getInstance().executeTask(new photo.editor.callbacks.PhotoLoadCallback(this, selectedPath), new ListAppendCallback(this, 0));
                        } else {
                            if (collageView.selectedContainer != null) {
                                Bitmap bitmap = collageView.loadBitmap(selectedPath);
                                if (bitmap != null) {
                                    collageView.selectedContainer.setImageBitmap(bitmap);
                                }
                            }
                        }
                    }

                    break;

                // Sticker library result: the returned file becomes a new ImageSticker view with
                // its border shown. A file that fails to decode adds nothing but still marks the
                // editor as changed.
                case 109:
                    if (data != null) {
                        String stickerPath = data.getStringExtra("BUNDLE_KEY_STICKER_PATH");
                        stickerPath.contains("Tattoo");
                        Bitmap stkImg = BitmapFactory.decodeFile(stickerPath);
                        if (stkImg != null) {
                            stickerTools.mode = 1;
                            stickerTools.tvTitle.setText(R.string.pc_text_tool_sticker);
                            ImageSticker imageView = new ImageSticker(this);
                            imageView.setMainImageBitmap(stkImg);
                            // The sticker reports touches back to this activity, which handles
                            // selection in onTouchUp and onDoubleTap.
                            imageView.listener = this;
                            imageView.setBorderVisibility(true);
                            stickerContainer.addView(imageView);
                            resetZoom();
                        }

                        isInteractive = false;
                    }
                    break;
            }
        }

        // Cleared for every result code, so a replace request lasts only one picker round.
        collageReplacePending = false;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // While the hint flag "ISSHOW" is true, which is the default, Back finishes immediately
        // and no panel is closed.
        if (Prefs.getBoolean("ISSHOW", true)) {
            finish();
        } else if (zoomTutorialOverlay.isShown()) {
            zoomTutorialOverlay.hideTutorial();
        } else {
            ToolsSticker tools = stickerTools;
            // If the sticker panel is open and hide() returns true, the rest of the chain is
            // skipped. While stickerTools is still null, before onLoaded, Back does nothing here.
            if (tools != null && (!tools.isPanelShown() || !stickerTools.hide())) {
                // Each open panel is checked in a fixed order: background, collage tools, frame
                // list, bottom tools, layout list, filter, overlay, scratch, filmy. The first
                // visible one is closed, and that press ends there.
                ListBackground background = backgroundList;
                if (background != null) {
                    boolean closed;
                    if (!background.layoutBackground.isShown()) {
                        closed = false;
                    } else {
                        background.hideBackgroundPanel();
                        closed = true;
                    }
                    if (closed) {
                        return;
                    }
                }
                CollageToolsPanel panel = collagePanel;
                if (panel != null) {
                    boolean closed;
                    if (panel.layoutPanel.getVisibility() != View.VISIBLE) {
                        closed = false;
                    } else {
                        panel.hide();
                        closed = true;
                    }
                    if (closed) {
                        return;
                    }
                }
                ListFrame listFrame = frameList;
                if (listFrame != null) {
                    boolean closed;
                    if (listFrame.layoutListFrame.getVisibility() != View.VISIBLE) {
                        closed = false;
                    } else {
                        listFrame.hidePanel();
                        closed = true;
                    }
                    if (closed) {
                        return;
                    }
                }
                ToolsBottom toolsBottom = bottomTools;
                if (toolsBottom != null) {
                    boolean closed;
                    if (toolsBottom.layoutTools.getVisibility() != View.VISIBLE) {
                        closed = false;
                    } else {
                        toolsBottom.hide();
                        closed = true;
                    }
                    if (closed) {
                        return;
                    }
                }
                ListLayout listLayout = layoutList;
                if (listLayout != null) {
                    boolean closed;
                    if (listLayout.layoutListLayout.getVisibility() != View.VISIBLE) {
                        closed = false;
                    } else {
                        listLayout.hideLayout();
                        closed = true;
                    }
                    if (closed) {
                        return;
                    }
                }
                // Closing the filter or filmy list applies the chosen effect, while closing
                // overlay or scratch restores the bitmap.
                ListFilter listFilter = filterList;
                if (listFilter != null) {
                    boolean closed;
                    if (listFilter.layoutListFilter.getVisibility() != View.VISIBLE) {
                        closed = false;
                    } else {
                        listFilter.applyFilter();
                        closed = true;
                    }
                    if (closed) {
                        return;
                    }
                }
                ListOverlay listOverlay = overlayList;
                if (listOverlay != null) {
                    boolean closed;
                    if (listOverlay.layoutListOverlay.getVisibility() != View.VISIBLE) {
                        closed = false;
                    } else {
                        listOverlay.restoreBitmap();
                        closed = true;
                    }
                    if (closed) {
                        return;
                    }
                }
                ListScratch listScratch = scratchList;
                if (listScratch != null) {
                    boolean closed;
                    if (listScratch.layoutListScratch.getVisibility() != View.VISIBLE) {
                        closed = false;
                    } else {
                        listScratch.restoreBitmap();
                        closed = true;
                    }
                    if (closed) {
                        return;
                    }
                }
                ListFilmy listFilmy = filmyList;
                if (listFilmy != null) {
                    boolean closed;
                    if (listFilmy.layoutListFilmy.getVisibility() != View.VISIBLE) {
                        closed = false;
                    } else {
                        listFilmy.applyFilter();
                        closed = true;
                    }
                    if (closed) {
                        return;
                    }
                }
                // Once isInteractive is false, Back always goes through ExitDialog. While it is
                // true, editor mode still asks and the other modes finish at once.
                if (isInteractive) {
                    if (editorType == EditorType.PHOTO_EDITOR) {
                        if (!isFinishing()) {
                            new ExitDialog(this);
                        }
                    } else {
                        finish();
                    }
                } else if (!isFinishing()) {
                    new ExitDialog(this);
                }
            }
        }
    }

    /**
     * A tap on the empty sticker root deselects every sticker view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.root_layout_sticker_view) {
            hideStickerBorders();
        }
    }

    /**
     * Binds views, sets up the watermark, hint and banner, and then, when there are intent extras,
     * loads the chosen mode in a load task. Without extras the activity finishes.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        setContentView(R.layout.activity_photo_editor);
        runningTasks = new ArrayList<>();
        Prefs.saveBoolean("isShowFullWhenActivityResult", true);
        // Local broadcast, so only senders within this app reach premiumReceiver; it is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(premiumReceiver, new IntentFilter("REMOVE_WATERMARK"));
        editorType = EditorType.PHOTO_EDITOR;
        // Captured as final because the load task reads it after onCreate returns.
        final Bundle extras = getIntent().getExtras();
        lockScrollView = (LockableScrollView) findViewById(R.id.lockscroll_view);
        photoFrameView = (FrameView) findViewById(R.id.frameView);
        stickerRootLayout = (RelativeLayout) findViewById(R.id.root_layout_sticker_view);
        zoomLayout = (ZoomLayout) findViewById(R.id.layout_zoom_photo);
        hintAnimation = (LottieAnimationView) findViewById(R.id.anim_hint);
        hintLayout = (LinearLayout) findViewById(R.id.hint_ly);
        hintButton = (Button) findViewById(R.id.hint_ly_btn);
        mainView = (FrameLayout) findViewById(R.id.mainView);
        collageView = (ManagerCollage) findViewById(R.id.managerCollage);
        filterPreview = (ScaleImageView) findViewById(R.id.photo_filter);
        overlayPreview = (ScaleImageView) findViewById(R.id.photo_overlay);
        scratchPreview = (ScaleImageView) findViewById(R.id.photo_scratch);
        filmyPreview = (ScaleImageView) findViewById(R.id.photo_filmy);
        mainPhotoView = (ScaleImageView) findViewById(R.id.photo_main);
        zoomTutorialOverlay = (TutPinchZoomOverlay) findViewById(R.id.photo_zoom_tutorial);
        collageRoot = (FrameLayout) findViewById(R.id.root_collage);
        alphaSeekBar = (SeekBar) findViewById(R.id.seekBarAlphaStickerView);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerContainer = (RelativeLayout) findViewById(R.id.relativeStickerContainer);
        collageBackground = (RelativeLayout) findViewById(R.id.viewBackgroundCollage);
        watermarkAnimation = (LottieAnimationView) findViewById(R.id.lottieWatermarkAnimation);
        watermarkImage = (ImageView) findViewById(R.id.imgWatermark);

        // Premium users get neither watermark view.
        String appFolder = AssetPaths.appFolder;
        if (Prefs.getBoolean("is_premium_user", false)) {
            watermarkAnimation.setVisibility(View.GONE);
            watermarkImage.setVisibility(View.GONE);
        }

        watermarkAnimation.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.j_2(this, 5));
        stickerRootLayout.setOnTouchListener(ScrollEnableTouchListener.INSTANCE);

        // The hint plays its animation on endless repeat (-1) while "ISSHOW" is true.
        if (Prefs.getBoolean("ISSHOW", true)) {
            hintLayout.setVisibility(View.VISIBLE);
            hintAnimation.setAnimation(R.raw.hand_lottie);
            hintAnimation.setRepeatCount(-1);
            hintAnimation.playAnimation();
            hintButton.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 9));
        }

        stickerRootLayout.setOnClickListener(this);
        AnimationUtils.loadAnimation(this, R.anim.up_slide);
        adLayout = (LinearLayout) findViewById(R.id.linear_ad);
        bannerShimmer = (ShimmerFrameLayout) findViewById(R.id.shimmerBanner);
        // Called before the banner check that reads SetAdData fields.
        SetAdData.getAdDataFromConfig(this, false);

        // The banner loads only when ads are enabled, the user is not premium, and the configured
        // network is "Google"; otherwise the shimmer placeholder is hidden.
        if (AdUtils.isEnabled() && !Prefs.getBoolean("is_premium_user", false)) {
            if (SetAdData.SHOW_BANNER_PHOTO_EDITOR_ACTIVITY.equals("Google")) {
                bannerShimmer.setVisibility(View.VISIBLE);
                String adType = SetAdData.SHOW_BANNER_PHOTO_EDITOR_ACTIVITY;
                AdManager.loadBanner(this, adLayout, bannerShimmer, SetAdData.BANNER_ID_1, SetAdData.BANNER_ID_2, SetAdData.BANNER_ID_3, adType, null);
            } else {
                bannerShimmer.setVisibility(View.GONE);
            }
        } else {
            bannerShimmer.setVisibility(View.GONE);
        }
        if (extras != null) {
            UiHelper.getInstance().showLoadingDialog(this);
            UiHelper.getInstance().executeTask(new LoadCallback() {
                @Override
                public final void load() {
                    // The load step sets the mode from the extras; editorType keeps its
                    // PHOTO_EDITOR default only until this line runs.
                    firstTabType = (TabType) extras.getSerializable("BUNDLE_KEY_FIRST_TAB_NAME");
                    sortTab = extras.getBoolean("IS_SORT_TAB", false);
                    editorType = (EditorType) extras.getSerializable("BUNDLE_KEY_TYPE_PHOTO_EDITOR");
                    EditorType type = editorType;
                    // Editor mode: touch zoom on, grid 1 with index 0, pinch events reported to
                    // ZoomGestureListener, and the image loaded with resizing.
                    if (type == EditorType.PHOTO_EDITOR) {
                        isInteractive = true;
                        setTouchEnabled(true);
                        gridStyle = 1;
                        selectedIndex = 0;
                        editorPath = extras.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
                        zoomLayout.setListener(new ZoomGestureListener());
                        loadEditorImage(editorPath, true);
                        postUiTask(PhotoEditorActivity.this, true);
                    } else if (type == EditorType.PHOTO_COLLAGE) {
                        isInteractive = false;
                        setTouchEnabled(false);
                        gridStyle = extras.getInt("BUNDLE_KEY_GRID_STYLE");
                        selectedIndex = extras.getInt("BUNDLE_KEY_IMAGE_INDEX");
                        collagePaths = extras.getStringArrayList("BUNDLE_KEY_LIST_IMG_PICK");
                        layoutList = new ListLayout(PhotoEditorActivity.this, mainView, gridStyle);
                        collageView.setupCollage(PhotoEditorActivity.this, Logger.screenWidth, collagePaths, 0, 1, 1, PhotoEditorActivity.this);

                        collagePanel = new CollageToolsPanel(PhotoEditorActivity.this, mainView);
                        int sizeMax;
                        // A one-image collage gets a size slider maximum of 200 instead of 100 and
                        // no preview. Its image is scaled to half the screen width and kept in
                        // pendingBitmap, and onLoaded uses it as the background.
                        if (collagePaths.size() == 1) {
                            sizeMax = 200;
                            pendingBitmap = BitmapFactory.decodeFile(collagePaths.get(0));
                            UiHelper uiHelper = UiHelper.getInstance();
                            Bitmap bitmap = pendingBitmap;
                            int halfWidth = Logger.screenWidth / 2;
                            pendingBitmap = uiHelper.scaleBitmap(bitmap, halfWidth, halfWidth);
                            collagePanel.previewView.setVisibility(View.GONE);
                        } else {
                            sizeMax = 100;
                        }

                        CollageToolsPanel panel = collagePanel;
                        int corner = collageView.getCorner();
                        int space = collageView.getSpace();
                        // The sliders start from the collage's current corner and spacing, and
                        // size starts at 100.
                        panel.cornerSeekBar.setProgress(corner);
                        panel.spaceSeekBar.setProgress(space);
                        panel.sizeSeekBar.setProgress(100);

                        CollageToolsPanel panel1 = collagePanel;
                        int maxProgressCorner = collageView.getMaxProgressCorner();
                        int maxProgressSpace = collageView.getMaxProgressSpace();
                        panel1.cornerSeekBar.setMax(maxProgressCorner);
                        panel1.spaceSeekBar.setMax(maxProgressSpace);
                        panel1.sizeSeekBar.setMax(sizeMax);

                        collageView.getCorner();
                        collageView.getSpace();
                        // Creating the helper is what tells onLoaded to finish the collage setup.
                        collageHelper = new CollageHelper();

                        postUiTask(PhotoEditorActivity.this, false);
                    } else if (type == EditorType.PHOTO_FRAME) {
                        isInteractive = false;
                        setTouchEnabled(false);
                        framePath = extras.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
                        frameFolder = extras.getString("foldername", "");
                        frameNumber = extras.getString("framenumber", "");
                        gridStyle = FrameCategoryAdapter.collageNum;
                        selectedIndex = FrameCategoryAdapter.collageType;
                        runOnUiThread(new b1_2(PhotoEditorActivity.this, 24));
                        Bitmap bitmap = BitmapFactory.decodeFile(framePath);
                        Log.e("rrr", TextBuilder.start("initPhotoFrames: ").append(Prefs.getString("is_masking", "")).toString());
                        // Same three "is_masking" modes and ratio sizes as loadPhotoFromPath, but
                        // posting RatioSaveCallback, BitmapApplyCallback and BitmapCallback.
                        if (Prefs.getString("is_masking", "").equals("True")) {
                            String ratio = AppConstants.tempPath;

                            if (ratio.equals("")) {
                                ratio = "3:4";
                            }

                            String[] parts;
                            int squareSize;

                            if (ratio.equals("9:16")) {
                                parts = ratio.split(":");
                                int denom = Integer.parseInt(parts[0]);
                                int mult = Integer.parseInt(parts[1]);
                                squareSize = (810 / denom) * mult;
                            } else if (ratio.equals("16:7")) {
                                parts = ratio.split(":");
                                int denom = Integer.parseInt(parts[0]);
                                int mult = Integer.parseInt(parts[1]);
                                squareSize = (821 / denom) * mult;
                            } else {
                                parts = ratio.split(":");
                                int denom = Integer.parseInt(parts[0]);
                                int mult = Integer.parseInt(parts[1]);
                                squareSize = (1080 / denom) * mult;
                            }

                            UiHelper.getInstance().postAction(new RatioSaveCallback(PhotoEditorActivity.this, ratio, bitmap, squareSize));
                        } else if (Prefs.getString("is_masking", "").equals("False")) {
                            UiHelper.getInstance().postAction(new BitmapApplyCallback(PhotoEditorActivity.this, bitmap, 0));
                        } else {
                            UiHelper.getInstance().postAction(new BitmapCallback(PhotoEditorActivity.this, bitmap));
                        }

                        postUiTask(PhotoEditorActivity.this, false);
                    }
                }

                // Runs after load. From this point the sticker icons, tool bars and effect lists
                // exist, so methods that null-check them begin to act.
                @Override
                public final void onLoaded() {
                    stickerView.setOnStickerOperationListener(stickerIconHandler);
                    Drawable deleteDrawable = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_close));
                    // Three sticker icons: delete, scale and horizontal flip, each drawn at 50×50
                    // px by scaleDrawable.
                    StickerIcon deleteIcon = new StickerIcon(deleteDrawable, 0);
                    deleteIcon.action = new DeleteIconEvent();
                    Drawable scaleDrawableResult = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_scale));
                    StickerIcon scaleIcon = new StickerIcon(scaleDrawableResult, 3);
                    scaleIcon.action = new ZoomIconEvent();
                    Drawable flipDrawable = scaleDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_flip));
                    StickerIcon flipIcon = new StickerIcon(flipDrawable, 1);
                    flipIcon.action = new FlipHorizontallyEvent();
                    stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon));
                    // A sticker cannot be scaled below 1.3 times the delete icon's width.
                    stickerView.setMinScaleWidth(deleteIcon.getWidth() * 1.3f);
                    stickerView.setBackgroundColor(0);
                    StickerView view1 = stickerView;
                    // Unlocked so stickers respond to touch, and constrained so they stay inside
                    // the view, each followed by a redraw.
                    view1.locked = false;
                    view1.invalidate();
                    StickerView view2 = stickerView;
                    view2.constrained = true;
                    view2.postInvalidate();
                    StickerView view3 = stickerView;
                    stickerTools = new ToolsSticker(PhotoEditorActivity.this, view3);
                    masterBottomTools = new ToolsMasterBottom(PhotoEditorActivity.this);
                    topTools = new ToolsTop(PhotoEditorActivity.this);
                    bottomTools = new ToolsBottom(PhotoEditorActivity.this);
                    ScaleImageView view4 = filterPreview;
                    filterList = new ListFilter(PhotoEditorActivity.this, view4);
                    ScaleImageView view5 = scratchPreview;
                    scratchList = new ListScratch(PhotoEditorActivity.this, view5);
                    ScaleImageView view6 = filmyPreview;
                    filmyList = new ListFilmy(PhotoEditorActivity.this, view6);
                    ScaleImageView view7 = overlayPreview;
                    overlayList = new ListOverlay(PhotoEditorActivity.this, view7);
                    // With sortTab, the first-tab entry shows the icon and title for the TabType
                    // given by its ordinal: 1 tattoo, 2 anime, 3 ghost, 4 crown, 5 six pack. Any
                    // other ordinal shows the cat sticker entry.
                    if (sortTab) {
                        ToolsMasterBottom tools = masterBottomTools;
                        TabType tab = firstTabType;
                        int ordinal = tab.ordinal();
                        int iconRes;
                        int titleRes;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        if (ordinal != 5) {
                                            iconRes = R.drawable.icon_cat;
                                            titleRes = R.string.pc_text_tool_sticker;
                                        } else {
                                            iconRes = R.drawable.icon_six_pack;
                                            titleRes = R.string.pc_text_tool_six_pack;
                                        }
                                    } else {
                                        iconRes = R.drawable.icon_crown;
                                        titleRes = R.string.pc_text_tool_crown;
                                    }
                                } else {
                                    iconRes = R.drawable.icon_ghost;
                                    titleRes = R.string.pc_text_tool_ghosty;
                                }
                            } else {
                                iconRes = R.drawable.icon_anime;
                                titleRes = R.string.pc_text_tool_anime;
                            }
                        } else {
                            iconRes = R.drawable.icon_tattoo;
                            titleRes = R.string.pc_text_tool_tattoo;
                        }
                        tools.iconSticker.setBackgroundResource(iconRes);
                        tools.txtSticker.setText(tools.activity.getString(titleRes));
                    }
                    CollageHelper helper = collageHelper;
                    if (helper != null) {
                        // Collage mode removes the frame view and nulls the field, and sizes the
                        // zoom layout, background and sticker view to a screen-width square.
                        mainView.removeView(photoFrameView);
                        photoFrameView = null;
                        backgroundList = new ListBackground(PhotoEditorActivity.this);
                        collagePaths.toString();
                        int size = Logger.screenWidth;
                        PhotoEditorActivity.this.setZoomLayoutSize(size, size);
                        int backgroundSize = Logger.screenWidth;
                        PhotoEditorActivity.this.setBackgroundSize(backgroundSize, backgroundSize);
                        int targetWidth = Logger.screenWidth;
                        View view8 = stickerView;
                        if (view8 != null) {
                            view8.getLayoutParams().width = targetWidth;
                            stickerView.getLayoutParams().height = targetWidth;
                        }
                        // One picked image becomes a screen-fitted background; several images get
                        // a white background (-1).
                        if (collagePaths.size() == 1) {
                            PhotoEditorActivity.this.setBackgroundImage(pendingBitmap, true);
                            pendingBitmap = null;
                        } else {
                            PhotoEditorActivity.this.setBackgroundColorValue(-1);
                        }
                    }
                    UiHelper.getInstance().dismissLoadingDialog();
                }
            }, new CollageItemListener());
            return;
        }
        // Reached only when the intent has no extras.
        finish();
    }

    /**
     * Cancels, with interruption, every controller collected in runningTasks and the pending task
     * of each effect list that exists, so their results do not arrive after the activity is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(premiumReceiver);
        Iterator<FilterController> iterator = runningTasks.iterator();
        while (iterator.hasNext()) {
            FilterController task = iterator.next();
            if (task != null) {
                task.cancel(true);
            }
        }
        runningTasks.clear();
        ListFilter listFilter = filterList;
        if (listFilter != null) {
            AsyncTask controller = listFilter.filterController;
            if (controller != null) {
                controller.cancel(true);
                listFilter.filterController = null;
            }
        }
        ListOverlay listOverlay = overlayList;
        if (listOverlay != null) {
            AsyncTask controller = listOverlay.controller;
            if (controller != null) {
                controller.cancel(true);
                listOverlay.controller = null;
            }
        }
        ListScratch listScratch = scratchList;
        if (listScratch != null) {
            AsyncTask controller = listScratch.controller;
            if (controller != null) {
                controller.cancel(true);
                listScratch.controller = null;
            }
        }
        ListFilmy listFilmy = filmyList;
        if (listFilmy != null) {
            AsyncTask controller = listFilmy.selectedFilter;
            if (controller != null) {
                controller.cancel(true);
                listFilmy.selectedFilter = null;
            }
        }
        ListLayout listLayout = layoutList;
        if (listLayout != null) {
            AsyncTask controller = listLayout.controller;
            if (controller != null) {
                controller.cancel(true);
            }
        }
    }

    /**
     * A double tap on a text sticker opens the editor for the text sticker whose border is
     * visible. hideStickerBorders runs inside the loop, so only the first bordered sticker gets a
     * dialog.
     */
    @Override
    public void onDoubleTap(View view) {
        if (view instanceof TextSticker) {
            int childCount = stickerContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = stickerContainer.getChildAt(i);
                if (child instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) child;
                    if (textSticker.getBorderVisibility()) {
                        textEditPending = true;
                        hideStickerBorders();
                        showTextEditDialog(textSticker.getTextInfo(), textSticker);
                    }
                }
            }
        }
        boolean isImageSticker = view instanceof ImageSticker;
    }

    /**
     * Request 102 saves ".tmp_photo.jpg" once granted (0). When denied (-1) and no rationale
     * should be shown, the app settings are opened. Request 103 saves ".tmp_photo_filter.jpg" only
     * when granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean shouldShowRationale = false;
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                saveTempImage(2, ".tmp_photo.jpg");
            } else if (grantResults.length > 0 && grantResults[0] == -1) {
                // The permission checked for rationale is READ_MEDIA_IMAGES from API 33 and
                // WRITE_EXTERNAL_STORAGE from 23. Below 23 the flag stays false, so a denial there
                // always opens the settings.
                int sdkVersion = Build.VERSION.SDK_INT;
                if (sdkVersion >= 33) {
                    shouldShowRationale = shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES");
                } else if (sdkVersion >= 23) {
                    shouldShowRationale = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                if (!shouldShowRationale) {
                    PermissionHelper.openAppSettings(this);
                }
            }
        } else if (requestCode == 103 && grantResults.length > 0 && grantResults[0] == 0) {
            saveTempImage(1, ".tmp_photo_filter.jpg");
        }
    }

    /**
     * Selects the touched sticker: all borders are hidden first, so only this one shows a border.
     */
    @Override
    public void onTouchUp(View view) {
        if (view instanceof TextSticker) {
            hideStickerBorders();
            ((TextSticker) view).setBorderVisibility(true);
        }
        if (view instanceof ImageSticker) {
            hideStickerBorders();
            ((ImageSticker) view).setBorderVisibility(true);
        }
    }

    /**
     * Returns the zoomed child to scale 1 with no translation and clears the zoom layout's stored
     * scale and pan offsets, so the next gesture starts fresh. It does not change currentScale.
     */
    public final void resetZoom() {
        ZoomLayout layout = zoomLayout;
        View child = layout.getChildAt(0);
        child.setScaleX(1.0f);
        child.setScaleY(1.0f);
        child.setTranslationX(-0.0f);
        child.setTranslationY(-0.0f);
        layout.setLastScale(1.0f);
        layout.dx = -0.0f;
        layout.prevDx = 0.0f;
        layout.dy = -0.0f;
        layout.prevDy = 0.0f;
        stickerView.setZoomLayoutScale(1.0f);
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws. The bitmap is resized to 50×50 px
     * without filtering.
     */
    public final Drawable scaleDrawable(Drawable drawable) {
        return new BitmapDrawable(getResources(),
                Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), 50, 50, false));
    }

    /**
     * Captures the sticker view as a bitmap through DeviceUtils.
     */
    public final Bitmap captureSticker() {
        return DeviceUtils.captureView(stickerView);
    }

    @Override
    public final void onActionStart() {
    }

    /**
     * Turns the zoom layout's touch handling on or off; the load step enables it only in editor
     * mode.
     */
    public final void setTouchEnabled(boolean enabled) {
        zoomLayout.setEnableTouch(enabled);
    }

    @Override
    public final void onActionEnd() {
    }

    /**
     * Posts the message display to the UI thread so callers on worker threads can use it.
     */
    public final void showMessage(String message) {
        runOnUiThread(new com.applovin.exoplayer2.b.c0_2(this, message, 21));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onRotateDown(View view) {
    }

    @Override
    public void onRotateMove(View view) {
    }

    @Override
    public void onRotateUp(View view) {
    }

    @Override
    public void onScaleDown(View view) {
    }

    @Override
    public void onScaleMove(View view) {
    }

    @Override
    public void onScaleUp(View view) {
    }

    @Override
    public void onTouchDown(View view) {
    }

    @Override
    public void onTouchMove(View view) {
    }

    /**
     * Despite the name, this toggles the top tools bar between visible and gone.
     */
    public final void setBottomToolsVisible(boolean visible) {
        topTools.setTopVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Posts the next zoom tick after 30 ms, about 33 ticks, or 1.65 scale units, per second.
     */
    public final void scheduleZoomStep() {
        uiHandler.postDelayed(zoomStepTask, 30L);
    }

    /**
     * Registered on stickerView in onLoaded as its operation listener.
     */
    public final class StickerTouchListener implements StickerView.OnStickerOperationListener {
    }

    /**
     * The text dialog's link back to this editor and to the text sticker being edited (null for a
     * new text).
     */
    public static final class TextEditCallbackImpl implements TextEditCallback {
        /**
         * Editor that receives the dialog's result.
         */
        public final PhotoEditorActivity activity;
        public final TextSticker editingSticker;

        public TextEditCallbackImpl(PhotoEditorActivity activity, TextSticker editingSticker) {
            this.activity = activity;
            this.editingSticker = editingSticker;
        }
    }

    /**
     * Passed to the load task in onCreate; each controller it reports is added to runningTasks so
     * onDestroy can cancel it.
     */
    public final class CollageItemListener implements ControllerCallback {
        @Override
        public final void onControllerReady(FilterController controllerTask) {
            PhotoEditorActivity.this.runningTasks.add(controllerTask);
        }
    }

    /**
     * Its instance carries no data; only its presence in collageHelper marks collage mode.
     */
    public final class CollageHelper {
    }

    /**
     * Installed only in editor mode; apart from onZooming its callbacks do nothing.
     */
    public final class ZoomGestureListener implements ZoomListener {
        @Override
        public final void onZoomStart() {
        }

        @Override
        public final void onZoomEnd() {
        }

        /** The zoom reached is kept, so that a filter change can reset it (updateFilterIndex). */
        @Override
        public final void onZooming(float scale) {
            currentScale = scale;
            stickerView.setZoomLayoutScale(scale);
        }

        @Override
        public final void onZoomScaleEnd(float scaleFactor, float dx, float dy) {
        }
    }

    /**
     * Posted by setRawBitmap: shows editorBitmap and refreshes the filter preview. The refresh is
     * skipped until onLoaded creates filterList.
     */
    public final class EditorImageReadyListener implements BitmapReadyCallback {
        @Override
        public final void execute() {
            mainPhotoView.setImageBitmap(editorBitmap);
            if (filterList != null) {
                updateFilterPreview();
            }
        }
    }
}
