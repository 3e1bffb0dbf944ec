/*
 * Dagger factory that supplies an AudioDeviceManager by fetching the Context from its provider at
 * each get() and handing it to CallModule.audioDeviceManagerProvider.
 */
package app.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioDeviceManagerFactory implements Factory<AudioDeviceManager> {
    public final Provider<Context> context;

    public AudioDeviceManagerFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public AudioDeviceManager get() {
        return audioDeviceManagerProvider(this.context.get());
    }

    public static AudioDeviceManagerFactory create(Provider<Context> context) {
        return new AudioDeviceManagerFactory(context);
    }

    public static AudioDeviceManager audioDeviceManagerProvider(Context context) {
        // checkNotNullFromProvides throws when CallModule yields null, so injection never receives
        // a null manager.
        return Preconditions.checkNotNullFromProvides(CallModule.audioDeviceManagerProvider(context));
    }
}
