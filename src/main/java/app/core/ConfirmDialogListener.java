/*
 * Declares no members; implementing it only makes a type a Marker.
 */
package app.core;

public interface ConfirmDialogListener extends Marker {
}
