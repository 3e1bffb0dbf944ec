/*
 * Shorthand extensions on Logger3 that forward label, message and selectedStreams to log with a
 * fixed LogLevel. The streams default to an empty list.
 */
package app.core

import cab.snapp.blackBox.poaro.LogLevel

fun Logger3.e(label: String, message: String, selectedStreams: List<String> = emptyList()) =
    log(LogLevel.Error, label, message, selectedStreams)

fun Logger3.w(label: String, message: String, selectedStreams: List<String> = emptyList()) =
    log(LogLevel.Warning, label, message, selectedStreams)

/**
 * i logs at UserInteraction, not at a separate info level.
 */
fun Logger3.i(label: String, message: String, selectedStreams: List<String> = emptyList()) =
    log(LogLevel.UserInteraction, label, message, selectedStreams)

fun Logger3.d(label: String, message: String, selectedStreams: List<String> = emptyList()) =
    log(LogLevel.Debug, label, message, selectedStreams)

fun Logger3.f(label: String, message: String, selectedStreams: List<String> = emptyList()) =
    log(LogLevel.Force, label, message, selectedStreams)
