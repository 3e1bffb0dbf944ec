/*
 * Decodes a bitmap from an optional file descriptor off the main thread and hands the result to
 * the image manager. The run method rejects the main thread, decodes when a descriptor is present
 * and then closes that descriptor. It then posts a b task with the uri, the bitmap and an
 * out-of-memory flag, and blocks on a one-count latch given to that task.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.internal.Asserts;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class LoadBitmapFromDiskRunnable implements Runnable {
    public final ImageManager imageManager;
    public final Uri uri;
    @Nullable
    public final ParcelFileDescriptor descriptor;

    public LoadBitmapFromDiskRunnable(ImageManager imageManager, Uri uri, @Nullable ParcelFileDescriptor parcelFileDescriptor) {
        this.imageManager = imageManager;
        this.uri = uri;
        this.descriptor = parcelFileDescriptor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
        // The bitmap stays null when there is no descriptor or decoding fails, and that null is
        // still posted.
        Bitmap bitmap = null;
        boolean outOfMemory = false;
        ParcelFileDescriptor parcelFileDescriptor = this.descriptor;
        if (parcelFileDescriptor != null) {
            try {
                bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            } catch (OutOfMemoryError e) {
                String valueOf = String.valueOf(this.uri);
                StringBuilder sb = new StringBuilder(valueOf.length() + 34);
                sb.append("OOM while loading bitmap for uri: ");
                sb.append(valueOf);
                // The flag is posted along with the null bitmap, so running out of memory can be
                // told apart from a missing or undecodable image.
                outOfMemory = true;
            }
            // The descriptor is closed after every decode attempt, successful or not, and an
            // IOException from close is ignored.
            try {
                parcelFileDescriptor.close();
            } catch (IOException e) {
            }
        }
        CountDownLatch countDownLatch = new CountDownLatch(1);
        ImageManager imageManager = this.imageManager;
        imageManager.b.post(new com.google.android.gms.common.images.b(imageManager, this.uri, bitmap, outOfMemory, countDownLatch));
        try {
            // Blocks this worker until the latch count reaches zero; an interrupt ends the wait
            // early.
            countDownLatch.await();
        } catch (InterruptedException e) {
            String valueOf2 = String.valueOf(this.uri);
            StringBuilder sb2 = new StringBuilder(valueOf2.length() + 32);
            sb2.append("Latch interrupted while posting ");
            sb2.append(valueOf2);
        }
    }
}
