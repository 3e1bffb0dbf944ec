package app.core

/** A unit's view as some units' presenters declare it. */
typealias ComposeControllerUtils = BaseView
