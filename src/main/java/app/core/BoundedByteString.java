/*
 * Byte string over an array whose logical length may be shorter than the array. zza checks an
 * index against that length, while byteAt reads the array directly and is limited only by the
 * array's own bounds.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzjb;

public final class BoundedByteString extends ArrayByteString {
    public final int length;

    public BoundedByteString(byte[] bytes, int length) {
        super(bytes);
        zzjb.c(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final byte zza(int index) {
        int length = this.length;
        // index must lie within [0, length)
        if (((length - (index + 1)) | index) >= 0) {
            return this.bytes[index];
        }
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(ComposeHashAndStringHelper.concatIntString(index, "Index < 0: "));
        }
        // Reached when index >= length, for example index 5 with length 5.
        throw new ArrayIndexOutOfBoundsException(SpacerHelper.concatIntsString(index, length, "Index > length: ", ", "));
    }

    @Override
    public final int zzd() {
        return this.length;
    }
}
