/*
 * The builder keeps scale and translation configs in the order they are added and turns them into
 * one AnimationSet, asking each config for its entering or leaving version.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a popup's show or dismiss animation from animation configs played together.
 */
public final class AnimationBuilders {
    private AnimationBuilders() {
    }

    public static AnimationBuilder newAnimationBuilder() {
        return new AnimationBuilder();
    }

    public static final class AnimationBuilder {
        private final List<AnimationEffect<?>> effects = new ArrayList<>();

        public AnimationBuilder withScale(ScaleConfig config) {
            effects.add(config);
            return this;
        }

        public AnimationBuilder withTranslation(TranslationConfig config) {
            effects.add(config);
            return this;
        }

        public Animation buildEnterAnimation() {
            return build(false);
        }

        public Animation buildExitAnimation() {
            return build(true);
        }

        private Animation build(boolean exit) {
            // false lets each child keep the interpolator its config gave it instead of a shared
            // one; with no configs added the set is empty and animates nothing.
            AnimationSet set = new AnimationSet(false);
            for (AnimationEffect<?> effect : effects) {
                set.addAnimation(effect.createAnimation(exit));
            }
            return set;
        }
    }
}
