/*
 * Builds a help contact form for one order and keeps it in sync with an activity-scoped view
 * model. onCreateView runs three steps in order: it registers LiveData observers, then wires input
 * filters and click handlers, then fills the order header and starts the static map load. Picked
 * images come back through onActivityResult and are added to the view model's upload list. Sending
 * is started from the agreement button, and its result comes back through postingState as a
 * success or failure dialog.
 */
package jp.soldario.userapp.view.help

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.HelpScreenBinding
import jp.soldario.userapp.R
import jp.soldario.userapp.util.extentions.hasFragmentOf
import jp.soldario.userapp.util.extentions.setEmailCharsFilter
import jp.soldario.userapp.util.extentions.setEmojiAndLengthFilter
import jp.soldario.userapp.util.extentions.setSafeClickListener
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.viewmodel.help.HelpActivityViewModel
import logging.ErrorLogger
import app.help.ui.HelpContactFragmentBase
import app.binding.adapter.openUrl

class HelpContactFragment : HelpContactFragmentBase() {
    /**
     * Scoped to the host activity, so state such as the loaded map bitmap or the form fields is
     * shared with that activity and outlives this fragment's view.
     */
    private val viewModel by activityViewModels<HelpActivityViewModel>()
    private lateinit var binding: HelpScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpScreenBinding.inflate(inflater, container, false)
        // Lets binding expressions that read viewModel LiveData update for as long as this view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // LiveData delivers values only once the view lifecycle has started, so the loading and
        // imageSet values set in updateOrderView come first and are then replaced by any bitmap
        // the observer receives.
        initViewModel()
        initBinding()
        updateOrderView()
        return binding.root
    }

    /**
     * ViewModel の各データを監視して画面に反映する.
     */
    private fun initViewModel() {
        viewModel.apply {
            // Starts each new view with no attachments. The observer then gets an empty list,
            // which hides the file row and formats a count of 0.
            uploadsData.value = ArrayList()

            makeAddress()

            staticMapData.observe(viewLifecycleOwner) {
                binding.apply {
                    loading = false
                    imageSet = true
                    searchIcon.setImageBitmap(it)
                }
            }

            uploadsData.observe(viewLifecycleOwner) {
                binding.apply {
                    // With two uploads, the template is formatted with 2 and the file row is
                    // shown.
                    filesVisible = !it.isNullOrEmpty()
                    val text = getString(R.string.TEXT_COMMON_FILES_ATTACHED)
                    attachmentCountText = String.format(text, it.size)
                }
            }

            // postingState is null when there is no result, true on success and false on failure.
            postingState.observe(viewLifecycleOwner) { state ->
                val success = state ?: return@observe

                if (success) {
                    activity?.also {
                        val title = getString(R.string.TEXT_COMMON_SEND_COMPLETE)
                        val body = getString(R.string.TEXT_CONTACT_SENDING_COMPLETED_MESSAGE)
                        val close = getString(R.string.TEXT_COMMON_CLOSE)

                        it.showCustomDialog(
                            title,
                            body,
                            onPositive = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                            positiveText = close
                        )
                    }
                } else {
                    // The dialog reference is declared before the call so the inquiry button's
                    // lambda can dismiss the dialog that showCustomDialog returns. It is reset to
                    // null on either button so the lambda holds no stale dialog.
                    var failedDialog: Dialog? = null
                    activity?.also {
                        val title = getString(R.string.TEXT_COMMON_SENDING_FAILED)
                        val messageTemplate = getString(R.string.TEXT_CONTACT_SENDING_FAILED_MESSAGE)
                        val inquiry = getString(R.string.TEXT_APPINFO_INQUIRY)
                        // The inquiry label is inserted into the failure message, and keyFuncMap
                        // below is keyed on that same string.
                        val body = String.format(messageTemplate, inquiry)
                        val close = getString(R.string.TEXT_COMMON_CLOSE)

                        failedDialog = it.showCustomDialog(
                            title,
                            body,
                            keyFuncMap = mapOf(
                                inquiry to {
                                    // Opens the contact URL and then dismisses the failure dialog.
                                    openUrl(
                                        getString(R.string.app_info_contact_us_url)
                                    )
                                    failedDialog?.dismiss()
                                    failedDialog = null
                                }
                            ),
                            onPositive = { failedDialog = null },
                            positiveText = close
                        )
                    }
                }

                // Runs after either branch, even when no activity is attached, so a result is
                // consumed once and not shown again when a new view re-observes.
                postingState.value = null
            }

            staticMapErrorData.observe(viewLifecycleOwner) { error ->
                if ((activity as HelpActivity).hasFragmentOf(R.id.container, HelpContactFragment::class.java)) {
                    error ?: return@observe
                    binding.loading = false
                    // Setting null fires this observer again, and the null check above then
                    // returns without doing anything.
                    staticMapErrorData.value = null
                }
            }
        }
    }

    private fun initBinding() {
        binding.apply {
            viewModel = this@HelpContactFragment.viewModel
            // Shows or hides the hint according to a boolean resource.
            hintVisible = resources.getBoolean(R.bool.flag)

            replyEmailEdit.setEmailCharsFilter()
            // Reply email and subject are capped at 255 characters and the message at 1024.
            replyEmailEdit.setEmojiAndLengthFilter(255)
            subjectEdit.setEmojiAndLengthFilter(255)
            messageEdit.setEmojiAndLengthFilter(1024, true)

            // Each handler calls completion() once its work is done. The content resolver lets the
            // view model read the picked image URIs.
            agreementButton.setSafeClickListener { view, completion ->
                this@HelpContactFragment.viewModel.postAllUploadAndTicket(view.context.contentResolver)
                completion()
            }
            clearReplyEmail.setSafeClickListener { _, completion ->
                this@HelpContactFragment.viewModel.replyEmailData.value = ""
                completion()
            }
            clearSubject.setSafeClickListener { _, completion ->
                this@HelpContactFragment.viewModel.subjectData.value = ""
                completion()
            }
            imageAttach.setSafeClickListener { view, completion ->
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                }
                // If no app can open documents, nothing is launched, but completion() still runs.
                if (intent.resolveActivity(view.context.packageManager) != null) {
                    startActivityForResult(intent, REQUEST_CODE_OPEN_IMAGE)
                }
                completion()
            }
            // Works the same as imageAttach and uses the same request code, so onActivityResult
            // handles both buttons alike.
            imageAdd.setSafeClickListener { view, completion ->
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                }
                if (intent.resolveActivity(view.context.packageManager) != null) {
                    startActivityForResult(intent, REQUEST_CODE_OPEN_IMAGE)
                }
                completion()
            }

            // This intent is built only to check whether some app can handle it.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }

            // インテントを処理できるアプリがない場合には添付ボタンを無効にする.
            attachmentEnabled =
                intent.resolveActivity(requireContext().packageManager) != null

            imageDelete.setSafeClickListener { _, completion ->
                this@HelpContactFragment.viewModel.clearUploads()
                completion()
            }
            val toolbar = toolbarHeader

            // Tapping the toolbar title acts as back navigation.
            toolbar.titleText.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun updateOrderView() {
        binding.apply {
            loading = false
            imageSet = false

            // Chooses between the pickup and drop-off header text.
            orderVisible = this@HelpContactFragment.viewModel.isPickupOrder
            headerText = getString(
                if (this@HelpContactFragment.viewModel.isPickupOrder) {
                    R.string.text_pickup_order
                } else {
                    R.string.text_drop_off_order
                }
            )
            // If there is no order, the order fields keep their binding defaults and no map is
            // requested.
            this@HelpContactFragment.viewModel.order?.also {
                orderNo = it.orderNo.toString()
                // Hidden by default, and shown only when the history address is non-null and not
                // empty.
                historyVisible = false
                this@HelpContactFragment.viewModel.historyOrderAddress?.let { historyAddress ->
                    if (historyAddress.isNotEmpty()) {
                        this@HelpContactFragment.binding.historyAddress = historyAddress
                        this@HelpContactFragment.binding.historyVisible = true
                    }
                }
                orderDateTime = it.formattedOrderDateTime

                // 現在取得中の地図がある場合にはそれを設置して終了
                this@HelpContactFragment.viewModel.staticMapData.value?.also { image ->
                    searchIcon.setImageBitmap(image)
                    imageSet = true
                } ?: run {
                    // The staticMapData observer, or the error observer on failure, later sets
                    // loading back to false.
                    loading = true
                    this@HelpContactFragment.viewModel.loadStaticMapForOrder(it)
                }
            }

            // Runs every time a view is created, after the order fields are filled.
            this@HelpContactFragment.viewModel.resetForm()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_CODE_OPEN_IMAGE) {
            data?.also { intent ->
                try {
                    val sourceUri = intent.getData()
                    // A null URI adds nothing. Any exception is reported to ErrorLogger and the
                    // result is dropped.
                    sourceUri?.also { viewModel.addUpload(it) }
                } catch (e: Exception) {
                    ErrorLogger.instance.report(e)
                }
            }
        }
    }

    companion object {
        // 画像選択画面のリクエストコード
        private const val REQUEST_CODE_OPEN_IMAGE = 1000
    }
}
