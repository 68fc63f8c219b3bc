/*
 * Declares QR payment type storage: a suspending bulk insert of a list and a suspending load of
 * every stored type.
 */
package app.dao;

public abstract interface QrPaymentTypeDao {
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object insertPaymentTypes(@org.jetbrains.annotations.NotNull()
    java.util.List<app.entity.QrPaymentTypeEntity> paymentTypes, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    public abstract java.lang.Object loadPaymentTypes(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.util.List<app.entity.QrPaymentTypeEntity>> $completion);
}
