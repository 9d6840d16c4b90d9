/*
 * Maps a scroll position to eased "in" and "out" values and a scale factor. forId returns one of
 * two shared instances by integer id. In the linear one, both curves return the input and the
 * scale stays 1. The accelerate/decelerate one uses Android interpolators with tension 3. Callers
 * choose an instance by id, then pass the same position to interpolateIn, interpolateOut and
 * getScale.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public  abstract class ScrollInterpolator {
    public static final int ID_ACCELERATE_DECELERATE = 0;
    public static final int ID_LINEAR = 1;
    public static final ScrollInterpolator ACCELERATE_DECELERATE = new AccelerateDecelerateScrollInterpolator();
    public static final ScrollInterpolator LINEAR = new LinearScrollInterpolator();

    public abstract float interpolateIn(float position);

    public abstract float interpolateOut(float position);

    public float getScale(float position) {
        return 1.0f;
    }

    public static ScrollInterpolator forId(int id) {
        switch (id) {
            case ID_ACCELERATE_DECELERATE:
                return ACCELERATE_DECELERATE;
            case ID_LINEAR:
                return LINEAR;
            default:
                // Ids other than 0 and 1 throw, so any stored id must stay within these two
                // values.
                throw new IllegalArgumentException("Unknown id: " + id);
        }
    }

    public static class AccelerateDecelerateScrollInterpolator extends ScrollInterpolator {
        public static final float DEFAULT_TENSION = 3.0f;
        public final Interpolator inInterpolator;
        public final Interpolator outInterpolator;

        public AccelerateDecelerateScrollInterpolator() {
            this(3.0f);
        }

        public AccelerateDecelerateScrollInterpolator(float tension) {
            // With factor f, AccelerateInterpolator returns t^(2f) and DecelerateInterpolator
            // returns 1-(1-t)^(2f), so tension 3 gives t^6 and 1-(1-t)^6.
            this.inInterpolator = new AccelerateInterpolator(tension);
            this.outInterpolator =new DecelerateInterpolator(tension);
        }

        @Override
        public float interpolateIn(float position) {
            return this.inInterpolator.getInterpolation(position);
        }

        @Override
        public float interpolateOut(float position) {
            return this.outInterpolator.getInterpolation(position);
        }

        @Override
        public float getScale(float position) {
            // Example at 0.5 with tension 3: in = 0.015625 and out = 0.984375, so the scale is
            // 1/1.96875 ≈ 0.508. At 0 and at 1 the scale is 1.
            return 1.0f / (1.0f - interpolateIn(position) + interpolateOut(position));
        }
    }

    public static class LinearScrollInterpolator extends ScrollInterpolator {
        @Override
        public float interpolateIn(float position) {
            return position;
        }

        @Override
        public float interpolateOut(float position) {
            return position;
        }
    }
}
