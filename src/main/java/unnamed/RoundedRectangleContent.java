/*
 * Lottie shape content that draws a rectangle with rounded corners. It takes its center, size and
 * corner radius from three keyframe animations. The constructor registers those animations with
 * the layer and listens to them. setContents then picks up the trim paths that come before it, and
 * getPath rebuilds the path lazily. Each change to an animation or to a listened trim path clears
 * the pathValid cache and asks the drawable to redraw. The path is rebuilt only on the next
 * getPath.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Builds a rectangle path with rounded corners; the corner radius is clamped
 * to half of the smaller side.
 */
public class RoundedRectangleContent implements BaseKeyframeAnimation.AnimationListener, KeyPathElementContent, PathContent {
    public final String name;
    public final LottieDrawable lottieDrawable;
    /**
     * Holds the rectangle's center: getPath offsets every edge from it by half the size.
     */
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    public final BaseKeyframeAnimation<?, Float> cornerRadiusAnimation;
    /**
     * One Path object is reused; getPath resets it before each rebuild, so callers should not keep
     * it across frames.
     */
    public final Path path = new Path();
    /**
     * One RectF is reused as the bounding square for each of the four corner arcs.
     */
    public final RectF arcBounds = new RectF();
    /**
     * Collects the trim paths found in setContents; they are applied to the finished outline.
     */
    public CompoundTrimPathContent pathModifiers = new CompoundTrimPathContent();
    /**
     * When true, getPath returns an empty path.
     */
    public final boolean hidden;

    /**
     * The path cache flag: getPath sets it after building, and invalidate clears it.
     */
    public boolean pathValid;

    /**
     * Registers all three animations with the layer and listens to each one, so a change to any of
     * them calls onValueChanged() and rebuilds the path.
     */
    public RoundedRectangleContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape roundedRectangle) {
        name = roundedRectangle.getName();
        hidden = roundedRectangle.isHidden();
        this.lottieDrawable = lottieDrawable;
        positionAnimation = roundedRectangle.getPosition().createAnimation();
        sizeAnimation = roundedRectangle.getSize().createAnimation();
        cornerRadiusAnimation = roundedRectangle.getCornerRadius().createAnimation();

        layer.addAnimation(positionAnimation);
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(cornerRadiusAnimation);

        positionAnimation.addUpdateListener(this);
        sizeAnimation.addUpdateListener(this);
        cornerRadiusAnimation.addUpdateListener(this);
    }

    @Override public void onValueChanged() {
        invalidate();
    }

    @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only TrimPathContent items of type SIMULTANEOUSLY are taken, and only from the contents
        // before this one. Registering as their listener means a trim change invalidates this path
        // too.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent contentPathModifier = (TrimPathContent) content;
                if (contentPathModifier.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    pathModifiers.addTrimPath(contentPathModifier);
                    contentPathModifier.addListener(this);
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Properties are matched by identity, and any other property is ignored. The unchecked
        // casts rely on the caller passing a callback of the matching value type.
        if (property == LottieProperty.RECTANGLE_SIZE) {
            sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.POSITION) {
            positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.CORNER_RADIUS) {
            cornerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override public Path getPath() {
        // Returns the cached path until onValueChanged clears pathValid.
        if (pathValid) {
            return path;
        }
        path.reset();
        // A hidden shape is cached as an empty path.
        if (hidden) {
            pathValid = true;
            return path;
        }
        PointF size = sizeAnimation.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // The radius is clamped to half the shorter side. For example, size 100x40 gives halves of
        // 50 and 20, so a radius of 30 becomes 20 and the short ends become full semicircles.
        float radius = cornerRadiusAnimation == null ? 0f : ((FloatKeyframeAnimation) cornerRadiusAnimation).getFloatValue();
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        PointF position = positionAnimation.getValue();
        // Starts on the right edge just below the top-right corner, then goes down, across the
        // bottom, up the left side and along the top. Each corner uses a 90-degree arc inside a
        // 2·radius square at that corner. Arc start angles run 0, 90, 180, 270.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        // With radius 0, the arcs are skipped and the straight edges meet at sharp corners.
        if (radius > 0) {
            arcBounds.set(
                    position.x + halfWidth - 2 * radius,
                    position.y + halfHeight - 2 * radius,
                    position.x + halfWidth,
                    position.y + halfHeight);
            path.arcTo(arcBounds, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            arcBounds.set(
                    position.x - halfWidth,
                    position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius,
                    position.y + halfHeight);
            path.arcTo(arcBounds, 90, 90, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            arcBounds.set(
                    position.x - halfWidth,
                    position.y - halfHeight,
                    position.x - halfWidth + 2 * radius,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(arcBounds, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            arcBounds.set(
                    position.x + halfWidth - 2 * radius,
                    position.y - halfHeight,
                    position.x + halfWidth,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(arcBounds, 270, 90, false);
        }
        path.close();

        // Trims apply after close(), to the outline that gets cached.
        pathModifiers.apply(path);

        pathValid = true;
        return path;
    }

    /**
     * Marks the cache stale and requests a redraw; the rebuild waits until the next getPath.
     */
    private void invalidate() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }
}
