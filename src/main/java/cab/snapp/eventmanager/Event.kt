package cab.snapp.eventmanager

/** Something a connection of the event manager receives for the driver and hands to its listeners. */
interface Event
