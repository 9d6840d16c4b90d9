/*
 * Draws an indeterminate progress arc whose look comes from a SpinnerConfig that the Builder fills
 * in and build hands over. start creates two repeating animators: one turns the arc a full circle,
 * and the other grows and shrinks its sweep. draw paints the latest angles into arcBounds, which
 * is recomputed whenever the bounds or the config change. setSpinnerConfig and stop both cancel
 * the animators and drop them, and isRunning reads only the rotation animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.pelvivel.jk.weabxzl.R;

/**
 * Indeterminate spinner of {@code CircularProgressBar}: an arc that turns round the centre while
 * its sweep grows and shrinks between the minimum and maximum angles, changing to the next colour
 * each time it has shrunk.
 */
public class CircularSpinnerDrawable extends Drawable implements Animatable {
    /**
     * Milliseconds for one full turn at rotationSpeed 1; start divides it by the speed, so speed 2
     * gives 1000 ms.
     */
    private static final long ROTATION_DURATION = 2000;
    /**
     * Milliseconds for one grow or one shrink of the sweep at sweepSpeed 1.
     */
    private static final long SWEEP_DURATION = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private SpinnerConfig config;
    private ValueAnimator rotationAnimator;
    private ValueAnimator sweepAnimator;
    private float rotation;
    private float sweep;
    private int colorIndex;

    private CircularSpinnerDrawable(SpinnerConfig config) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setSpinnerConfig(config);
    }

    /** Applies new colours, stroke, speeds and angles; a running spinner restarts with them. */
    public void setSpinnerConfig(SpinnerConfig spinnerConfig) {
        // Remembered before stop() clears the animators, so that a running spinner is restarted at
        // the end with the new settings.
        boolean running = isRunning();
        stop();
        config = spinnerConfig;
        colorIndex = 0;
        // The first frame, and any frame drawn before start, shows the shortest arc.
        sweep = config.minSweepAngle;
        paint.setStrokeWidth(config.strokeWidth);
        // colors must hold at least one entry, or this line throws.
        paint.setColor(config.colors[0]);
        // Until the drawable gets bounds this sets arcBounds from an empty Rect.
        updateArcBounds(getBounds());
        invalidateSelf();
        if (running) {
            start();
        }
    }

    public void stopSpinning() {
        stop();
        invalidateSelf();
    }

    @Override
    public void start() {
        // Guards against a second pair of animators driving the same fields.
        if (isRunning()) {
            return;
        }
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        // Float division, so rotationSpeed 1.5 gives (long) 1333.33, which is 1333 ms.
        rotationAnimator.setDuration((long) (ROTATION_DURATION / config.rotationSpeed));
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.addUpdateListener(a -> {
            rotation = (float) a.getAnimatedValue();
            // Only the rotation listener invalidates; the sweep value changes in step and is
            // picked up by the same redraw.
            invalidateSelf();
        });
        sweepAnimator = ValueAnimator.ofFloat(config.minSweepAngle, config.maxSweepAngle);
        sweepAnimator.setDuration((long) (SWEEP_DURATION / config.sweepSpeed));
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes every repeat flip direction: min to max, then max to min, and so on.
        sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
        sweepAnimator.addUpdateListener(a -> sweep = (float) a.getAnimatedValue());
        sweepAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean growing = true;

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                // Starts true because the first pass grows; each repeat toggles it, so it becomes
                // true again only after a shrink has finished.
                growing = !growing;
                if (growing) {
                    // With three colours the index steps 0, 1, 2, 0, one step per full
                    // grow-and-shrink cycle.
                    colorIndex = (colorIndex + 1) % config.colors.length;
                    paint.setColor(config.colors[colorIndex]);
                }
            }
        });
        rotationAnimator.start();
        sweepAnimator.start();
    }

    @Override
    public void stop() {
        // cancel leaves rotation and sweep at their last values, so a later draw shows the frozen
        // arc.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
            sweepAnimator = null;
        }
    }

    @Override
    public boolean isRunning() {
        // After stop both fields are null, so this reports false.
        return rotationAnimator != null && rotationAnimator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        // Canvas angles start at three o'clock, so subtracting 90 starts a rotation of 0 at twelve
        // o'clock.
        canvas.drawArc(arcBounds, rotation - 90f, sweep, false, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateArcBounds(bounds);
    }

    private void updateArcBounds(Rect bounds) {
        float inset = config.strokeWidth / 2f;
        // The arc fits the largest square centred in the bounds.
        float size = Math.min(bounds.width(), bounds.height());
        float left = bounds.left + (bounds.width() - size) / 2f;
        float top = bounds.top + (bounds.height() - size) / 2f;
        // The square is inset by half the stroke so the stroke stays inside the bounds; for
        // example bounds 100x60 with stroke 6 give the arc box (23, 3, 77, 57).
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the stroked arc is painted, so the rest of the bounds stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    /** Look of a spinner: arc colours, stroke width, speeds and the sweep's angle range. */
    public static class SpinnerConfig {
        public int[] colors;
        public float strokeWidth;
        public float sweepSpeed = 1f;
        public float rotationSpeed = 1f;
        public int minSweepAngle = 30;
        public int maxSweepAngle = 360;
    }

    public static class Builder {
        private final SpinnerConfig config = new SpinnerConfig();

        public Builder(Context context) {
            this(context, false);
        }

        /** In edit mode (layout preview) resources may not resolve, so fixed defaults are used. */
        public Builder(Context context, boolean editMode) {
            if (editMode) {
                // A fixed colour and a 3 dp stroke computed from the display density stand in for
                // the resource lookups.
                config.colors = new int[]{0xFF2A81FF};
                config.strokeWidth = 3f * context.getResources().getDisplayMetrics().density;
            } else {
                config.colors = new int[]{context.getResources().getColor(R.color.cpb_default_color)};
                config.strokeWidth = context.getResources().getDimension(R.dimen.dp_3);
            }
        }

        public Builder sweepSpeed(float sweepSpeed) {
            config.sweepSpeed = sweepSpeed;
            return this;
        }

        public Builder rotationSpeed(float rotationSpeed) {
            config.rotationSpeed = rotationSpeed;
            return this;
        }

        public Builder strokeWidth(float strokeWidth) {
            config.strokeWidth = strokeWidth;
            return this;
        }

        public Builder minSweepAngle(int minSweepAngle) {
            config.minSweepAngle = minSweepAngle;
            return this;
        }

        public Builder maxSweepAngle(int maxSweepAngle) {
            config.maxSweepAngle = maxSweepAngle;
            return this;
        }

        public Builder color(int color) {
            config.colors = new int[]{color};
            return this;
        }

        public Builder colors(int[] colors) {
            // The given array itself is stored; the drawable later indexes into it on each colour
            // change.
            config.colors = colors;
            return this;
        }

        public CircularSpinnerDrawable build() {
            // Every drawable built here shares this builder's single config object, so later
            // builder calls change the fields of drawables that were already built.
            return new CircularSpinnerDrawable(config);
        }
    }
}
