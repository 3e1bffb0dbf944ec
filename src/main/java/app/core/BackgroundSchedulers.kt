package app.core

/** Name the app uses for RxJava 2's Schedulers. */
typealias BackgroundSchedulers = io.reactivex.schedulers.Schedulers
