/*
 * Helpers for 64-bit values. The unsigned methods treat each long as a number from 0 to 2^64−1,
 * while max, min, sum and compare use plain signed arithmetic.
 */
package app.core;

public final class UnsignedLongs {
   private UnsignedLongs() {
   }

   public static long max(long a, long b) {
      return Math.max(a, b);
   }

   public static long min(long a, long b) {
      return Math.min(a, b);
   }

   public static long sum(long a, long b) {
      return a + b;
   }

   public static int compare(long a, long b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   public static int compareUnsigned(long a, long b) {
      // Adding Long.MIN_VALUE flips the sign bit so that signed order matches unsigned order: -1
      // (2^64−1) and 1 become MAX_VALUE and MIN_VALUE+1, giving 1.
      return compare(a + Long.MIN_VALUE, b + Long.MIN_VALUE);
   }

   public static long divideUnsigned(long a, long b) {
      // A divisor with its top bit set is at least 2^63, so the quotient is 0 or 1, and the else
      // branch returns 1 exactly when a is at least b unsigned.
      if (b >= 0L) {
         // Halving a with an unsigned shift makes the signed division valid, and the doubled
         // estimate is at most one short, so 1 is added when the remainder is still at least b.
         // For a = -1 and b = 2: q = 2^63−2, r = 3, result 2^63−1. A b of 0 throws
         // ArithmeticException here.
         long q = (a >>> 1) / b << 1;
         long r = a - q * b;
         return q + ((r | ~(r - b)) >>> 63);
      } else {
         return (a & ~(a - b)) >>> 63;
      }
   }

   public static long remainderUnsigned(long a, long b) {
      long r;
      if (b >= 0L) {
         long q = (a >>> 1) / b << 1;
         r = a - q * b;
         // Uses the same estimate as divideUnsigned and subtracts b once more when the remainder
         // is still at least b, so a = -1 and b = 2 gives 3 − 2 = 1.
         return r - (b & ~(r - b) >> 63);
      } else {
         return a - (b & (a & ~(a - b)) >> 63);
      }
   }

   public static int hashCode(long value) {
      // XORs the high 32 bits into the low 32 bits and keeps the low half.
      return (int) (value ^ value >>> 32);
   }
}
