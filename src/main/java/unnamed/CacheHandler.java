package unnamed;

/** Handles what is written to and read from a cache (CacheConfig.Builder.setCacheHandler). */
public interface CacheHandler {
}
