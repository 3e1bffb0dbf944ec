/*
 * Presents the map held by a MapEntrySet as an indexed view: size is the map's size, and each
 * index yields a new immutable entry built from two lookups at that same index.
 */
package app.core;

import com.google.android.gms.internal.fido.zzcc;
import com.google.android.gms.internal.fido.zzcj;

import java.util.AbstractMap;

public final class MapEntrySetView extends zzcc {
    public final MapEntrySet entrySet;

    public MapEntrySetView(MapEntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public final Object get(int i) {
        MapEntrySet owner = this.entrySet;
        return new AbstractMap.SimpleImmutableEntry<>(zzcj.c(owner.map).e.get(i), owner.map.d.get(i));
    }

    @Override
    public final int size() {
        return this.entrySet.map.size();
    }
}
