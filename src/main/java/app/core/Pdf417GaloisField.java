package app.core;

/**
 * Arithmetic over the prime field GF(929) used in PDF417 error correction,
 * backed by exponent and logarithm tables for the generator 3.
 */
public final class Pdf417GaloisField {

    public static final Pdf417GaloisField PDF417_GF = new Pdf417GaloisField();

    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final GaloisPolynomial zero;
    public final GaloisPolynomial one;

    public Pdf417GaloisField() {
        int x = 1;
        for (int i = 0; i < 929; i++) {
            expTable[i] = x;
            x = (x * 3) % 929;
        }
        // Stops at 927 because expTable[928] is 3^928 = 1, which would overwrite logTable[1] with
        // 928.
        for (int i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new GaloisPolynomial(this, new int[]{0});
        one = new GaloisPolynomial(this, new int[]{1});
    }

    /**
     * @return sum of a and b modulo 929
     */
    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    /**
     * @return multiplicative inverse of a
     */
    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Since 3^928 = 1, the inverse of 3^k is 3^(928-k); e.g. inverse(3) = expTable[927].
        return expTable[928 - logTable[a]];
    }

    /**
     * @return product of a and b in GF(929)
     */
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo 928, the group order; e.g. multiply(3, 9) = expTable[1 + 2] = 27.
        return expTable[(logTable[a] + logTable[b]) % 928];
    }

}
