/*
 * Gives an entry-set view whose membership, size and hash are all worked out from the map that
 * backingMap returns, so the view follows that map instead of holding entries of its own.
 */
package app.core;

import com.google.android.gms.internal.fido.zzcf;
import com.google.android.gms.internal.fido.zzcj;
import com.google.android.gms.internal.fido.zzcy;

import java.util.Map;

import javax.annotation.CheckForNull;

public abstract class MapEntrySet extends zzcf {
    public abstract zzcj backingMap();

    @Override
    public final boolean contains(@CheckForNull Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object obj = backingMap().get(entry.getKey());
            if (obj != null && obj.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final int hashCode() {
        return zzcy.a(backingMap().entrySet());
    }

    @Override
    public final int size() {
        return backingMap().size();
    }
}
