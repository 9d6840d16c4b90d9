package unnamed;

/** An animatable transform of a shape (ShapeStroke holds one as its width); nothing reads it here. */
public abstract class AnimatableTransform {
}
