/*
 * Glide module base that leaves the builder's options as they are and keeps manifest module
 * parsing on by returning true.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class GlideAppModule extends GlideModuleBase implements GlideConfigurator {
  @Override
  public void applyOptions(@NonNull Context paramContext, @NonNull com.bumptech.glide.GlideBuilder builder) {}

  public boolean isManifestParsingEnabled() {
    return true;
  }
}
