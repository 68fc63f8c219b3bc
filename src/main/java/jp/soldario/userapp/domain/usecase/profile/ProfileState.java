/*
 * Defines view states and one-shot events for a screen as plain holders. These are an idle state
 * wrapping a required domain model, a loading singleton, and three data-less event singletons.
 * Events extend the state interface, so they travel through the same UiState-typed channel as
 * ordinary states.
 */
package jp.soldario.userapp.domain.usecase.profile;

import app.business.RegisterBusinessAccountActivityDomainModel;

import kotlin.jvm.internal.Intrinsics;

import stateupdate.UiState;

public interface ProfileState extends UiState {
  final class IdleState implements ProfileState {
    public final RegisterBusinessAccountActivityDomainModel model;

    /**
     * The model must be non-null; equality and hash are delegated to it, so two idle states match
     * whenever their models are equal.
     */
    public IdleState(RegisterBusinessAccountActivityDomainModel model) {
      Intrinsics.checkNotNullParameter(model, "model");
      this.model = model;
    }

    public final RegisterBusinessAccountActivityDomainModel getModel() {
      return model;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof IdleState)) {
        return false;
      }
      IdleState other = (IdleState) o;
      return Intrinsics.areEqual(model, other.model);
    }

    @Override
    public int hashCode() {
      return model.hashCode();
    }

    @Override
    public String toString() {
      return "Idle(model=" + model + ")";
    }
  }

  final class LoadingState implements ProfileState {
    /**
     * None of the singletons here override equals, so each compares by identity and should be used
     * through its instance field.
     */
    public static final ProfileState.LoadingState instance;

    static {
      instance = new LoadingState();
    }
  }

  /**
   * These interfaces are not sealed, so a switch over them cannot be exhaustive and needs a
   * default branch.
   */
  interface ProfileEvent extends ProfileState {
    final class LogoutEvent implements ProfileState.ProfileEvent {
      public static final ProfileState.ProfileEvent.LogoutEvent instance;

      static {
        instance = new LogoutEvent();
      }
    }

    final class NavigateBackEvent implements ProfileState.ProfileEvent {
      public static final ProfileState.ProfileEvent.NavigateBackEvent instance;

      static {
        instance = new NavigateBackEvent();
      }
    }

    final class ShowErrorEvent implements ProfileState.ProfileEvent {
      public static final ProfileState.ProfileEvent.ShowErrorEvent instance;

      static {
        instance = new ShowErrorEvent();
      }
    }
  }
}
