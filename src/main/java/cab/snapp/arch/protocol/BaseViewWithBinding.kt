package cab.snapp.arch.protocol

import androidx.viewbinding.ViewBinding

/** The root view of a controller-based unit's layout: it is bound to the layout's binding and gets the presenter. */
interface BaseViewWithBinding<P : BasePresenter, B : ViewBinding> {
    fun bind(binding: B?)

    fun unBind()

    fun setPresenter(presenter: P?)
}
