package app.core;

import java.io.IOException;

/**
 * A source that wraps another source and checks the number of bytes read against an expected
 * length. Reading fewer bytes than expected before the end, or more bytes than expected, throws
 * [IOException]; on an overshoot the extra bytes are dropped from the sink first.
 *
 * @param limited if `true`, reads are capped at the remaining expected length and return -1 once
 * it has been reached.
 */
public final class ExpectedLengthSource extends DelegatingSource {

    public final long expectedLength;
    public final boolean limited;
    public long bytesRead;

    public ExpectedLengthSource(ReadableSource delegate, long expectedLength, boolean limited) {
        super(delegate);
        this.expectedLength = expectedLength;
        this.limited = limited;
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) throws IOException {
        long bytesRemaining = expectedLength - bytesRead;
        //  more bytes than expected have already been read
        if (bytesRead > expectedLength) {
            // Once past the limit, every later read asks for zero bytes and still throws below.
            byteCount = 0;
        } else if (limited) {
            //  attempting to read past the expectedLength
            if (bytesRemaining == 0) {
                return -1;
            }
            //  reads are capped at the remaining length
            byteCount = Math.min(byteCount, bytesRemaining);
        }

        // This local shadows the field; the field keeps the running total.
        long bytesRead = super.read(sink, byteCount);
        if (bytesRead != -1) {
            this.bytesRead += bytesRead;
        }

        // A short read only counts at end of input, when the delegate returns -1.
        boolean readFewBytes = this.bytesRead < expectedLength && bytesRead == -1;
        boolean readTooManyBytes = this.bytesRead > expectedLength;

        if (readFewBytes || readTooManyBytes) {
            // Trims only when this read added bytes. E.g. expected 10, 8 read before, 5 now: total
            // 13, excess 3; a 20-byte sink keeps its first 17 bytes.
            if (bytesRead > 0 && readTooManyBytes) {
                long excess = this.bytesRead - expectedLength;
                long excessStart = sink.size() - excess;

                SegmentBuffer buffer = new SegmentBuffer();
                buffer.writeAll(sink);
                sink.write(buffer, excessStart);
                buffer.clear();
            }

            throw new IOException("expected " + expectedLength + " bytes but got " + this.bytesRead);
        }
        return bytesRead;
    }
}
