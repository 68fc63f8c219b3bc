/*
 * Adapts a zzdq to the zzkk interface by plain delegation: each overridden method passes its
 * arguments unchanged to the stored service and returns its result, adding no checks, caching or
 * threading. The delegate is fixed at construction and shared by all calls.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.measurement.internal.zzir;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzkk;

import java.util.List;
import java.util.Map;

// Forwards every call to the wrapped measurement client.
public final class MeasurementServiceAdapter implements zzkk {
  /**
   * Public and final, so it is set once by the constructor and readable from outside; a null here
   * makes every method throw NullPointerException on first use.
   */
  public final zzdq service;

  public MeasurementServiceAdapter(zzdq service) {
    this.service = service;
  }

  @Override
  public final int zza(String name) {
    return service.zza(name);
  }

  @Override
  public final void zzb(String name) {
    service.zzb(name);
  }

  @Override
  public final Object zza(int index) {
    return service.zza(index);
  }

  @Override
  public final void zzb(String destination, String name, Bundle bundle) {
    service.zzb(destination, name, bundle);
  }

  @Override
  public final List zza(String destination, String name) {
    return service.zza(destination, name);
  }

  @Override
  public final void zzb(zziu listener) {
    service.zzb(listener);
  }

  @Override
  public final Map zza(String destination, String name, boolean includePrivate) {
    return service.zza(destination, name, includePrivate);
  }

  @Override
  public final void zza(String userId, String name, Bundle value) {
    service.zza(userId, name, value);
  }

  @Override
  public final void zza(String destination, String name, Bundle bundle, long timestamp) {
    service.zza(destination, name, bundle, timestamp);
  }

  @Override
  public final void zza(zziu listener) {
    service.zza(listener);
  }

  @Override
  public final void zza(Bundle value) {
    service.zza(value);
  }

  @Override
  public final void zza(zzir eventInterceptor) {
    service.zza(eventInterceptor);
  }

  @Override
  public final void zzc(String name) {
    service.zzc(name);
  }

  /**
   * From here on the delegate's method names differ from the overridden ones: zzf calls zza(), zzg
   * calls zzf(), zzh calls zzg(), zzi calls zzh() and zzj calls zzi(), so keep this mapping when
   * editing.
   */
  @Override
  public final long zzf() {
    return service.zza();
  }

  @Override
  public final String zzg() {
    return service.zzf();
  }

  @Override
  public final String zzh() {
    return service.zzg();
  }

  @Override
  public final String zzi() {
    return service.zzh();
  }

  @Override
  public final String zzj() {
    return service.zzi();
  }
}
