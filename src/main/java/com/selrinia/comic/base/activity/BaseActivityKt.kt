/*
 * Global nullable hook receiving a weakly held activity, lifecycle status and string.
 */
@file:JvmName("BaseActivityKt")

package com.selrinia.comic.base.activity

import android.app.Activity
import java.lang.ref.WeakReference

var activityLifecycleCallback: ((WeakReference<Activity>, ActivityLifecycleStatus, String) -> Unit)? =
    null
