package app.core;

/**
 * Parent data that carries only the progress listener of the child's earlier parent data.
 */
public final class ProgressParentData extends ProgressListenerHolder {
    public ProgressParentData(ProgressListener progressListener) {
        super(progressListener, null);
    }
}
