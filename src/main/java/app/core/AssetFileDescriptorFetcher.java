/*
 * Opens content URIs as read-only AssetFileDescriptors for the ContentUriFetcher base class. The
 * base supplies the resolver and URI to open, and close receives the descriptor back.
 */
package app.core;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorFetcher extends ContentUriFetcher<AssetFileDescriptor> {

    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final AssetFileDescriptor open(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        // openAssetFileDescriptor can return null instead of throwing. Turning null into
        // FileNotFoundException gives callers a single failure path.
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");

        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }

        return descriptor;
    }

    @Override
    public final void close(AssetFileDescriptor data) throws IOException {
        // Releases the descriptor opened by open.
        data.close();
    }

    @NonNull
    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
