package cab.snapp.arch.protocol

/** Router of a controller-based unit (see [BaseControllerWithBinding]). */
interface BaseRouter
