/*
 * Exposes the native logging controls as static calls. Console, file and in-memory logging can
 * each be started and stopped, the memory log can be written to files now or on exit, and single
 * messages can be logged. Every method forwards its arguments unchanged to DiagnosticsJNI.
 */
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.DiagnosticsJNI;

public final class Diagnostics {
    // Makes sure VisionServiceOptions is initialized before this class is used.
    static {
        // Class.forName with one argument runs VisionServiceOptions' static initialization. A
        // failure is rethrown as IllegalStateException, which surfaces as
        // ExceptionInInitializerError on the first use of Diagnostics.
        try {
            Class.forName(VisionServiceOptions.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public final static void startConsoleLogging(boolean addTimeStamps) {
        DiagnosticsJNI.startConsoleLogging(addTimeStamps);
    }

    public final static void stopConsoleLogging() {
        DiagnosticsJNI.stopConsoleLogging();
    }

    public final static void startConsoleLogging() {
        DiagnosticsJNI.startConsoleLogging();
    }

    public final static void startFileLogging(String logFileFullPath, boolean addTimeStamps) {
        DiagnosticsJNI.startFileLogging(logFileFullPath, addTimeStamps);
    }

    public final static void stopFileLogging() {
        DiagnosticsJNI.stopFileLogging();
    }

    public final static void startMemoryLogging() {
        DiagnosticsJNI.startMemoryLogging();
    }

    public final static void stopMemoryLogging() {
        DiagnosticsJNI.stopMemoryLogging();
    }

    public final static void dumpMemoryLog(String directoryPath, String baseFileName, boolean dumpAppInfo, boolean callStack) {
        DiagnosticsJNI.dumpMemoryLog(directoryPath, baseFileName, dumpAppInfo, callStack);
    }

    public final static void dumpMemoryLogOnExit(String directoryPath, String baseFileName, boolean dumpAppInfo, boolean callStack) {
        DiagnosticsJNI.dumpMemoryLogOnExit(directoryPath, baseFileName, dumpAppInfo, callStack);
    }

    public final static void logMessage(String message) {
        DiagnosticsJNI.logMessage(message);
    }
}
