/*
 * One Predicate whose test is chosen by kind over a stored target. Kind 0 delegates to a
 * java.util.function.Predicate on a ClipData.Item, 1 checks equality with a ComponentName, 2 and 3
 * call static helpers on Predicate, 4 matches an item's Kotlin class, and any other value uses
 * UriMatcherCompat. The target must have the type that its kind expects, or test throws
 * ClassCastException.
 */
package app.core;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return ((java.util.function.Predicate) this.target).test((ClipData.Item) obj);
        }
        if (i == 1) {
            return ((ComponentName) this.target).equals((ComponentName) obj);
        }
        if (i == 2) {
            return Predicate.c(this.target, obj);
        }
        if (i == 3) {
            return Predicate.a((Predicate) this.target, obj);
        }
        // Any kind outside 0 to 4, for example 5 or -1, lands here.
        if (i != 4) {
            return UriMatcherCompat.a((UriMatcher) this.target, (Uri) obj);
        }
        // matches items whose Kotlin class equals the given class
        TypedItem item = (TypedItem) obj;
        KClass kClass = (KClass) this.target;
        Intrinsics.checkNotNullParameter(kClass, "$clazz");
        // An exact match: an instance of a subclass of kClass maps to a different KClass, so it
        // gives false.
        return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(item.getClass()), kClass);
    }
}
