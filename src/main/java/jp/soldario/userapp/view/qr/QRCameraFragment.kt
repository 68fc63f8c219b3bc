package jp.soldario.userapp.view.qr

import app.payment.list.BaseQRCameraFragment
import jp.soldario.userapp.R

/**
 * QRコード読み取り画面（QRCameraActivity が "FRAGMENT_TAG_CAMERA" で container_layout に追加する）
 */
class QRCameraFragment : BaseQRCameraFragment(R.layout.qr_camera_fragment)
