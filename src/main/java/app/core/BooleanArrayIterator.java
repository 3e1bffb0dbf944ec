/*
 * Walks a boolean array in order as a Kotlin BooleanIterator, starting at index 0.
 */
package app.core;

import java.util.NoSuchElementException;

import kotlin.collections.BooleanIterator;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanArrayIterator extends BooleanIterator {
  public int index;

  public final boolean[] array;

  @Override
  public boolean hasNext() {
    return index < array.length;
  }

  @Override
  public boolean nextBoolean() {
    try {
      final int i = index;
      index = i + 1;
      return array[i];
    }
    catch (ArrayIndexOutOfBoundsException e) {
      // Undoes the increment so index stays at array.length. With length 2, a third call moves
      // index to 3, fails, and leaves it at 2.
      index--;
      throw new NoSuchElementException(e.getMessage());
    }
  }

  public BooleanArrayIterator(final boolean[] array) {
    super();
    Intrinsics.checkNotNullParameter(array, "array");
    this.array=array;
  }
}
