/*
 * Default for the snackbar provider composition local: invoking it always throws
 * IllegalStateException, so reading the provider where no container supplied one fails at once.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* compiled from: SnackbarUtils.kt */
public final class NoSnackbarProvider extends Lambda<SnackbarProvider> implements Function0<SnackbarProvider> {
    public static final NoSnackbarProvider INSTANCE = new NoSnackbarProvider();

    public NoSnackbarProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final SnackbarProvider invoke() {
        throw new IllegalStateException("can't show snackbar".toString());
    }
}
