/*
 * Wraps single platform calls: notification channel creation, job work items, one-shot vibration
 * waveforms, job enqueueing, and file-system links and permissions. None of them adds checks or
 * handling of its own, and IOExceptions from the file calls pass straight to the caller.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.VibrationEffect;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.EnumSet;

/**
 * Thin wrappers around platform API calls.
 */
public final class AndroidSystemHelpers {
    public static NotificationChannel createTransactionChannel(String channelName) {
        // The channel id is fixed, so every call describes the same channel and only its name
        // differs.
        return new NotificationChannel("chucker_transactions", channelName, NotificationManager.IMPORTANCE_LOW);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static VibrationEffect createWaveform(long[] timings) {
        // A repeat index of -1 plays the timing pattern once without looping. The timings
        // alternate off and on durations, starting with off.
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static void enqueueJob(JobScheduler scheduler, JobInfo job, JobWorkItem work) {
        scheduler.enqueue(job, work);
    }

    public static void createSymbolicLink(Path link, Path target, FileAttribute[] attrs) throws IOException {
        Files.createSymbolicLink(link, target, attrs);
    }

    public static void setPosixPermissions(Path path, EnumSet perms) throws IOException {
        Files.setPosixFilePermissions(path, perms);
    }
}
