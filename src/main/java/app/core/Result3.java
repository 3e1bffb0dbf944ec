package app.core;

import kotlin.Result;

/**
 * kotlin.Result as Java sees it: the boxed value itself, or a Result.Failure made by
 * ResultKt.createFailure.
 */
public final class Result3 {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    private Result3() {
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static boolean isFailure_impl(Object result) {
        return result instanceof Result.Failure;
    }
}
