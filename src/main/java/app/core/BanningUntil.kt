package app.core

/**
 * What is left of a ban, as the ban dialog shows it: [value] whole days when [unit] is 0, or
 * minutes (counted down) when [unit] is 1; [reasonId] is the ban's reason.
 */
data class BanningUntil(
    val value: Long,
    val reasonId: Int?,
    val unit: Int,
)
