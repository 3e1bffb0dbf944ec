package app.core

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import cab.snapp.arch2.android.BaseRouter

/** Base of a unit presenter that its router drives; [View] is its view's contract. */
abstract class RouterPresenter<I, V, P, D, T, K> : UnitPresenterBase<I, V, P, D, T, K>()
    where I : BaseInteractor<I, V, P, D>,
          V : BaseRouter<V, I>,
          P : AttachDetachListener,
          D : DataSourceHolder,
          T : DehkhodaTexts,
          K : DehkhodaKeys {

    interface View : BaseView
}
