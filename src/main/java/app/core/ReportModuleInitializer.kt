/*
 * Declares one entry point for setting up the report module.
 */
package app.core

interface ReportModuleInitializer {
    fun initializeReportModuleIfNotInitializedYet()
}
