package com.selrinia.comic.base.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs [action] each time the screen's lifecycle reaches [event] while this composable is on screen
 * (written from its callers: the three forms below).
 */
@Composable
private fun DisposableEffectLifecycleOn(event: Lifecycle.Event, action: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    val current = rememberUpdatedState(action)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, e -> if (e == event) current.value() }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

@Composable
fun DisposableEffectLifecycleOnCreate(action: () -> Unit) = DisposableEffectLifecycleOn(Lifecycle.Event.ON_CREATE, action)

@Composable
fun DisposableEffectLifecycleOnResume(action: () -> Unit) = DisposableEffectLifecycleOn(Lifecycle.Event.ON_RESUME, action)

@Composable
fun DisposableEffectLifecycleOnPause(action: () -> Unit) = DisposableEffectLifecycleOn(Lifecycle.Event.ON_PAUSE, action)

/**
 * Hands each lifecycle event of the screen to [onEvent] while this composable is on screen (the form the reader and
 * the tabs call; a new observer sees the events up to the current state, so ON_CREATE arrives once on entry).
 */
@Composable
fun DisposableEffectLifecycle(onEvent: (Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val current = rememberUpdatedState(onEvent)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, e -> current.value(e) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
