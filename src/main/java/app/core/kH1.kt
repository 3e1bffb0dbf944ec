package app.core

/** Name the app uses for RxJava 2's Schedulers. */
typealias kH1 = io.reactivex.schedulers.Schedulers
