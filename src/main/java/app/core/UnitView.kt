package app.core

/** Another name of [BaseView]. */
typealias UnitView = BaseView
