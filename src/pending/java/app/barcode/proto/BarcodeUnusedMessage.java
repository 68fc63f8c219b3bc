/*
 * Marker class that implements zzef while declaring no fields or methods.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzef;

public final class BarcodeUnusedMessage implements zzef {
}
