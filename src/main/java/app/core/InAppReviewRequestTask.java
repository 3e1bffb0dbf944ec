/*
 * Remote task that asks the in-app review service for review data for the client's package and
 * completes a task source through a callback, or with an exception if the remote call fails.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InAppReviewRequestTask extends RemoteTask {
  public final TaskCompletionSource taskSource;
  public final ReviewServiceClient reviewClient;

  @Override
  public final void zza() {
    final TaskCompletionSource taskSource = this.taskSource;
    ReviewServiceClient client = reviewClient;
    try {
      // The connection supplies the bound service; the callback gets the client, a logger tagged
      // for this request and the source to complete.
      InAppReviewService service = (InAppReviewService) client.serviceConnection.zze();
      service.zzc(
          client.packageName,
          ReviewBundleFactory.zza(),
          new com.google.android.play.core.review.c(
              client,
              new TaggedLogger("OnRequestInstallCallback"),
              taskSource));
    } catch (RemoteException remoteException) {
      ReviewServiceClient.logger.zzc(remoteException, "error requesting in-app review for %s", client.packageName);
      // The failure is wrapped in a RuntimeException, and trySetException leaves a source that is
      // already complete unchanged.
      taskSource.trySetException(new RuntimeException(remoteException));
    }
  }

  public InAppReviewRequestTask(ReviewServiceClient reviewServiceClient, TaskCompletionSource source, TaskCompletionSource taskCompletionSource) {
    // The first source goes to the base task; the second is the one this task completes.
    super(source);
    reviewClient = reviewServiceClient;
    taskSource = taskCompletionSource;
  }
}
