/*
 * Node for a linked queue: the next link is the node's own AtomicReference value, while the
 * element sits in a plain field.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedQueueNode<E> extends AtomicReference<LinkedQueueNode<E>> {
   private E value;

   public LinkedQueueNode() {
   }

   public LinkedQueueNode(E val) {
      this.spValue(val);
   }

   /**
    * Clears the element after reading it, so the node no longer holds it.
    */
   public E getAndNullValue() {
      Object temp = this.lpValue();
      this.spValue(null);
      return (E)temp;
   }

   public E lpValue() {
      return this.value;
   }

   public LinkedQueueNode<E> lvNext() {
      return (LinkedQueueNode)this.get();
   }

   public void soNext(LinkedQueueNode<E> n) {
      this.lazySet(n);
   }

   public void spNext(LinkedQueueNode<E> n) {
      this.lazySet(n);
   }

   public void spValue(E newValue) {
      this.value = (E) newValue;
   }
}
