/*
 * Lets a thread block until a Play services task finishes. Registered as the success, failure and
 * cancel listener, it counts a single-use latch down on whichever outcome arrives, and await or
 * awaitTimeout wait on that latch. It does not record which outcome happened or any result.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TaskLatch<T> implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    /**
     * With a count of one, the first outcome releases every waiter, and later countDown calls
     * change nothing.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    private TaskLatch() {
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        this.latch.countDown();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(@NonNull Exception exc) {
        this.latch.countDown();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }

    public final void await() throws InterruptedException {
        // This blocks with no time limit; a task that never reports an outcome leaves the caller
        // waiting until it is interrupted.
        this.latch.await();
    }

    public final boolean awaitTimeout(long j, TimeUnit timeUnit) throws InterruptedException {
        // Returns true if an outcome arrived within the time given, and false if the time ran out
        // first.
        return this.latch.await(j, timeUnit);
    }

    // Lets other classes create an instance despite the private no-arg constructor
    public TaskLatch(int marker) {
    }
}
