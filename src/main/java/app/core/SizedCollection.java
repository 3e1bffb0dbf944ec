/*
 * Abstract collection base whose size() delegates to the subclass's getSize(), and which requires
 * subclasses to implement add.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements Collection<E>, MappedCollectionMarker {
	@Override
	public abstract boolean add(E e);

	public abstract int getSize();

	@Override
	public final int size() {
		return getSize();
	}
}
