package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import i5.c_2
import i5.d_2

@d_2(generateAdapter = true)
data class AddCABCardParam(
    @c_2(name = "appKey") val appKey: String,
    @c_2(name = "cabCardNo") val cabCardNo: String,
    @c_2(name = "cardPass") val cardPass: String,
    @c_2(name = "cardExp") val cardExp: String,
    @c_2(name = "description") val description: String?,
    @c_2(name = "isDefault") val isDefault: Boolean
)
