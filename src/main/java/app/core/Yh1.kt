package app.core

/** Obfuscated name of the pair type, see PairHolder. */
typealias Yh1<A, B> = PairHolder<A, B>
