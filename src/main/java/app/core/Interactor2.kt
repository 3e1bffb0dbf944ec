package app.core

/** Another name of [BaseViewModel], the interactor base that routers are typed on. */
typealias Interactor2<I, R, P, D> = BaseViewModel<I, R, P, D>
