package app.core

/** The driver's answer to the post-call question: good, bad, or none. */
enum class PostCallFeedBackAction { Like, DisLike, Dismiss }
