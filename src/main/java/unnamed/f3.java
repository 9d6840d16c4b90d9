package unnamed;

/** A keyframe animation of a number (obfuscated name); o is its current value. */
public abstract class f3 extends d3<Float, Float> {
    public abstract float o();
}
