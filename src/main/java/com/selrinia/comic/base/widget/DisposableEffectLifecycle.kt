package com.selrinia.comic.base.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Lifecycle events of the screen's lifecycle owner while this composable is in the composition (written from its
 * callers): an observer added on entry and removed on leaving; a new observer sees the events up to the current
 * state, so ON_CREATE arrives once on entry.
 */
@Composable
fun DisposableEffectLifecycle(onEvent: (Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val current = rememberUpdatedState(onEvent)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> current.value(event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

@Composable
fun DisposableEffectLifecycleOnCreate(onCreate: () -> Unit) {
    DisposableEffectLifecycle { if (it == Lifecycle.Event.ON_CREATE) onCreate() }
}

@Composable
fun DisposableEffectLifecycleOnResume(onResume: () -> Unit) {
    DisposableEffectLifecycle { if (it == Lifecycle.Event.ON_RESUME) onResume() }
}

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
fun DisposableEffectLifecycleOnPause(onPause: () -> Unit) {
    DisposableEffectLifecycle { if (it == Lifecycle.Event.ON_PAUSE) onPause() }
}
