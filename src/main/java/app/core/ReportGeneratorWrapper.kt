/*
 * Wraps a FileReportGenerator so that ReportGeneratorRegistry can hold it.
 */
package app.core

class ReportGeneratorWrapper(val generator: FileReportGenerator)
