package app.core

/** The rating page's view, as the rating interactor names it. */
typealias RatingView = RatingInteractor.RatingView
