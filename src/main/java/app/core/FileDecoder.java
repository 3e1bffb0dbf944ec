/*
 * Glide decoder that passes a File through unchanged: handles accepts every source and option set,
 * and decode ignores width and height and wraps the same File in a FileResource.
 */
package app.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

public final class FileDecoder implements ResourceDecoder<File,File> {
  @Override
  public boolean handles(@NonNull final File source, @NonNull final Options option) {
    return true;
  }

  @Override
  public Resource<File> decode(@NonNull final File source, final int width, final int height, @NonNull final Options option) {
    return new FileResource(source);
  }
}
