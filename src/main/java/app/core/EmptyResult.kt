package app.core

/** What a face check command that answers nothing returns. */
object EmptyResult
