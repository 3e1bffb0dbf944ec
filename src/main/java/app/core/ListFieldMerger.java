package app.core;

import com.google.android.gms.internal.measurement.zzkj;

import java.util.List;

public final class ListFieldMerger extends MemoryAccessor {
    public ListFieldMerger(int i) {
        this();
    }

    @Override
    public final void clearField(Object obj, long j) {
        ((zzkj) UnsafeFields.accessor.getObject(obj, j)).zzb();
    }

    // Appends the list at offset j of obj2 to the one of obj, copying the target first if it is not mutable
    @Override
    public final void putObjectField(long j, Object obj, Object obj2) {
        UnsafeFieldAccessor accessor = UnsafeFields.accessor;
        zzkj list = (zzkj) accessor.getObject(obj, j);
        List otherList = (zzkj) accessor.getObject(obj2, j);
        int size = list.size();
        int size2 = otherList.size();
        // Appends only when both lists have elements; sizes 3 and 2 pass a combined 5 to zzd.
        if (size > 0 && size2 > 0) {
            if (!list.zzc()) {
                list = list.zzd(size2 + size);
            }
            list.addAll(otherList);
        }
        // An empty target takes the source list object itself, so both objects then share it; an
        // empty source leaves the target as is.
        if (size > 0) {
            otherList = list;
        }
        UnsafeFields.putObject(j, obj, otherList);
    }

    private ListFieldMerger() {
    }
}
