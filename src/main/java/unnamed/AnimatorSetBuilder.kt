/*
 * Collects per-view animations into groups and plays them as one AnimatorSet. A call to next
 * starts a new group id, with joins the current one, and build turns each group into a parallel
 * set and chains the groups one after another. The builder-wide duration, interpolator and
 * callbacks apply to that outer set. Each ViewAnimation keeps its own inner set and gets its
 * per-view callbacks through ViewAnimationListener. The built set is cached in animatorSet, so
 * start builds only on first use and cancel has an effect only after a build.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

class AnimatorSetBuilder private constructor() : AnimatorBuilder {
    /**
     * Each interpolator is created on first access, and the same instance is returned after that.
     */
    object Interpolators {
        private val accelerateDecelerateDelegate = lazy { AccelerateDecelerateInterpolator() }
        val accelerateDecelerate get() = accelerateDecelerateDelegate.value
        private val accelerateDelegate = lazy { AccelerateInterpolator() }
        val accelerate get() = accelerateDelegate.value
        private val decelerateDelegate = lazy { DecelerateInterpolator() }
        val decelerate get() = decelerateDelegate.value
        private val linearDelegate = lazy { LinearInterpolator() }
        val linear get() = linearDelegate.value
    }

    companion object {
        /**
         * This is the same value as ValueAnimator.INFINITE, so using it as a repeat count loops
         * until the animation is cancelled.
         */
        const val INFINITE_REPEAT: Int = -1

        fun create() = AnimatorSetBuilder()

        fun next(view: View): ViewAnimation {
            return create().next(view)
        }

        /**
         * Builds, but does not start, a linear 0 to 359 degree spin that repeats forever and
         * resets the view's rotation to 0 when its per-view animation ends or is cancelled.
         */
        fun rotate(view: View, duration: Long): AnimatorSetBuilder {
            return AnimatorSetBuilder.create()
                .with(view)
                .interpolator(LinearInterpolator())
                .duration(duration)
                .rotation(
                    0f,
                    359f
                )
                .repeatCount(INFINITE_REPEAT)
                .onFinally { v ->
                    v.rotation = 0f
                }
                .build()
        }
    }

    /**
     * Holds the group id of the most recent next call; it starts at 0, so calling with before any
     * next puts that view in group 0.
     */
    private var nextId: Int = 0
    private val animations: MutableList<ViewAnimation> = ArrayList()
    private var duration: Long? = null
    private var interpolator: TimeInterpolator? = null
    private var animatorSet: AnimatorSet? = null
    private var onEndCallback: (Animator) -> Unit = {}

    private var onCancelCallback: (Animator) -> Unit = {}

    private var onStartCallback: (Animator) -> Unit = {}

    private var onRepeatCallback: (Animator) -> Unit = {}

    private var finallyCallback: () -> Unit = {}

    /**
     * True only when at least one added animation reports valid; build skips the invalid ones.
     */
    override val valid
        get() = animations.isNotEmpty() && animations.any { it.valid }

    override fun build() : AnimatorSetBuilder {
        for (animation in animations) {
            // Dropping animators already attached to the inner set keeps a repeated build from
            // adding them twice; on the first build nothing is removed.
            animation.animatorList.removeIf(animation.animatorSet.childAnimations::contains)
            animation.animatorSet.playTogether(animation.animatorList)
            // The listeners list is null before any listener is added, and null != false is true,
            // so the per-view listener is attached exactly once across repeated builds.
            if (animation.animatorSet.listeners?.none { it is ViewAnimationListener } != false) {
                animation.animatorSet.addListener(ViewAnimationListener(animation))
            }
        }
        AnimatorSet().apply {
            setInterpolator(this@AnimatorSetBuilder.interpolator)
            // A duration is pushed onto the child sets only when one was given; otherwise each
            // inner set keeps its own timing.
            this@AnimatorSetBuilder.duration?.let(this@apply::setDuration)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    onCancelCallback(animation)
                    finallyCallback()
                }

                override fun onAnimationEnd(animation: Animator) {
                    onEndCallback(animation)
                    finallyCallback()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    onRepeatCallback(animation)
                }

                override fun onAnimationStart(animation: Animator) {
                    onStartCallback(animation)
                }
            })
            // Animations sharing an id play together; the groups play one after another.
            playSequentially(
                animations.asSequence()
                    .filter { it.valid }
                    .groupBy { it.id }
                    .values
                    .filter { it.isNotEmpty() }
                    .map {
                        // groupBy keeps ids in first-seen order, so for next(a), with(b), next(c)
                        // the ids are 1, 1, 2, and the result plays a with b, then c.
                        AnimatorSet().apply {
                            playTogether(it.map(ViewAnimation::animatorSet))
                        }
                    }
            )
        }.also {
            // Caching lets start reuse this set, so changes made after this point need another
            // build to take effect.
            animatorSet = it
        }
        return this
    }

    override fun cancel() {
        // Has no effect until build has run, since animatorSet is null before then.
        animatorSet?.cancel()
    }

    fun duration(duration: Long) = also {
        this.duration = duration
    }

    fun interpolator(interpolator: TimeInterpolator) = also {
        this.interpolator = interpolator
    }

    override fun next(view: View?): ViewAnimation {
        // The pre-increment gives each next call a fresh id, which opens a new sequential step.
        return ViewAnimation(++nextId, this, view).also { animations.add(it) }
    }

    fun onAnimationCancel(onAnimationCancel: (Animator) -> Unit) = also {
        onCancelCallback = onAnimationCancel
    }

    fun onAnimationEnd(onAnimationEnd: (Animator) -> Unit) = also {
        onEndCallback = onAnimationEnd
    }

    fun onAnimationRepeat(onAnimationRepeat: (Animator) -> Unit) = also {
        onRepeatCallback = onAnimationRepeat
    }

    fun onAnimationStart(onAnimationStart: (Animator) -> Unit) = also {
        onStartCallback = onAnimationStart
    }

    fun onFinally(onFinally: () -> Unit) = also {
        finallyCallback = onFinally
    }

    override fun start() {
        // With no animations added, start does nothing and no set is built.
        if (animations.isNotEmpty()) {
            if (animatorSet == null) {
                build()
            }
            animatorSet?.start()
        }
    }

    override fun with(view: View?): ViewAnimation {
        // Reuses the current id, so this view plays in parallel with the animation from the latest
        // next.
        return ViewAnimation(nextId, this, view).also { animations.add(it) }
    }
}
