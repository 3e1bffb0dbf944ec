/*
 * Closed family of request states: Cancelled, Empty, Failure, Idle, Loading, Success and Attached
 * are single instances, and Completed carries a file id. Each subclass reaches the private base
 * constructor through the public DefaultConstructorMarker constructor, passing null. Because each
 * of the seven singletons has a private constructor and one INSTANCE, callers can compare them by
 * identity or test them with instanceof.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 1)
public abstract class RequestState {
    public static final int $stable = 0;

    @StabilityInferred(parameters = 1)
    public static final class Cancelled extends RequestState {
        public static final int $stable = 0;

        /**
         * The private constructor below stops other instances being made, so == against INSTANCE
         * is reliable.
         */
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super(null);
        }
    }

    private RequestState() {
    }

    /**
     * Bridge that every subclass here calls with null; the marker argument is never read.
     */
    public RequestState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @StabilityInferred(parameters = 1)
    public static final class Empty extends RequestState {
        public static final int $stable = 0;

        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Failure extends RequestState {
        public static final int $stable = 0;

        public static final Failure INSTANCE = new Failure();

        private Failure() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Idle extends RequestState {
        public static final int $stable = 0;

        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Loading extends RequestState {
        public static final int $stable = 0;

        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Success extends RequestState {
        public static final int $stable = 0;

        public static final Success INSTANCE = new Success();

        private Success() {
            super(null);
        }
    }

    /** The live face scan verified the face of the file [fileId]. */
    public static final class Completed extends RequestState {
        /**
         * Id of the verified file; it is never null-checked, so it may be null.
         */
        public final String fileId;

        /**
         * A new Completed is made per result, so compare it with instanceof, not by identity.
         */
        public Completed(String fileId) {
            super(null);
            this.fileId = fileId;
        }
    }

    /** A step tells that it is shown; the face check has nothing to do then. */
    public static final class Attached extends RequestState {
        public static final Attached INSTANCE = new Attached();

        private Attached() {
            super(null);
        }
    }
}
