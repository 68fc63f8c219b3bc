package app.rx.coroutine;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class JobDisposable implements io.reactivex.rxjava3.functions.Cancellable {
   public final Job job;

   public JobDisposable(Job job) {
      this.job = job;
   }

   @Override
   public void cancel() {
      // No cause is given, so the job is cancelled with the default cause.
      this.job.cancel((CancellationException) null);
   }
}
