package app.core

/** The dashboard's interactor, which its helpers name DashboardInteractor. */
typealias DashboardInteractor = DashboardPresenter
