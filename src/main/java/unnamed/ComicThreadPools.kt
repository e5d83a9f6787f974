/*
 * Builds executors and Looper threads whose names share one prefix and whose priority is chosen by
 * the caller. Each pool factory passes in a ComicThreadFactory. That factory adds the prefix, and
 * PriorityThreadFactory then numbers each thread, makes it non-daemon and sets the requested Java
 * priority. HandlerThreads get the same prefix and are started before they are returned.
 */
package unnamed

import android.os.HandlerThread

import androidx.compose.runtime.internal.StabilityInferred

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 线程池管理工具类
 *
 */
@StabilityInferred(parameters = 1)
object ComicThreadPools {
    const val THREAD_NAME_PREFIX = "MGComic-"

    /**
     * 创建一个可缓存的线程池
     * 如果线程池已经超过处理需求，将自动回收空闲线程，而当需求增加时，则可以自动添加新线程，
     * 线程池的规模不存在任何限制
     */
    fun newCachedThreadPool(coreSize: Int, priority: Int, name: String): ThreadPoolExecutor {
        // SynchronousQueue holds no tasks, so each submission goes to an idle thread or to a new
        // one, with no real cap. Because allowCoreThreadTimeOut is set, even the coreSize threads
        // exit after 60 idle seconds.
        return ThreadPoolExecutor(
            coreSize,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            ComicThreadFactory(name, priority)
        ).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    /**
     * 创建一个可重用固定线程数的线程池，超过线程数的等待
     */
    fun newFixedThreadPool(maximumPoolSize: Int, name: String): ThreadPoolExecutor {
        // Core and maximum sizes are equal, and priority 5 is Thread.NORM_PRIORITY.
        return newFixedThreadPool(maximumPoolSize, maximumPoolSize, 5, name)
    }

    /**
     * 指定线程数，延时执行命令
     *
     * @param coreSize 核心线程数量
     */
    fun newScheduledThreadPool(coreSize: Int, name: String): ScheduledExecutorService {
        return Executors.newScheduledThreadPool(
            coreSize,
            ComicThreadFactory(name, 5)
        )
    }

    /**
     * 初始化一个新的Looper线程，并且启动
     *
     * @param name Thread name.
     *
     */
    fun startHandlerThread(name: String): HandlerThread {
        return HandlerThread("$THREAD_NAME_PREFIX$name").apply {
            start()
        }
    }


    /**
     * 创建一个可重用固定线程数的线程池
     */
    fun newFixedThreadPool(
        corePoolSize: Int, maximumPoolSize: Int, priority: Int, name: String
    ): ThreadPoolExecutor {
        // The LinkedBlockingQueue is unbounded and never refuses an offer, so tasks beyond
        // corePoolSize wait in it rather than starting extra threads. CallerRunsPolicy applies
        // only when execute is rejected.
        return ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            60L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            ComicThreadFactory(name, priority),
            ThreadPoolExecutor.CallerRunsPolicy()
        )
    }

    /**
     * 初始化一个新的Looper线程，并且启动
     *
     * @param name Thread name.
     * @param priority The priority to run the thread at. The value supplied must be from
     * [Process] and not from java.lang.Thread.
     *
     */
    fun startHandlerThread(name: String, priority: Int): HandlerThread {
        // Here priority is an android.os.Process value, not a Java 1..10 value as used by the
        // factories below.
        return HandlerThread("$THREAD_NAME_PREFIX$name", priority).apply {
            start()
        }
    }

    open class PriorityThreadFactory(
        group: String?,
        private val namePrefix: String,
        private val priority: Int
    ) : ThreadFactory {
        /**
         * The counter starts at 1 and is atomic, so concurrent newThread calls get distinct
         * numbers. For example, name "Net" yields "MGComic-Net-1", then "MGComic-Net-2".
         */
        private val threadNumber = AtomicInteger(1)
        private var threadGroup: ThreadGroup?

        @Suppress("DEPRECATION")
        constructor(name: String, priority: Int) : this(null, name, priority)

        init {
            // Without a group name, threads join the security manager's group or else the creating
            // thread's group. With a name, each factory instance creates its own new ThreadGroup.
            threadGroup = if (group == null) {
                @Suppress("DEPRECATION_ERROR") val securityManager = System.getSecurityManager()
                if (securityManager != null) {
                    securityManager.threadGroup
                } else {
                    Thread.currentThread().threadGroup
                }
            } else {
                ThreadGroup(group)
            }
        }

        override fun newThread(r: Runnable): Thread {
            val sb = StringBuilder()
            sb.append(namePrefix)
                .append("-")
                .append(threadNumber.getAndIncrement().toString())

            // A stack size of 0 means no stack-size hint is given.
            return Thread(threadGroup, r, sb.toString(), 0).apply {
                // New threads inherit daemon status from the creating thread, so this forces them
                // to be non-daemon.
                if (isDaemon) {
                    isDaemon = false
                }
                // Thread.setPriority throws IllegalArgumentException outside 1..10.
                if (priority != this@PriorityThreadFactory.priority) {
                    priority = this@PriorityThreadFactory.priority
                }
            }
        }
    }

    class ComicThreadFactory : PriorityThreadFactory {

        /**
         * Both constructors prepend THREAD_NAME_PREFIX to the name.
         */
        constructor(name: String, priority: Int) : super("$THREAD_NAME_PREFIX$name", priority)
        constructor(
            group: String?,
            name: String,
            priority: Int
        ) : super(group, "$THREAD_NAME_PREFIX$name", priority)
    }
}
