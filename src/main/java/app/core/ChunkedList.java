package app.core;

/**
 * An append-only list that stores values in chunks; the last slot of a full chunk
 * links to the next chunk.
 *
 * @param <T> the value type
 */
public final class ChunkedList<T> {

  /**
   * Predicate over the values of a {@link ChunkedList}.
   *
   * @param <T> the value type
   */
  public interface ChunkedListPredicate<T> extends ThrowingPredicate<T> {
    /**
     * Test that predicate on the value, returning {@code true} if the value matched.
     *
     * @param t the value
     * @return {@code true} if the value matched, {@code false} otherwise
     */
    @Override
    boolean test(T t);
  }

  // Four value slots plus one slot for the link to the next chunk.
  private static final int CAPACITY = 5;

  /**
   * The first chunk of the list.
   */
  public final Object[] firstChunk;

  /**
   * The current chunk, updated while writing.
   */
  public Object[] currentChunk;

  /**
   * The number of values in the current chunk.
   */
  public int currentCount;

  /**
   * Creates an empty {@code ChunkedList}.
   */
  public ChunkedList() {
    this.currentChunk = firstChunk = new Object[CAPACITY];
  }

  /**
   * Appends the value, starting a new chunk when the current one is full.
   *
   * @param value value to add
   */
  public final void add(T value) {
    // currentCount counts only the current chunk, not the whole list.
    int idx = currentCount;
    // Slot 4 is kept for the link, so the fifth value starts a new chunk: after four adds a chunk
    // holds values at 0..3.
    if (idx == CAPACITY - 1) {
      Object[] next = new Object[CAPACITY];
      // The link is written before the switch, so the chain from firstChunk stays complete.
      currentChunk[CAPACITY - 1] = next;
      currentChunk = next;
      currentChunk[0] = value;
      currentCount = 1;
    } else {
      currentChunk[idx] = value;
      currentCount = idx + 1;
    }
  }
}
