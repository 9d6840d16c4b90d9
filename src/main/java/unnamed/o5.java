package unnamed;

/** A layer (obfuscated name): i adds an animation of its contents. */
public abstract class o5 {
    public abstract void i(d3<?, ?> animation);
}
