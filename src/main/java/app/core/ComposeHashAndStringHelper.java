/*
 * Collects many single-method callbacks in one class, plus static helpers used by calling code.
 * The helpers build running hash codes, sum protobuf varint sizes, create a Compose row or column
 * measure policy and open a replaceable group, and concatenate strings. Each instance carries an
 * id that is fixed at construction. Only accept, newChannel and apply(long) read that id to choose
 * their behaviour. Every other override acts the same whatever the id.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.protobuf.CodedOutputStream;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;

/**
 * Shared implementation of several small callbacks and helpers; {@code id} selects the behaviour where they differ.
 */
public final class ComposeHashAndStringHelper implements LongOperator, ShapeAppearanceModel.CornerSizeUnaryOperator,
        EventHandler, CommChannelFactory, LongMapper, ValueMapper, ArrayFactory, ValueConsumer,
        LocationPublisher.Listener, io.sentry.util.g.a, SuccessContinuation {
    /**
     * Read only by accept (16 versus the rest), newChannel (14 versus the rest) and apply(long)
     * (18, 19, the rest).
     */
    public final int id;

    public ComposeHashAndStringHelper(int id) {
        this.id = id;
    }

    private final void ignore(Object value) {}

    /**
     * The result is (base minus value times factor) times scale. For example, value 2, factor 3,
     * base 10 and scale 0.5 give (10 - 6) * 0.5 = 2.
     */
    public static float scaledRemainder(float value, float factor, float base, float scale) {
        return (base - value * factor) * scale;
    }

    /**
     * One step of a field-by-field hash: it adds the field's hash to the running hash, then
     * multiplies. The int arithmetic wraps on overflow instead of failing.
     */
    public static int dpHashStep(float dp, int hash, int multiplier) {
        return (androidx.compose.ui.unit.Dp.hashCode_impl(dp) + hash) * multiplier;
    }

    /**
     * Integer.hashCode returns the value itself, so intHashStep(5, 1, 31) = (5 + 1) * 31 = 186.
     */
    public static int intHashStep(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /**
     * computeUInt32SizeNoTag gives the varint byte count of value. For 300 that is 2 bytes, so
     * protobufSizeSum(300, 1, 2, 3) = 8.
     */
    public static int protobufSizeSum(int value, int first, int second, int third) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so booleanHashStep(0, 31, true) =
     * 38161.
     */
    public static int booleanHashStep(int hash, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }

    /**
     * The policy is built from the arrangement's top vertical arrangement before the group is
     * opened. Under Compose rules, the caller must close that group with a matching end call.
     */
    public static MeasurePolicy columnPolicyAndStartGroup(Arrangement arrangement, Alignment.Horizontal horizontal,
            Composer composer, int changed, int groupKey) {
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontal, composer, changed);
        composer.startReplaceableGroup(groupKey);
        return policy;
    }

    public static MeasurePolicy rowPolicyAndStartGroup(Alignment.Companion companion, Arrangement.Horizontal horizontal,
            Composer composer, int changed, int groupKey) {
        // Uses the companion's top value as the row's vertical alignment.
        MeasurePolicy policy = RowKt.rowMeasurePolicy(horizontal, companion.getTop(), composer, changed);
        composer.startReplaceableGroup(groupKey);
        return policy;
    }

    /**
     * The value is the first argument but is placed after the prefix: appendInt(7, "id=") gives
     * "id=7".
     */
    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendChar(String prefix, char value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendLongAndSuffix(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Appends to the caller's builder, so that builder is changed as well as read.
     */
    public static String finishWithLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The suffix is passed before the value but appended after it. A builder holding "n=", with
     * suffix ")" and value 3, gives "n=3)".
     */
    public static String finishWithInt(StringBuilder builder, String suffix, int value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static boolean readFlag(Flags.BooleanFlagField field, int flags, String expression) {
        Boolean flag = field.get(flags);
        // Throws with the expression text if the field returns null. Otherwise the Boolean is
        // unboxed.
        Intrinsics.checkNotNullExpressionValue(flag, expression);
        return flag;
    }

    /**
     * Same sum as protobufSizeSum, but it uses the datastore library's own copy of
     * CodedOutputStream.
     */
    public static int datastoreSizeSum(int value, int first, int second, int third) {
        return androidx.datastore.preferences.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value) + first + second
                + third;
    }

    @Override
    public void accept(Object value) {
        // With id 16 the value is ignored. Any other id casts the value to Resettable and resets
        // it, and a value of another type throws ClassCastException.
        switch (id) {
            case 16:
                break;
            default:
                ((io.sentry.hints.Resettable) value).reset();
                break;
        }
    }

    @Override
    public CornerSize apply(CornerSize size) {
        return MaskableFrameLayout.a(size);
    }

    @Override
    public long applyAsLong(long value) {
        return value;
    }

    @Override
    public void handle(HandlerEvent event) {}

    @Override
    public CommChannel newChannel() {
        // Id 14 builds a fresh BasicCommChannel on each call. Other ids take whatever the shared
        // supplier returns and cast it.
        switch (id) {
            case 14:
                return new BasicCommChannel();
            default:
                return (CommChannel) CommChannelDefaults.supplier.get();
        }
    }

    @Override
    public void onPublish(boolean success) {
        // Only the latest time is kept, because each call overwrites one of two Crashlytics keys,
        // chosen by success.
        long currentTimeMillis = System.currentTimeMillis();
        if (success) {
            CrashlyticsClient.getInstance().setCustomKey("LastLocationSuccessTime", currentTimeMillis);
        } else {
            CrashlyticsClient.getInstance().setCustomKey("LastLocationFailedTime", currentTimeMillis);
        }
    }

    @Override
    public Task then(Object response) {
        // The conversion runs at once, and its result is wrapped in an already-completed Task.
        return Tasks.forResult(DefaultAppCheckToken.constructFromAppCheckTokenResponse((AppCheckTokenResponse) response));
    }

    @Override
    public Object apply(long value) {
        // Id 18 goes to q.c, id 19 to q.e, and any other id to q.f.
        switch (id) {
            case 18:
                return java9.util.stream.q.c(value);
            case 19:
                return java9.util.stream.q.e(value);
            default:
                return java9.util.stream.q.f(value);
        }
    }

    @Override
    public Object apply(Object message) {
        // The argument must be a SerializableMessage, or the cast throws.
        return ((SerializableMessage) message).toByteArray();
    }

    @Override
    public Object apply(int size) {
        // A negative size throws NegativeArraySizeException.
        return new Object[size];
    }
}
