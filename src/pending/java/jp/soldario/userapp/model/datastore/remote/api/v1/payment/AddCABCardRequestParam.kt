package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import i5.c_2
import i5.d_2

@d_2(generateAdapter = true)
data class AddCABCardRequestParam(
    @c_2(name = "AddCabCard") val AddCabCard: AddCABCardParam?
)
