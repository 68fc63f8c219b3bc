package xd;

import okhttp3.Request;

import java.io.IOException;

public interface b_2<T> extends Cloneable {
    Request request();

    r_2 execute() throws IOException;

    // Delivers the call's outcome to the callback.
    void M0(d_2 callback);

    /**
     * e_2's future calls this only on cancel(true).
     */
    void cancel();

    boolean isCanceled();

    b_2 clone();

}
