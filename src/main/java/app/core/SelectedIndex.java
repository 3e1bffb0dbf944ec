/*
 * Holds one process-wide selected index in a static field that all callers share; it starts at -1
 * until something sets it.
 */
package app.core;

public final class SelectedIndex {
    public static int indexSelected = -1;

    public static final int getIndexSelected() {
        return indexSelected;
    }

    public static final void setIndexSelected(int index) {
        indexSelected = index;
    }
}
