/*
 * Bundles the settings of a file cache and maps a URL to its cache file inside dir, using the name
 * from nameGenerator; the other three fields are only stored for callers.
 */
package unnamed;

import java.io.File;

public class CacheFileResolver {

    public final File dir;
    public final StringGenerator nameGenerator;
    public final FileAction cacheConfig;
    public final CacheSettings cacheSettings;
    public final HeaderProvider headerProvider;

    public CacheFileResolver(File dir, StringGenerator nameGenerator, FileAction cacheConfig, CacheSettings cacheSettings, HeaderProvider headerProvider) {
        this.dir = dir;
        this.nameGenerator = nameGenerator;
        this.cacheConfig = cacheConfig;
        this.cacheSettings = cacheSettings;
        this.headerProvider = headerProvider;
    }

    /**
     * Only builds a path; no file is created or checked on disk.
     */
    public File fileFor(String url) {
        String filename = nameGenerator.generate(url);
        return new File(dir, filename);
    }

}
