/*
 * Supplies Moshi with one DefaultPaymentDataAdapter for DefaultPaymentData and five of its nested
 * types, and declines every other type. Each call first gets null-safe adapters for the credit
 * card, CAB card and billing attribute types from the same Moshi instance. When the requested type
 * matches, all three go to a new adapter. The factory keeps no fields, so INSTANCE can be shared.
 */
package adapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

import jp.soldario.userapp.domain.model.persist.DefaultPaymentData;
import jp.soldario.userapp.domain.model.persist.adapters.DefaultPaymentDataAdapter;

public final class DefaultPaymentDataAdapterFactory
implements JsonAdapter.Factory {
    public static final DefaultPaymentDataAdapterFactory INSTANCE = new DefaultPaymentDataAdapterFactory();

    @Override
    public JsonAdapter create(Type type, Set annotations, Moshi moshi) {
        DefaultPaymentDataAdapter defaultPaymentDataAdapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotations, "annotations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
        // These three lookups run on every call, even for types the factory then declines.
        // nullSafe makes each adapter read a JSON null as null and write null as a JSON null,
        // instead of passing null to the wrapped adapter.
        JsonAdapter creditCardAttributeAdapter = moshi.adapter(DefaultPaymentData.Attribute.CreditCardAttribute.class).nullSafe();
        JsonAdapter cabCardAttributeAdapter = moshi.adapter(DefaultPaymentData.Attribute.CABCardAttribute.class).nullSafe();
        JsonAdapter billingAttributeAdapter = moshi.adapter(DefaultPaymentData.Attribute.BillingAttribute.class).nullSafe();
        // The match is by exact Type equality, and the annotations set is never consulted. A
        // subclass or generic type that is not in this list falls through to null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(type, DefaultPaymentData.class)
                || kotlin.jvm.internal.Intrinsics.areEqual(type, DefaultPaymentData.DirectPayment.class)
                || kotlin.jvm.internal.Intrinsics.areEqual(type, DefaultPaymentData.CreditCard.class)
                || kotlin.jvm.internal.Intrinsics.areEqual(type, DefaultPaymentData.CABCard.class)
                || kotlin.jvm.internal.Intrinsics.areEqual(type, DefaultPaymentData.Billing.class)
                || kotlin.jvm.internal.Intrinsics.areEqual(type, DefaultPaymentData.ApplePay.class)) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(creditCardAttributeAdapter, "creditCardAttributeAdapter");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cabCardAttributeAdapter, "cabCardAttributeAdapter");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(billingAttributeAdapter, "billingAttributeAdapter");
            defaultPaymentDataAdapter = new DefaultPaymentDataAdapter(creditCardAttributeAdapter, cabCardAttributeAdapter, billingAttributeAdapter);
        } else {
            // Returning null tells Moshi that this factory does not handle the type, so Moshi
            // tries its other factories.
            defaultPaymentDataAdapter = null;
        }
        return defaultPaymentDataAdapter;
    }
}
