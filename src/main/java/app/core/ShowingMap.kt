package app.core

/** Whether the units under the dashboard show the map. */
interface ShowingMap {
    val shouldShowingMap: Boolean
}
