/*
 * Buffer whose capacity is the value last passed to initLength; until that call, the int field's
 * default makes capacity zero.
 */
package app.core;

@Deprecated
public class LengthLimitedBuffer extends AbstractByteBuffer {
    private int length;

    public LengthLimitedBuffer(DataBuffer buffer, int lengthFieldOffset, int lengthFieldLength) {
        super(buffer, lengthFieldOffset, lengthFieldLength);
    }

    @Override
    public final void initLength(int length) {
        this.length = length;
    }

    @Override
    public int capacity() {
        return length;
    }
}
