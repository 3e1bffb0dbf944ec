/*
 * Comparable text value that exposes its bytes as a ByteBuffer; of builds one through
 * BinaryTextFactory.
 */
package app.core;

import java.nio.ByteBuffer;

public interface BinaryText extends Comparable<BinaryText> {

  static BinaryText of(String text) {
    return BinaryTextFactory.of(text);
  }

  ByteBuffer toByteBuffer();

  boolean containsShouldNotCharacters();
}
