/*
 * Runs a wrapped task against a shared bA2 connection and handles three cases. If m is null and g
 * is false, it starts a bind and queues the task in d. If g is true, it only queues the task.
 * Otherwise it runs the task at once.
 */
package app.core;

import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.internal.zzu;

import java.util.ArrayList;

import app.core.Pz2;
import app.core.bA2;
import app.core.hw2;
import app.core.zv2;

public final class BindAndRunTask extends hw2 {
   public final bA2 connection;
   public final hw2 task;

   public BindAndRunTask(bA2 connection, TaskCompletionSource source, hw2 task) {
      super(source);
      this.connection = connection;
      this.task = task;
   }

   @Override
   public final void zza() {
      bA2 connection = this.connection;
      IInterface service = connection.m;
      ArrayList pendingTasks = connection.d;
      hw2 task = this.task;
      zv2 logger = connection.b;
      // g is set before bindService is called, so a call that arrives while the bind is pending
      // takes the queueing branch instead of starting a second bind.
      if (service == null && !connection.g) {
         logger.zzd("Initiate binding to the service.");
         pendingTasks.add(task);
         Pz2 serviceConnection = connection.l = new Pz2(connection);
         connection.g = true;
         // When bindService returns false, g is cleared and every queued task, not only this one,
         // gets zzc with a new zzu; the queue is then emptied.
         if (!connection.a.bindService(connection.h, serviceConnection, 1)) {
            logger.zzd("Failed to bind to the service.");
            connection.g = false;

            for (hw2 pending : (ArrayList<hw2>) pendingTasks) {
               pending.zzc(new zzu());
            }

            pendingTasks.clear();
         }
      } else if (connection.g) {
         logger.zzd("Waiting to bind to the service.");
         pendingTasks.add(task);
      } else {
         task.run();
      }
   }
}
