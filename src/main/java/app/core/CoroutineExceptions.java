/*
 * Helpers that build a CancellationException carrying a cause, and that forward
 * suppressed-exception recording to ThrowablesKt.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class CoroutineExceptions {
	public static final CancellationException CancellationException(String message, Throwable cause) {
		CancellationException cancellationException = new CancellationException(message);
		// Needed because the CancellationException constructor used here takes only a message.
		cancellationException.initCause(cause);
		return cancellationException;
	}

	public static final void addSuppressedThrowable(Throwable cause, Throwable suppressed) {
		ThrowablesKt.addSuppressed(cause, suppressed);
	}
}
