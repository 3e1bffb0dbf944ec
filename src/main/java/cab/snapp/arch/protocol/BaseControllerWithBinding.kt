package cab.snapp.arch.protocol

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * A unit built from a layout with a view binding: the controller makes its presenter and router
 * and inflates the layout, whose root view (a [BaseViewWithBinding]) is bound and given the
 * presenter.
 */
abstract class BaseControllerWithBinding {
    var presenter: BasePresenter? = null
        private set
    var router: BaseRouter? = null
        private set
    private var view: BaseViewWithBinding<BasePresenter, ViewBinding>? = null

    abstract fun getInteractorClass(): Class<*>

    abstract fun buildPresenter(): BasePresenter

    abstract fun buildRouter(): BaseRouter

    abstract fun getBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding

    @LayoutRes
    abstract fun getLayout(): Int

    /** True when the controller handled the back press. */
    open fun handleBack(): Boolean = false

    /** Inflates the unit into [container] (not attached to it) and returns the root view. */
    @Suppress("UNCHECKED_CAST")
    fun createView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        val presenter = buildPresenter().also { presenter = it }
        router = buildRouter()
        val binding = getBinding(layoutInflater, container)
        view = (binding.root as? BaseViewWithBinding<BasePresenter, ViewBinding>)?.also {
            it.bind(binding)
            it.setPresenter(presenter)
        }
        return binding.root
    }

    /** Unbinds the view made by [createView]. */
    fun destroyView() {
        view?.setPresenter(null)
        view?.unBind()
        view = null
    }
}
