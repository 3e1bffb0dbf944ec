package app.core

/** The dashboard's component, as its module and child builders name it. */
typealias DashboardComponent = AppComponent9
