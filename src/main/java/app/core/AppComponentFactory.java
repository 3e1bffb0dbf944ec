/*
 * Supplies objects built from one Android context through three interfaces: a function that turns
 * a CameraX input into a ProcessCameraProvider result, an SQLite open-helper factory, and a
 * directory provider. The single stored context feeds all three paths.
 */
package app.core;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import java.io.File;

public final class AppComponentFactory implements DirectoryProvider, Function, SupportSQLiteOpenHelper.Factory {

    public final Context context;

    public AppComponentFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        return ProcessCameraProvider.d(context, (CameraX) input);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a(context, configuration);
    }

    @Override
    public File provide() {
        Context context = this.context;
        // Fails with an exception when the context field is null, before the cache directory is
        // read.
        Intrinsics.checkNotNullParameter(context, "$context");
        return context.getCacheDir();
    }
}
