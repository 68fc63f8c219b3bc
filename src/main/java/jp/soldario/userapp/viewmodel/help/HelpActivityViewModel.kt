/*
 * Backs the help screen: it validates a contact form, uploads attached images, posts a support
 * ticket, loads the latest finished order for display, and resolves map images and addresses for
 * that order. Form fields are LiveData that MediatorLiveData sources watch to derive error flags
 * and one validation message. postAllUploadAndTicket uploads each attachment, stores the returned
 * token on its UploadImage, then calls postTicket, which gathers the tokens, device data, optional
 * order data and the user id into one request. pickupAddress and dropOffAddress are filled
 * asynchronously by makeAddress and are sent only if they have arrived before postTicket runs.
 */
package jp.soldario.userapp.viewmodel.help

import app.binding.adapter.isJapanese
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import autodispose2.autoDispose
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import androidx.documentfile.provider.DocumentFile
import io.reactivex.rxjava3.disposables.Disposable
import help.HelpRepository
import app.binding.adapter.hideLoading
import app.binding.adapter.isEmailValid
import app.binding.adapter.showLoading
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.data.repository.ReserveOrderListRepository as ReserveRepository
import jp.soldario.userapp.data.repository.LocationRepository as ReverseGeoRepository
import jp.soldario.userapp.domain.model.OrderAddress
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.ui.HistoryOrderData
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.HelpProxyError
import jp.soldario.userapp.model.datastore.remote.api.v1.help.PostTicketRequestParam
import jp.soldario.userapp.model.datastore.remote.api.v1.help.PostUploadsResponse
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxSingle
import app.booking.User
import org.threeten.bp.format.DateTimeFormatter
import app.core.StringResources
import strings.Coupon2
import jp.soldario.userapp.domain.usecase.help.HelpActivityUseCase as CouponLoader
import java.util.Locale

/**
 * ヘルプ画面 ViewModel
 */
class HelpActivityViewModel(private val useCase: CouponLoader,
                            private val resources: StringResources,
                            private val reverseGeoRepository: ReverseGeoRepository,
                            private val helpRepository: HelpRepository,
                            private val reserveRepository: ReserveRepository,
                            private val userRepository: UserRepository) : BaseViewModel() {
    /**
     * Collected eagerly, so resetForm and postTicket read User.EMPTY until the use case's flow
     * first emits.
     */
    private val userStateFlow = useCase.userFlow
            .stateIn(viewModelScope, SharingStarted.Eagerly, User.EMPTY)

    /**
     * Starts as Option.None, so history entries built before the first emission get a null expense
     * link from getOrNull.
     */
    private val expenseAccountFlow = useCase.expenseAccountFlow
            .stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * Read by makeAddress and postTicket only while isPickupOrder is true.
     */
    var order: OrderModel? = null
    /**
     * Set to true after the ticket is accepted and to false after any upload or ticket failure.
     */
    val postingState: MutableLiveData<Boolean> = MutableLiveData()
    var isPickupOrder: Boolean = false

    // history
    val historyOrderData: MutableLiveData<Option<HistoryOrderData>> = MutableLiveData()
    /**
     * Holds the result of getLocalizedFeeText for the latest history entry, or null when there is
     * no order.
     */
    var historyOrderAddress: String? = null
    val historyErrorData: MutableLiveData<APIErrorCode> = MutableLiveData()

    // MapImage
    private var mapDisposable: Disposable? = null
    val staticMapData: MutableLiveData<Bitmap> = MutableLiveData()
    var pickupAddress: String? = null
    var dropOffAddress: String? = null
    val staticMapErrorData: MutableLiveData<HelpProxyError> = MutableLiveData()

    /**
     * Seeded from the stored receipt email, and blanked when that email fails isEmailValid.
     */
    val replyEmailData: MutableLiveData<String> =
            MutableLiveData<String>().apply {
                val email = userRepository.getReceiptEmail()
                value = if (!email.isEmailValid()) "" else email
            }
    private var submitResult: MutableLiveData<Any> = MutableLiveData()
    val errorState: MutableLiveData<Any> = MutableLiveData()
    private val eventData: MutableLiveData<Any> = MutableLiveData()
    val subjectData: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val messageData: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    /**
     * These three flags are sticky: once a field has held non-empty text the flag stays true until
     * resetForm posts false.
     */
    val replyEmailValidData = MutableLiveData<Boolean>().apply { value = false }
    val subjectValidData = MutableLiveData<Boolean>().apply { value = false }
    val messageValidData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * One list instance is mutated in place by addUpload and by the upload flow, which writes
     * tokens into its elements.
     */
    val uploadsData:MutableLiveData<MutableList<UploadImage>> = MutableLiveData<MutableList<UploadImage>>().apply { value = mutableListOf() }

    /**
     * Equality and hashCode use only fileName and uri, so assigning a token does not change an
     * element's identity in sets or comparisons.
     */
    class UploadImage(var fileName: String, var uri: Uri) {
        var token: String = ""
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UploadImage) return false

            if (fileName != other.fileName) return false
            if (uri != other.uri) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fileName.hashCode()
            result = 31 * result + uri.hashCode()
            return result
        }

        override fun toString(): String {
            return "UploadImage(fileName=$fileName, uri=$uri)"
        }
    }

    /**
     * Despite the names, replyEmailValidFlow and subjectValidFlow hold true when the field is in
     * error, as the init block computes.
     */
    val replyEmailValidFlow: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    val subjectValidFlow: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    private val messageValidFlow: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()

    // 入力チェック結果のメッセージ（NGなら該当項目のエラーメッセージ）
    private val validationMessage: String
        get() {
            // Checks run in a fixed order (reply email required, email format, subject, message)
            // and the first failure wins. Example: a valid email with subject "   " trims to empty
            // and yields the required-field format filled with the subject label.
            val replyEmail = replyEmailData.value?.trim()
            return if (replyEmail.isNullOrEmpty()) {
                String.format(resources.getString(Coupon2.requiredFormat), resources.getString(Coupon2.replyEmailLabel))
            } else if (!(replyEmailData.value ?: "").isEmailValid()) {
                resources.getString(Coupon2.invalidEmail)
            } else {
                val subjectTrim = subjectData.value?.trim()
                if (subjectTrim.isNullOrEmpty()) {
                    String.format(resources.getString(Coupon2.requiredFormat), resources.getString(Coupon2.subjectLabel))
                } else {
                    val messageTrim = messageData.value?.trim()
                    if (messageTrim.isNullOrEmpty()) {
                        String.format(resources.getString(Coupon2.requiredFormat), resources.getString(Coupon2.messageLabel))
                    } else {
                        resources.getString(Coupon2.submittableMessage)
                    }
                }
            }
        }

    /**
     * Like any MediatorLiveData, it only observes its sources while it has an active observer, so
     * the message is recomputed only while the UI observes getValidationMessageData.
     */
    private val submittableFlow: MediatorLiveData<String> = MediatorLiveData<String>()

    companion object {}

    init {
        replyEmailValidFlow.addSource(replyEmailData) {
            // True when the email is empty or malformed; unlike validationMessage it does not trim
            // first.
            replyEmailValidFlow.value = replyEmailData.value.isNullOrEmpty() || !(replyEmailData.value ?: "").isEmailValid()
        }
        subjectValidFlow.addSource(subjectData) {
            // Only emptiness is checked here, so "  " gives false while validationMessage still
            // reports the subject as required.
            subjectValidFlow.value = subjectData.value.isNullOrEmpty()
        }
        messageValidFlow.addSource(messageData) {
            messageValidFlow.value = messageData.value.isNullOrEmpty()
        }

        submittableFlow.addSource<String>(replyEmailData, Observer { replyEmail ->
            replyEmailValidData.postValue(if (true == replyEmailValidData.value) true else replyEmail.isNotEmpty())
            // validationMessage reads all three fields when the observer runs, so an edit to any
            // one field re-evaluates the whole form.
            submittableFlow.postValue(validationMessage)
        })
        submittableFlow.addSource<String>(subjectData, Observer { subject ->
            subjectValidData.postValue(if (true == subjectValidData.value) true else subject.isNotEmpty())
            submittableFlow.postValue(validationMessage)
        })
        submittableFlow.addSource<String>(messageData, Observer { message ->
            messageValidData.postValue(if (true == messageValidData.value) true else message.isNotEmpty())
            submittableFlow.postValue(validationMessage)
        })
    }

    fun addUpload(uri: Uri) {
        // The display name comes from the document provider; a null or empty name means the image
        // is silently not added.
        val name = DocumentFile.fromSingleUri(TaxiApplication.applicationContext, uri)?.name
        if (name != null && name.length > 0) {
            // Duplicates are detected by file name only, so a second URI with the same name is
            // rejected.
            val adding = uploadsData.value?.filter { it.fileName == name }
            if (adding.isNullOrEmpty()) {
                // Appends to the existing list and reposts the same instance so observers are
                // notified; if the value is null, null is posted.
                uploadsData.postValue(uploadsData.value?.apply { add(UploadImage(name, uri)) })
            }
        }
    }

    fun resetForm() {
        // Reply Emailはユーザーのメールアドレス（未認証・不正なら空）
        val mailAddress = userStateFlow.value
        // Only a verified account email is used here, whereas the initial value comes from the
        // stored receipt email.
        val email = if (mailAddress.isEmailVerified) mailAddress.email ?: "" else ""
        replyEmailData.postValue(if (!email.isEmailValid()) "" else email)
        subjectData.postValue("")
        messageData.postValue("")

        // Clears the sticky flags and error flags so a fresh form shows no errors until edited.
        replyEmailValidData.postValue(false)
        subjectValidData.postValue(false)
        messageValidData.postValue(false)
        replyEmailValidFlow.postValue(false)
        subjectValidFlow.postValue(false)
        messageValidFlow.postValue(false)
    }

    /**
     * Asks the server to delete every attachment that already has a token; the callbacks are empty
     * and the local list and tokens are left as they are.
     */
    fun deleteAllUpload() {
        uploadsData.value?.let{
            for(record in it) {
                if(record.token.isNotEmpty()) {
                    helpRepository.deleteUpload(record.token, {}) {}
                }
            }
        }
    }

    fun getValidationMessageData() = submittableFlow

    /**
     * Loads completed, cancelled and incomplete orders and treats the first returned element as
     * the latest; a failure in loading or in setHistoryLatestOrderData posts I_F_ERROR.
     */
    fun getHistoryList() {
        viewModelScope.launch {
            runCatching {
                useCase.loadOrderHistory(listOf(OrderStatus.COMPLETE, OrderStatus.CANCEL, OrderStatus.INCOMPLETE))
            }.mapCatching {
                setHistoryLatestOrderData(it.firstOrNull())
            }.onFailure {
                historyErrorData.postValue(APIErrorCode.I_F_ERROR)
            }
        }
    }

    /**
     * A bitmap is posted to staticMapData and an error to staticMapErrorData; the function returns
     * whatever fetchStaticMap returns.
     */
    fun getStaticMap(pickup:String, dropOff:String) = helpRepository.fetchStaticMap(pickup, dropOff, {
        staticMapData.postValue(it)
    }) {
        staticMapErrorData.postValue(it)

    }

    /**
     * Actual car points take priority over booked ones; each point becomes "lat,lng", for example
     * 35.0 and 139.0 give "35.0,139.0", and a missing destination gives "".
     */
    fun loadStaticMapForOrder(order: OrderModel) {
        val car = order.car
        val pickupLocation = car.actualDeparturePoint
        val dropOffLocation = car.actualDestinationPoint
        val pickup = pickupLocation.let {
            if(null != it) "${it.latitude},${it.longitude}" else order.departurePoint.let {"${it.latitude},${it.longitude}" }
        }
        val dropOff = dropOffLocation.let {
            if (null != it) "${it.latitude},${it.longitude}" else order.destination?.latLng.run {
                if (null != this) "${this.latitude},${this.longitude}" else ""
            }
        }

        getStaticMap(pickup, dropOff)
    }

    /**
     * Replaces the list with a new empty one without deleting anything already uploaded.
     */
    fun clearUploads() {uploadsData.postValue(mutableListOf())}

    /**
     * Fills only addresses that are still empty; results arrive later through callbacks, and a
     * geocoding error yields "", so the next call retries.
     */
    fun makeAddress() {
        if (!isPickupOrder) return
        val car = order?.car
        if (pickupAddress.isNullOrEmpty()) {
            (car?.actualDeparturePoint ?: order?.departurePoint)?.let {
                reverseGeocodeAddress(it) { address -> pickupAddress = address }
            }
        }
        if (dropOffAddress.isNullOrEmpty()) {
            (car?.actualDestinationPoint ?: order?.destination?.latLng)?.let {
                reverseGeocodeAddress(it) { address -> dropOffAddress = address }
            }
        }
    }

    /**
     * Attachments are uploaded one request each and the ticket is posted only after every upload
     * has reported success; with none, the ticket is posted at once.
     */
    fun postAllUploadAndTicket(contentResolver: ContentResolver) {
        showLoading()
        val uploads = uploadsData.value
        val totalCount = uploads?.size ?: 0
        if (totalCount == 0) {
            postTicket()
            return
        }

        // Shared by the callbacks: with three attachments, the third successful callback raises
        // completedCount to 3 and calls postTicket.
        var completedCount = 0
        var failed = false

        uploads?.forEach { record ->
            if (failed) return@forEach
            postUpload(contentResolver, record.fileName, record.uri, { fileName, token ->
                if (failed) return@postUpload
                // The callback's file name must match the record, so a token is only stored on the
                // record it belongs to.
                if (record.fileName == fileName) {
                    record.token = token
                    completedCount += 1
                    if (completedCount >= totalCount) {
                        postTicket()
                    }
                }
            }, {
                // The first failure wins; later failures and successes are ignored once failed is
                // set.
                if (failed) return@postUpload
                failed = true
                reserveRepositoryError()
            })
        }
    }

    /**
     * Shared failure path for uploads and ticket: reports failure, removes server copies of
     * uploaded attachments and hides the loading indicator.
     */
    private fun reserveRepositoryError() {
        postingState.postValue(false)
        deleteAllUpload()
        hideLoading()
    }

    fun postTicket() {
        showLoading()
        val postTicketParam = PostTicketRequestParam()

        // requester
        PostTicketRequestParam.Requester().run {
            setEmail(replyEmailData.value ?: "")
            postTicketParam.setRequester(this)
        }

        // subject
        postTicketParam.setSubject(subjectData.value ?: "")

        // comment
        PostTicketRequestParam.Comment().run {
            setBody(messageData.value ?: "")
            // Only attachments that received a token are sent; a null upload list yields null.
            val tokens = uploadsData.value?.asSequence()?.filter {it.token.isNotEmpty()}?.map {it.token}?.toList()
            setUploads(tokens)
            postTicketParam.setComment(this)
        }

        // additional
        PostTicketRequestParam.Additional().run {
            PostTicketRequestParam.Additional.Device().run {
                setOsVersion(Build.VERSION.RELEASE)
                setOsType("Android")
                setModelName(Build.MODEL)
                setAppVersion("16.2.0")
                setDevice(this)
            }

            // Order Info
            this.also{
                // Order details are attached only for pickup orders; otherwise the order field is
                // set explicitly to null.
                if(isPickupOrder) {
                    val orderModel = this@HelpActivityViewModel.order
                    PostTicketRequestParam.Additional.Order().run {
                        val car = orderModel?.car
                        setOrderNo(orderModel?.orderNo?.toString())
                        setOrderStatus(orderModel?.orderStatus?.number)
                        setCarStatus(car?.carStatus?.statusNumber)

                        PostTicketRequestParam.Additional.Order.Payment().run {
                            setDesiredMethod(orderModel?.desiredPaymentMethod?.orderPayment)
                            setActualMethod(car?.actualPaymentMethod?.orderPayment)
                            setActualSettlementType(car?.actualSettlementType)
                            setPayment(this)
                        }

                        setCompanyName(
                                car?.run {
                                    // Non-null names are joined with spaces and trailing spaces
                                    // removed; for example "A", null, "" gives "A " and then "A".
                                    listOfNotNull(companyName, subCompanyName, salesOfficeName).joinToString(" ").trimEnd(' ')
                                }
                        )

                        setRadioNo(car?.radioNo?.toString())

                        PostTicketRequestParam.Additional.Order.Address().run {
                            // The pattern produces ISO-8601 local date-time with milliseconds and
                            // an offset; a null date gives null.
                            setDate(car?.actualDepartureDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.JAPAN)))
                            // Null or empty when makeAddress has not finished or geocoding failed.
                            setAddress(pickupAddress)
                            setPickup(this)
                        }

                        PostTicketRequestParam.Additional.Order.Address().run {
                            setDate(car?.actualDestinationDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.JAPAN)))
                            setAddress(dropOffAddress)
                            setDropOff(this)
                        }

                        setOrder(this)
                    }
                }else {
                    setOrder(null)
                }
            }

            PostTicketRequestParam.Additional.User().run {
                // Reads the user's current id, which is User.EMPTY's id if the user flow has not
                // emitted yet.
                setUserId(userStateFlow.value.userId.value)
                setUser(this)
            }
            postTicketParam.setAdditional(this)
        }

        helpRepository.postTicket(postTicketParam,
                {
                    postingState.postValue(true)
                    hideLoading()
                },
                {
                    reserveRepositoryError()
                }
        )
    }

    fun postUpload(contentResolver: ContentResolver, fileName:String, uri: Uri, success: (String, String) -> Unit, failure: (HelpProxyError) -> Unit) {
        // When openInputStream returns null, neither callback is invoked.
        contentResolver.openInputStream(uri)?.run {
            helpRepository.postUpload(fileName, this, {
                // Only the first entry of the response map is used: its key as the file name and
                // its value cast to PostUploadsResponse for the token.
                success(it.keys.first(), (it.values.first() as PostUploadsResponse).token)
            }) { failure(it) }
        }
    }

    // 緯度経度を住所に変換
    fun reverseGeocodeAddress(c: LatLng, success: (String) -> Unit) {
        // The address language follows resources.isJapanese; any error becomes "", and the
        // callback runs on the main thread under this ViewModel's autoDispose scope.
        rxSingle { reverseGeoRepository.fetchAddressByLocation(c) }
                .map { geocodePlace ->
                    if (resources.isJapanese) {
                        val location = geocodePlace.address.ja
                        location.toString()
                    } else {
                        val location = geocodePlace.address.en
                        location.toString()
                    }
                }
                .onErrorReturnItem("")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    success(it)
                }
                .autoDispose(this)
                .subscribe()
    }

    /**
     * Reserved orders launch a separate coroutine and return before posting; other orders post
     * synchronously, with coupons loaded for QR payments.
     */
    suspend fun setHistoryLatestOrderData(order: OrderModel?) {
        if (order == null) {
            historyOrderAddress = null
            historyOrderData.postValue(Optionals.empty())
            return
        }
        when {
            order.reserveCode == ReserveCode.RESERVE -> {
                // 予約注文
                viewModelScope.launch {
                    val filter = listOf(order.orderNo.toString())
                    runCatching {
                        reserveRepository.fetchReserveOrders(filter)
                    }.onSuccess { reserveData ->
                        val reserveOrder = reserveData.reserveOrderList.firstOrNull()
                        // When the reserve lookup returns an empty list nothing is posted, so
                        // historyOrderData keeps its previous value.
                        if (reserveOrder != null) {
                            val reserveOrderData = HistoryOrderData(order, OrderAddress("",""), reserveOrder, expenseServiceAccountLink = expenseAccountFlow.value.getOrNull())
                            historyOrderAddress = reserveOrderData.getLocalizedFeeText(resources)
                            historyOrderData.postValue(Optionals.of(reserveOrderData))
                        }
                    }.onFailure {
                        // When the reserve lookup fails, the entry is still shown, just without
                        // reserve data.
                        val reserveOrderData = HistoryOrderData(order, OrderAddress("",""), expenseServiceAccountLink = expenseAccountFlow.value.getOrNull())
                        historyOrderAddress = reserveOrderData.getLocalizedFeeText(resources)
                        historyOrderData.postValue(Optionals.of(reserveOrderData))
                    }
                }
            }
            !order.isQrPayment -> {
                val orderData = HistoryOrderData(order, OrderAddress("",""), expenseServiceAccountLink = expenseAccountFlow.value.getOrNull())
                historyOrderAddress = orderData.getLocalizedFeeText(resources)
                historyOrderData.postValue(Optionals.of(orderData))
            }
            else -> {
                // Coupons are loaded only for orders that used one; a failure here propagates to
                // the caller's mapCatching and is reported as I_F_ERROR.
                val coupon = useCase.loadCoupons()
                val orderData = HistoryOrderData(order, OrderAddress("",""), qrPaymentTypes = coupon, expenseServiceAccountLink = expenseAccountFlow.value.getOrNull())
                historyOrderAddress = orderData.getLocalizedFeeText(resources)
                historyOrderData.postValue(Optionals.of(orderData))
            }
        }
    }

    /**
     * Disposes any held map subscription before the base class clears the rest.
     */
    override fun onCleared() {
        mapDisposable?.dispose()
        mapDisposable = null
        super.onCleared()
    }

    enum class HelpViewType {
        TOP,
        ORDER_HISTORY,
        CONTACT
    }
}
