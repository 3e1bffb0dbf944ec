package app.core

import java.io.File

/**
 * Writes client visual monitoring reports as files under [directory].
 */
class FileReportGenerator(val directory: File)
