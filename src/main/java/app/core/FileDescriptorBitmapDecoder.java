/*
 * Adapts the same kind of delegate to ParcelFileDescriptor sources and needs API 21 or later, as
 * the annotation states; decode forwards unchanged, while handles applies a manufacturer-and-size
 * check before asking the delegate.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

/**
 * A {@link ResourceDecoder} that wraps a {@link com.bumptech.glide.load.resource.bitmap.a} to decode a
 * {@link ParcelFileDescriptor}.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final com.bumptech.glide.load.resource.bitmap.a delegate;

    public FileDescriptorBitmapDecoder(com.bumptech.glide.load.resource.bitmap.a downsampler) {
        this.delegate = downsampler;
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height,
                                      @NonNull DecodeOptions options) throws IOException {
        return delegate.decode(source, width, height, options);
    }

    /**
     * The threshold is 512 * 1024 * 1024 = 536,870,912 bytes: a 600,000,000-byte descriptor on one
     * of the two listed manufacturers returns false without calling the delegate, while the same
     * descriptor on any other device, or any size up to the threshold, falls through to
     * delegate.handles; options is ignored.
     */
    @Override
    public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull DecodeOptions options) {
        // Descriptors larger than 512 MiB are rejected on HUAWEI and HONOR devices
        return ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER))
                && source.getStatSize() > 512 * 1024 * 1024 ? false : delegate.handles(source);
    }
}
