package app.core;

/**
 * Implemented by operators that can be turned into a fused Maybe form.
 */
public interface MaybeFusable<T> {
    /**
     * Returns the fused Maybe form of this operator.
     */
    SingleBase<T> fuseToMaybe();
}
