/*
 * Builds a random 22-character URL-safe Base64 identifier from a fresh random UUID, with the high
 * four bits of its first byte forced to a fixed pattern.
 */
package app.core;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class FidGenerator {

  public static final byte versionBits = Byte.parseByte("01110000", 2);

  public static final byte versionMask = Byte.parseByte("00001111", 2);

  @NonNull
  public String createRandomFid() {
    final UUID uuid = UUID.randomUUID();
    final ByteBuffer bb = ByteBuffer.wrap(new byte[17]);
    bb.putLong(uuid.getMostSignificantBits());
    bb.putLong(uuid.getLeastSignificantBits());

    final byte[] b = bb.array();
    // Byte 0 is copied into the spare 17th byte before being overwritten, so its original high
    // four bits still appear: 22 Base64 characters carry 132 bits, which are bytes 0 to 15 plus
    // those four.
    b[16] = b[0];
    b[0] = (byte) ((b[0] & versionMask) | versionBits);

    return new String(Base64.encode(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
        Charset.defaultCharset()).substring(0, 22);
  }
}
