package jp.soldario.userapp.viewmodel.top.map

import app.drivedata.DriveCarState

/**
 * 運転車の状態とフラグをペアにするユーティリティ関数。
 * 3番目の値は使用しない。
 */
internal fun pairDriveCarStateWithFlag(
    driveCarState : DriveCarState,
    flag : Boolean,
    trigger : Unit
) = driveCarState to flag
