/*
 * Holds a caching setup that is fixed once built: whether caching is on, an optional handler and
 * an optional source for the cache directory. The nested Builder collects these in mutable fields,
 * and build copies them into the final fields of a new CacheConfig. Only one directory source may
 * be given, through either setCacheDir or setCacheDirProvider. Both setters wrap the source so
 * that the directory check runs when the path is asked for, not when it is set.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class CacheConfig {
    public final boolean cacheEnabled;

    @Nullable
    public final CacheHandler cacheHandler;

    @Nullable
    public final CacheDirProvider cacheDirProvider;

    /**
     * Both object arguments may be null, so a Builder with no setters called produces caching off,
     * no handler and no directory source.
     */
    public CacheConfig(@Nullable CacheHandler cacheHandler,
                       @Nullable CacheDirProvider cacheDirProvider,
                       boolean cacheEnable) {
        this.cacheHandler = cacheHandler;
        this.cacheDirProvider = cacheDirProvider;
        this.cacheEnabled = cacheEnable;
    }

    public static final class Builder {
        @Nullable
        public CacheHandler cacheHandler;
        @Nullable
        public CacheDirProvider cacheDirProvider;
        public boolean cacheEnabled = false;

        @NonNull
        public CacheConfig build() {
            return new CacheConfig(cacheHandler, cacheDirProvider, cacheEnabled);
        }

        /**
         * 设置是否开启缓存，默认不开启
         *
         * @param enable 是否开启
         * @return Builder
         */
        @NonNull
        public Builder setCacheEnabled(boolean enable) {
            cacheEnabled = enable;
            return this;
        }

        /**
         * 文件缓存路径
         *
         * @param dir 缓存路径，必须是目录，而不是文件
         * @return Builder
         * @see CacheConfig.Builder#setCacheDirProvider(CacheDirProvider)
         */
        @NonNull
        public Builder setCacheDir(@NonNull File dir) {
            // A second directory source is refused. Calling setCacheDir after either setter, or
            // twice, throws IllegalStateException and keeps the first source.
            if (cacheDirProvider != null) {
                throw new IllegalStateException("There is already a cache provider!");
            }
            cacheDirProvider = new CacheDirProvider() {
                @NonNull
                @Override
                public File getCacheDir() {
                    // The check is deferred: a plain file passes setCacheDir and only fails here,
                    // with IllegalArgumentException, each time getCacheDir is called.
                    if (dir.isDirectory()) {
                        return dir;
                    } else {
                        throw new IllegalArgumentException("cache file must be a directory");
                    }
                }
            };
            return this;
        }

        /**
         * 设置文件缓存路径
         *
         * @param provider 缓存路径提供器，提供的路径必须是目录
         * @return Builder
         * @see CacheConfig.Builder#setCacheDir(File)
         */
        @NonNull
        public Builder setCacheDirProvider(@NonNull final CacheDirProvider provider) {
            if (cacheDirProvider != null) {
                throw new IllegalStateException("There is already a cache provider!");
            }
            cacheDirProvider = new CacheDirProvider() {
                @NonNull
                @Override
                public File getCacheDir() {
                    // The wrapped provider is asked again on every call, so a path that changes
                    // between calls is rechecked each time.
                    File cache = provider.getCacheDir();
                    if (cache.isDirectory()) {
                        return cache;
                    } else {
                        throw new IllegalArgumentException("cache file must be a directory");
                    }
                }
            };
            return this;
        }

        /**
         * 设置缓存写获取回调接口
         *
         * @param handler 缓存处理器
         * @return Builder
         */
        @NonNull
        public Builder setCacheHandler(@NonNull CacheHandler handler) {
            // Unlike the directory setters, this may be called repeatedly, and the last handler
            // set is the one build uses.
            cacheHandler = handler;
            return this;
        }
    }
}
