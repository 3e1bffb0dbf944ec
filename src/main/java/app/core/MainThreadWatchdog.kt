package app.core

import com.github.anrwatchdog.ANRWatchDog

typealias MainThreadWatchdog = ANRWatchDog
