/*
 * Sends log entries to a named stream. init and send are Kotlin suspend functions written in Java
 * form.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StreamSender {
   LogFlusher getFlusher();

   String getStreamName();

   Object init(Continuation<? super Unit> continuation);

   Object send(List<LogEntry> entries, Continuation<? super Unit> continuation);
}
