/*
 * Describes a reference-counted file region that is written to a channel in pieces. position and
 * count bound the region, transferred reports progress, and transferTo writes onward from a given
 * offset. The retain and touch overrides return this interface, so calls can be chained.
 */
package app.core;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public abstract interface CountingFileRegion extends ReferenceCountedRegion
{
  public abstract long count();
  
  @Deprecated
  public abstract long transfered();
  
  public abstract long position();
  
  @Override
  public abstract int refCnt();
  
  @Override
  public abstract boolean release();
  
  @Override
  public abstract boolean release(int decrement);
  
  @Override
  public abstract CountingFileRegion retain();
  
  @Override
  public abstract CountingFileRegion retain(int increment);
  
  @Override
  public abstract CountingFileRegion touch();
  
  @Override
  public abstract CountingFileRegion touch(Object hint);

  public abstract long transferred();
  
  public abstract long transferTo(WritableByteChannel paramWritableByteChannel, long paramLong)
    throws IOException;
}
