package app.binding.adapter

import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewCompleteListener(
        private val fragment: Fragment
) : OnCompleteListener<Void?> {
    /**
     * Called whatever the review outcome; the platform does not report whether a review was left.
     */
    override fun onComplete(task: Task<Void?>) {
        // The review flow has finished; nothing further is done.
    }
}
