package unnamed;

/** Tells ImageCompressor which paths to compress; the others are handed on as they are. */
public interface CompressFilter {
    boolean apply(String path);
}
