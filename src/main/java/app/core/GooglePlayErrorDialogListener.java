/*
 * Handles the button on a Google Play services error dialog. It closes the dialog, asks
 * GoogleApiAvailability for a resolution PendingIntent for the stored error code, and starts that
 * intent through the activity result launcher.
 */
package app.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.GoogleApiAvailability;

public final class GooglePlayErrorDialogListener implements DialogInterface.OnClickListener {
    public final GoogleApiAvailability googleApiAvailability;
    public final Activity activity;
    public final int errorCode;
    public final ActivityResultLauncher resultLauncher;

    public GooglePlayErrorDialogListener(GoogleApiAvailability googleApiAvailability, Activity activity, int i, ActivityResultLauncher activityResultLauncher) {
        this.googleApiAvailability = googleApiAvailability;
        this.activity = activity;
        this.errorCode = i;
        this.resultLauncher = activityResultLauncher;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed first, so it closes even when there is nothing to launch.
        dialogInterface.dismiss();
        GoogleApiAvailability googleApiAvailability = this.googleApiAvailability;
        Activity activity = this.activity;
        int i2 = this.errorCode;
        // Request code 0 is passed. A null result means there is no resolution for this error, and
        // the click then does nothing more.
        PendingIntent errorResolutionPendingIntent = googleApiAvailability.getErrorResolutionPendingIntent(activity, i2, 0);
        if (errorResolutionPendingIntent == null) {
            return;
        }
        // The launcher takes an IntentSenderRequest, so the PendingIntent's sender is wrapped
        // before launch.
        IntentSenderRequest build = new IntentSenderRequest.Builder(errorResolutionPendingIntent.getIntentSender()).build();
        this.resultLauncher.launch(build);
    }
}
