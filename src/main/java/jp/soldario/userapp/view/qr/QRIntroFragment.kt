package jp.soldario.userapp.view.qr

import app.payment.list.BaseQRIntroFragment
import jp.soldario.userapp.R

/**
 * QR決済の案内画面（QRCameraActivity が container_layout に追加する）
 */
class QRIntroFragment : BaseQRIntroFragment(R.layout.qr_intro_fragment)
