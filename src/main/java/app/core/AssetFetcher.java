/*
 * Glide data fetcher base that gets its data from an asset path through the subclass's openData
 * and releases it through close. loadData hands the opened value or the IOException to the
 * callback. It keeps the value so cleanup can close it later. cancel does nothing, and the data
 * source is always LOCAL.
 */
package app.core;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

/**
 * Base fetcher that opens its data from an asset and closes it on cleanup.
 */
public abstract class AssetFetcher<T> implements DataFetcher<T> {

	public final AssetManager assetManager;
	public final String assetPath;
	public T data;

	public AssetFetcher(AssetManager assetManager, String assetPath) {
		this.assetManager = assetManager;
		this.assetPath = assetPath;
	}

	@Override
	public void loadData(@NonNull Priority priority,
	                     @NonNull DataCallback<? super T> callback) {
		try {
			data = openData(assetManager, assetPath);
			callback.onDataReady(data);
		} catch (IOException e) {
			callback.onLoadFailed(e);
		}
	}

	@Override
	public void cleanup() {
		// Nothing is closed when openData never succeeded. An IOException while closing is
		// swallowed.
		if (data == null) {
			return;
		}
		try {
			close(data);
		} catch (IOException e) {
			// Ignored
		}
	}

	@Override
	public void cancel() {
		// cannot cancel
	}

	@NonNull
	@Override
	public DataSource getDataSource() {
		return DataSource.LOCAL;
	}

	public abstract void close(T data) throws IOException;

	public abstract T openData(AssetManager assetManager, String assetPath) throws IOException;

	@Override
	@NonNull
	public abstract Class getDataClass();
}
