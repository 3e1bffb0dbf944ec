package cab.snapp.arch2.android.navigation.compose

/** How a container brings in the composable of a newly attached child. */
enum class AnimateType {
    SlideInFromBottom,
}
