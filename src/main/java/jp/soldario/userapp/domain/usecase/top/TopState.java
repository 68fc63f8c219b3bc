/*
 * A state type whose one nested case is the Idle singleton.
 */
package jp.soldario.userapp.domain.usecase.top;

public interface TopState {
    public static final class Idle implements TopState {
        public static final Idle Instance = new Idle();
    }
}
