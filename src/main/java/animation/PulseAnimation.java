package animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A pulse that draws attention to the editor's tool icons: the view grows by a tenth and shrinks
 * back (mode 1), or fades out and back in (any other mode), once per duration.
 */
public class PulseAnimation extends Animation {
    public final int mode;

    public static class Builder {
        public int mode;
        public long delay;
        public long repeatDelay;
        public long duration;
        public int repeatCount;
        public int repeatMode;
    }

    public PulseAnimation(Builder builder) {
        this.mode = builder.mode;
        setStartOffset(builder.delay + builder.repeatDelay);
        setDuration(builder.duration);
        setRepeatCount(builder.repeatCount);
        setRepeatMode(builder.repeatMode);
    }

    private int width;
    private int height;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // 0 at both ends and 1 in the middle of the pulse.
        float wave = (float) Math.sin(Math.PI * interpolatedTime);
        if (mode == 1) {
            float scale = 1f + 0.1f * wave;
            t.getMatrix().setScale(scale, scale, width / 2f, height / 2f);
        } else {
            t.setAlpha(1f - 0.5f * wave);
        }
    }
}
