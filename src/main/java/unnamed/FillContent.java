/*
 * Lottie content that fills the union of the path contents following it with one animated color
 * and opacity. The constructor registers both keyframe animations with the layer and listens for
 * their updates, which invalidate the drawable so the next draw reads fresh values. setContents
 * collects the paths, draw and getBounds rebuild one combined Path from them under the parent
 * matrix, and addValueCallback overrides color, opacity or a color filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, NamedContent {
    public final Paint paint = new FlagPaint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public final String name;
    public final boolean hidden;

    /**
     * Filled by setContents by appending, so each call adds to the paths gathered before.
     */
    public final List<PathContent> contents = new ArrayList<>();
    public final LottieDrawable drawable;
    public final BaseLayer layer;

    /**
     * Null together with opacityAnimation when the fill lacks a color or an opacity; draw then
     * paints nothing.
     */
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;

    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public FillContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill fill) {
        this.layer = layer;
        name = fill.getName();
        hidden = fill.isHidden();
        this.drawable = lottieDrawable;
        // This early return also leaves the path's fill type at its default.
        if (fill.getColor() == null || fill.getOpacity() == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }

        path.setFillType(fill.getFillType());

        colorAnimation = fill.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);

        opacityAnimation = fill.getOpacity().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents after this fill that are PathContent are taken; contentsBefore is not
        // read.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                contents.add((PathContent) content);
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // A previous color filter animation is detached from the layer first, so only one
            // stays registered; a null callback just removes it.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new SimpleValueCallback<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // The bounds grow by 1 on each side, so an empty path gives a 2 by 2 box around the
        // origin.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden || colorAnimation == null || opacityAnimation == null) {
            return;
        }

        Trace.beginSection("FillContent#draw");
        // colorAnimation must be a ColorValueKeyframe here, or the cast throws.
        paint.setColor(((ColorValueKeyframe) colorAnimation).getColor());
        // Opacity is a 0 to 100 percentage scaled by the parent alpha: parentAlpha 255 with
        // opacity 50 gives (1 × 0.5) × 255 = 127.5, truncated to 127; parentAlpha 128 with opacity
        // 100 gives 128.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // The path is rebuilt on every draw because the child paths and the matrix can change
        // between frames.
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }

        canvas.drawPath(path, paint);
        Trace.endSection("FillContent#draw");
    }

    @Override
    public String getName() {
        return name;
    }
}
