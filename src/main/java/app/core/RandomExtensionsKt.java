/*
 * Converts between KotlinRandom and java.util.Random without stacking adapters. A value that is
 * already an adapter is unwrapped to its inner generator, and anything else is wrapped.
 * doubleFromParts builds a double from two integer parts.
 */
package app.core;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomExtensionsKt {
    public static final Random asJavaRandom(KotlinRandom kotlinRandom) {
        PlatformRandomWrapper platformRandomWrapper;
        Random impl;
        Intrinsics.checkNotNullParameter(kotlinRandom, "<this>");
        if (kotlinRandom instanceof PlatformRandomWrapper) {
            platformRandomWrapper = (PlatformRandomWrapper) kotlinRandom;
        } else {
            platformRandomWrapper = null;
        }
        // A PlatformRandomWrapper with a non-null impl returns that impl, so a round trip gives
        // back the original object; otherwise a new KotlinRandomAdapter is made.
        return (platformRandomWrapper == null || (impl = platformRandomWrapper.getImpl()) == null) ? new KotlinRandomAdapter(kotlinRandom) : impl;
    }

    public static final KotlinRandom asKotlinRandom(Random random) {
        KotlinRandomAdapter kotlinRandomAdapter;
        KotlinRandom impl;
        Intrinsics.checkNotNullParameter(random, "<this>");
        if (random instanceof KotlinRandomAdapter) {
            kotlinRandomAdapter = (KotlinRandomAdapter) random;
        } else {
            kotlinRandomAdapter = null;
        }
        // Mirrors asJavaRandom: a KotlinRandomAdapter is unwrapped, and any other Random gets a
        // JavaRandomAdapter.
        return (kotlinRandomAdapter == null || (impl = kotlinRandomAdapter.getImpl()) == null) ? new JavaRandomAdapter(random) : impl;
    }

    public static final double doubleFromParts(int i, int i2) {
        // Puts i above 27 low bits holding i2 and divides by 2^53; for example, i = 2^25 and i2 =
        // 0 give 2^52 / 2^53 = 0.5, and i below 2^26 with i2 below 2^27 stays in [0, 1).
        return ((((long) i) << 27) + ((long) i2)) / 9.007199254740992E15;
    }
}
