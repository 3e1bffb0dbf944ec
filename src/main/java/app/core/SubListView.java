/*
 * Fixed-length view over a backing zzcc that starts at startOffset. It shares the backing array
 * and maps every index by adding the offset.
 */
package app.core;

import com.google.android.gms.internal.fido.zzbm;
import com.google.android.gms.internal.fido.zzcc;

import javax.annotation.CheckForNull;

public final class SubListView extends zzcc {
   public final transient int startOffset;
   public final transient int viewLength;
   public final zzcc backingList;

   public SubListView(zzcc backingList, int startOffset, int viewLength) {
      this.backingList = backingList;
      this.startOffset = startOffset;
      this.viewLength = viewLength;
   }

   @Override
   public final int b() {
      // b is the end position in the shared array, which is the start given by c plus viewLength.
      return this.backingList.c() + this.startOffset + this.viewLength;
   }

   @Override
   public final int c() {
      return this.backingList.c() + this.startOffset;
   }

   @Override
   @CheckForNull
   public final Object[] d() {
      return this.backingList.d();
   }

   @Override
   public final Object get(int index) {
      // zzbm.zza is given the index and viewLength before the read. With startOffset 2 and
      // viewLength 3, get(1) reads backing index 3.
      zzbm.zza(index, this.viewLength, "index");
      return this.backingList.get(index + this.startOffset);
   }

   @Override
   public final int size() {
      return this.viewLength;
   }

   @Override
   public final zzcc subList(int fromIndex, int toIndex) {
      zzbm.zze(fromIndex, toIndex, this.viewLength);
      zzcc list = this.backingList;
      int offset = this.startOffset;
      // Ranges are offset and passed to the backing list, so subList(1, 3) here becomes the
      // backing list's subList(3, 5).
      return list.subList(fromIndex + offset, toIndex + offset);
   }
}
