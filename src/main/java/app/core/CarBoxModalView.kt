/*
 * A LinearLayout that inflates its modal layout into itself and exposes the close button's taps as
 * an Observable.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class CarBoxModalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds subscriptions that dispose() releases together; anything added after dispose() is
     * disposed at once.
     */
    private val disposables = CompositeDisposable()
    private val binding =
        CarBoxModalBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    /**
     * Emits once per tap, and callers dispose their own subscriptions.
     */
    fun closeClicks(): Observable<Unit> =
        binding.carBoxModalCloseButton.clicks()

    fun dispose() {
        disposables.dispose()
    }
}
