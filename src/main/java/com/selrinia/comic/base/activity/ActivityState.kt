/*
 * Two singleton states, Started and Stopped, that BaseActivity passes to
 * activityLifecycleCallback.
 */
package com.selrinia.comic.base.activity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class ActivityState {
    object Started : ActivityState()
    object Stopped : ActivityState()
}
