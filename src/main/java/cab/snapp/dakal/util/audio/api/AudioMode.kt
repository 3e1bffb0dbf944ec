package cab.snapp.dakal.util.audio.api

/** The phone's audio mode: normal, or set up for a voice call. */
enum class AudioMode { DEFAULT, AUDIO_CALL }
