package com.selrinia.comic.overseas.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.selrinia.AnalyzeUtils as AnalyticsHelper

/**
 * Sends app usage time as "use_duration" analytics events, measured in milliseconds. onResume
 * records a start time and starts a loop that reports every 30 seconds. Each report sends the time
 * since the last mark and moves the mark forward, and onPause sends what remains.
 */
object UseDurationUtil {

    private var durationJob: Job? = null
    private var startTime = 0L

    private fun initUseDurationJob(){
        durationJob = CoroutineScope(Dispatchers.IO).launch {
            while (true){
                delay(30*1000L)
                logEvent() //30s打点一次
            }
        }
    }

    /**
     * Synchronized because the IO loop and the lifecycle calls both read and reset startTime.
     * Example: resume at 0, a tick at 30000 sends 30000, and a pause at 45000 sends 15000.
     */
    @Synchronized
    fun logEvent(){
        val now = System.currentTimeMillis()
        val duration = now - startTime
        startTime = now
        AnalyticsHelper.logEvent("use_duration") {
            put("duration", duration)
        }
    }

    fun onPause(){
        logEvent()
        durationJob?.cancel()
    }

    @Synchronized
    fun onResume(){
        startTime = System.currentTimeMillis()
        // Cancelling first keeps only one loop running if resume arrives twice.
        durationJob?.cancel()
        initUseDurationJob()
        durationJob?.start()
    }
}
