/*
 * Maps each layout of the app to the class that binds it, so the data binding library can turn an
 * inflated root view into a typed ViewDataBinding. getLayoutId turns a root view's tag such as
 * "layout/coupon_activity_0" into a layout resource id through LayoutTags. getDataBinder turns a
 * resource id into a local number from 1 to 244 through INTERNAL_LAYOUT_ID_LOOKUP, picks one of
 * five createBindingGroup methods by that number, and checks the tag again before calling the
 * binding's constructor. Unknown layouts yield null or 0 rather than an exception, and
 * collectDependencies names two library mappers to consult as well. convertBrIdToString turns a
 * bindable property number back into its name.
 */
package jp.soldario.userapp;

import app.databinding.AddCreditCardBinding2;
import app.databinding.AirportDestinationListBinding;
import app.databinding.AirportFlatRateDestinationInfoDialogFragmentBinding;
import app.databinding.AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding2;
import app.databinding.StatusInfoBinding;
import app.databinding.ContainerBinding;
import app.databinding.AlertBarFragmentBinding;
import app.databinding.AlertBarFragmentBinding2;
import app.databinding.AppBarBinding6;
import app.databinding.AppInfoListBinding2;
import app.databinding.MTWebViewBinding;
import app.databinding.CabCardDetailFragmentBinding;
import app.databinding.TwoButtonLayoutBindingImpl;
import app.databinding.DialogButtonsBinding;
import app.databinding.CancelReserveConfirmDialogImpl;
import app.databinding.CancelFeePaymentMethodListActivityBinding;
import app.databinding.CancelOrderDialogBinding;
import app.databinding.ImageTextButtonsBinding;
import app.databinding.CoordinatorToolbarBinding;
import app.databinding.ListScreenBinding;
import app.databinding.ItemBindingImpl;
import app.databinding.SwitchSettingsBindingImpl;
import app.databinding.AppBarFragmentBindingImpl;
import app.databinding.CompanySettingBindingImpl;
import app.databinding.CoordinatorAppBarBinding2;
import app.databinding.DialogActionBindingImpl;
import app.databinding.ConfirmDialogBinding;
import app.databinding.SlotButtonsBinding;
import app.databinding.CouponReferralBinding;
import app.databinding.CreditCard3dSecureAuthenticationDialogFragmentBinding;
import app.databinding.CreditCardItemBinding;
import app.databinding.TimerSettingsBinding;
import app.databinding.FrameActionsBinding;
import app.databinding.DialogButtonsBinding4;
import app.databinding.ReceiptRowBinding;
import app.databinding.PayStatusBinding;
import app.databinding.CoordinatorAppBarBinding;
import app.databinding.EditAreaFragmentBinding;
import app.databinding.AppBarToolbarBindingImpl;
import app.databinding.FavoritePlaceBinding2;
import app.databinding.EditFavoriteBindingImpl;
import app.databinding.ProfileActivityBinding;
import app.databinding.SearchBarBinding;
import app.databinding.LoginFormBinding;
import app.databinding.ProfileActivityBinding2;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.CardSettingsBindingImpl;
import app.databinding.ExternalServiceLinksBinding;
import app.databinding.ExternalServiceLinkBinding2;
import app.databinding.CreditCardSettingBinding;
import app.databinding.ImageSwitchItemBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.FavoriteActivityBindingImpl;
import app.databinding.RecyclerListBinding2Impl;
import app.databinding.TextItemBinding3;
import app.databinding.ButtonGridLayoutBinding;
import app.databinding.ButtonPanelBinding3;
import app.databinding.FrameLayoutBinding2;
import app.databinding.FrameThreeButtonsBinding;
import app.databinding.NormalOrderPanelBinding;
import app.databinding.OrderTabsBinding;
import app.databinding.ButtonFrameBinding;
import app.databinding.ReservationDisclaimerBinding;
import app.databinding.ReserveBeforeOrderConfirmBinding2;
import app.databinding.ReserveTimeSelectBindingImpl;
import app.databinding.ReserveOnOrderBinding2;
import app.databinding.ReserveOrderFragmentBinding;
import app.databinding.ButtonsBinding;
import app.databinding.PlanListBinding;
import app.databinding.WebContentBinding2;
import app.databinding.HeaderMenuBinding;
import app.databinding.HelpActivityBinding;
import app.databinding.HelpContactFragmentBinding;
import app.databinding.WebViewScreenBinding;
import app.databinding.ServiceStatusBinding;
import app.databinding.SingleFrameBinding3;
import app.databinding.HeaderMenuWebViewBinding;
import app.databinding.AppBarBindingImpl;
import app.databinding.WebViewFragmentBinding;
import app.databinding.IconTitleBindingImpl;
import app.databinding.FrameContainerBinding5;
import app.databinding.SectionsLayoutBinding;
import app.databinding.ConfirmDialogFullBinding;
import app.databinding.IssueReceiptBinding2;
import app.databinding.TwoTextCardBinding;
import app.databinding.AlertBarItemBinding;
import app.databinding.CarTypeItemBinding;
import app.databinding.LabelBinding3;
import app.databinding.ToggleRowBinding;
import app.databinding.ProductItemBinding;
import app.databinding.DetailRowBindingImpl;
import app.databinding.SubscriptionItemBinding;
import app.databinding.PremiumUsageSummaryBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SubscriptionHistoryItemBinding;
import app.databinding.ProductSummaryBinding;
import app.databinding.ProfileInfoBinding;
import app.databinding.StatusCardBindingImpl;
import app.databinding.RideHistoryItemBinding2;
import app.databinding.ImageTitleBinding;
import app.databinding.TitlePairBinding;
import app.databinding.ListWithTitleBinding;
import app.databinding.WebViewButtonBinding;
import app.databinding.ImageBannerBindingImpl;
import app.databinding.ScreenTopBinding;
import app.databinding.TwoIconsBindingImpl;
import app.databinding.IntroBinding2;
import app.databinding.ButtonPanelLayoutBinding;
import app.databinding.PriceSummaryImplBinding;
import app.databinding.PriceInfoBinding;
import app.databinding.TextFrameBinding;
import app.databinding.MapScreenBinding;
import app.databinding.CreditCardListBinding2;
import app.databinding.MessageActivityBinding2;
import app.databinding.TextPairBinding;
import app.databinding.TitleTextBinding;
import app.databinding.MessageEnterLocationDetailsActivityBinding;
import app.databinding.MessageLocationBinding;
import app.databinding.MessageQuickChatFragmentBinding;
import app.databinding.CouponDetailBinding;
import app.databinding.TelephoneCallBinding;
import app.databinding.IconTextBinding;
import app.databinding.ItemTextBinding;
import app.databinding.MultipleReceiptActivityBinding;
import app.databinding.MultipleReceiptSetupPeriodDialogBinding;
import app.databinding.NormalCarTypeSettingActivityBinding;
import app.databinding.DispatchPanelHostBinding;
import app.databinding.DispatchPanelBinding;
import app.databinding.DispatchPanelBinding2;
import app.databinding.NormalOrderFareInfoBinding;
import app.databinding.NormalOrderBinding;
import app.databinding.ContainerToolbarBindingImpl;
import app.databinding.PaymentMethodListBinding;
import app.databinding.LottieAnimationLayoutBinding;
import app.databinding.DeparturePinDetailBindingImpl;
import app.databinding.RecyclerFrameBinding;
import app.databinding.RideCardBinding;
import app.databinding.ButtonPanelBinding4;
import app.databinding.ButtonPanelBindingImpl;
import app.databinding.CancellationFeeActivityBinding;
import app.databinding.ScreenAppBarBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.PaymentHistoriesBinding2;
import app.databinding.PaymentHistoryDetailBinding2;
import app.databinding.MainContainerActivityBinding;
import app.databinding.BraneMexCardBinding;
import app.databinding.SectionListBinding;
import app.databinding.PointExchangePrizeBinding2;
import app.databinding.PointHistoriesFragmentBinding;
import app.databinding.ReceiptInfoBinding;
import app.databinding.DetailItemBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.ServiceItemBinding;
import app.databinding.TextPairBinding4;
import app.databinding.CaptionTextBinding;
import app.databinding.BraneMexBinding2;
import app.databinding.FrameListBinding;
import app.databinding.CardItemBindingImpl;
import app.databinding.MultilingualItemBinding;
import app.databinding.WebViewLayoutBinding;
import app.databinding.ToolbarLayoutBindingImpl;
import app.databinding.PredeterminedAgreementBinding2;
import app.databinding.TextPairBinding5;
import app.databinding.PremiumBinding;
import app.databinding.PremiumTopBindingImpl;
import app.databinding.PremiumJoinBinding2;
import app.databinding.MenuItemBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.PremiumPaymentMethodListBinding;
import app.databinding.ReserveStatusBinding;
import app.databinding.PremiumUsagePlanFragmentBinding;
import app.databinding.FrameContainerBinding2;
import app.databinding.ProfileFragmentBinding2;
import app.databinding.LottieLoadingBinding;
import app.databinding.AppBarBinding;
import app.databinding.PaymentBinding;
import app.databinding.QRIntroBinding2;
import app.databinding.ButtonPanelBinding2;
import app.databinding.MainContainerBinding;
import app.databinding.QrPaymentMethodListBinding2;
import app.databinding.ImageTextBinding2;
import app.databinding.TextLabelBinding;
import app.databinding.ItemSummaryBinding2;
import app.databinding.CountryCodeItemBinding3Impl;
import app.databinding.SummaryItemBinding;
import app.databinding.ImageAndTextLayoutBinding;
import app.databinding.CreditCardBrandItemBindingImpl;
import app.databinding.ImageTextItemBinding;
import app.databinding.ConstraintTextBinding;
import app.databinding.TextBannerBinding;
import app.databinding.CreditCardItemBindingImpl;
import app.databinding.ImageTitleBinding2;
import app.databinding.CreditCardBinding;
import app.databinding.ImageTextBinding;
import app.databinding.TextItemBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.RegisterBusinessAccountActivityBinding;
import app.databinding.RegisterCouponCodeFragmentBinding;
import app.databinding.ButtonTextBinding;
import app.databinding.RegisterCreditCardBinding2;
import app.databinding.ReceiptFooterBinding;
import app.databinding.RegisterFriendReferralCouponBinding;
import app.databinding.SimpleMessageBinding;
import app.databinding.IntroBindingImpl;
import app.databinding.IntroBindingImpl2;
import app.databinding.ReserveCarTypeSettingBinding2;
import app.databinding.ReserveOrderFareInfoBinding2;
import app.databinding.QuickSetupDatetimeBinding2;
import app.databinding.QuickSetupSlotBinding;
import app.databinding.SubtitleBindingImpl;
import app.databinding.ReservePaymentMethodListActivityBinding2;
import app.databinding.LottieRippleLayoutBinding;
import app.databinding.SettingsLayoutBindingImpl;
import app.databinding.RadioOptionsBinding;
import app.databinding.RideHistoryListBinding;
import app.databinding.RatingReviewDialogBinding2;
import app.databinding.RideHistoryReceiptBinding2;
import app.databinding.EditAreaBinding3;
import app.databinding.CardInfoItemBindingImpl;
import app.databinding.LabelBinding;
import app.databinding.CountryCodeItemBinding2;
import app.databinding.SettingsItemBinding;
import app.databinding.OtpVerificationBinding2;
import app.databinding.LottieImageBinding2;
import app.databinding.SuggestPlaceItemBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.SingleFrameBinding2;
import app.databinding.MainActivityBinding;
import app.databinding.HeaderMenuContainerBinding;
import app.databinding.UsageHistoriesActivityBindingImpl;
import app.databinding.TabsPagerBindingImpl;
import app.databinding.VtsActivityBinding2;
import app.databinding.VtsFilterDialogBinding2;
import app.databinding.PromotionVideoBinding2;
import app.databinding.RideReceiptActivityBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper. All lookup state is static and is filled once in static
 * initializers, so every instance shares the same three tables. The instance methods shown here
 * only read those tables and never change them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any result not above 0 as an unknown layout, so a layout numbered 0 could
   * never be bound.
   */
  private static final int LAYOUT_ACTIVITYRIDERECEIPT = 1;

  /**
   * Numbers 1 to 236 follow the alphabetical order of the layout names. The order itself has no
   * effect; the numeric value does, because getDataBinder sends 1–50 to createBindingGroup0,
   * 51–100 to createBindingGroup1, and so on up to 201–250 in createBindingGroup4.
   */
  private static final int LAYOUT_ADDCABCARDFRAGMENT = 2;

  private static final int LAYOUT_ADDCREDITCARDFRAGMENT = 3;

  private static final int LAYOUT_AIRPORTFLATRATEDESTINATIONFRAGMENT = 4;

  private static final int LAYOUT_AIRPORTFLATRATEDESTINATIONINFODIALOGFRAGMENT = 5;

  private static final int LAYOUT_AIRPORTFLATRATEDESTINATIONOUTOFAREAINFODIALOGFRAGMENT = 6;

  private static final int LAYOUT_AIRPORTFLATRATEDESTINATIONVIEWHOLDER = 7;

  private static final int LAYOUT_AIRPORTFLATRATEINFOVIEWHOLDER = 8;

  private static final int LAYOUT_ALERTBARFRAGMENT = 9;

  private static final int LAYOUT_ALERTBARLOCATIONLOWACCURACY = 10;

  private static final int LAYOUT_APPINFOACTIVITY = 11;

  private static final int LAYOUT_APPINFOLISTFRAGMENT = 12;

  private static final int LAYOUT_APPINFONEWSFRAGMENT = 13;

  private static final int LAYOUT_CABCARDDETAILFRAGMENT = 14;

  private static final int LAYOUT_CABMOBILEISNOTSUPPORTEDDIALOG = 15;

  private static final int LAYOUT_CABRESERVEAREAERRORDIALOGFRAGMENT = 16;

  private static final int LAYOUT_CANCELDISPATCHEDRESERVEORDERCONFIRMDIALOGFRAGMENT = 17;

  private static final int LAYOUT_CANCELFEEPAYMENTMETHODLISTACTIVITY = 18;

  private static final int LAYOUT_CANCELNORMALORDERCONFIRMDIALOGFRAGMENT = 19;

  private static final int LAYOUT_CANCELRESERVEORDERCONFIRMDIALOGFRAGMENT = 20;

  private static final int LAYOUT_CARTYPESETTINGACTIVITY = 21;

  private static final int LAYOUT_CARTYPESETTINGFRAGMENT = 22;

  private static final int LAYOUT_CARTYPESETTINGVIEWHOLDER = 23;

  private static final int LAYOUT_COMPANYLISTFRAGMENT = 24;

  private static final int LAYOUT_COMPANYSETTINGACTIVITY = 25;

  private static final int LAYOUT_COMPANYSETTINGFRAGMENT = 26;

  private static final int LAYOUT_COUPONACTIVITY = 27;

  private static final int LAYOUT_COUPONDISPATCHERRORDIALOGFRAGMENT = 28;

  private static final int LAYOUT_COUPONERRORDIALOG = 29;

  private static final int LAYOUT_COUPONEXCEPTIONDIALOG = 30;

  private static final int LAYOUT_COUPONREFERRALFRAGMENT = 31;

  private static final int LAYOUT_CREDITCARD3DSECUREAUTHENTICATIONDIALOGFRAGMENT = 32;

  private static final int LAYOUT_CREDITCARDDETAILPAGEFRAGMENT = 33;

  private static final int LAYOUT_DATEPICKERDIALOGFRAGMENT = 34;

  private static final int LAYOUT_DETACHBUSINESSACCOUNTCONFIRMDIALOGFRAGMENT = 35;

  private static final int LAYOUT_DIALOGFRAGMENTRIDESHAREMODEAGREE = 36;

  /**
   * Worked example of the group rule: (37 − 1) / 50 = 0, so this layout's case must sit in
   * createBindingGroup0. If this value were moved above 50 while the case stayed where it is,
   * getDataBinder would call another group method, find no case there, and return null for a known
   * layout.
   */
  private static final int LAYOUT_DISPATCHPANEL = 37;

  private static final int LAYOUT_DRAWERMENU = 38;

  private static final int LAYOUT_EDITAREAACTIVITY = 39;

  private static final int LAYOUT_EDITAREAFRAGMENT = 40;

  private static final int LAYOUT_EDITFAVORITEACTIVITY = 41;

  private static final int LAYOUT_EDITFAVORITEDATAFRAGMENT = 42;

  private static final int LAYOUT_EDITFAVORITENAMEFRAGMENT = 43;

  private static final int LAYOUT_EDITLOGININFOFRAGMENT = 44;

  private static final int LAYOUT_EDITNAMEFRAGMENT = 45;

  private static final int LAYOUT_EDITPICKUPLOCATIONFRAGMENT = 46;

  private static final int LAYOUT_EDITUSERINFOFRAGMENT = 47;

  private static final int LAYOUT_EXTERNALSERVICELINKACTIVITY = 48;

  private static final int LAYOUT_EXTERNALSERVICELINKCONCURSETTINGSFRAGMENT = 49;

  /**
   * Last number of group 0. In integer division (50 − 1) / 50 = 49 / 50 = 0, while the next value,
   * 51, gives 50 / 50 = 1. The boundary therefore sits between 50 and 51, not between 49 and 50.
   */
  private static final int LAYOUT_EXTERNALSERVICELINKFRAGMENT = 50;

  /**
   * First number of group 1, so its case is the first one in createBindingGroup1. Subtracting 1
   * before dividing is what keeps 51 out of group 0 and 50 out of group 1.
   */
  private static final int LAYOUT_EXTERNALSERVICELINKMIRAIROFRAGMENT = 51;

  private static final int LAYOUT_EXTERNALSERVICELINKMONEYFORWARDSETTINGSFRAGMENT = 52;

  private static final int LAYOUT_EXTERNALSERVICELINKSELECT = 53;

  private static final int LAYOUT_EXTERNALSERVICELINKWEBVIEWFRAGMENT = 54;

  private static final int LAYOUT_FAVORITEACTIVITY = 55;

  private static final int LAYOUT_FAVORITEAREAFRAGMENT = 56;

  private static final int LAYOUT_FAVORITEPLACECELL = 57;

  private static final int LAYOUT_FRAGMENTAIRPORTFLATRATENOTFOUNDDIALOG = 58;

  private static final int LAYOUT_FRAGMENTCANCELLATIONFEEPAYMENTDIALOG = 59;

  private static final int LAYOUT_FRAGMENTFOOTNOTEDDIALOG = 60;

  private static final int LAYOUT_FRAGMENTIMAGEDIALOG = 61;

  private static final int LAYOUT_FRAGMENTNORMALBEFOREORDER = 62;

  private static final int LAYOUT_FRAGMENTNORMALONORDER = 63;

  private static final int LAYOUT_FRAGMENTRESERVATIONAGREEMENTDIALOG = 64;

  private static final int LAYOUT_FRAGMENTRESERVATIONDISCLAIMERDIALOG = 65;

  private static final int LAYOUT_FRAGMENTRESERVEBEFOREORDERCONFIRM = 66;

  private static final int LAYOUT_FRAGMENTRESERVEBEFOREORDERTIMESELECT = 67;

  private static final int LAYOUT_FRAGMENTRESERVEONORDER = 68;

  private static final int LAYOUT_FRAGMENTRESERVEORDER = 69;

  private static final int LAYOUT_FRAGMENTSIMPLEDIALOG = 70;

  /**
   * In the static block this constant is paired with a resource that is not spelled like the
   * constant. Only that put and the case in createBindingGroup1 tie the number 71 to a layout, so
   * a search by resource name will not find this constant.
   */
  private static final int LAYOUT_FRAGMENTSRIDEDIALOG = 71;

  private static final int LAYOUT_FRIENDREFERRALCOUPONLISTFRAGMENT = 72;

  private static final int LAYOUT_HEADERMENU = 73;

  private static final int LAYOUT_HELPACTIVITY = 74;

  private static final int LAYOUT_HELPCONTACTFRAGMENT = 75;

  private static final int LAYOUT_HELPFAQWEBFRAGMENT = 76;

  private static final int LAYOUT_HELPTOPFRAGMENT = 77;

  private static final int LAYOUT_INAPPBROWSERACTIVITY = 78;

  private static final int LAYOUT_INAPPBROWSERFRAGMENT = 79;

  private static final int LAYOUT_INAPPWEBVIEWACTIVITY = 80;

  private static final int LAYOUT_INAPPWEBVIEWFRAGMENT = 81;

  private static final int LAYOUT_INCLUDEIMAGETEXT = 82;

  private static final int LAYOUT_INTROACTIVITY = 83;

  private static final int LAYOUT_INTROFRAGMENT = 84;

  private static final int LAYOUT_INTROSMSFAQDIALOG = 85;

  private static final int LAYOUT_ISSUERECEIPTFRAGMENT = 86;

  private static final int LAYOUT_ITEMADDPAYMENTMETHOD = 87;

  private static final int LAYOUT_ITEMAPPINFO = 88;

  private static final int LAYOUT_ITEMCARTYPESETTINGVIEW = 89;

  private static final int LAYOUT_ITEMCOMPANYSETTINGAREALABELVIEW = 90;

  private static final int LAYOUT_ITEMCOMPANYSETTINGVIEW = 91;

  private static final int LAYOUT_ITEMCOUPON = 92;

  private static final int LAYOUT_ITEMEXTERNALSERVICELINK = 93;

  private static final int LAYOUT_ITEMFAVORITEPLACEVIEW = 94;

  private static final int LAYOUT_ITEMFRIENDREFERRALCODE = 95;

  private static final int LAYOUT_ITEMHELPFAQVIEW = 96;

  private static final int LAYOUT_ITEMPAYMENTHISTORY = 97;

  private static final int LAYOUT_ITEMPOINTEXCHANGEHISTORY = 98;

  private static final int LAYOUT_ITEMRESERVEORDERQUICKSETUPSLOT = 99;

  /**
   * Last number of group 1: (100 − 1) / 50 = 1. The case for this layout is therefore the final
   * one in createBindingGroup1.
   */
  private static final int LAYOUT_ITEMRESERVEORDERSETUPSLOT = 100;

  /**
   * First number of group 2: (101 − 1) / 50 = 2. Its case opens createBindingGroup2.
   */
  private static final int LAYOUT_ITEMRIDEHISTORY = 101;

  private static final int LAYOUT_ITEMRIDESHARESETTINGVIEW = 102;

  private static final int LAYOUT_ITEMSUGGESTPLACEVIEW = 103;

  private static final int LAYOUT_LANDMARKSUGGESTPLACEDIALOGFRAGMENT = 104;

  private static final int LAYOUT_LIMITEDCARCONFIRMATIONDIALOG = 105;

  private static final int LAYOUT_LIMITEDCARICONFRAME = 106;

  private static final int LAYOUT_LIMITEDCARSELECTIONDIALOG = 107;

  private static final int LAYOUT_LIMITEDCARSELECTIONDIALOGVIEWHOLDER = 108;

  private static final int LAYOUT_LOGINFRAGMENT = 109;

  private static final int LAYOUT_MAILREGISTRATIONSUGGESTDIALOGFRAGMENT = 110;

  private static final int LAYOUT_MAPINFOLABEL = 111;

  private static final int LAYOUT_MAPROUTELABEL = 112;

  private static final int LAYOUT_MAPSUGGESTPLACEMARKERINFO = 113;

  private static final int LAYOUT_MAPVIEWFRAGMENT = 114;

  private static final int LAYOUT_MENUCREDITCARDLISTFRAGMENT = 115;

  private static final int LAYOUT_MESSAGEACTIVITY = 116;

  private static final int LAYOUT_MESSAGEDRIVERVIEWHOLDER = 117;

  private static final int LAYOUT_MESSAGEEMPTYVIEWHOLDER = 118;

  private static final int LAYOUT_MESSAGEENTERLOCATIONDETAILSACTIVITY = 119;

  private static final int LAYOUT_MESSAGEENTERLOCATIONFRAGMENT = 120;

  private static final int LAYOUT_MESSAGEQUICKCHATFRAGMENT = 121;

  private static final int LAYOUT_MESSAGESYSTEMVIEWHOLDER = 122;

  private static final int LAYOUT_MESSAGETELEPHONECALLFRAGMENT = 123;

  private static final int LAYOUT_MESSAGETEMPLATEVIEWHOLDER = 124;

  private static final int LAYOUT_MESSAGEUSERVIEWHOLDER = 125;

  private static final int LAYOUT_MULTIPLERECEIPTSACTIVITY = 126;

  private static final int LAYOUT_MULTIPLERECEIPTSSETUPPERIODDIALOGFRAGMENT = 127;

  private static final int LAYOUT_NORMALCARTYPESETTINGACTIVITY = 128;

  private static final int LAYOUT_NORMALDISPATCHMODELIMITEDVIEWHOLDER = 129;

  private static final int LAYOUT_NORMALDISPATCHMODERIDESHAREVIEWHOLDER = 130;

  private static final int LAYOUT_NORMALDISPATCHMODETAXIVIEWHOLDER = 131;

  private static final int LAYOUT_NORMALORDERFAREINFOACTIVITY = 132;

  /**
   * Worked example: 133 gives (133 − 1) / 50 = 132 / 50 = 2, so the case for this layout is in
   * createBindingGroup2. getDataBinder computes this result on each call and keeps no cache.
   */
  private static final int LAYOUT_NORMALORDERFRAGMENT = 133;

  private static final int LAYOUT_NORMALPAYMENTMETHODLISTACTIVITY = 134;

  private static final int LAYOUT_NORMALPAYMENTMETHODLISTFRAGMENT = 135;

  private static final int LAYOUT_NORMALSEARCHPROGRESSVIEW = 136;

  private static final int LAYOUT_ONORDERMODEORDERITEM = 137;

  private static final int LAYOUT_ONORDERMODETAB = 138;

  private static final int LAYOUT_ONORDERMODEVEHICLEITEM = 139;

  private static final int LAYOUT_OPERATORCANCELDIALOGFRAGMENT = 140;

  private static final int LAYOUT_ORDERCANCELDIALOGFRAGMENT = 141;

  private static final int LAYOUT_PAYCANCELLATIONFEEACTIVITY = 142;

  private static final int LAYOUT_PAYCANCELLATIONFEEFRAGMENT = 143;

  private static final int LAYOUT_PAYMENTDEFAULTSWITCH = 144;

  private static final int LAYOUT_PAYMENTHISTORIESFRAGMENT = 145;

  private static final int LAYOUT_PAYMENTHISTORYDETAILFRAGMENT = 146;

  private static final int LAYOUT_PAYMENTSETTINGACTIVITY = 147;

  private static final int LAYOUT_POINTCARDVIEW = 148;

  private static final int LAYOUT_POINTEXCHANGEHISTORIESFRAGMENT = 149;

  /**
   * Last number of group 2: (150 − 1) / 50 = 149 / 50 = 2. The next value crosses into group 3.
   */
  private static final int LAYOUT_POINTEXCHANGEPRIZEFRAGMENT = 150;

  /**
   * First number of group 3: (151 − 1) / 50 = 3. Its case opens createBindingGroup3.
   */
  private static final int LAYOUT_POINTHISTORIESFRAGMENT = 151;

  private static final int LAYOUT_POINTHISTORIESHEADERITEM = 152;

  private static final int LAYOUT_POINTHISTORIESMONTHLYPOINTITEM = 153;

  private static final int LAYOUT_POINTHISTORYDETAILFRAGMENT = 154;

  private static final int LAYOUT_POINTHISTORYDETAILHEADERITEM = 155;

  private static final int LAYOUT_POINTHISTORYDETAILPOINTDETAILITEM = 156;

  private static final int LAYOUT_POINTHISTORYDETAILSECTIONHEADERITEM = 157;

  private static final int LAYOUT_POINTPROGRAMACTIVITY = 158;

  private static final int LAYOUT_POINTPROGRAMTOPFRAGMENT = 159;

  private static final int LAYOUT_POINTPROGRAMTOPHEADERITEM = 160;

  private static final int LAYOUT_POINTPROGRAMTOPPRIZEITEM = 161;

  private static final int LAYOUT_POINTPROGRAMWEBVIEWFRAGMENT = 162;

  private static final int LAYOUT_PREDETERMINEDAGREEMENTACTIVITY = 163;

  private static final int LAYOUT_PREDETERMINEDAGREEMENTFRAGMENT = 164;

  private static final int LAYOUT_PREDETERMINEDAGREEMENTITEM = 165;

  private static final int LAYOUT_PREMIUMACTIVITY = 166;

  private static final int LAYOUT_PREMIUMFRAGMENT = 167;

  private static final int LAYOUT_PREMIUMJOINFRAGMENT = 168;

  private static final int LAYOUT_PREMIUMJOINSUCCESSFULACTIVITY = 169;

  private static final int LAYOUT_PREMIUMPAYMENTERRORDIALOGFRAGMENT = 170;

  private static final int LAYOUT_PREMIUMPAYMENTMETHODLISTFRAGMENT = 171;

  private static final int LAYOUT_PREMIUMTOPMENUPANEL = 172;

  private static final int LAYOUT_PREMIUMUSAGEPLANFRAGMENT = 173;

  private static final int LAYOUT_PROFILEACTIVITY = 174;

  private static final int LAYOUT_PROFILEFRAGMENT = 175;

  private static final int LAYOUT_PROGRESSDIALOGFRAGMENT = 176;

  private static final int LAYOUT_QRCAMERAACTIVITY = 177;

  private static final int LAYOUT_QRCAMERAFRAGMENT = 178;

  private static final int LAYOUT_QRINTROFRAGMENT = 179;

  private static final int LAYOUT_QRPAYMENTCOMPLETEFRAGMENT = 180;

  private static final int LAYOUT_QRPAYMENTMETHODLISTACTIVITY = 181;

  private static final int LAYOUT_QRPAYMENTMETHODLISTFRAGMENT = 182;

  private static final int LAYOUT_RECYCLERBILLING = 183;

  private static final int LAYOUT_RECYCLERBUSINESSPAYMENTACCOUNT = 184;

  private static final int LAYOUT_RECYCLERCABCARD = 185;

  private static final int LAYOUT_RECYCLERCOUNTRYCODE = 186;

  private static final int LAYOUT_RECYCLERCOUPON = 187;

  private static final int LAYOUT_RECYCLERCOUPONEMPTY = 188;

  private static final int LAYOUT_RECYCLERCREDITCARD = 189;

  private static final int LAYOUT_RECYCLERCREDITCARDCASH = 190;

  private static final int LAYOUT_RECYCLERCREDITCARDFOOTER = 191;

  private static final int LAYOUT_RECYCLERCREDITCARDHEADER = 192;

  private static final int LAYOUT_RECYCLERCREDITCARDSELECT = 193;

  private static final int LAYOUT_RECYCLERMENUCABCARD = 194;

  private static final int LAYOUT_RECYCLERMENUCREDITCARD = 195;

  private static final int LAYOUT_RECYCLERPRIVATEPAYMENTACCOUNT = 196;

  private static final int LAYOUT_RECYCLERPROFILEBUSINESSACCOUNT = 197;

  private static final int LAYOUT_RECYCLERPROGRESS = 198;

  private static final int LAYOUT_REGISTERBUSINESSACCOUNTACTIVITY = 199;

  /**
   * Last number of group 3: 199 / 50 = 3. Its case closes createBindingGroup3.
   */
  private static final int LAYOUT_REGISTERCOUPONCODEFRAGMENT = 200;

  /**
   * First number of group 4: (201 − 1) / 50 = 4. createBindingGroup4 holds every layout from here
   * to the end of the list, 44 in all.
   */
  private static final int LAYOUT_REGISTERCOUPONRESULTIMAGEDIALOG = 201;

  private static final int LAYOUT_REGISTERCREDITCARDFRAGMENT = 202;

  private static final int LAYOUT_REGISTERFRIENDREFERRALCOUPONERRORDIALOG = 203;

  private static final int LAYOUT_REGISTERFRIENDREFERRALCOUPONFRAGMENT = 204;

  private static final int LAYOUT_REGISTERFRIENDREFERRALCOUPONSUCCESSDIALOG = 205;

  private static final int LAYOUT_REGISTERPROFILEFRAGMENT = 206;

  private static final int LAYOUT_REGISTERTELEPHONENUMBERFRAGMENT = 207;

  private static final int LAYOUT_RESERVECARTYPESETTINGACTIVITY = 208;

  private static final int LAYOUT_RESERVEORDERFAREINFOACTIVITY = 209;

  private static final int LAYOUT_RESERVEORDERQUICKSETUPDATETIMEDIALOGFRAGMENT = 210;

  private static final int LAYOUT_RESERVEORDERQUICKSETUPSLOTDIALOGFRAGMENT = 211;

  private static final int LAYOUT_RESERVEORDERTIMESELECTSLOTVIEWHOLDER = 212;

  private static final int LAYOUT_RESERVEPAYMENTMETHODLISTACTIVITY = 213;

  private static final int LAYOUT_RESERVESEARCHPROGRESSVIEW = 214;

  private static final int LAYOUT_RIDEFAVORITEREGISTRATIONFRAGMENT = 215;

  private static final int LAYOUT_RIDEFAVORITEREGISTRATIONSTARTDIALOG = 216;

  private static final int LAYOUT_RIDEHISTORIESFRAGMENT = 217;

  private static final int LAYOUT_RIDEHISTORYRATINGREVIEWDIALOGFRAGMENT = 218;

  private static final int LAYOUT_RIDEHISTORYRECEIPTFRAGMENT = 219;

  private static final int LAYOUT_SEARCHMAPPOINTFRAGMENT = 220;

  private static final int LAYOUT_SEARCHPLACECELL = 221;

  private static final int LAYOUT_SEARCHPLACESECTIONCELL = 222;

  private static final int LAYOUT_SELECTCOUNTRYCODEFRAGMENT = 223;

  /**
   * This is the only layout that the multi-view getDataBinder overload also accepts. Its
   * single-view case lives in createBindingGroup4 because (224 − 1) / 50 = 4, and it is the only
   * case there that passes a View array to the constructor.
   */
  private static final int LAYOUT_SLIDEBAR = 224;

  private static final int LAYOUT_SMSNUMBERFRAGMENT = 225;

  private static final int LAYOUT_SPLASHACTIVITY = 226;

  private static final int LAYOUT_SUGGESTPLACECELL = 227;

  private static final int LAYOUT_SUGGESTPLACEFRAGMENT = 228;

  private static final int LAYOUT_TOPFAVORITEACTIVITY = 229;

  private static final int LAYOUT_TOPVIEWACTIVITY = 230;

  private static final int LAYOUT_UNREGISTERFRAGMENT = 231;

  private static final int LAYOUT_USAGEHISTORIESACTIVITY = 232;

  private static final int LAYOUT_USAGEHISTORIESFRAGMENT = 233;

  private static final int LAYOUT_VTSACTIVITY = 234;

  private static final int LAYOUT_VTSFILTERDIALOGFRAGMENT = 235;

  /**
   * Last value of the alphabetical run. The eight constants after it, 237 to 244, are not in
   * alphabetical order. Because they all fall between 201 and 250, their cases still belong in
   * createBindingGroup4.
   */
  private static final int LAYOUT_WRAPPINGCARPROMOTIONVIDEOFRAGMENT = 236;

  // The on-order pages' tab (an icon and a title over a VehicleBadge); IconTextBinding4 inflates it.
  private static final int LAYOUT_RESLAYOUTICONTEXT4 = 237;

  /**
   * From this constant to 244, the static block takes resource ids from the app's own R.layout
   * class rather than from ResourceIds4. The numbering simply continues, because getDataBinder
   * only looks at the local number and not at where the resource id came from.
   */
  private static final int LAYOUT_FRIENDREFERRAL = 238;

  /**
   * Number 239, group 4 by (239 − 1) / 50 = 4. Its resource id also comes from the app's R.layout
   * class.
   */
  private static final int LAYOUT_RIDESHAREDISCLAIMER = 239;

  // The ride programme's history rows and their lists' footer (RideProgramTicketHistoryView, RideProgramWinningHistoryView).
  private static final int LAYOUT_TICKETITEM = 240;

  /**
   * Number 241. Its case sits in createBindingGroup4 next to the other ride programme rows.
   */
  private static final int LAYOUT_PRIZEITEM = 241;

  /**
   * Number 242. It shares group 4 with the rows it follows, because (242 − 1) / 50 = 4.
   */
  private static final int LAYOUT_FOOTERITEM = 242;

  // A prize card of the ride programme's gift box (RideProgramGiftBoxView).
  private static final int LAYOUT_GIFTPRIZEITEM = 243;

  /**
   * Highest number in use. A new layout would take 245, still in group 4 since (245 − 1) / 50 = 4.
   * Number 251 would give group 5, which the switch in getDataBinder has no case for, so it would
   * return null until a createBindingGroup5 method and its case were added.
   */
  private static final int LAYOUT_ACTIVITYRIDESHARESETTING = 244;

  /**
   * Maps layout resource ids to the local numbers above. The capacity of 236 is only a starting
   * size; SparseIntArray grows as the 244 puts below run. Keys are kept sorted, so get is a binary
   * search, and a missing key yields 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(236);

  static {
    // Each put pairs a resource id with a local number. The order of the puts does not affect
    // lookups, because SparseIntArray sorts its keys itself. If two puts used the same resource
    // id, the later put would replace the number from the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.activity_ride_receipt, LAYOUT_ACTIVITYRIDERECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.add_cab_card_fragment, LAYOUT_ADDCABCARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.add_credit_card_fragment, LAYOUT_ADDCREDITCARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.airport_flat_rate_destination_fragment, LAYOUT_AIRPORTFLATRATEDESTINATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.airport_flat_rate_destination_info_dialog_fragment, LAYOUT_AIRPORTFLATRATEDESTINATIONINFODIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.airport_flat_rate_destination_out_of_area_info_dialog_fragment, LAYOUT_AIRPORTFLATRATEDESTINATIONOUTOFAREAINFODIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.airport_flat_rate_destination_view_holder, LAYOUT_AIRPORTFLATRATEDESTINATIONVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.airport_flat_rate_info_view_holder, LAYOUT_AIRPORTFLATRATEINFOVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.alert_bar_fragment, LAYOUT_ALERTBARFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.alert_bar_location_low_accuracy, LAYOUT_ALERTBARLOCATIONLOWACCURACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.app_info_activity, LAYOUT_APPINFOACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.app_info_list_fragment, LAYOUT_APPINFOLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.app_info_news_fragment, LAYOUT_APPINFONEWSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.cab_card_detail_fragment, LAYOUT_CABCARDDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.cab_mobile_is_not_supported_dialog, LAYOUT_CABMOBILEISNOTSUPPORTEDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.cab_reserve_area_error_dialog_fragment, LAYOUT_CABRESERVEAREAERRORDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.cancel_dispatched_reserve_order_confirm_dialog_fragment, LAYOUT_CANCELDISPATCHEDRESERVEORDERCONFIRMDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.cancel_fee_payment_method_list_activity, LAYOUT_CANCELFEEPAYMENTMETHODLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.cancel_normal_order_confirm_dialog_fragment, LAYOUT_CANCELNORMALORDERCONFIRMDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.cancel_reserve_order_confirm_dialog_fragment, LAYOUT_CANCELRESERVEORDERCONFIRMDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.car_type_setting_activity, LAYOUT_CARTYPESETTINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.car_type_setting_fragment, LAYOUT_CARTYPESETTINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.car_type_setting_view_holder, LAYOUT_CARTYPESETTINGVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.company_list_fragment, LAYOUT_COMPANYLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.company_setting_activity, LAYOUT_COMPANYSETTINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.company_setting_fragment, LAYOUT_COMPANYSETTINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.coupon_activity, LAYOUT_COUPONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.coupon_dispatch_error_dialog_fragment, LAYOUT_COUPONDISPATCHERRORDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.coupon_error_dialog, LAYOUT_COUPONERRORDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.coupon_exception_dialog, LAYOUT_COUPONEXCEPTIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.coupon_referral_fragment, LAYOUT_COUPONREFERRALFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.credit_card_3d_secure_authentication_dialog_fragment, LAYOUT_CREDITCARD3DSECUREAUTHENTICATIONDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.credit_card_detail_page_fragment, LAYOUT_CREDITCARDDETAILPAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.date_picker_dialog_fragment, LAYOUT_DATEPICKERDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.detach_business_account_confirm_dialog_fragment, LAYOUT_DETACHBUSINESSACCOUNTCONFIRMDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.dialog_fragment_ride_share_mode_agree, LAYOUT_DIALOGFRAGMENTRIDESHAREMODEAGREE);
        // The value stored here, 37, is what getDataBinder divides to reach createBindingGroup0.
        // The resource id is only the lookup key, and its own numeric value plays no part in
        // choosing a group.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.dispatch_panel, LAYOUT_DISPATCHPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.drawer_menu, LAYOUT_DRAWERMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.edit_area_activity, LAYOUT_EDITAREAACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.edit_area_fragment, LAYOUT_EDITAREAFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.edit_favorite_activity, LAYOUT_EDITFAVORITEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.edit_favorite_data_fragment, LAYOUT_EDITFAVORITEDATAFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.edit_favorite_name_fragment, LAYOUT_EDITFAVORITENAMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.edit_login_info_fragment, LAYOUT_EDITLOGININFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.edit_name_fragment, LAYOUT_EDITNAMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.edit_pickup_location_fragment, LAYOUT_EDITPICKUPLOCATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.edit_user_info_fragment, LAYOUT_EDITUSERINFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.external_service_link_activity, LAYOUT_EXTERNALSERVICELINKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.external_service_link_concur_settings_fragment, LAYOUT_EXTERNALSERVICELINKCONCURSETTINGSFRAGMENT);
        // Last put whose number is in group 0, which is 50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.external_service_link_fragment, LAYOUT_EXTERNALSERVICELINKFRAGMENT);
        // First put whose number falls into group 1: (51 − 1) / 50 = 1. The resource ids
        // themselves are in no particular numeric order relative to these numbers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.external_service_link_mirairo_fragment, LAYOUT_EXTERNALSERVICELINKMIRAIROFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.external_service_link_moneyforward_settings_fragment, LAYOUT_EXTERNALSERVICELINKMONEYFORWARDSETTINGSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.external_service_link_select, LAYOUT_EXTERNALSERVICELINKSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.external_service_link_webview_fragment, LAYOUT_EXTERNALSERVICELINKWEBVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.favorite_activity, LAYOUT_FAVORITEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.favorite_area_fragment, LAYOUT_FAVORITEAREAFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.favorite_place_cell, LAYOUT_FAVORITEPLACECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_airport_flat_rate_not_found_dialog, LAYOUT_FRAGMENTAIRPORTFLATRATENOTFOUNDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_cancellation_fee_payment_dialog, LAYOUT_FRAGMENTCANCELLATIONFEEPAYMENTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_footnoted_dialog, LAYOUT_FRAGMENTFOOTNOTEDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_image_dialog, LAYOUT_FRAGMENTIMAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_normal_before_order, LAYOUT_FRAGMENTNORMALBEFOREORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_normal_on_order, LAYOUT_FRAGMENTNORMALONORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_reservation_agreement_dialog, LAYOUT_FRAGMENTRESERVATIONAGREEMENTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_reservation_disclaimer_dialog, LAYOUT_FRAGMENTRESERVATIONDISCLAIMERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_reserve_before_order_confirm, LAYOUT_FRAGMENTRESERVEBEFOREORDERCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_reserve_before_order_time_select, LAYOUT_FRAGMENTRESERVEBEFOREORDERTIMESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_reserve_on_order, LAYOUT_FRAGMENTRESERVEONORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_reserve_order, LAYOUT_FRAGMENTRESERVEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_simple_dialog, LAYOUT_FRAGMENTSIMPLEDIALOG);
        // The resource key and the constant are spelled differently here. This line is what
        // connects them: a view inflated from this resource reaches the case
        // LAYOUT_FRAGMENTSRIDEDIALOG in createBindingGroup1, where the tag is checked against this
        // resource's name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.fragment_soldario_dialog, LAYOUT_FRAGMENTSRIDEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.friend_referral_coupon_list_fragment, LAYOUT_FRIENDREFERRALCOUPONLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.header_menu, LAYOUT_HEADERMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.help_activity, LAYOUT_HELPACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.help_contact_fragment, LAYOUT_HELPCONTACTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.help_faq_web_fragment, LAYOUT_HELPFAQWEBFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.help_top_fragment, LAYOUT_HELPTOPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.in_app_browser_activity, LAYOUT_INAPPBROWSERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.in_app_browser_fragment, LAYOUT_INAPPBROWSERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.in_app_web_view_activity, LAYOUT_INAPPWEBVIEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.in_app_web_view_fragment, LAYOUT_INAPPWEBVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.include_image_text, LAYOUT_INCLUDEIMAGETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.intro_activity, LAYOUT_INTROACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.intro_fragment, LAYOUT_INTROFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.intro_sms_faq_dialog, LAYOUT_INTROSMSFAQDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.issue_receipt_fragment, LAYOUT_ISSUERECEIPTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_add_payment_method, LAYOUT_ITEMADDPAYMENTMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_app_info, LAYOUT_ITEMAPPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_car_type_setting_view, LAYOUT_ITEMCARTYPESETTINGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_company_setting_area_label_view, LAYOUT_ITEMCOMPANYSETTINGAREALABELVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_company_setting_view, LAYOUT_ITEMCOMPANYSETTINGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_coupon, LAYOUT_ITEMCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_external_service_link, LAYOUT_ITEMEXTERNALSERVICELINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_favorite_place_view, LAYOUT_ITEMFAVORITEPLACEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_friend_referral_code, LAYOUT_ITEMFRIENDREFERRALCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_help_faq_view, LAYOUT_ITEMHELPFAQVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_payment_history, LAYOUT_ITEMPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_point_exchange_history, LAYOUT_ITEMPOINTEXCHANGEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_reserve_order_quick_setup_slot, LAYOUT_ITEMRESERVEORDERQUICKSETUPSLOT);
        // Last put of group 1, storing 100.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_reserve_order_setup_slot, LAYOUT_ITEMRESERVEORDERSETUPSLOT);
        // First put of group 2, storing 101, since (101 − 1) / 50 = 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_ride_history, LAYOUT_ITEMRIDEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_ride_share_setting_view, LAYOUT_ITEMRIDESHARESETTINGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.item_suggest_place_view, LAYOUT_ITEMSUGGESTPLACEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.landmark_suggest_place_dialog_fragment, LAYOUT_LANDMARKSUGGESTPLACEDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.limited_car_confirmation_dialog, LAYOUT_LIMITEDCARCONFIRMATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.limited_car_icon_frame, LAYOUT_LIMITEDCARICONFRAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.limited_car_selection_dialog, LAYOUT_LIMITEDCARSELECTIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.limited_car_selection_dialog_view_holder, LAYOUT_LIMITEDCARSELECTIONDIALOGVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.login_fragment, LAYOUT_LOGINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.mail_registration_suggest_dialog_fragment, LAYOUT_MAILREGISTRATIONSUGGESTDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.map_info_label, LAYOUT_MAPINFOLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.map_route_label, LAYOUT_MAPROUTELABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.map_suggest_place_marker_info, LAYOUT_MAPSUGGESTPLACEMARKERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.map_view_fragment, LAYOUT_MAPVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.menu_credit_card_list_fragment, LAYOUT_MENUCREDITCARDLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.message_activity, LAYOUT_MESSAGEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.message_driver_view_holder, LAYOUT_MESSAGEDRIVERVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.message_empty_view_holder, LAYOUT_MESSAGEEMPTYVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.message_enter_location_details_activity, LAYOUT_MESSAGEENTERLOCATIONDETAILSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.message_enter_location_fragment, LAYOUT_MESSAGEENTERLOCATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.message_quick_chat_fragment, LAYOUT_MESSAGEQUICKCHATFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.message_system_view_holder, LAYOUT_MESSAGESYSTEMVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.message_telephone_call_fragment, LAYOUT_MESSAGETELEPHONECALLFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.message_template_view_holder, LAYOUT_MESSAGETEMPLATEVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.message_user_view_holder, LAYOUT_MESSAGEUSERVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.multiple_receipts_activity, LAYOUT_MULTIPLERECEIPTSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.multiple_receipts_setup_period_dialog_fragment, LAYOUT_MULTIPLERECEIPTSSETUPPERIODDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.normal_car_type_setting_activity, LAYOUT_NORMALCARTYPESETTINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.normal_dispatch_mode_limited_view_holder, LAYOUT_NORMALDISPATCHMODELIMITEDVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.normal_dispatch_mode_ride_share_view_holder, LAYOUT_NORMALDISPATCHMODERIDESHAREVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.normal_dispatch_mode_taxi_view_holder, LAYOUT_NORMALDISPATCHMODETAXIVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.normal_order_fare_info_activity, LAYOUT_NORMALORDERFAREINFOACTIVITY);
        // The number 133 stored here is the worked example used in getDataBinder: (133 − 1) / 50 =
        // 2, which leads to createBindingGroup2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.normal_order_fragment, LAYOUT_NORMALORDERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.normal_payment_method_list_activity, LAYOUT_NORMALPAYMENTMETHODLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.normal_payment_method_list_fragment, LAYOUT_NORMALPAYMENTMETHODLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.normal_search_progress_view, LAYOUT_NORMALSEARCHPROGRESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.on_order_mode_order_item, LAYOUT_ONORDERMODEORDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.on_order_mode_tab, LAYOUT_ONORDERMODETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.on_order_mode_vehicle_item, LAYOUT_ONORDERMODEVEHICLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.operator_cancel_dialog_fragment, LAYOUT_OPERATORCANCELDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.order_cancel_dialog_fragment, LAYOUT_ORDERCANCELDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.pay_cancellation_fee_activity, LAYOUT_PAYCANCELLATIONFEEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.pay_cancellation_fee_fragment, LAYOUT_PAYCANCELLATIONFEEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.payment_default_switch, LAYOUT_PAYMENTDEFAULTSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.payment_histories_fragment, LAYOUT_PAYMENTHISTORIESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.payment_history_detail_fragment, LAYOUT_PAYMENTHISTORYDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.payment_setting_activity, LAYOUT_PAYMENTSETTINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_card_view, LAYOUT_POINTCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_exchange_histories_fragment, LAYOUT_POINTEXCHANGEHISTORIESFRAGMENT);
        // Last put of group 2, storing 150.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_exchange_prize_fragment, LAYOUT_POINTEXCHANGEPRIZEFRAGMENT);
        // First put of group 3, storing 151.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_histories_fragment, LAYOUT_POINTHISTORIESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_histories_header_item, LAYOUT_POINTHISTORIESHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_histories_monthly_point_item, LAYOUT_POINTHISTORIESMONTHLYPOINTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_history_detail_fragment, LAYOUT_POINTHISTORYDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_history_detail_header_item, LAYOUT_POINTHISTORYDETAILHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_history_detail_point_detail_item, LAYOUT_POINTHISTORYDETAILPOINTDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_history_detail_section_header_item, LAYOUT_POINTHISTORYDETAILSECTIONHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_program_activity, LAYOUT_POINTPROGRAMACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_program_top_fragment, LAYOUT_POINTPROGRAMTOPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_program_top_header_item, LAYOUT_POINTPROGRAMTOPHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_program_top_prize_item, LAYOUT_POINTPROGRAMTOPPRIZEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.point_program_web_view_fragment, LAYOUT_POINTPROGRAMWEBVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.predetermined_agreement_activity, LAYOUT_PREDETERMINEDAGREEMENTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.predetermined_agreement_fragment, LAYOUT_PREDETERMINEDAGREEMENTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.predetermined_agreement_item, LAYOUT_PREDETERMINEDAGREEMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.premium_activity, LAYOUT_PREMIUMACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.premium_fragment, LAYOUT_PREMIUMFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.premium_join_fragment, LAYOUT_PREMIUMJOINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.premium_join_successful_activity, LAYOUT_PREMIUMJOINSUCCESSFULACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.premium_payment_error_dialog_fragment, LAYOUT_PREMIUMPAYMENTERRORDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.premium_payment_method_list_fragment, LAYOUT_PREMIUMPAYMENTMETHODLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.premium_top_menu_panel, LAYOUT_PREMIUMTOPMENUPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.premium_usage_plan_fragment, LAYOUT_PREMIUMUSAGEPLANFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.profile_activity, LAYOUT_PROFILEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.profile_fragment, LAYOUT_PROFILEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.progress_dialog_fragment, LAYOUT_PROGRESSDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.qr_camera_activity, LAYOUT_QRCAMERAACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.qr_camera_fragment, LAYOUT_QRCAMERAFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.qr_intro_fragment, LAYOUT_QRINTROFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.qr_payment_complete_fragment, LAYOUT_QRPAYMENTCOMPLETEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.qr_payment_method_list_activity, LAYOUT_QRPAYMENTMETHODLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.qr_payment_method_list_fragment, LAYOUT_QRPAYMENTMETHODLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_billing, LAYOUT_RECYCLERBILLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_business_payment_account, LAYOUT_RECYCLERBUSINESSPAYMENTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_cab_card, LAYOUT_RECYCLERCABCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_country_code, LAYOUT_RECYCLERCOUNTRYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_coupon, LAYOUT_RECYCLERCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_coupon_empty, LAYOUT_RECYCLERCOUPONEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_credit_card, LAYOUT_RECYCLERCREDITCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_credit_card_cash, LAYOUT_RECYCLERCREDITCARDCASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_credit_card_footer, LAYOUT_RECYCLERCREDITCARDFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_credit_card_header, LAYOUT_RECYCLERCREDITCARDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_credit_card_select, LAYOUT_RECYCLERCREDITCARDSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_menu_cab_card, LAYOUT_RECYCLERMENUCABCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_menu_credit_card, LAYOUT_RECYCLERMENUCREDITCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_private_payment_account, LAYOUT_RECYCLERPRIVATEPAYMENTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_profile_business_account, LAYOUT_RECYCLERPROFILEBUSINESSACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.recycler_progress, LAYOUT_RECYCLERPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.register_business_account_activity, LAYOUT_REGISTERBUSINESSACCOUNTACTIVITY);
        // Last put of group 3, storing 200.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.register_coupon_code_fragment, LAYOUT_REGISTERCOUPONCODEFRAGMENT);
        // First put of group 4, storing 201. Every put from here down stores a number that
        // createBindingGroup4 handles.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.register_coupon_result_image_dialog, LAYOUT_REGISTERCOUPONRESULTIMAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.register_credit_card_fragment, LAYOUT_REGISTERCREDITCARDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.register_friend_referral_coupon_error_dialog, LAYOUT_REGISTERFRIENDREFERRALCOUPONERRORDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.register_friend_referral_coupon_fragment, LAYOUT_REGISTERFRIENDREFERRALCOUPONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.register_friend_referral_coupon_success_dialog, LAYOUT_REGISTERFRIENDREFERRALCOUPONSUCCESSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.register_profile_fragment, LAYOUT_REGISTERPROFILEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.register_telephone_number_fragment, LAYOUT_REGISTERTELEPHONENUMBERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.reserve_car_type_setting_activity, LAYOUT_RESERVECARTYPESETTINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.reserve_order_fare_info_activity, LAYOUT_RESERVEORDERFAREINFOACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.reserve_order_quick_setup_datetime_dialog_fragment, LAYOUT_RESERVEORDERQUICKSETUPDATETIMEDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.reserve_order_quick_setup_slot_dialog_fragment, LAYOUT_RESERVEORDERQUICKSETUPSLOTDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.reserve_order_time_select_slot_view_holder, LAYOUT_RESERVEORDERTIMESELECTSLOTVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.reserve_payment_method_list_activity, LAYOUT_RESERVEPAYMENTMETHODLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.reserve_search_progress_view, LAYOUT_RESERVESEARCHPROGRESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.ride_favorite_registration_fragment, LAYOUT_RIDEFAVORITEREGISTRATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.ride_favorite_registration_start_dialog, LAYOUT_RIDEFAVORITEREGISTRATIONSTARTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.ride_histories_fragment, LAYOUT_RIDEHISTORIESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.ride_history_rating_review_dialog_fragment, LAYOUT_RIDEHISTORYRATINGREVIEWDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.ride_history_receipt_fragment, LAYOUT_RIDEHISTORYRECEIPTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.search_map_point_fragment, LAYOUT_SEARCHMAPPOINTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.search_place_cell, LAYOUT_SEARCHPLACECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.search_place_section_cell, LAYOUT_SEARCHPLACESECTIONCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.select_country_code_fragment, LAYOUT_SELECTCOUNTRYCODEFRAGMENT);
        // Registers the one layout that both getDataBinder overloads accept. The multi-view
        // overload reads this same table, so removing this put would make both overloads return
        // null for slide_bar.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.slide_bar, LAYOUT_SLIDEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.sms_number_fragment, LAYOUT_SMSNUMBERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.splash_activity, LAYOUT_SPLASHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.suggest_place_cell, LAYOUT_SUGGESTPLACECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.suggest_place_fragment, LAYOUT_SUGGESTPLACEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.top_favorite_activity, LAYOUT_TOPFAVORITEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.top_view_activity, LAYOUT_TOPVIEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.unregister_fragment, LAYOUT_UNREGISTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.usage_histories_activity, LAYOUT_USAGEHISTORIESACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.usage_histories_fragment, LAYOUT_USAGEHISTORIESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.vts_activity, LAYOUT_VTSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.vts_filter_dialog_fragment, LAYOUT_VTSFILTERDIALOGFRAGMENT);
        // Last put of the alphabetical run, storing 236.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.wrapping_car_promotion_video_fragment, LAYOUT_WRAPPINGCARPROMOTIONVIDEOFRAGMENT);
        // This resource field is spelled in camel case, unlike the others. The tag checked for it
        // in createBindingGroup4 and listed in LayoutTags is "layout/res_layout_icon_text4_0", so
        // the link between the field and that tag exists only in these tables.
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.di2.ResourceIds4.resLayoutIconText4, LAYOUT_RESLAYOUTICONTEXT4);
        // The remaining seven puts take ids from the app's own R.layout class instead of
        // ResourceIds4. getDataBinder does not care which class an id comes from, only that it is
        // a key in this table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soldario.userapp.R.layout.friend_referral, LAYOUT_FRIENDREFERRAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soldario.userapp.R.layout.ride_share_disclaimer, LAYOUT_RIDESHAREDISCLAIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soldario.userapp.R.layout.ticket_item, LAYOUT_TICKETITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soldario.userapp.R.layout.prize_item, LAYOUT_PRIZEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soldario.userapp.R.layout.footer_item, LAYOUT_FOOTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soldario.userapp.R.layout.gift_prize_item, LAYOUT_GIFTPRIZEITEM);
        // Final put, storing 244, the highest local number. A new layout needs a put here, a
        // constant, a case in the group its number selects, and a tag entry in LayoutTags.
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.soldario.userapp.R.layout.activity_ride_share_setting, LAYOUT_ACTIVITYRIDESHARESETTING);
  }

  /**
   * Returns the mappers of libraries whose layouts this class does not list. A new list with fresh
   * instances is built on every call, sized for exactly the two entries it receives.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the data binding base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of a second library that uses data binding. If either entry were dropped, that
    // library's layouts would no longer be reachable through this list.
    result.add(new com.wada811.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single inflated root view. layoutId is a layout resource id; it is translated to a
   * local number, the root view must carry a tag, and the number picks the createBindingGroup
   * method holding that layout's case. Unknown ids return null rather than throwing, so a caller
   * can fall back to the mappers from collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id put with LAYOUT_NORMALORDERFRAGMENT this yields 133. For an id that was
    // never put, SparseIntArray.get returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not one of this module's layouts. In that case every check, including
    // the tag check, is skipped and the method returns null.
    if(localizedLayoutId > 0) {
      // The tag is read here, before dispatch, because every factory case compares it with a
      // string of the form "layout/<name>_0". It is passed down as Object and compared with
      // equals, so a tag that is not a String simply fails the comparison and the case throws.
      final Object tag = view.getTag();
      // A known layout without a tag counts as a hard error, not as an unknown layout, so a
      // RuntimeException is thrown instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding factories are split into groups of 50 layouts each.
      int groupNum = (localizedLayoutId - 1) / 50;
      // Worked example: 133 gives (133 − 1) / 50 = 2, which leads to createBindingGroup2. 50 gives
      // 0 and 51 gives 1, because integer division drops the remainder, and the highest number,
      // 244, gives 4.
      switch(groupNum) {
        // Local numbers 1 to 50.
        case 0: {
          return createBindingGroup0(component, view, localizedLayoutId, tag);
        }
        // Local numbers 51 to 100.
        case 1: {
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        // Local numbers 101 to 150.
        case 2: {
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        // Local numbers 151 to 200.
        case 3: {
          return createBindingGroup3(component, view, localizedLayoutId, tag);
        }
        // Local numbers 201 to 250, of which only 201 to 244 are in use.
        case 4: {
          return createBindingGroup4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout and for a group number above 4, which no current constant
    // produces. In both cases the caller gets null.
    return null;
  }

  /**
   * Binds a layout whose root is split over several views, so the binding receives the whole
   * array. Only LAYOUT_SLIDEBAR is accepted here; every other known layout returns null, just as
   * an unknown one does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the id is not a key of
    // INTERNAL_LAYOUT_ID_LOOKUP.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of views[1] onward are not read here.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout with no tag throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no group dispatch here. With a single case, the switch tests the local number
      // directly.
      switch(localizedLayoutId) {
        case  LAYOUT_SLIDEBAR: {
          // This is the same tag string that the single-view path in createBindingGroup4 checks.
          // That path wraps its one view in a one-element array and calls the same constructor, so
          // both routes build SettingsItemBinding from a View array.
          if ("layout/slide_bar_0".equals(tag)) {
            return new SettingsItemBinding(component, views);
          }
          // A wrong tag is an error here too. Only a layout number this switch does not handle
          // falls through to null.
          throw new IllegalArgumentException("The tag for slide_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Turns a root view's tag back into a layout resource id, using the same tag strings the factory
   * cases expect. For example, "layout/slide_bar_0" gives the slide_bar id from ResourceIds4, and
   * any string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching LayoutTags, so that class's table is not built
    // because of a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTags runs its static block and fills the map. Keys are full tag
    // strings, so "slide_bar" without the "layout/" prefix and "_0" suffix finds nothing.
    Integer tmpVal = LayoutTags.layoutTagIds.get(tag);
    // The Integer is unboxed only when it is not null. A missing tag maps to 0, the same value
    // returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the cases for local numbers 1 to 50. Each case accepts exactly one tag string and only
   * then builds the binding from the component and the root view. A wrong tag throws
   * IllegalArgumentException naming the layout and the tag received, and a number outside 1–50
   * falls through to null without the tag being read.
   */
  public final ViewDataBinding createBindingGroup0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switches on the local number, not the resource id, so each case label is one of this class's
    // own constants.
    switch(localizedLayoutId) {
      // Number 1. A view inflated from a different layout carries a different tag, so a view
      // passed in with the wrong number fails here instead of being bound with the wrong class.
      case  LAYOUT_ACTIVITYRIDERECEIPT: {
        // equals is called on the literal, so a null tag would just compare false. getDataBinder
        // has already ruled a null tag out before calling this method.
        if ("layout/activity_ride_receipt_0".equals(tag)) {
          return new RideReceiptActivityBinding(component, view);
        }
        // The message includes the tag received. For example, if a coupon_activity view reached
        // this case, the message would end with "layout/coupon_activity_0", which shows which
        // layout the view really came from.
        throw new IllegalArgumentException("The tag for activity_ride_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCABCARDFRAGMENT: {
        if ("layout/add_cab_card_fragment_0".equals(tag)) {
          // This binding class is written with its full name because it is not among the imports.
          return new app.databinding.AddCabCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for add_cab_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCREDITCARDFRAGMENT: {
        if ("layout/add_credit_card_fragment_0".equals(tag)) {
          return new AddCreditCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for add_credit_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRPORTFLATRATEDESTINATIONFRAGMENT: {
        if ("layout/airport_flat_rate_destination_fragment_0".equals(tag)) {
          return new AirportDestinationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for airport_flat_rate_destination_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRPORTFLATRATEDESTINATIONINFODIALOGFRAGMENT: {
        if ("layout/airport_flat_rate_destination_info_dialog_fragment_0".equals(tag)) {
          return new AirportFlatRateDestinationInfoDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for airport_flat_rate_destination_info_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRPORTFLATRATEDESTINATIONOUTOFAREAINFODIALOGFRAGMENT: {
        if ("layout/airport_flat_rate_destination_out_of_area_info_dialog_fragment_0".equals(tag)) {
          return new AirportFlatRateDestinationOutOfAreaInfoDialogFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for airport_flat_rate_destination_out_of_area_info_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRPORTFLATRATEDESTINATIONVIEWHOLDER: {
        if ("layout/airport_flat_rate_destination_view_holder_0".equals(tag)) {
          return new StatusInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for airport_flat_rate_destination_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRPORTFLATRATEINFOVIEWHOLDER: {
        if ("layout/airport_flat_rate_info_view_holder_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for airport_flat_rate_info_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTBARFRAGMENT: {
        if ("layout/alert_bar_fragment_0".equals(tag)) {
          return new AlertBarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_bar_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTBARLOCATIONLOWACCURACY: {
        if ("layout/alert_bar_location_low_accuracy_0".equals(tag)) {
          return new AlertBarFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_bar_location_low_accuracy is invalid. Received: " + tag);
      }
      case  LAYOUT_APPINFOACTIVITY: {
        if ("layout/app_info_activity_0".equals(tag)) {
          return new AppBarBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for app_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_APPINFOLISTFRAGMENT: {
        if ("layout/app_info_list_fragment_0".equals(tag)) {
          return new AppInfoListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_info_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_APPINFONEWSFRAGMENT: {
        if ("layout/app_info_news_fragment_0".equals(tag)) {
          return new MTWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_info_news_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CABCARDDETAILFRAGMENT: {
        if ("layout/cab_card_detail_fragment_0".equals(tag)) {
          return new CabCardDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cab_card_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CABMOBILEISNOTSUPPORTEDDIALOG: {
        if ("layout/cab_mobile_is_not_supported_dialog_0".equals(tag)) {
          return new TwoButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cab_mobile_is_not_supported_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CABRESERVEAREAERRORDIALOGFRAGMENT: {
        if ("layout/cab_reserve_area_error_dialog_fragment_0".equals(tag)) {
          return new DialogButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cab_reserve_area_error_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CANCELDISPATCHEDRESERVEORDERCONFIRMDIALOGFRAGMENT: {
        if ("layout/cancel_dispatched_reserve_order_confirm_dialog_fragment_0".equals(tag)) {
          return new CancelReserveConfirmDialogImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_dispatched_reserve_order_confirm_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CANCELFEEPAYMENTMETHODLISTACTIVITY: {
        if ("layout/cancel_fee_payment_method_list_activity_0".equals(tag)) {
          return new CancelFeePaymentMethodListActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_fee_payment_method_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CANCELNORMALORDERCONFIRMDIALOGFRAGMENT: {
        if ("layout/cancel_normal_order_confirm_dialog_fragment_0".equals(tag)) {
          return new CancelOrderDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_normal_order_confirm_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CANCELRESERVEORDERCONFIRMDIALOGFRAGMENT: {
        if ("layout/cancel_reserve_order_confirm_dialog_fragment_0".equals(tag)) {
          return new ImageTextButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_reserve_order_confirm_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTYPESETTINGACTIVITY: {
        if ("layout/car_type_setting_activity_0".equals(tag)) {
          return new CoordinatorToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for car_type_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTYPESETTINGFRAGMENT: {
        if ("layout/car_type_setting_fragment_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for car_type_setting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTYPESETTINGVIEWHOLDER: {
        if ("layout/car_type_setting_view_holder_0".equals(tag)) {
          return new ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for car_type_setting_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPANYLISTFRAGMENT: {
        if ("layout/company_list_fragment_0".equals(tag)) {
          return new SwitchSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for company_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPANYSETTINGACTIVITY: {
        if ("layout/company_setting_activity_0".equals(tag)) {
          return new AppBarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for company_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPANYSETTINGFRAGMENT: {
        if ("layout/company_setting_fragment_0".equals(tag)) {
          return new CompanySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for company_setting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONACTIVITY: {
        if ("layout/coupon_activity_0".equals(tag)) {
          return new CoordinatorAppBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONDISPATCHERRORDIALOGFRAGMENT: {
        if ("layout/coupon_dispatch_error_dialog_fragment_0".equals(tag)) {
          return new DialogActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_dispatch_error_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONERRORDIALOG: {
        if ("layout/coupon_error_dialog_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_error_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONEXCEPTIONDIALOG: {
        if ("layout/coupon_exception_dialog_0".equals(tag)) {
          return new SlotButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_exception_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONREFERRALFRAGMENT: {
        if ("layout/coupon_referral_fragment_0".equals(tag)) {
          return new CouponReferralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_referral_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITCARD3DSECUREAUTHENTICATIONDIALOGFRAGMENT: {
        if ("layout/credit_card_3d_secure_authentication_dialog_fragment_0".equals(tag)) {
          return new CreditCard3dSecureAuthenticationDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_3d_secure_authentication_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITCARDDETAILPAGEFRAGMENT: {
        if ("layout/credit_card_detail_page_fragment_0".equals(tag)) {
          return new CreditCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_detail_page_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DATEPICKERDIALOGFRAGMENT: {
        if ("layout/date_picker_dialog_fragment_0".equals(tag)) {
          return new TimerSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_picker_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DETACHBUSINESSACCOUNTCONFIRMDIALOGFRAGMENT: {
        if ("layout/detach_business_account_confirm_dialog_fragment_0".equals(tag)) {
          return new FrameActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detach_business_account_confirm_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTRIDESHAREMODEAGREE: {
        if ("layout/dialog_fragment_ride_share_mode_agree_0".equals(tag)) {
          return new DialogButtonsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_ride_share_mode_agree is invalid. Received: " + tag);
      }
      // (37 − 1) / 50 = 0 sends this layout here. Its tag is compared before the constructor runs,
      // so no binding object is created for a mismatched view.
      case  LAYOUT_DISPATCHPANEL: {
        if ("layout/dispatch_panel_0".equals(tag)) {
          return new ReceiptRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dispatch_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERMENU: {
        if ("layout/drawer_menu_0".equals(tag)) {
          return new PayStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITAREAACTIVITY: {
        if ("layout/edit_area_activity_0".equals(tag)) {
          return new CoordinatorAppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_area_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITAREAFRAGMENT: {
        if ("layout/edit_area_fragment_0".equals(tag)) {
          return new EditAreaFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_area_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITFAVORITEACTIVITY: {
        if ("layout/edit_favorite_activity_0".equals(tag)) {
          return new AppBarToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_favorite_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITFAVORITEDATAFRAGMENT: {
        if ("layout/edit_favorite_data_fragment_0".equals(tag)) {
          return new FavoritePlaceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_favorite_data_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITFAVORITENAMEFRAGMENT: {
        if ("layout/edit_favorite_name_fragment_0".equals(tag)) {
          return new EditFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_favorite_name_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITLOGININFOFRAGMENT: {
        if ("layout/edit_login_info_fragment_0".equals(tag)) {
          return new ProfileActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_login_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITNAMEFRAGMENT: {
        if ("layout/edit_name_fragment_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_name_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPICKUPLOCATIONFRAGMENT: {
        if ("layout/edit_pickup_location_fragment_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_pickup_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITUSERINFOFRAGMENT: {
        if ("layout/edit_user_info_fragment_0".equals(tag)) {
          return new ProfileActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_user_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALSERVICELINKACTIVITY: {
        if ("layout/external_service_link_activity_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for external_service_link_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALSERVICELINKCONCURSETTINGSFRAGMENT: {
        if ("layout/external_service_link_concur_settings_fragment_0".equals(tag)) {
          return new CardSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for external_service_link_concur_settings_fragment is invalid. Received: " + tag);
      }
      // Last case of group 0, number 50. The next layout, 51, already belongs to
      // createBindingGroup1.
      case  LAYOUT_EXTERNALSERVICELINKFRAGMENT: {
        if ("layout/external_service_link_fragment_0".equals(tag)) {
          return new ExternalServiceLinksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for external_service_link_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1–50, which getDataBinder never passes to this method. A
    // caller invoking this public method directly with such a number gets null.
    return null;
  }

  /**
   * Holds the cases for local numbers 51 to 100. For example, 51 arrives because (51 − 1) / 50 =
   * 1, and 100 because 99 / 50 = 1. Any other number returns null without the tag being read.
   */
  public final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first case of this group.
      case  LAYOUT_EXTERNALSERVICELINKMIRAIROFRAGMENT: {
        if ("layout/external_service_link_mirairo_fragment_0".equals(tag)) {
          return new ExternalServiceLinkBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for external_service_link_mirairo_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALSERVICELINKMONEYFORWARDSETTINGSFRAGMENT: {
        if ("layout/external_service_link_moneyforward_settings_fragment_0".equals(tag)) {
          return new CreditCardSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for external_service_link_moneyforward_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALSERVICELINKSELECT: {
        if ("layout/external_service_link_select_0".equals(tag)) {
          return new ImageSwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for external_service_link_select is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTERNALSERVICELINKWEBVIEWFRAGMENT: {
        if ("layout/external_service_link_webview_fragment_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for external_service_link_webview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEACTIVITY: {
        if ("layout/favorite_activity_0".equals(tag)) {
          return new FavoriteActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEAREAFRAGMENT: {
        if ("layout/favorite_area_fragment_0".equals(tag)) {
          return new RecyclerListBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_area_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEPLACECELL: {
        if ("layout/favorite_place_cell_0".equals(tag)) {
          return new TextItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_place_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIRPORTFLATRATENOTFOUNDDIALOG: {
        if ("layout/fragment_airport_flat_rate_not_found_dialog_0".equals(tag)) {
          return new ButtonGridLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_airport_flat_rate_not_found_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCELLATIONFEEPAYMENTDIALOG: {
        if ("layout/fragment_cancellation_fee_payment_dialog_0".equals(tag)) {
          return new ButtonPanelBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancellation_fee_payment_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOOTNOTEDDIALOG: {
        if ("layout/fragment_footnoted_dialog_0".equals(tag)) {
          return new FrameLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_footnoted_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEDIALOG: {
        if ("layout/fragment_image_dialog_0".equals(tag)) {
          return new FrameThreeButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNORMALBEFOREORDER: {
        if ("layout/fragment_normal_before_order_0".equals(tag)) {
          return new NormalOrderPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_normal_before_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNORMALONORDER: {
        if ("layout/fragment_normal_on_order_0".equals(tag)) {
          return new OrderTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_normal_on_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESERVATIONAGREEMENTDIALOG: {
        if ("layout/fragment_reservation_agreement_dialog_0".equals(tag)) {
          return new ButtonFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_agreement_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESERVATIONDISCLAIMERDIALOG: {
        if ("layout/fragment_reservation_disclaimer_dialog_0".equals(tag)) {
          return new ReservationDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_disclaimer_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESERVEBEFOREORDERCONFIRM: {
        if ("layout/fragment_reserve_before_order_confirm_0".equals(tag)) {
          return new ReserveBeforeOrderConfirmBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reserve_before_order_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESERVEBEFOREORDERTIMESELECT: {
        if ("layout/fragment_reserve_before_order_time_select_0".equals(tag)) {
          return new ReserveTimeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reserve_before_order_time_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESERVEONORDER: {
        if ("layout/fragment_reserve_on_order_0".equals(tag)) {
          return new ReserveOnOrderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reserve_on_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESERVEORDER: {
        if ("layout/fragment_reserve_order_0".equals(tag)) {
          return new ReserveOrderFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reserve_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMPLEDIALOG: {
        if ("layout/fragment_simple_dialog_0".equals(tag)) {
          return new ButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_dialog is invalid. Received: " + tag);
      }
      // The constant here is not spelled after the tag it checks. The put for the same resource id
      // in the static block is what routes that layout to this case, so both must be kept in step.
      case  LAYOUT_FRAGMENTSRIDEDIALOG: {
        if ("layout/fragment_soldario_dialog_0".equals(tag)) {
          return new PlanListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soldario_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDREFERRALCOUPONLISTFRAGMENT: {
        if ("layout/friend_referral_coupon_list_fragment_0".equals(tag)) {
          return new WebContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_referral_coupon_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMENU: {
        if ("layout/header_menu_0".equals(tag)) {
          return new HeaderMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPACTIVITY: {
        if ("layout/help_activity_0".equals(tag)) {
          return new HelpActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPCONTACTFRAGMENT: {
        if ("layout/help_contact_fragment_0".equals(tag)) {
          return new HelpContactFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_contact_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPFAQWEBFRAGMENT: {
        if ("layout/help_faq_web_fragment_0".equals(tag)) {
          return new WebViewScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_faq_web_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPTOPFRAGMENT: {
        if ("layout/help_top_fragment_0".equals(tag)) {
          return new ServiceStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_top_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INAPPBROWSERACTIVITY: {
        if ("layout/in_app_browser_activity_0".equals(tag)) {
          return new SingleFrameBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for in_app_browser_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_INAPPBROWSERFRAGMENT: {
        if ("layout/in_app_browser_fragment_0".equals(tag)) {
          return new HeaderMenuWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for in_app_browser_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INAPPWEBVIEWACTIVITY: {
        if ("layout/in_app_web_view_activity_0".equals(tag)) {
          return new AppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for in_app_web_view_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_INAPPWEBVIEWFRAGMENT: {
        if ("layout/in_app_web_view_fragment_0".equals(tag)) {
          return new WebViewFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for in_app_web_view_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEIMAGETEXT: {
        if ("layout/include_image_text_0".equals(tag)) {
          return new IconTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_image_text is invalid. Received: " + tag);
      }
      case  LAYOUT_INTROACTIVITY: {
        if ("layout/intro_activity_0".equals(tag)) {
          return new FrameContainerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_INTROFRAGMENT: {
        if ("layout/intro_fragment_0".equals(tag)) {
          return new SectionsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INTROSMSFAQDIALOG: {
        if ("layout/intro_sms_faq_dialog_0".equals(tag)) {
          return new ConfirmDialogFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_sms_faq_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ISSUERECEIPTFRAGMENT: {
        if ("layout/issue_receipt_fragment_0".equals(tag)) {
          return new IssueReceiptBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for issue_receipt_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDPAYMENTMETHOD: {
        if ("layout/item_add_payment_method_0".equals(tag)) {
          return new TwoTextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPINFO: {
        if ("layout/item_app_info_0".equals(tag)) {
          return new AlertBarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTYPESETTINGVIEW: {
        if ("layout/item_car_type_setting_view_0".equals(tag)) {
          return new CarTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_type_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPANYSETTINGAREALABELVIEW: {
        if ("layout/item_company_setting_area_label_view_0".equals(tag)) {
          return new LabelBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company_setting_area_label_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPANYSETTINGVIEW: {
        if ("layout/item_company_setting_view_0".equals(tag)) {
          return new ToggleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXTERNALSERVICELINK: {
        if ("layout/item_external_service_link_0".equals(tag)) {
          return new DetailRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_external_service_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEPLACEVIEW: {
        if ("layout/item_favorite_place_view_0".equals(tag)) {
          return new SubscriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_place_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDREFERRALCODE: {
        if ("layout/item_friend_referral_code_0".equals(tag)) {
          return new PremiumUsageSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_referral_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPFAQVIEW: {
        if ("layout/item_help_faq_view_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_faq_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTHISTORY: {
        if ("layout/item_payment_history_0".equals(tag)) {
          return new SubscriptionHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOINTEXCHANGEHISTORY: {
        if ("layout/item_point_exchange_history_0".equals(tag)) {
          return new ProductSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_point_exchange_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESERVEORDERQUICKSETUPSLOT: {
        if ("layout/item_reserve_order_quick_setup_slot_0".equals(tag)) {
          return new ProfileInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reserve_order_quick_setup_slot is invalid. Received: " + tag);
      }
      // Number 100, the last case of this group. Number 101 is dispatched to createBindingGroup2
      // instead.
      case  LAYOUT_ITEMRESERVEORDERSETUPSLOT: {
        if ("layout/item_reserve_order_setup_slot_0".equals(tag)) {
          return new StatusCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reserve_order_setup_slot is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51–100.
    return null;
  }

  /**
   * Holds the cases for local numbers 101 to 150, selected because (n − 1) / 50 = 2 for each of
   * them. Any other number returns null.
   */
  public final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101, the first case of this group.
      case  LAYOUT_ITEMRIDEHISTORY: {
        if ("layout/item_ride_history_0".equals(tag)) {
          return new RideHistoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ride_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRIDESHARESETTINGVIEW: {
        if ("layout/item_ride_share_setting_view_0".equals(tag)) {
          return new ImageTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ride_share_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGESTPLACEVIEW: {
        if ("layout/item_suggest_place_view_0".equals(tag)) {
          return new TitlePairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_place_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LANDMARKSUGGESTPLACEDIALOGFRAGMENT: {
        if ("layout/landmark_suggest_place_dialog_fragment_0".equals(tag)) {
          return new ListWithTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for landmark_suggest_place_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITEDCARCONFIRMATIONDIALOG: {
        if ("layout/limited_car_confirmation_dialog_0".equals(tag)) {
          return new WebViewButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for limited_car_confirmation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITEDCARICONFRAME: {
        if ("layout/limited_car_icon_frame_0".equals(tag)) {
          return new ImageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for limited_car_icon_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITEDCARSELECTIONDIALOG: {
        if ("layout/limited_car_selection_dialog_0".equals(tag)) {
          return new ScreenTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for limited_car_selection_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITEDCARSELECTIONDIALOGVIEWHOLDER: {
        if ("layout/limited_car_selection_dialog_view_holder_0".equals(tag)) {
          return new TwoIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for limited_car_selection_dialog_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new IntroBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAILREGISTRATIONSUGGESTDIALOGFRAGMENT: {
        if ("layout/mail_registration_suggest_dialog_fragment_0".equals(tag)) {
          return new ButtonPanelLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_registration_suggest_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPINFOLABEL: {
        if ("layout/map_info_label_0".equals(tag)) {
          return new PriceSummaryImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_info_label is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPROUTELABEL: {
        if ("layout/map_route_label_0".equals(tag)) {
          return new PriceInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_route_label is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPSUGGESTPLACEMARKERINFO: {
        if ("layout/map_suggest_place_marker_info_0".equals(tag)) {
          return new TextFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_suggest_place_marker_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPVIEWFRAGMENT: {
        if ("layout/map_view_fragment_0".equals(tag)) {
          return new MapScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_view_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUCREDITCARDLISTFRAGMENT: {
        if ("layout/menu_credit_card_list_fragment_0".equals(tag)) {
          return new CreditCardListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_credit_card_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEACTIVITY: {
        if ("layout/message_activity_0".equals(tag)) {
          return new MessageActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for message_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEDRIVERVIEWHOLDER: {
        if ("layout/message_driver_view_holder_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_driver_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEEMPTYVIEWHOLDER: {
        if ("layout/message_empty_view_holder_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_empty_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEENTERLOCATIONDETAILSACTIVITY: {
        if ("layout/message_enter_location_details_activity_0".equals(tag)) {
          return new MessageEnterLocationDetailsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_enter_location_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEENTERLOCATIONFRAGMENT: {
        if ("layout/message_enter_location_fragment_0".equals(tag)) {
          return new MessageLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_enter_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEQUICKCHATFRAGMENT: {
        if ("layout/message_quick_chat_fragment_0".equals(tag)) {
          return new MessageQuickChatFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_quick_chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGESYSTEMVIEWHOLDER: {
        if ("layout/message_system_view_holder_0".equals(tag)) {
          return new CouponDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_system_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGETELEPHONECALLFRAGMENT: {
        if ("layout/message_telephone_call_fragment_0".equals(tag)) {
          return new TelephoneCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_telephone_call_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGETEMPLATEVIEWHOLDER: {
        if ("layout/message_template_view_holder_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_template_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEUSERVIEWHOLDER: {
        if ("layout/message_user_view_holder_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_user_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIPLERECEIPTSACTIVITY: {
        if ("layout/multiple_receipts_activity_0".equals(tag)) {
          return new MultipleReceiptActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_receipts_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIPLERECEIPTSSETUPPERIODDIALOGFRAGMENT: {
        if ("layout/multiple_receipts_setup_period_dialog_fragment_0".equals(tag)) {
          return new MultipleReceiptSetupPeriodDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_receipts_setup_period_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NORMALCARTYPESETTINGACTIVITY: {
        if ("layout/normal_car_type_setting_activity_0".equals(tag)) {
          return new NormalCarTypeSettingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for normal_car_type_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NORMALDISPATCHMODELIMITEDVIEWHOLDER: {
        if ("layout/normal_dispatch_mode_limited_view_holder_0".equals(tag)) {
          return new DispatchPanelHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for normal_dispatch_mode_limited_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_NORMALDISPATCHMODERIDESHAREVIEWHOLDER: {
        if ("layout/normal_dispatch_mode_ride_share_view_holder_0".equals(tag)) {
          return new DispatchPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for normal_dispatch_mode_ride_share_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_NORMALDISPATCHMODETAXIVIEWHOLDER: {
        if ("layout/normal_dispatch_mode_taxi_view_holder_0".equals(tag)) {
          return new DispatchPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for normal_dispatch_mode_taxi_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_NORMALORDERFAREINFOACTIVITY: {
        if ("layout/normal_order_fare_info_activity_0".equals(tag)) {
          return new NormalOrderFareInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for normal_order_fare_info_activity is invalid. Received: " + tag);
      }
      // Number 133, the worked example used in getDataBinder. It reaches this method because 132 /
      // 50 = 2.
      case  LAYOUT_NORMALORDERFRAGMENT: {
        if ("layout/normal_order_fragment_0".equals(tag)) {
          return new NormalOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for normal_order_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NORMALPAYMENTMETHODLISTACTIVITY: {
        if ("layout/normal_payment_method_list_activity_0".equals(tag)) {
          return new ContainerToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for normal_payment_method_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NORMALPAYMENTMETHODLISTFRAGMENT: {
        if ("layout/normal_payment_method_list_fragment_0".equals(tag)) {
          return new PaymentMethodListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for normal_payment_method_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NORMALSEARCHPROGRESSVIEW: {
        if ("layout/normal_search_progress_view_0".equals(tag)) {
          return new LottieAnimationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for normal_search_progress_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ONORDERMODEORDERITEM: {
        if ("layout/on_order_mode_order_item_0".equals(tag)) {
          return new DeparturePinDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for on_order_mode_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ONORDERMODETAB: {
        if ("layout/on_order_mode_tab_0".equals(tag)) {
          return new RecyclerFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for on_order_mode_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ONORDERMODEVEHICLEITEM: {
        if ("layout/on_order_mode_vehicle_item_0".equals(tag)) {
          return new RideCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for on_order_mode_vehicle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OPERATORCANCELDIALOGFRAGMENT: {
        if ("layout/operator_cancel_dialog_fragment_0".equals(tag)) {
          return new ButtonPanelBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for operator_cancel_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERCANCELDIALOGFRAGMENT: {
        if ("layout/order_cancel_dialog_fragment_0".equals(tag)) {
          return new ButtonPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_cancel_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYCANCELLATIONFEEACTIVITY: {
        if ("layout/pay_cancellation_fee_activity_0".equals(tag)) {
          return new CancellationFeeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_cancellation_fee_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYCANCELLATIONFEEFRAGMENT: {
        if ("layout/pay_cancellation_fee_fragment_0".equals(tag)) {
          return new ScreenAppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_cancellation_fee_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTDEFAULTSWITCH: {
        if ("layout/payment_default_switch_0".equals(tag)) {
          return new SwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_default_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTHISTORIESFRAGMENT: {
        if ("layout/payment_histories_fragment_0".equals(tag)) {
          return new PaymentHistoriesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_histories_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTHISTORYDETAILFRAGMENT: {
        if ("layout/payment_history_detail_fragment_0".equals(tag)) {
          return new PaymentHistoryDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_history_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSETTINGACTIVITY: {
        if ("layout/payment_setting_activity_0".equals(tag)) {
          return new MainContainerActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTCARDVIEW: {
        if ("layout/point_card_view_0".equals(tag)) {
          return new BraneMexCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTEXCHANGEHISTORIESFRAGMENT: {
        if ("layout/point_exchange_histories_fragment_0".equals(tag)) {
          return new SectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_exchange_histories_fragment is invalid. Received: " + tag);
      }
      // Number 150, the last case of this group.
      case  LAYOUT_POINTEXCHANGEPRIZEFRAGMENT: {
        if ("layout/point_exchange_prize_fragment_0".equals(tag)) {
          return new PointExchangePrizeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for point_exchange_prize_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101–150.
    return null;
  }

  /**
   * Holds the cases for local numbers 151 to 200, where (n − 1) / 50 = 3. Any other number returns
   * null.
   */
  public final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 151, the first case of this group.
      case  LAYOUT_POINTHISTORIESFRAGMENT: {
        if ("layout/point_histories_fragment_0".equals(tag)) {
          return new PointHistoriesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_histories_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTHISTORIESHEADERITEM: {
        if ("layout/point_histories_header_item_0".equals(tag)) {
          return new ReceiptInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_histories_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTHISTORIESMONTHLYPOINTITEM: {
        if ("layout/point_histories_monthly_point_item_0".equals(tag)) {
          return new DetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_histories_monthly_point_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTHISTORYDETAILFRAGMENT: {
        if ("layout/point_history_detail_fragment_0".equals(tag)) {
          return new RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_history_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTHISTORYDETAILHEADERITEM: {
        if ("layout/point_history_detail_header_item_0".equals(tag)) {
          return new ServiceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_history_detail_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTHISTORYDETAILPOINTDETAILITEM: {
        if ("layout/point_history_detail_point_detail_item_0".equals(tag)) {
          return new TextPairBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for point_history_detail_point_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTHISTORYDETAILSECTIONHEADERITEM: {
        if ("layout/point_history_detail_section_header_item_0".equals(tag)) {
          return new CaptionTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_history_detail_section_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTPROGRAMACTIVITY: {
        if ("layout/point_program_activity_0".equals(tag)) {
          return new BraneMexBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for point_program_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTPROGRAMTOPFRAGMENT: {
        if ("layout/point_program_top_fragment_0".equals(tag)) {
          return new FrameListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_program_top_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTPROGRAMTOPHEADERITEM: {
        if ("layout/point_program_top_header_item_0".equals(tag)) {
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for point_program_top_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTPROGRAMTOPPRIZEITEM: {
        if ("layout/point_program_top_prize_item_0".equals(tag)) {
          return new MultilingualItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_program_top_prize_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTPROGRAMWEBVIEWFRAGMENT: {
        if ("layout/point_program_web_view_fragment_0".equals(tag)) {
          return new WebViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_program_web_view_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREDETERMINEDAGREEMENTACTIVITY: {
        if ("layout/predetermined_agreement_activity_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for predetermined_agreement_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PREDETERMINEDAGREEMENTFRAGMENT: {
        if ("layout/predetermined_agreement_fragment_0".equals(tag)) {
          return new PredeterminedAgreementBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for predetermined_agreement_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREDETERMINEDAGREEMENTITEM: {
        if ("layout/predetermined_agreement_item_0".equals(tag)) {
          return new TextPairBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for predetermined_agreement_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMACTIVITY: {
        if ("layout/premium_activity_0".equals(tag)) {
          // This binding class is written with its full name because it is not among the imports.
          return new app.databinding.AppBarBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMFRAGMENT: {
        if ("layout/premium_fragment_0".equals(tag)) {
          return new PremiumTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMJOINFRAGMENT: {
        if ("layout/premium_join_fragment_0".equals(tag)) {
          return new PremiumJoinBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_join_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMJOINSUCCESSFULACTIVITY: {
        if ("layout/premium_join_successful_activity_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_join_successful_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMPAYMENTERRORDIALOGFRAGMENT: {
        if ("layout/premium_payment_error_dialog_fragment_0".equals(tag)) {
          return new ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_payment_error_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMPAYMENTMETHODLISTFRAGMENT: {
        if ("layout/premium_payment_method_list_fragment_0".equals(tag)) {
          return new PremiumPaymentMethodListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_payment_method_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMTOPMENUPANEL: {
        if ("layout/premium_top_menu_panel_0".equals(tag)) {
          return new ReserveStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_top_menu_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMUSAGEPLANFRAGMENT: {
        if ("layout/premium_usage_plan_fragment_0".equals(tag)) {
          return new PremiumUsagePlanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_usage_plan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEACTIVITY: {
        if ("layout/profile_activity_0".equals(tag)) {
          return new FrameContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSDIALOGFRAGMENT: {
        if ("layout/progress_dialog_fragment_0".equals(tag)) {
          return new LottieLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QRCAMERAACTIVITY: {
        if ("layout/qr_camera_activity_0".equals(tag)) {
          return new AppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_camera_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QRCAMERAFRAGMENT: {
        if ("layout/qr_camera_fragment_0".equals(tag)) {
          return new PaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_camera_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QRINTROFRAGMENT: {
        if ("layout/qr_intro_fragment_0".equals(tag)) {
          return new QRIntroBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_intro_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QRPAYMENTCOMPLETEFRAGMENT: {
        if ("layout/qr_payment_complete_fragment_0".equals(tag)) {
          return new ButtonPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_payment_complete_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QRPAYMENTMETHODLISTACTIVITY: {
        if ("layout/qr_payment_method_list_activity_0".equals(tag)) {
          return new MainContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_payment_method_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QRPAYMENTMETHODLISTFRAGMENT: {
        if ("layout/qr_payment_method_list_fragment_0".equals(tag)) {
          return new QrPaymentMethodListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_payment_method_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERBILLING: {
        if ("layout/recycler_billing_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_billing is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERBUSINESSPAYMENTACCOUNT: {
        if ("layout/recycler_business_payment_account_0".equals(tag)) {
          return new TextLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_business_payment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERCABCARD: {
        if ("layout/recycler_cab_card_0".equals(tag)) {
          return new ItemSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_cab_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERCOUNTRYCODE: {
        if ("layout/recycler_country_code_0".equals(tag)) {
          return new CountryCodeItemBinding3Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERCOUPON: {
        if ("layout/recycler_coupon_0".equals(tag)) {
          return new SummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERCOUPONEMPTY: {
        if ("layout/recycler_coupon_empty_0".equals(tag)) {
          return new ImageAndTextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_coupon_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERCREDITCARD: {
        if ("layout/recycler_credit_card_0".equals(tag)) {
          return new CreditCardBrandItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERCREDITCARDCASH: {
        if ("layout/recycler_credit_card_cash_0".equals(tag)) {
          return new ImageTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_credit_card_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERCREDITCARDFOOTER: {
        if ("layout/recycler_credit_card_footer_0".equals(tag)) {
          return new ConstraintTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_credit_card_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERCREDITCARDHEADER: {
        if ("layout/recycler_credit_card_header_0".equals(tag)) {
          return new TextBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_credit_card_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERCREDITCARDSELECT: {
        if ("layout/recycler_credit_card_select_0".equals(tag)) {
          return new CreditCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_credit_card_select is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERMENUCABCARD: {
        if ("layout/recycler_menu_cab_card_0".equals(tag)) {
          return new ImageTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_menu_cab_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERMENUCREDITCARD: {
        if ("layout/recycler_menu_credit_card_0".equals(tag)) {
          return new CreditCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_menu_credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERPRIVATEPAYMENTACCOUNT: {
        if ("layout/recycler_private_payment_account_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_private_payment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERPROFILEBUSINESSACCOUNT: {
        if ("layout/recycler_profile_business_account_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_profile_business_account is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERPROGRESS: {
        if ("layout/recycler_progress_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERBUSINESSACCOUNTACTIVITY: {
        if ("layout/register_business_account_activity_0".equals(tag)) {
          return new RegisterBusinessAccountActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_business_account_activity is invalid. Received: " + tag);
      }
      // Number 200, the last case of this group. For it, (200 − 1) / 50 = 3.
      case  LAYOUT_REGISTERCOUPONCODEFRAGMENT: {
        if ("layout/register_coupon_code_fragment_0".equals(tag)) {
          return new RegisterCouponCodeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_coupon_code_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 151–200.
    return null;
  }

  /**
   * Holds the cases for local numbers 201 to 244: the tail of the alphabetical run, followed by
   * the eight layouts numbered 237 to 244. Any number from 245 to 250 would also be sent here, and
   * without a matching case it would return null.
   */
  public final ViewDataBinding createBindingGroup4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 201, the first case of this group.
      case  LAYOUT_REGISTERCOUPONRESULTIMAGEDIALOG: {
        if ("layout/register_coupon_result_image_dialog_0".equals(tag)) {
          return new ButtonTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_coupon_result_image_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERCREDITCARDFRAGMENT: {
        if ("layout/register_credit_card_fragment_0".equals(tag)) {
          return new RegisterCreditCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for register_credit_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERFRIENDREFERRALCOUPONERRORDIALOG: {
        if ("layout/register_friend_referral_coupon_error_dialog_0".equals(tag)) {
          return new ReceiptFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_friend_referral_coupon_error_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERFRIENDREFERRALCOUPONFRAGMENT: {
        if ("layout/register_friend_referral_coupon_fragment_0".equals(tag)) {
          return new RegisterFriendReferralCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_friend_referral_coupon_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERFRIENDREFERRALCOUPONSUCCESSDIALOG: {
        if ("layout/register_friend_referral_coupon_success_dialog_0".equals(tag)) {
          return new SimpleMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_friend_referral_coupon_success_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERPROFILEFRAGMENT: {
        if ("layout/register_profile_fragment_0".equals(tag)) {
          return new IntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERTELEPHONENUMBERFRAGMENT: {
        if ("layout/register_telephone_number_fragment_0".equals(tag)) {
          return new IntroBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for register_telephone_number_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVECARTYPESETTINGACTIVITY: {
        if ("layout/reserve_car_type_setting_activity_0".equals(tag)) {
          return new ReserveCarTypeSettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for reserve_car_type_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVEORDERFAREINFOACTIVITY: {
        if ("layout/reserve_order_fare_info_activity_0".equals(tag)) {
          return new ReserveOrderFareInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for reserve_order_fare_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVEORDERQUICKSETUPDATETIMEDIALOGFRAGMENT: {
        if ("layout/reserve_order_quick_setup_datetime_dialog_fragment_0".equals(tag)) {
          return new QuickSetupDatetimeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for reserve_order_quick_setup_datetime_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVEORDERQUICKSETUPSLOTDIALOGFRAGMENT: {
        if ("layout/reserve_order_quick_setup_slot_dialog_fragment_0".equals(tag)) {
          return new QuickSetupSlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reserve_order_quick_setup_slot_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVEORDERTIMESELECTSLOTVIEWHOLDER: {
        if ("layout/reserve_order_time_select_slot_view_holder_0".equals(tag)) {
          return new SubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reserve_order_time_select_slot_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVEPAYMENTMETHODLISTACTIVITY: {
        if ("layout/reserve_payment_method_list_activity_0".equals(tag)) {
          return new ReservePaymentMethodListActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for reserve_payment_method_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVESEARCHPROGRESSVIEW: {
        if ("layout/reserve_search_progress_view_0".equals(tag)) {
          return new LottieRippleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reserve_search_progress_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDEFAVORITEREGISTRATIONFRAGMENT: {
        if ("layout/ride_favorite_registration_fragment_0".equals(tag)) {
          return new SettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_favorite_registration_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDEFAVORITEREGISTRATIONSTARTDIALOG: {
        if ("layout/ride_favorite_registration_start_dialog_0".equals(tag)) {
          return new RadioOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_favorite_registration_start_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDEHISTORIESFRAGMENT: {
        if ("layout/ride_histories_fragment_0".equals(tag)) {
          return new RideHistoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_histories_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDEHISTORYRATINGREVIEWDIALOGFRAGMENT: {
        if ("layout/ride_history_rating_review_dialog_fragment_0".equals(tag)) {
          return new RatingReviewDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_history_rating_review_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDEHISTORYRECEIPTFRAGMENT: {
        if ("layout/ride_history_receipt_fragment_0".equals(tag)) {
          return new RideHistoryReceiptBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_history_receipt_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHMAPPOINTFRAGMENT: {
        if ("layout/search_map_point_fragment_0".equals(tag)) {
          return new EditAreaBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for search_map_point_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHPLACECELL: {
        if ("layout/search_place_cell_0".equals(tag)) {
          return new CardInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_place_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHPLACESECTIONCELL: {
        if ("layout/search_place_section_cell_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_place_section_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTCOUNTRYCODEFRAGMENT: {
        if ("layout/select_country_code_fragment_0".equals(tag)) {
          return new CountryCodeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for select_country_code_fragment is invalid. Received: " + tag);
      }
      // Number 224. This is the only layout the multi-view getDataBinder overload also handles.
      case  LAYOUT_SLIDEBAR: {
        if ("layout/slide_bar_0".equals(tag)) {
          // The single root view is wrapped in a one-element array because this binding's
          // constructor takes a View array. This matches the multi-view overload, which passes its
          // array straight through.
          return new SettingsItemBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for slide_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSNUMBERFRAGMENT: {
        if ("layout/sms_number_fragment_0".equals(tag)) {
          return new OtpVerificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_number_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHACTIVITY: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new LottieImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SUGGESTPLACECELL: {
        if ("layout/suggest_place_cell_0".equals(tag)) {
          return new SuggestPlaceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for suggest_place_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SUGGESTPLACEFRAGMENT: {
        if ("layout/suggest_place_fragment_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for suggest_place_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPFAVORITEACTIVITY: {
        if ("layout/top_favorite_activity_0".equals(tag)) {
          return new SingleFrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for top_favorite_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPVIEWACTIVITY: {
        if ("layout/top_view_activity_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for top_view_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_UNREGISTERFRAGMENT: {
        if ("layout/unregister_fragment_0".equals(tag)) {
          return new HeaderMenuContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unregister_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEHISTORIESACTIVITY: {
        if ("layout/usage_histories_activity_0".equals(tag)) {
          return new UsageHistoriesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for usage_histories_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEHISTORIESFRAGMENT: {
        if ("layout/usage_histories_fragment_0".equals(tag)) {
          return new TabsPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for usage_histories_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VTSACTIVITY: {
        if ("layout/vts_activity_0".equals(tag)) {
          return new VtsActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vts_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VTSFILTERDIALOGFRAGMENT: {
        if ("layout/vts_filter_dialog_fragment_0".equals(tag)) {
          return new VtsFilterDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vts_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WRAPPINGCARPROMOTIONVIDEOFRAGMENT: {
        if ("layout/wrapping_car_promotion_video_fragment_0".equals(tag)) {
          return new PromotionVideoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for wrapping_car_promotion_video_fragment is invalid. Received: " + tag);
      }
      // Number 237, the first of the eight layouts placed after the alphabetical run.
      case  LAYOUT_RESLAYOUTICONTEXT4: {
        if ("layout/res_layout_icon_text4_0".equals(tag)) {
          // This binding class is written with its full name because it is not among the imports.
          return new app.databinding.MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for res_layout_icon_text4 is invalid. Received: " + tag);
      }
      // Number 238. Its binding class, like those of the next layouts, lives in a package outside
      // app.databinding and is written with its full name.
      case  LAYOUT_FRIENDREFERRAL: {
        if ("layout/friend_referral_0".equals(tag)) {
          return new databinding.FriendReferralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_referral is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDESHAREDISCLAIMER: {
        if ("layout/ride_share_disclaimer_0".equals(tag)) {
          return new databinding.RideShareDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_share_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_TICKETITEM: {
        if ("layout/ticket_item_0".equals(tag)) {
          return new databinding.TicketItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIZEITEM: {
        if ("layout/prize_item_0".equals(tag)) {
          return new databinding.PrizeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prize_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERITEM: {
        if ("layout/footer_item_0".equals(tag)) {
          return new databinding.FooterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTPRIZEITEM: {
        if ("layout/gift_prize_item_0".equals(tag)) {
          // This binding class comes from yet another package and is therefore also written with
          // its full name.
          return new yg.GiftPrizeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_prize_item is invalid. Received: " + tag);
      }
      // Number 244, the highest in use and the last case of this group.
      case  LAYOUT_ACTIVITYRIDESHARESETTING: {
        if ("layout/activity_ride_share_setting_0".equals(tag)) {
          return new databinding.RideShareSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ride_share_setting is invalid. Received: " + tag);
      }
    }
    // Reached only for a number this group does not list.
    return null;
  }

  /**
   * Turns a bindable property number into its name. For example, 64 gives "title" and 0 gives
   * "_all". A number with no entry, such as 70, gives null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block; until then the 70 names are
    // not built.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested class, it is initialized by the JVM only on first use, so the name table is built
   * lazily and only once, on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 70 matches the 70 puts below, with keys 0 to 69.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(70);

    static {
      // Number 0 is the library's reserved id for all properties; a change notified with it tells
      // bindings that every bound value may have changed.
      sKeys.put(0, "_all");
      // Numbers 1 to 69 follow the alphabetical order of the property names, from "adapter" to
      // "viewState". Each number must agree with the one the bindings use for the same property,
      // otherwise convertBrIdToString reports the wrong name.
      sKeys.put(1, "adapter");
      sKeys.put(2, "autoChargeEnabled");
      sKeys.put(3, "buttonText");
      sKeys.put(4, "cardsVisible");
      sKeys.put(5, "checked");
      sKeys.put(6, "countryCode");
      sKeys.put(7, "creditCard");
      sKeys.put(8, "details");
      sKeys.put(9, "enabled");
      sKeys.put(10, "enabledCards");
      sKeys.put(11, "enabledFlag");
      sKeys.put(12, "expanded");
      sKeys.put(13, "favoritePlace");
      sKeys.put(14, "firstValue");
      sKeys.put(15, "flagChecked");
      sKeys.put(16, "footerHandler");
      sKeys.put(17, "hasCards");
      sKeys.put(18, "icon");
      sKeys.put(19, "iconRes");
      sKeys.put(20, "iconVisible");
      sKeys.put(21, "imageSelection");
      sKeys.put(22, "index");
      // Example: convertBrIdToString(23) returns "item".
      sKeys.put(23, "item");
      sKeys.put(24, "itemDecoration");
      sKeys.put(25, "itemHandler");
      sKeys.put(26, "itemInfo");
      sKeys.put(27, "label");
      sKeys.put(28, "loading");
      sKeys.put(29, "mapState");
      sKeys.put(30, "message");
      sKeys.put(31, "model");
      sKeys.put(32, "negativeVisible");
      sKeys.put(33, "payment");
      sKeys.put(34, "position");
      sKeys.put(35, "presenter");
      sKeys.put(36, "primaryText");
      sKeys.put(37, "primaryVisible");
      sKeys.put(38, "profile");
      sKeys.put(39, "reserveInfo");
      sKeys.put(40, "saveCardEnabled");
      sKeys.put(41, "searchText");
      sKeys.put(42, "secondValue");
      sKeys.put(43, "secondaryText");
      sKeys.put(44, "secondaryVisible");
      sKeys.put(45, "selected");
      sKeys.put(46, "showCards");
      sKeys.put(47, "showIcon");
      sKeys.put(48, "showLabel");
      sKeys.put(49, "showNotify");
      sKeys.put(50, "showPin");
      sKeys.put(51, "showPrice");
      sKeys.put(52, "showProgress");
      sKeys.put(53, "showRetry");
      sKeys.put(54, "showSubtitle");
      sKeys.put(55, "showValue");
      sKeys.put(56, "state");
      sKeys.put(57, "status");
      sKeys.put(58, "subtitle");
      sKeys.put(59, "subtitleVisible");
      sKeys.put(60, "suggestPlace");
      sKeys.put(61, "summary");
      sKeys.put(62, "switchChecked");
      sKeys.put(63, "text");
      sKeys.put(64, "title");
      sKeys.put(65, "titleVisible");
      sKeys.put(66, "uiModel");
      sKeys.put(67, "verified");
      sKeys.put(68, "viewModel");
      // Highest key. Any number from 70 upward returns null.
      sKeys.put(69, "viewState");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId. Being abstract, it cannot be
   * instantiated, and its map is built on the first access to layoutTagIds rather than when
   * DataBinderMapperImpl loads.
   */
  public abstract static class LayoutTags {

    /**
     * Keys are the exact tag strings "layout/<name>_0" that the factory cases compare against;
     * values are layout resource ids.
     */
    public static final HashMap<String, Integer> layoutTagIds;

    static {
      // HashMap rounds the capacity of 236 up to a table of 256 buckets with a resize threshold of
      // 192 (0.75 × 256). The 193rd put therefore doubles the table to 512, and the map ends with
      // 244 entries in 512 buckets.
      layoutTagIds = new HashMap<String, Integer>(236);
      // Each tag here must match, character for character, the tag checked in the corresponding
      // createBindingGroup case. If a tag changes here but not there, getLayoutId returns 0 for
      // views carrying the case's tag; if it changes only in the case, getLayoutId still finds the
      // layout but the case throws IllegalArgumentException.
      layoutTagIds.put("layout/activity_ride_receipt_0", app.di2.ResourceIds4.activity_ride_receipt);
      layoutTagIds.put("layout/add_cab_card_fragment_0", app.di2.ResourceIds4.add_cab_card_fragment);
      layoutTagIds.put("layout/add_credit_card_fragment_0", app.di2.ResourceIds4.add_credit_card_fragment);
      layoutTagIds.put("layout/airport_flat_rate_destination_fragment_0", app.di2.ResourceIds4.airport_flat_rate_destination_fragment);
      layoutTagIds.put("layout/airport_flat_rate_destination_info_dialog_fragment_0", app.di2.ResourceIds4.airport_flat_rate_destination_info_dialog_fragment);
      layoutTagIds.put("layout/airport_flat_rate_destination_out_of_area_info_dialog_fragment_0", app.di2.ResourceIds4.airport_flat_rate_destination_out_of_area_info_dialog_fragment);
      layoutTagIds.put("layout/airport_flat_rate_destination_view_holder_0", app.di2.ResourceIds4.airport_flat_rate_destination_view_holder);
      layoutTagIds.put("layout/airport_flat_rate_info_view_holder_0", app.di2.ResourceIds4.airport_flat_rate_info_view_holder);
      layoutTagIds.put("layout/alert_bar_fragment_0", app.di2.ResourceIds4.alert_bar_fragment);
      layoutTagIds.put("layout/alert_bar_location_low_accuracy_0", app.di2.ResourceIds4.alert_bar_location_low_accuracy);
      layoutTagIds.put("layout/app_info_activity_0", app.di2.ResourceIds4.app_info_activity);
      layoutTagIds.put("layout/app_info_list_fragment_0", app.di2.ResourceIds4.app_info_list_fragment);
      layoutTagIds.put("layout/app_info_news_fragment_0", app.di2.ResourceIds4.app_info_news_fragment);
      layoutTagIds.put("layout/cab_card_detail_fragment_0", app.di2.ResourceIds4.cab_card_detail_fragment);
      layoutTagIds.put("layout/cab_mobile_is_not_supported_dialog_0", app.di2.ResourceIds4.cab_mobile_is_not_supported_dialog);
      layoutTagIds.put("layout/cab_reserve_area_error_dialog_fragment_0", app.di2.ResourceIds4.cab_reserve_area_error_dialog_fragment);
      layoutTagIds.put("layout/cancel_dispatched_reserve_order_confirm_dialog_fragment_0", app.di2.ResourceIds4.cancel_dispatched_reserve_order_confirm_dialog_fragment);
      layoutTagIds.put("layout/cancel_fee_payment_method_list_activity_0", app.di2.ResourceIds4.cancel_fee_payment_method_list_activity);
      layoutTagIds.put("layout/cancel_normal_order_confirm_dialog_fragment_0", app.di2.ResourceIds4.cancel_normal_order_confirm_dialog_fragment);
      layoutTagIds.put("layout/cancel_reserve_order_confirm_dialog_fragment_0", app.di2.ResourceIds4.cancel_reserve_order_confirm_dialog_fragment);
      layoutTagIds.put("layout/car_type_setting_activity_0", app.di2.ResourceIds4.car_type_setting_activity);
      layoutTagIds.put("layout/car_type_setting_fragment_0", app.di2.ResourceIds4.car_type_setting_fragment);
      layoutTagIds.put("layout/car_type_setting_view_holder_0", app.di2.ResourceIds4.car_type_setting_view_holder);
      layoutTagIds.put("layout/company_list_fragment_0", app.di2.ResourceIds4.company_list_fragment);
      layoutTagIds.put("layout/company_setting_activity_0", app.di2.ResourceIds4.company_setting_activity);
      layoutTagIds.put("layout/company_setting_fragment_0", app.di2.ResourceIds4.company_setting_fragment);
      layoutTagIds.put("layout/coupon_activity_0", app.di2.ResourceIds4.coupon_activity);
      layoutTagIds.put("layout/coupon_dispatch_error_dialog_fragment_0", app.di2.ResourceIds4.coupon_dispatch_error_dialog_fragment);
      layoutTagIds.put("layout/coupon_error_dialog_0", app.di2.ResourceIds4.coupon_error_dialog);
      layoutTagIds.put("layout/coupon_exception_dialog_0", app.di2.ResourceIds4.coupon_exception_dialog);
      layoutTagIds.put("layout/coupon_referral_fragment_0", app.di2.ResourceIds4.coupon_referral_fragment);
      layoutTagIds.put("layout/credit_card_3d_secure_authentication_dialog_fragment_0", app.di2.ResourceIds4.credit_card_3d_secure_authentication_dialog_fragment);
      layoutTagIds.put("layout/credit_card_detail_page_fragment_0", app.di2.ResourceIds4.credit_card_detail_page_fragment);
      layoutTagIds.put("layout/date_picker_dialog_fragment_0", app.di2.ResourceIds4.date_picker_dialog_fragment);
      layoutTagIds.put("layout/detach_business_account_confirm_dialog_fragment_0", app.di2.ResourceIds4.detach_business_account_confirm_dialog_fragment);
      layoutTagIds.put("layout/dialog_fragment_ride_share_mode_agree_0", app.di2.ResourceIds4.dialog_fragment_ride_share_mode_agree);
      layoutTagIds.put("layout/dispatch_panel_0", app.di2.ResourceIds4.dispatch_panel);
      layoutTagIds.put("layout/drawer_menu_0", app.di2.ResourceIds4.drawer_menu);
      layoutTagIds.put("layout/edit_area_activity_0", app.di2.ResourceIds4.edit_area_activity);
      layoutTagIds.put("layout/edit_area_fragment_0", app.di2.ResourceIds4.edit_area_fragment);
      layoutTagIds.put("layout/edit_favorite_activity_0", app.di2.ResourceIds4.edit_favorite_activity);
      layoutTagIds.put("layout/edit_favorite_data_fragment_0", app.di2.ResourceIds4.edit_favorite_data_fragment);
      layoutTagIds.put("layout/edit_favorite_name_fragment_0", app.di2.ResourceIds4.edit_favorite_name_fragment);
      layoutTagIds.put("layout/edit_login_info_fragment_0", app.di2.ResourceIds4.edit_login_info_fragment);
      layoutTagIds.put("layout/edit_name_fragment_0", app.di2.ResourceIds4.edit_name_fragment);
      layoutTagIds.put("layout/edit_pickup_location_fragment_0", app.di2.ResourceIds4.edit_pickup_location_fragment);
      layoutTagIds.put("layout/edit_user_info_fragment_0", app.di2.ResourceIds4.edit_user_info_fragment);
      layoutTagIds.put("layout/external_service_link_activity_0", app.di2.ResourceIds4.external_service_link_activity);
      layoutTagIds.put("layout/external_service_link_concur_settings_fragment_0", app.di2.ResourceIds4.external_service_link_concur_settings_fragment);
      // Last tag of group 0. Its resource id maps to local number 50 in INTERNAL_LAYOUT_ID_LOOKUP.
      layoutTagIds.put("layout/external_service_link_fragment_0", app.di2.ResourceIds4.external_service_link_fragment);
      layoutTagIds.put("layout/external_service_link_mirairo_fragment_0", app.di2.ResourceIds4.external_service_link_mirairo_fragment);
      layoutTagIds.put("layout/external_service_link_moneyforward_settings_fragment_0", app.di2.ResourceIds4.external_service_link_moneyforward_settings_fragment);
      layoutTagIds.put("layout/external_service_link_select_0", app.di2.ResourceIds4.external_service_link_select);
      layoutTagIds.put("layout/external_service_link_webview_fragment_0", app.di2.ResourceIds4.external_service_link_webview_fragment);
      layoutTagIds.put("layout/favorite_activity_0", app.di2.ResourceIds4.favorite_activity);
      layoutTagIds.put("layout/favorite_area_fragment_0", app.di2.ResourceIds4.favorite_area_fragment);
      layoutTagIds.put("layout/favorite_place_cell_0", app.di2.ResourceIds4.favorite_place_cell);
      layoutTagIds.put("layout/fragment_airport_flat_rate_not_found_dialog_0", app.di2.ResourceIds4.fragment_airport_flat_rate_not_found_dialog);
      layoutTagIds.put("layout/fragment_cancellation_fee_payment_dialog_0", app.di2.ResourceIds4.fragment_cancellation_fee_payment_dialog);
      layoutTagIds.put("layout/fragment_footnoted_dialog_0", app.di2.ResourceIds4.fragment_footnoted_dialog);
      layoutTagIds.put("layout/fragment_image_dialog_0", app.di2.ResourceIds4.fragment_image_dialog);
      layoutTagIds.put("layout/fragment_normal_before_order_0", app.di2.ResourceIds4.fragment_normal_before_order);
      layoutTagIds.put("layout/fragment_normal_on_order_0", app.di2.ResourceIds4.fragment_normal_on_order);
      layoutTagIds.put("layout/fragment_reservation_agreement_dialog_0", app.di2.ResourceIds4.fragment_reservation_agreement_dialog);
      layoutTagIds.put("layout/fragment_reservation_disclaimer_dialog_0", app.di2.ResourceIds4.fragment_reservation_disclaimer_dialog);
      layoutTagIds.put("layout/fragment_reserve_before_order_confirm_0", app.di2.ResourceIds4.fragment_reserve_before_order_confirm);
      layoutTagIds.put("layout/fragment_reserve_before_order_time_select_0", app.di2.ResourceIds4.fragment_reserve_before_order_time_select);
      layoutTagIds.put("layout/fragment_reserve_on_order_0", app.di2.ResourceIds4.fragment_reserve_on_order);
      layoutTagIds.put("layout/fragment_reserve_order_0", app.di2.ResourceIds4.fragment_reserve_order);
      layoutTagIds.put("layout/fragment_simple_dialog_0", app.di2.ResourceIds4.fragment_simple_dialog);
      layoutTagIds.put("layout/fragment_soldario_dialog_0", app.di2.ResourceIds4.fragment_soldario_dialog);
      layoutTagIds.put("layout/friend_referral_coupon_list_fragment_0", app.di2.ResourceIds4.friend_referral_coupon_list_fragment);
      layoutTagIds.put("layout/header_menu_0", app.di2.ResourceIds4.header_menu);
      layoutTagIds.put("layout/help_activity_0", app.di2.ResourceIds4.help_activity);
      layoutTagIds.put("layout/help_contact_fragment_0", app.di2.ResourceIds4.help_contact_fragment);
      layoutTagIds.put("layout/help_faq_web_fragment_0", app.di2.ResourceIds4.help_faq_web_fragment);
      layoutTagIds.put("layout/help_top_fragment_0", app.di2.ResourceIds4.help_top_fragment);
      layoutTagIds.put("layout/in_app_browser_activity_0", app.di2.ResourceIds4.in_app_browser_activity);
      layoutTagIds.put("layout/in_app_browser_fragment_0", app.di2.ResourceIds4.in_app_browser_fragment);
      layoutTagIds.put("layout/in_app_web_view_activity_0", app.di2.ResourceIds4.in_app_web_view_activity);
      layoutTagIds.put("layout/in_app_web_view_fragment_0", app.di2.ResourceIds4.in_app_web_view_fragment);
      layoutTagIds.put("layout/include_image_text_0", app.di2.ResourceIds4.include_image_text);
      layoutTagIds.put("layout/intro_activity_0", app.di2.ResourceIds4.intro_activity);
      layoutTagIds.put("layout/intro_fragment_0", app.di2.ResourceIds4.intro_fragment);
      layoutTagIds.put("layout/intro_sms_faq_dialog_0", app.di2.ResourceIds4.intro_sms_faq_dialog);
      layoutTagIds.put("layout/issue_receipt_fragment_0", app.di2.ResourceIds4.issue_receipt_fragment);
      layoutTagIds.put("layout/item_add_payment_method_0", app.di2.ResourceIds4.item_add_payment_method);
      layoutTagIds.put("layout/item_app_info_0", app.di2.ResourceIds4.item_app_info);
      layoutTagIds.put("layout/item_car_type_setting_view_0", app.di2.ResourceIds4.item_car_type_setting_view);
      layoutTagIds.put("layout/item_company_setting_area_label_view_0", app.di2.ResourceIds4.item_company_setting_area_label_view);
      layoutTagIds.put("layout/item_company_setting_view_0", app.di2.ResourceIds4.item_company_setting_view);
      layoutTagIds.put("layout/item_coupon_0", app.di2.ResourceIds4.item_coupon);
      layoutTagIds.put("layout/item_external_service_link_0", app.di2.ResourceIds4.item_external_service_link);
      layoutTagIds.put("layout/item_favorite_place_view_0", app.di2.ResourceIds4.item_favorite_place_view);
      layoutTagIds.put("layout/item_friend_referral_code_0", app.di2.ResourceIds4.item_friend_referral_code);
      layoutTagIds.put("layout/item_help_faq_view_0", app.di2.ResourceIds4.item_help_faq_view);
      layoutTagIds.put("layout/item_payment_history_0", app.di2.ResourceIds4.item_payment_history);
      layoutTagIds.put("layout/item_point_exchange_history_0", app.di2.ResourceIds4.item_point_exchange_history);
      layoutTagIds.put("layout/item_reserve_order_quick_setup_slot_0", app.di2.ResourceIds4.item_reserve_order_quick_setup_slot);
      // Last tag of group 1. Its resource id maps to local number 100.
      layoutTagIds.put("layout/item_reserve_order_setup_slot_0", app.di2.ResourceIds4.item_reserve_order_setup_slot);
      layoutTagIds.put("layout/item_ride_history_0", app.di2.ResourceIds4.item_ride_history);
      layoutTagIds.put("layout/item_ride_share_setting_view_0", app.di2.ResourceIds4.item_ride_share_setting_view);
      layoutTagIds.put("layout/item_suggest_place_view_0", app.di2.ResourceIds4.item_suggest_place_view);
      layoutTagIds.put("layout/landmark_suggest_place_dialog_fragment_0", app.di2.ResourceIds4.landmark_suggest_place_dialog_fragment);
      layoutTagIds.put("layout/limited_car_confirmation_dialog_0", app.di2.ResourceIds4.limited_car_confirmation_dialog);
      layoutTagIds.put("layout/limited_car_icon_frame_0", app.di2.ResourceIds4.limited_car_icon_frame);
      layoutTagIds.put("layout/limited_car_selection_dialog_0", app.di2.ResourceIds4.limited_car_selection_dialog);
      layoutTagIds.put("layout/limited_car_selection_dialog_view_holder_0", app.di2.ResourceIds4.limited_car_selection_dialog_view_holder);
      layoutTagIds.put("layout/login_fragment_0", app.di2.ResourceIds4.login_fragment);
      layoutTagIds.put("layout/mail_registration_suggest_dialog_fragment_0", app.di2.ResourceIds4.mail_registration_suggest_dialog_fragment);
      layoutTagIds.put("layout/map_info_label_0", app.di2.ResourceIds4.map_info_label);
      layoutTagIds.put("layout/map_route_label_0", app.di2.ResourceIds4.map_route_label);
      layoutTagIds.put("layout/map_suggest_place_marker_info_0", app.di2.ResourceIds4.map_suggest_place_marker_info);
      layoutTagIds.put("layout/map_view_fragment_0", app.di2.ResourceIds4.map_view_fragment);
      layoutTagIds.put("layout/menu_credit_card_list_fragment_0", app.di2.ResourceIds4.menu_credit_card_list_fragment);
      layoutTagIds.put("layout/message_activity_0", app.di2.ResourceIds4.message_activity);
      layoutTagIds.put("layout/message_driver_view_holder_0", app.di2.ResourceIds4.message_driver_view_holder);
      layoutTagIds.put("layout/message_empty_view_holder_0", app.di2.ResourceIds4.message_empty_view_holder);
      layoutTagIds.put("layout/message_enter_location_details_activity_0", app.di2.ResourceIds4.message_enter_location_details_activity);
      layoutTagIds.put("layout/message_enter_location_fragment_0", app.di2.ResourceIds4.message_enter_location_fragment);
      layoutTagIds.put("layout/message_quick_chat_fragment_0", app.di2.ResourceIds4.message_quick_chat_fragment);
      layoutTagIds.put("layout/message_system_view_holder_0", app.di2.ResourceIds4.message_system_view_holder);
      layoutTagIds.put("layout/message_telephone_call_fragment_0", app.di2.ResourceIds4.message_telephone_call_fragment);
      layoutTagIds.put("layout/message_template_view_holder_0", app.di2.ResourceIds4.message_template_view_holder);
      layoutTagIds.put("layout/message_user_view_holder_0", app.di2.ResourceIds4.message_user_view_holder);
      layoutTagIds.put("layout/multiple_receipts_activity_0", app.di2.ResourceIds4.multiple_receipts_activity);
      layoutTagIds.put("layout/multiple_receipts_setup_period_dialog_fragment_0", app.di2.ResourceIds4.multiple_receipts_setup_period_dialog_fragment);
      layoutTagIds.put("layout/normal_car_type_setting_activity_0", app.di2.ResourceIds4.normal_car_type_setting_activity);
      layoutTagIds.put("layout/normal_dispatch_mode_limited_view_holder_0", app.di2.ResourceIds4.normal_dispatch_mode_limited_view_holder);
      layoutTagIds.put("layout/normal_dispatch_mode_ride_share_view_holder_0", app.di2.ResourceIds4.normal_dispatch_mode_ride_share_view_holder);
      layoutTagIds.put("layout/normal_dispatch_mode_taxi_view_holder_0", app.di2.ResourceIds4.normal_dispatch_mode_taxi_view_holder);
      layoutTagIds.put("layout/normal_order_fare_info_activity_0", app.di2.ResourceIds4.normal_order_fare_info_activity);
      layoutTagIds.put("layout/normal_order_fragment_0", app.di2.ResourceIds4.normal_order_fragment);
      layoutTagIds.put("layout/normal_payment_method_list_activity_0", app.di2.ResourceIds4.normal_payment_method_list_activity);
      layoutTagIds.put("layout/normal_payment_method_list_fragment_0", app.di2.ResourceIds4.normal_payment_method_list_fragment);
      layoutTagIds.put("layout/normal_search_progress_view_0", app.di2.ResourceIds4.normal_search_progress_view);
      layoutTagIds.put("layout/on_order_mode_order_item_0", app.di2.ResourceIds4.on_order_mode_order_item);
      layoutTagIds.put("layout/on_order_mode_tab_0", app.di2.ResourceIds4.on_order_mode_tab);
      layoutTagIds.put("layout/on_order_mode_vehicle_item_0", app.di2.ResourceIds4.on_order_mode_vehicle_item);
      layoutTagIds.put("layout/operator_cancel_dialog_fragment_0", app.di2.ResourceIds4.operator_cancel_dialog_fragment);
      layoutTagIds.put("layout/order_cancel_dialog_fragment_0", app.di2.ResourceIds4.order_cancel_dialog_fragment);
      layoutTagIds.put("layout/pay_cancellation_fee_activity_0", app.di2.ResourceIds4.pay_cancellation_fee_activity);
      layoutTagIds.put("layout/pay_cancellation_fee_fragment_0", app.di2.ResourceIds4.pay_cancellation_fee_fragment);
      layoutTagIds.put("layout/payment_default_switch_0", app.di2.ResourceIds4.payment_default_switch);
      layoutTagIds.put("layout/payment_histories_fragment_0", app.di2.ResourceIds4.payment_histories_fragment);
      layoutTagIds.put("layout/payment_history_detail_fragment_0", app.di2.ResourceIds4.payment_history_detail_fragment);
      layoutTagIds.put("layout/payment_setting_activity_0", app.di2.ResourceIds4.payment_setting_activity);
      layoutTagIds.put("layout/point_card_view_0", app.di2.ResourceIds4.point_card_view);
      layoutTagIds.put("layout/point_exchange_histories_fragment_0", app.di2.ResourceIds4.point_exchange_histories_fragment);
      // Last tag of group 2. Its resource id maps to local number 150.
      layoutTagIds.put("layout/point_exchange_prize_fragment_0", app.di2.ResourceIds4.point_exchange_prize_fragment);
      layoutTagIds.put("layout/point_histories_fragment_0", app.di2.ResourceIds4.point_histories_fragment);
      layoutTagIds.put("layout/point_histories_header_item_0", app.di2.ResourceIds4.point_histories_header_item);
      layoutTagIds.put("layout/point_histories_monthly_point_item_0", app.di2.ResourceIds4.point_histories_monthly_point_item);
      layoutTagIds.put("layout/point_history_detail_fragment_0", app.di2.ResourceIds4.point_history_detail_fragment);
      layoutTagIds.put("layout/point_history_detail_header_item_0", app.di2.ResourceIds4.point_history_detail_header_item);
      layoutTagIds.put("layout/point_history_detail_point_detail_item_0", app.di2.ResourceIds4.point_history_detail_point_detail_item);
      layoutTagIds.put("layout/point_history_detail_section_header_item_0", app.di2.ResourceIds4.point_history_detail_section_header_item);
      layoutTagIds.put("layout/point_program_activity_0", app.di2.ResourceIds4.point_program_activity);
      layoutTagIds.put("layout/point_program_top_fragment_0", app.di2.ResourceIds4.point_program_top_fragment);
      layoutTagIds.put("layout/point_program_top_header_item_0", app.di2.ResourceIds4.point_program_top_header_item);
      layoutTagIds.put("layout/point_program_top_prize_item_0", app.di2.ResourceIds4.point_program_top_prize_item);
      layoutTagIds.put("layout/point_program_web_view_fragment_0", app.di2.ResourceIds4.point_program_web_view_fragment);
      layoutTagIds.put("layout/predetermined_agreement_activity_0", app.di2.ResourceIds4.predetermined_agreement_activity);
      layoutTagIds.put("layout/predetermined_agreement_fragment_0", app.di2.ResourceIds4.predetermined_agreement_fragment);
      layoutTagIds.put("layout/predetermined_agreement_item_0", app.di2.ResourceIds4.predetermined_agreement_item);
      layoutTagIds.put("layout/premium_activity_0", app.di2.ResourceIds4.premium_activity);
      layoutTagIds.put("layout/premium_fragment_0", app.di2.ResourceIds4.premium_fragment);
      layoutTagIds.put("layout/premium_join_fragment_0", app.di2.ResourceIds4.premium_join_fragment);
      layoutTagIds.put("layout/premium_join_successful_activity_0", app.di2.ResourceIds4.premium_join_successful_activity);
      layoutTagIds.put("layout/premium_payment_error_dialog_fragment_0", app.di2.ResourceIds4.premium_payment_error_dialog_fragment);
      layoutTagIds.put("layout/premium_payment_method_list_fragment_0", app.di2.ResourceIds4.premium_payment_method_list_fragment);
      layoutTagIds.put("layout/premium_top_menu_panel_0", app.di2.ResourceIds4.premium_top_menu_panel);
      layoutTagIds.put("layout/premium_usage_plan_fragment_0", app.di2.ResourceIds4.premium_usage_plan_fragment);
      layoutTagIds.put("layout/profile_activity_0", app.di2.ResourceIds4.profile_activity);
      layoutTagIds.put("layout/profile_fragment_0", app.di2.ResourceIds4.profile_fragment);
      layoutTagIds.put("layout/progress_dialog_fragment_0", app.di2.ResourceIds4.progress_dialog_fragment);
      layoutTagIds.put("layout/qr_camera_activity_0", app.di2.ResourceIds4.qr_camera_activity);
      layoutTagIds.put("layout/qr_camera_fragment_0", app.di2.ResourceIds4.qr_camera_fragment);
      layoutTagIds.put("layout/qr_intro_fragment_0", app.di2.ResourceIds4.qr_intro_fragment);
      layoutTagIds.put("layout/qr_payment_complete_fragment_0", app.di2.ResourceIds4.qr_payment_complete_fragment);
      layoutTagIds.put("layout/qr_payment_method_list_activity_0", app.di2.ResourceIds4.qr_payment_method_list_activity);
      layoutTagIds.put("layout/qr_payment_method_list_fragment_0", app.di2.ResourceIds4.qr_payment_method_list_fragment);
      layoutTagIds.put("layout/recycler_billing_0", app.di2.ResourceIds4.recycler_billing);
      layoutTagIds.put("layout/recycler_business_payment_account_0", app.di2.ResourceIds4.recycler_business_payment_account);
      layoutTagIds.put("layout/recycler_cab_card_0", app.di2.ResourceIds4.recycler_cab_card);
      layoutTagIds.put("layout/recycler_country_code_0", app.di2.ResourceIds4.recycler_country_code);
      layoutTagIds.put("layout/recycler_coupon_0", app.di2.ResourceIds4.recycler_coupon);
      layoutTagIds.put("layout/recycler_coupon_empty_0", app.di2.ResourceIds4.recycler_coupon_empty);
      layoutTagIds.put("layout/recycler_credit_card_0", app.di2.ResourceIds4.recycler_credit_card);
      layoutTagIds.put("layout/recycler_credit_card_cash_0", app.di2.ResourceIds4.recycler_credit_card_cash);
      layoutTagIds.put("layout/recycler_credit_card_footer_0", app.di2.ResourceIds4.recycler_credit_card_footer);
      layoutTagIds.put("layout/recycler_credit_card_header_0", app.di2.ResourceIds4.recycler_credit_card_header);
      layoutTagIds.put("layout/recycler_credit_card_select_0", app.di2.ResourceIds4.recycler_credit_card_select);
      layoutTagIds.put("layout/recycler_menu_cab_card_0", app.di2.ResourceIds4.recycler_menu_cab_card);
      layoutTagIds.put("layout/recycler_menu_credit_card_0", app.di2.ResourceIds4.recycler_menu_credit_card);
      layoutTagIds.put("layout/recycler_private_payment_account_0", app.di2.ResourceIds4.recycler_private_payment_account);
      layoutTagIds.put("layout/recycler_profile_business_account_0", app.di2.ResourceIds4.recycler_profile_business_account);
      layoutTagIds.put("layout/recycler_progress_0", app.di2.ResourceIds4.recycler_progress);
      layoutTagIds.put("layout/register_business_account_activity_0", app.di2.ResourceIds4.register_business_account_activity);
      // Last tag of group 3. Its resource id maps to local number 200.
      layoutTagIds.put("layout/register_coupon_code_fragment_0", app.di2.ResourceIds4.register_coupon_code_fragment);
      layoutTagIds.put("layout/register_coupon_result_image_dialog_0", app.di2.ResourceIds4.register_coupon_result_image_dialog);
      layoutTagIds.put("layout/register_credit_card_fragment_0", app.di2.ResourceIds4.register_credit_card_fragment);
      layoutTagIds.put("layout/register_friend_referral_coupon_error_dialog_0", app.di2.ResourceIds4.register_friend_referral_coupon_error_dialog);
      layoutTagIds.put("layout/register_friend_referral_coupon_fragment_0", app.di2.ResourceIds4.register_friend_referral_coupon_fragment);
      layoutTagIds.put("layout/register_friend_referral_coupon_success_dialog_0", app.di2.ResourceIds4.register_friend_referral_coupon_success_dialog);
      layoutTagIds.put("layout/register_profile_fragment_0", app.di2.ResourceIds4.register_profile_fragment);
      layoutTagIds.put("layout/register_telephone_number_fragment_0", app.di2.ResourceIds4.register_telephone_number_fragment);
      layoutTagIds.put("layout/reserve_car_type_setting_activity_0", app.di2.ResourceIds4.reserve_car_type_setting_activity);
      layoutTagIds.put("layout/reserve_order_fare_info_activity_0", app.di2.ResourceIds4.reserve_order_fare_info_activity);
      layoutTagIds.put("layout/reserve_order_quick_setup_datetime_dialog_fragment_0", app.di2.ResourceIds4.reserve_order_quick_setup_datetime_dialog_fragment);
      layoutTagIds.put("layout/reserve_order_quick_setup_slot_dialog_fragment_0", app.di2.ResourceIds4.reserve_order_quick_setup_slot_dialog_fragment);
      layoutTagIds.put("layout/reserve_order_time_select_slot_view_holder_0", app.di2.ResourceIds4.reserve_order_time_select_slot_view_holder);
      layoutTagIds.put("layout/reserve_payment_method_list_activity_0", app.di2.ResourceIds4.reserve_payment_method_list_activity);
      layoutTagIds.put("layout/reserve_search_progress_view_0", app.di2.ResourceIds4.reserve_search_progress_view);
      layoutTagIds.put("layout/ride_favorite_registration_fragment_0", app.di2.ResourceIds4.ride_favorite_registration_fragment);
      layoutTagIds.put("layout/ride_favorite_registration_start_dialog_0", app.di2.ResourceIds4.ride_favorite_registration_start_dialog);
      layoutTagIds.put("layout/ride_histories_fragment_0", app.di2.ResourceIds4.ride_histories_fragment);
      layoutTagIds.put("layout/ride_history_rating_review_dialog_fragment_0", app.di2.ResourceIds4.ride_history_rating_review_dialog_fragment);
      layoutTagIds.put("layout/ride_history_receipt_fragment_0", app.di2.ResourceIds4.ride_history_receipt_fragment);
      layoutTagIds.put("layout/search_map_point_fragment_0", app.di2.ResourceIds4.search_map_point_fragment);
      layoutTagIds.put("layout/search_place_cell_0", app.di2.ResourceIds4.search_place_cell);
      layoutTagIds.put("layout/search_place_section_cell_0", app.di2.ResourceIds4.search_place_section_cell);
      layoutTagIds.put("layout/select_country_code_fragment_0", app.di2.ResourceIds4.select_country_code_fragment);
      // This is the tag both getDataBinder overloads check for slide_bar.
      layoutTagIds.put("layout/slide_bar_0", app.di2.ResourceIds4.slide_bar);
      layoutTagIds.put("layout/sms_number_fragment_0", app.di2.ResourceIds4.sms_number_fragment);
      layoutTagIds.put("layout/splash_activity_0", app.di2.ResourceIds4.splash_activity);
      layoutTagIds.put("layout/suggest_place_cell_0", app.di2.ResourceIds4.suggest_place_cell);
      layoutTagIds.put("layout/suggest_place_fragment_0", app.di2.ResourceIds4.suggest_place_fragment);
      layoutTagIds.put("layout/top_favorite_activity_0", app.di2.ResourceIds4.top_favorite_activity);
      layoutTagIds.put("layout/top_view_activity_0", app.di2.ResourceIds4.top_view_activity);
      layoutTagIds.put("layout/unregister_fragment_0", app.di2.ResourceIds4.unregister_fragment);
      layoutTagIds.put("layout/usage_histories_activity_0", app.di2.ResourceIds4.usage_histories_activity);
      layoutTagIds.put("layout/usage_histories_fragment_0", app.di2.ResourceIds4.usage_histories_fragment);
      layoutTagIds.put("layout/vts_activity_0", app.di2.ResourceIds4.vts_activity);
      layoutTagIds.put("layout/vts_filter_dialog_fragment_0", app.di2.ResourceIds4.vts_filter_dialog_fragment);
      layoutTagIds.put("layout/wrapping_car_promotion_video_fragment_0", app.di2.ResourceIds4.wrapping_car_promotion_video_fragment);
      // The tag is in snake case even though the resource field is in camel case. The case in
      // createBindingGroup4 compares against this tag string, not against the field name.
      layoutTagIds.put("layout/res_layout_icon_text4_0", app.di2.ResourceIds4.resLayoutIconText4);
      // From here on the ids come from the app's own R.layout class, matching the last seven puts
      // into INTERNAL_LAYOUT_ID_LOOKUP.
      layoutTagIds.put("layout/friend_referral_0", jp.soldario.userapp.R.layout.friend_referral);
      layoutTagIds.put("layout/ride_share_disclaimer_0", jp.soldario.userapp.R.layout.ride_share_disclaimer);
      layoutTagIds.put("layout/ticket_item_0", jp.soldario.userapp.R.layout.ticket_item);
      layoutTagIds.put("layout/prize_item_0", jp.soldario.userapp.R.layout.prize_item);
      layoutTagIds.put("layout/footer_item_0", jp.soldario.userapp.R.layout.footer_item);
      layoutTagIds.put("layout/gift_prize_item_0", jp.soldario.userapp.R.layout.gift_prize_item);
      // Final entry, making 244 tags in all, one for each key of INTERNAL_LAYOUT_ID_LOOKUP.
      layoutTagIds.put("layout/activity_ride_share_setting_0", jp.soldario.userapp.R.layout.activity_ride_share_setting);
    }
  }
}
