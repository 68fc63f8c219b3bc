/*
 * Gives every data-binding variable name a fixed int id, from _all at 0 up to viewState at 69.
 * After _all the names are sorted by character code: secondValue (42) comes before secondaryText
 * (43) because an uppercase V sorts before a lowercase a. Bindings compare the id handed to
 * setVariable against these constants.
 */
package jp.soldario.userapp;

/**
 * Ids of the data-binding variables, in the shape the data-binding compiler generates (the build runs no
 * annotation processor). Each binding's setVariable and the mapper's convertBrIdToString use them.
 */
public class BR {
  /**
   * _all is the id data binding uses to mean that every property of an object changed at once; it
   * names no variable of any layout.
   */
  public static final int _all = 0;

  /**
   * Ids follow the sort order, so inserting a name shifts every later id by one. Code that uses
   * the constants keeps working, but an id kept as a bare number would then name a different
   * variable.
   */
  public static final int adapter = 1;

  public static final int autoChargeEnabled = 2;

  public static final int buttonText = 3;

  public static final int cardsVisible = 4;

  public static final int checked = 5;

  public static final int countryCode = 6;

  public static final int creditCard = 7;

  public static final int details = 8;

  public static final int enabled = 9;

  public static final int enabledCards = 10;

  public static final int enabledFlag = 11;

  public static final int expanded = 12;

  public static final int favoritePlace = 13;

  public static final int firstValue = 14;

  public static final int flagChecked = 15;

  public static final int footerHandler = 16;

  public static final int hasCards = 17;

  public static final int icon = 18;

  public static final int iconRes = 19;

  public static final int iconVisible = 20;

  public static final int imageSelection = 21;

  public static final int index = 22;

  public static final int item = 23;

  public static final int itemDecoration = 24;

  public static final int itemHandler = 25;

  public static final int itemInfo = 26;

  public static final int label = 27;

  public static final int loading = 28;

  public static final int mapState = 29;

  public static final int message = 30;

  public static final int model = 31;

  public static final int negativeVisible = 32;

  public static final int payment = 33;

  public static final int position = 34;

  public static final int presenter = 35;

  public static final int primaryText = 36;

  public static final int primaryVisible = 37;

  public static final int profile = 38;

  public static final int reserveInfo = 39;

  public static final int saveCardEnabled = 40;

  public static final int searchText = 41;

  public static final int secondValue = 42;

  public static final int secondaryText = 43;

  public static final int secondaryVisible = 44;

  public static final int selected = 45;

  public static final int showCards = 46;

  public static final int showIcon = 47;

  public static final int showLabel = 48;

  public static final int showNotify = 49;

  public static final int showPin = 50;

  public static final int showPrice = 51;

  public static final int showProgress = 52;

  public static final int showRetry = 53;

  public static final int showSubtitle = 54;

  public static final int showValue = 55;

  public static final int state = 56;

  public static final int status = 57;

  public static final int subtitle = 58;

  public static final int subtitleVisible = 59;

  public static final int suggestPlace = 60;

  public static final int summary = 61;

  public static final int switchChecked = 62;

  public static final int text = 63;

  public static final int title = 64;

  public static final int titleVisible = 65;

  public static final int uiModel = 66;

  public static final int verified = 67;

  /**
   * viewModel is the only id the two ride share bindings accept in setVariable; TicketItemBinding
   * accepts none.
   */
  public static final int viewModel = 68;

  public static final int viewState = 69;
}
