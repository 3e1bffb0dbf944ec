package app.core

import cab.snapp.blackBox.poaro.LogLevel

/**
 * The app's log. An entry goes to the named streams, or to every stream when none is named.
 */
interface Logger3 {
    fun log(level: LogLevel, label: String, message: String, selectedStreams: List<String>)
}
