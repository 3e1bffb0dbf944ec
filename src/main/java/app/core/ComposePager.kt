package app.core

import cab.snapp.driver.common.paging.BalyComposePager

/** Another name of [BalyComposePager]. */
typealias ComposePager<T> = BalyComposePager<T>
