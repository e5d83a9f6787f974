/*
 * Wraps a boolean lambda as a LiveData Observer whose equality and hash follow the lambda, so
 * wrappers of the same lambda match each other.
 */
package com.selrinia.comic.overseas.ui.ad

import androidx.lifecycle.Observer

class FunctionObserver(val function: (Boolean) -> Unit) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is FunctionObserver) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
