/*
 * Coroutine entry points that each pass their arguments unchanged to CoroutineBuilders or
 * BlockingCoroutineBuilders, so the real behavior lives in those objects. The async and launch
 * extensions default to an empty context and DEFAULT start, and invoke and withContext return a
 * nullable result.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The function is inline but its block is noinline, so the block is passed on as an object that
 * can be stored and run later.
 */
public inline fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> T
): Deferred<T> {
    return CoroutineBuilders.async(this, context, start, block)
}

/**
 * Lets a dispatcher be called like a function with a block; the result may be null.
 */
public suspend inline operator fun <T> CoroutineDispatcher.invoke(
    noinline block: suspend CoroutineScope.() -> T
): T? {
    return CoroutineBuilders.invoke(this, block)
}

public inline fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> Unit
): Job {
    return CoroutineBuilders.launch(this, context, start, block)
}

@Throws(InterruptedException::class)
public fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    return BlockingCoroutineBuilders.runBlocking(context, block)
}


public suspend inline fun <T> withContext(
    context: CoroutineContext,
    noinline block: suspend CoroutineScope.() -> T
): T? {
    return CoroutineBuilders.withContext<T?>(context, block)
}
