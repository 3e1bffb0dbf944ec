package cab.snapp.arch.protocol

/** Presenter of a controller-based unit (see [BaseControllerWithBinding]). */
interface BasePresenter
