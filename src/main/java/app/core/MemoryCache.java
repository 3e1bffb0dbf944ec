/*
 * Object pool whose get and getExact take an int and a class, and whose put hands an object back,
 * while clearMemory and trimMemory shrink what it holds.
 */
package app.core;

abstract interface BufferPool
{
  public static final int STANDARD_BUFFER_SIZE_BYTES = 65536;
  
  public abstract void clearMemory();
  
  public abstract void trimMemory(int paramInt);
  
  public abstract <T> T get(int paramInt, Class<T> paramClass);
  
  public abstract <T> T getExact(int paramInt, Class<T> 
    
    paramClass);
  
  <T> void put(T paramT);
  
  @Deprecated
  <T> void put(T paramT, Class<T> paramClass);
}
