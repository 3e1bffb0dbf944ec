package app.core

/** Name the app uses for RxAndroid 2's AndroidSchedulers. */
typealias H4 = io.reactivex.android.schedulers.AndroidSchedulers
