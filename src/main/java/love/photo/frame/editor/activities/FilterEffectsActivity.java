/*
 * Shows one photo in a GPUImage view, lets the user preview GPU filters picked from a horizontal
 * strip of tiles, and returns the filtered image to the caller. onCreate reads the source path
 * from the "PHOTO_APPLY_FILTER_PATH" extra, loads it into the view and starts LoadEffectsTask on a
 * worker thread. That task builds the effect list, reads or seeds the per-effect lock states
 * stored as JSON under "EFFECTS_LOCK", then on the UI thread creates one LayoutEffects tile per
 * effect with its filter, thumbnail and lock state. Apply runs SaveImageTask once storage
 * permission is in place; it renders the current filter into a bitmap, writes it to a fixed file
 * and returns that path under the same extra key. The seek bar reads filterAdjuster, and the
 * Original button resets currentFilter.
 */
package love.photo.frame.editor.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import love.photo.frame.editor.R;
import love.photo.frame.editor.effect.EffectData;
import love.photo.frame.editor.effect.EffectList;
import love.photo.frame.editor.effect.LayoutEffects;

import photo.editor.callbacks.BaseActivity;
import app.editor.EffectBinder;
import filtertools.FilterType;
import common.BitmapUtils;
import callbacks.UnlockAdsCallback;
import helpers.ImageTarget;
import common.DialogHelper;
import com.google.gson.Gson;
import network.AdUtils;
import app.util.AppConstants;
import app.util.LocaleManager;
import app.util.Prefs;
import app.util.StoragePermission;

/**
 * The activity is its own listener for the Apply, Cancel and Original views, for the seek bar, for
 * unlock callbacks and, through each tile's clickListener field, for tile taps.
 */
public class FilterEffectsActivity extends BaseActivity implements View.OnClickListener, LayoutEffects.FilterClickListener, SeekBar.OnSeekBarChangeListener, UnlockAdsCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so only this
     * activity's own request starts a save.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    @BindView(R.id.avi_loading)
    public AVLoadingIndicatorView aviLoading;
    @BindView(R.id.gpu_image_photo)
    public GPUImageView gpuImage;
    @BindView(R.id.effectApply)
    public ImageView imageApply;
    @BindView(R.id.effectCancel)
    public ImageView imageCancel;
    @BindView(R.id.imageOriginEffect)
    public ImageView imageOrigin;
    @BindView(R.id.linear_loading)
    public LinearLayout layoutLoading;
    @BindView(R.id.layoutSeekBar)
    public LinearLayout layoutSeerBar;
    @BindView(R.id.listEffect)
    public LinearLayout linearListEffects;
    @BindView(R.id.loadingListEffect)
    public ProgressBar loadingEffect;
    @BindView(R.id.relative_original)
    public RelativeLayout relativeOriginal;
    @BindView(R.id.seekBarAdjusterEffect)
    public SeekBar seekBarAdjuster;
    @BindView(R.id.txtPercentageAdjuster)
    public TextView textPercent;
    /**
     * Path of the source image file, taken from the launching intent.
     */
    public String filterPath;
    /**
     * Filter this activity last set on gpuImage; the Original button swaps in a plain pass-through
     * GPUImageFilter.
     */
    public GPUImageFilter currentFilter;
    /**
     * When non-null, seek bar changes go to its adjuster; when null, moving the bar only triggers
     * a re-render.
     */
    public EffectBinder filterAdjuster;

    /**
     * Deselect other effects except the effect at the given index.
     *
     * @param index The index of the effect to leave unchanged.
     */
    public final void deselectEffectsExcept(int index) {
        // Tiles are matched by their stored index, not their position in the strip, so an index
        // that no tile holds, such as -1, clears the selection on every tile. The cast relies on
        // LoadEffectsTask adding only LayoutEffects children.
        int childCount = linearListEffects.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LayoutEffects child = (LayoutEffects) linearListEffects.getChildAt(i);
            if (child.getIndex() == index) continue;
            child.setSelectionVisible(false);
        }
    }

    /**
     * Runs once in onCreate so the overlay starts hidden, and again after each save attempt;
     * hiding the spinner is also what lets the back key work again.
     */
    public final void hideLoading() {
        aviLoading.startAnimation(AnimationUtils.loadAnimation(aviLoading.getContext(), android.R.anim.fade_out));
        aviLoading.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
    }

    /**
     * Must run on the UI thread because it changes views; the bitmap render and file write go to a
     * new thread so the UI stays responsive while the spinner shows.
     */
    public final void startSavingImage() {
        layoutLoading.setVisibility(View.VISIBLE);
        aviLoading.setIndicator("BallSpinFadeLoaderIndicator");
        aviLoading.startAnimation(AnimationUtils.loadAnimation(aviLoading.getContext(), android.R.anim.fade_in));
        aviLoading.setVisibility(View.VISIBLE);
        new Thread(new SaveImageTask()).start();
    }

    @Override
    public final void onBackPressed() {
        // While the saving spinner is visible, back does nothing, so the activity cannot close in
        // the middle of a save.
        if (!aviLoading.isShown()) super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in onCreate reach this method; any other id falls
        // through to default.
        switch (view.getId()) {
            case R.id.effectApply:
                // With permission the save starts at once; otherwise API 33 and up asks for
                // READ_MEDIA_IMAGES and API 23–32 for WRITE_EXTERNAL_STORAGE. The answer arrives
                // in onRequestPermissionsResult, which starts the save when granted.
                if (StoragePermission.hasStoragePermission(this)) {
                    startSavingImage();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, PERMISSION_REQUEST_CODE);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                    }
                }
                break;
            case R.id.effectCancel:
                // Finishing without setResult gives the caller RESULT_CANCELED, so the source
                // image is left as it was.
                finish();
                break;
            case R.id.relative_original:
                // No tile carries index -1, so every tile loses its selection.
                deselectEffectsExcept(-1);
                // A plain GPUImageFilter shows the unfiltered image. The seek bar is reset and hidden
                // because no effect is selected.
                currentFilter = new GPUImageFilter();
                gpuImage.setFilter(currentFilter);
                // Setting progress here also fires onProgressChanged, with fromUser false, so a
                // non-null adjuster is applied at 0 as well.
                seekBarAdjuster.setProgress(0);
                layoutSeerBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_effects);
        // Binding has to come before any use of the @BindView fields; hideLoading on the next line
        // already uses them.
        ButterKnife.bind(this, getWindow().getDecorView());
        hideLoading();

        LocaleManager.loadSavedLanguage(this);

        seekBarAdjuster.setOnSeekBarChangeListener(this);
        // The adjuster bar starts hidden; the Original button hides it again after resetting it.
        layoutSeerBar.setVisibility(View.INVISIBLE);

        // The extra must be present: new File(null) in the lines below throws
        // NullPointerException.
        filterPath = getIntent().getStringExtra("PHOTO_APPLY_FILTER_PATH");
        relativeOriginal.setOnClickListener(this);
        imageApply.setOnClickListener(this);
        imageCancel.setOnClickListener(this);

        // Uri.fromFile builds a "file" URI, so the image is loaded through the File overload of
        // setImage.
        Uri uri = Uri.fromFile(new File(filterPath));
        if ("file".equals(uri.getScheme())) {
            gpuImage.setImage(new File(uri.getPath()));
        } else {
            gpuImage.setImage(uri);
        }
        gpuImage.getGPUImage().requestRender();
        // CENTER_INSIDE scales the photo down to fit the view without cropping it.
        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        // This progress bar stays visible until LoadEffectsTask has added every tile on the UI
        // thread.
        loadingEffect.setVisibility(View.VISIBLE);
        new Thread(new LoadEffectsTask()).start();

        LinearLayout layoutAds = (LinearLayout) findViewById(R.id.layoutAds);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (filterAdjuster != null) {
            textPercent.setText(progress + "%");
            if (filterAdjuster.adjuster != null) filterAdjuster.adjuster.apply(progress);
        }
        // Re-render on every change, even with no adjuster, so the view shows the filter's current
        // state.
        gpuImage.requestRender();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An interrupted request delivers an empty grantResults array, which matches neither
            // branch, so nothing happens and the user can tap Apply again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSavingImage();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                boolean showRequestPermission;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The rationale check uses the same permission that onClick requested for this
                    // API level.
                    showRequestPermission = shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES");
                } else {
                    showRequestPermission = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // After a denial, false here means the system will not show the prompt again, so
                // the only route left is the settings dialog; when it is true, nothing is shown
                // and the next Apply tap asks again.
                if (!showRequestPermission) {
                    DialogHelper.showPermissionDialog(this, new OpenSettingsListener(), new CancelListener());
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Negative-button handler of the permission dialog: it takes no action, so no save starts.
     */
    public final class CancelListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * Opens this app's system settings page so the user can grant storage access there; nothing
     * rechecks the permission until Apply is tapped again.
     */
    public final class OpenSettingsListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            BitmapUtils.openAppSettings(FilterEffectsActivity.this, getPackageName());
        }
    }

    /**
     * Runs on the worker thread started in onCreate. The list and the stored lock data are
     * prepared here, and all view creation is posted to the UI thread, the only thread allowed to
     * touch views.
     */
    public final class LoadEffectsTask implements Runnable {
        @Override
        public final void run() {
            final EffectList effectList = new EffectList();
            // The order of these calls fixes each tile's index and its place in the strip, and it
            // must match the stored lock list position by position. The third argument ends up in
            // the tile's defaultAdjuster.
            effectList.addEffect("Contrast", FilterType.CONTRAST, 65);
            effectList.addEffect("Brightness", FilterType.BRIGHTNESS, 55);
            effectList.addEffect("Saturation", FilterType.SATURATION, 80);
            effectList.addEffect("Gamma", FilterType.GAMMA, 40);
            effectList.addEffect("Sepia", FilterType.SEPIA, 40);
            effectList.addEffect("Lookup Amatorka", FilterType.LOOKUP_AMATORKA, -1);
            effectList.addEffect("Emboss", FilterType.EMBOSS, 15);
            effectList.addEffect("Posterize", FilterType.POSTERIZE, 40);
            effectList.addEffect("Pixelation", FilterType.PIXELATION, 10);
            effectList.addEffect("Sharpness", FilterType.SHARPEN, 70);
            effectList.addEffect("Color Balance", FilterType.COLOR_BALANCE, 50);
            effectList.addEffect("Grayscale", FilterType.GRAYSCALE, -1);
            effectList.addEffect("Exposure", FilterType.EXPOSURE, 52);
            effectList.addEffect("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW, 50);
            effectList.addEffect("Levels Min Mid Adjust", FilterType.LEVELS_FILTER_MIN, 70);
            effectList.addEffect("Monochrome", FilterType.MONOCHROME, 80);
            effectList.addEffect("RGB", FilterType.RGB, 50);
            effectList.addEffect("Sketch", FilterType.SKETCH, -1);
            effectList.addEffect("Toon", FilterType.TOON, -1);
            effectList.addEffect("Smooth Toon", FilterType.SMOOTH_TOON, -1);
            effectList.addEffect("White Balance", FilterType.WHITE_BALANCE, 35);
            effectList.addEffect("Vignette", FilterType.VIGNETTE, 25);
            effectList.addEffect("ToneCurve", FilterType.TONE_CURVE, -1);
            effectList.addEffect("Hue", FilterType.HUE, 50);
            effectList.addEffect("Kuwahara", FilterType.KUWAHARA, -1);
            effectList.addEffect("RGB Dilation", FilterType.RGB_DILATION, -1);
            effectList.addEffect("Bulge Distortion", FilterType.BULGE_DISTORTION, 65);
            effectList.addEffect("Swirl", FilterType.SWIRL, 20);
            effectList.addEffect("Dilation", FilterType.DILATION, -1);
            effectList.addEffect("Crosshatch", FilterType.CROSSHATCH, 10);
            effectList.addEffect("Halftone", FilterType.HALFTONE, -1);
            effectList.addEffect("Invert", FilterType.INVERT, -1);
            effectList.addEffect("False Color", FilterType.FALSE_COLOR, -1);
            effectList.addEffect("Laplacian", FilterType.LAPLACIAN, 50);

            // On first run the key is empty, so list stays null and is seeded below; on later runs
            // the stored list is reused as it is.
            String effectLock = Prefs.getString("EFFECTS_LOCK", "");
            List list;
            if (TextUtils.isEmpty(effectLock)) {
                list = null;
            } else {
                // Gson throws JsonSyntaxException on malformed JSON, which would end this worker
                // thread before any tile is built. Stored JSON whose types field is null is
                // treated like a first run and overwritten.
                list = new Gson().fromJson(effectLock, EffectData.class).types;
            }

            if (list == null) {
                list = effectList.types;
                EffectData data = new EffectData(effectList.types, effectList.labels);
                // Persists the default lock types and labels so later launches read the same
                // states back.
                Prefs.saveString("EFFECTS_LOCK", new Gson().toJson(data, EffectData.class));
            }

            // A final copy is needed for the anonymous Runnable to capture the list chosen above.
            final List finalList = list;
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // One tile per handler; finalList must hold at least this many entries, or
                    // finalList.get(i) throws IndexOutOfBoundsException.
                    int size = effectList.handlers.size();
                    for (int i = 0; i < size; i++) {
                        LayoutEffects lasFilterEffects = new LayoutEffects(FilterEffectsActivity.this);
                        lasFilterEffects.setListenerForUnlockAds(FilterEffectsActivity.this);
                        lasFilterEffects.setIndex(i);
                        lasFilterEffects.setTitle(effectList.labels.get(i));
                        FilterType handler = effectList.handlers.get(i);
                        int id = effectList.ids.get(i);
                        lasFilterEffects.filterType = handler;
                        Context context = lasFilterEffects.getContext();
                        // The switch uses the enum ordinal, so each case number refers to a
                        // position in FilterType's declaration order; reordering FilterType
                        // changes which filter a tile gets. Ordinals 23 to 46 have no case and
                        // reach default, which throws on the UI thread.
                        int ordinal = lasFilterEffects.filterType.ordinal();
                        GPUImageFilter filter;
                        switch (ordinal) {
                            case 0:
                                filter = new GPUImageContrastFilter(2.0F);
                                break;
                            case 1:
                                filter = new GPUImageGrayscaleFilter();
                                break;
                            case 2: {
                                GPUImageSharpenFilter sharpen = new GPUImageSharpenFilter();
                                filter = sharpen;
                                sharpen.setSharpness(2.0F);
                                break;
                            }
                            case 3:
                                filter = new GPUImageSepiaToneFilter();
                                break;
                            case 4:
                                filter = new GPUImageSobelEdgeDetectionFilter();
                                break;
                            case 5: {
                                GPUImage3x3ConvolutionFilter convolution = new GPUImage3x3ConvolutionFilter();
                                filter = convolution;
                                // The nine kernel values are given row by row for the 3x3
                                // neighborhood around each pixel.
                                convolution.setConvolutionKernel(new float[]{-1.0F, 0.0F, 1.0F, -2.0F, 0.0F, 2.0F, -1.0F, 0.0F, 1.0F});
                                break;
                            }
                            case 6: {
                                // A filter group applies its filters in list order: contrast
                                // first, then directional Sobel edge detection, then grayscale.
                                LinkedList<GPUImageFilter> group = new LinkedList<>();
                                group.add(new GPUImageContrastFilter());
                                group.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                                group.add(new GPUImageGrayscaleFilter());
                                filter = new GPUImageFilterGroup(group);
                                break;
                            }
                            case 7:
                                filter = new GPUImageEmbossFilter();
                                break;
                            case 8:
                                filter = new GPUImagePosterizeFilter();
                                break;
                            case 9:
                                filter = new GPUImageGammaFilter(2.0F);
                                break;
                            case 10:
                                filter = new GPUImageBrightnessFilter(1.5F);
                                break;
                            case 11:
                                filter = new GPUImageColorInvertFilter();
                                break;
                            case 12:
                                filter = new GPUImageHueFilter(90.0F);
                                break;
                            case 13:
                                filter = new GPUImagePixelationFilter();
                                break;
                            case 14:
                                filter = new GPUImageSaturationFilter(1.0F);
                                break;
                            case 15:
                                filter = new GPUImageExposureFilter(0.0F);
                                break;
                            case 16:
                                filter = new GPUImageHighlightShadowFilter(0.0F, 1.0F);
                                break;
                            case 17:
                                // Intensity 1.0 with an RGBA tint color whose alpha is 1.0.
                                filter = new GPUImageMonochromeFilter(1.0F, new float[]{0.6F, 0.45F, 0.3F, 1.0F});
                                break;
                            case 18:
                                filter = new GPUImageOpacityFilter(1.0F);
                                break;
                            case 19:
                                filter = new GPUImageRGBFilter(1.0F, 1.0F, 1.0F);
                                break;
                            case 20:
                                filter = new GPUImageWhiteBalanceFilter(5000.0F, 0.0F);
                                break;
                            case 21: {
                                PointF center = new PointF();
                                center.x = 0.5F;
                                center.y = 0.5F;
                                // Vignette centered at (0.5, 0.5) in normalized image coordinates,
                                // with a black color, starting at 0.3 and ending at 0.75.
                                filter = new GPUImageVignetteFilter(center, new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F);
                                break;
                            }
                            case 22: {
                                GPUImageToneCurveFilter toneCurve = new GPUImageToneCurveFilter();
                                filter = toneCurve;
                                // The raw resource is read once, when this tile is built.
                                InputStream stream = context.getResources().openRawResource(R.raw.pc_tone_cuver_sample);
                                // A curve file (.acv) with the composite, red, green and blue curves.
                                toneCurve.setFromCurveFileInputStream(stream);
                                break;
                            }
                            case 47: {
                                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                                filter = lookup;
                                // The decoded drawable serves as the color lookup table for this
                                // filter.
                                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                                break;
                            }
                            case 48:
                                filter = new GPUImageGaussianBlurFilter(500.0F);
                                break;
                            case 49:
                                filter = new GPUImageCrosshatchFilter();
                                break;
                            case 50:
                                filter = new GPUImageBoxBlurFilter();
                                break;
                            case 51:
                                filter = new GPUImageCGAColorspaceFilter();
                                break;
                            case 52:
                                filter = new GPUImageDilationFilter(1);
                                break;
                            case 53:
                                filter = new GPUImageKuwaharaFilter();
                                break;
                            case 54:
                                filter = new GPUImageRGBDilationFilter(1);
                                break;
                            case 55:
                                filter = new GPUImageSketchFilter();
                                break;
                            case 56:
                                filter = new GPUImageToonFilter();
                                break;
                            case 57:
                                filter = new GPUImageSmoothToonFilter();
                                break;
                            case 58:
                                filter = new GPUImageBulgeDistortionFilter();
                                break;
                            case 59:
                                filter = new GPUImageGlassSphereFilter();
                                break;
                            case 60:
                                filter = new GPUImageHazeFilter();
                                break;
                            case 61:
                                filter = new GPUImageLaplacianFilter();
                                break;
                            case 62:
                                filter = new GPUImageNonMaximumSuppressionFilter();
                                break;
                            case 63:
                                filter = new GPUImageSphereRefractionFilter();
                                break;
                            case 64:
                                filter = new GPUImageSwirlFilter();
                                break;
                            case 65:
                                filter = new GPUImageWeakPixelInclusionFilter();
                                break;
                            case 66:
                                filter = new GPUImageFalseColorFilter();
                                break;
                            case 67:
                                filter = new GPUImageColorBalanceFilter();
                                break;
                            case 68: {
                                GPUImageLevelsFilter levels = new GPUImageLevelsFilter();
                                filter = levels;
                                // Passes 0, 3 and 1 to setMin; the other levels settings keep the
                                // filter's own defaults.
                                levels.setMin(0.0F, 3.0F, 1.0F);
                                break;
                            }
                            case 69:
                                filter = new GPUImageBilateralBlurFilter(24.0F);
                                break;
                            case 70:
                                filter = new GPUImageHalftoneFilter();
                                break;
                            case 71:
                                filter = new GPUImageTransformFilter();
                                break;
                            default:
                                throw new IllegalStateException("No filmyoverlay of that type!");
                        }
                        // The tile keeps its filter and default adjuster value for its own click
                        // handling.
                        lasFilterEffects.filter = filter;
                        lasFilterEffects.defaultAdjuster = id;
                        String thumbnailPath = String.format(Locale.getDefault(), "file:///android_asset/effects/%s.jpg",
                                lasFilterEffects.getTitle().replace(" ", ""));
                        Context thumbnailContext = lasFilterEffects.getContext();
                        ImageView thumbnail = lasFilterEffects.gpuImage;
                        LayoutEffects.UnlockAdsListener loadListener = lasFilterEffects.new UnlockAdsListener();
                        // Glide loads the thumbnail off the main thread and caches it on disk;
                        // placeholder, fallback and error all use the same drawable, so a missing
                        // asset shows that background instead of failing.
                        Glide.with(thumbnailContext).asBitmap().load(thumbnailPath)
                                .apply(RequestOptions.centerInsideTransform()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                                        .placeholder(R.drawable.mylibsutil_bg_null).fallback(R.drawable.mylibsutil_bg_null)
                                        .error(R.drawable.mylibsutil_bg_null))
                                .into(new ImageTarget(thumbnail, loadListener));
                        // Lock state is taken by position, so entry i of the stored list belongs
                        // to the tile built from handler i.
                        lasFilterEffects.lockState = (LayoutEffects.EffectLockType) finalList.get(i);
                        lasFilterEffects.setSelectionVisible(false);
                        lasFilterEffects.clickListener = FilterEffectsActivity.this;
                        // Taps on the tile's root go through SelectClickListener, which reports to
                        // this activity through the clickListener set just above.
                        LayoutEffects.SelectClickListener clickListener = lasFilterEffects.new SelectClickListener();
                        lasFilterEffects.relativeRoot.setOnClickListener(clickListener);
                        // Tiles are appended in index order, so child i of the strip holds index
                        // i.
                        linearListEffects.addView(lasFilterEffects);
                    }
                    // Runs after the loop, so the progress bar disappears only once every tile is
                    // in place.
                    loadingEffect.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Runs on the thread started by startSavingImage; only the result handling is posted back to
     * the UI thread.
     */
    public final class SaveImageTask implements Runnable {

        @Override
        public final void run() {
            String path = AppConstants.imagesPath;
            BitmapUtils.createDirectory(path);
            // The file name is appended straight to imagesPath, so that path must end with a
            // separator for the file to land inside the folder. Each save overwrites the same
            // file.
            final String newPath = path + ".ImageEffect.jpg";
            // Renders the current filter off-screen over the source bitmap, so the saved image keeps
            // the source resolution rather than the on-screen view size.
            Bitmap bitmap = gpuImage.getGPUImage().getBitmapWithFilterApplied();
            // saveBitmap reports success as a boolean, which chooses the branch below.
            final boolean saved = BitmapUtils.saveBitmap(bitmap, newPath);
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // On success the new path goes back under the same extra key used to open this
                    // screen, with RESULT_OK, and the activity closes. On failure a toast is
                    // picked by network availability and the user stays here.
                    if (saved) {
                        Activity activity = FilterEffectsActivity.this;
                        Intent intent = new Intent();
                        intent.putExtra("PHOTO_APPLY_FILTER_PATH", newPath);
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    } else if (AdUtils.isNetworkAvailable()) {
                        Toast.makeText(getApplicationContext(), R.string.pc_error_save_image, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.pc_message_not_connect_network, Toast.LENGTH_SHORT).show();
                    }
                    // Runs in every branch, so the spinner is removed and the back key works again
                    // even after a failed save.
                    hideLoading();
                }
            });
        }
    }
}
