/*
 * Direct scheduling runs a task at once on the caller's thread, sleeping first when a delay is
 * given, after passing it through PluginHooks.onSchedule. Each worker keeps a priority queue
 * ordered by due time and then by sequence number. A wip counter decides who drains it: the first
 * caller runs the queued tasks in order, including tasks those tasks add, while nested callers
 * only enqueue. Delayed worker tasks are wrapped so they sleep on the draining thread until they
 * are due.
 */
package scheduler;

import concurrency.AbstractScheduler;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import plugins.PluginHooks;

/**
 * A Scheduler which executes actions on the current thread in a trampolining fashion,
 * queuing tasks that are scheduled while another one is running.
 */
public final class ImmediateScheduler extends AbstractScheduler {
  public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

  public static ImmediateScheduler getInstance() {
    return INSTANCE;
  }

  @Override
  public AbstractScheduler.Worker createWorker() {
    return new ImmediateScheduler.ImmediateWorker();
  }

  @Override
  public Disposable scheduleDirect(Runnable run) {
    // The task has already run when this returns, so the returned disposable cannot cancel
    // anything.
    PluginHooks.onSchedule(run).run();
    return EmptyDisposable.INSTANCE;
  }

  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    try {
      unit.sleep(delay);
      PluginHooks.onSchedule(run).run();
    } catch (InterruptedException ex) {
      Thread.currentThread().interrupt();
      PluginHooks.onError(ex);
    }
    return io.reactivex.rxjava3.internal.disposables.EmptyDisposable.INSTANCE;
  }

  public static final class ImmediateWorker extends AbstractScheduler.Worker implements Disposable {
    public final PriorityBlockingQueue<ImmediateScheduler.TimedRunnable> queue = new PriorityBlockingQueue<>();

    public final AtomicInteger wip = new AtomicInteger();

    /**
     * Numbers tasks in enqueue order so that tasks with the same due time run first in, first out.
     */
    public final AtomicInteger sequence = new AtomicInteger();

    public volatile boolean disposed;

    @Override
    public Disposable schedule(Runnable run) {
      return enqueue(run, now(TimeUnit.MILLISECONDS));
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      // For example, with the clock at 1000 ms a 50 ms delay gives a due time of 1050, which sorts
      // after an undelayed task enqueued at 1010.
      long queueTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
      return enqueue(new ImmediateScheduler.DelayedRunnable(run, this, queueTime), queueTime);
    }

    @Override
    public void dispose() {
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    public Disposable enqueue(Runnable run, long execTime) {
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      ImmediateScheduler.TimedRunnable timedRunnable = new ImmediateScheduler.TimedRunnable(run, execTime, sequence.incrementAndGet());
      queue.add(timedRunnable);

      // Only the caller that raised wip from zero drains the queue; nested calls just enqueue.
      if (wip.getAndIncrement() == 0) {
        // missed counts the wip increments already accounted for. Example: the outer call raises
        // wip to 1 and runs a task that enqueues another, raising wip to 2; that nested call
        // returns at once. The outer loop runs the new task, finds the queue empty and subtracts
        // 1, leaving 1. It loops, finds the queue empty again, and reaches 0.
        int missed = 1;
        for (;;) {

          // Disposing during a drain discards every remaining task.
          if (disposed) {
            queue.clear();
            return EmptyDisposable.INSTANCE;
          }

          ImmediateScheduler.TimedRunnable polled = queue.poll();

          if (polled == null) {
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
              return EmptyDisposable.INSTANCE;
            }
            continue;
          }

          // Entries flagged by RemoveTask are skipped even when they were polled before they could
          // be removed.
          if (!polled.disposed) {
            polled.task.run();
          }
        }
      }

      // Only callers that did not drain reach this point, and they get a handle that can cancel
      // their still-queued task.
      return Disposable.fromRunnable(new ImmediateScheduler.ImmediateWorker.RemoveTask(timedRunnable));
    }

    public final class RemoveTask implements Runnable {
      public final ImmediateScheduler.TimedRunnable timedRunnable;

      public RemoveTask(ImmediateScheduler.TimedRunnable timedRunnable) {
        this.timedRunnable = timedRunnable;
      }

      @Override
      public void run() {
        this.timedRunnable.disposed = true;
        queue.remove(this.timedRunnable);
      }
    }


  }

  public static final class TimedRunnable implements Comparable<ImmediateScheduler.TimedRunnable> {
    public final Runnable task;

    public final long time;

    public final int sequence;

    public volatile boolean disposed;

    public TimedRunnable(Runnable task, Long time, int sequence) {
      this.task = task;
      this.time = time;
      this.sequence = sequence;
    }

    @Override
    public int compareTo(ImmediateScheduler.TimedRunnable o) {
      int r = Long.compare(time, o.time);
      if (r == 0) {
        return Integer.compare(sequence, o.sequence);
      }
      return r;
    }
  }

  public static final class DelayedRunnable implements Runnable {
    public final Runnable actual;

    public final ImmediateScheduler.ImmediateWorker worker;

    public final long execTime;

    public DelayedRunnable(Runnable actual, ImmediateScheduler.ImmediateWorker worker, long execTime) {
      this.actual = actual;
      this.worker = worker;
      this.execTime = execTime;
    }

    @Override
    public void run() {
      if (!worker.disposed) {
        long timeNow = worker.now(TimeUnit.MILLISECONDS);

        // Sleeping here blocks the draining thread, so later tasks in the queue wait until this
        // one has run.
        if (execTime > timeNow) {
          try {
            Thread.sleep(execTime - timeNow);
          } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            PluginHooks.onError(ex);
            return;
          }
        }

        // Disposal is checked again after the sleep so that a worker disposed in the meantime does
        // not run the task.
        if (!worker.disposed) {
          actual.run();
        }
      }
    }
  }
}
