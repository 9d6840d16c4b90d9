package unnamed;

/**
 * Told when the voice player lets its sound go.
 */
public interface ReleasableListener {
    void release();
}
