/*
 * The single MemoryLeakApi instance; it adds no members.
 */
package app.core

object MemoryLeakApiImpl : MemoryLeakApi
