package app.editor;

import android.opengl.Matrix;

import common.RangeHelper;
import filters.AmountFilter;
import filters.AngleFilter;
import filters.BalanceFilter;
import filters.BaseEffectFilter;
import filters.BlurFilter;
import filters.ClarityFilter;
import filters.ColorEffectFilter;
import filters.ContrastFilter;
import filters.DualFilter;
import filters.ExposureFilter;
import filters.FadeFilter;
import filters.GatedFilter;
import filters.GrainFilter;
import filters.GroupFilter;
import filters.HighlightFilter;
import filters.HueFilter;
import filters.LevelFilter;
import filters.NoiseFilter;
import filters.NoiseUpdateTask;
import filters.OffsetFilter;
import filters.QualityFilter;
import filters.RotationFilter;
import filters.SaturationFilter;
import filters.ScaleFilter;
import filters.ShadowFilter;
import filters.SharpenFilter;
import filters.SizeFilter;
import filters.TemperatureFilter;
import filters.TintFilter;
import filters.ToneFilter;
import filters.VibranceFilter;
import filters.VignetteFilter;
import filters.WarmthFilter;

/**
 * Wraps one effect filter in an adjuster that turns a 0..100 slider percentage into that filter's
 * parameter. The adjuster classes are inner classes, so each keeps a reference to its binder.
 */
public final class EffectBinder {
    public final Adjuster<? extends BaseEffectFilter> adjuster;

    public EffectBinder(BaseEffectFilter effectFilter) {
        // The first matching type pattern picks the adjuster. A null filter, or a type not listed
        // here, leaves adjuster null, so callers must check it before calling apply.
        switch (effectFilter) {
            case OffsetFilter offsetFilter:
                OffsetAdjuster offsetAdjuster = new OffsetAdjuster();
                offsetAdjuster.target = offsetFilter;
                adjuster = offsetAdjuster;
                break;
            case ScaleFilter scaleFilter:
                ScaleAdjuster scaleAdjuster = new ScaleAdjuster();
                scaleAdjuster.target = scaleFilter;
                adjuster = scaleAdjuster;
                break;
            case LevelFilter levelFilter:
                LevelAdjuster levelAdjuster = new LevelAdjuster();
                levelAdjuster.target = levelFilter;
                adjuster = levelAdjuster;
                break;
            case ContrastFilter contrastFilter:
                ContrastAdjuster contrastAdjuster = new ContrastAdjuster();
                contrastAdjuster.target = contrastFilter;
                adjuster = contrastAdjuster;
                break;
            case BalanceFilter balanceFilter:
                BalanceAdjuster balanceAdjuster = new BalanceAdjuster();
                balanceAdjuster.target = balanceFilter;
                adjuster = balanceAdjuster;
                break;
            case GroupFilter groupFilter:
                GroupAdjuster groupAdjuster = new GroupAdjuster();
                groupAdjuster.target = groupFilter;
                adjuster = groupAdjuster;
                break;
            case FadeFilter fadeFilter:
                FadeAdjuster fadeAdjuster = new FadeAdjuster();
                fadeAdjuster.target = fadeFilter;
                adjuster = fadeAdjuster;
                break;
            case AmountFilter amountFilter:
                AmountAdjuster amountAdjuster = new AmountAdjuster();
                amountAdjuster.target = amountFilter;
                adjuster = amountAdjuster;
                break;
            case AngleFilter angleFilter:
                AngleAdjuster angleAdjuster = new AngleAdjuster();
                angleAdjuster.target = angleFilter;
                adjuster = angleAdjuster;
                break;
            case QualityFilter qualityFilter:
                QualityAdjuster qualityAdjuster = new QualityAdjuster();
                qualityAdjuster.target = qualityFilter;
                adjuster = qualityAdjuster;
                break;
            case SizeFilter sizeFilter:
                SizeAdjuster sizeAdjuster = new SizeAdjuster();
                sizeAdjuster.target = sizeFilter;
                adjuster = sizeAdjuster;
                break;
            case SaturationFilter saturationFilter:
                SaturationAdjuster saturationAdjuster = new SaturationAdjuster();
                saturationAdjuster.target = saturationFilter;
                adjuster = saturationAdjuster;
                break;
            case ExposureFilter exposureFilter:
                ExposureAdjuster exposureAdjuster = new ExposureAdjuster();
                exposureAdjuster.target = exposureFilter;
                adjuster = exposureAdjuster;
                break;
            case DualFilter dualFilter:
                DualAdjuster dualAdjuster = new DualAdjuster();
                dualAdjuster.target = dualFilter;
                adjuster = dualAdjuster;
                break;
            case ToneFilter toneFilter:
                ToneAdjuster toneAdjuster = new ToneAdjuster();
                toneAdjuster.target = toneFilter;
                adjuster = toneAdjuster;
                break;
            case HueFilter hueFilter:
                HueAdjuster hueAdjuster = new HueAdjuster();
                hueAdjuster.target = hueFilter;
                adjuster = hueAdjuster;
                break;
            case GatedFilter gatedFilter:
                GatedAdjuster gatedAdjuster = new GatedAdjuster();
                gatedAdjuster.target = gatedFilter;
                adjuster = gatedAdjuster;
                break;
            case TemperatureFilter temperatureFilter:
                TemperatureAdjuster temperatureAdjuster = new TemperatureAdjuster();
                temperatureAdjuster.target = temperatureFilter;
                adjuster = temperatureAdjuster;
                break;
            case ShadowFilter shadowFilter:
                ShadowAdjuster shadowAdjuster = new ShadowAdjuster();
                shadowAdjuster.target = shadowFilter;
                adjuster = shadowAdjuster;
                break;
            case HighlightFilter highlightFilter:
                HighlightAdjuster highlightAdjuster = new HighlightAdjuster();
                highlightAdjuster.target = highlightFilter;
                adjuster = highlightAdjuster;
                break;
            case NoiseFilter noiseFilter:
                NoiseAdjuster noiseAdjuster = new NoiseAdjuster();
                noiseAdjuster.target = noiseFilter;
                adjuster = noiseAdjuster;
                break;
            case GrainFilter grainFilter:
                GrainAdjuster grainAdjuster = new GrainAdjuster();
                grainAdjuster.target = grainFilter;
                adjuster = grainAdjuster;
                break;
            case VignetteFilter vignetteFilter:
                VignetteAdjuster vignetteAdjuster = new VignetteAdjuster();
                vignetteAdjuster.target = vignetteFilter;
                adjuster = vignetteAdjuster;
                break;
            case SharpenFilter sharpenFilter:
                SharpenAdjuster sharpenAdjuster = new SharpenAdjuster();
                sharpenAdjuster.target = sharpenFilter;
                adjuster = sharpenAdjuster;
                break;
            case TintFilter tintFilter:
                TintAdjuster tintAdjuster = new TintAdjuster();
                tintAdjuster.target = tintFilter;
                adjuster = tintAdjuster;
                break;
            case WarmthFilter warmthFilter:
                WarmthAdjuster warmthAdjuster = new WarmthAdjuster();
                warmthAdjuster.target = warmthFilter;
                adjuster = warmthAdjuster;
                break;
            case ClarityFilter clarityFilter:
                ClarityAdjuster clarityAdjuster = new ClarityAdjuster();
                clarityAdjuster.target = clarityFilter;
                adjuster = clarityAdjuster;
                break;
            case ColorEffectFilter colorEffectFilter:
                ColorAdjuster colorAdjuster = new ColorAdjuster();
                colorAdjuster.target = colorEffectFilter;
                adjuster = colorAdjuster;
                break;
            case VibranceFilter vibranceFilter:
                VibranceAdjuster vibranceAdjuster = new VibranceAdjuster();
                vibranceAdjuster.target = vibranceFilter;
                adjuster = vibranceAdjuster;
                break;
            case BlurFilter blurFilter:
                BlurAdjuster blurAdjuster = new BlurAdjuster();
                blurAdjuster.target = blurFilter;
                adjuster = blurAdjuster;
                break;
            case RotationFilter rotationFilter:
                RotationAdjuster rotationAdjuster = new RotationAdjuster();
                rotationAdjuster.target = rotationFilter;
                adjuster = rotationAdjuster;
                break;
            case null, default:
                adjuster = null;
                break;
        }
    }

    /**
     * apply writes the derived value to the target and, for most filters, also pushes it to the
     * shader uniform in the same call.
     */
    public abstract class Adjuster<T extends BaseEffectFilter> {
        public T target;

        public abstract void apply(int percentage);

        /**
         * Linear map where 0 gives min and 100 gives max. The input is not clamped, so 150 on
         * -4..4 gives 8. Example: 25 on -4..4 gives 25 * 8 / 100 = 2, plus -4, which is -2.
         * percentage * range is float arithmetic, so small percentages are not truncated.
         */
        public final float interpolate(int percentage, float min, float max) {
            final float range = max - min;
            final float value = (percentage * range / 100);
            return value + min;
        }
    }
    public final class RotationAdjuster extends Adjuster<RotationFilter> {
        @Override
        public void apply(int percentage) {
            float[] matrix = new float[16];
            // This is integer arithmetic, so the angle moves in whole degrees. 1% gives 360 / 100
            // = 3, not 3.6, and 33% gives 118.
            float angleDegrees = (float) ((360 * percentage / 100));
            // Rotates about the z axis. A new matrix is built on every call, so the array stored
            // on the target is never changed after it is assigned.
            Matrix.setRotateM(matrix, 0, angleDegrees, 0f, 0f, 1f);
            target.rotationMatrix = matrix;
            target.setUniformMatrix4f(target.rotationMatrixLocation, matrix);
        }
    }

    public final class OffsetAdjuster extends Adjuster<OffsetFilter> {
        @Override
        public void apply(int percentage) {
            // 50% is the midpoint, 0.
            target.setOffset(interpolate(percentage, -4f, 4f));
        }
    }

    public final class ScaleAdjuster extends Adjuster<ScaleFilter> {
        @Override
        public void apply(int percentage) {
            target.scale = interpolate(percentage, 0f, 2f);
            target.setFloat(target.scaleLocation, target.scale);
        }
    }

    public final class BlurAdjuster extends Adjuster<BlurFilter> {
        @Override
        public void apply(int percentage) {
            target.blurSize = interpolate(percentage, 0f, 15f);
            target.setFloat(target.blurSizeLocation, target.blurSize);
        }
    }
    public final class VibranceAdjuster extends Adjuster<VibranceFilter> {
        @Override
        public void apply(int percentage) {
            target.setVibrance(interpolate(percentage, 0f, 1f));
        }
    }
    public final class ColorAdjuster extends Adjuster<ColorEffectFilter> {
        @Override
        public void apply(int percentage) {
            // percentage / 2 and / 3 are integer divisions, so the channels grow at different
            // rates. 50% gives (0.5, 0.25, 0.16).
            target.color = new float[]{
                    interpolate(percentage, 0f, 1f),
                    interpolate(percentage / 2, 0f, 1f),
                    interpolate(percentage / 3, 0f, 1f)};
            target.setFloatVec3(target.colorLocation, target.color);
        }
    }
    public final class ClarityAdjuster extends Adjuster<ClarityFilter> {
        @Override
        public void apply(int percentage) {
            target.clarity = interpolate(percentage, 0f, 2f);
            target.setFloat(target.clarityLocation, target.clarity);
        }
    }
    public final class WarmthAdjuster extends Adjuster<WarmthFilter> {
        @Override
        public void apply(int percentage) {
            target.warmth = interpolate(percentage, 0f, 1f);
            target.setFloat(target.warmthLocation, target.warmth);
        }
    }
    public final class TintAdjuster extends Adjuster<TintFilter> {
        @Override
        public void apply(int percentage) {
            // Both tints get the same value from the same percentage. 50% gives 0 for each.
            target.primaryTint = interpolate(percentage, -0.3f, 0.3f);
            target.setFloat(target.primaryTintLocation, target.primaryTint);
            target.secondaryTint = interpolate(percentage, -0.3f, 0.3f);
            target.setFloat(target.secondaryTintLocation, target.secondaryTint);
        }
    }

    public final class SharpenAdjuster extends Adjuster<SharpenFilter> {
        @Override
        public void apply(int percentage) {
            target.sharpness = interpolate(percentage, 0f, 1f);
            target.setFloat(target.sharpnessLocation, target.sharpness);
        }
    }
    public final class VignetteAdjuster extends Adjuster<VignetteFilter> {
        @Override
        public void apply(int percentage) {
            // Amount and offset both follow the one percentage. 50% gives amount 0.5 and offset 0.
            target.vignetteAmount = interpolate(percentage, 0f, 1f);
            target.setFloat(target.vignetteAmountLocation, target.vignetteAmount);
            target.vignetteOffset = interpolate(percentage, -1f, 1f);
            target.setFloat(target.vignetteOffsetLocation, target.vignetteOffset);
        }
    }
    public final class GrainAdjuster extends Adjuster<GrainFilter> {
        @Override
        public void apply(int percentage) {
            // Size and strength share the percentage, so strength is always one tenth of size.
            // 100% gives 0.06 and 0.006.
            target.setGrainSize(interpolate(percentage, 0f, 0.06f));
            target.grainStrength = interpolate(percentage, 0f, 0.006f);
            target.setFloat(target.grainStrengthLocation, target.grainStrength);
        }
    }
    public final class NoiseAdjuster extends Adjuster<NoiseFilter> {
        @Override
        public void apply(int percentage) {
            // The value is not uploaded here. The target is handed to a NoiseUpdateTask queued
            // through runOnDraw.
            target.noise = interpolate(percentage, 0f, 1f);
            target.runOnDraw(new NoiseUpdateTask(target));

        }
    }

    public final class HighlightAdjuster extends Adjuster<HighlightFilter> {
        @Override
        public void apply(int percentage) {
            target.highlight = interpolate(percentage, 0f, 1f);
            target.setFloat(target.highlightLocation, target.highlight);
        }
    }

    public final class ShadowAdjuster extends Adjuster<ShadowFilter> {
        @Override
        public void apply(int percentage) {
            target.shadow = interpolate(percentage, 0f, 1f);
            target.setFloat(target.shadowLocation, target.shadow);
        }
    }

    public final class TemperatureAdjuster extends Adjuster<TemperatureFilter> {
        @Override
        public void apply(int percentage) {
            // 0% gives 2000, 50% gives 5000 and 100% gives 8000.
            target.setTemperature(interpolate(percentage, 2000f, 8000f));
        }
    }

    public final class GatedAdjuster extends Adjuster<GatedFilter> {
        @Override
        public void apply(int percentage) {
            // The intensity is always stored, but the uniform is written only while the filter is
            // enabled. A value set while disabled is kept only in the field.
            target.intensity = interpolate(percentage, 0f, 1f);
            if (target.enabled)
                target.setFloat(target.intensityLocation, target.intensity);
        }
    }

    public final class HueAdjuster extends Adjuster<HueFilter> {
        @Override
        public void apply(int percentage) {
            target.hue = interpolate(percentage, 0f, 1f);
            target.setFloat(target.hueLocation, target.hue);
        }
    }

    public final class ToneAdjuster extends Adjuster<ToneFilter> {
        @Override
        public void apply(int percentage) {
            // The derived value is uploaded but not kept on the target.
            target.setFloat(target.toneLocation, interpolate(percentage, 0f, 1f));
        }
    }

    public final class DualAdjuster extends Adjuster<DualFilter> {
        @Override
        public void apply(int percentage) {
            // Primary and secondary always receive the same value.
            target.primary = interpolate(percentage, 0f, 1f);
            target.setFloat(target.primaryLocation, target.primary);
            target.secondary = interpolate(percentage, 0f, 1f);
            target.setFloat(target.secondaryLocation, target.secondary);
        }
    }

    public final class ExposureAdjuster extends Adjuster<ExposureFilter> {
        @Override
        public void apply(int percentage) {
            // 50% gives 0. The ends are -10 and 10.
            target.exposure = interpolate(percentage, -10f, 10f);
            target.setFloat(target.exposureLocation, target.exposure);
        }
    }


    public final class SaturationAdjuster extends Adjuster<SaturationFilter> {

        @Override
        public void apply(int percentage) {
            target.saturation = interpolate(percentage, 0f, 2f);
            target.setFloat(target.saturationLocation, target.saturation);
        }
    }

    public final class SizeAdjuster extends Adjuster<SizeFilter> {

        @Override
        public void apply(int percentage) {
            // The minimum is 1, so any percentage from 0 to 100 gives a size of at least 1, never
            // 0.
            target.size = interpolate(percentage, 1f, 100f);
            target.setFloat(target.sizeLocation, target.size);
        }
    }

    public final class QualityAdjuster extends Adjuster<QualityFilter> {

        @Override
        public void apply(int percentage) {
            target.quality = RangeHelper.mapToRange(percentage, 49, 100, 1);
            target.setFloat(target.qualityLocation, target.quality);
        }
    }

    public final class AngleAdjuster extends Adjuster<AngleFilter> {

        @Override
        public void apply(int percentage) {
            // The angle is stored in degrees, and only the radians are uploaded. The % 360 makes
            // 100% (360 degrees) upload as 0, the same as 0%. 90% gives 324 degrees, about 5.65
            // radians.
            target.angle = interpolate(percentage, 0f, 360f);
            float angleInRadians = ((float) target.angle % 360) * (float) Math.PI / 180f;
            target.setFloat(target.angleLocation, angleInRadians);
        }
    }
    public final class AmountAdjuster extends Adjuster<AmountFilter> {

        @Override
        public void apply(int percentage) {
            target.setAmount(interpolate(percentage, 0f, 5f));
        }
    }
    public final class FadeAdjuster extends Adjuster<FadeFilter> {

        @Override
        public void apply(int percentage) {
            target.setFade(interpolate(percentage, 0f, 4f));
        }
    }

    public final class GroupAdjuster extends Adjuster<GroupFilter> {

        @Override
        public void apply(int percentage) {
            // Same 0..5 range as AmountAdjuster.
            float scale = interpolate(percentage, 0f, 5f);
            // Expects the group's second filter to be an AmountFilter. Fewer than two filters, or
            // another type at that index, throws here.
            AmountFilter gf = (AmountFilter) target.filters.get(1);
            gf.setAmount(scale);
        }
    }



    public final class BalanceAdjuster extends Adjuster<BalanceFilter> {

        @Override
        public void apply(int percentage) {
            // 50% gives 0.
            target.balance = interpolate(percentage, -1f, 1f);
            target.setFloat(target.balanceLocation, target.balance);
        }
    }


    public final class ContrastAdjuster extends Adjuster<ContrastFilter> {

        @Override
        public void apply(int percentage) {
            // 0% gives 0, 50% gives 1.5 and 100% gives 3.
            target.contrast = interpolate(percentage, 0f, 3f);
            target.setFloat(target.contrastLocation, target.contrast);
        }
    }

    public final class LevelAdjuster extends Adjuster<LevelFilter> {

        @Override
        public void apply(int percentage) {
            // 50% gives 1, and the same holds for saturation and scale, which share the 0..2
            // range.
            target.level = interpolate(percentage, 0f, 2f);
            target.setFloat(target.levelLocation, target.level);
        }
    }

}
