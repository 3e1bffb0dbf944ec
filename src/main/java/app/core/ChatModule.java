/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package app.core;

import dagger.Module;

@Module
public abstract class ChatModule {}
