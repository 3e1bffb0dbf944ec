/*
 * Takes an exclusive lock on generatefid.lock in the app's files directory, which other processes
 * also respect. acquire opens the file, blocks in FileChannel.lock until the lock is granted, and
 * returns a holder of the channel and the lock. release must be called later to free both.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class FileLockHolder {
    public final Object channel;
    public final Object lock;

    public FileLockHolder(Object channel, Object lock) {
        this.channel = channel;
        this.lock = lock;
    }

    public static FileLockHolder acquire(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            fileLock = fileChannel.lock();
            return new FileLockHolder(fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public void release() {
        try {
            ((FileLock) this.lock).release();
            ((FileChannel) this.channel).close();
        } catch (IOException ignored) {
        }
    }
}
