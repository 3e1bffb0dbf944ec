package app.core

/** The support message unit's builder ([ComponentRouterBuilder]) under the names its openers take it by. */
typealias SupportMessageBuilder = ComponentRouterBuilder

typealias SupportComponentRouterBuilder = ComponentRouterBuilder
