/*
 * Adapts four FragmentManager callbacks to a single androidx Consumer type. The kind number chosen
 * at construction picks which static FragmentManager method receives the value and which type that
 * value is cast to.
 */
package app.core;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {

    /**
     * 0 expects a Configuration, 1 an Integer and 2 a MultiWindowModeChangedInfo. Any other number
     * is treated as a PictureInPictureModeChangedInfo.
     */
    public final int kind;
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int i) {
        this.kind = i;
        this.fragmentManager = fragmentManager;
    }

    // Forwards the value to the FragmentManager callback selected by kind.
    @Override
    public final void accept(Object obj) {
        // If obj does not match the type for this kind, the cast throws a ClassCastException
        // before the manager is called.
        switch (this.kind) {
            case 0:
                FragmentManager.e(this.fragmentManager, (Configuration) obj);
                break;
            case 1:
                FragmentManager.a(this.fragmentManager, (Integer) obj);
                break;
            case 2:
                FragmentManager.d(this.fragmentManager, (MultiWindowModeChangedInfo) obj);
                break;
            default:
                FragmentManager.c(this.fragmentManager, (PictureInPictureModeChangedInfo) obj);
                break;
        }
    }
}
