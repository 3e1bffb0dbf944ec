package app.core

/** Another name of [BaseView]. */
typealias BasePresenter = BaseView
