package unnamed;

/** A trim path's model (obfuscated name); a is how it trims the paths of a shape. */
public interface m5 {
    enum a {
        /** Every path is trimmed by the same amount, together. */
        SIMULTANEOUSLY,
        /** The paths are trimmed as one line, one after another. */
        INDIVIDUALLY
    }
}
