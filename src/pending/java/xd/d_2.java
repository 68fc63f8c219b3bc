/*
 * Callback for a b_2 call: c receives a response, b a failure.
 */
package xd;

public interface d_2 {
    void c(b_2 call, r_2 response);

    void b(b_2 call, Throwable throwable);
}
