package unnamed;

/** A key path, the names from the animation down to a content (obfuscated name). */
public abstract class c4 {
    /** Whether the key at depth ends this path and is name. */
    public abstract boolean fullyResolvesTo(String name, int depth);

    /** This path with name added at its end. */
    public abstract c4 addKey(String name);
}
