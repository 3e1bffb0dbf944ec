/*
 * A shorter name for the call engine's builder, as CallDataProvider takes it.
 */
package app.core

typealias CallAudioStateBuilder = CallAudioState.Builder
