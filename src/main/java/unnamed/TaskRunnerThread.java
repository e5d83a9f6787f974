/*
 * Worker thread that drains a blocking queue of tasks for a zzgw scheduler. It first takes a
 * permit from the object zzgw.i returns, then runs tasks until the queue stays empty, idling up to
 * 30 seconds on threadLifeCycleLock, a wait that wake() can cut short. On exit, shutdown returns
 * the permit and clears whichever zzgw slot holds this thread.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.c;
import com.google.android.gms.measurement.internal.zzgw;

import java.util.concurrent.BlockingQueue;

public final class TaskRunnerThread extends Thread {
    public final BlockingQueue<c<?>> queue;

    /**
     * Set by the first shutdown call, so the permit is returned at most once even though both the
     * idle exit and the finally block call shutdown.
     */
    @GuardedBy("threadLifeCycleLock")
    public boolean released = false;

    public final zzgw scheduler;
    public final Object threadLifeCycleLock;

    public TaskRunnerThread(zzgw zzgw2, String str, BlockingQueue blockingQueue) {
        this.scheduler = zzgw2;
        Preconditions.checkNotNull(str);
        Preconditions.checkNotNull(blockingQueue);
        this.threadLifeCycleLock = new Object();
        this.queue = blockingQueue;
        setName(str);
    }

    private final void logInterrupted(InterruptedException interruptedException) {
        this.scheduler.zzj().zzu().zza(getName() + " was interrupted", interruptedException);
    }

    private final void shutdown() {
        synchronized (zzgw.g(this.scheduler)) {
            if (!this.released) {
                zzgw.i(this.scheduler).release();
                zzgw.g(this.scheduler).notifyAll();
                if (this == zzgw.e(this.scheduler)) {
                    zzgw.f(this.scheduler, (TaskRunnerThread) null);
                } else if (this == zzgw.c(this.scheduler)) {
                    zzgw.d(this.scheduler, (TaskRunnerThread) null);
                } else {
                    this.scheduler.zzj().zzg().zza("Current scheduler thread is neither worker nor network");
                }
                this.released = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Retries until a permit is obtained; an interrupt is only logged, so the thread keeps
        // waiting.
        while (!acquired) {
            try {
                zzgw.i(this.scheduler).acquire();
                acquired = true;
            } catch (InterruptedException e) {
                logInterrupted(e);
            }
        }
        try {
            // The priority at start is restored for tasks whose b field is true; other tasks run
            // at priority 10.
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                c task = this.queue.poll();
                if (task != null) {
                    android.os.Process.setThreadPriority(task.b ? threadPriority : 10);
                    task.run();
                } else {
                    synchronized (this.threadLifeCycleLock) {
                        // Re-checking under the lock keeps a task that was enqueued after poll
                        // from being slept through. The wait is skipped when zzgw.j returns true.
                        if (this.queue.peek() == null) {
                            if (!zzgw.j(this.scheduler)) {
                                try {
                                    this.threadLifeCycleLock.wait(30000);
                                } catch (InterruptedException e) {
                                    logInterrupted(e);
                                }
                            }
                        }
                    }
                    synchronized (zzgw.g(this.scheduler)) {
                        // A queue still empty here ends the thread; a task that arrived during the
                        // wait sends the loop back to poll.
                        if (this.queue.peek() == null) {
                            shutdown();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also reached when a task throws, so the permit is still returned.
            shutdown();
        }
    }

    /**
     * Ends an idle wait early so the thread polls the queue again.
     */
    public final void wake() {
        synchronized (this.threadLifeCycleLock) {
            this.threadLifeCycleLock.notifyAll();
        }
    }
}
