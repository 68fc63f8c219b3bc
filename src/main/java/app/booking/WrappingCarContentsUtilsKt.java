/*
 * Reads wrapping car content from app-private storage. getContentsDir maps a content set to
 * filesDir/wrapping_car/<id>/contents, and findCarType and findAnimationType look up a car type's
 * settings by code. loadCarIcon finds the type and passes it to decodeCarIcon, which decodes and
 * scales the icon file on the calling thread. loadContents reads the map style file into a
 * TextSource on the RxJava IO scheduler once subscribed.
 */
package app.booking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;

import app.booking.WrappingCarContents2.CarType2;
import app.core.DpConverter;
import app.model.status.TextSource;

import jp.soldario.userapp.domain.model.CarAnimationType;
import jp.soldario.userapp.domain.model.car.CarTypeCode;
import jp.soldario.userapp.util.Dp;
import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.util.Optionals;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class WrappingCarContentsUtilsKt {

    /**
     * Linear scan that returns the first car type whose name equals carTypeCode, or null when none
     * does.
     */
    @Nullable
    public static final CarType2 findCarType(@NotNull WrappingCarContents2 wrappingCarContents2, @NotNull CarTypeCode carTypeCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wrappingCarContents2, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carTypeCode, "carTypeCode");
        Iterable<CarType2> carTypes = wrappingCarContents2.getCarTypes();
        Object found = null;
        for (Object candidate : carTypes) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((CarType2) candidate).getName(), carTypeCode)) {
                found = candidate;
                break;
            }
        }
        return (CarType2) found;
    }

    @NotNull
    public static final CarAnimationType findAnimationType(@NotNull WrappingCarContents2 wrappingCarContents2, @NotNull CarTypeCode carType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wrappingCarContents2, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carType, "carType");


        // A missing car type is the only way animationType is null here, since CarType2 requires
        // one; Normal is the fallback.
        CarType2 carTypeFindCarType = findCarType(wrappingCarContents2, carType);
        CarAnimationType animationType = carTypeFindCarType != null ? carTypeFindCarType.getAnimationType() : null;
        return animationType == null ? CarAnimationType.Normal : animationType;
    }

    /**
     * 指定された車種のアイコンを読み込む
     */
    @NotNull
    public static final Option<Bitmap> loadCarIcon(@NotNull WrappingCarContents2 wrappingCarContents2, @NotNull CarTypeCode carTypeCode, @NotNull Context context) {
        // Returns an empty Option when the code has no car type. getContentsDir only builds a
        // path, so computing it before the lookup touches no disk. A decode that throws surfaces
        // as IllegalStateException from decodeCarIcon, not as an empty Option.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wrappingCarContents2, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carTypeCode, "carTypeCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");



        File contentsDir = getContentsDir(wrappingCarContents2, context);
        CarType2 carTypeFindCarType = findCarType(wrappingCarContents2, carTypeCode);
        if (carTypeFindCarType == null) {
            return Optionals.empty();
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        return decodeCarIcon(carTypeFindCarType, contentsDir, displayMetrics);
    }

    /**
     * コンテンツを読み込む
     */
    @NotNull
    public static final io.reactivex.rxjava3.core.Single<TextSource> loadContents(@NotNull final WrappingCarContents2 wrappingCarContents2, @NotNull final Context context) {
        // Nothing runs until subscription, and the file read then runs on Schedulers.io(). A
        // missing or unreadable style file is not an error: its IOException is swallowed and
        // fromString receives null, while any other throwable goes to onError.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wrappingCarContents2, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        io.reactivex.rxjava3.core.Single<TextSource> single = io.reactivex.rxjava3.core.Single.create(new io.reactivex.rxjava3.core.SingleOnSubscribe<TextSource>() {
            @Override
            public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter<TextSource> emitter) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");
                try {
                    File file = new File(WrappingCarContentsUtilsKt.getContentsDir(wrappingCarContents2, context), wrappingCarContents2.getGoogleMapStyle());
                    String textOrNull = null;
                    try {
                        // The whole file is read into memory and decoded as UTF-8.
                        textOrNull = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
                    } catch (IOException e) {
                    }
                    TextSource textSource = TextSource.DEFAULT.fromString(textOrNull);
                    // Emitting only while not disposed keeps results from a subscriber that has
                    // left; for onError it also keeps the throwable out of RxJava's global
                    // undeliverable-error handler.
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(textSource);
                    }
                } catch (Throwable throwable) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(throwable);
                    }
                }
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "WrappingCarContents.load\u2026scribeOn(Schedulers.io())");
        return single;
    }

    /**
     * 車種アイコンをDecodeする。
     *
     * @param contentsRootDir [getContentsDirが返すファイル]
     */
    @NotNull
    public static final Option<Bitmap> decodeCarIcon(@NotNull CarType2 carType, @NotNull File contentsRootDir, @NotNull DisplayMetrics displayMetrics) {
        // Returns empty when BitmapFactory cannot decode the file; any exception is logged with
        // Timber and rethrown as IllegalStateException without the original cause attached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carType, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentsRootDir, "contentsRootDir");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        try {
            String image = carType.getImage();
            // A null image becomes an empty child name, which resolves to contentsRootDir itself.
            File file = new File(contentsRootDir, image == null ? "" : image);
            // Canonicalising resolves . and .. segments and may throw IOException, which the catch
            // below turns into IllegalStateException.
            String canonicalPath = file.getCanonicalPath();
            Bitmap bitmap = BitmapFactory.decodeFile(canonicalPath);
            if (bitmap == null) {
                return Optionals.empty();
            }
            Integer width = carType.getWidth();
            // A missing width or height defaults to 48 dp, converted to pixels for this screen
            // through displayMetrics.
            Dp widthDp = DpConverter.dpFromInt(width != null ? width.intValue() : 48);
            int widthPx = widthDp.toPx(displayMetrics).intValue();
            Integer height = carType.getHeight();
            Dp heightDp = DpConverter.dpFromInt(height != null ? height.intValue() : 48);
            // Width and height are set independently, so the icon's aspect ratio is not kept;
            // filter false scales without bilinear smoothing.
            return Optionals.of(Bitmap.createScaledBitmap(bitmap, widthPx, heightDp.toPx(displayMetrics).intValue(), false));
        } catch (Throwable throwable) {
            timber.log.Timber.e(throwable);
            throw new IllegalStateException("Must not be reached here.");
        }
    }

    /**
     * Only builds the path: the directory is neither checked nor created. E.g. an id that prints
     * as abc gives filesDir/wrapping_car/abc/contents, using the platform separator.
     */
    @NotNull
    public static final File getContentsDir(@NotNull WrappingCarContents2 wrappingCarContents2, @NotNull Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wrappingCarContents2, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        File filesDir = context.getFilesDir();
        String path = "wrapping_car" + File.separator + wrappingCarContents2.getId() + File.separator + "contents";
        return new File(filesDir, path);
    }
}
