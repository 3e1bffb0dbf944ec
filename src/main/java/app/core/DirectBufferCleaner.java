/*
 * A single operation that frees the memory of a given direct ByteBuffer.
 */
package app.core;

import java.nio.ByteBuffer;

public interface DirectBufferCleaner {
   void freeDirectBuffer(ByteBuffer buffer);
}
