package cab.snapp.arch2.android

/** An activity callback as the router tree hands it to a unit's ActivityCallbackHandler; the handlers read no member of it. */
abstract class ActivityCallbackEvent
