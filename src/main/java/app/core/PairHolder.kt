package app.core

import java.io.Serializable

/** Serializable holder of two values, printed as "(first, second)". */
data class PairHolder<A, B>(val first: A, val second: B) : Serializable {
    /**
     * For example, PairHolder(1, "x") gives "(1, x)".
     */
    override fun toString(): String = "($first, $second)"
}
