/*
 * Shared check that accepts an int only when LandmarkDbRepository.forNumber maps it to nonzero;
 * BarcodeOptions passes it to zzR.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

public final class BarcodeTypeValidator implements zzeg {
    public static final zzeg VALID_TYPE_CHECK = new BarcodeTypeValidator();

    @Override
    public final boolean zza(int i) {
        return LandmarkDbRepository.forNumber(i) != 0;
    }
}
