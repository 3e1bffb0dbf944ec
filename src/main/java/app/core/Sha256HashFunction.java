/*
 * Hash function that hands out SHA-256 hashers. The constructor looks up one prototype digest and
 * tests once whether it can be cloned. zza then returns a MessageDigestHasher over a fresh digest,
 * cloned from the prototype when possible and otherwise looked up again by algorithm name.
 */
package app.core;

import com.google.android.gms.internal.fido.zzfv;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256HashFunction extends HashFunctionBase implements Serializable {
  public final MessageDigest digest;
  public final int digestLength;
  public final boolean supportsClone;
  public final String description;

  @Override
  public final zzfv zza() {
    boolean cloneable = this.supportsClone;
    int length = this.digestLength;
    MessageDigest messageDigest = this.digest;
    // If the clone fails, the code falls through to a new lookup instead of failing.
    if (cloneable) {
      try {
        return new MessageDigestHasher((MessageDigest) messageDigest.clone(), length);
      } catch (CloneNotSupportedException e) {
      }
    }
    try {
      String algorithm = messageDigest.getAlgorithm();
      return new MessageDigestHasher(MessageDigest.getInstance(algorithm), length);
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must support SHA-256, so a missing algorithm is treated as impossible.
      throw new AssertionError(e);
    }
  }

  @Override
  public final String toString() {
    return description;
  }

  public Sha256HashFunction() {
    MessageDigest messageDigest;
    boolean cloneable;
    try {
      messageDigest = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      throw new AssertionError(e);
    }
    this.digest = messageDigest;
    // This is 32 bytes for SHA-256, and the value is passed to every hasher.
    this.digestLength = messageDigest.getDigestLength();
    this.description = "Hashing.sha256()";
    try {
      cloneable = true;
      // The clone is thrown away; the only thing that matters is whether it throws.
      messageDigest.clone();
    } catch (CloneNotSupportedException e) {
      cloneable = false;
    }
    this.supportsClone = cloneable;
  }
}
