package app.core

/**
 * The memory-leak watching API that App hands out.
 */
interface MemoryLeakApi
