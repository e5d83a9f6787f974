/*
 * Gives every callback an empty default body, so subclasses override only the load, display, hide
 * and reward events they need.
 */
package com.netease.moduleadvertiseapi.ad

open class AdCallback {
    open fun onLoadSuccess(ad: IAdControl) {

    }

    open fun onLoadFail() {

    }

    open fun onDisplaySuccess(ad: IAdControl) {

    }

    open fun onDisplayFail(ad: IAdControl?) {

    }

    open fun onAdHidden() {

    }

    open fun onReward() {

    }
}
