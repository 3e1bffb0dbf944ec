package app.core;

/** Obfuscated name of dagger's Preconditions, see {@link Preconditions}. */
public final class Fp1 extends Preconditions {
}
