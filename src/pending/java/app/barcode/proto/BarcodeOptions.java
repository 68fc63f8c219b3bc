/*
 * Holds option values as a message object with one shared default instance. It has scalar ints, a
 * double and a boolean, byte and string values, repeated lists and nested configuration objects.
 * Nested getters return the stored object, or that type's default instance while the field is
 * null. Enum-like ints are read through forNumber lookups, and a result of 0 is reported as 1.
 * Optional flags come from bits of presenceBits. zzg dispatches on an operation code to return the
 * initialization flag, a zzR schema, new instances or the default instance.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzei;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import java.util.List;

public final class BarcodeOptions extends zzec implements zzfm {
    /**
     * Created once in the static block and registered with zzec.zzS; getDefaultInstance and zzg
     * case 5 both return this same object.
     */
    private static final BarcodeOptions DEFAULT_INSTANCE;
    /**
     * Bit flags for optional fields; the has-methods below test bits 16, 32, 64, 128, 256, 512,
     * 1024, 2048 and 4096.
     */
    private int presenceBits;
    /**
     * Starts at 2, a value the default branch of zzg never stores; that branch writes 1 for a
     * non-null obj and 0 for null, and case 0 returns whatever is current.
     */
    private byte memoizedInitialized = 2;
    private int resultType;
    private int scanMode;
    private double scale;
    private zzdb defaultBytes;
    private String label;
    private zzek points;
    private zzei pointsIntList;
    private String source;
    private zzek tags;
    private boolean enabled;
    private zzdb fallbackBytes;
    private zzci metadata;
    private DispatchSettings detectorConfig;
    private AbstractComponentImpl trackingConfig;
    private PaymentMethodDbRepository scanConfig;
    private TopViewEffect frameConfig;
    private NewPaymentRepository cameraConfig;
    private AppliedCouponNoneEntity previewConfig;
    private ThresholdConfig thresholdConfig;
    private Coupon2 settings;
    private ReserveRepository formatOptions;

    /**
     * Writes point into options.points at index; point.getClass() makes a null point fail with
     * NullPointerException before the list is touched.
     */
    public static void getPoint(BarcodeOptions options, int index, CardDetailFragmentComponent point) {
        point.getClass();
        zzek currentPoints = options.points;
        // When zzc() returns false, the list is first replaced by zzP's result, so the set below
        // goes to that list and not the one read here.
        if (!currentPoints.zzc()) {
            options.points = zzP(currentPoints);
        }
        // index must already exist, because List.set does not grow the list; an index equal to
        // getPointsCount() is out of range.
        options.points.set(index, point);
    }

    public final int getScanMode() {
        // Whenever forNumber yields 0, the method returns 1 instead, so callers never get 0; any
        // nonzero result passes through unchanged.
        int number = LandmarkDbRepository.forNumber(this.scanMode);
        int mode = 1;
        if (number != 0) {
            mode = number;
        }
        return mode;
    }

    public final int getPointsCount() {
        return this.points.size();
    }

    static {
        // The default instance is built with the constructor's empty values and registered through
        // zzec.zzS during class initialization, before any getDefaultInstance call can return it.
        BarcodeOptions defaultInstance = new BarcodeOptions();
        DEFAULT_INSTANCE = defaultInstance;
        zzec.zzS(BarcodeOptions.class, defaultInstance);
    }

    public static BarcodeOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * defaultBytes and fallbackBytes share zzdb.zzb, the strings start empty, the lists come from
     * zzO and zzN, and enabled starts true; nested configs and metadata stay null until set.
     */
    public BarcodeOptions() {
        zzdb emptyBytes = zzdb.zzb;
        this.defaultBytes = emptyBytes;
        this.label = "";
        this.points = zzO();
        this.pointsIntList = zzN();
        this.source = "";
        this.tags = zzO();
        this.enabled = true;
        this.fallbackBytes = emptyBytes;
    }

    /**
     * Each nested getter returns the stored object, or that type's default instance while the
     * field is still null, as it is after construction.
     */
    public final ReserveRepository getFormatOptions() {
        ReserveRepository formatOptions = this.formatOptions;
        return formatOptions == null ? ReserveRepository.getDefaultInstance() : formatOptions;
    }

    public final DispatchSettings getDetectorConfig() {
        DispatchSettings detectorConfig = this.detectorConfig;
        return detectorConfig == null ? DispatchSettings.getDefaultInstance() : detectorConfig;
    }

    public final AbstractComponentImpl getTrackingConfig() {
        AbstractComponentImpl trackingConfig = this.trackingConfig;
        return trackingConfig == null ? AbstractComponentImpl.getDefaultInstance() : trackingConfig;
    }

    public final PaymentMethodDbRepository getScanConfig() {
        PaymentMethodDbRepository scanConfig = this.scanConfig;
        return scanConfig == null ? PaymentMethodDbRepository.getDefaultInstance() : scanConfig;
    }

    public final TopViewEffect getPreviewConfig() {
        TopViewEffect frameConfig = this.frameConfig;
        return frameConfig == null ? TopViewEffect.getDefaultInstance() : frameConfig;
    }

    public final NewPaymentRepository getCameraConfig() {
        NewPaymentRepository cameraConfig = this.cameraConfig;
        return cameraConfig == null ? NewPaymentRepository.getDefaultInstance() : cameraConfig;
    }

    public final AppliedCouponNoneEntity getFrameConfig() {
        AppliedCouponNoneEntity previewConfig = this.previewConfig;
        return previewConfig == null ? AppliedCouponNoneEntity.getDefaultInstance() : previewConfig;
    }

    public final ThresholdConfig getThresholdConfig() {
        ThresholdConfig thresholdConfig = this.thresholdConfig;
        return thresholdConfig == null ? ThresholdConfig.getDefaultInstance() : thresholdConfig;
    }

    public final zzdb getDefaultBytes() {
        return this.defaultBytes;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List getPointList() {
        return this.points;
    }

    /**
     * Each has-method checks a single bit; for example, presenceBits of 48 (16 + 32) makes only
     * hasLowLatency and hasRetries true.
     */
    public final boolean hasHighPriority() {
        return (this.presenceBits & 2048) != 0;
    }

    public final boolean hasLowLatency() {
        return (this.presenceBits & 16) != 0;
    }

    public final boolean hasTimeout() {
        return (this.presenceBits & 4096) != 0;
    }

    public final boolean hasRetries() {
        return (this.presenceBits & 32) != 0;
    }

    public final boolean hasStrictMode() {
        return (this.presenceBits & 1024) != 0;
    }

    public final boolean hasCache() {
        return (this.presenceBits & 64) != 0;
    }

    public final boolean hasDebug() {
        return (this.presenceBits & 128) != 0;
    }

    public final boolean hasSkipCheck() {
        return (this.presenceBits & 512) != 0;
    }

    public final boolean hasPreview() {
        return (this.presenceBits & 256) != 0;
    }

    /**
     * Same fallback as getScanMode, but through ResultFormat: a forNumber result of 0 becomes 1.
     */
    public final int getResultFormat() {
        int i = this.resultType;
        int a = ResultFormat.forNumber(i);
        if (a == 0) {
            a = 1;
        }
        return a;
    }

    public final zzci getMetadataValue() {
        zzci metadata = this.metadata;
        return metadata == null ? zzci.zzb() : metadata;
    }

    @Override
    public final java.lang.Object zzg(int methodToInvoke, java.lang.Object obj, java.lang.Object obj2) {
        switch (methodToInvoke - 1) {
            case 0:
                return this.memoizedInitialized;
            case 2:
                // The array holds both validators' checks and the CardDetailFragmentComponent
                // class twice among empty strings, and is handed to zzR along with
                // DEFAULT_INSTANCE.
                return zzR(DEFAULT_INSTANCE, "", new java.lang.Object[]{"", "", BarcodeFormatValidator.VALID_FORMAT_CHECK, "", "", "", BarcodeTypeValidator.VALID_TYPE_CHECK, "", "", "", "", "", "",
                        "", CardDetailFragmentComponent.class, "", "", CardDetailFragmentComponent.class, "", "", "", "", "", "", "", ""});
            case 3:
                return new BarcodeOptions();
            case 4:
                // Case 4 returns a ResourceLocales built with a null argument, not a
                // BarcodeOptions.
                return new ResourceLocales(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
