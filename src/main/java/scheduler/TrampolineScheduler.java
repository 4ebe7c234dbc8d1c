/*
 * Runs work on the thread that schedules it, never on a thread of its own. Direct calls run the
 * task at once; each worker instead puts tasks in a priority queue ordered by time and then
 * arrival. Only the outermost enqueue call drains that queue, so a task that schedules more work
 * adds to the queue and returns, and the new work runs after it rather than nested inside it.
 * Disposing a worker stops the drain and empties the queue, and each queued task can be cancelled
 * on its own through the disposable that enqueue returns.
 */
package scheduler;

import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import disposables.Disposable;
import disposables.RunnableDisposable;
import disposal.EmptyDisposable;
import plugins.ErrorHandler;
import reactive.Scheduler;

public final class TrampolineScheduler extends Scheduler {
    /**
     * One shared instance; all queue state lives in the workers it creates.
     */
    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    @Override // Scheduler
    public final Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }
    @Override // Scheduler
    public final Disposable scheduleDirectWithDelay(Runnable runnable) {
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        try {
            timeUnit.sleep(0);
            Objects.requireNonNull(runnable, "run is null");
            runnable.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            ErrorHandler.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }
    @Override // Scheduler
    public final Disposable scheduleDirect(Runnable runnable) {
        Objects.requireNonNull(runnable, "run is null");
        runnable.run();
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Wraps a task with an absolute run time and waits for that time on the draining thread, so
     * later tasks in the queue wait behind it.
     */
    public static final class DelayedRunnable implements Runnable {
        public final long execTime;
        public final Runnable runnable;
        public final TrampolineWorker worker;

        public DelayedRunnable(Runnable runnable, TrampolineWorker worker, long execTime) {
            this.runnable = runnable;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public final void run() {
            // The disposed flag is checked both before and after the sleep, so disposing the
            // worker while it waits still stops the task.
            if (!this.worker.disposed) {
                Scheduler.Worker worker = this.worker;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                long now = worker.now();
                long j = this.execTime;
                // The gap goes to Thread.sleep as milliseconds: with execTime 1500 and now 1000,
                // the thread sleeps 500 before running the task.
                if (j > now) {
                    try {
                        Thread.sleep(j - now);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        ErrorHandler.onError(e);
                        // After an interrupt the flag is restored, the error is reported and the
                        // task is dropped.
                        return;
                    }
                }
                if (!this.worker.disposed) {
                    this.runnable.run();
                }
            }
        }
    }

    public static final class TrampolineWorker extends Scheduler.Worker {
        /**
         * Gives each queued task a rising sequence number, so tasks with equal times run in
         * arrival order.
         */
        public final AtomicInteger counter = new AtomicInteger();
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();
        /**
         * Nonzero while some call is draining the queue; each enqueue adds one, and the drain
         * subtracts what it has handled.
         */
        public final AtomicInteger wip = new AtomicInteger();
        /**
         * Volatile so that a dispose from another thread is seen by a drain loop that is already
         * running.
         */
        public volatile boolean disposed;

        @Override
        public final Disposable scheduleWithDelay(Runnable run, TimeUnit timeUnit) {

            TimeUnit timeUnit2 = TimeUnit.NANOSECONDS;
            TimeUnit timeUnit3 = TimeUnit.MILLISECONDS;
            long delayMillis = timeUnit2.toMillis(0);
            long now = now();
            long execTime = now + delayMillis;
            // The wait happens later, inside DelayedRunnable, when the drain reaches this entry.
            return enqueue(new DelayedRunnable(run, this, execTime), execTime);
        }
        @Override
        public final Disposable schedule(Runnable run) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            return enqueue(run, now());
        }
        @Override
        public final void dispose()  {
            disposed = true;
        }

        public final Disposable enqueue(Runnable run, long execTime) {
            // This local shadows the field, which is therefore read as this.disposed.
            EmptyDisposable disposed = EmptyDisposable.INSTANCE;
            if (this.disposed) {
                return disposed;
            }
            // Sequence example: two tasks both at time 1000 get 1 and 2, so the one numbered 1
            // runs first.
            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());

            // The task is added before wip is checked, so a drain already running on another call
            // will pick it up.
            queue.add(timedRunnable);

            // Only the first caller drains the queue; nested calls just enqueue.
            if (wip.getAndIncrement() == 0) {
                // When the queue is empty, the drain subtracts the signals it has seen: nested
                // enqueues raise wip from 1 to 3, the drain subtracts 1 to leave 2, polls again,
                // and stops only when the subtraction reaches 0.
                int missed = 1;
                while (!this.disposed) {
                    TimedRunnable poll = queue.poll();
                    if (poll == null) { missed = wip.addAndGet(-missed); if (missed == 0) { return disposed; }
                        continue;
                    }
                    // A task cancelled through DisposeTask after it was queued is skipped here.
                    if (!poll.disposed) { poll.runnable.run(); }
                }
                // Reached only after the worker is disposed; any tasks still queued are dropped.
                queue.clear();
                return disposed;
            }

            // Another call is draining, so this task has not run yet and can still be cancelled.
            return new RunnableDisposable(new DisposeTask(timedRunnable));
        }

        public final class DisposeTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public final void run() {
                // The flag is set before removal, so a drain that has already polled this entry
                // still skips it.
                timedRunnable.disposed = true;
                queue.remove(this.timedRunnable);
            }
        }
    }

    /**
     * The raw Comparable cast means comparing against any other type throws ClassCastException.
     */
    public static final class TimedRunnable implements Comparable {
        public volatile boolean disposed;
        public final Runnable runnable;
        public final long time;
        public final int sequence;

        public TimedRunnable(Runnable runnable, Long timeLong, int sequence) {
            this.runnable = runnable;
            this.time = timeLong.longValue();
            this.sequence = sequence;
        }

        @Override
        public final int compareTo(Object other) {
            TrampolineScheduler.TimedRunnable timedRunnable2 = (TrampolineScheduler.TimedRunnable) other;
            long j = this.time;
            long j2 = timedRunnable2.time;
            // Ordering by time, then by sequence: time 900 seq 5 comes before time 1000 seq 1, and
            // for equal times seq 1 comes before seq 2.
            int i = j < j2 ? -1 : j == j2 ? 0 : 1;
            return i == 0 ? (this.sequence < timedRunnable2.sequence ? -1 : this.sequence == timedRunnable2.sequence ? 0 : 1) : i;
        }
    }
}
