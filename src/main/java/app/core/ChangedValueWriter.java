package app.core;

/**
 * Utility class for writing a changed value to a ByteBuf.
 */
public final class ChangedValueWriter {
    private ChangedValueWriter() {
    }

    /**
     * Writes the type byte followed by the value as four bytes, but only when the value differs;
     * equal values write nothing, not even the type byte.
     */
    public static void writeIfChanged(int type, long newValue, long oldValue, ByteBuf buf) {
        if (newValue != oldValue) {
            buf.writeByte(type);
            // The value is written truncated to an int.
            buf.writeInt((int) newValue);
        }
    }
}
