package com.selrinia.comic.base.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a result that is posted once it is known (for instance whether a payment succeeded).
 */
class StateLiveData<T> : MutableLiveData<T>() {

    fun postValueAndSuccess(value: T) {
        postValue(value)
    }
}
