/*
 * A MutableLiveData that hands each new value to one observer only: the first wrapper to fire
 * claims the flag, and the others skip the value until the next set or post resets it.
 */
package com.selrinia.comic.base.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class OnceLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false) // pending必须是线程安全的
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t: T ->
            if (pending.compareAndSet(false, true)) {
                observer.onChanged(t)
            }
        })
    }

    // postValue相当于setValue是在子线程执行（内部最终执行的是setValue方法，本质还是在ui线程执行）
    public override fun postValue(value: T) {
        // The flag is cleared on the calling thread, before the queued value reaches the main
        // thread.
        pending.set(false)
        super.postValue(value)
    }
    // setValue(T value)需要在ui线程中执行，否则会抛出异常
    @MainThread
    public override fun setValue(value: T?) {
        pending.set(false)
        super.setValue(value)
    }
}
