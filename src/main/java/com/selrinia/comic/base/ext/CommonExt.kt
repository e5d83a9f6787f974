/*
 * Collects Android extension helpers: px/dp/sp conversion, toasts, Gson JSON conversion, packing
 * pairs into a Bundle, building shape drawables, deep-copying data classes, and running an action
 * once per install or once per day. The Fragment, View and ViewHolder overloads forward to the
 * Context versions, so the conversion and drawable rules live in one place. The first-launch and
 * once-a-day helpers keep their state in DataStoreUtils. Each reads a stored flag or date, writes
 * the new value with putSyncData, and only then runs the action. The Composable variants do the
 * same check inside remember.
 */
package com.selrinia.comic.base.ext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selrinia.comic.base.util.DataStoreUtils
import java.io.Serializable
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import com.blankj.utilcode.util.TimeUtils as DateUtils

/**
 * px转dp
 */
fun Context.px2dp(pxValue: Float): Int = (pxValue / resources.displayMetrics.density + 0.5f).toInt()

/**
 * dp转px
 */
fun Context.dp2px(dpValue: Float): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

/**
 * px转sp
 */
fun Context.px2sp(pxValue: Float): Int = (pxValue / resources.displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * sp转px
 */
fun Context.sp2px(spValue: Float): Int = (spValue * resources.displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * 传递值显示快速显示Toast
 */
@Deprecated(message = "请使用ToastUtil")
fun Context.toast(msg: CharSequence): Unit = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

/**
 * 传递值显示快速显示Toast（时间较长）
 */
@Deprecated(message = "请使用ToastUtil")
fun Context.longToast(msg: CharSequence): Unit = Toast.makeText(this, msg, Toast.LENGTH_LONG).show()

/**
 * When context is null, as it is for a fragment that is not attached, no toast is shown.
 */
@Deprecated(message = "请使用ToastUtil")
fun Fragment.toast(msg: CharSequence) {
    context?.toast(msg)
}

@Deprecated(message = "请使用ToastUtil")
fun Fragment.longToast(msg: CharSequence) {
    context?.longToast(msg)
}

/**
 * context!! throws when the fragment has no context, so call this only while it is attached.
 * Adding 0.5 before toInt rounds to the nearest integer: at density 2.75, 100px gives 36.36 + 0.5
 * = 36.86, which becomes 36.
 */
fun Fragment.px2dp(pxValue: Float): Int = context!!.px2dp(pxValue)

/**
 * At density 2.75, 10dp gives 27.5 + 0.5 = 28.0, which becomes 28px.
 */
fun Fragment.dp2px(dpValue: Float): Int = context!!.dp2px(dpValue)

fun Fragment.px2sp(pxValue: Float): Int = context!!.px2sp(pxValue)

/**
 * The argument named dpValue is passed on as an sp value.
 */
fun Fragment.sp2px(dpValue: Float): Int = context!!.sp2px(dpValue)

@Deprecated(message = "请使用ToastUtil")
fun View.toast(msg: CharSequence) {
    context?.toast(msg)
}

@Deprecated(message = "请使用ToastUtil")
fun View.longToast(msg: CharSequence) {
    context?.longToast(msg)
}

/**
 * Uses the density of the resources of the view's own context.
 */
fun View.px2dp(pxValue: Float): Int = context!!.px2dp(pxValue)

fun View.dp2px(dpValue: Float): Int = context!!.dp2px(dpValue)

fun View.px2sp(pxValue: Float): Int = context!!.px2sp(pxValue)

fun View.sp2px(dpValue: Float): Int = context!!.sp2px(dpValue)

/**
 * 实现RecyclerView的ViewHolder中快速调用Context的dp2px等方法
 */
fun RecyclerView.ViewHolder.px2dp(pxValue: Float): Int = itemView.px2dp(pxValue)

/**
 * Goes through itemView, so the result follows the context of the item's view.
 */
fun RecyclerView.ViewHolder.dp2px(dpValue: Float): Int = itemView.dp2px(dpValue)

fun RecyclerView.ViewHolder.px2sp(pxValue: Float): Int = itemView.px2sp(pxValue)

fun RecyclerView.ViewHolder.sp2px(dpValue: Float): Int = itemView.sp2px(dpValue)

/**
 * A new Gson is built on each call. Date fields are written with dateFormat, so the reader must
 * use the same pattern to parse them back.
 */
fun <T> T.toJson(dateFormat: String = "yyyy-MM-dd HH:mm:ss"): String =
    GsonBuilder().setDateFormat(dateFormat).create().toJson(this)


/**
 * 根据json字符串 转对象
 * 结合inline和reified 可以实现如下调用
 * json.toBean<User>()
 */
inline fun <reified T> String.toBean(dateFormat: String = "yyyy-MM-dd HH:mm:ss"): T {
    // Must get the same dateFormat that toJson used, or Date fields fail to parse.
    val gson = GsonBuilder().setDateFormat(dateFormat).create()
    // The anonymous TypeToken subclass with reified T keeps generic arguments, so
    // toBean<List<User>>() builds User elements instead of Gson's default map objects.
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}

/**
 * 此方法要求对象必须实现自[Serializable]或[Parcelable]接口
 */
@Suppress("UNCHECKED_CAST")
fun Array<out Pair<String, Any?>>.toBundle(): Bundle? {
    // The returned bundle is never null despite the nullable type. An empty array gives an empty
    // bundle.
    val bundle = Bundle()
    forEach {
        // A null value still stores the key, with a null value. A value that matches no branch
        // is left out of the bundle.
        when (it.second) {
            // Branches are tried in order, so a value that is both Serializable and Parcelable
            // goes through putSerializable. An Array whose elements are not CharSequence, String
            // or Parcelable is cast to Serializable.
            null -> bundle.putSerializable(it.first, null)
            is Int -> bundle.putInt(it.first, it.second as Int)
            is Long -> bundle.putLong(it.first, it.second as Long)
            is CharSequence -> bundle.putCharSequence(it.first, it.second as CharSequence)
            is String -> bundle.putString(it.first, it.second as String)
            is Float -> bundle.putFloat(it.first, it.second as Float)
            is Double -> bundle.putDouble(it.first, it.second as Double)
            is Char -> bundle.putChar(it.first, it.second as Char)
            is Short -> bundle.putShort(it.first, it.second as Short)
            is Boolean -> bundle.putBoolean(it.first, it.second as Boolean)
            is IntArray -> bundle.putIntArray(it.first, it.second as IntArray)
            is LongArray -> bundle.putLongArray(it.first, it.second as LongArray)
            is FloatArray -> bundle.putFloatArray(it.first, it.second as FloatArray)
            is DoubleArray -> bundle.putDoubleArray(it.first, it.second as DoubleArray)
            is CharArray -> bundle.putCharArray(it.first, it.second as CharArray)
            is ShortArray -> bundle.putShortArray(it.first, it.second as ShortArray)
            is BooleanArray -> bundle.putBooleanArray(it.first, it.second as BooleanArray)

            is Array<*> -> when {
                (it.second as Array<*>).isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(it.first, it.second as Array<CharSequence>)
                (it.second as Array<*>).isArrayOf<String>() -> bundle.putStringArray(it.first, it.second as Array<String>)
                (it.second as Array<*>).isArrayOf<Parcelable>() -> bundle.putParcelableArray(it.first, it.second as Array<Parcelable>)
                else -> bundle.putSerializable(it.first, it.second as Serializable)
            }
            is Serializable -> bundle.putSerializable(it.first, it.second as Serializable)
            is Parcelable -> bundle.putParcelable(it.first, it.second as Parcelable)
        }
    }
    return bundle
}

/**
 * Requires an attached fragment because of context!!.
 */
fun Fragment.createDrawable(
    color: Int = 0, radius: Float = 0f,
    strokeColor: Int = 0, strokeWidth: Int = 0,
    enableRipple: Boolean = true, rippleColor: Int = Color.parseColor("#88999999"),
    gradientStartColor: Int = 0, gradientEndColor: Int = 0,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): Drawable =
    context!!.createDrawable(color, radius, strokeColor, strokeWidth, enableRipple, rippleColor, gradientStartColor, gradientEndColor, gradientOrientation)

fun View.createDrawable(
    color: Int = 0, radius: Float = 0f,
    strokeColor: Int = 0, strokeWidth: Int = 0,
    enableRipple: Boolean = true, rippleColor: Int = Color.parseColor("#88999999"),
    gradientStartColor: Int = 0, gradientEndColor: Int = 0,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): Drawable =
    context!!.createDrawable(color, radius, strokeColor, strokeWidth, enableRipple, rippleColor, gradientStartColor, gradientEndColor, gradientOrientation)

/**
 * Colors are ARGB ints, so the default 0 is fully transparent. radius and strokeWidth are in
 * pixels, not dp.
 */
fun Context.createDrawable(
    color: Int = 0, radius: Float = 0f,
    strokeColor: Int = 0, strokeWidth: Int = 0,
    enableRipple: Boolean = true, rippleColor: Int = Color.parseColor("#88999999"),
    gradientStartColor: Int = 0, gradientEndColor: Int = 0,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): Drawable {
    val drawable = GradientDrawable().apply {
        cornerRadius = radius
        // The stroke is always set, even with the default width and color of 0.
        setStroke(strokeWidth, strokeColor)
        gradientType = GradientDrawable.LINEAR_GRADIENT
        // A solid fill is used only when both gradient colors are 0. With start = red and end = 0,
        // the gradient still applies and fades from red to transparent.
        if (gradientStartColor == 0 && gradientEndColor == 0)
            setColor(color)
        else {
            orientation = gradientOrientation
            // The two colors run from start to end along gradientOrientation.
            colors = intArrayOf(gradientStartColor, gradientEndColor)
        }
    }
    return if (enableRipple) {
        // The mask is null, so the ripple is clipped to the content drawable and follows its
        // rounded corners.
        RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, null)
    } else drawable
}

/**
 * 通过主构造函数复制data class，属性为data class时递归复制
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> T.deepCopy(): T {
    // Objects that are not data classes are returned as the same instance, not copied.
    if (!this::class.isData) {
        return this
    }
    val kClass = this::class as KClass<T>
    val primaryConstructor = kClass.primaryConstructor!!
    // Each constructor parameter is paired with the property of the same name. In a data class
    // every primary-constructor parameter is a property, so first finds a match.
    val args = primaryConstructor.parameters.map { it to kClass.memberProperties.first { prop -> prop.name == it.name }.get(this) }
        .map {
            // Only the declared parameter type is checked. With data class A(val b: B, val list:
            // List<B>), the copy gets a new B but shares the same list.
            val classifier = it.first.type.classifier as? KClass<*>
            if (classifier?.isData == true) {
                // A null value stays null.
                it.first to it.second?.deepCopy()
            } else {
                it.first to it.second
            }
        }
        .toMap()
    // Every parameter is in the map, so no constructor defaults are used and each value comes from
    // the source object.
    return primaryConstructor.callBy(args)
}

/**
 * The flag is written before action runs, so if action throws, it does not run again on later
 * calls.
 */
fun Any.doWhenFirstLaunch(action: () -> Unit) {
    // This key is shared with doWhenFirstLaunchComposable, so whichever runs first uses up the
    // flag for both.
    if (DataStoreUtils.readBooleanData("has_done_first_launch", false)
    ) {
        return
    }
    DataStoreUtils.putSyncData("has_done_first_launch", true)
    action()
}

@Composable
fun doWhenFirstLaunchComposable(action: @Composable () -> Unit) {
    // The check is made once per composition and remembered, so recompositions of a composition
    // that found the flag unset keep calling action.
    val isFirstLaunch = remember {
        val done = DataStoreUtils.readBooleanData("has_done_first_launch", false)
        if (!done) {
            DataStoreUtils.putSyncData("has_done_first_launch", true)
        }
        !done
    }
    if (!isFirstLaunch) {
        return
    }
    action()
}

/**
 * Each key stores the last run day as a yyyy-MM-dd string. A stored value from any other day fails
 * the equality test, the action runs, and today's string replaces the stored one. Different keys
 * are tracked separately.
 */
fun Any.doOnceInDay(key: String, action: () -> Unit) {
    val todayDateStr = DateUtils.date2String(Date(), "yyyy-MM-dd")
    val historyDateStr = DataStoreUtils.readStringData(key, "")

    if (!historyDateStr.isNullOrEmpty() && historyDateStr == todayDateStr) {
        return
    }
    // Stored before action runs, so a throwing action still counts as done for today.
    DataStoreUtils.putSyncData(key, todayDateStr)
    action()
}

@Composable
fun doOnceInDayComposable(key: String, action: @Composable () -> Unit) {
    // Keyed on key, so passing a different key in the same composition runs the check again. The
    // same key keeps the first result until the composition leaves.
    val shouldRun = remember(key) {
        val todayDateStr = DateUtils.date2String(Date(), "yyyy-MM-dd")
        val historyDateStr = DataStoreUtils.readStringData(key, "")

        if (!historyDateStr.isNullOrEmpty() && historyDateStr == todayDateStr) {
            false
        } else {
            DataStoreUtils.putSyncData(key, todayDateStr)
            true
        }
    }
    if (!shouldRun) {
        return
    }
    action()
}

fun Any.runOnUIThread(action: () -> Unit) {
    // The action is always posted, never run inline, even when the caller is already on the main
    // thread. It runs after the current main-thread message finishes.
    Handler(Looper.getMainLooper()).post {
        action()
    }
}
