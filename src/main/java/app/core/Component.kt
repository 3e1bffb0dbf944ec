package app.core

/** Another name of [Component2]. */
typealias Component<I, D> = Component2<I, D>
