// Stand-in for the marketing SDK's in-app message model (io.karte, not served by the registry).
// Written from its callers: a presenter (a_2) hands models to a view (b_2) that it is the adapter of.
package io.karte.android.inappmessaging.internal;

public class MessageModel {

    /** Adapter side: hands out the next model, or null when none waits. */
    public interface a_2 {
        MessageModel a();
    }

    /** View side: shows the models of its adapter. */
    public interface b_2 {
        void setAdapter(a_2 adapter);

        /** Told that a new model waits. */
        void a();
    }
}
