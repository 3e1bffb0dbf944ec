/*
 * Bundles small operations that callers use as functional-interface instances, together with
 * static helpers for Compose paths, groups, string building and cloning. The int classId set in
 * the constructor decides which branch runs in the switching methods: min, sum or max for pairs of
 * ints or longs, and forwarding to a sink or counting for the accumulators. The other instance
 * methods ignore classId. The static helpers hold no state, and the Composer helpers have to be
 * called in step with the groups their caller opened.
 */
package app.core;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

import com.azure.ai.vision.common.internal.implementation.JsonValueJNI;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ComposeHelpers implements Function, IntCombiner, ObjIntAccumulator, ToIntMapper, IntMapper, IntUnaryFunction, NativeObjects.Releaser, ValueSupplier, ToLongMapper, LongMapper, LongCombiner, ObjLongAccumulator {
    // Selects which operation a shared instance performs.
    public final int classId;

    @Override
    public Object apply(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public int applyAsInt(int i) {
        return i;
    }

    @Override
    public void release(long j) {
        JsonValueJNI.a(j);
    }

    @Override
    public Object apply(long j) {
        return Long.valueOf(j);
    }

    @Override
    public int applyAsInt(int i, int i2) {
        // The combiner picks min for id 5 and a sum for id 8, and every other id gives max; for
        // example, with 3 and 7 that is 3, 10 and 7.
        switch (this.classId) {
            case 5:
                return Math.min(i, i2);
            case 8:
                return IntSummation.sum(i, i2);
            default:
                return Math.max(i, i2);
        }
    }

    @Override
    public long applyAsLong(Object obj) {
        return ((Long) obj).longValue();
    }

    @Override
    public Object apply(Object obj) {
        return ImageCapture.f((List) obj);
    }

    @Override
    public int applyAsInt(Object obj) {
        return ((Integer) obj).intValue();
    }

    public ComposeHelpers(int i) {
        this.classId = i;
    }

    @Override
    public long applyAsLong(long j, long j2) {
        switch (this.classId) {
            case 24:
                return Math.min(j, j2);
            case 26:
                return LongSummation.sum(j, j2);
            default:
                return Math.max(j, j2);
        }
    }

    @Override
    public Object nextValue() {
        return null;
    }

    @Override
    public void accept(Object obj, int i) {
        // For any id but 7 the target must be a long array of at least two slots holding a count
        // and a running total; for example {0,0} becomes {2,8} after accepting 3 and then 5.
        switch (this.classId) {
            case 7:
                ((IntSink) obj).accept(i);
                break;
            default:
                long[] jArr = (long[]) obj;
                jArr[0] = jArr[0] + 1;
                jArr[1] = jArr[1] + i;
                break;
        }
    }

    @Override
    public void accept(Object obj, long j) {
        switch (this.classId) {
            case 23:
                ((LongSink) obj).accept(j);
                break;
            default:
                long[] jArr = (long[]) obj;
                jArr[0] = jArr[0] + 1;
                jArr[1] = jArr[1] + j;
                break;
        }
    }

    public static int linearIndex(int i, int i2, int i3, int i4) {
        // This turns a row and column into a row-major index: (i - i2) rows of width i3, plus
        // column i4, so (5, 2, 10, 3) gives 33.
        return ((i - i2) * i3) + i4;
    }

    public static void buildLine(PathBuilder builder, float f, float f2, float f3) {
        builder.lineTo(f, f2);
        builder.verticalLineToRelative(f3);
        builder.close();
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str).append(str2).append(str3).append(str4);
    }

    public static Object getFromEnd(int i, ArrayList list) {
        // Counting starts at 1 from the end, so i=1 gives the last element, while i=0 or a value
        // above the size throws IndexOutOfBoundsException.
        return list.get(list.size() - i);
    }

    public static Object cloneValue(Object value) throws CloneNotSupportedException {
        // A null value throws NullPointerException here, before any cloning is tried.
        Class<?> type = value.getClass();
        if (type.isArray()) {
            int length = Array.getLength(value);
            Object copy = Array.newInstance(type.getComponentType(), length);
            // Arrays get a shallow copy: the new array has the same component type and length, and
            // element references are shared.
            System.arraycopy(value, 0, copy, 0, length);
            return copy;
        }
        try {
            // getMethod sees only public methods, and Object.clone is protected, so a class
            // without its own public clone ends in CloneNotSupportedException.
            Method method = type.getMethod("clone");
            method.setAccessible(true);
            return method.invoke(value);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new CloneNotSupportedException(type.getName());
        } catch (InvocationTargetException e) {
            // The exception thrown inside clone is unwrapped so that callers see the original
            // CloneNotSupportedException, runtime exception or error, and only checked causes are
            // turned into CloneNotSupportedException.
            Throwable cause = e.getCause();
            if (cause instanceof CloneNotSupportedException) {
                throw (CloneNotSupportedException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new CloneNotSupportedException(type.getName());
        }
    }

    public static long offsetY(long offset, int offsetY, int x) {
        // The new offset keeps none of the old x: it takes the given x and shifts the old y by
        // offsetY, so offset (4, 10) with offsetY 5 and x 2 gives (2, 15).
        return IntOffsetKt.IntOffset(x, IntOffset.getY_impl(offset) + offsetY);
    }

    public static String concatClassName(Class c, String name) {
        // The name comes first and the Class's toString follows it, which includes a "class " or
        // "interface " prefix.
        return new StringBuilder(name).append(c).toString();
    }

    public static StringBuilder concatStrings(String base, String other) {
        return new StringBuilder().append(base).append(other);
    }

    public static NoWhenBranchMatchedException noWhenBranchError(Composer composer, int i) {
        // An empty replaceable group is opened and closed to keep the composer's group structure
        // balanced, and the exception is returned so that the caller writes throw itself.
        composer.startReplaceableGroup(i);
        composer.endReplaceableGroup();
        return new NoWhenBranchMatchedException();
    }

    public static SkippableUpdater updateViewConfiguration(ComposeUiNode.Companion updater, Composer composer, ViewConfiguration currentValue, Composer composer2) {
        // The view configuration is written to the node in composer, while the SkippableUpdater
        // returned wraps composer2.
        Updater.set_impl_2(composer, currentValue, updater.getSetViewConfiguration());
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2));
    }

    public static void endGroups(Composer composer) {
        // The closing order, two groups, the node, then two more groups, must mirror the starts
        // the caller made, or the Composer's group stack goes out of balance.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static List buildCurve(PathBuilder pathBuilder, float x, float y, float f, float f2) {
        pathBuilder.reflectiveCurveToRelative(x, y, f, f2);
        pathBuilder.close();
        // The path is closed before its nodes are returned, so the list already ends with the
        // close command.
        return pathBuilder.getNodes();
    }
}
