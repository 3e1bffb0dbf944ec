/*
 * Marker type that adds no members to ConfirmDialogListener.
 */
package app.core;

public interface ComposeStateHolder extends ConfirmDialogListener {}
