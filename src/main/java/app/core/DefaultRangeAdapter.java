/*
 * Subclass of RangeAdapter that adds nothing, so it behaves exactly like RangeAdapter.
 */
package app.core;

public class DefaultRangeAdapter extends RangeAdapter {
}
