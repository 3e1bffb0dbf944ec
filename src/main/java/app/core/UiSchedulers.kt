package app.core

/** Name the app uses for RxAndroid 2's AndroidSchedulers. */
typealias UiSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
