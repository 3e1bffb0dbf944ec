package app.core;

import sun.misc.Unsafe;

public final class UnsafeCas {

    // Sets the field at offset from null to value; returns false once another value is already there.
    public static boolean casNullField(long offset, Object target, Object value) {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        do {
            if (unsafe.compareAndSwapObject(target, offset, null, value)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == null);
        return false;
    }
}
