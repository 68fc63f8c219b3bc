/*
 * Scheduling contract that exposes two Flows and three operations: schedule at a ZonedDateTime,
 * cancel, and reschedule from a PickupTime. Each operation takes a Continuation, which is the
 * shape Kotlin gives suspend functions.
 */
package app.ports;

import kotlinx.coroutines.flow.Flow;

import app.booking.data.PickupTime;

import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

public abstract interface MessageScheduler
{

  public abstract Flow getPrimary();

  public abstract Flow getSecondary();

  public abstract Object schedule(ZonedDateTime zonedDateTime, Continuation continuation);

  public abstract Object cancel(Continuation continuation);

  public abstract Object reschedule(PickupTime pickupTime, Continuation continuation);
}
