/*
 * Builds an eS from a directory that a provider supplies only when build runs. The string
 * constructors wrap a parent and child path, or a single path, in an anonymous provider and
 * delegate to the main constructor.
 */
package app.core;

import java.io.File;

public class CacheBuilder implements eS.a {
    public final CacheDirectoryProvider cacheDirectoryProvider;
    public final long maxSizeBytes;

    public interface CacheDirectoryProvider {
        File getCacheDirectory();
    }

    public CacheBuilder(final String str, final String str2, long j) {
        this(new CacheDirectoryProvider() {
            @Override // app.core.CacheBuilder.CacheDirectoryProvider
            public File getCacheDirectory() {
                return new File(str, str2);
            }
        }, j);
    }

    @Override // app.core.eS.a
    public eS build() {
        File cacheDirectory = this.cacheDirectoryProvider.getCacheDirectory();
        if (cacheDirectory == null) {
            return null;
        }
        // An existing directory is used as it is; otherwise mkdirs must succeed. So a path that
        // names a plain file, or one that cannot be created, yields null, as does a provider that
        // returns null.
        if (cacheDirectory.isDirectory() || cacheDirectory.mkdirs()) {
            return kS.create(cacheDirectory, this.maxSizeBytes);
        }
        return null;
    }

    public CacheBuilder(String str, long j) {
        this(new CacheDirectoryProvider() {
            @Override // app.core.CacheBuilder.CacheDirectoryProvider
            public File getCacheDirectory() {
                return new File(str);
            }
        }, j);
    }

    public CacheBuilder(CacheDirectoryProvider cacheDirectoryProvider, long j) {
        this.maxSizeBytes = j;
        this.cacheDirectoryProvider = cacheDirectoryProvider;
    }
}
