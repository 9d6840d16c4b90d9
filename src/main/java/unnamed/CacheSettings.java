package unnamed;

/** The stored settings of a cache that CacheFileResolver is handed with its directory. */
public interface CacheSettings {
}
