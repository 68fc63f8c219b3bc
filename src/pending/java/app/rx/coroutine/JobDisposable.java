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
      // Mask 1 marks the cause as omitted, so the job is cancelled with the default cause.
      Job.DefaultImpls.cancel$default(this.job, (CancellationException) null, 1, (Object) null);
   }
}
