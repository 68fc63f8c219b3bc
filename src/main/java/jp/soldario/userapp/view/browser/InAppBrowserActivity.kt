/*
 * Opens an in-app browser screen from an intent that carries a URL as its data, a title and an
 * animation type. onCreate copies the URL and title into a HeaderMenuViewModel and then adds
 * InAppBrowserFragment into browser_container. The startup order is fixed: animType is set first,
 * then the base onCreate runs, then the binding, the view model and the fragment are set up.
 */
package jp.soldario.userapp.view.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import jp.soldario.userapp.R
import app.databinding.SingleFrameBinding3 as InAppBrowserActivityBinding
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.commitFragment
import jp.soldario.userapp.view.BaseActivity
import viewmodels.HeaderMenuViewModel
import views.InAppBrowserFragment

class InAppBrowserActivity :
    BaseActivity() {
    lateinit var binding: InAppBrowserActivityBinding
    lateinit var viewModel:HeaderMenuViewModel

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.in_app_browser_activity)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(HeaderMenuViewModel::class.java)
        // dataString is the intent's URI as text, as set by start through Uri.parse, and it is
        // null when the intent has no data.
        viewModel.url.value = intent.dataString
        intent.extras?.let { bundle ->
            viewModel.title.value = bundle.getString("title")
        }
    }

    private fun initViews() {
        initBinding()
        initViewModel()
        startOpenTransition()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is a non-null cast, so launching without "anim_type" throws; start always supplies
        // the extra and defaults it to NONE.
        val animType = intent.getSerializableExtra("anim_type") as ActivityAnimType
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        this.animType = animType
        super.onCreate(savedInstanceState)
        initViews()


    }

    fun startOpenTransition() {
        commitFragment(InAppBrowserFragment(), R.id.browser_container)
    }

    companion object {
        fun start(context: Context, urlString: String, title: String, animType: ActivityAnimType = ActivityAnimType.NONE) {

            val intent = Intent(context, InAppBrowserActivity::class.java).apply {
                data = Uri.parse(urlString)
                putExtra("anim_type", animType)
                putExtra("title",title)
            }
            context.startActivity(intent)
        }
    }
}
