package app.core;

/**
 * Writes bytes; its Source gives the bytes that WriterBytesCallable reads.
 */
public interface ByteWriter {
    interface Source {
        byte[] getBytes() throws Exception;
    }
}
