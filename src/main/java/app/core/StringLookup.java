/*
 * Maps a string to an object, and the result may be null.
 */
package app.core;

import androidx.annotation.Nullable;

public interface StringLookup {

    @Nullable
    Object zzb(String str);
}
