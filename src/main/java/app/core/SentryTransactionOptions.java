/*
 * Immutable pair of a Sentry transaction context, which is required, and a custom sampling
 * context, which is optional.
 */
package app.core;

import io.sentry.CustomSamplingContext;
import io.sentry.TransactionContext;
import io.sentry.util.Objects;

public final class SentryTransactionOptions {
    public final CustomSamplingContext customSamplingContext;
    public final TransactionContext transactionContext;

    public SentryTransactionOptions(TransactionContext transactionContexts, CustomSamplingContext customSamplingContext) {
        // requireNonNull throws with this message when the context is null; customSamplingContext
        // may be null and is returned exactly as given.
        this.transactionContext = Objects.requireNonNull(transactionContexts, "transactionContexts is required");
        this.customSamplingContext = customSamplingContext;
    }

    public CustomSamplingContext getCustomSamplingContext() {
        return this.customSamplingContext;
    }

    public TransactionContext getTransactionContext() {
        return this.transactionContext;
    }
}
