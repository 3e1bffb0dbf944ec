/*
 * Adds no members and behaves exactly like SequenceBuilder under its own type.
 */
package app.core;

public class PlaceholderDelegate extends SequenceBuilder {
}
