/*
 * Function object whose invocation dispatches ReadingEvent.Idle to vm.
 */
package com.selrinia.comic.overseas.reading

class DispatchAction(private val vm: ReadingVM) : () -> Unit {
    override fun invoke() {
        vm.dispatch(ReadingEvent.Idle)
    }
}
