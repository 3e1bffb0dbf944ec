package app.core

/** The process's app component (AppComponentHolder's) under the name some unit builders use. */
object ApplicationComponentHolder {
    fun getComponentOrThrow(): AppComponent = AppComponentHolder.INSTANCE.getComponentOrThrow()
}
