package adapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

import jp.soldario.userapp.domain.model.persist.DefaultPaymentData;
import jp.soldario.userapp.domain.model.persist.adapters.DefaultPaymentDataAdapter;

/**
 * Moshi factory that builds DefaultPaymentDataAdapter for DefaultPaymentData and its listed
 * subtypes, returning null otherwise.
 */
public final class DefaultPaymentDataAdapterFactory
implements JsonAdapter.Factory {
    public static final DefaultPaymentDataAdapterFactory INSTANCE = new DefaultPaymentDataAdapterFactory();

    @Override
    public JsonAdapter create(Type type, Set annotations, Moshi moshi) {
        DefaultPaymentDataAdapter defaultPaymentDataAdapter;
        wc.j_2.h(type, "type");
        wc.j_2.h(annotations, "annotations");
        wc.j_2.h(moshi, "moshi");
        // nullSafe lets null attribute values read and write as JSON null instead of failing.
        JsonAdapter creditCardAttributeAdapter = moshi.adapter(DefaultPaymentData.Attribute.CreditCardAttribute.class).nullSafe();
        JsonAdapter cabCardAttributeAdapter = moshi.adapter(DefaultPaymentData.Attribute.CABCardAttribute.class).nullSafe();
        JsonAdapter billingAttributeAdapter = moshi.adapter(DefaultPaymentData.Attribute.BillingAttribute.class).nullSafe();
        // Matches by exact type equality, so a subtype not listed here is not handled by this
        // factory.
        if (wc.j_2.c(type, DefaultPaymentData.class)
                || wc.j_2.c(type, DefaultPaymentData.DirectPayment.class)
                || wc.j_2.c(type, DefaultPaymentData.CreditCard.class)
                || wc.j_2.c(type, DefaultPaymentData.CABCard.class)
                || wc.j_2.c(type, DefaultPaymentData.Billing.class)
                || wc.j_2.c(type, DefaultPaymentData.ApplePay.class)) {
            wc.j_2.g(creditCardAttributeAdapter, "creditCardAttributeAdapter");
            wc.j_2.g(cabCardAttributeAdapter, "cabCardAttributeAdapter");
            wc.j_2.g(billingAttributeAdapter, "billingAttributeAdapter");
            // One adapter per attribute kind lets the payment adapter serialize each variant's
            // attributes.
            defaultPaymentDataAdapter = new DefaultPaymentDataAdapter(creditCardAttributeAdapter, cabCardAttributeAdapter, billingAttributeAdapter);
        } else {
            // Returning null tells Moshi this factory declines the type, so it tries the next
            // factory.
            defaultPaymentDataAdapter = null;
        }
        return defaultPaymentDataAdapter;
    }
}
