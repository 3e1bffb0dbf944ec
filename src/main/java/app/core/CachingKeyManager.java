/*
 * Caches key material per key type on top of KeyMaterialProvider. chooseKeyMaterial fills the map
 * until it outgrows maxCachedEntries and then serves misses without caching them; destroy releases
 * whatever the map holds.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.net.ssl.X509KeyManager;

public final class CachingKeyManager extends KeyMaterialProvider {
    private final ConcurrentMap<String, KeyMaterial> cache = new ConcurrentHashMap<>();
    private final int maxCachedEntries;
    private volatile boolean full;

    public CachingKeyManager(X509KeyManager keyManager, String password, int maxCachedEntries) {
        super(keyManager, password);
        this.maxCachedEntries = maxCachedEntries;
    }

    @Override
    public KeyMaterial chooseKeyMaterial(BufferAllocator alloc, String type) throws Exception {
        KeyMaterial material = cache.get(type);
        if (material == null) {
            material = super.chooseKeyMaterial(alloc, type);
            if (material == null) {
                return null;
            }
            if (full) {
                return material;
            }
            // Size is checked before inserting. With maxCachedEntries 2, inserts happen at sizes
            // 0, 1 and 2, and the next miss sees 3 > 2 and sets full, which this class never
            // clears.
            if (cache.size() > maxCachedEntries) {
                full = true;
                return material;
            }
            // If another thread cached this type first, our copy is released and the cached one is
            // shared instead.
            KeyMaterial cached = cache.putIfAbsent(type, material);
            if (cached != null) {
                material.release();
                material = cached;
            }
        }
        // The map keeps its own reference, and each caller gets one extra retain on top of it.
        return material.retain();
    }

    @Override
    public void destroy() {
        Iterator<KeyMaterial> iterator;
        // Repeats until the map is empty because concurrent inserts can land while the iteration
        // runs.
        do {
            iterator = cache.values().iterator();
            while (iterator.hasNext()) {
                iterator.next().release();
                iterator.remove();
            }
        } while (!cache.isEmpty());
    }
}
