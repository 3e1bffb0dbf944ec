// Stand-in for the diagnostics part of the Azure AI Vision SDK's native library
// (libAzure-AI-Vision-JNI, not served): the SDK's log, kept in memory and, when asked, written to
// the console (the Android log) and to a file.
package com.azure.ai.vision.common.internal.implementation;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DiagnosticsJNI {
    private static boolean console;
    private static boolean consoleTimeStamps;
    private static String logFile;
    private static boolean fileTimeStamps;
    private static boolean memory;
    private static final List<String> memoryLog = new ArrayList<>();

    private DiagnosticsJNI() {
    }

    public static synchronized void startConsoleLogging(boolean addTimeStamps) {
        console = true;
        consoleTimeStamps = addTimeStamps;
    }

    public static void startConsoleLogging() {
        startConsoleLogging(false);
    }

    public static synchronized void stopConsoleLogging() {
        console = false;
    }

    public static synchronized void startFileLogging(String logFileFullPath, boolean addTimeStamps) {
        logFile = logFileFullPath;
        fileTimeStamps = addTimeStamps;
    }

    public static synchronized void stopFileLogging() {
        logFile = null;
    }

    public static synchronized void startMemoryLogging() {
        memory = true;
    }

    public static synchronized void stopMemoryLogging() {
        memory = false;
    }

    public static synchronized void dumpMemoryLog(String directoryPath, String baseFileName, boolean dumpAppInfo, boolean callStack) {
        File file = new File(directoryPath, baseFileName + ".log");
        try (FileWriter writer = new FileWriter(file, true)) {
            for (String line : memoryLog) {
                writer.write(line);
                writer.write('\n');
            }
        } catch (IOException ignored) {
        }
    }

    public static void dumpMemoryLogOnExit(String directoryPath, String baseFileName, boolean dumpAppInfo, boolean callStack) {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> dumpMemoryLog(directoryPath, baseFileName, dumpAppInfo, callStack)));
    }

    public static synchronized void logMessage(String message) {
        String stamped = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + message;
        if (console) {
            Log.i("VisionSDK", consoleTimeStamps ? stamped : message);
        }
        if (logFile != null) {
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.write((fileTimeStamps ? stamped : message) + "\n");
            } catch (IOException ignored) {
            }
        }
        if (memory) {
            memoryLog.add(stamped);
        }
    }
}
