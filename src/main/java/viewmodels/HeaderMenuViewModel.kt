package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of a screen with a header menu over a web page: the page's URL and title, and the message
 * the header shows, which is the title.
 */
class HeaderMenuViewModel : ViewModel() {
    val url = MutableLiveData<String?>()
    val title = MutableLiveData<String?>()
    val message: LiveData<String?> get() = title
}
