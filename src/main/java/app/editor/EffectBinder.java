/*
 * Maps an image filter to a helper that turns a percentage into that filter's parameter, where 0
 * gives the low end of a fixed range and 100 the high end. The constructor matches the filter's
 * runtime type against a fixed list of GPUImage filter classes, creates the matching inner
 * Adjuster, stores the filter as its target and publishes it in the adjuster field. Callers then
 * call adjuster.apply(percentage) whenever the value changes. Most subclasses pass the percentage
 * through the shared linear interpolate helper and hand the result to one setter on the filter. A
 * few set two or three values from one percentage, build a rotation matrix or reach into a filter
 * group.
 */
package app.editor;

import android.opengl.Matrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;

/**
 * Holds at most one adjuster, fixed at construction; the binder keeps no other state.
 */
public final class EffectBinder {
    /**
     * Null when the constructor's filter matched no case; otherwise its target is the very filter
     * instance passed in, so apply changes that filter.
     */
    public final Adjuster<? extends GPUImageFilter> adjuster;

    /**
     * Each case assigns the matched filter as the new adjuster's target before storing the
     * adjuster in the final field, so a non-null adjuster from here has its target set.
     */
    public EffectBinder(GPUImageFilter effectFilter) {
        // Cases are tried top to bottom and the first type the filter is an instance of wins, so a
        // subclass's case must stay above any case for one of its superclasses; Java rejects a
        // case dominated by an earlier one. Here the glass-sphere case sits above the
        // sphere-refraction case and the emboss case above the 3x3 texture-sampling case.
        switch (effectFilter) {
            // Every case follows the same three steps; a new filter type needs its own Adjuster
            // subclass and a case here, placed above the case of any superclass.
            case GPUImageSharpenFilter offsetFilter:
                OffsetAdjuster offsetAdjuster = new OffsetAdjuster();
                offsetAdjuster.target = offsetFilter;
                adjuster = offsetAdjuster;
                break;
            case GPUImageSepiaToneFilter scaleFilter:
                ScaleAdjuster scaleAdjuster = new ScaleAdjuster();
                scaleAdjuster.target = scaleFilter;
                adjuster = scaleAdjuster;
                break;
            case GPUImageContrastFilter levelFilter:
                LevelAdjuster levelAdjuster = new LevelAdjuster();
                levelAdjuster.target = levelFilter;
                adjuster = levelAdjuster;
                break;
            case GPUImageGammaFilter contrastFilter:
                ContrastAdjuster contrastAdjuster = new ContrastAdjuster();
                contrastAdjuster.target = contrastFilter;
                adjuster = contrastAdjuster;
                break;
            case GPUImageBrightnessFilter balanceFilter:
                BalanceAdjuster balanceAdjuster = new BalanceAdjuster();
                balanceAdjuster.target = balanceFilter;
                adjuster = balanceAdjuster;
                break;
            case GPUImageSobelEdgeDetectionFilter groupFilter:
                GroupAdjuster groupAdjuster = new GroupAdjuster();
                groupAdjuster.target = groupFilter;
                adjuster = groupAdjuster;
                break;
            case GPUImageEmbossFilter fadeFilter:
                FadeAdjuster fadeAdjuster = new FadeAdjuster();
                fadeAdjuster.target = fadeFilter;
                adjuster = fadeAdjuster;
                break;
            // Reached by any 3x3 texture-sampling filter, or subclass of one, that no earlier case
            // took; emboss filters stop at the case above.
            case GPUImage3x3TextureSamplingFilter amountFilter:
                AmountAdjuster amountAdjuster = new AmountAdjuster();
                amountAdjuster.target = amountFilter;
                adjuster = amountAdjuster;
                break;
            case GPUImageHueFilter angleFilter:
                AngleAdjuster angleAdjuster = new AngleAdjuster();
                angleAdjuster.target = angleFilter;
                adjuster = angleAdjuster;
                break;
            case GPUImagePosterizeFilter qualityFilter:
                QualityAdjuster qualityAdjuster = new QualityAdjuster();
                qualityAdjuster.target = qualityFilter;
                adjuster = qualityAdjuster;
                break;
            case GPUImagePixelationFilter sizeFilter:
                SizeAdjuster sizeAdjuster = new SizeAdjuster();
                sizeAdjuster.target = sizeFilter;
                adjuster = sizeAdjuster;
                break;
            case GPUImageSaturationFilter saturationFilter:
                SaturationAdjuster saturationAdjuster = new SaturationAdjuster();
                saturationAdjuster.target = saturationFilter;
                adjuster = saturationAdjuster;
                break;
            case GPUImageExposureFilter exposureFilter:
                ExposureAdjuster exposureAdjuster = new ExposureAdjuster();
                exposureAdjuster.target = exposureFilter;
                adjuster = exposureAdjuster;
                break;
            case GPUImageHighlightShadowFilter dualFilter:
                DualAdjuster dualAdjuster = new DualAdjuster();
                dualAdjuster.target = dualFilter;
                adjuster = dualAdjuster;
                break;
            case GPUImageMonochromeFilter toneFilter:
                ToneAdjuster toneAdjuster = new ToneAdjuster();
                toneAdjuster.target = toneFilter;
                adjuster = toneAdjuster;
                break;
            case GPUImageOpacityFilter hueFilter:
                HueAdjuster hueAdjuster = new HueAdjuster();
                hueAdjuster.target = hueFilter;
                adjuster = hueAdjuster;
                break;
            case GPUImageRGBFilter gatedFilter:
                GatedAdjuster gatedAdjuster = new GatedAdjuster();
                gatedAdjuster.target = gatedFilter;
                adjuster = gatedAdjuster;
                break;
            case GPUImageWhiteBalanceFilter temperatureFilter:
                TemperatureAdjuster temperatureAdjuster = new TemperatureAdjuster();
                temperatureAdjuster.target = temperatureFilter;
                adjuster = temperatureAdjuster;
                break;
            case GPUImageVignetteFilter shadowFilter:
                ShadowAdjuster shadowAdjuster = new ShadowAdjuster();
                shadowAdjuster.target = shadowFilter;
                adjuster = shadowAdjuster;
                break;
            case GPUImageDissolveBlendFilter highlightFilter:
                HighlightAdjuster highlightAdjuster = new HighlightAdjuster();
                highlightAdjuster.target = highlightFilter;
                adjuster = highlightAdjuster;
                break;
            case GPUImageGaussianBlurFilter noiseFilter:
                NoiseAdjuster noiseAdjuster = new NoiseAdjuster();
                noiseAdjuster.target = noiseFilter;
                adjuster = noiseAdjuster;
                break;
            case GPUImageCrosshatchFilter grainFilter:
                GrainAdjuster grainAdjuster = new GrainAdjuster();
                grainAdjuster.target = grainFilter;
                adjuster = grainAdjuster;
                break;
            case GPUImageBulgeDistortionFilter vignetteFilter:
                VignetteAdjuster vignetteAdjuster = new VignetteAdjuster();
                vignetteAdjuster.target = vignetteFilter;
                adjuster = vignetteAdjuster;
                break;
            // Must stay above the sphere-refraction case below, because the glass-sphere filter
            // extends that class.
            case GPUImageGlassSphereFilter sharpenFilter:
                SharpenAdjuster sharpenAdjuster = new SharpenAdjuster();
                sharpenAdjuster.target = sharpenFilter;
                adjuster = sharpenAdjuster;
                break;
            case GPUImageHazeFilter tintFilter:
                TintAdjuster tintAdjuster = new TintAdjuster();
                tintAdjuster.target = tintFilter;
                adjuster = tintAdjuster;
                break;
            case GPUImageSphereRefractionFilter warmthFilter:
                WarmthAdjuster warmthAdjuster = new WarmthAdjuster();
                warmthAdjuster.target = warmthFilter;
                adjuster = warmthAdjuster;
                break;
            case GPUImageSwirlFilter clarityFilter:
                ClarityAdjuster clarityAdjuster = new ClarityAdjuster();
                clarityAdjuster.target = clarityFilter;
                adjuster = clarityAdjuster;
                break;
            case GPUImageColorBalanceFilter colorEffectFilter:
                ColorAdjuster colorAdjuster = new ColorAdjuster();
                colorAdjuster.target = colorEffectFilter;
                adjuster = colorAdjuster;
                break;
            case GPUImageLevelsFilter vibranceFilter:
                VibranceAdjuster vibranceAdjuster = new VibranceAdjuster();
                vibranceAdjuster.target = vibranceFilter;
                adjuster = vibranceAdjuster;
                break;
            case GPUImageBilateralBlurFilter blurFilter:
                BlurAdjuster blurAdjuster = new BlurAdjuster();
                blurAdjuster.target = blurFilter;
                adjuster = blurAdjuster;
                break;
            case GPUImageTransformFilter rotationFilter:
                RotationAdjuster rotationAdjuster = new RotationAdjuster();
                rotationAdjuster.target = rotationFilter;
                adjuster = rotationAdjuster;
                break;
            // Because null is listed, a null filter lands here instead of the switch throwing
            // NullPointerException.
            case null, default:
                // Callers must check for null before calling apply.
                adjuster = null;
                break;
        }
    }

    /**
     * apply passes the derived value to the target filter's public setter, which queues the
     * shader uniform update.
     */
    public abstract class Adjuster<T extends GPUImageFilter> {
        /**
         * Assigned by the binder's constructor right after creation; apply dereferences it, so it
         * must be set before apply is called.
         */
        public T target;

        /**
         * The percentage is used as given; nothing clamps it, so values outside 0 to 100 produce
         * parameters beyond each subclass's range.
         */
        public abstract void apply(int percentage);

        /**
         * Maps percentage linearly onto min to max: 0 gives min and 100 gives max. For example 25
         * with -4 and 4 gives range 8, then 25 * 8 / 100 = 2, plus -4 = -2.
         */
        public final float interpolate(int percentage, float min, float max) {
            final float range = max - min;
            // range is a float, so percentage is promoted and the division keeps fractions: 33
            // with range 1 gives 0.33, not 0.
            final float value = (percentage * range / 100);
            return value + min;
        }
    }
    /**
     * Rotates about the z axis (0, 0, 1), so the image turns within its own plane.
     */
    public final class RotationAdjuster extends Adjuster<GPUImageTransformFilter> {
        @Override
        public void apply(int percentage) {
            // A fresh 16-float matrix each call, filled by Matrix.setRotateM from offset 0.
            float[] matrix = new float[16];
            // Computed in int arithmetic before the cast, so fractions of a degree are dropped:
            // 33% gives 11880 / 100 = 118, not 118.8.
            float angleDegrees = (float) ((360 * percentage / 100));
            Matrix.setRotateM(matrix, 0, angleDegrees, 0f, 0f, 1f);
            // The matrix comes from this percentage alone, so the angle does not build up across
            // calls.
            target.setTransform3D(matrix);
        }
    }

    /**
     * Sharpness from -4 to 4; 50% gives 0 and 75% gives 2.
     */
    public final class OffsetAdjuster extends Adjuster<GPUImageSharpenFilter> {
        @Override
        public void apply(int percentage) {
            target.setSharpness(interpolate(percentage, -4f, 4f));
        }
    }

    /**
     * Intensity from 0 to 2; 50% gives 1.
     */
    public final class ScaleAdjuster extends Adjuster<GPUImageSepiaToneFilter> {
        @Override
        public void apply(int percentage) {
            target.setIntensity(interpolate(percentage, 0f, 2f));
        }
    }

    /**
     * Distance normalization factor from 0 to 15; 20% gives 3.
     */
    public final class BlurAdjuster extends Adjuster<GPUImageBilateralBlurFilter> {
        @Override
        public void apply(int percentage) {
            target.setDistanceNormalizationFactor(interpolate(percentage, 0f, 15f));
        }
    }
    /**
     * Only the middle argument of setMin follows the percentage; the first stays 0 and the last 1,
     * so 40% gives (0, 0.4, 1).
     */
    public final class VibranceAdjuster extends Adjuster<GPUImageLevelsFilter> {
        @Override
        public void apply(int percentage) {
            target.setMin(0f, interpolate(percentage, 0f, 1f), 1f);
        }
    }
    public final class ColorAdjuster extends Adjuster<GPUImageColorBalanceFilter> {
        @Override
        public void apply(int percentage) {
            // Three midtone values come from one percentage; the second and third use percentage /
            // 2 and / 3 in int division first. 75% gives 0.75, 0.37 and 0.25; 100% gives 1, 0.5
            // and 0.33.
            target.setMidtones(new float[]{
                    interpolate(percentage, 0f, 1f),
                    interpolate(percentage / 2, 0f, 1f),
                    interpolate(percentage / 3, 0f, 1f)});
        }
    }
    /**
     * Swirl angle from 0 to 2; 50% gives 1.
     */
    public final class ClarityAdjuster extends Adjuster<GPUImageSwirlFilter> {
        @Override
        public void apply(int percentage) {
            target.setAngle(interpolate(percentage, 0f, 2f));
        }
    }
    /**
     * Radius from 0 to 1; 30% gives 0.3.
     */
    public final class WarmthAdjuster extends Adjuster<GPUImageSphereRefractionFilter> {
        @Override
        public void apply(int percentage) {
            target.setRadius(interpolate(percentage, 0f, 1f));
        }
    }
    /**
     * Both values span -0.3 to 0.3, so 0% gives -0.3 and 100% gives 0.3 for each.
     */
    public final class TintAdjuster extends Adjuster<GPUImageHazeFilter> {
        @Override
        public void apply(int percentage) {
            // Distance and slope get the same value from the same percentage. 50% gives 0 for each.
            target.setDistance(interpolate(percentage, -0.3f, 0.3f));
            target.setSlope(interpolate(percentage, -0.3f, 0.3f));
        }
    }

    /**
     * Same 0 to 1 radius mapping as WarmthAdjuster, applied to the glass-sphere filter.
     */
    public final class SharpenAdjuster extends Adjuster<GPUImageGlassSphereFilter> {
        @Override
        public void apply(int percentage) {
            target.setRadius(interpolate(percentage, 0f, 1f));
        }
    }
    public final class VignetteAdjuster extends Adjuster<GPUImageBulgeDistortionFilter> {
        @Override
        public void apply(int percentage) {
            // Radius and scale both follow the one percentage. 50% gives radius 0.5 and scale 0.
            target.setRadius(interpolate(percentage, 0f, 1f));
            // Scale spans -1 to 1 while radius spans 0 to 1, so 0% gives radius 0 and scale -1,
            // and 100% gives 1 for both.
            target.setScale(interpolate(percentage, -1f, 1f));
        }
    }
    public final class GrainAdjuster extends Adjuster<GPUImageCrosshatchFilter> {
        @Override
        public void apply(int percentage) {
            // Spacing and line width share the percentage, so the width is always one tenth of the
            // spacing. 100% gives 0.06 and 0.006.
            target.setCrossHatchSpacing(interpolate(percentage, 0f, 0.06f));
            target.setLineWidth(interpolate(percentage, 0f, 0.006f));
        }
    }
    /**
     * Blur size from 0 to 1; 40% gives 0.4.
     */
    public final class NoiseAdjuster extends Adjuster<GPUImageGaussianBlurFilter> {
        @Override
        public void apply(int percentage) {
            target.setBlurSize(interpolate(percentage, 0f, 1f));
        }
    }

    /**
     * Mix from 0 to 1; 25% gives 0.25.
     */
    public final class HighlightAdjuster extends Adjuster<GPUImageDissolveBlendFilter> {
        @Override
        public void apply(int percentage) {
            target.setMix(interpolate(percentage, 0f, 1f));
        }
    }

    /**
     * Only the vignette start follows the percentage; the filter's other vignette settings keep
     * the values it already had.
     */
    public final class ShadowAdjuster extends Adjuster<GPUImageVignetteFilter> {
        @Override
        public void apply(int percentage) {
            target.setVignetteStart(interpolate(percentage, 0f, 1f));
        }
    }

    /**
     * Temperature from 2000 to 8000; 50% gives 5000 and 10% gives 2600.
     */
    public final class TemperatureAdjuster extends Adjuster<GPUImageWhiteBalanceFilter> {
        @Override
        public void apply(int percentage) {
            target.setTemperature(interpolate(percentage, 2000f, 8000f));
        }
    }

    /**
     * Only the red channel follows the percentage; green and blue keep their current values.
     */
    public final class GatedAdjuster extends Adjuster<GPUImageRGBFilter> {
        @Override
        public void apply(int percentage) {
            target.setRed(interpolate(percentage, 0f, 1f));
        }
    }

    /**
     * Opacity from 0 to 1; 80% gives 0.8.
     */
    public final class HueAdjuster extends Adjuster<GPUImageOpacityFilter> {
        @Override
        public void apply(int percentage) {
            target.setOpacity(interpolate(percentage, 0f, 1f));
        }
    }

    /**
     * Intensity from 0 to 1; the filter's other settings are left as they were.
     */
    public final class ToneAdjuster extends Adjuster<GPUImageMonochromeFilter> {
        @Override
        public void apply(int percentage) {
            target.setIntensity(interpolate(percentage, 0f, 1f));
        }
    }

    /**
     * Both values run from 0 to 1, so 60% gives 0.6 to each.
     */
    public final class DualAdjuster extends Adjuster<GPUImageHighlightShadowFilter> {
        @Override
        public void apply(int percentage) {
            // Shadows and highlights always receive the same value.
            target.setShadows(interpolate(percentage, 0f, 1f));
            target.setHighlights(interpolate(percentage, 0f, 1f));
        }
    }

    /**
     * Exposure from -10 to 10; 50% gives 0 and 75% gives 5.
     */
    public final class ExposureAdjuster extends Adjuster<GPUImageExposureFilter> {
        @Override
        public void apply(int percentage) {
            target.setExposure(interpolate(percentage, -10f, 10f));
        }
    }


    /**
     * Saturation from 0 to 2; 50% gives 1.
     */
    public final class SaturationAdjuster extends Adjuster<GPUImageSaturationFilter> {

        @Override
        public void apply(int percentage) {
            target.setSaturation(interpolate(percentage, 0f, 2f));
        }
    }

    /**
     * Pixel size from 1 to 100; 50% gives 1 + 50 * 99 / 100 = 50.5.
     */
    public final class SizeAdjuster extends Adjuster<GPUImagePixelationFilter> {

        @Override
        public void apply(int percentage) {
            target.setPixel(interpolate(percentage, 1f, 100f));
        }
    }

    /**
     * Int arithmetic truncates before the + 1: 99% gives 4851 / 100 = 48, so 49 levels.
     */
    public final class QualityAdjuster extends Adjuster<GPUImagePosterizeFilter> {

        @Override
        public void apply(int percentage) {
            // 1 to 50 colour levels: 0% gives 1, 50% gives 25 and 100% gives 50.
            target.setColorLevels(49 * percentage / 100 + 1);
        }
    }

    public final class AngleAdjuster extends Adjuster<GPUImageHueFilter> {

        @Override
        public void apply(int percentage) {
            // The hue is given in degrees; the filter uploads it in radians. 90% gives 324 degrees.
            target.setHue(interpolate(percentage, 0f, 360f));
        }
    }
    /**
     * Line size from 0 to 5 for whichever 3x3 texture-sampling filter the binder sent here; 40%
     * gives 2.
     */
    public final class AmountAdjuster extends Adjuster<GPUImage3x3TextureSamplingFilter> {

        @Override
        public void apply(int percentage) {
            target.setLineSize(interpolate(percentage, 0f, 5f));
        }
    }
    /**
     * Intensity from 0 to 4; 25% gives 1.
     */
    public final class FadeAdjuster extends Adjuster<GPUImageEmbossFilter> {

        @Override
        public void apply(int percentage) {
            target.setIntensity(interpolate(percentage, 0f, 4f));
        }
    }

    /**
     * Changes a filter inside the group instead of a parameter of the group itself.
     */
    public final class GroupAdjuster extends Adjuster<GPUImageSobelEdgeDetectionFilter> {

        @Override
        public void apply(int percentage) {
            // Same 0 to 5 mapping as AmountAdjuster; 40% gives 2.
            float scale = interpolate(percentage, 0f, 5f);
            // Expects the group's second filter to be a 3x3 texture-sampling filter. Fewer than two
            // filters, or another type at that index, throws here.
            GPUImage3x3TextureSamplingFilter gf = (GPUImage3x3TextureSamplingFilter) target.getFilters().get(1);
            // Only the inner filter receives a setter call; the group object is left unchanged.
            gf.setLineSize(scale);
        }
    }



    /**
     * Brightness from -1 to 1; 50% gives 0 and 25% gives -0.5.
     */
    public final class BalanceAdjuster extends Adjuster<GPUImageBrightnessFilter> {

        @Override
        public void apply(int percentage) {
            target.setBrightness(interpolate(percentage, -1f, 1f));
        }
    }


    /**
     * Gamma from 0 to 3; 33% gives 0.99.
     */
    public final class ContrastAdjuster extends Adjuster<GPUImageGammaFilter> {

        @Override
        public void apply(int percentage) {
            target.setGamma(interpolate(percentage, 0f, 3f));
        }
    }

    /**
     * Contrast from 0 to 2; 50% gives 1.
     */
    public final class LevelAdjuster extends Adjuster<GPUImageContrastFilter> {

        @Override
        public void apply(int percentage) {
            target.setContrast(interpolate(percentage, 0f, 2f));
        }
    }

}
