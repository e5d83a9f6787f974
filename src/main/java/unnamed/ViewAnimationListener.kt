/*
 * Forwards AnimatorSet events to one ViewAnimation's per-view callbacks, passing it the view. When
 * that view is null, end and cancel events are dropped, while start and repeat events cancel the
 * animator instead.
 */
package unnamed

import android.animation.Animator

class ViewAnimationListener(private val viewAnimation: ViewAnimation) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        val view = viewAnimation.view ?: return
        viewAnimation.onAnimationCancel(animation, view)
        viewAnimation.onFinally(view)
    }

    override fun onAnimationEnd(animation: Animator) {
        val view = viewAnimation.view ?: return
        viewAnimation.onAnimationEnd(animation, view)
        viewAnimation.onFinally(view)
    }

    override fun onAnimationRepeat(animation: Animator) {
        val view = viewAnimation.view
        if (view == null) {
            animation.cancel()
            return
        }
        viewAnimation.onAnimationRepeat(animation, view)
    }

    override fun onAnimationStart(animation: Animator) {
        val view = viewAnimation.view
        if (view == null) {
            // Cancelling here leads to onAnimationCancel, which returns early for the same null
            // view.
            animation.cancel()
            return
        }
        viewAnimation.onAnimationStart(animation, view)
    }
}
