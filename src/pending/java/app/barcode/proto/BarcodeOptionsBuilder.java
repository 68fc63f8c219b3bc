/*
 * Its constructor ignores the BusinessRepository argument and hands AppConfigRepository's default
 * instance to the superclass constructor.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class BarcodeOptionsBuilder extends zzdw implements zzfm {
    public BarcodeOptionsBuilder(BusinessRepository label) {
        super(AppConfigRepository.getDefaultInstance());
    }
}
