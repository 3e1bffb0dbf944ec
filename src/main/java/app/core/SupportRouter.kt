package app.core

/** The support home's router: [SupportRouter2] holds its children's attach and detach. */
typealias SupportRouter = SupportRouter2
