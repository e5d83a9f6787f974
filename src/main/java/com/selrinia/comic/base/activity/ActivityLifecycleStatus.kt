/*
 * Closed set of two activity lifecycle states: started and stopped.
 */
package com.selrinia.comic.base.activity

sealed class ActivityLifecycleStatus {
    object OnStart : ActivityLifecycleStatus()
    object OnStop : ActivityLifecycleStatus()
}
