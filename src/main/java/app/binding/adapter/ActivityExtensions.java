/*
 * Static helpers that let an Activity open a link in whatever app handles a view intent, and start
 * the in-app review flow from the Play Core review library. URL strings are parsed and passed to
 * the Uri variant. The review helper chains two asynchronous tasks and reports only the first
 * task's failure to the caller.
 */
package app.binding.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public abstract class ActivityExtensions
{
	public static final void openUri (Activity activity, Uri url) {
		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(url);
			activity.startActivity(intent);
		}
		catch (ActivityNotFoundException e) {
			// When no installed app accepts the view intent, the failure is only logged, so the
			// caller gets no signal that nothing opened.
			timber.log.Timber.e(e);
		}
	}

	public static final void openUrl (Activity activity, String url) {
		Uri uri = Uri.parse(url);
		openUri(activity, uri);
	}

	public static final void requestReview (Activity activity, kotlin.jvm.functions.Function1 onError) {
		com.google.android.play.core.review.ReviewManager reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(activity);
		reviewManager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener() {
			@Override
			public final void onComplete (Task it) {
				if (it.isSuccessful()) {
					reviewManager.launchReviewFlow(activity, (ReviewInfo)it.getResult()).addOnCompleteListener(new OnCompleteListener() {
						@Override
						public final void onComplete (Task it) {
							// Nothing to do once the review flow has finished.
						}
					});
				}
				else {
					// A failed request that carries no exception reaches neither call, so onError
					// is skipped in that case.
					Exception exception = it.getException();
					if (exception != null) {
						onError.invoke(exception);
					}
				}
			}
		});
	}
}
