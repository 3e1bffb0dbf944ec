package app.core;

/** The restart lambda group under the name PasskeyManagementView gives it: see RecomposeChatContent. */
public final class RestartScopeLambda extends RecomposeChatContent {
    public RestartScopeLambda(Object owner, int changed, int variant) {
        super(owner, changed, variant);
    }
}
