/*
 * Dagger factory that builds an ImageCaptureProcessor through FacialBiometricsModule from the
 * Context its provider yields on each get.
 */
package app.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCaptureProcessorFactory implements Factory<ImageCaptureProcessor> {
  public final Provider<Context> contextProvider;

  public ImageCaptureProcessorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageCaptureProcessor get() {
    return provideImageCaptureProcessor(contextProvider.get());
  }

  public static ImageCaptureProcessorFactory create(Provider<Context> contextProvider) {
    return new ImageCaptureProcessorFactory(contextProvider);
  }

  public static ImageCaptureProcessor provideImageCaptureProcessor(
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FacialBiometricsModule.provideImageCaptureProcessor(context));
  }
}
