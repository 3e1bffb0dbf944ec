/*
 * Top-level helpers that identify the device's ROM. Vendor system properties are read by running
 * getprop in a child process, and Samsung is recognised by system features or by resolvable
 * battery activities. getSamsungOneUiVersion combines the Samsung check with a reflected
 * Build.VERSION field, and a separate helper splits text into lines.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.text.TextUtils
import cab.snapp.driver.App
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Field

/**
 * 是否是MIUI系统
 */
fun isMiUiRom(): Boolean {
    // TextUtils.isEmpty treats a null result (read failure) and an empty line (unset property)
    // alike, so both give false.
    return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
}

/**
 * 是否是EMUI系统
 */
fun isEmUiRom(): Boolean {
    return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))
}

/**
 * 获取三星One UI版本
 */
@Throws(Exception::class)
fun getSamsungOneUiVersion(): String {
    // Non-Samsung devices get an empty string before any reflection. getDeclaredField throws
    // NoSuchFieldException if the field is absent.
    if (!isSamsungRom(App.appContext)) {
        return ""
    }

    // SEM_PLATFORM_INT - 90000 holds major * 10000 + minor * 100
    val field: Field = Build.VERSION::class.java.getDeclaredField("SEM_PLATFORM_INT")
    val semVersion = field.getInt(null) - 90000
    val semMajorVersion = semVersion / 10000
    // Example: a field value of 100500 gives semVersion 10500, major 1 and minor 10500 % 10000 /
    // 100 = 5, so the result is "1.5".
    val semMinorVersion = semVersion % 10000 / 100
    var epicVersion = ""
    // A field below 90000 yields a negative value and returns an empty string.
    if (semVersion >= 0) {
        epicVersion = "$semMajorVersion.$semMinorVersion"
    }
    return epicVersion
}

/**
 * 获取当前系统属性
 */
fun getSystemProperty(propName: String): String? {
    var line: String? = null
    var input: BufferedReader? = null
    var process: Process? = null
    try {
        process = Runtime.getRuntime().exec("getprop $propName")
        input = BufferedReader(
            InputStreamReader(
                process.inputStream
            ),
            1024
        )
        // Only the first output line is kept. readLine returns null when the process prints
        // nothing.
        line = input.readLine()
        input.close()
    } catch (ex: IOException) {
        // The finally block still runs, closing streams and destroying the process before null is
        // returned.
        return null
    } finally {
        if (input != null) {
            try {
                input.close()
            } catch (e: IOException) {
            }
        }
        // The process's other streams are closed and the process is destroyed, so no child process
        // is left running after the read.
        if (process != null) {
            try {
                process.outputStream.close()
                process.errorStream.close()
            } catch (e: IOException) {
            }
            process.destroy()
        }
    }
    return line
}

/**
 * Returns null for null or empty text. Otherwise it splits on "\n" and keeps empty parts, so
 * "a\nb\n" gives ["a", "b", ""].
 */
fun splitNewLineSeparatorsToStringList(text: String?): List<String>? {
    val strings: List<String>? = null
    val s = text?.takeIf { it.isNotEmpty() }
    if (s != null) {
        return s.split("\n")
    }

    return strings
}

/**
 * 是否是三星手机
 */
fun isSamsungRom(context: Context?): Boolean {

    // A null context returns false without any lookup.
    if (context != null) {
        if (context.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile") || context.packageManager.hasSystemFeature(
                "com.samsung.feature.samsung_experience_mobile_lite"
            )
        ) {
            return true
        }

        // check whether one of Samsung's battery activities can be resolved
        var canStartActivity = false
        val listOf = listOf(
            Intent().setComponent(
                ComponentName(
                    "com.samsung.android.sm",
                    "com.samsung.android.sm.ui.battery.BatteryActivity"
                )
            ),
            Intent().setComponent(
                ComponentName(
                    "com.samsung.android.lool",
                    "com.samsung.android.sm.battery.ui.BatteryActivity"
                )
            )
        )
        // Tries each component in order and stops at the first that resolves. An exception from
        // the query counts as not found for that component.
        for (intent in listOf) {
            canStartActivity = false
            try {
                canStartActivity =
                    (context.packageManager?.queryIntentActivities(intent, 0) ?: ArrayList<ResolveInfo>()).isNotEmpty()
            } catch (e: Exception) {
            }
            if (canStartActivity) {
                break
            }
        }

        return canStartActivity
    }

    return false
}
