package app.core;

import io.sentry.util.Objects;

import app.core.hG;
import app.core.pb2;

public final class SentryTransactionOptions {
    public final hG customSamplingContext;
    public final pb2 transactionContext;

    /**
     * The transaction context is required and throws if null. The custom sampling context may be
     * null.
     */
    public SentryTransactionOptions(pb2 transactionContexts, hG customSamplingContext) {
        this.transactionContext = Objects.requireNonNull(transactionContexts, "transactionContexts is required");
        this.customSamplingContext = customSamplingContext;
    }

    public hG getCustomSamplingContext() {
        return this.customSamplingContext;
    }

    public pb2 getTransactionContext() {
        return this.transactionContext;
    }
}
