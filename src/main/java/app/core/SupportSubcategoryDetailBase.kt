package app.core

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import cab.snapp.arch2.android.BaseRouter

/** Base of the subcategory detail's interactor: a unit presenter with its texts. */
abstract class SupportSubcategoryDetailBase<I, V, P, D, T, K> : UnitPresenterBase<I, V, P, D, T, K>()
    where I : BaseInteractor<I, V, P, D>,
          V : BaseRouter<V, I>,
          P : AttachDetachListener,
          D : DataSourceHolder,
          T : DehkhodaTexts,
          K : DehkhodaKeys
