package app.core;

import cab.snapp.dakal.internal.webRTC.model.Signal;

/**
 * Maps a {@link Signal.Input.Begin} SDK input signal into a {@link CallSession},
 * normalising a nullable {@code sessionId} to an empty string.
 */

public final class SignalMapper {

    public static final CallSession toCallSession(Signal.Input.Begin begin) {
        Intrinsics.checkNotNullParameter(begin, "<this>");

        String str;
        // A null session id becomes an empty string; token, topic and epoch are copied as they
        // are.
        CallSession callSession = new CallSession((str = begin.getSessionId()) == null ? "" : str, begin.getToken(), begin.getTopic(), begin.getEpoch(), null, 16, null);
        return callSession;
    }
}
