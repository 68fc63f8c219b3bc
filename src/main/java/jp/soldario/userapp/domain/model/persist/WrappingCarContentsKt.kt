/*
 * Turns the persisted WrappingCarContents into WrappingCarContents2, returning null rather than a
 * partial object when required data is absent or unusable.
 */
@file:JvmName("WrappingCarContentsKt")

package jp.soldario.userapp.domain.model.persist

import app.booking.WrappingCarContents2
import jp.soldario.userapp.domain.model.CarAnimationType
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.car.CarTypeCode

/**
 * @return null: 必須パラメータ無し等の不正な値が設定されてる場合
 */
fun WrappingCarContents.toDomain(): WrappingCarContents2? {

    // 一部でも nullable はまずい
    if (id.isNullOrEmpty()) return null
    if (version == null) return null
    if (companyCodes.isNullOrEmpty()) return null
    if (carTypes.isNullOrEmpty()) return null
    if (googleMapStyle.isNullOrEmpty()) return null
    if (searchRadius == null) return null
    if (searchMaxCars == null) return null
    if (dispatchRadius == null) return null

    // 空文字の会社コードは除外する
    val companyCodes = companyCodes.mapNotNull { if (it.isNotEmpty()) CompanyCode(it) else null }
    // A list such as [""] passes the emptiness check above but is empty here, so the whole result
    // is null; ["", "A"] keeps only CompanyCode("A").
    if (companyCodes.isEmpty()) return null

    // Car types without a name are dropped one by one; the result is null only when none of them
    // survive.
    val carTypes = carTypes.mapNotNull { it.toCarTypeDomain() }
    if (carTypes.isEmpty()) return null

    return WrappingCarContents2(
        WrappingCarContentId(id),
        version,
        companyCodes,
        carTypes,
        googleMapStyle,
        searchRadius,
        searchMaxCars,
        dispatchRadius
    )
}

/**
 * @return null: name が設定されていない場合
 */
fun WrappingCarContents.CarType.toCarTypeDomain(): WrappingCarContents2.CarType2? {

    // Copied to a local so the null check smart-casts it. image, size and animationType pass
    // through unchecked and may be null.
    val name = this.name
    if (name.isNullOrEmpty()) return null
    val image = this.image
    val width = this.width
    val height = this.height
    val animationType = this.animationType

    return WrappingCarContents2.CarType2(
        CarTypeCode(name),
        image,
        width,
        height,
        CarAnimationType.fromWireValue(animationType)
    )
}
