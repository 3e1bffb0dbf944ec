/*
 * Contract for running a value-returning piece of work as a critical section on a worker thread.
 */
package app.core;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface CriticalSectionRunner {

    <T> T runCriticalSection(CriticalSection<T> runnable);

    public interface CriticalSection<T> {
    
        T execute();
    }
}
