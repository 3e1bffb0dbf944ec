/*
 * Dagger factory that obtains a FileDeletionManager from FileDeletionManagerModule on each get();
 * get() and direct callers share the static provider method.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileDeletionManagerFactory implements Factory<FileDeletionManager> {
  public final FileDeletionManagerModule module;

  public FileDeletionManagerFactory(FileDeletionManagerModule module) {
    this.module = module;
  }

  @Override
  public FileDeletionManager get() {
    return provideFileDeletionManager(this.module);
  }

  public static FileDeletionManagerFactory create(FileDeletionManagerModule module) {
    return new FileDeletionManagerFactory(module);
  }

  public static FileDeletionManager provideFileDeletionManager(FileDeletionManagerModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null manager never
    // reaches injection.
    return Preconditions.checkNotNullFromProvides(instance.provideFileDeletionManager());
  }
}
