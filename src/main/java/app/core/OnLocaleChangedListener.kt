package app.core

/** Told when the app locale changes (SnappApplication.localeChanged). */
fun interface OnLocaleChangedListener {
    fun onChange()
}
