/*
 * Wires the app's object graph by hand. SingletonCImpl creates every shared object at most once
 * through DoubleCheck providers. The activity-retained, activity, fragment, view, view-model and
 * service components sit under it, and each holds references to the components above it. Hilt's
 * managers reach these components through the builder methods, starting from Builder.build().
 * Screens receive members through their inject methods, and Hilt view models come from the
 * class-name map that ViewModelCImpl rebuilds for each view model. View models and most use cases
 * are new for each screen, while the repositories, stores, clients and databases beneath them are
 * app-wide.
 */
package jp.soldario.userapp;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import analytics.AnalyticsDispatcher;
import analytics.AnalyticsTracker2;
import app.binding.util.ActivityDependencies;
import app.binding.util.ActivityInjector;
import app.event.KartePushMessageHandler;
import app.event.PushMessageHandler;
import app.core.StringResources;
import app.event.ViewEventTracker;
import app.reservation.order.QuickSetupDatetimeInjector;
import app.reservation.order.QuickSetupDatetimeViewModelKey;
import app.reservation.order.QuickSetupSlotInjector;
import app.reserve.ui.ReserveOnOrderInjector;
import app.reserve.ui.ReserveOnOrderViewModelKey;
import app.view.timeselect.TimeSelectFragmentInjector;
import app.view.timeselect.ViewModelNameResolver;
import attribution.SessionStore;
import jp.soldario.userapp.analytics.firebase.FirebaseAnalyticsLibWrapper;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.data.repository.DestinationPlaceRepository;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.ReserveOrderRepositoryImpl;
import jp.soldario.userapp.data.repository.ReservePaymentRepository;
import jp.soldario.userapp.data.repository.RouteRepository2;
import jp.soldario.userapp.data.repository.ScheduleRepository;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.domain.service.ReserveOrderQuickDateTimeSlotsDomainService;
import jp.soldario.userapp.domain.service.impl.ReserveOrderQuickDateTimeSlotsDomainServiceImpl;
import jp.soldario.userapp.domain.usecase.top.reserve_order.ReserveOrderFragmentUseCaseImpl;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ReserveBeforeOrderConfirmFragmentUseCaseImpl;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.time_select.ReserveBeforeOrderTimeSelectFragmentUseCaseImpl;
import jp.soldario.userapp.domain.usecase.top.reserve_order.on_order.ReserveOnOrderFragmentUseCaseImpl;
import jp.soldario.userapp.state.AppState;
import jp.soldario.userapp.view.top.reserve_order.ReserveOrderFragmentViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.ReserveBeforeOrderConfirmFragmentViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragmentViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupDatetimeDialogFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupDatetimeViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupSlotDialogFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupSlotViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_on_order.ReserveOnOrderFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_on_order.ReserveOnOrderFragmentViewModel;
import pininfo.DeparturePinInfoDomainService;
import jp.soldario.userapp.view.BaseActivity;
import dagger.hilt.android.flags.FragmentGetContextFix;
import fragment.flags.ActivityStateCheck;
import app.payment.list.QrPaymentMethodListFragmentBindings;
import app.ui.payment.CreditCard3dSecureDialogMembersInjector;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.QuickSetupSlotDialogBinder;
import app.favorite.inject.EditFavoriteDataFragmentInjector;
import app.intro.injection.IntroFragmentInjector;
import app.intro.injection.LoginFragmentInjector;
import app.intro.injection.RegisterProfileFragmentInjector;
import app.intro.injection.RegisterTelephoneNumberFragmentInjector;
import app.intro.injection.SelectCountryCodeFragmentInjector;
import app.intro.injection.SmsNumberFragmentInjector;
import jp.soldario.userapp.view.favorite.EditFavoriteDataFragment;
import jp.soldario.userapp.view.intro.IntroFragment;
import jp.soldario.userapp.view.intro.LoginFragment;
import jp.soldario.userapp.view.intro.RegisterProfileFragment;
import jp.soldario.userapp.view.intro.RegisterTelephoneNumberFragment;
import jp.soldario.userapp.view.intro.SelectCountryCodeFragment;
import jp.soldario.userapp.view.intro.SmsNumberFragment;
import app.coupon.ui.RegisterCouponCodeFragmentComponent;
import app.editarea.inject.EditAreaActivityInjector;
import app.editarea.inject.EditAreaFragmentInjector;
import app.editarea.inject.EditPickupLocationFragmentInjector;
import app.editarea.inject.FavoriteAreaFragmentInjector;
import app.editarea.inject.SearchMapPointFragmentInjector;
import app.editarea.inject.SuggestPlaceFragmentInjector;
import app.favorite.inject.EditFavoriteActivityInjector;
import app.favorite.inject.EditFavoriteNameFragmentInjector;
import app.favorite.inject.EditFavoritePickupLocationFragmentInjector;
import app.fragment.FootnoteDialogListener;
import app.injection.profile.EditLoginInfoFragmentInjector;
import app.injection.profile.EditUserInfoFragmentInjector;
import app.injection.profile.ProfileActivityInjector;
import app.injection.profile.ProfileFragmentInjector;
import app.injection.profile.RegisterBusinessAccountActivityInjector;
import app.injection.profile.UnregisterFragmentInjector;
import app.payment.list.QRCameraActivityInjector;
import app.payment.list.QRCameraFragmentInjector;
import app.payment.list.QRIntroFragmentInjector;
import app.payment.list.QRPaymentCompleteFragmentInjector;
import app.payment.list.QrPaymentMethodListActivityInjector;
import app.payment.list.QrPaymentMethodListFragmentInjector;
import app.reservation.order.ReservationDisclaimerInjector;
import app.ui.payment.AddCABCardFragmentInjector;
import app.ui.payment.AddCreditCardFragmentInjector;
import app.ui.payment.CreditCard3dSecureDialogInjector;
import app.ui.payment.ReservePaymentMethodListInjector;
import app.viewmodel.AirportFlatRateInfoDialogInjector;
import app.viewmodel.OutOfAreaInfoDialogInjector;
import app.zenmedex.ZenmeDexRedirectParser;
import externallink.ExternalServiceLinkActivityInjector;
import externallink.ExternalServiceLinkConcurSettingsFragmentInjector;
import externallink.ExternalServiceLinkFragmentInjector;
import externallink.ExternalServiceLinkMirairoFragmentInjector;
import externallink.ExternalServiceLinkMoneyforwardSettingsFragmentInjector;
import externallink.ExternalServiceLinkWebViewFragmentInjector;
import injection.MessageActivityInjector;
import injection.MessageLocationDetailsActivityInjector;
import app.branemex.ui.TopFragmentInjector;
import app.branemex.ui.BraneMexActivityInjector;
import app.vts.injection.VtsFilterDialogFragmentInjector;
import jp.soldario.userapp.view.branemex.BraneMexActivity;
import jp.soldario.userapp.view.vts.dialog.VtsFilterDialogFragment;
import jp.soldario.userapp.view.branemex.BraneMexTopFragment;
import jp.soldario.userapp.view.friend_referral.FriendReferralCouponListFragment;
import referral.CouponListInjector;
import jp.soldario.userapp.view.premium.PremiumJoinSuccessfulActivity;
import jp.soldario.userapp.view.premium.PremiumPaymentErrorDialogFragment;
import premiumview.PremiumJoinSuccessfulActivityInjector;
import premiumview.PremiumActivityInjector;
import jp.soldario.userapp.view.premium.PremiumActivity;
import base.VtsActivityInjector;
import jp.soldario.userapp.view.vts.VtsActivity;
import premiumview.PremiumPaymentErrorDialogInjector;
import injection.MessageLocationFragmentInjector;
import injection.MessageQuickChatFragmentInjector;
import injection.MessageTelephoneCallFragmentInjector;
import jp.soldario.userapp.data.repository.BusinessPaymentRepository;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.domain.usecase.qr_camera.QrPaymentMethodListFragmentUseCaseImpl;
import jp.soldario.userapp.view.coupon.RegisterCouponCodeFragment;
import jp.soldario.userapp.view.dialog.FootnotedDialogFragment;
import jp.soldario.userapp.view.edit_area.EditAreaActivity;
import jp.soldario.userapp.view.edit_area.EditAreaFragment;
import jp.soldario.userapp.view.edit_area.EditPickupLocationFragment;
import jp.soldario.userapp.view.edit_area.FavoriteAreaFragment;
import jp.soldario.userapp.view.edit_area.SearchMapPointFragment;
import jp.soldario.userapp.view.edit_area.SuggestPlaceFragment;
import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragment;
import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragment;
import jp.soldario.userapp.view.external_link.ExternalServiceLinkActivity;
import jp.soldario.userapp.view.external_link.ExternalServiceLinkConcurSettingsFragment;
import jp.soldario.userapp.view.external_link.ExternalServiceLinkFragment;
import jp.soldario.userapp.view.external_link.ExternalServiceLinkMirairoFragment;
import jp.soldario.userapp.view.external_link.ExternalServiceLinkMoneyforwardSettingsFragment;
import jp.soldario.userapp.view.external_link.ExternalServiceLinkWebViewFragment;
import jp.soldario.userapp.view.favorite.EditFavoriteActivity;
import jp.soldario.userapp.view.favorite.EditFavoriteNameFragment;
import jp.soldario.userapp.view.favorite.EditFavoritePickupLocationFragment;
import jp.soldario.userapp.view.message.MessageActivity;
import jp.soldario.userapp.view.message.MessageEnterLocationDetailsActivity;
import jp.soldario.userapp.view.message.MessageEnterLocationFragment;
import jp.soldario.userapp.view.message.MessageQuickChatFragment;
import jp.soldario.userapp.view.message.MessageTelephoneCallFragment;
import jp.soldario.userapp.view.payment.AddCABCardFragment;
import jp.soldario.userapp.view.payment.AddCreditCardFragment;
import jp.soldario.userapp.view.payment.CreditCard3dSecureAuthenticationDialogFragment;
import jp.soldario.userapp.view.payment.ReservePaymentMethodListActivity;
import jp.soldario.userapp.view.permission.LocationPermissionFragment;
import jp.soldario.userapp.view.profile.EditLoginInfoFragment;
import jp.soldario.userapp.view.profile.EditUserInfoFragment;
import jp.soldario.userapp.view.profile.ProfileActivity;
import jp.soldario.userapp.view.profile.ProfileFragment;
import jp.soldario.userapp.view.profile.RegisterBusinessAccountActivity;
import jp.soldario.userapp.view.profile.UnregisterFragment;
import jp.soldario.userapp.view.qr.QRCameraActivity;
import jp.soldario.userapp.view.qr.QRCameraFragment;
import jp.soldario.userapp.view.qr.QRIntroFragment;
import jp.soldario.userapp.view.qr.QRPaymentCompleteFragment;
import jp.soldario.userapp.view.qr.QrPaymentMethodListActivity;
import jp.soldario.userapp.view.qr.QrPaymentMethodListFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReservationDisclaimerDialogFragment;
import jp.soldario.userapp.viewmodel.payment.CreditCard3dSecureAuthenticationDialogViewModel;
import jp.soldario.userapp.viewmodel.qr.QrPaymentMethodListViewModel;
import ui.fragment.LocationPermissionFragmentInjector;
import app.coupon.ui.CouponActivityComponent;
import app.coupon.ui.CouponReferralFragmentComponent;
import jp.soldario.userapp.view.coupon.CouponActivity;
import jp.soldario.userapp.view.coupon.CouponReferralFragment;
import jp.soldario.userapp.view.friend_referral.RegisterFriendReferralCouponFragment;
import referral.RegisterCouponInjector;
import app.intro.injection.RegisterCreditCardFragmentInjector;
import app.ui.payment.NormalPaymentMethodListFragmentInjector;
import jp.soldario.userapp.view.intro.RegisterCreditCardFragment;
import jp.soldario.userapp.view.payment.NormalPaymentMethodListFragment;
import app.ui.payment.MenuCreditCardListInjector;
import app.ui.payment.NormalPaymentMethodListInjector;
import jp.soldario.userapp.view.payment.MenuCreditCardListFragment;
import jp.soldario.userapp.view.payment.NormalPaymentMethodListActivity;
import app.branemex.ui.PointExchangePrizeInjector;
import jp.soldario.userapp.view.branemex.PointExchangePrizeFragment;
import jp.soldario.userapp.view.premium.PremiumFragment;
import premiumview.PremiumFragmentInjector;

/**
 * The application's Hilt components, in the shape Dagger generates them (no annotation processor runs in this
 * build): the singleton component, and under it the activity-retained, activity and view-model components that
 * Hilt's component managers reach through generatedComponent(). Each part adds the injectors and classes it needs.
 */
public final class DaggerTaxiApplication_HiltComponents_SingletonC {
  /**
   * The constructor is private and the outer class only groups the components, so builder() is the
   * single way in.
   */
  private DaggerTaxiApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder, and each build() makes a separate SingletonCImpl with its
   * own providers. Two components built this way would share no objects at all.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder's only input is the ApplicationContextModule. Every context() call, and the
   * Application handed to the view-model factory, comes from this module.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException here for a null module, rather than letting some
     * provider fail later.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonComponent build() {
      // checkBuilderRequirement throws IllegalStateException when applicationContextModule() was
      // never called, so a SingletonCImpl never exists without its context source.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Makes a new ActivityRetainedCImpl on every build(). Hilt's retained-component manager keeps
   * the one it gets across configuration changes, so an activity recreated on rotation reaches the
   * same retained component and the same lifecycle.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Collects the activity for one ActivityCImpl. It already carries the singleton and retained
   * components it was created from, so the new component points at those same parents.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new component keeps the activity, the singleton component and the retained component.
      // The retained one is needed later, when getHiltInternalFactoryFactory builds a
      // ViewModelCBuilder from it.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * One builder per fragment, made by ActivityCImpl.fragmentComponentBuilder() and already tied to
   * that activity's component.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment is required and null-checked, then dropped: FragmentCImpl is built from the
      // two parent components alone, so no binding in it can depend on the fragment object.
      return new FragmentCImpl(singletonCImpl, activityCImpl);
    }
  }

  // The fragments' Hilt bases cast this component to their injectors in onAttach: the reserve pages and dialogs,
  // and the edit-area, favourite, profile, payment, QR, coupon, external-link, message and intro screens. Most have no
  // injected field; the slot dialog, the 3-D Secure dialog and the QR list get their view models' factories.
  private static final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
      CouponReferralFragmentComponent, RegisterCouponInjector, RegisterCreditCardFragmentInjector,
      NormalPaymentMethodListFragmentInjector, MenuCreditCardListInjector,
      PointExchangePrizeInjector, PremiumFragmentInjector,
      // The premium join, usage-plan and payment-method-list pages.
      premiumview.PremiumJoinFragmentInjector, premiumview.PremiumUsagePlanInjector,
      premiumview.PremiumPaymentMethodListInjector,
      // The company setting page and its current-area list.
      jp.soldario.userapp.view.setting.CompanySettingFragmentInjector,
      jp.soldario.userapp.view.setting.CompanyListCurrentAreaFragmentInjector,
      // The car type setting page.
      jp.soldario.userapp.view.setting.CarTypeSettingFragmentInjector,
      // The favourite registration page opened from the top screen.
      jp.soldario.userapp.view.top_favorite.RideFavoriteRegistrationFragmentInjector,
      // The ride history receipt's rating dialog.
      jp.soldario.userapp.view.history.dialog.RideHistoryRatingReviewDialogFragmentInjector,
      // The edit area's airport flat-rate destination page.
      jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.AirportFlatRateDestinationFragmentInjector,
      DefaultViewModelFactories.FragmentEntryPoint, TimeSelectFragmentInjector, QuickSetupDatetimeInjector,
      QuickSetupSlotInjector, ReserveOnOrderInjector, ReservationDisclaimerInjector,
      LocationPermissionFragmentInjector, EditAreaFragmentInjector, EditPickupLocationFragmentInjector,
      FavoriteAreaFragmentInjector, SearchMapPointFragmentInjector, SuggestPlaceFragmentInjector,
      AirportFlatRateInfoDialogInjector, OutOfAreaInfoDialogInjector, EditFavoriteNameFragmentInjector,
      EditFavoritePickupLocationFragmentInjector, ProfileFragmentInjector, EditUserInfoFragmentInjector,
      EditLoginInfoFragmentInjector, UnregisterFragmentInjector, AddCreditCardFragmentInjector,
      AddCABCardFragmentInjector, CreditCard3dSecureDialogInjector, QRIntroFragmentInjector, QRCameraFragmentInjector,
      QRPaymentCompleteFragmentInjector, QrPaymentMethodListFragmentInjector, RegisterCouponCodeFragmentComponent,
      FootnoteDialogListener, ExternalServiceLinkFragmentInjector, ExternalServiceLinkMirairoFragmentInjector,
      ExternalServiceLinkConcurSettingsFragmentInjector, ExternalServiceLinkMoneyforwardSettingsFragmentInjector,
      ExternalServiceLinkWebViewFragmentInjector, MessageQuickChatFragmentInjector, MessageLocationFragmentInjector,
      MessageTelephoneCallFragmentInjector, EditFavoriteDataFragmentInjector, IntroFragmentInjector,
      RegisterTelephoneNumberFragmentInjector, SelectCountryCodeFragmentInjector, SmsNumberFragmentInjector,
      RegisterProfileFragmentInjector, LoginFragmentInjector, TopFragmentInjector, PremiumPaymentErrorDialogInjector,
      VtsFilterDialogFragmentInjector, CouponListInjector,
      app.branemex.ui.PointHistoriesInjector, app.branemex.ui.PointHistoryDetailInjector,
      app.branemex.ui.PointExchangeHistoriesInjector,
      // The points programme's web-view page (no injected field).
      app.branemex.ui.WebViewFragmentInjector,
      app.help.ui.HelpTopFragmentInjector, app.help.ui.HelpContactFragmentInjector,
      app.hilt.history.RideHistoriesFragmentInjector, app.hilt.history.PaymentHistoriesFragmentInjector,
      app.hilt.history.PaymentHistoryDetailFragmentInjector, app.ui.payment.CashPaymentDetailFragmentInjector,
      // The before-order page (no injected fields).
      app.ui.hilt.NormalBeforeOrderFragmentInjector,
      // The top map page.
      app.ride.map.MapViewFragmentInjector,
      // The top screen's alert bar (no injected fields).
      app.ride.map.AlertBarFragmentInjector,
      // The credit-card and CAB-card detail pages.
      app.ui.payment.CardDetailFragmentInjector, app.ui.payment.CABCardDetailFragmentInjector,
      // The ride receipt of the history, the app-info pages and the in-app web view.
      app.hilt.history.RideHistoryReceiptFragmentInjector, app.hilt.history.IssueReceiptFragmentInjector,
      // The multiple-receipts period dialog.
      app.hilt.history.MultipleReceiptSetupPeriodDialogFragmentInjector,
      app.appinfo.AppInfoListFragmentComponent,
      app.appinfo.AppInfoNewsFragmentComponent, app.di.base.FragmentInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    // Each fragment gets its own FragmentCImpl, yet all fragments of one activity reach the same
    // ActivityCImpl and SingletonCImpl. Anything taken from a provider is therefore shared between
    // them, and only objects built inside an inject method belong to a single fragment.
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    // Fragments reuse the activity's key set and ViewModelCBuilder. A Hilt view model requested by
    // a fragment is therefore looked up under the same keys, and built from the same map, as one
    // requested by its activity.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    // An empty body leaves the fragment exactly as it set itself up. A member added to one of
    // these fragments for injection stays unset until an assignment is written here, because
    // nothing else fills it.
    @Override
    public void injectFragment(ReserveBeforeOrderTimeSelectFragment fragment) {
    }

    @Override
    public void injectTopFragment(BraneMexTopFragment target) {
    }

    @Override
    public void inject(jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragment fragment) {
    }

    @Override
    public void injectPointHistories(jp.soldario.userapp.view.branemex.PointHistoriesFragment target) {
    }

    @Override
    public void injectPointHistoryDetail(jp.soldario.userapp.view.branemex.PointHistoryDetailFragment target) {
    }

    @Override
    public void injectWebViewFragment(jp.soldario.userapp.view.branemex.BraneMexWebViewFragment target) {
    }

    @Override
    public void injectPointExchangeHistories(jp.soldario.userapp.view.branemex.PointExchangeHistoriesFragment target) {
    }

    @Override
    public void inject(PremiumPaymentErrorDialogFragment fragment) {
    }

    @Override
    public void inject(VtsFilterDialogFragment fragment) {
    }

    @Override
    public void injectCouponListFragment(FriendReferralCouponListFragment fragment) {
    }

    // Empty because the date-time dialog's view model is the map entry under
    // QuickSetupDatetimeViewModelKey.resolveViewModelKey(), which takes nothing from the dialog
    // itself.
    @Override
    public void injectQuickSetupDatetime(ReserveOrderQuickSetupDatetimeDialogFragment fragment) {
    }

    @Override
    public void injectQuickSetupSlot(ReserveOrderQuickSetupSlotDialogFragment fragment) {
      // The slot dialog's view model needs the desired date-time picked on screen, which only the
      // dialog knows, so the dialog receives a factory lambda instead. Each call builds a new view
      // model, while its five repositories are read from memoized providers and shared with the
      // reserve pages and the map.
      QuickSetupSlotDialogBinder.injectViewModel(fragment, desiredDateTime -> new ReserveOrderQuickSetupSlotViewModel(
          desiredDateTime, singletonCImpl.userRepository2Provider.get(), singletonCImpl.analyticsTracker2Provider.get(),
          singletonCImpl.departurePinInfoDomainServiceProvider.get(), singletonCImpl.reservePaymentRepositoryProvider.get(),
          singletonCImpl.sessionRepositoryProvider.get()));
    }

    // Empty as well: the on-order page's view model is the map entry under
    // ReserveOnOrderViewModelKey.viewModelKey(), which builds a new
    // ReserveOnOrderFragmentUseCaseImpl for each view model.
    @Override
    public void injectReserveOnOrderFragment(ReserveOnOrderFragment fragment) {
    }

    // Empty: the disclaimer dialog's view model is its map entry, whose
    // ReservationDisclaimerUseCaseImpl takes the never-ask flag store and the session repository.
    @Override
    public void injectReservationDisclaimer(ReservationDisclaimerDialogFragment fragment) {
    }

    @Override
    public void injectLocationPermissionFragment(LocationPermissionFragment fragment) {
    }

    // MapViewFragment's @Inject fields, through its members injector MapViewFragmentBinder.
    @Override
    public void injectFragment(jp.soldario.userapp.view.top.MapViewFragment fragment) {
      // Both values come from memoized providers. The map fragment therefore holds the same
      // AppState and user repository as MTMapView, DriveService and the view models that take
      // them.
      app.ride.map.MapViewFragmentBinder.setAppState(fragment, singletonCImpl.appStateProvider.get());
      app.ride.map.MapViewFragmentBinder.setUserRepository(fragment, singletonCImpl.userRepositoryProvider.get());
    }

    @Override
    public void injectAlertBarFragment(jp.soldario.userapp.view.top.AlertBarFragment alertBarFragment) {
    }

    @Override
    public void injectEditAreaFragment(EditAreaFragment fragment) {
    }

    @Override
    public void injectPickupLocationFragment(EditPickupLocationFragment fragment) {
    }

    @Override
    public void injectFavoriteAreaFragment(FavoriteAreaFragment fragment) {
    }

    @Override
    public void injectSearchMapPointFragment(SearchMapPointFragment fragment) {
      // markerIconProviderProvider has no DoubleCheck, so this fragment gets a MarkerIconProvider
      // and seven icon factories of its own, separate from the ones the top map and the VTS screen
      // get.
      app.editarea.inject.SearchMapPointBinder.injectSearchMapPoint(fragment, singletonCImpl.markerIconProviderProvider.get());
    }

    @Override
    public void injectSuggestPlaceFragment(SuggestPlaceFragment fragment) {
    }

    @Override
    public void injectFragment(AirportFlatRateDestinationInfoDialogFragment fragment) {
    }

    @Override
    public void injectFragment(AirportFlatRateDestinationOutOfAreaInfoDialogFragment fragment) {
    }

    // The page's view model over the reserve launch config (ReserveOrderListRepository), for the order type
    // and departure area it opens with.
    @Override
    public void inject(jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.AirportFlatRateDestinationFragment fragment) {
      // The fragment calls the factory with the order type and area section it was opened with.
      // Every call builds a new use case and a new view model, both over the one memoized reserve
      // order list repository.
      fragment.viewModelFactory = (orderType, areaSectionId) ->
          new jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.view_model.AirportFlatRateDestinationViewModel(
              orderType, areaSectionId,
              new jp.soldario.userapp.domain.usecase.airport_flat_rate_destination.AirportFlatRateDestinationUseCaseImpl(
                  singletonCImpl.reserveOrderListRepositoryProvider.get()));
    }

    @Override
    public void injectEditFavoriteNameFragment(EditFavoriteNameFragment fragment) {
    }

    @Override
    public void injectEditFavoritePickupLocationFragment(EditFavoritePickupLocationFragment fragment) {
    }

    @Override
    public void inject(ProfileFragment fragment) {
    }

    @Override
    public void inject(jp.soldario.userapp.view.setting.CompanySettingFragment fragment) {
    }

    @Override
    public void inject(jp.soldario.userapp.view.setting.CompanyListCurrentAreaFragment fragment) {
    }

    @Override
    public void inject(jp.soldario.userapp.view.setting.CarTypeSettingFragment fragment) {
    }

    @Override
    public void inject(jp.soldario.userapp.view.top_favorite.RideFavoriteRegistrationFragment fragment) {
    }

    // The rating dialog's view model, over the rating it opens with.
    @Override
    public void inject(jp.soldario.userapp.view.history.dialog.RideHistoryRatingReviewDialogFragment fragment) {
      // A constructor reference, which compiles only while the view model's constructor takes
      // exactly the factory's parameters. If the view model ever needs an injected dependency,
      // this has to become a lambda like the other factories.
      fragment.viewModelFactory = jp.soldario.userapp.viewmodel.history.RideHistoryRatingReviewDialogViewModel::new;
    }

    @Override
    public void inject(EditUserInfoFragment fragment) {
    }

    @Override
    public void inject(EditLoginInfoFragment fragment) {
    }

    @Override
    public void inject(UnregisterFragment fragment) {
    }

    @Override
    public void inject(AddCreditCardFragment fragment) {
    }

    // The view model's factory (the page it was opened from is the assisted argument), over
    // AddCABCardFragmentUseCaseImpl.
    @Override
    public void inject(AddCABCardFragment fragment) {
      // s is only a short alias. The lambda captures the component, not the objects, so the
      // providers are read when the fragment calls the factory, and their objects are built at
      // that moment if nothing has asked for them before.
      SingletonCImpl s = singletonCImpl;
      // A new use case on every call. Of its seven inputs, the applied cancel-fee store is a new
      // wrapper each time (appliedCancelFeePaymentMethodDbRepository()), and
      // normalOrderRepository2() is a cast of the shared normal order repository; the other five
      // are memoized singletons.
      fragment.viewModelFactory = comeFromPageType -> new jp.soldario.userapp.viewmodel.payment.AddCABCardViewModel(
          new jp.soldario.userapp.domain.usecase.add_cab_card.AddCABCardFragmentUseCaseImpl(s.newPaymentRepositoryProvider.get(),
              s.businessPaymentRepositoryProvider.get(),
              s.normalOrderRepository2(),
              s.appliedQrPaymentMethodDbRepositoryProvider.get(), s.appliedPremiumPaymentMethodDbRepositoryProvider.get(),
              s.appliedCancelFeePaymentMethodDbRepository(), s.reservePaymentRepositoryProvider.get()),
          s.analyticsTracker2Provider.get(), comeFromPageType);
    }

    @Override
    public void inject(CreditCard3dSecureAuthenticationDialogFragment fragment) {
      // ZenmeDexRedirectParser is made fresh for each dialog view model over the shared string
      // resources. The parameter given to the factory goes to the view model first.
      CreditCard3dSecureDialogMembersInjector.injectViewModel(fragment,
          parameter -> new CreditCard3dSecureAuthenticationDialogViewModel(parameter,
              new ZenmeDexRedirectParser(singletonCImpl.stringResourcesProvider.get())));
    }

    @Override
    public void inject(QRIntroFragment fragment) {
    }

    @Override
    public void inject(QRCameraFragment fragment) {
    }

    @Override
    public void inject(QRPaymentCompleteFragment fragment) {
    }

    @Override
    public void inject(QrPaymentMethodListFragment fragment) {
      SingletonCImpl s = singletonCImpl;
      // The use case gets applicationScopeProvider's single MainScope, the same scope the reserve
      // repositories take, rather than a scope belonging to this fragment. The selected payment
      // method passed to the factory goes to the view model.
      QrPaymentMethodListFragmentBindings.bindPaymentMethodListState(fragment,
          selectedPaymentMethod -> new QrPaymentMethodListViewModel(selectedPaymentMethod,
              new QrPaymentMethodListFragmentUseCaseImpl(s.applicationScopeProvider.get(),
                  s.newPaymentRepositoryProvider.get(), s.userRepository2Provider.get(),
                  s.businessPaymentRepositoryProvider.get())));
    }

    @Override
    public void injectRegisterCouponCodeFragment(RegisterCouponCodeFragment fragment) {
    }

    // FragmentCImpl also implements FootnoteDialogListener. With an empty body, a footnote action
    // routed to this component changes nothing.
    @Override
    public void onFootnoteDialogAction(FootnotedDialogFragment fragment) {
    }

    @Override
    public void inject(ExternalServiceLinkFragment fragment) {
    }

    @Override
    public void inject(ExternalServiceLinkMirairoFragment fragment) {
    }

    @Override
    public void inject(ExternalServiceLinkConcurSettingsFragment fragment) {
    }

    @Override
    public void inject(ExternalServiceLinkMoneyforwardSettingsFragment fragment) {
    }

    @Override
    public void inject(ExternalServiceLinkWebViewFragment fragment) {
    }

    @Override
    public void injectQuickChatFragment(MessageQuickChatFragment fragment) {
    }

    @Override
    public void injectLocationFragment(MessageEnterLocationFragment fragment) {
    }

    @Override
    public void injectTelephoneCallFragment(MessageTelephoneCallFragment fragment) {
    }

    @Override
    public void injectEditFavoriteDataFragment(EditFavoriteDataFragment fragment) {
    }

    @Override
    public void inject(IntroFragment fragment) {
    }

    @Override
    public void inject(RegisterTelephoneNumberFragment fragment) {
    }

    @Override
    public void inject(SelectCountryCodeFragment fragment) {
    }

    @Override
    public void inject(SmsNumberFragment fragment) {
    }

    @Override
    public void inject(RegisterProfileFragment fragment) {
    }

    @Override
    public void inject(LoginFragment fragment) {
    }

    // The coupon screen's referral page and the friend-referral code page (nothing to inject; their view
    // models have no key in the map yet).
    @Override
    public void injectCouponReferralFragment(CouponReferralFragment fragment) {
    }

    @Override
    public void injectRegisterCouponFragment(RegisterFriendReferralCouponFragment fragment) {
    }

    // The intro's credit-card page and the normal payment list (nothing to inject; their view models
    // have no key in the map yet).
    @Override
    public void inject(RegisterCreditCardFragment fragment) {
    }

    @Override
    public void inject(NormalPaymentMethodListFragment fragment) {
    }

    @Override
    public void inject(MenuCreditCardListFragment fragment) {
    }

    // The points programme's prize exchange page and the premium plan page (nothing to inject; their view
    // models have no key in the map yet).
    @Override
    public void injectPointExchangePrize(PointExchangePrizeFragment target) {
    }

    @Override
    public void inject(PremiumFragment fragment) {
    }

    // The join and usage-plan pages take their view models from the map; the payment-method list gets its
    // view model's factory (the key it opens with), over its use case.
    @Override
    public void inject(jp.soldario.userapp.view.premium.PremiumJoinFragment fragment) {
    }

    @Override
    public void inject(jp.soldario.userapp.view.premium.PremiumUsagePlanFragment fragment) {
    }

    @Override
    public void inject(jp.soldario.userapp.view.premium.PremiumPaymentMethodListFragment fragment) {
      SingletonCImpl s = singletonCImpl;
      // Built on every call, with the selected payment method as the argument. The applied premium
      // payment-method store it takes is the same memoized object that the premium join page's use
      // case and the card pages get.
      premiumview.PremiumPaymentMethodListBinder.setViewModel(fragment,
          selectedPaymentMethod -> new jp.soldario.userapp.viewmodel.premium.PremiumPaymentMethodListViewModel(
              selectedPaymentMethod,
              new jp.soldario.userapp.domain.usecase.premium_payment_method_list.PremiumPaymentMethodListFragmentUseCaseImpl(
                  s.businessPaymentRepositoryProvider.get(), s.newPaymentRepositoryProvider.get(),
                  s.appliedPremiumPaymentMethodDbRepositoryProvider.get(), s.userRepository2Provider.get(),
                  s.analyticsTracker2Provider.get())));
    }

    // The help pages (nothing to inject; they share the activity's HelpActivityViewModel).
    @Override
    public void injectHelpTopFragment(jp.soldario.userapp.view.help.HelpTopFragment fragment) {
    }

    @Override
    public void injectHelpContactFragment(jp.soldario.userapp.view.help.HelpContactFragment fragment) {
    }

    // Cash as the default payment (nothing to inject).
    @Override
    public void inject(jp.soldario.userapp.view.payment.CashPaymentDetailFragment fragment) {
    }

    // The usage-history pages; the payment detail gets its view model's factory (the payment is the
    // assisted argument).
    @Override
    public void injectRideHistoriesFragment(jp.soldario.userapp.view.history.RideHistoriesFragment fragment) {
    }

    @Override
    public void injectPaymentHistoriesFragment(jp.soldario.userapp.view.history.PaymentHistoriesFragment fragment) {
    }

    @Override
    public void injectPaymentHistoryDetailFragment(jp.soldario.userapp.view.history.PaymentHistoryDetailFragment fragment) {
      // paymentDetailUseCase() runs inside the lambda, so each payment opened gets its own use
      // case over the shared user and dispatch-mode repositories.
      app.hilt.history.PaymentHistoryDetailFragmentMembers.injectViewModelFactory(fragment,
          payment -> new jp.soldario.userapp.viewmodel.history.PaymentHistoryDetailViewModel(payment,
              singletonCImpl.paymentDetailUseCase()));
    }

    // The card detail pages get their view models' factories (the card's member id is the assisted
    // argument), over their use cases, which delete the card and move every applied selection off it.
    @Override
    public void inject(jp.soldario.userapp.view.payment.CardDetailFragment fragment) {
      SingletonCImpl s = singletonCImpl;
      // Takes the same nine dependencies, in the same order, as the CAB card page below; only the
      // use-case and view-model classes differ. The card's member id is the factory's only
      // argument.
      app.ui.payment.CardDetailMembersInjector.injectViewModel(fragment,
          memberId -> new jp.soldario.userapp.viewmodel.payment.CardDetailViewModel(memberId,
              new jp.soldario.userapp.domain.usecase.card_detail.CardDetailFragmentUseCaseImpl(
                  s.orderDbRepositoryProvider.get(), s.newPaymentRepositoryProvider.get(),
                  s.reserveOrderListRepositoryProvider.get(), s.analyticsTracker2Provider.get(), s.normalOrderRepository2(),
                  s.appliedQrPaymentMethodDbRepositoryProvider.get(), s.appliedPremiumPaymentMethodDbRepositoryProvider.get(),
                  s.appliedCancelFeePaymentMethodDbRepository(), s.reservePaymentRepositoryProvider.get())));
    }

    @Override
    public void inject(jp.soldario.userapp.view.payment.CABCardDetailFragment fragment) {
      SingletonCImpl s = singletonCImpl;
      app.ui.payment.CABCardDetailMembersInjector.injectViewModel(fragment,
          memberId -> new jp.soldario.userapp.viewmodel.payment.CABCardDetailViewModel(memberId,
              new jp.soldario.userapp.domain.usecase.cab_card.CABCardDetailFragmentUseCaseImpl(
                  s.orderDbRepositoryProvider.get(), s.newPaymentRepositoryProvider.get(),
                  s.reserveOrderListRepositoryProvider.get(), s.analyticsTracker2Provider.get(), s.normalOrderRepository2(),
                  s.appliedQrPaymentMethodDbRepositoryProvider.get(), s.appliedPremiumPaymentMethodDbRepositoryProvider.get(),
                  s.appliedCancelFeePaymentMethodDbRepository(), s.reservePaymentRepositoryProvider.get())));
    }

    // The ride receipt (its view model reads the order from the fragment's arguments), the app-info pages and
    // the in-app web view (nothing to inject).
    @Override
    public void injectRideHistoryReceiptFragment(jp.soldario.userapp.view.history.RideHistoryReceiptFragment fragment) {
    }

    // The receipt request gets its view model's factory (the order or payment number the assisted arguments),
    // sending through the history's OrderRepository (as RideHistoryDomainServiceImpl's).
    @Override
    public void injectIssueReceiptFragment(jp.soldario.userapp.view.history.IssueReceiptFragment fragment) {
      // Builds a new OrderRepository for each view model over the shared driver-route repository
      // and reserve API. rideHistoryDomainServiceProvider builds its own OrderRepository from the
      // same pair, so the two are separate objects.
      app.hilt.history.IssueReceiptFragmentMembers.injectViewModelFactory(fragment,
          (orderNo, paymentNo) -> new jp.soldario.userapp.viewmodel.history.IssueReceiptViewModel(orderNo, paymentNo,
              singletonCImpl.issueReceiptUseCase(), singletonCImpl.analyticsTracker2Provider.get(),
              new app.repository.OrderRepository(singletonCImpl.driverRouteRepositoryProvider.get(),
                  singletonCImpl.reserveApiProvider.get()),
              singletonCImpl.sendReceiptsDbRepositoryProvider.get()));
    }

    // The period dialog gets its view model's factory (the From or To parameter the assisted argument).
    @Override
    public void injectMultipleReceiptSetupPeriodDialogFragment(
        jp.soldario.userapp.view.history.dialog.MultipleReceiptSetupPeriodDialogFragment fragment) {
      // The only factory here that is given through a setter method rather than a field or a
      // binder. Each call builds a new view model and a new use case that has no dependencies.
      fragment.setViewModelFactory(parameter -> new jp.soldario.userapp.viewmodel.history.MultipleReceiptSetupPeriodDialogViewModel(
          parameter, singletonCImpl.multipleReceiptsSetupPeriodDialogUseCase()));
    }

    @Override
    public void inject(jp.soldario.userapp.view.appinfo.AppInfoListFragment fragment) {
    }

    @Override
    public void inject(jp.soldario.userapp.view.appinfo.AppInfoNewsFragment fragment) {
    }

    @Override
    public void injectFragment(jp.soldario.userapp.view.browser.InAppWebViewFragment fragment) {
    }
  }

  /**
   * Hilt's view-model factory makes one of these for each Hilt view model it creates, sets the
   * SavedStateHandle and calls build(). Every view model therefore gets its own ViewModelCImpl and
   * its own handle.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // A missing handle throws IllegalStateException here, before any map lambda runs.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Lives only as long as one view model's creation needs it. The map lambdas capture this
   * instance, so the savedStateHandle they read always belongs to the view model being created.
   */
  private static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    // points, screens: the history detail's and the normal payment list's view models read their arguments from it.
    private final SavedStateHandle savedStateHandle;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
    }

    // The reserve pages' and the date-time dialog's view models, under the keys ActivityCImpl.getViewModelKeys
    // lists; other screens' view models make their own factory (e.g. provideFactory).
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The map is built anew on every call, but its values are lambdas: only the one Hilt picks
      // by class name runs, so building the map creates no view model. Each pick builds a new view
      // model with new use cases over the singletons.
      SingletonCImpl s = singletonCImpl;
      // 5 is a size hint for the LinkedHashMap behind MapBuilder, not a limit. Each key must match
      // an entry of ActivityCImpl.getViewModelKeys. A listed key that is missing here fails when
      // Hilt asks for that view model, and an entry here whose key is not listed is never reached,
      // so that class goes to the default factory instead.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(5)
          .put(ReserveOrderFragmentViewModel.class.getName(), () -> new ReserveOrderFragmentViewModel(
              new ReserveOrderFragmentUseCaseImpl(s.sessionRepositoryProvider.get(), s.appStateProvider.get()),
              s.analyticsTracker2Provider.get(), s.viewEventTrackerProvider.get()))
          .put(ViewModelNameResolver.getViewModelName(), () -> new ReserveBeforeOrderTimeSelectFragmentViewModel(
              s.stringResourcesProvider.get(), new ReserveBeforeOrderTimeSelectFragmentUseCaseImpl(
                  s.sessionRepositoryProvider.get(), s.scheduleRepositoryProvider.get())))
          .put(ReserveBeforeOrderConfirmFragmentViewModel.class.getName(), () -> new ReserveBeforeOrderConfirmFragmentViewModel(
              s.stringResourcesProvider.get(), new ReserveBeforeOrderConfirmFragmentUseCaseImpl(
                  s.sessionRepositoryProvider.get(), s.destinationPlaceRepositoryProvider.get(), s.routeRepository2Provider.get())))
          .put(QuickSetupDatetimeViewModelKey.resolveViewModelKey(), () -> new ReserveOrderQuickSetupDatetimeViewModel(
              s.analyticsTracker2Provider.get(), s.sessionRepositoryProvider.get(),
              s.reserveOrderQuickDateTimeSlotsDomainServiceProvider.get()))
          // The disclaimer dialog's view model over its use case.
          .put(app.reservation.order.ReservationDisclaimerViewModelKey.resolveViewModelKey(),
              () -> new jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReservationDisclaimerDialogFragmentViewModel(
                  new usecase.ReservationDisclaimerUseCaseImpl(s.analyticsTracker2Provider.get(),
                      s.srideAppStateDbRepositoryProvider.get(), s.sessionRepositoryProvider.get())))
          .put(ReserveOnOrderViewModelKey.viewModelKey(), () -> new ReserveOnOrderFragmentViewModel(
              new ReserveOnOrderFragmentUseCaseImpl(s.sessionRepositoryProvider.get(),
                  s.reservePaymentRepositoryProvider.get(), s.destinationPlaceRepositoryProvider.get())))
          // The top screen's view model over its use case (TopViewActivityUseCaseImpl).
          .put(jp.soldario.userapp.view.top.view_model.TopViewActivityModel.class.getName(),
              () -> {
                // One news check and one distance for the view model, which refreshes them, and its use case, which reads them.
                jp.soldario.userapp.model.repository.news.NewsRepository news = new jp.soldario.userapp.model.repository.news.NewsRepository(
                    s.stringResourcesProvider.get(), (app.storage.TypedPreferences) new app.pref.SharedPrefStore(s.context()));
                // TotalDistanceRepository, like the news repository above it, is new for each top
                // view model and not a singleton; the analytics tracker and config repository it
                // takes are the shared ones.
                jp.soldario.userapp.model.repository.user.TotalDistanceRepository distance =
                    new jp.soldario.userapp.model.repository.user.TotalDistanceRepository(s.analyticsTracker2Provider.get(),
                        s.configRepositoryProvider.get());
                // topViewActivityUseCase(news, distance) runs inside this lambda, so every top
                // view model gets a new use case with its own favourite-place shortcut repository
                // and its own payment-failure sign store.
                return new jp.soldario.userapp.view.top.view_model.TopViewActivityModel(s.context(),
                  new analytics.AnalyticsTracker(s.analyticsTracker2Provider.get()), news, distance,
                  s.userRepositoryProvider.get(), s.karteEventRecorderProvider.get(),
                  s.crashReporterProvider.get(),
                  s.topViewActivityUseCase(news, distance)); })
          .put(jp.soldario.userapp.viewmodel.top.order_info.OrderInfoContainerViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.top.order_info.OrderInfoContainerViewModel(s.appStateProvider.get()))
          // The coupon list's and the driver-call page's view models, with their use cases
          .put(jp.soldario.userapp.viewmodel.coupon.CouponReferralViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.coupon.CouponReferralViewModel(s.context(),
                  new jp.soldario.userapp.domain.usecase.coupon.CouponListFragmentUseCaseImpl(s.couponRepositoryProvider.get())))
          .put(jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel(
                  new jp.soldario.userapp.domain.usecase.message.MessageTelephoneCallFragmentUseCaseImpl(
                      s.orderHistoryRepositoryProvider.get())))
          // The message screen's, its quick-chat page's and the location-detail screen's view models, over
          // their use cases
          .put(jp.soldario.userapp.viewmodel.message.MessageQuickChatFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.message.MessageQuickChatFragmentViewModel(
                  new jp.soldario.userapp.domain.usecase.message.MessageQuickChatFragmentUseCaseImpl(
                      s.stringResourcesProvider.get(), s.radioRepositoryProvider.get())))
          .put(jp.soldario.userapp.viewmodel.message.MessageActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.message.MessageActivityViewModel(s.stringResourcesProvider.get(),
                  new jp.soldario.userapp.domain.usecase.message.MessageActivityUseCaseImpl(s.appStateProvider.get(),
                      s.analyticsTracker2Provider.get(), s.orderHistoryRepositoryProvider.get(), s.radioRepositoryProvider.get(),
                      s.reserveOrderListRepositoryProvider.get(), s.reserveNotificationRepositoryProvider.get(),
                      s.locationDomainServiceProvider.get(),
                      new jp.soldario.userapp.data.api.base_system.repository.CancelOrderApiRepositoryImpl(
                          s.baseSystemApiMoshiProvider.get(), s.appKeyStoreProvider.get(),
                          s.retrofitBaseSystemApiServiceProvider.get(), s.analyticsTracker2Provider.get()),
                      s.couponRepositoryProvider.get(), s.rideReceiptDbRepositoryProvider.get(), s.orderHistoryApiProvider.get(),
                      s.userRepository2Provider.get(), s.sessionRepositoryProvider.get(), kotlinx.coroutines.Dispatchers.getIO())))
          .put(jp.soldario.userapp.viewmodel.message.MessageEnterLocationDetailsActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.message.MessageEnterLocationDetailsActivityViewModel(
                  s.stringResourcesProvider.get(),
                  new jp.soldario.userapp.domain.usecase.message.MessageEnterLocationDetailsActivityUseCaseImpl(
                      s.stringResourcesProvider.get(), s.orderHistoryRepositoryProvider.get())))
          // The VTS screen's view model over its use case
          .put(app.viewmodel.name.VtsActivityViewModelNameProvider.name(),
              () -> new jp.soldario.userapp.viewmodel.vts.VtsActivityViewModel(s.stringResourcesProvider.get(),
                  new jp.soldario.userapp.domain.usecase.vts.VtsUseCaseImpl(s.vtsSpotListApiProvider.get(),
                      s.vtsSpotDetailApiProvider.get(), s.locationDomainServiceProvider.get(),
                      s.userDbRepositoryProvider.get(), s.vtsFilterDbRepositoryProvider.get())))
          .put(app.viewmodel.name.VtsFilterDialogViewModelNameProvider.name(),
              () -> new jp.soldario.userapp.viewmodel.vts.VtsFilterDialogViewModel(
                  new jp.soldario.userapp.domain.usecase.vts.VtsFilterDialogUseCaseImpl(s.vtsFilterDbRepositoryProvider.get())))
          // The ride programme screen's view model, over the soldario API and the stored user
          .put(jp.soldario.userapp.viewmodel.rideprogram.RideProgramActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.rideprogram.RideProgramActivityViewModel(
                  s.retrofitSoldarioServiceProvider.get(), s.userDbRepositoryProvider.get()))
          .put(jp.soldario.userapp.view.fareinfo.reserve.ReserveOrderFareInfoActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.fareinfo.reserve.ReserveOrderFareInfoActivityViewModel(s.context(),
                  s.stringResourcesProvider.get(),
                  new jp.soldario.userapp.domain.usecase.fare_info.reserve.ReserveOrderFareInfoActivityUseCaseImpl(
                      s.reserveOrderRepositoryProvider.get())))
          // The points programme's top page, over its use case (BraneMexTopProvider).
          .put(jp.soldario.userapp.viewmodel.branemex.BraneMexTopViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.branemex.BraneMexTopViewModel(app.branemex.BraneMexTopProvider.provide(
                  s.userRepository2Provider.get(), s.pointRepositoryProvider.get(), s.pointPrizeRepositoryProvider.get(),
                  s.systemTimeProviderProvider.get(), s.karteDomainServiceProvider.get())))
          .put(jp.soldario.userapp.viewmodel.branemex.PointHistoriesViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.branemex.PointHistoriesViewModel(app.branemex.PointHistoriesProvider.provide(
                  s.pointRepositoryProvider.get(), s.pointHistoryRepositoryProvider.get(), s.systemTimeProviderProvider.get())))
          .put(jp.soldario.userapp.viewmodel.branemex.PointHistoryDetailViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.branemex.PointHistoryDetailViewModel(
                  app.branemex.PointHistoryDetailProvider.provide(s.pointHistoryRepositoryProvider.get(), savedStateHandle)))
          // The top map's view model over its use case (MapViewFragmentUseCaseImpl).
          .put(bc.MapViewModelName.className(), () -> new jp.soldario.userapp.viewmodel.top.map.MapViewModel(
              new jp.soldario.userapp.domain.usecase.map.MapViewFragmentUseCaseImpl(s.context(), s.appStateProvider.get(),
                  s.orderDbRepositoryProvider.get(), s.suggestPlaceDbRepositoryProvider.get(), s.suggestPlacesSourceProvider.get(),
                  s.launchTaskRepositoryProvider.get(),
                  s.normalOrderRepository2(),
                  s.normalDriveDataDbRepositoryProvider.get(), s.reserveDriveDataDbRepositoryProvider.get(),
                  s.placeSelectionProvider.get(), s.wrappingCarRepositoryProvider.get(), s.favoritePlaceSourceProvider.get()),
              s.context(), s.appStateProvider.get(), s.locationRepositoryProvider.get(), s.searchRadiusProvider.get(),
              s.serviceAreaDomainServiceProvider.get(), s.departurePinInfoDomainServiceProvider.get(),
              s.sessionRepositoryProvider.get(),
              s.normalOrderRepository2(),
              s.restrictedAreaDomainServiceProvider.get(), s.departurePlaceStoreProvider.get(), s.driveRepositoryProvider.get(),
              s.placeSelectionProvider.get(), s.userRepositoryProvider.get(), s.wrappingCarRepositoryProvider.get(),
              s.locationDomainServiceProvider.get(), s.connectivityDomainServiceProvider.get(), s.routeRepositoryProvider.get(),
              s.routeRepository2Provider.get(), s.destinationPlaceRepositoryProvider.get()))
          // The top screen's alert bar.
          .put(jp.soldario.userapp.viewmodel.top.AlertBarFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.top.AlertBarFragmentViewModel(s.appStateProvider.get(),
                  s.appSettingsRepositoryProvider.get(), s.locationDomainServiceProvider.get(),
                  s.connectivityDomainServiceProvider.get(), s.analyticsTracker2Provider.get(), s.sessionRepositoryProvider.get()))
          // The premium join and usage-plan pages' view models, over their use cases.
          .put(app.viewmodel.premium.PremiumJoinViewModelName.getClassName(),
              () -> new jp.soldario.userapp.viewmodel.premium.PremiumJoinViewModel(
                  new jp.soldario.userapp.domain.usecase.premium.PremiumJoinFragmentUseCaseImpl(s.userRepository2Provider.get(),
                      s.subscriptionPaymentApiProvider.get(), s.newPaymentRepositoryProvider.get(), s.reserveApiProvider.get(),
                      s.businessPaymentRepositoryProvider.get(), s.appliedPremiumPaymentMethodDbRepositoryProvider.get(),
                      s.analyticsTracker2Provider.get(), s.dispatchModeRepositoryProvider.get()),
                  s.autoPaymentFailureSignStore(), s.soldarioAuthDataRepositoryProvider.get()))
          .put(app.viewmodel.premium.PremiumUsagePlanViewModelName.getClassName(),
              () -> new jp.soldario.userapp.viewmodel.premium.PremiumUsagePlanViewModel(
                  new jp.soldario.userapp.domain.usecase.premium.PremiumUsagePlanFragmentUseCaseImpl(s.userRepository2Provider.get(),
                      s.newPaymentRepositoryProvider.get(), s.userDbRepositoryProvider.get(), s.analyticsTracker2Provider.get(),
                      s.reserveApiProvider.get(), s.businessPaymentRepositoryProvider.get(), s.dispatchModeRepositoryProvider.get()),
                  s.karteEventRecorderProvider.get()))
          // The QR intro page's view model over its use case (the intro's "don't show again" flag and message).
          .put(jp.soldario.userapp.view.qr.view_model.QRIntroViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.qr.view_model.QRIntroViewModel(
                  new jp.soldario.userapp.domain.usecase.qr_intro.QRIntroFragmentUseCaseImpl(
                      s.appSettingsRepositoryProvider.get(), s.srideAppStateDbRepositoryProvider.get())))
          // The car type screens' view models over their use cases; the normal one's order settings are
          // NormalOrderRepositoryImpl (normalOrderRepositoryProvider, as the launch task takes it).
          .put(jp.soldario.userapp.viewmodel.car_type.NormalCarTypeSettingActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.car_type.NormalCarTypeSettingActivityViewModel(
                  new jp.soldario.userapp.domain.usecase.car_type.NormalCarTypeSettingActivityUseCaseImpl(
                      s.appSettingsRepositoryProvider.get(), s.companyConfigSourceProvider.get(),
                      s.normalOrderRepository2(),
                      s.useCompanySettingDbRepositoryProvider.get(), s.userRepository2Provider.get())))
          .put(jp.soldario.userapp.view.car_type.reserve.ReserveCarTypeSettingActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.car_type.reserve.ReserveCarTypeSettingActivityViewModel(
                  new jp.soldario.userapp.domain.usecase.car_type.ReserveCarTypeSettingActivityUseCaseImpl(
                      s.reserveCarTypeRepositoryProvider.get(), s.userRepository2Provider.get())))
          .put(app.viewmodel.setting2.CarTypeSettingKey.getCarTypeSettingKey(),
              () -> new jp.soldario.userapp.viewmodel.setting.CarTypeSettingViewModel(
                  new app.repository.cartype.CarTypePreferenceRepositoryImpl(s.carTypePreferenceApiProvider.get(),
                      new jp.soldario.userapp.data.db.repository.CarTypePreferenceDbRepositoryImpl(
                          app.data.di.CarTypePreferenceDaoProvider.provideCarTypePreferenceDaoInstance(
                              s.databaseProviders, s.inMemoryAppDatabaseProvider.get())))))
          // The company setting page's and the premium join-success screen's view models.
          .put(app.viewmodel.setting2.CompanySettingKey.getCompanySettingKey(),
              () -> new jp.soldario.userapp.viewmodel.setting.CompanySettingViewModel(s.stringResourcesProvider.get(),
                  s.analyticsTracker2Provider.get(), s.companyConfigSourceProvider.get(),
                  s.launchSettingCompanyIdDbRepositoryProvider.get(),
                  new jp.soldario.userapp.domain.usecase.company_setting.CompanySettingFragmentUseCaseImpl(
                      s.legalServiceAreaDbRepositoryProvider.get()),
                  s.placeSelectionProvider.get()))
          .put(app.viewmodel.setting.CompanyListCurrentAreaViewModelName.className(),
              () -> new jp.soldario.userapp.view.setting.view_model.CompanyListCurrentAreaFragmentViewModel(
                  new jp.soldario.userapp.domain.usecase.setting.CompanyListCurrentAreaFragmentUseCaseImpl(
                      s.stringResourcesProvider.get(), s.prefectureDbRepositoryProvider.get())))
          .put(app.viewmodel.premium.PremiumJoinSuccessfulActivityViewModelResolver.resolveClassName(),
              () -> new jp.soldario.userapp.viewmodel.premium.PremiumJoinSuccessfulActivityViewModel(
                  new jp.soldario.userapp.domain.usecase.premium.PremiumJoinSuccessfulActivityUseCaseImpl(
                      s.userRepository2Provider.get(), s.dispatchModeRepositoryProvider.get(),
                      s.analyticsTracker2Provider.get())))
          // The ride share disclaimer's view model over its use case and the stores of the ride share
          // agreement that the top screen's agreement uses.
          .put(jp.soldario.userapp.view.ride_share_disclaimer.view_model.RideShareDisclaimerActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.ride_share_disclaimer.view_model.RideShareDisclaimerActivityViewModel(
                  new jk.RideShareDisclaimerUseCaseImpl(
                      new jp.soldario.userapp.data.db.repository.IsRideShareAgreedDbRepositoryImpl(
                          app.data.di.RideShareAgreedDaoAccessor.getDao(s.databaseProviders, s.inMemoryAppDatabaseProvider.get())),
                      new jp.soldario.userapp.data.api.base_system.repository.RideShareAgreementApiRepositoryImpl(
                          s.baseSystemApiMoshiProvider.get(), s.appKeyStoreProvider.get(),
                          s.retrofitBaseSystemApiServiceProvider.get(), s.analyticsTracker2Provider.get()))))
          // The ride share setting's view model over the default ride mode's store and the ride share
          // and predetermined agreements' stores that the top screen's ride share mode checks.
          .put(jp.soldario.userapp.view.setting.ride_share.view_model.RideShareSettingActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.setting.ride_share.view_model.RideShareSettingActivityViewModel(
                  s.defaultRideModeApiRepositoryProvider.get(),
                  new jp.soldario.userapp.data.db.repository.IsRideShareAgreedDbRepositoryImpl(
                      app.data.di.RideShareAgreedDaoAccessor.getDao(s.databaseProviders, s.inMemoryAppDatabaseProvider.get())),
                  s.isPredeterminedAgreedDbRepository(),
                  new jp.soldario.userapp.data.api.base_system.repository.IsPredeterminedAgreedApiRepositoryImpl(
                      s.baseSystemApiMoshiProvider.get(), s.appKeyStoreProvider.get(),
                      s.retrofitBaseSystemApiServiceProvider.get(), s.analyticsTracker2Provider.get())))
          // The premium screen's and its plan page's view models, over their use cases.
          .put(app.viewmodel.premium.PremiumActivityViewModelResolver.resolveClassName(),
              () -> new jp.soldario.userapp.viewmodel.premium.PremiumActivityViewModel(
                  new jp.soldario.userapp.domain.usecase.premium.PremiumActivityUseCaseImpl(s.userRepository2Provider.get(),
                      s.dispatchModeRepositoryProvider.get(), s.analyticsTracker2Provider.get()),
                  s.autoPaymentFailureSignStore()))
          .put(app.viewmodel.premium.PremiumViewModelName.getClassName(),
              () -> new jp.soldario.userapp.viewmodel.premium.PremiumViewModel(
                  new jp.soldario.userapp.domain.usecase.premium.PremiumFragmentUseCaseImpl(s.userRepository2Provider.get(),
                      s.subscriptionDbRepositoryProvider.get())))
          // The join page's payment-error dialog's view model.
          .put(app.viewmodel.premium.PremiumPaymentErrorViewModelResolver.resolveClassName(),
              () -> new jp.soldario.userapp.viewmodel.premium.PremiumPaymentErrorViewModel(s.autoPaymentFailureSignStore()))
          // The help screen, the coupon-code page.
          .put(jp.soldario.userapp.viewmodel.help.HelpActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.help.HelpActivityViewModel(
                  new jp.soldario.userapp.domain.usecase.help.HelpActivityUseCaseImpl(s.userRepository2Provider.get(),
                      s.orderHistoryApiProvider.get(), s.expenseServiceAccountDbRepositoryProvider.get(),
                      s.qrPaymentTypeDbRepositoryProvider.get()),
                  s.stringResourcesProvider.get(), s.locationRepositoryProvider.get(), new help.HelpRepositoryImpl(),
                  s.reserveOrderListRepositoryProvider.get(), s.userRepositoryProvider.get()))
          .put(jp.soldario.userapp.viewmodel.coupon.RegisterCouponCodeFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.coupon.RegisterCouponCodeFragmentViewModel(
                  new app.coupon.CouponSyncerImpl(s.couponRepositoryProvider.get())))
          // The usage-history screen, its ride and payment lists, the multiple-receipts screen.
          .put(jp.soldario.userapp.view.history.view_model.UsageHistoriesActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.history.view_model.UsageHistoriesActivityViewModel(
                  new dalvetro.setup.BulkReceiptClickTracker(s.normalOrderRepositoryProvider.get(),
                      s.analyticsTracker2Provider.get())))
          .put(jp.soldario.userapp.viewmodel.history.RideHistoriesViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.history.RideHistoriesViewModel(s.rideHistoryDomainServiceProvider.get()))
          .put(jp.soldario.userapp.viewmodel.history.PaymentHistoriesViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.history.PaymentHistoriesViewModel(
                  new jp.soldario.userapp.domain.usecase.premium.PaymentHistoriesFragmentUseCaseImpl(
                      s.subscriptionPaymentApiProvider.get(), s.userRepository2Provider.get(),
                      s.dispatchModeRepositoryProvider.get(), s.analyticsTracker2Provider.get())))
          .put(jp.soldario.userapp.viewmodel.history.MultipleReceiptActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.history.MultipleReceiptActivityViewModel(
                  s.multipleReceiptsActivityUseCase()))
          // A ride's receipt (the order from the fragment's arguments), the app-info list and news pages, the
          // in-app web view.
          .put(jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel(
                  s.rideHistoryReceiptFragmentUseCase(), s.stringResourcesProvider.get(), savedStateHandle))
          .put(jp.soldario.userapp.viewmodel.appinfo.AppInfoListFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.appinfo.AppInfoListFragmentViewModel(s.context()))
          .put(jp.soldario.userapp.viewmodel.appinfo.AppInfoNewsViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.appinfo.AppInfoNewsViewModel(
                  new jp.soldario.userapp.model.repository.news.NewsRepository(s.stringResourcesProvider.get(),
                      (app.storage.TypedPreferences) new app.pref.SharedPrefStore(s.context()))))
          .put(jp.soldario.userapp.viewmodel.browser.InAppWebViewViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.browser.InAppWebViewViewModel(s.analyticsTracker2Provider.get()))
          // The profile screen and its page.
          .put(jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel(s.stringResourcesProvider.get(),
                  s.reserveOrderListRepositoryProvider.get(), s.userRepositoryProvider.get(),
                  s.orderDbRepositoryProvider.get(), s.profileActivityUseCase()))
          .put(jp.soldario.userapp.view.profile.view_model.ProfileFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.profile.view_model.ProfileFragmentViewModel(s.stringResourcesProvider.get(),
                  s.profileFragmentUseCase()))
          // The payment screens (the normal list, the menu's card list, adding a credit card, cash as the
          // default) and the external-link screens, over NewPaymentRepositoryImpl.
          .put(jp.soldario.userapp.viewmodel.payment.NormalPaymentMethodListViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.payment.NormalPaymentMethodListViewModel(savedStateHandle,
                  new jp.soldario.userapp.domain.usecase.payment.NormalPaymentMethodListFragmentUseCaseImpl(
                      s.newPaymentRepositoryProvider.get(), s.driverInfoApiProvider.get(), s.userDbRepositoryProvider.get(),
                      s.couponRepositoryProvider.get(), s.businessPaymentRepositoryProvider.get(),
                      s.normalOrderRepository2()),
                  s.appStateProvider.get(), s.crashReporterProvider.get()))
          .put(jp.soldario.userapp.viewmodel.payment.MenuCreditCardListViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.payment.MenuCreditCardListViewModel(
                  new jp.soldario.userapp.domain.usecase.credit_card.MenuCreditCardListFragmentUseCaseImpl(
                      s.newPaymentRepositoryProvider.get(), s.userRepository2Provider.get())))
          .put(jp.soldario.userapp.viewmodel.payment.AddCreditCardViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.payment.AddCreditCardViewModel(
                  new jp.soldario.userapp.domain.usecase.add_credit_card.AddCreditCardUseCaseImpl(
                      s.newPaymentRepositoryProvider.get(), s.expenseServiceAccountDbRepositoryProvider.get())))
          .put(jp.soldario.userapp.viewmodel.payment.CashPaymentDetailViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.payment.CashPaymentDetailViewModel(
                  new jp.soldario.userapp.domain.usecase.cash_payment_detail.CashPaymentDetailFragmentUseCaseImpl(
                      s.newPaymentRepositoryProvider.get())))
          .put(jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel(s.context(),
                  new jp.soldario.userapp.domain.usecase.external_sivice_link.ExternalServiceLinkActivityUseCaseImpl(
                      s.newPaymentRepositoryProvider.get(), s.expenseApiProvider.get(),
                      s.expenseServiceAccountDbRepositoryProvider.get(), s.mirairoUserApiRepository(),
                      s.mirairoLinkStatusDbRepository(), s.paymentMethodRepositoryProvider.get()),
                  s.appSettingsRepositoryProvider.get(), s.stringResourcesProvider.get()))
          // The exchange histories page, and the prize exchange page (its payment repository is the
          // NewPaymentRepository, its normal-order repository NormalOrderRepositoryImpl).
          .put(jp.soldario.userapp.viewmodel.branemex.PointExchangeHistoriesViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.branemex.PointExchangeHistoriesViewModel(s.stringResourcesProvider.get(),
                  app.branemex.PointExchangeHistoriesProvider.provide(s.pointUseHistoryRepositoryProvider.get())))
          .put(jp.soldario.userapp.viewmodel.branemex.PointExchangePrizeViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.branemex.PointExchangePrizeViewModel(
                  app.branemex.PointExchangePrizeProvider.provide(s.pointRepositoryProvider.get(),
                      s.pointPrizeRepositoryProvider.get(), s.systemTimeProviderProvider.get(), s.couponRepositoryProvider.get(),
                      s.dispatchModeRepositoryProvider.get(), s.newPaymentRepositoryProvider.get(),
                      s.normalOrderRepository2(),
                      s.reservePaymentRepositoryProvider.get(), s.analyticsTracker2Provider.get(), savedStateHandle)))
          // The web-view page, over its use case (BraneMexWebViewProvider; its type from the nav arguments).
          .put(jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewViewModel(app.branemex.BraneMexWebViewProvider.provide(
                  savedStateHandle, s.pointPrizeRepositoryProvider.get(), s.analyticsTracker2Provider.get(),
                  s.storeReviewConfigRepositoryProvider.get(), new app.device.PackageInfoProvider(s.context()),
                  s.crashReporterProvider.get())))
          // The intro's view model over its use case (IntroActivityUseCaseImpl: the launch task and the
          // client info) and the user repository that signs in; the predetermined-fare agreement's, over the
          // agreement's API and its stored flag (the implementations LaunchTaskRepositoryImpl reads too).
          .put(app.viewmodel.names.IntroViewModelName.getName(), () -> new jp.soldario.userapp.viewmodel.intro.IntroViewModel(
              new jp.soldario.userapp.domain.usecase.intro.IntroActivityUseCaseImpl(s.tokenRepositoryProvider.get(),
                  s.configRepositoryProvider.get()),
              s.appSettingsRepositoryProvider.get(), s.stringResourcesProvider.get(), s.userRepositoryProvider.get(),
              s.crashReporterProvider.get()))
          // The sign-up's card page (RegisterCreditCardFragment), over its use case (the cards, the default
          // payment the user's preferences keep).
          .put(app.viewmodel.names.RegisterCardViewModelName.getName(),
              () -> new jp.soldario.userapp.viewmodel.intro.RegisterCreditCardViewModel(
                  new jp.soldario.userapp.domain.usecase.register_credit_card.RegisterCreditCardFragmentUseCaseImpl(
                      s.baseSystemApiMoshiProvider.get(), s.userProfileApiProvider.get(), s.newPaymentRepositoryProvider.get()),
                  s.analyticsTrackerProvider.get()))
          .put(jp.soldario.userapp.viewmodel.predetermined.PredeterminedAgreementViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.predetermined.PredeterminedAgreementViewModel(
                  s.routeRepositoryProvider.get(),
                  new jp.soldario.userapp.data.api.base_system.repository.IsPredeterminedAgreedApiRepositoryImpl(
                      s.baseSystemApiMoshiProvider.get(), s.appKeyStoreProvider.get(),
                      s.retrofitBaseSystemApiServiceProvider.get(), s.analyticsTracker2Provider.get()),
                  s.isPredeterminedAgreedDbRepository(), s.launchSettingGoogleMapSchemeDbRepositoryProvider.get(),
                  s.normalOrderRepository2()))
          // The edit-area screen's view model, over Google Places (the stand-in client), the order's places,
          // the favourites and the stored order, and reverse geocoding;
          // its two flat-rate dialogs' over their use case (the user, the flat-rate fee store); the map page's over its use case.
          .put(jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel(
                  new jp.soldario.userapp.domain.repository.impl.GooglePlacesRepository(s.context()),
                  s.placeSelectionProvider.get(), s.favoritePlaceSourceProvider.get(), s.orderDbRepositoryProvider.get(),
                  s.locationRepositoryProvider.get(), s.stringResourcesProvider.get()))
          // The location-permission pages' view model (LocationPermissionFragment), over the location domain service.
          .put(jp.soldario.userapp.viewmodel.permission.LocationViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.permission.LocationViewModel(s.locationDomainServiceProvider.get()))
          .put(jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragmentViewModel(
                  new jp.soldario.userapp.domain.usecase.airport_flat_rate_destination.AirportFlatRateDestinationInfoDialogFragmentUseCaseImpl(
                      s.userRepository2Provider.get(), s.flatRateFeeStoreProvider.get())))
          .put(jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel(
                  new jp.soldario.userapp.domain.usecase.airport_flat_rate_destination.AirportFlatRateDestinationInfoDialogFragmentUseCaseImpl(
                      s.userRepository2Provider.get(), s.flatRateFeeStoreProvider.get())))
          .put(jp.soldario.userapp.viewmodel.edit_area.SearchMapPointViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.edit_area.SearchMapPointViewModel(
                  new jp.soldario.userapp.domain.usecase.edit_area.SearchMapPointFragmentUseCaseImpl(
                      s.suggestPlaceDbRepositoryProvider.get(), s.favoritePlaceSourceProvider.get()),
                  s.appStateProvider.get(), s.wrappingCarRepositoryProvider.get(), s.restrictedAreaCacheProvider.get(),
                  s.normalOrderRepository2(), s.locationDomainServiceProvider.get()))
          // The normal order's pages (the order fragment, before the order, on the order) and the fare screen,
          // over their use cases and NormalOrderRepositoryImpl (normalOrderRepositoryProvider).
          .put(jp.soldario.userapp.view.top.normal_order.NormalOrderFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.top.normal_order.NormalOrderFragmentViewModel(
                  new jp.soldario.userapp.domain.usecase.top.normal_order.NormalOrderFragmentUseCaseImpl(s.normalOrderRepository2())))
          .put(jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragmentViewModel(
                  s.stringResourcesProvider.get(),
                  new jp.soldario.userapp.domain.usecase.top.normal_order.before_order.NormalBeforeOrderFragmentUseCaseImpl(
                      s.appStateProvider.get(), s.analyticsTracker2Provider.get(), s.normalOrderRepository2(),
                      new app.event.KarteInAppMessageController(), s.isPredeterminedAgreedDbRepository(),
                      new jp.soldario.userapp.data.api.base_system.repository.IsPredeterminedAgreedApiRepositoryImpl(
                          s.baseSystemApiMoshiProvider.get(), s.appKeyStoreProvider.get(),
                          s.retrofitBaseSystemApiServiceProvider.get(), s.analyticsTracker2Provider.get()),
                      new jp.soldario.userapp.data.db.repository.IsRideShareAgreedDbRepositoryImpl(
                          app.data.di.RideShareAgreedDaoAccessor.getDao(s.databaseProviders, s.inMemoryAppDatabaseProvider.get())),
                      new jp.soldario.userapp.data.api.base_system.repository.RideShareAgreementApiRepositoryImpl(
                          s.baseSystemApiMoshiProvider.get(), s.appKeyStoreProvider.get(),
                          s.retrofitBaseSystemApiServiceProvider.get(), s.analyticsTracker2Provider.get()),
                      new jp.soldario.userapp.data.db.repository.IsAutoFareAgreedDbRepositoryImpl(
                          app.data.di.AutoFareAgreedDaoAccessor.getDao(s.databaseProviders, s.inMemoryAppDatabaseProvider.get())),
                      new jp.soldario.userapp.data.api.base_system.repository.IsAutoFareAgreedApiRepositoryImpl(
                          s.baseSystemApiMoshiProvider.get(), s.appKeyStoreProvider.get(),
                          s.retrofitBaseSystemApiServiceProvider.get(), s.analyticsTracker2Provider.get()))))
          .put(jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel(
                  new jp.soldario.userapp.domain.usecase.top.normal_order.on_order.NormalOnOrderFragmentUseCaseImpl(
                      s.normalOrderRepository2(), s.routeRepositoryProvider.get())))
          .put(jp.soldario.userapp.viewmodel.fare_info.NormalOrderFareInfoActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.fare_info.NormalOrderFareInfoActivityViewModel(savedStateHandle,
                  new jp.soldario.userapp.domain.usecase.fare_info.NormalOrderFareInfoActivityUseCaseImpl(
                      s.analyticsTracker2Provider.get(), s.routeRepositoryProvider.get(),
                      s.launchSettingGoogleMapSchemeDbRepositoryProvider.get(), s.locationRepositoryProvider.get(),
                      s.stringResourcesProvider.get(), s.driveRepositoryProvider.get(),
                      s.legalServiceAreaDbRepositoryProvider.get(), s.normalOrderRepository2(),
                      s.isPredeterminedAgreedDbRepository(), s.placeSelectionProvider.get(), s.companyConfigSourceProvider.get()),
                  s.stringResourcesProvider.get()))
          // The reservation's payment list, the cancellation fee and its payment-method list, over their
          // use cases and NewPaymentRepositoryImpl.
          .put(jp.soldario.userapp.viewmodel.payment.ReservePaymentMethodListActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.payment.ReservePaymentMethodListActivityViewModel(
                  new jp.soldario.userapp.domain.usecase.payment.ReservePaymentMethodListActivityUseCaseImpl(
                      s.newPaymentRepositoryProvider.get(), s.driverInfoApiProvider.get(), s.userDbRepositoryProvider.get(),
                      s.couponRepositoryProvider.get(), s.businessPaymentRepositoryProvider.get(),
                      s.reservePaymentRepositoryProvider.get()),
                  s.appStateProvider.get(), s.crashReporterProvider.get()))
          .put(jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.PayCancellationFeeViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.PayCancellationFeeViewModel(savedStateHandle,
                  new jp.soldario.userapp.domain.usecase.top.pay_cancellation_fee.PayCancellationFeeActivityUseCaseImpl(
                      s.paymentMethodRepositoryProvider.get(), s.businessPaymentMethodDbRepositoryProvider.get(),
                      s.appliedCancelFeePaymentMethodDbRepository(), s.orderHistoryRepositoryProvider.get(),
                      s.newPaymentRepositoryProvider.get(), s.paymentCancelFeeApiProvider.get(),
                      s.analyticsTracker2Provider.get())))
          .put(jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityViewModel(
                  savedStateHandle,
                  new jp.soldario.userapp.domain.usecase.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityUseCaseImpl(
                      s.newPaymentRepositoryProvider.get(), s.userRepository2Provider.get(),
                      s.appliedCancelFeePaymentMethodDbRepository(), s.businessPaymentRepositoryProvider.get())))
          // The friend-referral code list's view model over its use case, and the favourites screen's.
          .put(app.viewmodel.friendreferral.FriendReferralCouponListViewModelName.getClassName(),
              () -> new jp.soldario.userapp.viewmodel.friend_referral.FriendReferralCouponListViewModel(
                  new usecase.FriendReferralUseCaseImpl(s.context(), s.launchConfigApiProvider.get(),
                      s.appSettingsRepositoryProvider.get()),
                  s.couponRegistrationServiceProvider.get()))
          // The coupon screen's friend-referral code page.
          .put(app.viewmodel.friendreferral.RegisterFriendReferralCouponViewModelName.getClassName(),
              () -> new jp.soldario.userapp.viewmodel.friend_referral.RegisterFriendReferralCouponViewModel(
                  new usecase.RegisterFriendReferralUseCaseImpl(new app.coupon.CouponSyncerImpl(s.couponRepositoryProvider.get())),
                  s.couponRegistrationServiceProvider.get()))
          .put(jp.soldario.userapp.view.favorite.view_model.FavoriteActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.view.favorite.view_model.FavoriteActivityViewModel(s.analyticsTracker2Provider.get(),
                  new jp.soldario.userapp.domain.usecase.favorite_setting.FavoriteSettingActivityUseCaseImpl(
                      s.stringResourcesProvider.get(), s.locationRepositoryProvider.get(),
                      new jp.soldario.userapp.data.api.base_system.repository.GetFavoriteLocationApiRepositoryImpl(
                          s.retrofitBaseSystemApiServiceProvider.get(), s.baseSystemApiMoshiProvider.get(),
                          s.appKeyStoreProvider.get(), s.analyticsTracker2Provider.get()),
                      s.favoritePlaceSourceProvider.get())))
          .put(jp.soldario.userapp.viewmodel.favorite.EditFavoriteActivityViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.favorite.EditFavoriteActivityViewModel(
                  new jp.soldario.userapp.domain.usecase.favorite_setting.EditFavoriteActivityUseCaseImpl(s.context(),
                      s.favoritePlaceSourceProvider.get(),
                      new jp.soldario.userapp.data.api.base_system.repository.AddFavoriteLocationApiRepositoryImpl(
                          s.retrofitBaseSystemApiServiceProvider.get(), s.baseSystemApiMoshiProvider.get(),
                          s.appKeyStoreProvider.get(), s.analyticsTracker2Provider.get()),
                      new jp.soldario.userapp.data.api.base_system.repository.UpdateFavoriteLocationApiRepositoryImpl(
                          s.retrofitBaseSystemApiServiceProvider.get(), s.baseSystemApiMoshiProvider.get(),
                          s.appKeyStoreProvider.get(), s.analyticsTracker2Provider.get()),
                      new jp.soldario.userapp.data.api.base_system.repository.DeleteFavoriteLocationApiRepositoryImpl(
                          s.retrofitBaseSystemApiServiceProvider.get(), s.baseSystemApiMoshiProvider.get(),
                          s.appKeyStoreProvider.get(), s.analyticsTracker2Provider.get()),
                      s.favoritePlaceRepository()),
                  s.locationRepositoryProvider.get()))
          // The favourite registration page's view model over its use case.
          .put(jp.soldario.userapp.viewmodel.top_favorite.RideFavoriteRegistrationViewModel.class.getName(),
              () -> new jp.soldario.userapp.viewmodel.top_favorite.RideFavoriteRegistrationViewModel(
                  new jp.soldario.userapp.domain.usecase.top_favorite.RideFavoriteRegistrationUseCaseImpl(s.context(),
                      s.favoritePlaceSourceProvider.get(),
                      new jp.soldario.userapp.data.api.base_system.repository.AddFavoriteLocationApiRepositoryImpl(
                          s.retrofitBaseSystemApiServiceProvider.get(), s.baseSystemApiMoshiProvider.get(),
                          s.appKeyStoreProvider.get(), s.analyticsTracker2Provider.get())),
                  s.locationRepositoryProvider.get()))
          .build();
    }
  }

  /**
   * One per activity instance. It implements each screen's injector interface, so a screen's Hilt
   * base casts this component to its own injector and calls the method for its class.
   */
  private static final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
      CouponActivityComponent, NormalPaymentMethodListInjector,
      cb.SplashActivity_GeneratedInjector,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint, ActivityInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, EditAreaActivityInjector,
      EditFavoriteActivityInjector, ProfileActivityInjector, RegisterBusinessAccountActivityInjector,
      ReservePaymentMethodListInjector, QRCameraActivityInjector, QrPaymentMethodListActivityInjector,
      ExternalServiceLinkActivityInjector, MessageActivityInjector, MessageLocationDetailsActivityInjector,
      PremiumJoinSuccessfulActivityInjector, BraneMexActivityInjector, PremiumActivityInjector,
      VtsActivityInjector,
      app.help.ui.HelpActivityInjector, app.hilt.history.MultipleReceiptsActivityInjector,
      app.intro.injection.IntroActivityInjector,
      di.TopFavoriteActivity_GeneratedInjector,
      app.ui.payment.PaymentSettingInjector,
      app.ride.map.TopViewActivityInjector,
      // The cancellation fee and its payment-method list.
      app.cancelfee.CancelFeeActivityInjector, app.cancelfee.PayCancellationFeeActivityInjector,
      // The app info, the ride receipt and the in-app web view.
      app.appinfo.AppInfoActivityComponent,
      jp.soldario.userapp.view.ride_receipt.RideReceiptActivity_GeneratedInjector, app.di.base.ActivityInjector {
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Built only by ActivityCBuilder. The fragments and views of the activity get builders that
     * point back to this instance through activityCImpl.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Hilt uses this for every screen of the activity. Class names listed in getViewModelKeys()
      // are built from ViewModelCImpl's map, through a new ViewModelCBuilder for each view model;
      // any other view model falls to the screen's default factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
          getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Must list exactly the keys of getHiltViewModelMap, string for string. The 5 is only a size
     * hint for SetBuilder, which grows past it.
     */
    public Set<String> getViewModelKeys() {
      // Several keys come from helper methods (ViewModelNameResolver, the *Key and *Name classes)
      // rather than from class literals. The map calls the same methods, so the two sides agree
      // only as long as each pair of calls stays identical.
      return SetBuilder.<String>newSetBuilder(5)
          .add(ReserveOrderFragmentViewModel.class.getName())
          .add(ViewModelNameResolver.getViewModelName())
          .add(ReserveBeforeOrderConfirmFragmentViewModel.class.getName())
          .add(QuickSetupDatetimeViewModelKey.resolveViewModelKey())
          .add(app.reservation.order.ReservationDisclaimerViewModelKey.resolveViewModelKey())
          .add(ReserveOnOrderViewModelKey.viewModelKey())
          .add(jp.soldario.userapp.view.top.view_model.TopViewActivityModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.top.order_info.OrderInfoContainerViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.coupon.CouponReferralViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.message.MessageTelephoneCallFragmentViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.message.MessageQuickChatFragmentViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.message.MessageActivityViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.message.MessageEnterLocationDetailsActivityViewModel.class.getName())
          .add(app.viewmodel.name.VtsActivityViewModelNameProvider.name())
          .add(app.viewmodel.name.VtsFilterDialogViewModelNameProvider.name())
          .add(jp.soldario.userapp.viewmodel.rideprogram.RideProgramActivityViewModel.class.getName())
          .add(jp.soldario.userapp.view.fareinfo.reserve.ReserveOrderFareInfoActivityViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.branemex.BraneMexTopViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.branemex.PointHistoriesViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.branemex.PointHistoryDetailViewModel.class.getName())
          .add(bc.MapViewModelName.className())
          .add(jp.soldario.userapp.viewmodel.top.AlertBarFragmentViewModel.class.getName())
          .add(app.viewmodel.premium.PremiumJoinViewModelName.getClassName())
          .add(app.viewmodel.premium.PremiumUsagePlanViewModelName.getClassName())
          .add(jp.soldario.userapp.view.qr.view_model.QRIntroViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.car_type.NormalCarTypeSettingActivityViewModel.class.getName())
          .add(jp.soldario.userapp.view.car_type.reserve.ReserveCarTypeSettingActivityViewModel.class.getName())
          .add(app.viewmodel.setting2.CarTypeSettingKey.getCarTypeSettingKey())
          .add(app.viewmodel.setting2.CompanySettingKey.getCompanySettingKey())
          .add(app.viewmodel.setting.CompanyListCurrentAreaViewModelName.className())
          .add(app.viewmodel.premium.PremiumJoinSuccessfulActivityViewModelResolver.resolveClassName())
          .add(jp.soldario.userapp.view.ride_share_disclaimer.view_model.RideShareDisclaimerActivityViewModel.class.getName())
          .add(jp.soldario.userapp.view.setting.ride_share.view_model.RideShareSettingActivityViewModel.class.getName())
          .add(app.viewmodel.premium.PremiumActivityViewModelResolver.resolveClassName())
          .add(app.viewmodel.premium.PremiumViewModelName.getClassName())
          .add(app.viewmodel.premium.PremiumPaymentErrorViewModelResolver.resolveClassName())
          .add(jp.soldario.userapp.viewmodel.help.HelpActivityViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.coupon.RegisterCouponCodeFragmentViewModel.class.getName())
          .add(jp.soldario.userapp.view.history.view_model.UsageHistoriesActivityViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.history.RideHistoriesViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.history.PaymentHistoriesViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.history.MultipleReceiptActivityViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.appinfo.AppInfoListFragmentViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.appinfo.AppInfoNewsViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.browser.InAppWebViewViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel.class.getName())
          .add(jp.soldario.userapp.view.profile.view_model.ProfileFragmentViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.payment.NormalPaymentMethodListViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.payment.MenuCreditCardListViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.payment.AddCreditCardViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.payment.CashPaymentDetailViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.branemex.PointExchangeHistoriesViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.branemex.PointExchangePrizeViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewViewModel.class.getName())
          .add(app.viewmodel.names.IntroViewModelName.getName())
          .add(app.viewmodel.names.RegisterCardViewModelName.getName())
          .add(jp.soldario.userapp.viewmodel.predetermined.PredeterminedAgreementViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel.class.getName())
          .add(jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragmentViewModel.class.getName())
          .add(jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.edit_area.SearchMapPointViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.permission.LocationViewModel.class.getName())
          .add(jp.soldario.userapp.view.top.normal_order.NormalOrderFragmentViewModel.class.getName())
          .add(jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragmentViewModel.class.getName())
          .add(jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.fare_info.NormalOrderFareInfoActivityViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.payment.ReservePaymentMethodListActivityViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.PayCancellationFeeViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.CancelFeePaymentMethodListActivityViewModel.class.getName())
          .add(app.viewmodel.friendreferral.FriendReferralCouponListViewModelName.getClassName())
          .add(app.viewmodel.friendreferral.RegisterFriendReferralCouponViewModelName.getClassName())
          .add(jp.soldario.userapp.view.favorite.view_model.FavoriteActivityViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.favorite.EditFavoriteActivityViewModel.class.getName())
          .add(jp.soldario.userapp.viewmodel.top_favorite.RideFavoriteRegistrationViewModel.class.getName())
          .build();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new FragmentCBuilder per fragment, tied to this activity component, so all of the
      // activity's fragments share one parent and one view-model key set.
      return new FragmentCBuilder(singletonCImpl, activityCImpl);
    }

    // Every BaseActivity screen gets the analytics dispatcher through InjectableActivity.injectOnce.
    @Override
    public void inject(BaseActivity baseActivity) {
      // The one place the analytics dispatcher is handed to screens. IntroActivity,
      // TopFavoriteActivity, HelpActivity, RideReceiptActivity and SplashActivity reach this
      // method by casting, so a change to what BaseActivity gets belongs here alone.
      ActivityDependencies.setDelegate(baseActivity, singletonCImpl.analyticsDispatcherProvider.get());
    }

    /**
     * Nothing to set: the edit-area screen's view model is a map entry, and its fragments are
     * injected through FragmentCImpl.
     */
    @Override
    public void injectActivity(EditAreaActivity activity) {
    }

    @Override
    public void injectEditFavoriteActivity(EditFavoriteActivity activity) {
    }

    @Override
    public void inject(ProfileActivity activity) {
    }

    // The view model's factory, the token the assisted argument, over its use case
    // (RegisterBusinessAccountActivityUseCaseImpl, the TokenRepository).
    @Override
    public void inject(RegisterBusinessAccountActivity activity) {
      // The business account token is known only once the screen opens, so the activity gets a
      // factory. Each call builds a new view model and a new use case over the shared payment
      // repositories and applied stores.
      activity.viewModelFactory = businessAccountToken -> new jp.soldario.userapp.viewmodel.profile.RegisterBusinessAccountActivityViewModel(
          businessAccountToken, singletonCImpl.registerBusinessAccountActivityUseCase());
    }

    @Override
    public void inject(ReservePaymentMethodListActivity activity) {
    }

    // The view model's factory (the intent is the assisted argument), over QRCameraActivityUseCaseImpl;
    // LocaleProvider declares no member, so an empty one stands for it.
    @Override
    public void inject(QRCameraActivity activity) {
      SingletonCImpl s = singletonCImpl;
      // The intent passed to the factory is the screen's own. The eight use-case dependencies are
      // memoized singletons; only the use case, the view model and the empty LocaleProvider are
      // new on each call.
      app.payment.list.QRCameraActivityBindings.bindCameraViewState(activity,
          intent -> new jp.soldario.userapp.viewmodel.qr.QRCameraActivityViewModel(intent,
              new jp.soldario.userapp.domain.usecase.qr_camera.QRCameraActivityUseCaseImpl(
                  s.orderHistoryRepositoryProvider.get(), s.srideAppStateDbRepositoryProvider.get(),
                  s.soldarioLaunchStateDbRepositoryProvider.get(), s.analyticsTracker2Provider.get(),
                  s.newPaymentRepositoryProvider.get(), s.paymentQrApiProvider.get(),
                  s.businessPaymentRepositoryProvider.get(), s.appliedQrPaymentMethodDbRepositoryProvider.get()),
              s.analyticsTracker2Provider.get(), new app.locale.LocaleProvider() { },
              s.locationDomainServiceProvider.get(), s.locationRepositoryProvider.get()));
    }

    @Override
    public void inject(QrPaymentMethodListActivity activity) {
    }

    @Override
    public void inject(ExternalServiceLinkActivity activity) {
    }

    @Override
    public void injectMessageActivity(MessageActivity activity) {
    }

    // IntroBaseActivity injects through this in place of InjectableActivity.injectOnce, so the base's
    // analytics dispatcher is set here too.
    @Override
    public void inject(jp.soldario.userapp.view.intro.IntroActivity introActivity) {
      // The cast makes Java pick inject(BaseActivity) over this same overload, so the call sets
      // the dispatcher instead of calling itself again without end.
      inject((BaseActivity) introActivity);
    }

    // TopFavoriteBaseActivity injects through this, as IntroBaseActivity does.
    @Override
    public void injectTopFavoriteActivity(jp.soldario.userapp.view.top_favorite.TopFavoriteActivity activity) {
      // The activity gets only BaseActivity's dispatcher; nothing else in this component is
      // assigned to it.
      inject((BaseActivity) activity);
    }

    @Override
    public void injectLocationDetailsActivity(MessageEnterLocationDetailsActivity activity) {
    }

    @Override
    public void inject(PremiumJoinSuccessfulActivity activity) {
    }

    @Override
    public void injectBraneMexActivity(BraneMexActivity activity) {
    }

    @Override
    public void inject(PremiumActivity activity) {
    }

    @Override
    public void injectVtsActivity(VtsActivity activity) {
      // markerIconProviderProvider is not memoized, so the VTS screen gets a MarkerIconProvider of
      // its own rather than sharing one with the top map.
      activity.markerIconFactoryProvider = singletonCImpl.markerIconProviderProvider.get();
    }

    // The coupon screen and the normal payment list (nothing to inject).
    @Override
    public void injectCouponActivity(CouponActivity activity) {
    }

    @Override
    public void inject(NormalPaymentMethodListActivity activity) {
    }

    // The cancellation fee and its payment-method list (nothing to inject; their view models come from
    // the map).
    @Override
    public void injectActivity(jp.soldario.userapp.view.top.pay_cancellation_fee.CancelFeePaymentMethodListActivity activity) {
    }

    @Override
    public void injectActivity(jp.soldario.userapp.view.top.pay_cancellation_fee.PayCancellationFeeActivity activity) {
    }

    // The payment settings screen (nothing to inject).
    @Override
    public void inject(jp.soldario.userapp.view.payment.PaymentSettingActivity activity) {
    }

    // HelpBaseActivity's injector stands in for InjectableActivity's, so it sets BaseActivity's analytics
    // dispatcher as inject(BaseActivity) does.
    @Override
    public void injectHelpActivity(jp.soldario.userapp.view.help.HelpActivity activity) {
      // Only the dispatcher is set here. The help screen's view model comes from the map, and each
      // one is built with a new HelpRepositoryImpl.
      inject((BaseActivity) activity);
    }

    // TopViewActivity's member, the one ViewEventTracker.
    @Override
    public void injectTopViewActivity(jp.soldario.userapp.view.top.TopViewActivity activity) {
      // viewEventTrackerProvider is memoized, so this is the same ScreenTracker that
      // TaxiApplication receives and the reserve order view model takes.
      activity.karteViewEventRecorder = singletonCImpl.viewEventTrackerProvider.get();
    }

    @Override
    public void injectMultipleReceiptsActivity(jp.soldario.userapp.view.history.MultipleReceiptsActivity activity) {
    }

    // The app info and the in-app web view (nothing to inject); the ride receipt gets BaseActivity's analytics
    // dispatcher (its base stands in for InjectableActivity's injectOnce) and its view model's factory, the package
    // name the assisted argument.
    @Override
    public void inject(jp.soldario.userapp.view.appinfo.AppInfoActivity activity) {
    }

    @Override
    public void injectActivity(jp.soldario.userapp.view.browser.InAppWebViewActivity activity) {
    }

    @Override
    public void injectRideReceiptActivity(jp.soldario.userapp.view.ride_receipt.RideReceiptActivity activity) {
      // The dispatcher is set first and the factory second. The factory's lambda calls
      // rideReceiptActivityUseCase(), so every receipt view model gets its own use case over the
      // shared stores.
      inject((BaseActivity) activity);
      activity.viewModelFactory = packageName -> new jp.soldario.userapp.view.ride_receipt.view_model.RideReceiptActivityViewModel(
          packageName, singletonCImpl.rideReceiptActivityUseCase(), singletonCImpl.context(),
          singletonCImpl.analyticsTrackerProvider.get());
    }

    // SplashActivity's members, as its Hilt injector sets them: BaseActivity's analytics dispatcher (as
    // inject(BaseActivity) sets it for the other screens), then the view-model factory.
    @Override
    public void inject(jp.soldario.userapp.view.splash.SplashActivity splashActivity) {
      inject((BaseActivity) splashActivity);
      // A new assisted factory per activity. It holds only a reference to this component, so each
      // intent passed to it builds a new view model and a new launcher.
      splashActivity.assistedFactory = splashActivityViewModelAssistedFactory();
    }

    // The view-model factory, as Dagger implements an @AssistedFactory: the intent is the assisted argument, the
    // application context and a new launcher the rest.
    private jp.soldario.userapp.viewmodel.splash.SplashActivityViewModel.ViewModelAssistedFactory splashActivityViewModelAssistedFactory() {
      // splashLauncher() runs once per intent, so every splash view model gets its own
      // SplashActivityUseCaseImpl, while the thirteen objects that launcher is built from are
      // shared singletons.
      return intent -> new jp.soldario.userapp.viewmodel.splash.SplashActivityViewModel(intent,
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          singletonCImpl.splashLauncher());
    }

    // The views' Hilt bases (MTMapView's HiltMapView, no fragment bindings) reach the view component
    // through their activity.
    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      // A new ViewCBuilder per view, carrying this activity component and its parents, so every
      // view of the activity reaches the same singletons.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // The view component under the activity component; MTMapView's Hilt base casts it to MapViewInjector.
  private static final class ViewCBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private android.view.View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(android.view.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ViewComponent build() {
      // The view is required and null-checked, then dropped, as the fragment is in
      // FragmentCBuilder. ViewCImpl holds only the parent components, so no binding can depend on
      // the view object.
      Preconditions.checkBuilderRequirement(view, android.view.View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * The view component implements only MapViewInjector. Any other view whose Hilt base casts the
   * component to its own injector would need that interface added here.
   */
  private static final class ViewCImpl implements dagger.hilt.android.components.ViewComponent, GeneratedComponent,
      app.ride.map.MapViewInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    // MTMapView's @Inject fields in their order, through its members injector MapViewBinder.
    @Override
    public void injectMapView(jp.soldario.userapp.view.top.MTMapView mapView) {
      // Three of the four values are memoized singletons shared with the map fragment and the view
      // models. setCallback instead gets a new MarkerIconProvider that belongs to this map view.
      app.ride.map.MapViewBinder.setAppState(mapView, singletonCImpl.appStateProvider.get());
      app.ride.map.MapViewBinder.setUserRepository(mapView, singletonCImpl.userRepositoryProvider.get());
      app.ride.map.MapViewBinder.setRouteRepository(mapView, singletonCImpl.routeRepositoryProvider.get());
      app.ride.map.MapViewBinder.setCallback(mapView, singletonCImpl.markerIconProviderProvider.get());
    }
  }

  /**
   * One per retained scope. It holds the lifecycle provider and hands out activity builders, and
   * keeps no other state.
   */
  private static final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    @SuppressWarnings("rawtypes")
    private Provider lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // initialize() runs inside the constructor, so lifecycleProvider is set before Hilt can ask
      // for the lifecycle.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck gives one lifecycle object per retained component, so every
      // getActivityRetainedLifecycle() on this instance returns that same object.
      this.lifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_Lifecycle_Factory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per activity; all activities built through these builders share this
      // retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The raw Provider type forces this cast. The object returned is the one the Lifecycle
      // factory created on the first call.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
  }

  // The service component. Hilt's ServiceComponentManager reaches it through the singleton component's
  // serviceComponentBuilder(); it injects DriveService and FcmMessageService as their Hilt injectors would.
  private static final class ServiceCBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private android.app.Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(android.app.Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, android.app.Service.class);
      // The service is required and checked but not kept. ServiceCImpl holds only the singleton
      // component, so its two inject methods can use singletons and objects built inline, but
      // nothing taken from the service.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Implements the injectors of DriveService and FcmMessageService only. Another Hilt service
   * would need its own injector interface and an inject method added here.
   */
  private static final class ServiceCImpl implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent,
      jp.soldario.userapp.service.DriveService_GeneratedInjector,
      jp.soldario.userapp.service.FcmMessageService_GeneratedInjector {
    private final SingletonCImpl singletonCImpl;

    private ServiceCImpl(SingletonCImpl singletonCImpl, android.app.Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    // The members DriveService's and FcmMessageService's Hilt bases inject in onCreate. DriveService.normalOrderRepository
    // is normalOrderRepositoryProvider's NormalOrderRepositoryImpl (its NormalOrderRepository2).
    // FcmMessageService.analyticsRepository is the stored launch state (SoldarioLaunchStateDbRepository).
    @Override
    public void injectDriveService(jp.soldario.userapp.service.DriveService service) {
      // Every member except pushMessageMediator comes from a memoized provider. DriveService
      // therefore shares its AppState, drive repository, place selection and search radius with
      // the map and the view models.
      service.appState = singletonCImpl.appStateProvider.get();
      service.driveRepository = singletonCImpl.driveRepositoryProvider.get();
      service.placeRepository = singletonCImpl.placeSelectionProvider.get();
      service.orderDbRepository = singletonCImpl.orderDbRepositoryProvider.get();
      service.searchRadius = singletonCImpl.searchRadiusProvider.get();
      service.getCarInfoApiRepository = singletonCImpl.getCarInfoApiProvider.get();
      // reserveOrderRepository receives the SessionRepository, ReserveOrderRepositoryImpl, the
      // same instance the reserve pages and dialogs use. It is not
      // reserveOrderRepositoryProvider's ReserveFareInfoRepositoryImpl.
      service.reserveOrderRepository = singletonCImpl.sessionRepositoryProvider.get();
      // The mediator is the one member built fresh for each service instance. It sits over seven
      // singletons: messages, order history, payments, reservation notifications, reservations,
      // AppState and the push-data store.
      service.pushMessageMediator = new jp.soldario.userapp.mediator.PushMessageMediator(
          singletonCImpl.radioRepositoryProvider.get(), singletonCImpl.orderHistoryRepositoryProvider.get(),
          singletonCImpl.newPaymentRepositoryProvider.get(), singletonCImpl.reserveNotificationRepositoryProvider.get(),
          singletonCImpl.reserveOrderListRepositoryProvider.get(), singletonCImpl.appStateProvider.get(),
          singletonCImpl.pushDataDbRepositoryProvider.get());
      // The NormalOrderRepository2 view of the single NormalOrderRepositoryImpl, so the service
      // and the map's view model act on one normal order.
      service.normalOrderRepository =
          singletonCImpl.normalOrderRepository2();
    }

    @Override
    public void injectFcmMessageService(jp.soldario.userapp.service.FcmMessageService service) {
      // Every member here is a memoized singleton. Several field names differ from the class they
      // receive, and the assignment is what counts.
      service.orderDbRepository = singletonCImpl.orderDbRepositoryProvider.get();
      service.analyticsRepository = singletonCImpl.soldarioLaunchStateDbRepositoryProvider.get();
      service.pushMessageApiRepository = singletonCImpl.getPushMessageApiProvider.get();
      service.orderHistoryApiRepository = singletonCImpl.orderHistoryApiProvider.get();
      service.couponRepository = singletonCImpl.couponRepositoryProvider.get();
      service.driveRepository = singletonCImpl.driveRepositoryProvider.get();
      // Receives the SessionStore, the same instance TaxiApplication gets in
      // injectTaxiApplication.
      service.appsFlyerLibWrapper = singletonCImpl.sessionStoreProvider.get();
      // configRepository receives locationDomainServiceProvider's LocationDomainServiceImpl.
      service.configRepository = singletonCImpl.locationDomainServiceProvider.get();
      service.reserveNotificationRepository = singletonCImpl.reserveNotificationRepositoryProvider.get();
      service.kartePushMessageHandler = singletonCImpl.pushMessageHandlerProvider.get();
      service.crashReporter = singletonCImpl.crashReporterProvider.get();
      // Receives searchHistorySourceProvider's object, which is FcmTokenDbRepositoryImpl over the
      // app database's FCM token DAO.
      service.fcmTokenDbRepository = singletonCImpl.searchHistorySourceProvider.get();
      // Receives radioRepositoryProvider's NewMessageRepositoryImpl, the message repository that
      // the message screens and DriveService's mediator share.
      service.messageRepository = singletonCImpl.radioRepositoryProvider.get();
    }
  }

  /**
   * Owns every app-wide provider. initialize() assigns each field once, the lower components read
   * them through singletonCImpl, and the helper methods at the end build the objects that are new
   * for each caller.
   */
  private static final class SingletonCImpl implements SingletonComponent, GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      TaxiApplication_GeneratedInjector, AnalyticsTracker2.AnalyticsTrackerHolder.DispatcherProvider,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, ActivityStateCheck.FlagComponent,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * Kept for context() and for the Application that the view-model factory gets; it is set once,
     * in the constructor.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    // The application's singletons (TaxiApplication's injected fields and the analytics dispatcher every screen
    // gets); none of these classes has a module, so the component builds them from the application context.
    private Provider<SessionStore> sessionStoreProvider;

    private Provider<FirebaseAnalyticsLibWrapper> firebaseAnalyticsLibWrapperProvider;

    /**
     * One dispatcher for the whole app, over the memoized Firebase wrapper and session store.
     * inject(BaseActivity) and getDispatcher() both hand out this instance.
     */
    private Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    private Provider<PushMessageHandler> pushMessageHandlerProvider;

    // What the reserve pages' view models are built from.
    private Provider<StringResources> stringResourcesProvider;

    /**
     * Has no DoubleCheck, so each get() asks AnalyticsTracker2.AnalyticsTrackerHolder afresh. If
     * the holder changed its tracker, different callers would be given different trackers.
     */
    private Provider<AnalyticsTracker2> analyticsTracker2Provider;

    private Provider<ViewEventTracker> viewEventTrackerProvider;

    private Provider<time.SystemTimeProvider> systemTimeProviderProvider;

    /**
     * One MainScope for the app, never cancelled in this component. The reserve repositories,
     * quick slots, app settings, drive repository, service and restricted areas, the QR list, the
     * splash launcher and the normal order repository all launch into it.
     */
    private Provider<CoroutineScope> applicationScopeProvider;

    /**
     * ReserveOrderRepositoryImpl, the reservation being set up. The reserve pages and dialogs, the
     * map, the alert bar, the message screen, DriveService and the top use case all read this one
     * object.
     */
    private Provider<SessionRepository> sessionRepositoryProvider;

    private Provider<ReserveOrderQuickDateTimeSlotsDomainService> reserveOrderQuickDateTimeSlotsDomainServiceProvider;

    // The reserve data layer's bindings. ScheduleRepository is ReserveSlotRepositoryImpl, DestinationPlaceRepository
    // ReservePlaceRepositoryImpl, RouteRepository2 ReserveRouteDataRepositoryImpl (set in the "reserve:" block).
    // AppState is set below, over the in-memory database's stores; AppSettingsRepository (AppConfigRepositoryImpl) in
    // the splash block. ReservePaymentRepository is ReservePaymentRepositoryImpl; DeparturePinInfoDomainService
    // is DeparturePinInfoDomainServiceImpl (set with the wrapping-car contents below). ReserveOrderListRepository is ReserveRepositoryImpl
    // and UserRepository2 is UserRepositoryImpl, each under the names of another interface (ReserveRepository,
    // NormalOrderRepository), still to be joined.
    private Provider<ScheduleRepository> scheduleRepositoryProvider;

    private Provider<DestinationPlaceRepository> destinationPlaceRepositoryProvider;

    private Provider<RouteRepository2> routeRepository2Provider;

    private Provider<ReservePaymentRepository> reservePaymentRepositoryProvider;

    /**
     * One AppState for the app. The map fragment and view, both services, the order info, the
     * alert bar, the payment lists, the normal order repository and the launch task all take this
     * object, so state written by one is what the others read.
     */
    private Provider<AppState> appStateProvider;

    private Provider<DeparturePinInfoDomainService> departurePinInfoDomainServiceProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<ReserveOrderListRepository> reserveOrderListRepositoryProvider;

    /**
     * UserRepositoryImpl, shared by most use cases. Building it also builds all four subscription
     * APIs and the three subscription stores.
     */
    private Provider<UserRepository2> userRepository2Provider;

    // The QR payment-method list's repositories: NewPaymentRepositoryImpl is set with the payment stores and APIs
    // it is built from; BusinessRepositoryImpl is set in the orderrepo block below.
    private Provider<NewPaymentRepository> newPaymentRepositoryProvider;

    private Provider<BusinessPaymentRepository> businessPaymentRepositoryProvider;

    // The in-memory database, as DatabaseProviders provides it, and the stores over its DAOs that
    // KarteDomainServiceImpl and AppState are built from.
    private final app.data.di.DatabaseProviders databaseProviders = new app.data.di.DatabaseProviders();

    /**
     * Created once. Every in-memory store below takes its DAO from this instance through
     * databaseProviders, so all of them sit on one database.
     */
    private Provider<jp.soldario.userapp.data.db.InMemoryAppDatabase> inMemoryAppDatabaseProvider;

    private Provider<app.datasource.FavoritePlaceSource> favoritePlaceSourceProvider;

    /**
     * OrderDbRepositoryImpl. AppState, the session repository, the map use case, the card pages,
     * both services and the order history all take this one object.
     */
    private Provider<app.datasource.OrderDbRepository> orderDbRepositoryProvider;

    private Provider<datasource.LaunchTaskStateDbRepository> launchTaskStateDbRepositoryProvider;

    private Provider<app.datasource.UseCompanySettingDbRepository> useCompanySettingDbRepositoryProvider;

    private Provider<app.datasource.CompanyConfigSource> companyConfigSourceProvider;

    // The back ends' Moshi, OkHttp clients and Retrofit services, built through the code's own modules
    // (app.di.NetworkModule and ClockModule for the base-system and soldario services of domain.repository.api,
    // api.client.RepositoryModule and app.network.api.NetworkApiFactory for those of data.api), with the stores
    // their authenticators and interceptors read, and the API repositories KarteDomainServiceImpl's repositories
    // are built from. ConfigRepository is FirestoreRepositoryImpl: the back end's client credentials, read from
    // Firestore's client-info document once signed in, kept in the system database.
    private final app.di.NetworkModule networkModule = new app.di.NetworkModule();

    /**
     * Plain module instances created along with the component. What their methods return is
     * memoized by the providers that call them, so a provider without DoubleCheck would call them
     * again on each get().
     */
    private final app.di.ClockModule clockModule = new app.di.ClockModule();

    private final api.client.RepositoryModule repositoryModule = new api.client.RepositoryModule();

    private final app.network.api.NetworkApiFactory networkApiFactory = new app.network.api.NetworkApiFactory();

    /**
     * The encrypted preferences behind the app key, refresh token and access token stores. It is
     * built once, so those three stores share it.
     */
    private Provider<app.storage.TypedPreferences> encryptedPreferencesProvider;

    private Provider<app.storage.CachedStore<jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey>> appKeyStoreProvider;

    private Provider<app.storage.UserStore<jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken>> refreshTokenStoreProvider;

    /**
     * The user access token slot. The bearer, access-token and auth-header interceptors read it,
     * and every authenticator is given it along with the refresh token store.
     */
    private Provider<app.storage.ValueSlot> userAccessTokenStoreProvider;

    private Provider<jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository> soldarioAuthDataRepositoryProvider;

    private Provider<jp.soldario.userapp.data.db.SoldarioSystemDatabase> soldarioSystemDatabaseProvider;

    private Provider<jp.soldario.userapp.data.repository.ConfigRepository> configRepositoryProvider;

    private Provider<com.squareup.moshi.Moshi> baseSystemMoshiProvider;

    private Provider<okhttp3.OkHttpClient> baseSystemClientProvider;

    /**
     * The client with BaseSystemAuthenticator and a bearer interceptor, which the base-system API
     * service runs on. The OAuth service runs instead on the plain client beside it, whose only
     * interceptor is BaseSystemAuthInterceptor.
     */
    private Provider<okhttp3.OkHttpClient> baseSystemAuthenticatedClientProvider;

    private Provider<jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService> retrofitBaseSystemAuthServiceProvider;

    private Provider<jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService> retrofitBaseSystemServiceProvider;

    private Provider<com.squareup.moshi.Moshi> soldarioMoshiProvider;

    private Provider<okhttp3.OkHttpClient> soldarioClientProvider;

    private Provider<okhttp3.OkHttpClient> soldarioAuthenticatedClientProvider;

    private Provider<jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioAuthService> retrofitSoldarioAuthServiceProvider;

    private Provider<jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioService> retrofitSoldarioServiceProvider;

    private Provider<com.squareup.moshi.Moshi> baseSystemApiMoshiProvider;

    private Provider<okhttp3.OkHttpClient> baseSystemApiClientProvider;

    private Provider<okhttp3.OkHttpClient> baseSystemApiAuthenticatedClientProvider;

    private Provider<jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService> retrofitBaseSystemApiAuthServiceProvider;

    private Provider<jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService> retrofitBaseSystemApiServiceProvider;

    private Provider<com.squareup.moshi.Moshi> soldarioApiMoshiProvider;

    private Provider<okhttp3.OkHttpClient> soldarioApiClientProvider;

    private Provider<okhttp3.OkHttpClient> soldarioApiAuthenticatedClientProvider;

    private Provider<jp.soldario.userapp.data.api.soldario.RetrofitSoldarioAuthApiService> retrofitSoldarioAuthApiServiceProvider;

    private Provider<jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService> retrofitSoldarioApiServiceProvider;

    private Provider<api2.DriverInfoApi> driverInfoApiProvider;

    private Provider<app.remote.api.SubscriptionApi> subscriptionApiProvider;

    private Provider<app.remote.api.UserSubscriptionApi> userSubscriptionApiProvider;

    private Provider<app.remote.api.AccountApi> accountApiProvider;

    private Provider<app.remote.api.SubscriptionPaymentApi> subscriptionPaymentApiProvider;

    private Provider<app.remote.api.CouponApi> couponApiProvider;

    // The VTS spot list and detail APIs and the stored VTS filter
    private Provider<app.remote.api.RouteSearchApi> vtsSpotListApiProvider;

    private Provider<app.remote.api.VtsApi> vtsSpotDetailApiProvider;

    /**
     * One VTS filter store for both the VTS screen's use case and the filter dialog's use case, so
     * the two act on the same object.
     */
    private Provider<app.datasource.RecordSource> vtsFilterDbRepositoryProvider;

    private Provider<api2.CarTypePreferenceApi> carTypePreferenceApiProvider;

    /**
     * Declared as the implementation class because RideShareSettingActivityViewModel takes it
     * directly; the dispatch-mode repository takes this same object.
     */
    private Provider<jp.soldario.userapp.data.api.base_system.repository.DefaultRideModeApiRepositoryImpl> defaultRideModeApiRepositoryProvider;

    private Provider<api2.BusinessAccountApi> businessAccountApiProvider;

    private Provider<jp.soldario.userapp.data.api.base_system.repository.BaseSystemRepository> defaultModePreferenceApiProvider;

    private Provider<app.datasource.UserDbRepository> userDbRepositoryProvider;

    private Provider<app.datasource.SubscriptionDataSource> userSubscriptionDbRepositoryProvider;

    private Provider<app.datasource.SubscriptionTrialStatusDbRepository> subscriptionTrialStatusDbRepositoryProvider;

    private Provider<app.datasource.LatestSubscriptionPaymentDbRepository> latestSubscriptionPaymentDbRepositoryProvider;

    private Provider<app.datasource.AppliedCouponRepository> appliedCouponRepositoryProvider;

    private Provider<api2.UserProfileApi> userProfileApiProvider;

    private Provider<api2.CompanySettingApi> companySettingApiProvider;

    // What KarteDomainServiceImpl (TaxiApplication.karteDomainService) is built from, besides the stores and
    // API repositories above: the marketing SDK's recorders, the reserve API (H8.SubscriptionRepositoryImpl) with the
    // coupon services over it, the subscription store, the base-system route service (BaseSystemServiceImpl), the
    // user and coupon repositories, the payment stores and the base-system and e-SCOTT APIs NewPaymentRepositoryImpl
    // takes, and the dispatch-mode repository.
    private Provider<app.event.SessionTracker> sessionTrackerProvider;

    private Provider<app.event.KarteEventRecorder> karteEventRecorderProvider;

    private Provider<jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioReceiptService> retrofitSoldarioReceiptServiceProvider;

    /**
     * The reserve API, built from H8.SubscriptionRepositoryImpl. Coupon registration, the
     * flat-rate fee store, the reservations, the slot repository, the premium pages' use cases and
     * each OrderRepository all take this one instance.
     */
    private Provider<app.data.remote.ReserveApi> reserveApiProvider;

    private Provider<app.coupon.registration.CouponRegistrationService> couponRegistrationServiceProvider;

    private Provider<app.remote.api.RegisterApi> registerApiProvider;

    private Provider<app.datasource.SubscriptionDbRepository> subscriptionDbRepositoryProvider;

    private Provider<app.data.remote.DriverRouteRepository> driverRouteRepositoryProvider;

    private Provider<app.datasource.CouponHistorySource> couponHistorySourceProvider;

    private Provider<jp.soldario.userapp.data.repository.CouponRepository> couponRepositoryProvider;

    private Provider<app.datasource.PaymentMethodRepository> paymentMethodRepositoryProvider;

    private Provider<app.datasource.AppliedPaymentMethodDbRepository> appliedPaymentMethodDbRepositoryProvider;

    private Provider<app.datasource.LocationListSource> expenseServiceAccountDbRepositoryProvider;

    /**
     * A wrapper over the AnalyticsTracker2 obtained when it is first built. Some API repositories
     * and the sign-up and ride receipt view models take this type instead of AnalyticsTracker2.
     */
    private Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;

    /**
     * These fields are named after the classes they hold, while their declared types are other
     * api2 interfaces. For example, getCreditCardApiProvider holds GetCreditCardApiRepositoryImpl
     * as an AccountDeletionApi, and addCabCardApiProvider holds AddCabCardApiRepositoryImpl as a
     * DefaultPaymentMethodApi. Go by the class built in initialize().
     */
    private Provider<api2.AccountDeletionApi> getCreditCardApiProvider;

    private Provider<api2.PaymentMethodRegistrationApi> updateCreditCardInformationApiProvider;

    private Provider<api2.DefaultPaymentMethodApi> addCabCardApiProvider;

    private Provider<api2.CreditCardRemovalApi> deleteCreditCardApiProvider;

    private Provider<api2.CabCardRemovalApi> deleteCabCardApiProvider;

    private Provider<api2.MemberLinkApi> authorizeCreditCardApiProvider;

    private Provider<api2.AuthorizeCABCardApiRepository> authorizeCABCardApiProvider;

    private Provider<api2.AppConfigApi> getZenmedexURLApiProvider;

    private Provider<api2.CreditCardSaveApi> addCreditCardBy3DSecureApiProvider;

    private Provider<api2.AuthorizeBusinessPaymentApiRepository> authorizeBusinessPaymentApiProvider;

    /**
     * A separate module instance for retrofitZenmedexApiServiceProvider's client and service; no
     * other stack shares it.
     */
    private final app.di.network.NetworkModule zenmedexNetworkModule = new app.di.network.NetworkModule();

    private Provider<jp.soldario.userapp.data.api.zenmedex.RetrofitZenmedexApiService> retrofitZenmedexApiServiceProvider;

    private Provider<app.remote.api2.ZenmedexScriptSource> getZenmedexScriptApiProvider;

    private Provider<app.remote.api2.ZenmedexTokenSource> getZenmedexTokenApiProvider;

    private Provider<app.remote.api2.ScriptRequestHandler> putZenmedexDecideApiProvider;

    private final app.expense.network.SessionModule sessionModule = new app.expense.network.SessionModule();

    private Provider<com.squareup.moshi.Moshi> expenseMoshiProvider;

    private Provider<okhttp3.OkHttpClient> expenseClientProvider;

    private Provider<jp.soldario.userapp.data.api.expense.ExpenseApiService> expenseApiServiceProvider;

    /**
     * ExpenseApiRepositoryImpl. The external-link and profile use cases and
     * NewPaymentRepositoryImpl take this object.
     */
    private Provider<app.expense.ExpenseApi> expenseApiProvider;

    private Provider<app.remote.api.LaunchConfigApi> launchConfigApiProvider;

    private Provider<app.remote.api.UserLaunchConfigApi> userLaunchConfigApiProvider;

    private Provider<app.remote.api.SettingsApi> settingsApiProvider;

    private Provider<app.remote.api.ReserveOrderApi> reserveOrderApiProvider;

    private Provider<app.remote.api.ReserveOrderByOrderNoApi> reserveOrderByOrderNoApiProvider;

    private Provider<app.remote.api.OrderApi> createReserveOrderApiProvider;

    private Provider<api2.NearbyDriverApi> getEmptyCarsApiProvider;

    private Provider<api2.OrderPaymentApi> paymentCancelFeeApiProvider;

    private Provider<api2.BusinessPaymentApi> paymentQrApiProvider;

    private Provider<api2.OrderRatingApi> setDestinationsApiProvider;

    /**
     * OrderRepositoryImpl. The message screens, DriveService's mediator, the payment, receipt and
     * cancellation-fee code and the launch task all share it.
     */
    private Provider<jp.soldario.userapp.data.repository.OrderHistoryRepository> orderHistoryRepositoryProvider;

    /**
     * NormalDefaultDispatchSettingsRepositoryImpl. The premium pages, payment histories, the
     * points prize exchange, the normal order repository, dispatch and the launch task all share
     * it.
     */
    private Provider<jp.soldario.userapp.data.repository.DispatchModeRepository> dispatchModeRepositoryProvider;

    /**
     * Built over fifteen singletons, and given both to TaxiApplication and to the points top
     * page's provider.
     */
    private Provider<jp.soldario.userapp.domain.service.KarteDomainService> karteDomainServiceProvider;

    // The business back end (di.business's Moshi, client and service; its authenticator refreshes the
    // base-system user token), its account API repositories, the business account and payment-method stores,
    // BusinessRepositoryImpl, the order history API, the applied QR and premium payment-method stores and the QR
    // payment-type store. OrderRepositoryImpl (OrderHistoryRepository) is built from OrderHistoryApi,
    // OrderDbRepository, the payment-method store, the business payment-method store, CouponRepository and the
    // expense-account store; it and NewPaymentRepositoryImpl are set with those providers.
    private final di.business.NetworkModule businessNetworkModule = new di.business.NetworkModule();

    private Provider<com.squareup.moshi.Moshi> businessMoshiProvider;

    private Provider<okhttp3.OkHttpClient> businessClientProvider;

    private Provider<jp.soldario.userapp.data.api.soldario_business.RetrofitSoldarioBusinessApiService> retrofitSoldarioBusinessApiServiceProvider;

    /**
     * The accounts, attach and detach API repositories, declared as business.Provider,
     * business.BusinessTokenStore and business.BusinessAccountLookup; only BusinessRepositoryImpl
     * takes them.
     */
    private Provider<business.Provider> accountsApiProvider;

    private Provider<business.BusinessTokenStore> attachApiProvider;

    private Provider<business.BusinessAccountLookup> detachApiProvider;

    private Provider<app.datasource.BusinessAccountDbRepository> businessAccountDbRepositoryProvider;

    private Provider<app.datasource.BusinessPaymentMethodDbRepository> businessPaymentMethodDbRepositoryProvider;

    private Provider<api2.OrderHistoryApi> orderHistoryApiProvider;

    /**
     * One applied QR store. The QR camera, the card and CAB pages, the profile and
     * business-account use cases and the launch task all act on this object.
     */
    private Provider<app.datasource.AppliedQrPaymentMethodDbRepository> appliedQrPaymentMethodDbRepositoryProvider;

    private Provider<app.datasource.AppliedPremiumPaymentMethodDbRepository> appliedPremiumPaymentMethodDbRepositoryProvider;

    private Provider<app.datasource.QrPaymentTypeDbRepository> qrPaymentTypeDbRepositoryProvider;

    // What the splash screen's launcher (SplashActivityUseCaseImpl) is built from: the app database and the
    // launch's stores over it and the in-memory database, the user repository, the location service, the search
    // radius, and the app settings (AppConfigRepositoryImpl over the config service and the settings stores).
    private final app.di.LocationModule locationModule = new app.di.LocationModule();

    /**
     * The app database, separate from the in-memory one. The app settings stores, never-ask flags,
     * ride receipts, messages, FCM token, sent receipts and searching orders sit on it.
     */
    private Provider<jp.soldario.userapp.data.db.SoldarioAppDatabase> soldarioAppDatabaseProvider;

    /**
     * model.repository.user.UserRepository, a different object from userRepository2Provider's
     * UserRepositoryImpl. The splash launcher, the location service, the map and several view
     * models take this one.
     */
    private Provider<jp.soldario.userapp.model.repository.user.UserRepository> userRepositoryProvider;

    private Provider<jp.soldario.userapp.data.api.soldario_config.SoldarioConfigApiService> soldarioConfigApiServiceProvider;

    private Provider<app.datasource.LegalServiceAreaDbRepository> legalServiceAreaDbRepositoryProvider;

    /**
     * AppConfigRepositoryImpl takes this store, and the splash screen observes the config-check
     * state through it.
     */
    private Provider<datasource.AppConfigStateDbRepository> appConfigStateDbRepositoryProvider;

    private Provider<app.drivedata.RestrictedAreaCache> restrictedAreaCacheProvider;

    private Provider<app.datasource.SoldarioLaunchStateDbRepository> soldarioLaunchStateDbRepositoryProvider;

    /**
     * SoldarioAppStateDbRepositoryImpl on the app database. The disclaimer and QR intro use cases,
     * the QR camera, the session repository and the splash launcher all share it.
     */
    private Provider<datasource.SrideAppStateDbRepository> srideAppStateDbRepositoryProvider;

    private Provider<app.datasource.LaunchSettingCompanyIdDbRepository> launchSettingCompanyIdDbRepositoryProvider;

    private Provider<app.datasource.LaunchSettingGoogleMapSchemeDbRepository> launchSettingGoogleMapSchemeDbRepositoryProvider;

    private Provider<jp.soldario.userapp.domain.service.LocationDomainService> locationDomainServiceProvider;

    private Provider<jp.soldario.userapp.model.repository.drive.SearchRadius> searchRadiusProvider;

    // The launch task (TokenRepository is LaunchTaskRepositoryImpl); NormalOrderRepositoryImpl's provider is
    // normalOrderRepositoryProvider.
    private Provider<jp.soldario.userapp.data.repository.TokenRepository> tokenRepositoryProvider;

    /**
     * Declared as NormalOrderRepository. normalOrderRepository2() casts this same object, so both
     * views of it are one NormalOrderRepositoryImpl.
     */
    private Provider<jp.soldario.userapp.data.repository.NormalOrderRepository> normalOrderRepositoryProvider;

    // OrderDispatchRepositoryImpl, which NormalOrderRepositoryImpl reads, and the Mirairo link status store
    // (over the in-memory database's cache DAO) that it and the launch task read.
    private Provider<jp.soldario.userapp.data.repository.DispatchModeSwitchRepository> dispatchModeSwitchRepositoryProvider;

    // What NormalOrderRepositoryImpl is built from that nothing above provides: the normal dispatch
    // settings' store (over the in-memory database), the empty-car search (over the nearby-driver API and the drive
    // data), the wrapping-car contents by order (MiveRiaRepositoryImpl).
    private Provider<app.datasource.DispatchSettingsRepository> dispatchSettingsRepositoryProvider;

    private Provider<jp.soldario.userapp.data.repository.NormalEmptyCarSearchRepository> normalEmptyCarSearchRepositoryProvider;

    private Provider<jp.soldario.userapp.data.repository.WrappingCarRepository2> wrappingCarRepository2Provider;

    // The searching orders' store (dispatch: SearchingOrderRepositoryImpl over the app database's
    // OrderDao2). The service area, the departure's place type and the normal drive data are map's, below.
    private Provider<app.storage.OrderStore> orderStoreProvider;

    private Provider<datasource.MirairoLinkStatusDbRepository> mirairoLinkStatusDbRepositoryProvider;

    // The route store the map view and the fare screens share (its route cache is one per app).
    private Provider<jp.soldario.userapp.model.repository.route.RouteRepository> routeRepositoryProvider;

    // The map's marker icons (unscoped: each map keeps the route-label sizes of the icons it drew).
    private final app.di.MarkerIconFactoryModule markerIconFactoryModule = new app.di.MarkerIconFactoryModule();

    /**
     * Never wrapped in DoubleCheck, so each get() builds a new MarkerIconProvider with seven new
     * factories.
     */
    private Provider<app.map.style.MarkerIconProvider> markerIconProviderProvider;

    // What DriveService and FcmMessageService are injected with, besides the stores and APIs above: the
    // selected places, the drive repository over the push-message store, the car-info and push-message APIs, the
    // reservation notifications (Firestore's messages), the crash reporter, the FCM token store.
    private Provider<app.search.PlaceSelection> placeSelectionProvider;

    private Provider<app.datasource.PushDataDbRepository> pushDataDbRepositoryProvider;

    private Provider<api2.CurrentOrderApi> getPushMessageApiProvider;

    private Provider<api2.FavoriteListApi> getCarInfoApiProvider;

    /**
     * DriveRepository over the app scope, the driver route service, the push-data store and two
     * base-system APIs. DriveService, FcmMessageService, the map, the service area, the fare
     * screen and the normal order repository all share it.
     */
    private Provider<jp.soldario.userapp.model.repository.drive.DriveRepository> driveRepositoryProvider;

    private Provider<jp.soldario.userapp.model.repository.reserve.ReserveNotificationRepository> reserveNotificationRepositoryProvider;

    /**
     * Assigned without DoubleCheck, so each get() calls CrashReporterFactory with a new
     * ApplicationModule and returns whatever it gives.
     */
    private Provider<crash.CrashReporter> crashReporterProvider;

    private Provider<app.datasource.SearchHistorySource> searchHistorySourceProvider;

    // The messages to and from the driver (NewMessageRepositoryImpl, over the base system's message APIs and
    // the new-message store in the app database), and the stored ride receipt the message screen watches.
    private Provider<jp.soldario.userapp.data.repository.RadioRepository> radioRepositoryProvider;

    private Provider<app.datasource.RideReceiptDbRepository> rideReceiptDbRepositoryProvider;

    // What the usage-history and receipt use cases (built below, new for each screen) are built from: the
    // reverse-geocoding LocationRepository (ReverseGeoRepositoryImpl over its in-memory cache and the soldario API), the
    // ride receipt (RideReceiptRepositoryImpl, the OrderStatusRepository, over its store in the app database), the
    // history list's domain service, the receipt-request store, the order, rating and bulk-receipt APIs and the
    // store-review setting.
    private Provider<jp.soldario.userapp.data.repository.LocationRepository> locationRepositoryProvider;

    private Provider<jp.soldario.userapp.data.repository.OrderStatusRepository> orderStatusRepositoryProvider;

    /**
     * RideHistoryDomainServiceImpl; the ride list view model and every ride history receipt use
     * case share it.
     */
    private Provider<jp.soldario.userapp.domain.service.RideHistoryDomainService> rideHistoryDomainServiceProvider;

    private Provider<app.datasource.SendReceiptsDbRepository> sendReceiptsDbRepositoryProvider;

    private Provider<jp.soldario.userapp.data.api.soldario.RetrofitSoldarioReceiptApiService> retrofitSoldarioReceiptApiServiceProvider;

    private Provider<api2.OrderDetailApi> checkOrderApiProvider;

    private Provider<api2.OrderListApi> changeOrderDisplayStatusApiProvider;

    private Provider<app.remote.api.OrderFareApi> rateDriverApiProvider;

    private Provider<app.remote.api.RatingApi> ratingListByOrderNoApiProvider;

    private Provider<jp.soldario.userapp.data.api.soldario.repository.SoldarioRepository> sendBulkOrderReceiptApiProvider;

    private Provider<jp.soldario.userapp.data.api.soldario.repository.SoldarioUpdateRepository> sendBulkSubscriptionReceiptApiProvider;

    /**
     * Sits over plain shared preferences. The ride history receipt use case and the points
     * web-view page's provider read it.
     */
    private Provider<app.storage.PlaceStore<jp.soldario.userapp.domain.model.persist.StoreReviewConfig>> storeReviewConfigRepositoryProvider;

    // The reservation's flat-rate fee list (over the reserve API) and its fare info
    // (ReserveFareInfoRepositoryImpl, the ReserveOrderRepository the fare screen's use case reads); the
    // ReservePaymentRepository is set with them.
    private Provider<app.storage.FlatRateFeeStore> flatRateFeeStoreProvider;

    /**
     * ReserveFareInfoRepositoryImpl, declared as ReserveOrderRepository. It is a different object
     * from sessionRepositoryProvider's ReserveOrderRepositoryImpl, which takes this one as an
     * input.
     */
    private Provider<jp.soldario.userapp.data.repository.ReserveOrderRepository> reserveOrderRepositoryProvider;

    // The launch task (LaunchTaskRepositoryImpl, set in tokenRepositoryProvider above) and what it is
    // built from that nothing above provides: the wrapping-car contents, the reservation's car type, the
    // place corrector. Its NormalOrderRepository2 is normalOrderRepositoryProvider's NormalOrderRepositoryImpl (it
    // implements both). The Mirairo service comes from di.mirairo's module, on a client whose authenticator
    // (MirairoAuthenticator) renews the base system's user token. The suggested places' store
    // (SuggestPlaceDbRepositoryImpl, over the in-memory database) is the place corrector's too.
    private final di.mirairo.MapModule mirairoModule = new di.mirairo.MapModule();

    /**
     * Built over the context alone. The map, dispatch, sync, departure pin, the wrapping-car
     * contents, the normal order repository and the launch task all share it.
     */
    private Provider<jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository> wrappingCarRepositoryProvider;

    /**
     * DriveServiceRepositoryImpl; only the top view's use case takes it.
     */
    private Provider<jp.soldario.userapp.data.repository.SyncRepository> syncRepositoryProvider;

    private Provider<jp.soldario.userapp.data.repository.ReserveCarTypeRepository> reserveCarTypeRepositoryProvider;

    private Provider<jp.soldario.userapp.domain.service.PlaceCorrectorDomainService> placeCorrectorDomainServiceProvider;

    private Provider<jp.soldario.userapp.data.api.mirairo.MirairoApiService> mirairoApiServiceProvider;

    private Provider<app.remote.api.LanguageApi> languageApiProvider;

    private Provider<app.remote.api.AuthTokenApi> authTokenApiProvider;

    /**
     * There are two suggestion stores: SuggestPlacesRepository over the landmark DAO here, and
     * SuggestPlaceDbRepositoryImpl over two other DAOs below. The map use case and the launch task
     * take both.
     */
    private Provider<app.datasource.SuggestPlacesSource> suggestPlacesSourceProvider;

    private Provider<app.datasource.SuggestPlaceDbRepository> suggestPlaceDbRepositoryProvider;

    private Provider<app.datasource.PrefectureDbRepository> prefectureDbRepositoryProvider;

    // The points programme's APIs and repositories.
    private Provider<app.remote.api.PointStatusApi> pointStatusApiProvider;

    private Provider<app.remote.api.PointAddHistoryApi> pointAddHistoryApiProvider;

    private Provider<app.remote.api.PointAddHistoryDetailApi> pointAddHistoryDetailApiProvider;

    private Provider<app.remote.api.PointUseHistoryApi> pointUseHistoryApiProvider;

    private Provider<app.remote.api.PointPrizeApi> pointPrizeApiProvider;

    private Provider<app.remote.api.PointPrizeDetailApi> pointPrizeDetailApiProvider;

    private Provider<app.remote.api.PointPrizeExchangeApi> pointPrizeExchangeApiProvider;

    private Provider<jp.soldario.userapp.data.repository.PointRepository> pointRepositoryProvider;

    private Provider<jp.soldario.userapp.data.repository.PointHistoryRepository> pointHistoryRepositoryProvider;

    private Provider<jp.soldario.userapp.data.repository.PointUseHistoryRepository> pointUseHistoryRepositoryProvider;

    private Provider<jp.soldario.userapp.data.repository.PointPrizeRepository> pointPrizeRepositoryProvider;

    // The map view model's services and stores that nothing above provides: the taxi restricted areas, the
    // service area, the connectivity state, the departure's place type, the normal and reserve drive-car stores,
    // the previously used suggestions (app.datasource.LaunchTaskRepository, over the app database's SettingsStore).
    private Provider<jp.soldario.userapp.domain.service.RestrictedAreaDomainService> restrictedAreaDomainServiceProvider;

    private Provider<jp.soldario.userapp.domain.service.ServiceAreaDomainService> serviceAreaDomainServiceProvider;

    private Provider<jp.soldario.userapp.domain.service.ConnectivityDomainService> connectivityDomainServiceProvider;

    /**
     * DeparturePlaceStore, built with no arguments; the map view model and the normal order
     * repository share it.
     */
    private Provider<store.DeparturePlaceStore> departurePlaceStoreProvider;

    private Provider<datasource.NormalDriveDataDbRepository> normalDriveDataDbRepositoryProvider;

    private Provider<datasource.ReserveDriveDataDbRepository> reserveDriveDataDbRepositoryProvider;

    /**
     * app.datasource.LaunchTaskRepositoryImpl over the app database's SettingsStore. It is not the
     * data.repository LaunchTaskRepositoryImpl that tokenRepositoryProvider builds, and only the
     * map use case takes it.
     */
    private Provider<app.datasource.LaunchTaskRepository> launchTaskRepositoryProvider;

    /**
     * initialize() only assigns providers and builds nothing. Objects appear at their first get(),
     * in the order the screens, services and the application ask for them.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize();
    }

    /**
     * Each lambda reads provider fields when it runs, not when it is created, so a provider may
     * use one assigned further down: sessionRepositoryProvider uses scheduleRepositoryProvider,
     * which is set near the end. A get() called before this method finishes would find such a
     * field still null.
     */
    private void initialize() {
      // DoubleCheck.provider runs its lambda at most once, under a lock, and returns that object
      // ever after. If the lambda throws, nothing is kept and the next get() tries again. A
      // provider must not need itself, directly or through others, while it is being built.
      this.sessionStoreProvider = DoubleCheck.provider((Provider<SessionStore>) () -> new SessionStore(context()));
      this.firebaseAnalyticsLibWrapperProvider = DoubleCheck.provider((Provider<FirebaseAnalyticsLibWrapper>) () -> new FirebaseAnalyticsLibWrapper(context()));
      // Reads two memoized providers, so the dispatcher, the session store that TaxiApplication
      // gets and the Firebase wrapper are all built together on first use.
      this.analyticsDispatcherProvider = DoubleCheck.provider((Provider<AnalyticsDispatcher>)
          () -> new AnalyticsDispatcher(firebaseAnalyticsLibWrapperProvider.get(), sessionStoreProvider.get()));
      // Declared as PushMessageHandler; TaxiApplication and FcmMessageService receive this same
      // object.
      this.pushMessageHandlerProvider = DoubleCheck.provider((Provider<PushMessageHandler>) () -> new KartePushMessageHandler(context()));
      this.stringResourcesProvider = DoubleCheck.provider((Provider<StringResources>) () -> new StringResources(context()));
      // Left without DoubleCheck, so every get() calls AnalyticsTrackerHolder.getTracker(),
      // including the many calls made from inside other providers' lambdas.
      this.analyticsTracker2Provider = () -> AnalyticsTracker2.AnalyticsTrackerHolder.getTracker();
      // ScreenTracker, the one ViewEventTracker (TaxiApplication's karteViewEventRecorder).
      this.viewEventTrackerProvider = DoubleCheck.provider((Provider<ViewEventTracker>) app.event.ScreenTracker::new);
      // One clock for the quick slots, the slot repository, the restricted and service areas, the
      // points pages and all the authenticators.
      this.systemTimeProviderProvider = DoubleCheck.provider((Provider<time.SystemTimeProvider>) time.SystemTimeProvider::new);
      // kotlinx.coroutines' MainScope() is a SupervisorJob with Dispatchers.Main, so one failed
      // child job does not cancel the others launched into this scope.
      this.applicationScopeProvider = DoubleCheck.provider((Provider<CoroutineScope>) CoroutineScopeKt::MainScope);
      // Eleven inputs, evaluated left to right on the first get(). That one call also builds the
      // slot, reservation, order, route, payment, car-type and fare-info objects it needs, and
      // everything they need in turn.
      this.sessionRepositoryProvider = DoubleCheck.provider((Provider<SessionRepository>)
          () -> new ReserveOrderRepositoryImpl(scheduleRepositoryProvider.get(), reserveOrderListRepositoryProvider.get(),
              orderDbRepositoryProvider.get(), crashReporterProvider.get(), applicationScopeProvider.get(),
              destinationPlaceRepositoryProvider.get(), reservePaymentRepositoryProvider.get(), routeRepository2Provider.get(),
              reserveCarTypeRepositoryProvider.get(), reserveOrderRepositoryProvider.get(),
              srideAppStateDbRepositoryProvider.get()));
      // Quick date-time slots over the app scope, the clock, the reservations and the app
      // settings; the date-time dialog's view model takes this one object.
      this.reserveOrderQuickDateTimeSlotsDomainServiceProvider = DoubleCheck.provider(
          (Provider<ReserveOrderQuickDateTimeSlotsDomainService>) () -> new ReserveOrderQuickDateTimeSlotsDomainServiceImpl(
              applicationScopeProvider.get(), systemTimeProviderProvider.get(), reserveOrderListRepositoryProvider.get(),
              appSettingsRepositoryProvider.get()));
      // InMemoryAppDatabaseProvider.provide runs once with the context. After that, every DAO
      // accessor below is handed this same database along with databaseProviders.
      this.inMemoryAppDatabaseProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.db.InMemoryAppDatabase>)
          () -> app.data.di.InMemoryAppDatabaseProvider.provide(databaseProviders, context()));
      // FavoritePlaceDbRepositoryImpl over the linkage DAO. The map, the edit-area and favourite
      // screens, the place corrector, the shortcuts, the top use case and the launch task all
      // share this store.
      this.favoritePlaceSourceProvider = DoubleCheck.provider((Provider<app.datasource.FavoritePlaceSource>)
          () -> new jp.soldario.userapp.data.db.repository.FavoritePlaceDbRepositoryImpl(context(),
              app.data.di.LinkageDaoProvider.provide(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.orderDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.OrderDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.OrderDbRepositoryImpl(
              app.data.di.OrderDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // LaunchTaskStateDbRepositoryImpl. The launch task, the normal order repository and the
      // domain service given to TaxiApplication all take this one object.
      this.launchTaskStateDbRepositoryProvider = DoubleCheck.provider((Provider<datasource.LaunchTaskStateDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.LaunchTaskStateDbRepositoryImpl(
              app.data.di.LaunchTaskStateDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // UseCompanySettingDbRepositoryImpl over the reserve order store DAO. The normal car type
      // screen, dispatch mode, the normal order repository, the domain service and the launch task
      // all share it.
      this.useCompanySettingDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.UseCompanySettingDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.UseCompanySettingDbRepositoryImpl(
              app.data.di.ReserveOrderStoreProvider.provide(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // CompanyDbRepositoryImpl, declared as CompanyConfigSource. Company setting, car type,
      // dispatch mode, the fare screens, the departure pin, the normal order repository and the
      // launch task all share it.
      this.companyConfigSourceProvider = DoubleCheck.provider((Provider<app.datasource.CompanyConfigSource>)
          () -> new jp.soldario.userapp.data.db.repository.CompanyDbRepositoryImpl(
              app.data.di.CompanyDaoProvider.provideCompanyDaoInstance(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // AppState over its stores; it reads ReserveOrderListRepository and UserRepository2 when first asked for.
      this.appStateProvider = DoubleCheck.provider((Provider<AppState>) () -> {
        // One database reference for the six stores built below. Those six are new objects held by
        // AppState alone, while orderDbRepositoryProvider's store is the shared one.
        jp.soldario.userapp.data.db.InMemoryAppDatabase db = inMemoryAppDatabaseProvider.get();
        // Arguments run left to right, so the first get() builds the reservations, the user
        // repository and the crash reporter before any of the stores.
        return new AppState(reserveOrderListRepositoryProvider.get(), userRepository2Provider.get(),
            crashReporterProvider.get(),
            new jp.soldario.userapp.domain.repository.impl.SearchStateRepositoryImpl(
                app.data.di.RideReceiptDaoProvider.provideRideReceiptDaoInstance(databaseProviders, db)),
            new jp.soldario.userapp.data.db.repository.OrderTypeDbRepositoryImpl(
                app.data.di.CouponHistorySourceAccessor.getDao(databaseProviders, db)),
            new jp.soldario.userapp.data.db.repository.ViewStateNormalDbRepositoryImpl(
                app.data.di.ViewStateNormalDaoAccessor.getDao(databaseProviders, db)),
            new jp.soldario.userapp.data.db.repository.ViewStateReserveDbRepositoryImpl(
                app.data.di.ViewStateDaoAccessor.getDao(databaseProviders, db)),
            orderDbRepositoryProvider.get(),
            new jp.soldario.userapp.data.db.repository.CarWaitStateDbRepositoryImpl(
                app.data.di.CarWaitStateDaoProvider.provideCarWaitStateDaoInstance(databaseProviders, db)),
            new app.datasource.SearchTypeRepositoryImpl(
                app.data.di.SearchTypeDaoProvider.provideSearchTypeDaoInstance(databaseProviders, db)));
      });
      // The stores the authenticators and interceptors read, then the clients and services of the four
      // modules (the OAuth services on the plain clients, the API services on the authenticated ones), then the API
      // repositories over them.
      this.encryptedPreferencesProvider = DoubleCheck.provider((Provider<app.storage.TypedPreferences>)
          () -> new app.pref.EncryptedSharedPreferences(context()));
      // AppKeyProvider over the encrypted preferences, declared as CachedStore<AppKey>. Nearly
      // every API repository and all the authenticators take this object.
      this.appKeyStoreProvider = DoubleCheck.provider(
          (Provider<app.storage.CachedStore<jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey>>)
          () -> new app.pref.AppKeyProvider(encryptedPreferencesProvider.get()));
      // RefreshTokenStore over the same encrypted preferences; every authenticator and most
      // soldario API repositories take it.
      this.refreshTokenStoreProvider = DoubleCheck.provider(
          (Provider<app.storage.UserStore<jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken>>)
          () -> new app.pref.RefreshTokenStore(encryptedPreferencesProvider.get()));
      // AccessTokenStore, declared as ValueSlot, over the same preferences. The interceptors read
      // it and the authenticators are handed it.
      this.userAccessTokenStoreProvider = DoubleCheck.provider((Provider<app.storage.ValueSlot>)
          () -> new app.pref.AccessTokenStore(encryptedPreferencesProvider.get()));
      // Built through its no-argument constructor. The auth interceptors, the soldario
      // authenticator, the launch task and several API repositories read this same object.
      this.soldarioAuthDataRepositoryProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository>)
          jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository::new);
      // The system database, a third database alongside the in-memory and app ones. The
      // client-info store and the reserve area sections sit on it.
      this.soldarioSystemDatabaseProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.db.SoldarioSystemDatabase>)
          () -> app.data.di.SoldarioSystemDatabaseProvider.provide(databaseProviders, context()));
      // FirestoreRepositoryImpl over the client-info store and a Firestore instance from a new
      // FirestoreModule. The base-system auth interceptors, the authenticators and many API
      // repositories take it.
      this.configRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.ConfigRepository>)
          () -> new jp.soldario.userapp.data.repository.FirestoreRepositoryImpl(
              new jp.soldario.userapp.data.db.repository.BaseSystemClientInfoDbRepositoryImpl(
                  app.data.di.BaseSystemClientInfoDaoProvider.provideBaseSystemClientInfoDaoInstance(databaseProviders,
                      soldarioSystemDatabaseProvider.get())),
              app.di.FirestoreProvider.provide(new app.di.FirestoreModule())));
      // The domain.repository.api base-system Moshi. Its OAuth service, its API service, its
      // authenticator and BaseSystemServiceImpl use it, while the data.api repositories use
      // baseSystemApiMoshiProvider.
      this.baseSystemMoshiProvider = DoubleCheck.provider((Provider<com.squareup.moshi.Moshi>)
          () -> app.di.MoshiProvider.provide(networkModule));
      // The plain base-system client, whose only interceptor is BaseSystemAuthInterceptor over the
      // config repository; the OAuth service below runs on it.
      this.baseSystemClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>)
          () -> app.di.OkHttpClientProvider.provide(networkModule,
              new jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthInterceptor(configRepositoryProvider.get())));
      // The OAuth service runs on the plain client, so the token requests an authenticator sends
      // do not go through an authenticator again.
      this.retrofitBaseSystemAuthServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService>)
          () -> app.di.RetrofitBaseSystemAuthServiceProvider.provide(networkModule, stringResourcesProvider.get(),
              baseSystemClientProvider.get(), baseSystemMoshiProvider.get()));
      // baseSystemAuthenticator() runs when this lambda does, so the client gets an authenticator
      // of its own. That authenticator takes the service providers rather than the services,
      // because the API service is itself built on this client.
      this.baseSystemAuthenticatedClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>)
          () -> app.di.AuthenticatedOkHttpClientProvider.provide(networkModule, baseSystemAuthenticator(),
              new app.network.BearerTokenInterceptor(userAccessTokenStoreProvider.get())));
      this.retrofitBaseSystemServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService>)
          () -> app.di.RetrofitBaseSystemServiceProvider.provide(networkModule, stringResourcesProvider.get(),
              baseSystemAuthenticatedClientProvider.get(), baseSystemMoshiProvider.get()));
      // The soldario Moshi from clockModule. The soldario OAuth, API and receipt services, the
      // soldario authenticator and the reserve API use it.
      this.soldarioMoshiProvider = DoubleCheck.provider((Provider<com.squareup.moshi.Moshi>)
          () -> app.di.ApiMoshiFactory.provideApiMoshi(clockModule));
      this.soldarioClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>)
          () -> app.di.ApiClientFactory.provideApiClient(clockModule, new app.network.UserAgentInterceptor()));
      this.retrofitSoldarioAuthServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioAuthService>)
          () -> app.di.ApiAuthServiceFactory.provideAuthService(clockModule, stringResourcesProvider.get(),
              soldarioClientProvider.get(), soldarioMoshiProvider.get()));
      // The authenticated soldario client gets a new soldarioAuthenticator() and three new
      // interceptors, all owned by this client alone.
      this.soldarioAuthenticatedClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>)
          () -> app.di.ApiAuthClientFactory.provideAuthClient(clockModule, soldarioAuthenticator(),
              new app.network.SoldarioAuthInterceptor(soldarioAuthDataRepositoryProvider.get()),
              new app.network.AuthInterceptor(), new app.network.UserAgentInterceptor()));
      this.retrofitSoldarioServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioService>)
          () -> app.di.ApiServiceFactory.provideService(clockModule, stringResourcesProvider.get(),
              soldarioAuthenticatedClientProvider.get(), soldarioMoshiProvider.get()));
      // The data.api base-system Moshi from repositoryModule. Most base_system API repositories,
      // the expense, business and mirairo authenticators and NewPaymentRepositoryImpl use this
      // one.
      this.baseSystemApiMoshiProvider = DoubleCheck.provider((Provider<com.squareup.moshi.Moshi>)
          () -> api.client.MoshiProvider.provideMoshi(repositoryModule));
      this.baseSystemApiClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>)
          () -> api.client.HttpClientProvider.provideHttpClient(repositoryModule,
              new jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthInterceptor(configRepositoryProvider.get())));
      this.retrofitBaseSystemApiAuthServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService>)
          () -> api.client.AuthServiceProvider.provideAuthService(repositoryModule, stringResourcesProvider.get(),
              baseSystemApiClientProvider.get(), baseSystemApiMoshiProvider.get()));
      // baseSystemAuthenticator() runs again here, so this client and
      // baseSystemAuthenticatedClientProvider's each have their own authenticator, both over the
      // same token stores.
      this.baseSystemApiAuthenticatedClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>)
          () -> api.client.AuthenticatedHttpClientProvider.provideAuthenticatedHttpClient(repositoryModule,
              baseSystemAuthenticator(), new app.network.BearerTokenInterceptor(userAccessTokenStoreProvider.get())));
      this.retrofitBaseSystemApiServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService>)
          () -> api.client.ApiServiceProvider.provideApiService(repositoryModule, stringResourcesProvider.get(),
              baseSystemApiAuthenticatedClientProvider.get(), baseSystemApiMoshiProvider.get()));
      // The data.api soldario Moshi from networkApiFactory; the soldario API repositories and the
      // reverse-geocoding API use it.
      this.soldarioApiMoshiProvider = DoubleCheck.provider((Provider<com.squareup.moshi.Moshi>)
          () -> app.network.api.MoshiProvider.provideMoshi(networkApiFactory));
      this.soldarioApiClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>)
          () -> app.network.api.HttpClientProvider.provideHttpClient(networkApiFactory, new app.network.UserAgentInterceptor()));
      this.retrofitSoldarioAuthApiServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.soldario.RetrofitSoldarioAuthApiService>)
          () -> app.network.api.AuthApiServiceProvider.provideAuthApiService(networkApiFactory, stringResourcesProvider.get(),
              soldarioApiClientProvider.get(), soldarioApiMoshiProvider.get()));
      // Same shape as the soldario client above, but built through networkApiFactory; it too gets
      // its own authenticator and interceptors.
      this.soldarioApiAuthenticatedClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>)
          () -> app.network.api.AuthenticatedHttpClientProvider.provideAuthenticatedHttpClient(networkApiFactory,
              soldarioAuthenticator(), new app.network.SoldarioAuthInterceptor(soldarioAuthDataRepositoryProvider.get()),
              new app.network.AuthInterceptor(), new app.network.UserAgentInterceptor()));
      this.retrofitSoldarioApiServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService>)
          () -> app.network.api.SoldarioApiServiceProvider.provideSoldarioApiService(networkApiFactory,
              stringResourcesProvider.get(), soldarioApiAuthenticatedClientProvider.get(), soldarioApiMoshiProvider.get()));
      // GetUserApiRepositoryImpl, declared as DriverInfoApi. The base-system API repositories each
      // take the data.api Moshi, the app key, the API service and a tracker, in whatever order
      // their constructor asks; some put the service first.
      this.driverInfoApiProvider = DoubleCheck.provider((Provider<api2.DriverInfoApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.GetUserApiRepositoryImpl(baseSystemApiMoshiProvider.get(),
              appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(), analyticsTracker2Provider.get()));
      // The soldario API repositories share one argument list: the Moshi, the soldario API
      // service, the base-system API and auth services, the app key, the config repository and the
      // two token stores. A few add the auth data repository at the end.
      this.subscriptionApiProvider = DoubleCheck.provider((Provider<app.remote.api.SubscriptionApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.SubscriptionListApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.userSubscriptionApiProvider = DoubleCheck.provider((Provider<app.remote.api.UserSubscriptionApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.UserSubscriptionListApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      // SubscriptionTrialStatusListApiRepositoryImpl, declared as AccountApi. Unlike the other
      // three subscription APIs, it also takes the auth data repository.
      this.accountApiProvider = DoubleCheck.provider((Provider<app.remote.api.AccountApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.SubscriptionTrialStatusListApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get(), soldarioAuthDataRepositoryProvider.get()));
      this.subscriptionPaymentApiProvider = DoubleCheck.provider((Provider<app.remote.api.SubscriptionPaymentApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.SubscriptionPaymentListApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.couponApiProvider = DoubleCheck.provider((Provider<app.remote.api.CouponApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.CouponHistoryApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      // CarTypePreferenceApiRepositoryImpl. The car type setting view model, dispatch mode, the
      // reserve car type repository and the launch task all share it.
      this.carTypePreferenceApiProvider = DoubleCheck.provider((Provider<api2.CarTypePreferenceApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.CarTypePreferenceApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      this.defaultRideModeApiRepositoryProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.base_system.repository.DefaultRideModeApiRepositoryImpl>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.DefaultRideModeApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      // BusinessDefaultPaymentPreferenceApiRepositoryImpl, declared as BusinessAccountApi; only
      // BusinessRepositoryImpl takes it.
      this.businessAccountApiProvider = DoubleCheck.provider((Provider<api2.BusinessAccountApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.BusinessDefaultPaymentPreferenceApiRepositoryImpl(
              retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
              analyticsTracker2Provider.get()));
      this.defaultModePreferenceApiProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.base_system.repository.BaseSystemRepository>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.DefaultModePreferenceApiRepositoryImpl(
              retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
              analyticsTracker2Provider.get()));
      // The VTS spot APIs pass the config repository third, before the base-system services,
      // unlike the other soldario API repositories.
      this.vtsSpotListApiProvider = DoubleCheck.provider((Provider<app.remote.api.RouteSearchApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.VtsSpotListApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), configRepositoryProvider.get(),
              retrofitBaseSystemApiServiceProvider.get(), retrofitBaseSystemApiAuthServiceProvider.get(),
              appKeyStoreProvider.get(), refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.vtsSpotDetailApiProvider = DoubleCheck.provider((Provider<app.remote.api.VtsApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.VtsSpotDetailApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), configRepositoryProvider.get(),
              retrofitBaseSystemApiServiceProvider.get(), retrofitBaseSystemApiAuthServiceProvider.get(),
              appKeyStoreProvider.get(), refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.vtsFilterDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.RecordSource>)
          () -> new jp.soldario.userapp.data.db.repository.VtsFilterDbRepositoryImpl(
              app.data.di.ViewStateDao2Accessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // UserDbRepositoryImpl over the in-memory user DAO. The user repository, VTS, the ride
      // programme, the premium usage plan, the payment lists, multiple receipts and the profile
      // use cases all share it.
      this.userDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.UserDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.UserDbRepositoryImpl(
              app.data.di.UserDaoProvider.provide(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // The user-subscription, trial-status and latest-payment stores built here feed
      // UserRepositoryImpl alone.
      this.userSubscriptionDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.SubscriptionDataSource>)
          () -> new jp.soldario.userapp.data.db.repository.UserSubscriptionDbRepositoryImpl(
              app.data.di.UserSubscriptionDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.subscriptionTrialStatusDbRepositoryProvider = DoubleCheck.provider(
          (Provider<app.datasource.SubscriptionTrialStatusDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.SubscriptionTrialStatusDbRepositoryImpl(
              app.data.di.SubscriptionDaoProvider.provideSubscriptionDaoInstance(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.latestSubscriptionPaymentDbRepositoryProvider = DoubleCheck.provider(
          (Provider<app.datasource.LatestSubscriptionPaymentDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.LatestSubscriptionPaymentDbRepositoryImpl(
              app.data.di.ConfigFlowDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // NormalAppliedCouponDbRepositoryImpl over the receipt DAO; only CouponRepositoryImpl takes
      // it.
      this.appliedCouponRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.AppliedCouponRepository>)
          () -> new jp.soldario.userapp.data.db.repository.NormalAppliedCouponDbRepositoryImpl(
              app.data.di.ReceiptDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // DefaultPaymentPreferenceApiRepositoryImpl, declared as UserProfileApi.
      // NewPaymentRepositoryImpl, dispatch mode and the sign-up card use case share it.
      this.userProfileApiProvider = DoubleCheck.provider((Provider<api2.UserProfileApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.DefaultPaymentPreferenceApiRepositoryImpl(
              retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
              analyticsTracker2Provider.get()));
      this.companySettingApiProvider = DoubleCheck.provider((Provider<api2.CompanySettingApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.CompanyPreferenceApiRepositoryImpl(
              retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
              analyticsTracker2Provider.get()));
      // The marketing SDK's recorders, the reserve API and what is built over it, the subscription store, the
      // route service, the user and coupon repositories, the payment stores and APIs, the dispatch-mode repository
      // and KarteDomainServiceImpl itself.
      this.sessionTrackerProvider = DoubleCheck.provider((Provider<app.event.SessionTracker>) app.event.KarteSessionTracker::new);
      // The event recorder. The top and premium usage-plan view models, the reservations, the
      // normal order repository and the history and top use cases all share it.
      this.karteEventRecorderProvider = DoubleCheck.provider((Provider<app.event.KarteEventRecorder>) app.event.KarteEventSender::new);
      // The receipt service on the authenticated soldario client; only the reserve API takes it.
      this.retrofitSoldarioReceiptServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioReceiptService>)
          () -> app.di.ApiReceiptServiceFactory.provideReceiptService(clockModule, stringResourcesProvider.get(),
              soldarioAuthenticatedClientProvider.get(), soldarioMoshiProvider.get()));
      // Thirteen inputs, built in argument order on the first get(). Everything built over the
      // reserve API shares this one object.
      this.reserveApiProvider = DoubleCheck.provider((Provider<app.data.remote.ReserveApi>)
          () -> new H8.SubscriptionRepositoryImpl(stringResourcesProvider.get(), soldarioMoshiProvider.get(),
              retrofitSoldarioServiceProvider.get(), retrofitSoldarioAuthServiceProvider.get(),
              retrofitSoldarioReceiptServiceProvider.get(), configRepositoryProvider.get(),
              crashReporterProvider.get(),
              retrofitBaseSystemAuthServiceProvider.get(), retrofitBaseSystemServiceProvider.get(), appKeyStoreProvider.get(),
              refreshTokenStoreProvider.get(), soldarioAuthDataRepositoryProvider.get(), userAccessTokenStoreProvider.get()));
      this.couponRegistrationServiceProvider = DoubleCheck.provider((Provider<app.coupon.registration.CouponRegistrationService>)
          () -> new app.coupon.registration.CouponRegistrationService(reserveApiProvider.get()));
      this.registerApiProvider = DoubleCheck.provider((Provider<app.remote.api.RegisterApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.RegisterCouponApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get(), soldarioAuthDataRepositoryProvider.get()));
      // SubscriptionDbRepositoryImpl over the coupon DAO; the premium page's use case and
      // UserRepositoryImpl share it.
      this.subscriptionDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.SubscriptionDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.SubscriptionDbRepositoryImpl(
              app.data.di.CouponDaoProvider.provideCouponDaoInstance(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // BaseSystemServiceImpl, declared as DriverRouteRepository and built on the
      // domain.repository.api base-system services. The route and drive repositories, the reserve
      // route data and both OrderRepository instances take it.
      this.driverRouteRepositoryProvider = DoubleCheck.provider((Provider<app.data.remote.DriverRouteRepository>)
          () -> new jp.soldario.userapp.domain.repository.api.impl.BaseSystemServiceImpl(stringResourcesProvider.get(),
              baseSystemMoshiProvider.get(), analyticsTracker2Provider.get(), retrofitBaseSystemAuthServiceProvider.get(),
              retrofitBaseSystemServiceProvider.get(), appKeyStoreProvider.get()));
      // Ten inputs; the first get() also builds the user store, the driver-info API and all the
      // subscription APIs and stores.
      this.userRepository2Provider = DoubleCheck.provider((Provider<UserRepository2>)
          () -> new jp.soldario.userapp.data.repository.UserRepositoryImpl(userDbRepositoryProvider.get(),
              driverInfoApiProvider.get(), subscriptionApiProvider.get(), userSubscriptionApiProvider.get(),
              accountApiProvider.get(), subscriptionPaymentApiProvider.get(), subscriptionDbRepositoryProvider.get(),
              userSubscriptionDbRepositoryProvider.get(), subscriptionTrialStatusDbRepositoryProvider.get(),
              latestSubscriptionPaymentDbRepositoryProvider.get()));
      // The coupon store reads the coupon base row with its three lists through CouponDao2 (the database's
      // observableDao()).
      this.couponHistorySourceProvider = DoubleCheck.provider((Provider<app.datasource.CouponHistorySource>) () -> {
        // One database reference for the five DAOs, so the coupon store, its base row and its
        // three lists all read one database.
        jp.soldario.userapp.data.db.InMemoryAppDatabase db = inMemoryAppDatabaseProvider.get();
        return new jp.soldario.userapp.data.db.repository.CouponDataDbRepositoryImpl(db,
            app.data.di.CouponBaseDaoProvider.provideCouponBaseDaoInstance(databaseProviders, db),
            app.data.di.ObservableDaoProvider.provideObservableDaoInstance(databaseProviders, db),
            app.data.di.CouponAvailableDaoProvider.provideCouponAvailableInstance(databaseProviders, db),
            app.data.di.CouponLatestExpiredDaoProvider.provideCouponLatestExpiredInstance(databaseProviders, db),
            app.data.di.CouponUsingDaoProvider.provide(databaseProviders, db));
      });
      // CouponRepositoryImpl. The coupon screens, the message screen, payments, the order history,
      // the normal order repository, the points prize page and the launch task all share it.
      this.couponRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.CouponRepository>)
          () -> new jp.soldario.userapp.data.repository.CouponRepositoryImpl(couponApiProvider.get(),
              registerApiProvider.get(), couponHistorySourceProvider.get(), appliedCouponRepositoryProvider.get(),
              userRepository2Provider.get()));
      // PaymentMethodDbRepositoryImpl takes the database itself as well as its DAO from
      // databaseProviders.
      this.paymentMethodRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.PaymentMethodRepository>)
          () -> new jp.soldario.userapp.data.db.repository.PaymentMethodDbRepositoryImpl(inMemoryAppDatabaseProvider.get(),
              databaseProviders.providePaymentMethodDao(inMemoryAppDatabaseProvider.get())));
      this.appliedPaymentMethodDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.AppliedPaymentMethodDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.AppliedPaymentMethodDbRepositoryImpl(
              app.data.di.AreaSectionDaoProvider.provideAreaSectionDaoInstance(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // ExpenseServiceAccountDbRepositoryImpl, declared as LocationListSource. Help, external
      // link, credit card, history, payment and order history code all share it.
      this.expenseServiceAccountDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.LocationListSource>)
          () -> new jp.soldario.userapp.data.db.repository.ExpenseServiceAccountDbRepositoryImpl(
              app.data.di.SettingDaoProvider.provide(databaseProviders, inMemoryAppDatabaseProvider.get())));
      // Wraps whatever AnalyticsTracker2 the holder returned at this first build; a later change
      // in the holder does not reach this wrapper.
      this.analyticsTrackerProvider = DoubleCheck.provider((Provider<analytics.AnalyticsTracker>)
          () -> new analytics.AnalyticsTracker(analyticsTracker2Provider.get()));
      // NewPaymentRepositoryImpl is the only reader of this API and of most payment APIs below;
      // the authorize APIs are also shared with ReservePaymentRepositoryImpl.
      this.getCreditCardApiProvider = DoubleCheck.provider((Provider<api2.AccountDeletionApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.GetCreditCardApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTrackerProvider.get()));
      this.updateCreditCardInformationApiProvider = DoubleCheck.provider((Provider<api2.PaymentMethodRegistrationApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.UpdateCreditCardInformationApiRepositoryImpl(
              retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
              analyticsTracker2Provider.get()));
      this.addCabCardApiProvider = DoubleCheck.provider((Provider<api2.DefaultPaymentMethodApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.AddCabCardApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      this.deleteCreditCardApiProvider = DoubleCheck.provider((Provider<api2.CreditCardRemovalApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.DeleteCreditCardApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      this.deleteCabCardApiProvider = DoubleCheck.provider((Provider<api2.CabCardRemovalApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.DeleteCabCardApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      // The credit-card and CAB-card authorize APIs, along with the business authorize API below,
      // are taken by both NewPaymentRepositoryImpl and ReservePaymentRepositoryImpl.
      this.authorizeCreditCardApiProvider = DoubleCheck.provider((Provider<api2.MemberLinkApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.AuthorizeCreditCardApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTrackerProvider.get()));
      this.authorizeCABCardApiProvider = DoubleCheck.provider((Provider<api2.AuthorizeCABCardApiRepository>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.AuthorizeCABCardApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      this.getZenmedexURLApiProvider = DoubleCheck.provider((Provider<api2.AppConfigApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.GetZenmedexURLApiRepositoryImpl(
              retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
              analyticsTrackerProvider.get()));
      this.addCreditCardBy3DSecureApiProvider = DoubleCheck.provider((Provider<api2.CreditCardSaveApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.AddCreditCardBy3DSecureApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      this.authorizeBusinessPaymentApiProvider = DoubleCheck.provider((Provider<api2.AuthorizeBusinessPaymentApiRepository>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.AuthorizeBusinessPaymentApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      // GetEmptyCarsApiRepositoryImpl, declared as NearbyDriverApi; only the normal empty-car
      // search takes it.
      this.getEmptyCarsApiProvider = DoubleCheck.provider((Provider<api2.NearbyDriverApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.GetEmptyCarsApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTrackerProvider.get()));
      // PaymentCancelFeeApiRepositoryImpl, declared as OrderPaymentApi; only the
      // pay-cancellation-fee use case takes it.
      this.paymentCancelFeeApiProvider = DoubleCheck.provider((Provider<api2.OrderPaymentApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.PaymentCancelFeeApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      // PaymentQrApiRepositoryImpl, declared as BusinessPaymentApi. It is the one base-system API
      // repository here that is also given string resources, and the QR camera use case takes it.
      this.paymentQrApiProvider = DoubleCheck.provider((Provider<api2.BusinessPaymentApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.PaymentQrApiRepositoryImpl(stringResourcesProvider.get(),
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      // SetDestinationsApiRepositoryImpl, declared as OrderRatingApi; only DriveRepository takes
      // it.
      this.setDestinationsApiProvider = DoubleCheck.provider((Provider<api2.OrderRatingApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.SetDestinationsApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      // Its client comes from HttpClientModule inline, so no other provider holds that client. The
      // script, token and decide repositories below share this service.
      this.retrofitZenmedexApiServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.zenmedex.RetrofitZenmedexApiService>)
          () -> app.di.network.ZenmedexApiModule.provideZenmedexApiService(zenmedexNetworkModule, stringResourcesProvider.get(),
              app.di.network.HttpClientModule.provideHttpClient(zenmedexNetworkModule)));
      this.getZenmedexScriptApiProvider = DoubleCheck.provider((Provider<app.remote.api2.ZenmedexScriptSource>)
          () -> new jp.soldario.userapp.data.api.zenmedex.repository.GetZenmedexScriptApiRepositoryImpl(retrofitZenmedexApiServiceProvider.get()));
      this.getZenmedexTokenApiProvider = DoubleCheck.provider((Provider<app.remote.api2.ZenmedexTokenSource>)
          () -> new jp.soldario.userapp.data.api.zenmedex.repository.GetZenmedexTokenApiRepositoryImpl(retrofitZenmedexApiServiceProvider.get()));
      this.putZenmedexDecideApiProvider = DoubleCheck.provider((Provider<app.remote.api2.ScriptRequestHandler>)
          () -> new jp.soldario.userapp.data.api.zenmedex.repository.PutZenmedexDecideApiRepositoryImpl(retrofitZenmedexApiServiceProvider.get()));
      // The expense services' API (app.expense.network.SessionModule), on its own client, whose authenticator renews
      // the base system's user token.
      this.expenseMoshiProvider = DoubleCheck.provider((Provider<com.squareup.moshi.Moshi>)
          () -> app.expense.network.MoshiProvider.get(sessionModule));
      // The expense authenticator takes the base-system auth and API service providers rather than
      // the services, so it reaches them only when it runs.
      this.expenseClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>)
          () -> app.expense.network.OkHttpClientProvider.get(sessionModule,
              new app.network.auth.AccessTokenInterceptor(userAccessTokenStoreProvider.get()),
              new jp.soldario.userapp.data.api.expense.ExpenseAuthenticator(context(), baseSystemApiMoshiProvider.get(),
                  expenseMoshiProvider.get(), systemTimeProviderProvider.get(), retrofitBaseSystemApiAuthServiceProvider,
                  retrofitBaseSystemApiServiceProvider, appKeyStoreProvider.get(), configRepositoryProvider.get(),
                  refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get())));
      this.expenseApiServiceProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.api.expense.ExpenseApiService>)
          () -> app.expense.network.ExpenseApiServiceProvider.get(sessionModule, stringResourcesProvider.get(),
              expenseClientProvider.get(), expenseMoshiProvider.get()));
      this.expenseApiProvider = DoubleCheck.provider((Provider<app.expense.ExpenseApi>)
          () -> new jp.soldario.userapp.data.api.expense.repository.ExpenseApiRepositoryImpl(stringResourcesProvider.get(),
              expenseMoshiProvider.get(), appKeyStoreProvider.get(), expenseApiServiceProvider.get()));
      // The reservations (ReserveOrderListRepository is ReserveRepositoryImpl, which AppState reads), over the soldario
      // API's launch-config, area-section and reserve-order repositories and the current reservation's store.
      this.launchConfigApiProvider = DoubleCheck.provider((Provider<app.remote.api.LaunchConfigApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.LaunchConfigApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.userLaunchConfigApiProvider = DoubleCheck.provider((Provider<app.remote.api.UserLaunchConfigApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.UserLaunchConfigApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      // AreaSectionListApiRepositoryImpl, declared as SettingsApi; only the reservations take it.
      this.settingsApiProvider = DoubleCheck.provider((Provider<app.remote.api.SettingsApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.AreaSectionListApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.reserveOrderApiProvider = DoubleCheck.provider((Provider<app.remote.api.ReserveOrderApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.ReserveOrderListApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.reserveOrderByOrderNoApiProvider = DoubleCheck.provider((Provider<app.remote.api.ReserveOrderByOrderNoApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.ReserveOrderListByOrderNoApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.createReserveOrderApiProvider = DoubleCheck.provider((Provider<app.remote.api.OrderApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.CreateReserveOrderApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get(), soldarioAuthDataRepositoryProvider.get()));
      // ReserveRepositoryImpl over the event recorder, five soldario APIs, three stores built
      // inline, the reserve API and the create-order API. AppState and nearly all reservation code
      // read this one object.
      this.reserveOrderListRepositoryProvider = DoubleCheck.provider((Provider<ReserveOrderListRepository>) () -> {
        // The three stores built here are held by ReserveRepositoryImpl alone. The area sections
        // sit on the system database; the current reservation and the reserve config sit on this
        // in-memory one.
        jp.soldario.userapp.data.db.InMemoryAppDatabase db = inMemoryAppDatabaseProvider.get();
        return new jp.soldario.userapp.data.repository.ReserveRepositoryImpl(analyticsTracker2Provider.get(),
            karteEventRecorderProvider.get(), launchConfigApiProvider.get(), userLaunchConfigApiProvider.get(),
            settingsApiProvider.get(), reserveOrderApiProvider.get(), reserveOrderByOrderNoApiProvider.get(),
            new jp.soldario.userapp.data.db.repository.ReserveAreaSectionDbRepositoryImpl(
                app.data.di.FavoritePlaceDaoAccessor.getDao(databaseProviders, soldarioSystemDatabaseProvider.get())),
            new jp.soldario.userapp.data.db.repository.CurrentReserveOrderDbRepositoryImpl(
                app.data.di.CouponSyncDaoProvider.provide(databaseProviders, db)),
            new jp.soldario.userapp.data.db.repository.ReserveConfigDataDbRepositoryImpl(
                app.data.di.ReserveConfigObserverDaoProvider.provideReserveConfigObserverDaoInstance(databaseProviders, db),
                app.data.di.ReserveConfigDaoProvider.provideReserveConfigDaoInstance(databaseProviders, db),
                app.data.di.ReserveTypeDaoProvider.provideReserveTypeDaoInstance(databaseProviders, db),
                app.data.di.DriveDataDaoProvider.provideReserveAreaSectionBulkDaoInstance(databaseProviders, db)),
            reserveApiProvider.get(), createReserveOrderApiProvider.get());
      });
      // The order history (OrderRepositoryImpl, over the order history API and business payment-method store)
      // and NewPaymentRepositoryImpl over the payment stores and APIs above and the business stores.
      this.orderHistoryRepositoryProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.repository.OrderHistoryRepository>)
          () -> new jp.soldario.userapp.data.repository.OrderRepositoryImpl(orderHistoryApiProvider.get(),
              orderDbRepositoryProvider.get(), paymentMethodRepositoryProvider.get(),
              businessPaymentMethodDbRepositoryProvider.get(), couponRepositoryProvider.get(),
              expenseServiceAccountDbRepositoryProvider.get()));
      // NewPaymentRepositoryImpl over 24 inputs: the payment APIs, the zenmedex URL, script, token
      // and decide repositories, the payment and business stores, AppState and the order history.
      // Its first get() builds that whole set.
      this.newPaymentRepositoryProvider = DoubleCheck.provider((Provider<NewPaymentRepository>)
          () -> new jp.soldario.userapp.data.repository.NewPaymentRepositoryImpl(baseSystemApiMoshiProvider.get(),
              appStateProvider.get(), orderHistoryRepositoryProvider.get(), getCreditCardApiProvider.get(),
              updateCreditCardInformationApiProvider.get(), addCabCardApiProvider.get(), deleteCreditCardApiProvider.get(),
              deleteCabCardApiProvider.get(), userProfileApiProvider.get(), couponRepositoryProvider.get(),
              expenseApiProvider.get(), paymentMethodRepositoryProvider.get(), appliedPaymentMethodDbRepositoryProvider.get(),
              expenseServiceAccountDbRepositoryProvider.get(), authorizeCreditCardApiProvider.get(),
              authorizeCABCardApiProvider.get(), getZenmedexURLApiProvider.get(), getZenmedexScriptApiProvider.get(),
              getZenmedexTokenApiProvider.get(), putZenmedexDecideApiProvider.get(), addCreditCardBy3DSecureApiProvider.get(),
              authorizeBusinessPaymentApiProvider.get(), businessAccountDbRepositoryProvider.get(),
              businessPaymentMethodDbRepositoryProvider.get()));
      // NormalDefaultDispatchSettingsRepositoryImpl over seven inputs, NewPaymentRepositoryImpl
      // among them, so building it builds the payment graph too.
      this.dispatchModeRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.DispatchModeRepository>)
          () -> new jp.soldario.userapp.data.repository.NormalDefaultDispatchSettingsRepositoryImpl(userProfileApiProvider.get(),
              companySettingApiProvider.get(), carTypePreferenceApiProvider.get(), newPaymentRepositoryProvider.get(),
              companyConfigSourceProvider.get(), useCompanySettingDbRepositoryProvider.get(),
              defaultRideModeApiRepositoryProvider.get()));
      // The domain service TaxiApplication gets, built over fifteen singletons. Because
      // injectTaxiApplication reads it, most of the user, coupon and payment graph is built when
      // the application is injected.
      this.karteDomainServiceProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.domain.service.KarteDomainService>)
          () -> new jp.soldario.userapp.domain.service.impl.KarteDomainServiceImpl(sessionTrackerProvider.get(),
              karteEventRecorderProvider.get(), userRepository2Provider.get(), couponRepositoryProvider.get(),
              couponRegistrationServiceProvider.get(), favoritePlaceSourceProvider.get(), companyConfigSourceProvider.get(),
              useCompanySettingDbRepositoryProvider.get(), soldarioAuthDataRepositoryProvider.get(),
              newPaymentRepositoryProvider.get(), appStateProvider.get(), orderDbRepositoryProvider.get(),
              launchTaskStateDbRepositoryProvider.get(), dispatchModeRepositoryProvider.get(),
              businessPaymentRepositoryProvider.get()));
      // The business back end, its stores and BusinessRepositoryImpl; the order history API, the applied
      // QR and premium payment-method stores and the QR payment-type store.
      this.businessMoshiProvider = DoubleCheck.provider((Provider<com.squareup.moshi.Moshi>)
          () -> di.business.MoshiModule.provideMoshi(businessNetworkModule));
      // The business client's authenticator and its two interceptors are new, and belong to this
      // client alone.
      this.businessClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>)
          () -> di.business.OkHttpClientModule.provideOkHttpClient(businessNetworkModule, soldarioBusinessApiAuthenticator(),
              new app.network.BearerTokenInterceptor(userAccessTokenStoreProvider.get()), new app.network.UserAgentInterceptor()));
      this.retrofitSoldarioBusinessApiServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.soldario_business.RetrofitSoldarioBusinessApiService>)
          () -> di.business.RetrofitServiceModule.provideRetrofitService(businessNetworkModule, stringResourcesProvider.get(),
              businessClientProvider.get(), businessMoshiProvider.get()));
      this.accountsApiProvider = DoubleCheck.provider((Provider<business.Provider>)
          () -> new jp.soldario.userapp.data.api.soldario_business.repository.AccountsApiRepositoryImpl(
              businessMoshiProvider.get(), retrofitSoldarioBusinessApiServiceProvider.get(), appKeyStoreProvider.get()));
      this.attachApiProvider = DoubleCheck.provider((Provider<business.BusinessTokenStore>)
          () -> new jp.soldario.userapp.data.api.soldario_business.repository.AttachApiRepositoryImpl(
              businessMoshiProvider.get(), retrofitSoldarioBusinessApiServiceProvider.get(), appKeyStoreProvider.get()));
      this.detachApiProvider = DoubleCheck.provider((Provider<business.BusinessAccountLookup>)
          () -> new jp.soldario.userapp.data.api.soldario_business.repository.DetachApiRepositoryImpl(
              businessMoshiProvider.get(), retrofitSoldarioBusinessApiServiceProvider.get(), appKeyStoreProvider.get()));
      // BusinessAccountDbRepositoryImpl over the account DAO; NewPaymentRepositoryImpl,
      // BusinessRepositoryImpl and the profile use case share it.
      this.businessAccountDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.BusinessAccountDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.BusinessAccountDbRepositoryImpl(
              databaseProviders.provideAccountDao(inMemoryAppDatabaseProvider.get())));
      this.businessPaymentMethodDbRepositoryProvider = DoubleCheck.provider(
          (Provider<app.datasource.BusinessPaymentMethodDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.BusinessPaymentMethodDbRepositoryImpl(inMemoryAppDatabaseProvider.get(),
              databaseProviders.provideBusinessAccountDao(inMemoryAppDatabaseProvider.get())));
      // BusinessRepositoryImpl over eight inputs, including the three business API repositories.
      // Payments, QR, premium, profile and the launch task all share it.
      this.businessPaymentRepositoryProvider = DoubleCheck.provider((Provider<BusinessPaymentRepository>)
          () -> new jp.soldario.userapp.data.repository.BusinessRepositoryImpl(analyticsTracker2Provider.get(),
              accountsApiProvider.get(), attachApiProvider.get(), businessAccountDbRepositoryProvider.get(),
              businessAccountApiProvider.get(), businessPaymentMethodDbRepositoryProvider.get(),
              defaultModePreferenceApiProvider.get(), detachApiProvider.get()));
      this.orderHistoryApiProvider = DoubleCheck.provider((Provider<api2.OrderHistoryApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.GetOrderHistoryApiRepositoryImpl(
              retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
              analyticsTracker2Provider.get()));
      this.appliedQrPaymentMethodDbRepositoryProvider = DoubleCheck.provider(
          (Provider<app.datasource.AppliedQrPaymentMethodDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.AppliedQrPaymentMethodDbRepositoryImpl(
              databaseProviders.provideReserveDao(inMemoryAppDatabaseProvider.get())));
      this.appliedPremiumPaymentMethodDbRepositoryProvider = DoubleCheck.provider(
          (Provider<app.datasource.AppliedPremiumPaymentMethodDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.AppliedPremiumPaymentMethodDbRepositoryImpl(
              databaseProviders.provideReserveConfigDao2(inMemoryAppDatabaseProvider.get())));
      this.qrPaymentTypeDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.QrPaymentTypeDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.QrPaymentTypeDbRepositoryImpl(
              databaseProviders.provideQrPaymentTypeDao(inMemoryAppDatabaseProvider.get())));
      // The app database, the stores and repositories the splash launcher is built from.
      this.soldarioAppDatabaseProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.db.SoldarioAppDatabase>)
          () -> app.data.di.SoldarioAppDatabaseProvider.provideSoldarioAppDatabaseInstance(databaseProviders, context()));
      this.userRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.model.repository.user.UserRepository>)
          () -> new jp.soldario.userapp.model.repository.user.UserRepository(context(), configRepositoryProvider.get()));
      this.soldarioConfigApiServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.soldario_config.SoldarioConfigApiService>)
          () -> locationModule.provideSoldarioConfigApiService(stringResourcesProvider.get(),
              app.di.ConfigClientFactory.provideClient(locationModule), app.di.ConfigMoshiFactory.provideMoshi(locationModule)));
      this.legalServiceAreaDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.LegalServiceAreaDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.LegalServiceAreaDbRepositoryImpl(
              app.data.di.LegalServiceAreaDaoAccessor.getDao(databaseProviders, soldarioAppDatabaseProvider.get())));
      this.appConfigStateDbRepositoryProvider = DoubleCheck.provider((Provider<datasource.AppConfigStateDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.AppConfigStateDbRepositoryImpl(
              app.data.di.AppConfigStateDaoProvider.provideAppConfigStateDaoInstance(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.restrictedAreaCacheProvider = DoubleCheck.provider((Provider<app.drivedata.RestrictedAreaCache>)
          () -> new app.drivedata.RestrictedAreaCache(context(), new H8.TaxiRestrictedAreaRepository(
              app.di.ConfigServiceFactory.provideConfigService(locationModule, stringResourcesProvider.get(),
                  app.di.ConfigClientFactory.provideClient(locationModule), app.di.ConfigMoshiFactory.provideMoshi(locationModule)))));
      this.appSettingsRepositoryProvider = DoubleCheck.provider((Provider<AppSettingsRepository>) () -> {
        jp.soldario.userapp.data.db.SoldarioAppDatabase db = soldarioAppDatabaseProvider.get();
        return new jp.soldario.userapp.data.repository.AppConfigRepositoryImpl(context(), applicationScopeProvider.get(),
            userRepositoryProvider.get(),
            new jp.soldario.userapp.data.api.soldario_config.repository.AppConfigApiRepositoryImpl(soldarioConfigApiServiceProvider.get()),
            new jp.soldario.userapp.data.db.repository.AppConfigDbRepositoryImpl(
                app.data.di.AppConfigDaoProvider.provideAppConfigDaoInstance(databaseProviders, inMemoryAppDatabaseProvider.get())),
            appConfigStateDbRepositoryProvider.get(),
            new jp.soldario.userapp.data.db.repository.EulaDbRepositoryImpl(app.data.di.SavedLocationStoreProvider.provide(databaseProviders, db)),
            new jp.soldario.userapp.data.db.repository.PpDbRepositoryImpl(app.data.di.PpDaoAccessor.getDao(databaseProviders, db)),
            new jp.soldario.userapp.data.db.repository.SystemMaintenanceDbRepositoryImpl(
                app.data.di.SystemMaintenanceDaoProvider.provide(databaseProviders, db)),
            new jp.soldario.userapp.data.db.repository.TaxiRestrictedAreaDbRepositoryImpl(app.data.di.NoticeDaoProvider.provide(databaseProviders, db)),
            restrictedAreaCacheProvider.get(),
            new jp.soldario.userapp.data.api.soldario_config.repository.LegalServiceAreaApiRepositoryImpl(soldarioConfigApiServiceProvider.get()),
            new jp.soldario.userapp.data.db.repository.LegalServiceAreaUpdateAtDbRepositoryImpl(
                app.data.di.LegalServiceAreaUpdatedAtDaoAccessor.getDao(databaseProviders, db)),
            legalServiceAreaDbRepositoryProvider.get());
      });
      this.soldarioLaunchStateDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.SoldarioLaunchStateDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.SoldarioLaunchStateDbRepositoryImpl(
              app.data.di.SoldarioLaunchStateDaoProvider.provideSoldarioLaunchStateDaoInstance(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.srideAppStateDbRepositoryProvider = DoubleCheck.provider((Provider<datasource.SrideAppStateDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.SoldarioAppStateDbRepositoryImpl(
              app.data.di.ReceiptRequestDaoProvider.provideReceiptRequestDaoInstance(databaseProviders, soldarioAppDatabaseProvider.get())));
      this.launchSettingCompanyIdDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.LaunchSettingCompanyIdDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.LaunchSettingCompanyIdDbRepositoryImpl(
              app.data.di.LaunchSettingCompanyIdDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.launchSettingGoogleMapSchemeDbRepositoryProvider = DoubleCheck.provider(
          (Provider<app.datasource.LaunchSettingGoogleMapSchemeDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.LaunchSettingGoogleMapSchemeDbRepositoryImpl(
              app.data.di.ReserveDriveSettingDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.locationDomainServiceProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.domain.service.LocationDomainService>)
          () -> new jp.soldario.userapp.domain.service.impl.LocationDomainServiceImpl(context(), userRepositoryProvider.get()));
      this.searchRadiusProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.model.repository.drive.SearchRadius>)
          () -> new jp.soldario.userapp.model.repository.drive.SearchRadius(legalServiceAreaDbRepositoryProvider.get(),
              appSettingsRepositoryProvider.get()));
      this.routeRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.model.repository.route.RouteRepository>)
          () -> new jp.soldario.userapp.model.repository.route.RouteRepository(driverRouteRepositoryProvider.get(),
              appSettingsRepositoryProvider.get()));
      // MarkerIconProvider's factories in its parameters' order, each through its MarkerIconFactoryModule provider.
      this.markerIconProviderProvider = () -> new app.map.style.MarkerIconProvider(
          app.di.ResourceMarkerIconFactoryProvider.provide(markerIconFactoryModule,
              new jp.soldario.userapp.domain.map.ResourceMarkerIconFactory(context())),
          app.di.CarMarkerIconFactoryProvider.provide(markerIconFactoryModule,
              new jp.soldario.userapp.domain.map.CarMarkerIconFactory(context())),
          app.di.WrappingCarMarkerIconFactoryProvider.provide(markerIconFactoryModule,
              new jp.soldario.userapp.domain.map.WrappingCarMarkerIconFactory()),
          app.di.ThrowingCarMarkerIconFactoryProvider.provide(markerIconFactoryModule,
              new jp.soldario.userapp.domain.map.ThrowingCarMarkerIconFactory(context())),
          app.di.FilterMarkerIconFactoryProvider.provide(markerIconFactoryModule,
              new jp.soldario.userapp.domain.map.FilterMarkerIconFactory()),
          app.di.RouteLabelMarkerIconFactoryProvider.provide(markerIconFactoryModule,
              new jp.soldario.userapp.domain.map.RouteLabelMarkerIconFactory(context())),
          app.di.DeparturePinInfoMarkerIconFactoryProvider.provide(markerIconFactoryModule,
              new jp.soldario.userapp.domain.map.DeparturePinInfoMarkerIconFactory(context())));
      // The order dispatch over the base system's OrderDispatch API (built here, unscoped).
      this.mirairoLinkStatusDbRepositoryProvider = DoubleCheck.provider((Provider<datasource.MirairoLinkStatusDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.MirairoLinkStatusDbRepositoryImpl(
              app.data.di.CacheDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.orderStoreProvider = DoubleCheck.provider((Provider<app.storage.OrderStore>)
          () -> new jp.soldario.userapp.domain.repository.impl.SearchingOrderRepositoryImpl(
              app.data.di.OrderDao2Provider.provideOrderDao2Instance(databaseProviders, soldarioAppDatabaseProvider.get())));
      this.dispatchModeSwitchRepositoryProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.repository.DispatchModeSwitchRepository>)
          () -> new jp.soldario.userapp.data.repository.OrderDispatchRepositoryImpl(stringResourcesProvider.get(),
              appKeyStoreProvider.get(), appSettingsRepositoryProvider.get(), userRepository2Provider.get(),
              new jp.soldario.userapp.data.api.base_system.repository.OrderDispatchApiRepositoryImpl(
                  stringResourcesProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
                  retrofitBaseSystemApiServiceProvider.get(), analyticsTracker2Provider.get()),
              routeRepositoryProvider.get(), mirairoLinkStatusDbRepositoryProvider.get(), searchRadiusProvider.get(),
              locationDomainServiceProvider.get(), wrappingCarRepositoryProvider.get(), analyticsTracker2Provider.get(),
              dispatchModeRepositoryProvider.get(), new animation.AnimationStatus()));
      // The services' members.
      this.placeSelectionProvider = DoubleCheck.provider((Provider<app.search.PlaceSelection>) app.search.PlaceSelection::new);
      this.pushDataDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.PushDataDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.PushDataDbRepositoryImpl(
              inMemoryAppDatabaseProvider.get().normalPushDataDao()));
      this.getPushMessageApiProvider = DoubleCheck.provider((Provider<api2.CurrentOrderApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.GetPushMessageApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      this.getCarInfoApiProvider = DoubleCheck.provider((Provider<api2.FavoriteListApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.GetCarInfoApiRepositoryImpl(
              retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
              analyticsTrackerProvider.get()));
      this.driveRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.model.repository.drive.DriveRepository>)
          () -> new jp.soldario.userapp.model.repository.drive.DriveRepository(applicationScopeProvider.get(),
              driverRouteRepositoryProvider.get(), pushDataDbRepositoryProvider.get(), getPushMessageApiProvider.get(),
              configRepositoryProvider.get(), setDestinationsApiProvider.get()));
      this.radioRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.RadioRepository>)
          () -> new jp.soldario.userapp.data.repository.NewMessageRepositoryImpl(
              new jp.soldario.userapp.data.api.base_system.repository.GetMessageListApiRepositoryImpl(
                  baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
                  analyticsTracker2Provider.get()),
              new jp.soldario.userapp.data.api.base_system.repository.GetTextHistoryApiRepositoryImpl(context(),
                  baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
                  analyticsTracker2Provider.get()),
              new jp.soldario.userapp.data.api.base_system.repository.SendTextToDriverApiRepositoryImpl(context(),
                  baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
                  analyticsTracker2Provider.get()),
              new jp.soldario.userapp.data.db.repository.NewMessageDbRepositoryImpl(
                  app.data.di.MirairoLinkStatusDaoAccessor.getDao(databaseProviders, soldarioAppDatabaseProvider.get()))));
      this.rideReceiptDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.RideReceiptDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.RideReceiptDbRepositoryImpl(
              app.data.di.QueryDaoProvider.provideQueryDaoInstance(databaseProviders, soldarioAppDatabaseProvider.get())));
      this.reserveNotificationRepositoryProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.model.repository.reserve.ReserveNotificationRepository>)
          () -> new jp.soldario.userapp.model.repository.reserve.ReserveNotificationRepository(
              app.di.FirestoreProvider.provide(new app.di.FirestoreModule())));
      this.crashReporterProvider = (Provider<crash.CrashReporter>)
          () -> app.di.CrashReporterFactory.provideCrashReporter(new app.di.ApplicationModule());
      this.searchHistorySourceProvider = DoubleCheck.provider((Provider<app.datasource.SearchHistorySource>)
          () -> new jp.soldario.userapp.data.db.repository.FcmTokenDbRepositoryImpl(
              app.data.di.FcmTokenDaoProvider.provide(databaseProviders, soldarioAppDatabaseProvider.get())));
      // The history and receipt repositories, services and APIs.
      this.locationRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.LocationRepository>)
          () -> new jp.soldario.userapp.data.repository.ReverseGeoRepositoryImpl(
              new jp.soldario.userapp.data.db.repository.ReverseGeoDbRepositoryImpl(inMemoryAppDatabaseProvider.get(),
                  app.data.di.CarSearchDaoProvider.provideCarSearchDaoInstance(databaseProviders, inMemoryAppDatabaseProvider.get())),
              new jp.soldario.userapp.data.api.soldario.repository.ReverseGeoApiRepositoryImpl(soldarioApiMoshiProvider.get(),
                  retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
                  retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
                  refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get())));
      this.orderStatusRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.OrderStatusRepository>)
          () -> new jp.soldario.userapp.data.repository.RideReceiptRepositoryImpl(context(), rideReceiptDbRepositoryProvider.get(),
              orderHistoryRepositoryProvider.get(), reserveOrderListRepositoryProvider.get(),
              qrPaymentTypeDbRepositoryProvider.get(), newPaymentRepositoryProvider.get(), stringResourcesProvider.get()));
      this.rideHistoryDomainServiceProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.domain.service.RideHistoryDomainService>)
          () -> new jp.soldario.userapp.domain.service.impl.RideHistoryDomainServiceImpl(stringResourcesProvider.get(),
              expenseServiceAccountDbRepositoryProvider.get(),
              new jp.soldario.userapp.model.repository.expense.ExpenseRepository(configRepositoryProvider.get()),
              locationRepositoryProvider.get(),
              new app.repository.OrderRepository(driverRouteRepositoryProvider.get(), reserveApiProvider.get()),
              reserveOrderListRepositoryProvider.get(), qrPaymentTypeDbRepositoryProvider.get()));
      this.sendReceiptsDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.SendReceiptsDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.SendReceiptsDbRepositoryImpl(
              databaseProviders.provideSearchingOrderDao(soldarioAppDatabaseProvider.get())));
      this.retrofitSoldarioReceiptApiServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.soldario.RetrofitSoldarioReceiptApiService>)
          () -> app.network.api.ReceiptApiServiceProvider.provideReceiptApiService(networkApiFactory,
              stringResourcesProvider.get(), soldarioApiAuthenticatedClientProvider.get(), soldarioApiMoshiProvider.get()));
      this.checkOrderApiProvider = DoubleCheck.provider((Provider<api2.OrderDetailApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.CheckOrderApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      this.changeOrderDisplayStatusApiProvider = DoubleCheck.provider((Provider<api2.OrderListApi>)
          () -> new jp.soldario.userapp.data.api.base_system.repository.ChangeOrderDisplayStatusApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()));
      this.rateDriverApiProvider = DoubleCheck.provider((Provider<app.remote.api.OrderFareApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.RateDriverApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.ratingListByOrderNoApiProvider = DoubleCheck.provider((Provider<app.remote.api.RatingApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.RatingListByOrderNoApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.sendBulkOrderReceiptApiProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.soldario.repository.SoldarioRepository>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.SendBulkOrderReceiptApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioReceiptApiServiceProvider.get(),
              retrofitBaseSystemApiServiceProvider.get(), retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(),
              configRepositoryProvider.get(), refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.sendBulkSubscriptionReceiptApiProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.api.soldario.repository.SoldarioUpdateRepository>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.SendBulkSubscriptionReceiptApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioReceiptApiServiceProvider.get(),
              retrofitBaseSystemApiServiceProvider.get(), retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(),
              configRepositoryProvider.get(), refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.storeReviewConfigRepositoryProvider = DoubleCheck.provider(
          (Provider<app.storage.PlaceStore<jp.soldario.userapp.domain.model.persist.StoreReviewConfig>>)
          () -> new jp.soldario.userapp.domain.repository.impl.StoreReviewConfigRepositoryImpl(
              (app.storage.TypedPreferences) new app.pref.SharedPrefStore(context())));
      // The reservation's slot (over the reserve-slot API), its departure and destination, and its route.
      this.scheduleRepositoryProvider = DoubleCheck.provider((Provider<ScheduleRepository>)
          () -> new jp.soldario.userapp.data.repository.ReserveSlotRepositoryImpl(analyticsTracker2Provider.get(),
              systemTimeProviderProvider.get(), reserveOrderListRepositoryProvider.get(),
              serviceAreaDomainServiceProvider.get(),
              new jp.soldario.userapp.data.api.soldario.repository.ReserveSlotApiRepositoryImpl(
                  soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(),
                  retrofitBaseSystemApiServiceProvider.get(), retrofitBaseSystemApiAuthServiceProvider.get(),
                  appKeyStoreProvider.get(), configRepositoryProvider.get(), refreshTokenStoreProvider.get(),
                  userAccessTokenStoreProvider.get()),
              appSettingsRepositoryProvider.get(), reserveApiProvider.get()));
      this.destinationPlaceRepositoryProvider = DoubleCheck.provider((Provider<DestinationPlaceRepository>)
          () -> new jp.soldario.userapp.data.repository.ReservePlaceRepositoryImpl(applicationScopeProvider.get(),
              serviceAreaDomainServiceProvider.get(), placeSelectionProvider.get(), reserveOrderListRepositoryProvider.get(),
              placeCorrectorDomainServiceProvider.get()));
      this.routeRepository2Provider = DoubleCheck.provider((Provider<RouteRepository2>)
          () -> new jp.soldario.userapp.data.repository.ReserveRouteDataRepositoryImpl(applicationScopeProvider.get(),
              destinationPlaceRepositoryProvider.get(), routeRepositoryProvider.get(), driverRouteRepositoryProvider.get(),
              appSettingsRepositoryProvider.get(), scheduleRepositoryProvider.get(), reserveOrderListRepositoryProvider.get()));
      // The reservation's payment (over the applied reserve-payment store of the in-memory database), its
      // flat-rate fee list and its fare info. The fare info is also built from the schedule, destination and route
      // providers above.
      this.reservePaymentRepositoryProvider = DoubleCheck.provider((Provider<ReservePaymentRepository>)
          () -> new jp.soldario.userapp.data.repository.ReservePaymentRepositoryImpl(analyticsTracker2Provider.get(),
              new jp.soldario.userapp.data.db.repository.AppliedReservePaymentMethodDbRepositoryImpl(
                  app.data.di.SubscriptionDao2Provider.provideSubscriptionDao2Instance(databaseProviders,
                      inMemoryAppDatabaseProvider.get())),
              authorizeCABCardApiProvider.get(), authorizeCreditCardApiProvider.get(),
              authorizeBusinessPaymentApiProvider.get(), newPaymentRepositoryProvider.get(), couponRepositoryProvider.get(),
              soldarioAuthDataRepositoryProvider.get()));
      this.flatRateFeeStoreProvider = DoubleCheck.provider((Provider<app.storage.FlatRateFeeStore>)
          () -> new app.pref.FlatRateFeeRepository(reserveApiProvider.get()));
      this.reserveOrderRepositoryProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.repository.ReserveOrderRepository>)
          () -> new jp.soldario.userapp.data.repository.ReserveFareInfoRepositoryImpl(applicationScopeProvider.get(),
              userRepository2Provider.get(), destinationPlaceRepositoryProvider.get(), scheduleRepositoryProvider.get(),
              routeRepository2Provider.get(), reserveOrderListRepositoryProvider.get(),
              legalServiceAreaDbRepositoryProvider.get(), companyConfigSourceProvider.get(), flatRateFeeStoreProvider.get(),
              reservePaymentRepositoryProvider.get()));
      // Singletons, as the restricted areas, the service area and the stores are the map's shared state.
      this.restrictedAreaDomainServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.domain.service.RestrictedAreaDomainService>)
          () -> new jp.soldario.userapp.domain.service.impl.RestrictedAreaDomainServiceImpl(applicationScopeProvider.get(),
              appStateProvider.get(), placeSelectionProvider.get(), restrictedAreaCacheProvider.get(),
              reserveOrderListRepositoryProvider.get(), sessionRepositoryProvider.get(), systemTimeProviderProvider.get(),
              appSettingsRepositoryProvider.get(), scheduleRepositoryProvider.get()));
      this.serviceAreaDomainServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.domain.service.ServiceAreaDomainService>)
          () -> new jp.soldario.userapp.domain.service.impl.ServiceAreaDomainServiceImpl(applicationScopeProvider.get(),
              locationRepositoryProvider.get(), driveRepositoryProvider.get(), reserveOrderListRepositoryProvider.get(),
              systemTimeProviderProvider.get(), appSettingsRepositoryProvider.get()));
      this.connectivityDomainServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.domain.service.ConnectivityDomainService>)
          () -> new jp.soldario.userapp.domain.service.impl.ConnectivityDomainServiceImpl(context()));
      this.departurePlaceStoreProvider = DoubleCheck.provider((Provider<store.DeparturePlaceStore>) store.DeparturePlaceStore::new);
      this.normalDriveDataDbRepositoryProvider = DoubleCheck.provider((Provider<datasource.NormalDriveDataDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.NormalDriveDataDbRepositoryImpl(
              app.data.di.NormalDriveDataDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.reserveDriveDataDbRepositoryProvider = DoubleCheck.provider((Provider<datasource.ReserveDriveDataDbRepository>) () -> {
        jp.soldario.userapp.data.db.InMemoryAppDatabase db = inMemoryAppDatabaseProvider.get();
        return new jp.soldario.userapp.data.db.repository.ReserveDriveDataDbRepositoryImpl(
            app.data.di.ReserveDriveCarFlowDaoProvider.provideReserveDriveCarFlowDaoInstance(databaseProviders, db),
            app.data.di.ReserveDriveDataStateDaoProvider.provideReserveDriveDataStateDaoInstance(databaseProviders, db),
            app.data.di.ReserveTypeWriteDaoProvider.provideReserveTypeWriteDaoInstance(databaseProviders, db));
      });
      this.launchTaskRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.LaunchTaskRepository>)
          () -> new app.datasource.LaunchTaskRepositoryImpl(
              app.data.di.SettingsStoreAccessor.getDao(databaseProviders, soldarioAppDatabaseProvider.get())));
      // The wrapping-car contents, the reservation's car type repository, the place
      // corrector, and the launch task over them, the stores above and the APIs it calls (those nothing else holds
      // are built here, unscoped, as Dagger builds an unscoped binding).
      this.wrappingCarRepositoryProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository>)
          () -> new jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository(context()));
      // The one DriveServiceRepositoryImpl (it follows the process lifecycle and binds DriveService), the
      // top use case's SyncRepository.
      this.syncRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.SyncRepository>)
          () -> new jp.soldario.userapp.data.repository.DriveServiceRepositoryImpl(context(), appStateProvider.get(),
              wrappingCarRepositoryProvider.get()));
      // The normal order repository (NormalOrderRepositoryImpl, both NormalOrderRepository and
      // NormalOrderRepository2; one for the app, as its order state and dispatch jobs are the app's), over the
      // providers above; its dispatch goes through dispatchModeSwitchRepositoryProvider (dispatch), read when it is
      // first built. The APIs only it calls are built here, unscoped.
      this.dispatchSettingsRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.DispatchSettingsRepository>)
          () -> new jp.soldario.userapp.data.db.repository.NormalDispatchSettingsDbRepositoryImpl(
              app.data.di.CouponHistoryDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.normalEmptyCarSearchRepositoryProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.data.repository.NormalEmptyCarSearchRepository>)
          () -> new jp.soldario.userapp.data.repository.NormalEmptyCarRepositoryImpl(crashReporterProvider.get(),
              getEmptyCarsApiProvider.get(), normalDriveDataDbRepositoryProvider.get()));
      this.wrappingCarRepository2Provider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.WrappingCarRepository2>)
          () -> new jp.soldario.userapp.data.repository.MiveRiaRepositoryImpl(appSettingsRepositoryProvider.get(),
              wrappingCarRepositoryProvider.get()));
      this.normalOrderRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.NormalOrderRepository>)
          () -> new jp.soldario.userapp.data.repository.NormalOrderRepositoryImpl(applicationScopeProvider.get(),
              appSettingsRepositoryProvider.get(), appStateProvider.get(), userRepository2Provider.get(),
              orderHistoryRepositoryProvider.get(), dispatchSettingsRepositoryProvider.get(),
              normalDriveDataDbRepositoryProvider.get(), normalEmptyCarSearchRepositoryProvider.get(),
              app.data.di.MirairoLinkStatusDaoAccessor.getDao(databaseProviders, soldarioAppDatabaseProvider.get()),
              placeCorrectorDomainServiceProvider.get(), dispatchModeSwitchRepositoryProvider.get(),
              companyConfigSourceProvider.get(), routeRepositoryProvider.get(), launchSettingCompanyIdDbRepositoryProvider.get(),
              couponRepositoryProvider.get(),
              app.data.di.LaunchSettingCompanySchemeOrderInfoDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get()),
              new jp.soldario.userapp.data.api.base_system.repository.CancelSearchingOrderApiRepositoryImpl(
                  baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
                  analyticsTracker2Provider.get()),
              wrappingCarRepositoryProvider.get(), searchRadiusProvider.get(), dispatchModeRepositoryProvider.get(),
              wrappingCarRepository2Provider.get(), launchTaskStateDbRepositoryProvider.get(),
              serviceAreaDomainServiceProvider.get(), analyticsTracker2Provider.get(), karteEventRecorderProvider.get(),
              dispatchSettingsRepositoryProvider.get(), orderStoreProvider.get(), departurePlaceStoreProvider.get(),
              normalEmptyCarSearchRepositoryProvider.get(), dispatchModeRepositoryProvider.get(),
              new jp.soldario.userapp.data.api.base_system.repository.GetAreaInfoApiRepositoryImpl(
                  retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
                  analyticsTracker2Provider.get()),
              newPaymentRepositoryProvider.get(), placeSelectionProvider.get(), wrappingCarRepository2Provider.get(),
              serviceAreaDomainServiceProvider.get(), useCompanySettingDbRepositoryProvider.get(),
              companyConfigSourceProvider.get(), legalServiceAreaDbRepositoryProvider.get(),
              useCompanySettingDbRepositoryProvider.get(), orderStoreProvider.get(),
              normalEmptyCarSearchRepositoryProvider.get(), driveRepositoryProvider.get()));
      // The departure pin's info (the map and the reserve slot dialog read it), over the stores above; its
      // NormalOrderRepository2 is normalOrderRepositoryProvider's NormalOrderRepositoryImpl.
      this.departurePinInfoDomainServiceProvider = DoubleCheck.provider((Provider<DeparturePinInfoDomainService>)
          () -> new jp.soldario.userapp.domain.service.impl.DeparturePinInfoDomainServiceImpl(stringResourcesProvider.get(),
              appSettingsRepositoryProvider.get(), userRepository2Provider.get(), placeSelectionProvider.get(),
              wrappingCarRepositoryProvider.get(), orderHistoryRepositoryProvider.get(),
              normalOrderRepository2(),
              scheduleRepositoryProvider.get(), destinationPlaceRepositoryProvider.get(), sessionRepositoryProvider.get(),
              reserveOrderListRepositoryProvider.get(), routeRepositoryProvider.get(), reserveOrderRepositoryProvider.get(),
              launchSettingGoogleMapSchemeDbRepositoryProvider.get(), legalServiceAreaDbRepositoryProvider.get(),
              companyConfigSourceProvider.get(), normalDriveDataDbRepositoryProvider.get()));
      this.reserveCarTypeRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.ReserveCarTypeRepository>)
          () -> new jp.soldario.userapp.data.repository.ReserveCarTypeRepositoryImpl(userRepository2Provider.get(),
              carTypePreferenceApiProvider.get()));
      this.placeCorrectorDomainServiceProvider = DoubleCheck.provider(
          (Provider<jp.soldario.userapp.domain.service.PlaceCorrectorDomainService>)
          () -> new jp.soldario.userapp.domain.service.impl.PlaceCorrectorDomainServiceImpl(locationRepositoryProvider.get(),
              favoritePlaceSourceProvider.get(), suggestPlaceDbRepositoryProvider.get()));
      this.mirairoApiServiceProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.api.mirairo.MirairoApiService>) () -> {
        com.squareup.moshi.Moshi mirairoMoshi = di.mirairo.MoshiFactory.createComponent(mirairoModule);
        return di.mirairo.MirairoApiServiceFactory.createComponent(mirairoModule, stringResourcesProvider.get(),
            di.mirairo.OkHttpClientFactory.createComponent(mirairoModule,
                new app.auth.interceptor.AuthHeaderInterceptor(userAccessTokenStoreProvider.get()),
                new jp.soldario.userapp.data.api.mirairo.MirairoAuthenticator(context(), baseSystemApiMoshiProvider.get(),
                    mirairoMoshi, systemTimeProviderProvider.get(), retrofitBaseSystemApiAuthServiceProvider,
                    retrofitBaseSystemApiServiceProvider, appKeyStoreProvider.get(), configRepositoryProvider.get(),
                    refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get())),
            mirairoMoshi);
      });
      this.prefectureDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.PrefectureDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.PrefectureDbRepositoryImpl(
              app.data.di.PrefectureDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.suggestPlaceDbRepositoryProvider = DoubleCheck.provider((Provider<app.datasource.SuggestPlaceDbRepository>)
          () -> new jp.soldario.userapp.data.db.repository.SuggestPlaceDbRepositoryImpl(
              databaseProviders.provideCouponQuerySource(inMemoryAppDatabaseProvider.get()),
              databaseProviders.provideLandmarkCrossRefDao(inMemoryAppDatabaseProvider.get())));
      this.suggestPlacesSourceProvider = DoubleCheck.provider((Provider<app.datasource.SuggestPlacesSource>)
          () -> new app.datasource.SuggestPlacesRepository(
              app.data.di.LandmarkDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())));
      this.languageApiProvider = DoubleCheck.provider((Provider<app.remote.api.LanguageApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.UpdateUserLanguageApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.authTokenApiProvider = DoubleCheck.provider((Provider<app.remote.api.AuthTokenApi>)
          () -> new app.remote.api.AuthTokenFetcher(retrofitSoldarioAuthApiServiceProvider.get(), soldarioAuthDataRepositoryProvider.get()));
      this.tokenRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.TokenRepository>) () -> {
        jp.soldario.userapp.data.db.InMemoryAppDatabase db = inMemoryAppDatabaseProvider.get();
        return new jp.soldario.userapp.data.repository.LaunchTaskRepositoryImpl(stringResourcesProvider.get(),
            launchTaskStateDbRepositoryProvider.get(), appStateProvider.get(), appSettingsRepositoryProvider.get(),
            orderHistoryRepositoryProvider.get(), newPaymentRepositoryProvider.get(), couponRepositoryProvider.get(),
            companyConfigSourceProvider.get(), useCompanySettingDbRepositoryProvider.get(),
            new jp.soldario.userapp.data.api.soldario_config.repository.CompanyExtraInfoListApiRepositoryImpl(
                soldarioConfigApiServiceProvider.get()),
            companySettingApiProvider.get(), favoritePlaceSourceProvider.get(),
            getCarInfoApiProvider.get(),
            new jp.soldario.userapp.data.api.base_system.repository.GetCompanyListApiRepositoryImpl(context(),
                retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
                analyticsTrackerProvider.get()),
            new jp.soldario.userapp.data.api.base_system.repository.GetFavoriteLocationApiRepositoryImpl(
                retrofitBaseSystemApiServiceProvider.get(), baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(),
                analyticsTracker2Provider.get()),
            new jp.soldario.userapp.data.api.soldario_config.repository.PrefectureListApiRepositoryImpl(
                soldarioConfigApiServiceProvider.get()),
            new jp.soldario.userapp.data.api.soldario_config.repository.QrPaymentTypeApiRepositoryImpl(
                soldarioConfigApiServiceProvider.get()),
            qrPaymentTypeDbRepositoryProvider.get(),
            new jp.soldario.userapp.data.api.mirairo.repository.MirairoUserApiRepositoryImpl(
                di.mirairo.MoshiFactory.createComponent(mirairoModule), appKeyStoreProvider.get(), mirairoApiServiceProvider.get()),
            mirairoLinkStatusDbRepositoryProvider.get(),
            new jp.soldario.userapp.data.api.base_system.repository.IsPredeterminedAgreedApiRepositoryImpl(
                baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
                analyticsTracker2Provider.get()),
            new jp.soldario.userapp.data.db.repository.IsPredeterminedAgreedDbRepositoryImpl(
                app.data.di.SystemStateDaoAccessor.getDao(databaseProviders, db)),
            carTypePreferenceApiProvider.get(),
            new jp.soldario.userapp.data.db.repository.CarTypePreferenceDbRepositoryImpl(
                app.data.di.CarTypePreferenceDaoProvider.provideCarTypePreferenceDaoInstance(databaseProviders, db)),
            reserveOrderListRepositoryProvider.get(), languageApiProvider.get(),
            new app.remote.api.DecryptKeyFetcher(stringResourcesProvider.get(), retrofitSoldarioAuthApiServiceProvider.get()),
            authTokenApiProvider.get(), soldarioAuthDataRepositoryProvider.get(),
            new jp.soldario.userapp.data.api.soldario_config.repository.SuggestPlacesApiRepositoryImpl(
                soldarioConfigApiServiceProvider.get()),
            suggestPlacesSourceProvider.get(), suggestPlaceDbRepositoryProvider.get(), userRepository2Provider.get(),
            prefectureDbRepositoryProvider.get(),
            new jp.soldario.userapp.data.api.base_system.repository.IsScheduledOrderAgreedApiRepositoryImpl(
                baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
                analyticsTracker2Provider.get()),
            new jp.soldario.userapp.data.db.repository.IsScheduledOrderAgreedDbRepositoryImpl(
                app.data.di.ScheduledOrderAgreedDaoAccessor.getDao(databaseProviders, db)),
            new jp.soldario.userapp.data.db.repository.IsRideShareAgreedDbRepositoryImpl(
                app.data.di.RideShareAgreedDaoAccessor.getDao(databaseProviders, db)),
            new jp.soldario.userapp.data.api.base_system.repository.RideShareAgreementApiRepositoryImpl(
                baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
                analyticsTracker2Provider.get()),
            reserveDriveDataDbRepositoryProvider.get(),
            reserveCarTypeRepositoryProvider.get(), wrappingCarRepositoryProvider.get(), configRepositoryProvider.get(),
            businessPaymentRepositoryProvider.get(),
            normalOrderRepository2(),
            appliedQrPaymentMethodDbRepositoryProvider.get(), appliedPremiumPaymentMethodDbRepositoryProvider.get(),
            reservePaymentRepositoryProvider.get(),
            new jp.soldario.userapp.data.db.repository.AppliedCancelFeePaymentMethodDbRepositoryImpl(
                app.data.di.ConfigDaoProvider.provideConfigDaoInstance(databaseProviders, db)),
            dispatchModeRepositoryProvider.get(), placeCorrectorDomainServiceProvider.get(), routeRepositoryProvider.get(),
            placeSelectionProvider.get(),
            new jp.soldario.userapp.data.api.base_system.repository.IsAutoFareAgreedApiRepositoryImpl(
                baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
                analyticsTracker2Provider.get()),
            new jp.soldario.userapp.data.db.repository.IsAutoFareAgreedDbRepositoryImpl(
                app.data.di.AutoFareAgreedDaoAccessor.getDao(databaseProviders, db)),
            crashReporterProvider.get());
      });
      // The points programme's soldario APIs and repositories (through their modules).
      this.pointStatusApiProvider = DoubleCheck.provider((Provider<app.remote.api.PointStatusApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.PointStatusApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.pointAddHistoryApiProvider = DoubleCheck.provider((Provider<app.remote.api.PointAddHistoryApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.PointAddHistoriesApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.pointAddHistoryDetailApiProvider = DoubleCheck.provider((Provider<app.remote.api.PointAddHistoryDetailApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.PointAddHistoriesDetailsApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.pointUseHistoryApiProvider = DoubleCheck.provider((Provider<app.remote.api.PointUseHistoryApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.PointUseHistoriesApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.pointPrizeApiProvider = DoubleCheck.provider((Provider<app.remote.api.PointPrizeApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.PointPrizesApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.pointPrizeDetailApiProvider = DoubleCheck.provider((Provider<app.remote.api.PointPrizeDetailApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.PointPrizeDetailApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.pointPrizeExchangeApiProvider = DoubleCheck.provider((Provider<app.remote.api.PointPrizeExchangeApi>)
          () -> new jp.soldario.userapp.data.api.soldario.repository.UpdatePointPrizesApiRepositoryImpl(
              soldarioApiMoshiProvider.get(), retrofitSoldarioApiServiceProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              retrofitBaseSystemApiAuthServiceProvider.get(), appKeyStoreProvider.get(), configRepositoryProvider.get(),
              refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get()));
      this.pointRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.PointRepository>)
          () -> jp.soldario.userapp.data.repository.PointRepositoryModule.providePointRepository(pointStatusApiProvider.get()));
      this.pointHistoryRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.PointHistoryRepository>)
          () -> jp.soldario.userapp.data.repository.PointHistoryRepositoryModule.providePointHistoryRepository(
              pointAddHistoryApiProvider.get(), pointAddHistoryDetailApiProvider.get()));
      this.pointUseHistoryRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.PointUseHistoryRepository>)
          () -> jp.soldario.userapp.data.repository.PointUseHistoryRepositoryModule.providePointUseHistoryRepository(
              pointUseHistoryApiProvider.get()));
      this.pointPrizeRepositoryProvider = DoubleCheck.provider((Provider<jp.soldario.userapp.data.repository.PointPrizeRepository>)
          () -> jp.soldario.userapp.data.repository.PointPrizeRepositoryModule.providePointPrizeRepository(
              pointPrizeApiProvider.get(), pointPrizeDetailApiProvider.get(), pointPrizeExchangeApiProvider.get()));
    }

    private android.content.Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    // The two authenticators, new for each client as Dagger builds an unscoped binding.
    private jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthenticator baseSystemAuthenticator() {
      return new jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthenticator(baseSystemMoshiProvider.get(),
          systemTimeProviderProvider.get(), retrofitBaseSystemAuthServiceProvider, retrofitBaseSystemServiceProvider,
          appKeyStoreProvider.get(), configRepositoryProvider.get(), refreshTokenStoreProvider.get(),
          userAccessTokenStoreProvider.get());
    }

    private jp.soldario.userapp.domain.repository.api.okhttp.SoldarioAuthenticator soldarioAuthenticator() {
      return new jp.soldario.userapp.domain.repository.api.okhttp.SoldarioAuthenticator(soldarioMoshiProvider.get(),
          stringResourcesProvider.get(), retrofitSoldarioAuthServiceProvider, retrofitBaseSystemAuthServiceProvider,
          retrofitBaseSystemServiceProvider, appKeyStoreProvider.get(), configRepositoryProvider.get(),
          refreshTokenStoreProvider.get(), soldarioAuthDataRepositoryProvider.get(), userAccessTokenStoreProvider.get());
    }

    // The business client's authenticator, new for each client as the two above; it refreshes the
    // base-system user token through the base-system OAuth and API services.
    private jp.soldario.userapp.data.api.soldario_business.SoldarioBusinessApiAuthenticator soldarioBusinessApiAuthenticator() {
      return new jp.soldario.userapp.data.api.soldario_business.SoldarioBusinessApiAuthenticator(
          baseSystemApiMoshiProvider.get(), systemTimeProviderProvider.get(), retrofitBaseSystemApiAuthServiceProvider,
          retrofitBaseSystemApiServiceProvider, appKeyStoreProvider.get(), configRepositoryProvider.get(),
          refreshTokenStoreProvider.get(), userAccessTokenStoreProvider.get());
    }

    // The splash screen's launcher, new for each view model (an unscoped binding).
    private app.splash.launch.SplashLauncher splashLauncher() {
      return new jp.soldario.userapp.domain.usecase.splash.SplashActivityUseCaseImpl(context(), applicationScopeProvider.get(),
          appSettingsRepositoryProvider.get(), tokenRepositoryProvider.get(), userRepositoryProvider.get(),
          srideAppStateDbRepositoryProvider.get(), searchRadiusProvider.get(), locationDomainServiceProvider.get(),
          soldarioLaunchStateDbRepositoryProvider.get(), analyticsTracker2Provider.get(),
          launchSettingCompanyIdDbRepositoryProvider.get(), launchSettingGoogleMapSchemeDbRepositoryProvider.get(),
          normalOrderRepositoryProvider.get());
    }

    // The top screen's use case (TopViewActivityUseCaseImpl, the order.OrderRepository its view model
    // holds), new for each view model (an unscoped binding), with the home-screen shortcuts of the favourite places
    // (ShortCutRepositoryImpl, the one FavoritePlaceRepository) and the automatic-payment failure sign over the
    // shared preferences (AutoPaymentFailureSignRepositoryImpl, the ManagedStore the premium screens read too); the
    // ride receipt's rating goes through the history receipt's API, Karte and review rule, and the reservation
    // agreement through the API and the stored flag the launch task reads and writes (over the in-memory database);
    // the drawer's banner from the stored config, its read name kept in the banner-control preferences; an
    // order-setting link's places come from the reverse geocoding and the stored favourites, into the place selection
    // (the departure's service area checked, as the map's pin checks it).
    private jp.soldario.userapp.data.repository.FavoritePlaceRepository favoritePlaceRepository() {
      return new jp.soldario.userapp.data.repository.ShortCutRepositoryImpl(context(), favoritePlaceSourceProvider.get(),
          userRepository2Provider.get());
    }

    private app.storage.ManagedStore<jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign> autoPaymentFailureSignStore() {
      return new jp.soldario.userapp.domain.repository.impl.AutoPaymentFailureSignRepositoryImpl(
          new app.pref.SharedPrefStore(context()));
    }

    // The normal-order repository as its NormalOrderRepository2, which most of its readers take, and the
    // predetermined-fare agreement store (unscoped, over the in-memory database, as the launch task).
    jp.soldario.userapp.data.repository.NormalOrderRepository2 normalOrderRepository2() {
      return (jp.soldario.userapp.data.repository.NormalOrderRepository2) normalOrderRepositoryProvider.get();
    }

    app.datasource.LocationSettingSource isPredeterminedAgreedDbRepository() {
      return new jp.soldario.userapp.data.db.repository.IsPredeterminedAgreedDbRepositoryImpl(
          app.data.di.SystemStateDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get()));
    }

    order.OrderRepository topViewActivityUseCase(jp.soldario.userapp.model.repository.news.NewsRepository news,
        jp.soldario.userapp.model.repository.user.TotalDistanceRepository distance) {
      return new jp.soldario.userapp.domain.usecase.top.TopViewActivityUseCaseImpl(context(), inMemoryAppDatabaseProvider.get(),
          soldarioAppDatabaseProvider.get(), couponRepositoryProvider.get(), dispatchModeRepositoryProvider.get(),
          favoritePlaceRepository(), analyticsTracker2Provider.get(), autoPaymentFailureSignStore(),
          syncRepositoryProvider.get(), appStateProvider.get(), sessionRepositoryProvider.get(),
          userRepository2Provider.get(), distance, news, orderStatusRepositoryProvider.get(), orderHistoryRepositoryProvider.get(),
          rideHistoryReceiptFragmentUseCase(), rateDriverApiProvider.get(), karteEventRecorderProvider.get(),
          new jp.soldario.userapp.data.api.base_system.repository.IsScheduledOrderAgreedApiRepositoryImpl(
              baseSystemApiMoshiProvider.get(), appKeyStoreProvider.get(), retrofitBaseSystemApiServiceProvider.get(),
              analyticsTracker2Provider.get()),
          new jp.soldario.userapp.data.db.repository.IsScheduledOrderAgreedDbRepositoryImpl(
              app.data.di.ScheduledOrderAgreedDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get())),
          radioRepositoryProvider.get(), reserveNotificationRepositoryProvider.get(), userRepositoryProvider.get(),
          reserveOrderListRepositoryProvider.get(),
          soldarioLaunchStateDbRepositoryProvider.get(), normalOrderRepository2(), companyConfigSourceProvider.get(),
          rideReceiptActivityUseCase(), appSettingsRepositoryProvider.get(),
          new jp.soldario.userapp.domain.repository.impl.ReadBannerRepositoryImpl((app.storage.TypedPreferences)
              app.di.BannerControlPreferencesProvider.provide(new app.di.StorageModule(), context())),
          locationRepositoryProvider.get(), favoritePlaceSourceProvider.get(),
          placeSelectionProvider.get(), serviceAreaDomainServiceProvider.get());
    }

    // The usage-history and receipt use cases, new for each screen (unscoped bindings). screens: the
    // multiple-receipts screen and the payment detail are built with theirs; info: RideReceiptActivity and the ride's
    // receipt page and the receipt request with theirs.
    app.order.RideReceiptActivityUseCase rideReceiptActivityUseCase() {
      return new jp.soldario.userapp.domain.usecase.ride_receipt.RideReceiptActivityUseCaseImpl(orderDbRepositoryProvider.get(),
          checkOrderApiProvider.get(), reserveOrderListRepositoryProvider.get(), newPaymentRepositoryProvider.get(),
          qrPaymentTypeDbRepositoryProvider.get(), orderStatusRepositoryProvider.get());
    }

    dalvetro.setup.RideHistoryReceiptFragmentUseCase rideHistoryReceiptFragmentUseCase() {
      return new jp.soldario.userapp.domain.usecase.history.RideHistoryReceiptFragmentUseCaseImpl(appSettingsRepositoryProvider.get(),
          analyticsTracker2Provider.get(), karteEventRecorderProvider.get(),
          crashReporterProvider.get(), reserveOrderListRepositoryProvider.get(),
          changeOrderDisplayStatusApiProvider.get(), rateDriverApiProvider.get(), ratingListByOrderNoApiProvider.get(),
          rideHistoryDomainServiceProvider.get(), storeReviewConfigRepositoryProvider.get(),
          new app.device.PackageInfoProvider(context()), userRepository2Provider.get());
    }

    dalvetro.setup.MultipleReceiptsActivityUseCase multipleReceiptsActivityUseCase() {
      return new jp.soldario.userapp.domain.usecase.history.MultipleReceiptsActivityUseCaseImpl(context(),
          analyticsTracker2Provider.get(), userDbRepositoryProvider.get(), sendReceiptsDbRepositoryProvider.get(),
          sendBulkOrderReceiptApiProvider.get(), sendBulkSubscriptionReceiptApiProvider.get());
    }

    dalvetro.setup.MultipleReceiptsSetupPeriodDialogUseCase multipleReceiptsSetupPeriodDialogUseCase() {
      return new jp.soldario.userapp.domain.usecase.history.MultipleReceiptsSetupPeriodDialogUseCaseImpl();
    }

    dalvetro.setup.IssueReceiptUseCase issueReceiptUseCase() {
      return new jp.soldario.userapp.domain.usecase.history.IssueReceiptUseCaseImpl(context(), userRepository2Provider.get(),
          sendReceiptsDbRepositoryProvider.get());
    }

    // The profile screens' and the business-account registration's use cases, new for each view model
    // (unscoped bindings), over the stores and repositories above; the Mirairo and cancel-fee stores as the launch
    // task builds them. Their NormalOrderRepository2 is normalOrderRepositoryProvider's NormalOrderRepositoryImpl.
    app.business.AccountSource profileActivityUseCase() {
      return new jp.soldario.userapp.domain.usecase.profile.ProfileActivityUseCaseImpl(context(), expenseApiProvider.get(),
          mirairoUserApiRepository(), mirairoLinkStatusDbRepository(), userRepository2Provider.get());
    }

    app.data.store.AsyncStorage mirairoUserApiRepository() {
      return new jp.soldario.userapp.data.api.mirairo.repository.MirairoUserApiRepositoryImpl(
          di.mirairo.MoshiFactory.createComponent(mirairoModule), appKeyStoreProvider.get(), mirairoApiServiceProvider.get());
    }

    datasource.MirairoLinkStatusDbRepository mirairoLinkStatusDbRepository() {
      return new jp.soldario.userapp.data.db.repository.MirairoLinkStatusDbRepositoryImpl(
          app.data.di.CacheDaoAccessor.getDao(databaseProviders, inMemoryAppDatabaseProvider.get()));
    }

    app.business.BusinessRepository profileFragmentUseCase() {
      return new jp.soldario.userapp.domain.usecase.profile.ProfileFragmentUseCaseImpl(context(), analyticsTracker2Provider.get(),
          driverInfoApiProvider.get(), orderHistoryRepositoryProvider.get(), reserveOrderListRepositoryProvider.get(),
          userDbRepositoryProvider.get(), userRepositoryProvider.get(), businessPaymentRepositoryProvider.get(),
          businessAccountDbRepositoryProvider.get(), businessPaymentMethodDbRepositoryProvider.get(),
          newPaymentRepositoryProvider.get(),
          normalOrderRepository2(),
          appliedQrPaymentMethodDbRepositoryProvider.get(), appliedPremiumPaymentMethodDbRepositoryProvider.get(),
          appliedCancelFeePaymentMethodDbRepository(), reservePaymentRepositoryProvider.get());
    }

    app.business.TokenRepository registerBusinessAccountActivityUseCase() {
      return new jp.soldario.userapp.domain.usecase.profile.RegisterBusinessAccountActivityUseCaseImpl(
          analyticsTracker2Provider.get(), newPaymentRepositoryProvider.get(), businessPaymentRepositoryProvider.get(),
          normalOrderRepository2(),
          appliedQrPaymentMethodDbRepositoryProvider.get(), appliedPremiumPaymentMethodDbRepositoryProvider.get(),
          appliedCancelFeePaymentMethodDbRepository(), reservePaymentRepositoryProvider.get());
    }

    app.datasource.AppliedCancelFeePaymentMethodDbRepository appliedCancelFeePaymentMethodDbRepository() {
      return new jp.soldario.userapp.data.db.repository.AppliedCancelFeePaymentMethodDbRepositoryImpl(
          app.data.di.ConfigDaoProvider.provideConfigDaoInstance(databaseProviders, inMemoryAppDatabaseProvider.get()));
    }

    dalvetro.setup.PaymentDetailUseCase paymentDetailUseCase() {
      return new jp.soldario.userapp.domain.usecase.history.PaymentHistoryDetailUseCaseImpl(userRepository2Provider.get(),
          dispatchModeRepositoryProvider.get(), analyticsTracker2Provider.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    // ServiceComponentManager's entry point.
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    // ResourceLocales.hiltInternalInject.
    @Override
    public void injectTaxiApplication(TaxiApplication taxiApplication) {
      taxiApplication.appsFlyerLibWrapper = sessionStoreProvider.get();
      taxiApplication.kartePushMessageHandler = pushMessageHandlerProvider.get();
      taxiApplication.karteViewEventRecorder = viewEventTrackerProvider.get();
      taxiApplication.karteDomainService = karteDomainServiceProvider.get();
    }

    // AnalyticsTracker2's default tracker reaches the dispatcher through EntryPoints.
    @Override
    public AnalyticsDispatcher getDispatcher() {
      return analyticsDispatcherProvider.get();
    }

    // The fragments' Hilt bases read the @DisableFragmentGetContextFix flag, which nothing binds: an empty set.
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public Set<Boolean> isEnabled() {
      return Collections.<Boolean>emptySet();
    }
  }
}
