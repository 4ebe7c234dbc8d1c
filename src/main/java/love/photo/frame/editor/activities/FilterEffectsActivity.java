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

import render.BilateralFilter;
import render.BoxBlurFilter;
import render.BrightnessFilter;
import render.BulgeDistortionFilter;
import render.CgaColorspaceFilter;
import render.ColorBalanceFilter;
import render.ContrastFilter;
import render.ConvolutionFilter;
import render.CrosshatchFilter;
import render.DilationFilter;
import render.DirectionalSobelFilter;
import render.EmbossFilter;
import render.ExposureFilter;
import render.FalseColorFilter;
import render.FilterGroup;
import render.GammaFilter;
import render.GaussianBlurFilter;
import render.GlassSphereFilter;
import render.GrayscaleFilter;
import render.HalftoneFilter;
import render.HazeFilter;
import render.HighlightShadowFilter;
import render.HueFilter;
import render.ImageFilter;
import render.InvertFilter;
import render.KuwaharaFilter;
import render.LaplacianFilter;
import render.LevelsFilter;
import render.LookupFilter;
import render.MonochromeFilter;
import render.OpacityFilter;
import render.PixelBuffer;
import render.PixelSuppressionFilter;
import render.PixelationFilter;
import render.PosterizeFilter;
import render.ReleaseFilterTask;
import render.RgbFilter;
import render.Rotation;
import render.SaturationFilter;
import render.SepiaFilter;
import render.SetFilterTask;
import render.SharpenFilter;
import render.SketchFilter;
import render.SmoothToonFilter;
import render.SobelEdgeFilter;
import render.SphereRefractionFilter;
import render.SwirlFilter;
import render.ToneCurveFilter;
import render.ToonFilter;
import render.TransformFilter;
import render.VignetteFilter;
import render.WhiteBalanceFilter;

import love.photo.frame.editor.R;
import love.photo.frame.editor.effect.EffectData;
import love.photo.frame.editor.effect.EffectList;
import love.photo.frame.editor.effect.LayoutEffects;

import photo.editor.callbacks.BaseActivity;
import app.editor.EffectBinder;
import filtertools.FilterType;
import helper.BitmapUtils;
import helper.EffectSelectionListener;
import helper.ImageLoadTarget;
import helper.PermissionDialog;
import json.JsonParser;
import json.JsonWriteException;
import manager.AppManager;
import network.AdUtils;
import app.util.AppConstants;
import app.util.LocaleManager;
import app.util.Prefs;
import app.util.StoragePermission;

/**
 * Previews filters on the image whose path arrives in "PHOTO_APPLY_FILTER_PATH". On apply, it
 * saves the result and returns the new path under the same extra.
 */
public class FilterEffectsActivity extends BaseActivity implements View.OnClickListener, LayoutEffects.FilterClickListener, SeekBar.OnSeekBarChangeListener, EffectSelectionListener {
    public static final int DEFAULT_VALUE = 0;
    private static final int PERMISSION_REQUEST_CODE = 101;

    @BindView
    public AVLoadingIndicatorView aviLoading;
    @BindView
    public GPUImageView gpuImage;
    @BindView
    public ImageView imageApply;
    @BindView
    public ImageView imageCancel;
    @BindView
    public ImageView imageOrigin;
    @BindView
    public LinearLayout layoutLoading;
    @BindView
    public LinearLayout layoutSeerBar;
    @BindView
    public LinearLayout linearListEffects;
    @BindView
    public ProgressBar loadingEffect;
    @BindView
    public RelativeLayout relativeOriginal;
    @BindView
    public SeekBar seekBarAdjuster;
    @BindView
    public TextView textPercent;
    public String filterPath;
    public ImageFilter currentFilter;
    public EffectBinder filterAdjuster;

    /**
     * Deselect other effects except the effect at the given index.
     *
     * @param index The index of the effect to leave unchanged.
     */
    public final void deselectEffectsExcept(int index) {
        int childCount = linearListEffects.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LayoutEffects child = (LayoutEffects) linearListEffects.getChildAt(i);
            if (child.getIndex() == index) continue;
            child.setSelectionVisible(false);
        }
    }

    public final void hideLoading() {
        aviLoading.startAnimation(AnimationUtils.loadAnimation(aviLoading.getContext(), android.R.anim.fade_out));
        aviLoading.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
    }

    public final void startSavingImage() {
        layoutLoading.setVisibility(View.VISIBLE);
        aviLoading.setIndicator("BallSpinFadeLoaderIndicator");
        aviLoading.startAnimation(AnimationUtils.loadAnimation(aviLoading.getContext(), android.R.anim.fade_in));
        aviLoading.setVisibility(View.VISIBLE);
        // The save runs off the UI thread. SaveImageTask hides the overlay again when it finishes.
        new Thread(new SaveImageTask()).start();
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored while the save indicator shows, so the activity is not left while the
        // save thread runs.
        if (!aviLoading.isShown()) super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.effectApply:
                if (StoragePermission.hasStoragePermission(this)) {
                    startSavingImage();
                } else {
                    // Android 13 and later request READ_MEDIA_IMAGES instead of
                    // WRITE_EXTERNAL_STORAGE. Both use the same request code, so one result
                    // handler covers either. Below API 23 nothing is requested, and the tap has no
                    // effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, PERMISSION_REQUEST_CODE);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                    }
                }
                break;
            case R.id.effectCancel:
                finish();
                break;
            case R.id.relative_original:
                // Rows are indexed from 0, so -1 clears every highlight.
                deselectEffectsExcept(-1);
                // A plain ImageFilter shows the unfiltered image. The seek bar is reset and hidden
                // because no effect is selected.
                currentFilter = new ImageFilter();
                gpuImage.setFilter(currentFilter);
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
        // The views are bound against the decor view before any bound field is used. hideLoading
        // below already depends on them.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The loading overlay starts hidden and is only shown while a save runs.
        hideLoading();

        LocaleManager.loadSavedLanguage(this);

        seekBarAdjuster.setOnSeekBarChangeListener(this);
        layoutSeerBar.setVisibility(View.INVISIBLE);

        filterPath = getIntent().getStringExtra("PHOTO_APPLY_FILTER_PATH");
        relativeOriginal.setOnClickListener(this);
        imageApply.setOnClickListener(this);
        imageCancel.setOnClickListener(this);

        // Uri.fromFile always yields the "file" scheme, so the first branch is the one taken. A
        // missing extra makes new File(null) throw NullPointerException.
        Uri uri = Uri.fromFile(new File(filterPath));
        if ("file".equals(uri.getScheme())) {
            gpuImage.setImage(new File(uri.getPath()));
        } else {
            gpuImage.setImage(uri);
        }
        gpuImage.getGPUImage().a();
        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        loadingEffect.setVisibility(View.VISIBLE);
        // The effect rows are built off the UI thread. The spinner stays visible until the last
        // row is added.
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
            // Progress is shown as a percent, so 55 displays "55%". The text only updates once an
            // effect has set filterAdjuster.
            textPercent.setText(progress + "%");
            if (filterAdjuster.adjuster != null) filterAdjuster.adjuster.apply(progress);
        }
        gpuImage.a();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // A grant starts the save at once, so the user does not tap apply again. An empty
            // result, as from a cancelled request, does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSavingImage();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                boolean showRequestPermission;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    showRequestPermission = shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES");
                } else {
                    showRequestPermission = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // A false rationale after a denial means the system will not prompt again. The
                // dialog instead offers the app settings screen.
                if (!showRequestPermission) {
                    PermissionDialog.show(this, new OpenSettingsListener(), new CancelListener());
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
     * Cancel takes no action of its own.
     */
    public final class CancelListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
        }
    }

    public final class OpenSettingsListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            BitmapUtils.openAppSettings(FilterEffectsActivity.this, getPackageName());
        }
    }

    /**
     * This builds the effect rows. The list is assembled and the lock state is read on a
     * background thread. The views are created and added on the UI thread. The order of the
     * addEffect calls fixes each row's index, title and lock entry.
     */
    public final class LoadEffectsTask implements Runnable {
        @Override
        public final void run() {
            final EffectList effectList = new EffectList();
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

            // EFFECTS_LOCK holds the lock types as JSON. On the first run the preference is empty,
            // so the defaults built above are written back. Later runs reuse the stored list and
            // ignore the defaults.
            String effectLock = Prefs.getString("EFFECTS_LOCK", "");
            List list;
            if (TextUtils.isEmpty(effectLock)) {
                list = null;
            } else {
                list = new JsonParser().parse(effectLock, EffectData.class).types;
            }

            if (list == null) {
                list = effectList.types;
                JsonParser parser = new JsonParser();
                EffectData data = new EffectData(effectList.types, effectList.labels);
                StringWriter writer = new StringWriter();
                try {
                    parser.write(data, EffectData.class, parser.newWriter(writer));
                } catch (IOException e) {
                    // An IOException from the string-backed writer is rethrown unchecked, so it
                    // ends this background thread.
                    throw new JsonWriteException(e);
                }
                Prefs.saveString("EFFECTS_LOCK", writer.toString());
            }

            final List finalList = list;
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    int size = effectList.handlers.size();
                    for (int i = 0; i < size; i++) {
                        LayoutEffects lasFilterEffects = new LayoutEffects(FilterEffectsActivity.this);
                        lasFilterEffects.setListenerForUnlockAds(FilterEffectsActivity.this);
                        lasFilterEffects.setIndex(i);
                        lasFilterEffects.setTitle((String) effectList.labels.get(i));
                        FilterType handler = (FilterType) effectList.handlers.get(i);
                        int id = (Integer) effectList.ids.get(i);
                        lasFilterEffects.filterType = handler;
                        Context context = lasFilterEffects.getContext();
                        // The switch keys on the enum's ordinal, so the FilterType constants must
                        // keep their declaration order. Reordering or inserting constants changes
                        // which filter each case builds. An ordinal with no case throws
                        // IllegalStateException on the UI thread.
                        int ordinal = lasFilterEffects.filterType.ordinal();
                        ImageFilter filter;
                        switch (ordinal) {
                            case 0:
                                filter = new ContrastFilter(2.0F);
                                break;
                            case 1:
                                filter = new GrayscaleFilter();
                                break;
                            case 2: {
                                SharpenFilter sharpen = new SharpenFilter();
                                filter = sharpen;
                                sharpen.setSharpness(2.0F);
                                break;
                            }
                            case 3:
                                filter = new SepiaFilter();
                                break;
                            case 4:
                                filter = new SobelEdgeFilter();
                                break;
                            case 5: {
                                ConvolutionFilter convolution = new ConvolutionFilter();
                                filter = convolution;
                                // This is a 3x3 kernel in row-major order: the horizontal Sobel
                                // kernel -1 0 1 / -2 0 2 / -1 0 1.
                                convolution.setKernel(new float[]{-1.0F, 0.0F, 1.0F, -2.0F, 0.0F, 2.0F, -1.0F, 0.0F, 1.0F});
                                break;
                            }
                            case 6: {
                                // The three filters are combined in the listed order: contrast,
                                // directional Sobel, grayscale.
                                LinkedList<ImageFilter> group = new LinkedList<>();
                                group.add(new ContrastFilter());
                                group.add(new DirectionalSobelFilter());
                                group.add(new GrayscaleFilter());
                                filter = new FilterGroup(group);
                                break;
                            }
                            case 7:
                                filter = new EmbossFilter();
                                break;
                            case 8:
                                filter = new PosterizeFilter();
                                break;
                            case 9:
                                filter = new GammaFilter(2.0F);
                                break;
                            case 10:
                                filter = new BrightnessFilter(1.5F);
                                break;
                            case 11:
                                filter = new InvertFilter();
                                break;
                            case 12:
                                filter = new HueFilter(90.0F);
                                break;
                            case 13:
                                filter = new PixelationFilter();
                                break;
                            case 14:
                                filter = new SaturationFilter(1.0F);
                                break;
                            case 15:
                                filter = new ExposureFilter(0.0F);
                                break;
                            case 16:
                                filter = new HighlightShadowFilter(0.0F, 1.0F);
                                break;
                            case 17:
                                // The colour is given as RGBA, with alpha 1.
                                filter = new MonochromeFilter(new float[]{0.6F, 0.45F, 0.3F, 1.0F});
                                break;
                            case 18:
                                filter = new OpacityFilter(1.0F);
                                break;
                            case 19:
                                filter = new RgbFilter(1.0F, 1.0F, 1.0F);
                                break;
                            case 20:
                                filter = new WhiteBalanceFilter(5000.0F, 0.0F);
                                break;
                            case 21: {
                                PointF center = new PointF();
                                // 0.5, 0.5 places the vignette centre in the middle in normalised
                                // coordinates.
                                center.x = 0.5F;
                                center.y = 0.5F;
                                filter = new VignetteFilter(center, new float[]{0.0F, 0.0F, 0.0F});
                                break;
                            }
                            case 22: {
                                ToneCurveFilter toneCurve = new ToneCurveFilter();
                                filter = toneCurve;
                                InputStream stream = context.getResources().openRawResource(R.raw.pc_tone_cuver_sample);
                                try {
                                    // Skip the version, then read each curve's points scaled from 0..255 to 0..1.
                                    toneCurve.readShort(stream);
                                    short curveCount = toneCurve.readShort(stream);
                                    ArrayList<PointF[]> curves = new ArrayList<>(curveCount);
                                    for (int j = 0; j < curveCount; j++) {
                                        short pointCount = toneCurve.readShort(stream);
                                        PointF[] points = new PointF[pointCount];
                                        for (int k = 0; k < pointCount; k++) {
                                            short y = toneCurve.readShort(stream);
                                            short x = toneCurve.readShort(stream);
                                            // 0.003921569 is about 1/255, so a stored 255 becomes
                                            // 1.0 and 128 becomes about 0.502. Each point is
                                            // stored with y before x.
                                            points[k] = new PointF(x * 0.003921569F, y * 0.003921569F);
                                        }
                                        curves.add(points);
                                    }
                                    stream.close();
                                    // This needs at least four curves, in the order composite,
                                    // red, green, blue. Fewer curves make get() throw
                                    // IndexOutOfBoundsException. If an IOException occurs, none of
                                    // the four point arrays are assigned.
                                    toneCurve.rgbCompositePoints = curves.get(0);
                                    toneCurve.redPoints = curves.get(1);
                                    toneCurve.greenPoints = curves.get(2);
                                    toneCurve.bluePoints = curves.get(3);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                            case 47: {
                                LookupFilter lookup = new LookupFilter();
                                filter = lookup;
                                lookup.setLookupBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                                break;
                            }
                            case 48:
                                filter = new GaussianBlurFilter(500.0F);
                                break;
                            case 49:
                                filter = new CrosshatchFilter();
                                break;
                            case 50:
                                filter = new BoxBlurFilter();
                                break;
                            case 51:
                                filter = new CgaColorspaceFilter();
                                break;
                            case 52:
                                filter = new DilationFilter(1, 0);
                                break;
                            case 53:
                                filter = new KuwaharaFilter();
                                break;
                            case 54:
                                filter = new DilationFilter(1, 1);
                                break;
                            case 55:
                                filter = new SketchFilter();
                                break;
                            case 56:
                                filter = new ToonFilter();
                                break;
                            case 57:
                                filter = new SmoothToonFilter();
                                break;
                            case 58:
                                filter = new BulgeDistortionFilter();
                                break;
                            case 59:
                                filter = new GlassSphereFilter();
                                break;
                            case 60:
                                filter = new HazeFilter();
                                break;
                            case 61:
                                filter = new LaplacianFilter();
                                break;
                            case 62:
                                filter = new PixelSuppressionFilter(0);
                                break;
                            case 63:
                                filter = new SphereRefractionFilter();
                                break;
                            case 64:
                                filter = new SwirlFilter();
                                break;
                            case 65:
                                filter = new PixelSuppressionFilter(1);
                                break;
                            case 66:
                                filter = new FalseColorFilter();
                                break;
                            case 67:
                                filter = new ColorBalanceFilter();
                                break;
                            case 68: {
                                LevelsFilter levels = new LevelsFilter();
                                filter = levels;
                                levels.setMidLevel(3.0F);
                                break;
                            }
                            case 69:
                                filter = new BilateralFilter(24.0F);
                                break;
                            case 70:
                                filter = new HalftoneFilter();
                                break;
                            case 71:
                                filter = new TransformFilter();
                                break;
                            default:
                                throw new IllegalStateException("No filmyoverlay of that type!");
                        }
                        lasFilterEffects.filter = filter;
                        // The third argument given to addEffect becomes the row's default
                        // progress.
                        lasFilterEffects.defaultProgress = id;
                        lasFilterEffects.thumbnailPath = String.format(Locale.getDefault(), "file:///android_asset/effects/%s.jpg",
                                lasFilterEffects.getTitle().replace(" ", ""));
                        Context thumbnailContext = lasFilterEffects.getContext();
                        ImageView thumbnail = lasFilterEffects.gpuImage;
                        String thumbnailPath = lasFilterEffects.thumbnailPath;
                        LayoutEffects.ThumbnailLoadListener loadListener = new LayoutEffects.ThumbnailLoadListener();
                        Glide.with(thumbnailContext).asBitmap().load(thumbnailPath)
                                .apply(RequestOptions.centerInsideTransform()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                                        .placeholder(R.drawable.mylibsutil_bg_null).fallback(R.drawable.mylibsutil_bg_null)
                                        .error(R.drawable.mylibsutil_bg_null))
                                .into(new ImageLoadTarget(thumbnail, loadListener));
                        // The stored lock list is read by the same index as the addEffect calls
                        // above. Its order must therefore follow the order of those calls.
                        lasFilterEffects.lockType = (LayoutEffects.EffectLockType) finalList.get(i);
                        lasFilterEffects.setSelectionVisible(false);
                        lasFilterEffects.effectListener = FilterEffectsActivity.this;
                        LayoutEffects.RootClickListener clickListener = lasFilterEffects.new RootClickListener();
                        lasFilterEffects.relativeRoot.setOnClickListener(clickListener);
                        linearListEffects.addView(lasFilterEffects);
                    }
                    loadingEffect.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Renders the filtered image off-screen at full size on a background thread, saves it as a
     * JPEG and reports back on the UI thread.
     */
    public final class SaveImageTask implements Runnable {

        @Override
        public final void run() {
            String path = AppConstants.imagesPath;
            BitmapUtils.createDirectory(path);
            // The file name is appended to imagesPath as is, so that path is expected to end with
            // a separator. Every save overwrites the same file.
            final String newPath = path + ".ImageEffect.jpg";
            GPUImage image = gpuImage.getGPUImage();
            Bitmap source = image.e;
            // Release the current filter on the GL thread before rendering off-screen.
            if (image.c != null) {
                image.b.c();
                image.b.e(new ReleaseFilterTask(image));
                synchronized (image.d) {
                    image.a();
                    try {
                        // This blocks until another thread notifies on the same lock. An interrupt
                        // is only logged, and the save carries on.
                        image.d.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            GPUImageRenderer renderer = new GPUImageRenderer(image.d);
            Rotation rotation = Rotation.NORMAL;
            GPUImageRenderer currentRenderer = image.b;
            boolean flipHorizontal = currentRenderer.n;
            boolean flipVertical = currentRenderer.o;
            renderer.n = flipHorizontal;
            renderer.o = flipVertical;
            renderer.m = rotation;
            renderer.b();
            renderer.p = image.f;
            // The off-screen buffer is sized to the source bitmap, so the saved image keeps the
            // source resolution rather than the on-screen view size.
            PixelBuffer pixelBuffer = new PixelBuffer(source.getWidth(), source.getHeight());
            pixelBuffer.renderer = renderer;
            // The GL context can only be used on the thread recorded as its owner. On any other
            // thread, setup is skipped and only logged.
            if (!Thread.currentThread().getName().equals(pixelBuffer.ownerThreadName)) {
                Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
            } else {
                pixelBuffer.renderer.onSurfaceCreated(pixelBuffer.gl, pixelBuffer.eglConfig);
                pixelBuffer.renderer.onSurfaceChanged(pixelBuffer.gl, pixelBuffer.width, pixelBuffer.height);
            }
            renderer.f(source);
            Bitmap bitmap = null;
            if (pixelBuffer.renderer == null) {
                Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
            } else if (Thread.currentThread().getName().equals(pixelBuffer.ownerThreadName)) {
                pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
                pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
                // For a 1080x1920 source this is 2,073,600 ints, about 8 MB. The flipped copy
                // doubles that.
                int size = pixelBuffer.width * pixelBuffer.height;
                int[] flipped = new int[size];
                IntBuffer intBuffer = IntBuffer.allocate(size);
                pixelBuffer.gl.glReadPixels(0, 0, pixelBuffer.width, pixelBuffer.height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);
                int[] pixels = intBuffer.array();
                // OpenGL rows start at the bottom, so flip them vertically.
                for (int row = 0; row < pixelBuffer.height; row++) {
                    for (int column = 0; column < pixelBuffer.width; column++) {
                        flipped[(pixelBuffer.height - row - 1) * pixelBuffer.width + column] = pixels[pixelBuffer.width * row + column];
                    }
                }
                // glReadPixels wrote RGBA bytes. ARGB_8888 also stores its pixels as RGBA bytes in
                // memory, so the copy needs no channel swap.
                pixelBuffer.bitmap = Bitmap.createBitmap(pixelBuffer.width, pixelBuffer.height, Bitmap.Config.ARGB_8888);
                pixelBuffer.bitmap.copyPixelsFromBuffer(IntBuffer.wrap(flipped));
                bitmap = pixelBuffer.bitmap;
            } else {
                Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
            }
            image.d.destroy();
            renderer.c();
            pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
            pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
            // The context is unbound before the surface and context are destroyed, and the display
            // is terminated last.
            pixelBuffer.egl.eglMakeCurrent(pixelBuffer.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            pixelBuffer.egl.eglDestroySurface(pixelBuffer.eglDisplay, pixelBuffer.eglSurface);
            pixelBuffer.egl.eglDestroyContext(pixelBuffer.eglDisplay, pixelBuffer.eglContext);
            pixelBuffer.egl.eglTerminate(pixelBuffer.eglDisplay);
            GPUImageRenderer displayRenderer = image.b;
            ImageFilter displayFilter = image.d;
            displayRenderer.e(new SetFilterTask(displayRenderer, displayFilter));
            Bitmap current = image.e;
            if (current != null) {
                image.b.f(current);
            }
            image.a();
            final boolean saved = BitmapUtils.saveBitmap(bitmap, newPath);
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (saved) {
                        Activity activity = FilterEffectsActivity.this;
                        AppManager.getInstance();
                        if ((int) (Math.random() * 4) == 0) {
                            activity.getWindow().setFlags(16, 16);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("PHOTO_APPLY_FILTER_PATH", newPath);
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                        }
                    } else if (AdUtils.isNetworkAvailable()) {
                        // The failure message depends on whether a network is available.
                        Toast.makeText(getApplicationContext(), R.string.pc_error_save_image, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.pc_message_not_connect_network, Toast.LENGTH_SHORT).show();
                    }
                    // The overlay is hidden whatever the result of the save.
                    hideLoading();
                }
            });
        }
    }
}
