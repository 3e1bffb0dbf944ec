/*
 * Dagger factory that supplies the Gson from ApiModule.provideRetrofitGson, calling the module
 * again on each get(); checkNotNullFromProvides throws if the module returns null.
 */
package app.core;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitGsonProvider implements Factory<Gson> {
	public final ApiModule module;

	public RetrofitGsonProvider(ApiModule apiModule) {
		this.module = apiModule;
	}

	public static RetrofitGsonProvider create(ApiModule apiModule) {
		return new RetrofitGsonProvider(apiModule);
	}

	public static Gson provideRetrofitGson(ApiModule apiModule) {
		return Preconditions.checkNotNullFromProvides(apiModule.provideRetrofitGson());
	}

	@Override
	public Gson get() {
		return provideRetrofitGson(this.module);
	}
}
