/*
 * Shared check that accepts an int only when ResultFormat.forNumber maps it to nonzero;
 * BarcodeOptions passes it to zzR.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

public final class BarcodeFormatValidator implements zzeg {
    public static final zzeg VALID_FORMAT_CHECK = new BarcodeFormatValidator();

    @Override
    public final boolean zza(int i) {
        return ResultFormat.forNumber(i) != 0;
    }
}
