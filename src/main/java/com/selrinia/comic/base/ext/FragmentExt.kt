/*
 * Extension functions let a Fragment or FragmentActivity run fragment transactions and fetch
 * ViewModels without repeating manager boilerplate. Fragment receivers go through
 * childFragmentManager, and FragmentActivity receivers go through supportFragmentManager. Every
 * transaction ends in commitAllowingStateLoss, so it may run after state is saved but can be lost
 * on restore. The add and replace helpers set the target's arguments from optional key/value pairs
 * before committing. A coroutine helper ties repeated work to the fragment's view lifecycle.
 */
package com.selrinia.comic.base.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Fragment.replace(
    layoutId: Int,
    f: Fragment,
    bundle: Array<out Pair<String, Any?>>? = null
) {
    bundle?.let {
        // Arguments are set before the transaction, so the fragment sees them from onCreate; a
        // null array leaves any existing arguments untouched.
        f.arguments = bundle.toBundle()
    }
    childFragmentManager.beginTransaction().replace(layoutId, f).commitAllowingStateLoss()
}

inline fun Fragment.hide(f: Fragment) {
    childFragmentManager.beginTransaction().hide(f).commitAllowingStateLoss()
}

inline fun Fragment.show(f: Fragment) {
    childFragmentManager.beginTransaction().show(f).commitAllowingStateLoss()
}

inline fun Fragment.remove(f: Fragment) {
    childFragmentManager.beginTransaction().remove(f).commitAllowingStateLoss()
}

fun Fragment.add(
    layoutId: Int,
    f: Fragment,
    bundle: Array<out Pair<String, Any?>>? = null
) {
    bundle?.let {
        f.arguments = bundle.toBundle()
    }
    childFragmentManager.beginTransaction().add(layoutId, f).commitAllowingStateLoss()
}

fun FragmentActivity.replace(
    layoutId: Int,
    f: Fragment,
    bundle: Array<out Pair<String, Any?>>? = null
) {
    bundle?.let {
        f.arguments = bundle.toBundle()
    }
    supportFragmentManager.beginTransaction().replace(layoutId, f).commitAllowingStateLoss()
}

inline fun FragmentActivity.hide(f: Fragment) {
    supportFragmentManager.beginTransaction().hide(f).commitAllowingStateLoss()
}

inline fun FragmentActivity.show(f: Fragment) {
    supportFragmentManager.beginTransaction().show(f).commitAllowingStateLoss()
}

inline fun FragmentActivity.remove(f: Fragment) {
    supportFragmentManager.beginTransaction().remove(f).commitAllowingStateLoss()
}

fun FragmentActivity.add(
    layoutId: Int,
    f: Fragment,
    bundle: Array<out Pair<String, Any?>>? = null
) {
    bundle?.let {
        f.arguments = bundle.toBundle()
    }
    supportFragmentManager.beginTransaction().add(layoutId, f).commitAllowingStateLoss()
}

inline fun FragmentActivity.fragmentManager(action: FragmentTransaction.() -> Unit) {
    // The caller's lambda fills the transaction, which is then committed once, so several
    // operations apply together.
    supportFragmentManager.beginTransaction()!!.also {
        action.invoke(it)
    }.commitAllowingStateLoss()
}

/**
 * 获取全局作用域的ViewModel
 * 这个ViewModel的生命周期与所属Activity一致 当Activity销毁时调用其onCleared方法
 */
inline fun <reified T : ViewModel> Fragment.getActivityVM(clazz: Class<T>): T {
    // Throws if the fragment is not attached, since activity is then null.
    return (ViewModelProviders.of(activity!!).get(clazz))
}

/**
 * 获取Fragment作用域的ViewModel
 * 这个ViewModel的生命周期是与所属Fragment的生命周期一致的，当 Fragment 销毁时调用其onCleared方法
 */
inline fun <reified T : ViewModel> Fragment.getVM(clazz: Class<T>): T {
    return (ViewModelProviders.of(this).get(clazz))
}

fun Fragment.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) = viewLifecycleOwner.lifecycleScope.launch {
    // The block starts each time the view lifecycle reaches minActiveState and is cancelled when
    // it falls below; the outer launch ends with the view, so call this only while a view exists.
    viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
        block()
    }
}
