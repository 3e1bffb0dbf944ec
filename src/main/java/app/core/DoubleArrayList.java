/*
 * A growable list of primitive doubles backed by an array, with count marking how many leading
 * slots are in use. Values are boxed to Double on the way out and unboxed on the way in. Every
 * mutating method calls ensureMutable before it touches the array. Growth either goes through
 * StringBuilderHelper.newCapacity or sizes the array to exactly the needed length. equals and
 * hashCode compare bit patterns, while indexOf and contains compare with ==.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzkj;
import com.google.android.gms.internal.measurement.zzkk;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends MutableListBase implements RandomAccess, ComponentMarker {
    /**
     * Capacity is values.length. Only indices below count hold list elements.
     */
    public double[] values;
    /**
     * Invariant: 0 <= count <= values.length.
     */
    public int count;

    static {
        new DoubleArrayList(new double[0], 0).zzb();
    }

    /**
     * Starts empty with room for 10 elements before the first growth.
     */
    public DoubleArrayList() {
        this(new double[10], 0);
    }

    /**
     * Valid indices run from 0 to count - 1. Slots past count are never reachable through this
     * check.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(SpacerHelper.formatIndexMessage(i, this.count, "Index:", ", Size:"));
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object obj) {
        int i2;
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        // An index equal to count is allowed and appends at the end.
        if (i >= 0 && i <= (i2 = this.count)) {
            double[] array = this.values;
            // With spare capacity, the tail shifts right by one in place. For example, with count
            // 3 and insertion at 1, elements 1..2 move to 2..3.
            if (i2 < array.length) {
                System.arraycopy(array, i, array, i + 1, i2 - i);
            } else {
                // When full, a larger array is allocated. The head and tail are copied around a
                // gap at i, so nothing is copied twice.
                double[] grown = new double[StringBuilderHelper.newCapacity(i2, 3, 2, 1)];
                System.arraycopy(array, 0, grown, 0, i);
                System.arraycopy(this.values, i, grown, i + 1, this.count - i);
                this.values = grown;
            }
            this.values[i] = doubleValue;
            this.count++;
            modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(SpacerHelper.formatIndexMessage(i, this.count, "Index:", ", Size:"));
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = zzkk.a;
        // Calling getClass throws NullPointerException on a null collection before anything
        // changes.
        collection.getClass();
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) collection;
        int i = doubleArrayList.count;
        // Adding an empty DoubleArrayList changes nothing and returns false, as the Collection
        // contract requires.
        if (i == 0) {
            return false;
        }
        int i2 = this.count;
        // The check is written as a subtraction so that count + other.count cannot overflow int.
        // Past the limit, an OutOfMemoryError is thrown instead.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            double[] array = this.values;
            // The array grows to exactly the combined size. For example, count 4 with capacity 10,
            // plus 8 more, copies to a length of 12.
            if (i3 > array.length) {
                this.values = Arrays.copyOf(array, i3);
            }
            System.arraycopy(doubleArrayList.values, 0, this.values, this.count, doubleArrayList.count);
            this.count = i3;
            modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List, java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) obj;
        if (this.count != doubleArrayList.count) {
            return false;
        }
        double[] otherValues = doubleArrayList.values;
        for (int i = 0; i < this.count; i++) {
            // Comparing bit patterns makes NaN equal NaN and makes 0.0 differ from -0.0.
            if (Double.doubleToLongBits(this.values[i]) != Double.doubleToLongBits(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.values[i]);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List, java.lang.Object
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.count; i2++) {
            // Standard 31-multiplier list hash over each element's bit pattern, folded to an int
            // by zzkk.zzc, so lists that are equal here hash alike.
            i = (i * 31) + zzkk.zzc(Double.doubleToLongBits(this.values[i2]));
        }
        return i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        // Only Double arguments can match, so an Integer 1 is not found even when 1.0 is stored.
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            // Plain == is used here, so NaN is never found and 0.0 matches -0.0.
            if (this.values[i2] == doubleValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean add(Object obj) {
        addDouble(((Double) obj).doubleValue());
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        double[] array = this.values;
        double d = array[i];
        int i2 = this.count;
        // Only non-last removals shift. For example, removing index 2 from count 5 moves elements
        // 3..4 down to 2..3.
        if (i < i2 - 1) {
            System.arraycopy(array, i + 1, array, i, (i2 - i) - 1);
        }
        this.count--;
        modCount++;
        return Double.valueOf(d);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // The range is half-open [i, i2). For example, count 6 and range (1, 3) moves elements
        // 3..5 to 1..3 and leaves count 4.
        if (i2 >= i) {
            double[] array = this.values;
            System.arraycopy(array, i2, array, i, this.count - i2);
            this.count -= i2 - i;
            modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        checkIndex(i);
        double[] array = this.values;
        double d = array[i];
        // set replaces in place and returns the old value. It is not a structural change, so
        // modCount stays the same.
        array[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.count;
    }

    @Override // com.google.android.gms.internal.measurement.zzkj
    public final zzkj zzd(int i) {
        // Returns a copy with capacity i holding the same count elements. A capacity smaller than
        // count throws IllegalArgumentException.
        if (i >= this.count) {
            return new DoubleArrayList(Arrays.copyOf(this.values, i), this.count);
        }
        throw new IllegalArgumentException();
    }

    public final void addDouble(double d) {
        ensureMutable();
        int i = this.count;
        double[] array = this.values;
        // Grows only when every slot is used, then copies the existing elements into the new
        // array.
        if (i == array.length) {
            double[] grown = new double[StringBuilderHelper.newCapacity(i, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, i);
            this.values = grown;
        }
        double[] target = this.values;
        int i2 = this.count;
        // The value is written at the old count and count is advanced. This is the append used by
        // add(Object).
        this.count = i2 + 1;
        target[i2] = d;
    }

    /**
     * Takes the given array by reference without copying, so count must not exceed values.length.
     */
    public DoubleArrayList(double[] values, int count) {
        this.values = values;
        this.count = count;
    }
}
