package app.core

/** A map engine that pads its views evenly only (one padding for every edge). */
interface LegacyMap
