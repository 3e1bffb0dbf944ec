/*
 * Callable that reads a ByteWriter.Source when run and returns either the byte array or its length
 * as an Integer. The choice is fixed by the kind given at construction.
 */
package app.core;

import java.util.concurrent.Callable;

public final class WriterBytesCallable
  implements Callable
{
  public final int kind;
  public final ByteWriter.Source source;
  
  public WriterBytesCallable(ByteWriter.Source source, int kind)
  {
    this.kind = kind;
    this.source = source;
  }
  
  // Depending on kind, returns either the bytes or their length.
  @Override
  public final Object call()
    throws Exception
  {
    // getBytes runs once per call. Kinds 0, 2, 4, 6, 7, 9, 12 and 14 give the length, while 1, 3,
    // 5, 8, 10, 11, 13 and any other value give the bytes. For example, kind 7 with 5 bytes
    // returns Integer 5.
    switch (kind)
    {
    default: 
      return source.getBytes();
    case 14: 
      return Integer.valueOf(source.getBytes().length);
    case 13: 
      return source.getBytes();
    case 12: 
      return Integer.valueOf(source.getBytes().length);
    case 11: 
      return source.getBytes();
    case 10: 
      return source.getBytes();
    case 9: 
      return Integer.valueOf(source.getBytes().length);
    case 8: 
      return source.getBytes();
    case 7: 
      return Integer.valueOf(source.getBytes().length);
    case 6: 
      return Integer.valueOf(source.getBytes().length);
    case 5: 
      return source.getBytes();
    case 4: 
      return Integer.valueOf(source.getBytes().length);
    case 3: 
      return source.getBytes();
    case 2: 
      return Integer.valueOf(source.getBytes().length);
    case 1: 
      return source.getBytes();
    case 0: 
      return Integer.valueOf(source.getBytes().length);
    }
  }
}
