/*
 * Packs one deferred action into a Runnable: run() switches on the integer type, casts target to
 * the class that case expects, and then releases, closes, cancels or calls into it. One class thus
 * serves many posting sites, each of which passes a receiver together with a case number. Types 0
 * to 24 select explicit cases, and any other value goes to the default branch.
 */
package app.core;

import android.os.HandlerThread;
import android.view.Surface;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.core.view.ViewKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.PublisherLiveData;
import androidx.paging.RxPagedListBuilder;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.webengage.sdk.android.callbacks.LifeCycleCallbacks;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.webrtc.VideoFileRenderer;

public final class DispatchRunnable implements java.lang.Runnable {
    /**
     * Read only by run(). It must match the runtime class of target, or the cast in the chosen
     * case throws ClassCastException.
     */
    public final int type;

    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Loop index for the directory scan in case 9; the other cases leave it unused.
        int index = 0;
        switch (this.type) {
            case 24:
                SessionTask.release((SessionTask) this.target);
                return;
            case 23:
                WorkerTask.cancel((WorkerTask) this.target);
                return;
            case 22:
                ((SafeCloseImageReaderProxy) this.target).safeClose();
                return;
            case 21:
                TaskHolder taskHolder = (TaskHolder) this.target;
                // getClass() throws NullPointerException on a null target before the task is built
                // and run under taskHolder.lock.
                taskHolder.getClass();
                IndexedTask runnable = new IndexedTask(taskHolder, 28);
                taskHolder.lock.runCriticalSection(runnable);
                return;
            case 20:
                RequestDispatcher.PendingRequest pendingRequest = (RequestDispatcher.PendingRequest) this.target;
                // The value returned by getAction() is discarded; this case's only lasting effect
                // is the completer getting a null result.
                pendingRequest.action.getAction();
                pendingRequest.completer.trySetResult(null);
                return;
            case 19:
                ViewKt.a((Function0) this.target);
                return;
            case 18:
                VideoFileRenderer.c((VideoFileRenderer) this.target);
                return;
            case 17:
                ((Surface) this.target).release();
                return;
            case 16:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.target);
                return;
            case 15:
                TextInputLayout.a((TextInputLayout) this.target);
                return;
            case 14:
                SurfaceRequest.c((SurfaceRequest) this.target);
                return;
            case 13:
                ((CountDownLatch) this.target).countDown();
                return;
            case 12:
                ((Closeable2) this.target).close();
                return;
            case 11:
                int i = SnappTabLayout.DEFAULT_TAB_TYPE;
                SnappTabLayout snappTabLayout = (SnappTabLayout) this.target;
                Intrinsics.checkNotNullParameter(snappTabLayout, "this$0");
                // getTabAt(0) selects the first tab of the layout passed as target.
                snappTabLayout.selectTab(snappTabLayout.getTabAt(0));
                return;
            case 10:
                PreferenceStore2 preferenceStore = (PreferenceStore2) this.target;
                // Serializing and committing under preferenceStore.lock keeps other holders of
                // that lock from changing the state between the two steps.
                synchronized (preferenceStore.lock) {
                    preferenceStore.preferences.edit().putString(preferenceStore.key, preferenceStore.serialize()).commit();
                    return;
                }
            case 9:
                // Delete entries not modified within the last five minutes.
                File[] files = ((File) this.target).listFiles();
                if (files != null) {
                    int l = files.length;
                    for (; index < l; ++index) {
                        File file = files[index];
                        long lastModified = file.lastModified();
                        long toMillis = TimeUnit.MINUTES.toMillis(5L);
                        // Example: with Clock.now at 1,000,000 ms the cutoff is 700,000, so an
                        // entry last modified at 650,000 is removed and one at 750,000 is kept.
                        // Subdirectories are deleted together with their contents.
                        if (lastModified < Clock.now - toMillis) {
                            io.sentry.util.FileUtils.deleteRecursively(file);
                        }
                    }
                }
                return;
            case 8:
                SearchBar.b((SearchBar) this.target);
                return;
            case 7:
                DisposableResource element = (DisposableResource) ((Ref.ObjectRef) this.target).element;
                // The ObjectRef's element may be null, and then nothing is disposed.
                if (element != null) {
                    element.dispose();
                }
                return;
            case 6:
                RxPagedListBuilder.PagingObservableOnSubscribe.a((RxPagedListBuilder.PagingObservableOnSubscribe) this.target);
                return;
            case 5:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 4:
                RingImageView.applyDeferredSetup((RingImageView) this.target);
                return;
            case 3:
                PublisherLiveData.LiveDataSubscriber.a((Throwable) this.target);
                return;
            case 2:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            case 1:
                ((HandlerThread) this.target).quitSafely();
                return;
            case 0:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            // Every type outside 0 to 24 lands here, and target must then be a LifeCycleCallbacks.
            default:
                com.webengage.sdk.android.x.d((LifeCycleCallbacks) this.target);
                return;
        }
    }
}
