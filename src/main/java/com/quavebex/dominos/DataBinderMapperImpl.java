/*
 * Maps inflated layout resources to the binding objects that wrap them. A static table turns each
 * layout resource id into a local id from 1 to 141. getDataBinder switches on that local id,
 * compares the root view's tag with the one or two tag strings accepted for that layout, and
 * constructs the matching binding class around the view. Local ids 1 to 50 are handled in
 * getDataBinder itself, 51 to 100 in createFirstGroupBinding and 101 to 141 in
 * createSecondGroupBinding, so the numbering of the constants and the placement of the switch
 * cases must stay in step. Unknown layout ids give null, a known layout with a missing or
 * unexpected tag throws, and collectDependencies adds one further mapper from the data binding
 * library's base adapters.
 */
package com.quavebex.dominos;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityAdyenTransparentBinding;
import app.databinding.ActivityEverypayBinding;
import app.databinding.ActivityJccBinding;
import app.databinding.ActivityLibraBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.SimpleLayoutBindingImpl;
import app.databinding.VideoContentBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.ContentAddSelectionBtnBinding;
import app.databinding.ContentCheckoutAddressBinding;
import app.databinding.ContentCheckoutBasketBinding;
import app.databinding.ContentCheckoutCouponsBinding;
import app.databinding.ContentCheckoutDonationBinding;
import app.databinding.CommentsScreenBinding;
import app.databinding.SettingsCardBinding;
import app.databinding.CardListItemBindingImpl;
import app.databinding.ContentCheckoutSuggestionsBinding;
import app.databinding.ContentCheckoutTermsBinding;
import app.databinding.ContentCommentsBinding2;
import app.databinding.ContentConsentBinding;
import app.databinding.ContentContactlessBinding;
import app.databinding.ContentDealsBinding;
import app.databinding.ContentDoughSelectionBinding;
import app.databinding.ContentHalfAndHalfDetailsBinding2;
import app.databinding.ContentInvoiceBinding2;
import app.databinding.ContentLoyaltyMeterBinding;
import app.databinding.ContentMaterialSelectionBinding2;
import app.databinding.ContentProductBinding;
import app.databinding.ContentProductCheckoutBinding;
import app.databinding.ContentProductDetailsBinding;
import app.databinding.BasketProductItemBinding;
import app.databinding.ProductWithIncludeBinding;
import app.databinding.RecyclerCardBindingImpl;
import app.databinding.HeaderBinding2;
import app.databinding.ContentSpinnerBinding;
import app.databinding.ContentTipBinding;
import app.databinding.DialogBottomFiltersBinding;
import app.databinding.DialogBottomGenericSw600dpBinding;
import app.databinding.DialogBottomGenericBinding;
import app.databinding.GuidelineFormBindingImpl;
import app.databinding.AddressFormBinding;
import app.databinding.FabWebViewBindingImpl;
import app.databinding.FragmentCarryOutMapBinding;
import app.databinding.FragmentCheckoutDialogBinding;
import app.databinding.FragmentCheckoutDialogSw600dpBinding;
import app.databinding.FragmentCheckoutEditUserInfoBinding;
import app.databinding.FragmentCountryCodeBinding;
import app.databinding.FragmentDealGroupBinding;
import app.databinding.FragmentDealsDialogBinding;
import app.databinding.FragmentDealsDialogSw600dpBinding;
import app.databinding.FragmentDeliveryTimeStepOneSw600dpBinding;
import app.databinding.FragmentDeliveryTimeStepOneBinding;
import app.databinding.FragmentDeliveryTimeStepTwoBinding;
import app.databinding.FragmentDeliveryTimeStepTwoSw600dpBinding;
import app.databinding.FragmentForgotPasswordSw600dpBinding;
import app.databinding.FragmentForgotPasswordBinding;
import app.databinding.FragmentForgotPasswordOpenEmailBinding;
import app.databinding.FragmentGameBinding;
import app.databinding.FragmentGameRulesDialogBinding;
import app.databinding.ProductDetailsBinding;
import app.databinding.HomeScreenBindingImpl;
import app.databinding.ProgressPagerImplBinding;
import app.databinding.InvoiceBinding;
import app.databinding.FragmentLandingSw600dpBinding;
import app.databinding.FragmentLandingBinding;
import app.databinding.FragmentLoyaltyBinding;
import app.databinding.FragmentMainBinding;
import app.databinding.FragmentMenuSw600dpBinding;
import app.databinding.FragmentMenuBinding;
import app.databinding.ProgressListBinding2;
import app.databinding.ProgressListBindingImpl;
import app.databinding.ProductDetailsBindingImpl;
import app.databinding.FragmentProductGroupBinding;
import app.databinding.FragmentProductListSw600dpBinding;
import app.databinding.FragmentProductListBinding;
import app.databinding.FragmentProductListDialogSw600dpBinding;
import app.databinding.FragmentProductListDialogBinding;
import app.databinding.FragmentProfileBinding;
import app.databinding.FragmentProfileAddAddressBinding;
import app.databinding.FragmentProfileAddAddressSw600dpBinding;
import app.databinding.FragmentProfileAddressesSw600dpBinding;
import app.databinding.FragmentProfileAddressesBinding;
import app.databinding.FragmentProfileAutocompleteBinding;
import app.databinding.FragmentProfileCardsSw600dpBinding;
import app.databinding.FragmentProfileCardsBinding;
import app.databinding.FragmentProfileCouponSw600dpBinding;
import app.databinding.FragmentProfileCouponBinding;
import app.databinding.FragmentProfileDetailSw600dpBinding;
import app.databinding.FragmentProfileDetailBinding;
import app.databinding.FragmentProfileDetailAddressBinding;
import app.databinding.FragmentProfileDetailAddressSw600dpBinding;
import app.databinding.CartBinding;
import app.databinding.CartLayoutBinding;
import app.databinding.OrderListBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.FragmentProfileInfoStoresSw600dpBinding;
import app.databinding.FabScreenBinding;
import app.databinding.FragmentProfileLoyaltyBinding;
import app.databinding.FragmentProfileLoyaltyHistoryBinding;
import app.databinding.FragmentProfileLoyaltyMeterBinding;
import app.databinding.FragmentProfileLoyaltyReferringBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.DetailFormBindingImpl;
import app.databinding.CheckoutFormAltBindingImpl;
import app.databinding.CheckoutFormBindingImpl;
import app.databinding.FragmentSignupConsentBinding;
import app.databinding.FragmentStoresBinding;
import app.databinding.FragmentStoresSw600dpBinding;
import app.databinding.FragmentTrackerBinding2;
import app.databinding.FragmentVerificationBinding;
import app.databinding.FragmentWebDialogBinding;
import app.databinding.FragmentWebViewBinding;
import app.databinding.ItemListBannerBinding;
import app.databinding.ItemListCheckoutCardBinding;
import app.databinding.ItemListCheckoutCouponBinding;
import app.databinding.ItemListCheckoutInvoiceBinding;
import app.databinding.ItemListCheckoutPaymentMethodBinding;
import app.databinding.ItemListFilterBinding;
import app.databinding.ItemListGameRulesBinding2;
import app.databinding.ItemListProfileAddressBinding2;
import app.databinding.ItemListProfileAddressSw600dpBinding;
import app.databinding.BasketItemCardBinding;
import app.databinding.CardSummaryBinding;
import app.databinding.SummaryCardBinding;
import app.databinding.CardTextBinding;
import app.databinding.ItemListTrackerBinding;
import app.databinding.LayoutCommerceLawsBinding;
import app.databinding.LayoutCustomDeliveryMethodBinding;
import app.databinding.LayoutCallDialogBinding;
import app.databinding.ButtonPairBinding;
import app.databinding.HeaderBinding;
import app.databinding.SectionHeaderAltBindingImpl;
import app.databinding.SectionHeaderBindingImpl;
import app.databinding.LayoutProgressBinding;
import app.databinding.LayoutQuantitySelectionBinding;
import app.databinding.LayoutTimePickerSelectionBinding;
import app.databinding.LayoutUpdateNewPasswordBinding;
import app.databinding.LayoutUpdateProfileBinding;
import app.databinding.LayoutUpsellBinding;
import app.databinding.LayoutUpsellCheckoutBinding;
import app.databinding.ListItemCountryCodeBinding;
import app.databinding.ListItemDealGroupBinding;
import app.databinding.ListItemDonationsBinding;
import app.databinding.ListItemDoughBinding2;
import app.databinding.ListItemGoogleAddressPredictionBinding;
import app.databinding.ListItemMaterialBinding;
import app.databinding.ListItemMaterialComponentsBinding;
import app.databinding.ListItemMyAddressesBinding;
import app.databinding.AddressCardBinding;
import app.databinding.CheckoutBinding;
import app.databinding.CheckboxRowBinding;
import app.databinding.ListItemProductMenuBinding;
import app.databinding.ListItemProfileInfoBinding;
import app.databinding.ListItemSignUpConsentBinding;
import app.databinding.ListItemSizeBinding2;
import app.databinding.ListItemSpinnerOptionsBinding2;
import app.databinding.CardItemBindingImpl;
import app.databinding.ItemSectionBinding;
import app.databinding.SimpleTextBindingImpl;
import app.databinding.ListItemUpsellCheckoutBinding;
import app.databinding.NavigationViewBinding;
import app.databinding.PizzaSelectionBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ViewAddToBasketBtnBinding;
import app.databinding.ViewBasketBtnBinding;
import app.databinding.ViewBasketUnavailableBinding2;
import app.databinding.ViewMenuTabBinding;
import app.databinding.ViewMenuTabSw600dpBinding;
import app.databinding.ViewPoweredByGoogleBinding;
import app.databinding.ViewQuantityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data binding runtime calls this DataBinderMapper with a layout resource id and an inflated
 * root view. All of its state is static and filled once when the class is initialized, so every
 * instance reads the same table and no instance field exists to set up or reset.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads 0 as "not one of these layouts", so a constant with the value 0 could
   * never be told apart from a miss in the table.
   */
  private static final int LAYOUT_ACTIVITYADYENTRANSPARENT = 1;

  private static final int LAYOUT_ACTIVITYEVERYPAY = 2;

  private static final int LAYOUT_ACTIVITYJCC = 3;

  private static final int LAYOUT_ACTIVITYLIBRA = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPAYPAL = 6;

  /**
   * One of the local ids whose case accepts two tags, one for the default layout folder and one
   * for the sw600dp folder. The number itself only has to be unique, positive and inside the 1 to
   * 50 range that getDataBinder's own switch covers.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_CONTENTADDSELECTIONBTN = 8;

  private static final int LAYOUT_CONTENTCHECKOUTADDRESS = 9;

  private static final int LAYOUT_CONTENTCHECKOUTBASKET = 10;

  private static final int LAYOUT_CONTENTCHECKOUTCOUPONS = 11;

  private static final int LAYOUT_CONTENTCHECKOUTDONATION = 12;

  /**
   * Local id 13 belongs to content_checkout_edit_user_info, which is a different resource from
   * fragment_checkout_edit_user_info at 43; the two share most of a name but each has its own
   * resource id, own constant and own case.
   */
  private static final int LAYOUT_CONTENTCHECKOUTEDITUSERINFO = 13;

  private static final int LAYOUT_CONTENTCHECKOUTINVOICE = 14;

  private static final int LAYOUT_CONTENTCHECKOUTPAYMENTOPTIONS = 15;

  private static final int LAYOUT_CONTENTCHECKOUTSUGGESTIONS = 16;

  private static final int LAYOUT_CONTENTCHECKOUTTERMS = 17;

  private static final int LAYOUT_CONTENTCOMMENTS = 18;

  private static final int LAYOUT_CONTENTCONSENT = 19;

  private static final int LAYOUT_CONTENTCONTACTLESS = 20;

  private static final int LAYOUT_CONTENTDEALS = 21;

  private static final int LAYOUT_CONTENTDOUGHSELECTION = 22;

  private static final int LAYOUT_CONTENTHALFANDHALFDETAILS = 23;

  private static final int LAYOUT_CONTENTINVOICE = 24;

  private static final int LAYOUT_CONTENTLOYALTYMETER = 25;

  private static final int LAYOUT_CONTENTMATERIALSELECTION = 26;

  private static final int LAYOUT_CONTENTPRODUCT = 27;

  private static final int LAYOUT_CONTENTPRODUCTCHECKOUT = 28;

  private static final int LAYOUT_CONTENTPRODUCTDETAILS = 29;

  private static final int LAYOUT_CONTENTPRODUCTSELECTION = 30;

  private static final int LAYOUT_CONTENTPRODUCTSELECTIONDEALS = 31;

  private static final int LAYOUT_CONTENTQUANTITIES = 32;

  private static final int LAYOUT_CONTENTSOCIALTYPE = 33;

  private static final int LAYOUT_CONTENTSPINNER = 34;

  private static final int LAYOUT_CONTENTTIP = 35;

  private static final int LAYOUT_DIALOGBOTTOMFILTERS = 36;

  private static final int LAYOUT_DIALOGBOTTOMGENERIC = 37;

  private static final int LAYOUT_DIALOGBOTTOMPHONE = 38;

  private static final int LAYOUT_FRAGMENTADDCARD = 39;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETWEBVIEW = 40;

  private static final int LAYOUT_FRAGMENTCARRYOUTMAP = 41;

  private static final int LAYOUT_FRAGMENTCHECKOUTDIALOG = 42;

  private static final int LAYOUT_FRAGMENTCHECKOUTEDITUSERINFO = 43;

  private static final int LAYOUT_FRAGMENTCOUNTRYCODE = 44;

  private static final int LAYOUT_FRAGMENTDEALGROUP = 45;

  private static final int LAYOUT_FRAGMENTDEALSDIALOG = 46;

  private static final int LAYOUT_FRAGMENTDELIVERYTIMESTEPONE = 47;

  private static final int LAYOUT_FRAGMENTDELIVERYTIMESTEPTWO = 48;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 49;

  /**
   * 50 is the last id handled directly in getDataBinder's own switch, since (50 - 1) / 50 is 0.
   * Moving a layout across this boundary means moving its case between that switch and
   * createFirstGroupBinding, or it falls through to the group dispatch and gets null.
   */
  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDOPENEMAIL = 50;

  /**
   * 51 opens the range that getDataBinder hands to createFirstGroupBinding: (51 - 1) / 50 = 1, and
   * the same holds up to (100 - 1) / 50 = 1 with the remainder dropped.
   */
  private static final int LAYOUT_FRAGMENTGAME = 51;

  private static final int LAYOUT_FRAGMENTGAMERULESDIALOG = 52;

  private static final int LAYOUT_FRAGMENTHALFANDHALFDIALOG = 53;

  private static final int LAYOUT_FRAGMENTHOME = 54;

  private static final int LAYOUT_FRAGMENTINVOICEADDEDIT = 55;

  private static final int LAYOUT_FRAGMENTLANDING = 56;

  private static final int LAYOUT_FRAGMENTLOYALTY = 57;

  private static final int LAYOUT_FRAGMENTMAIN = 58;

  private static final int LAYOUT_FRAGMENTMENU = 59;

  private static final int LAYOUT_FRAGMENTMYADDRESSES = 60;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSDIALOG = 61;

  private static final int LAYOUT_FRAGMENTPRODUCTGROUP = 62;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 63;

  private static final int LAYOUT_FRAGMENTPRODUCTLISTDIALOG = 64;

  private static final int LAYOUT_FRAGMENTPROFILE = 65;

  private static final int LAYOUT_FRAGMENTPROFILEADDADDRESS = 66;

  private static final int LAYOUT_FRAGMENTPROFILEADDRESSES = 67;

  private static final int LAYOUT_FRAGMENTPROFILEAUTOCOMPLETE = 68;

  private static final int LAYOUT_FRAGMENTPROFILECARDS = 69;

  private static final int LAYOUT_FRAGMENTPROFILECOUPON = 70;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 71;

  private static final int LAYOUT_FRAGMENTPROFILEDETAILADDRESS = 72;

  private static final int LAYOUT_FRAGMENTPROFILEEMPTYADDRESSES = 73;

  private static final int LAYOUT_FRAGMENTPROFILEINFO = 74;

  private static final int LAYOUT_FRAGMENTPROFILEINFOSTORES = 75;

  private static final int LAYOUT_FRAGMENTPROFILELOYALTY = 76;

  private static final int LAYOUT_FRAGMENTPROFILELOYALTYHISTORY = 77;

  private static final int LAYOUT_FRAGMENTPROFILELOYALTYMETER = 78;

  private static final int LAYOUT_FRAGMENTPROFILELOYALTYREFERRING = 79;

  private static final int LAYOUT_FRAGMENTSIGNIN = 80;

  private static final int LAYOUT_FRAGMENTSIGNUP = 81;

  private static final int LAYOUT_FRAGMENTSIGNUPCONSENT = 82;

  private static final int LAYOUT_FRAGMENTSTORES = 83;

  private static final int LAYOUT_FRAGMENTTRACKER = 84;

  private static final int LAYOUT_FRAGMENTVERIFICATION = 85;

  private static final int LAYOUT_FRAGMENTWEBDIALOG = 86;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 87;

  private static final int LAYOUT_ITEMLISTBANNER = 88;

  private static final int LAYOUT_ITEMLISTCHECKOUTCARD = 89;

  private static final int LAYOUT_ITEMLISTCHECKOUTCOUPON = 90;

  private static final int LAYOUT_ITEMLISTCHECKOUTINVOICE = 91;

  private static final int LAYOUT_ITEMLISTCHECKOUTPAYMENTMETHOD = 92;

  private static final int LAYOUT_ITEMLISTFILTER = 93;

  private static final int LAYOUT_ITEMLISTGAMERULES = 94;

  private static final int LAYOUT_ITEMLISTPROFILEADDRESS = 95;

  private static final int LAYOUT_ITEMLISTPROFILECARD = 96;

  private static final int LAYOUT_ITEMLISTPROFILECOUPON = 97;

  private static final int LAYOUT_ITEMLISTPROFILELOYALTYHISTORY = 98;

  private static final int LAYOUT_ITEMLISTTRACKER = 99;

  /**
   * 100 is the last id of the first helper's range; its case, for layout_commerce_laws, closes the
   * switch in createFirstGroupBinding.
   */
  private static final int LAYOUT_LAYOUTCOMMERCELAWS = 100;

  /**
   * 101 opens the range served by createSecondGroupBinding: (101 - 1) / 50 = 2, and every id up to
   * 141 also gives 2, since (141 - 1) / 50 is 2 with remainder 40.
   */
  private static final int LAYOUT_LAYOUTCUSTOMDELIVERYMETHOD = 101;

  private static final int LAYOUT_LAYOUTCALLDIALOG = 102;

  private static final int LAYOUT_LAYOUTDIALOG = 103;

  private static final int LAYOUT_LAYOUTPROGRESSDIALOG = 104;

  private static final int LAYOUT_LAYOUTLANDINGADDRESS = 105;

  private static final int LAYOUT_LAYOUTPROGRESS = 106;

  private static final int LAYOUT_LAYOUTQUANTITYSELECTION = 107;

  private static final int LAYOUT_LAYOUTTIMEPICKERSELECTION = 108;

  private static final int LAYOUT_LAYOUTUPDATENEWPASSWORD = 109;

  private static final int LAYOUT_LAYOUTUPDATEPROFILE = 110;

  private static final int LAYOUT_LAYOUTUPSELL = 111;

  private static final int LAYOUT_LAYOUTUPSELLCHECKOUT = 112;

  private static final int LAYOUT_LISTITEMCOUNTRYCODE = 113;

  private static final int LAYOUT_LISTITEMDEALGROUP = 114;

  private static final int LAYOUT_LISTITEMDONATIONS = 115;

  private static final int LAYOUT_LISTITEMDOUGH = 116;

  private static final int LAYOUT_LISTITEMGOOGLEADDRESSPREDICTION = 117;

  private static final int LAYOUT_LISTITEMMATERIAL = 118;

  private static final int LAYOUT_LISTITEMMATERIALCOMPONENTS = 119;

  private static final int LAYOUT_LISTITEMMYADDRESSES = 120;

  private static final int LAYOUT_LISTITEMOFFERMENU = 121;

  private static final int LAYOUT_LISTITEMPRODUCTCHECKOUT = 122;

  private static final int LAYOUT_LISTITEMPRODUCTGROUP = 123;

  private static final int LAYOUT_LISTITEMPRODUCTMENU = 124;

  private static final int LAYOUT_LISTITEMPROFILEINFO = 125;

  private static final int LAYOUT_LISTITEMSIGNUPCONSENT = 126;

  private static final int LAYOUT_LISTITEMSIZE = 127;

  private static final int LAYOUT_LISTITEMSPINNEROPTIONS = 128;

  private static final int LAYOUT_LISTITEMSTORE = 129;

  private static final int LAYOUT_LISTITEMSUGGESTION = 130;

  private static final int LAYOUT_LISTITEMTIPS = 131;

  private static final int LAYOUT_LISTITEMUPSELLCHECKOUT = 132;

  private static final int LAYOUT_NAVIGATIONVIEW = 133;

  private static final int LAYOUT_PIZZASELECTION = 134;

  private static final int LAYOUT_TOOLBAR = 135;

  private static final int LAYOUT_VIEWADDTOBASKETBTN = 136;

  private static final int LAYOUT_VIEWBASKETBTN = 137;

  private static final int LAYOUT_VIEWBASKETUNAVAILABLE = 138;

  private static final int LAYOUT_VIEWMENUTAB = 139;

  private static final int LAYOUT_VIEWPOWEREDBYGOOGLE = 140;

  /**
   * 141 is the highest local id and equals the number of layouts in the table, matching the
   * capacity given to layoutIdMap. A constant of 151 or more would give a group index of 3, which
   * getDataBinder does not dispatch, so such a layout would come back as null.
   */
  private static final int LAYOUT_VIEWQUANTITY = 141;

  /**
   * Keyed by layout resource id, valued by local id. The capacity of 141 equals the number of puts
   * below, so the backing arrays are sized for every entry at once. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so a lookup costs a logarithmic number of comparisons
   * and boxes no integers.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(141);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // The order of the puts has no effect on lookups because SparseIntArray sorts by key; if the
    // same resource id were put twice, the later put would replace the earlier local id.
    layoutIdMap.put(com.quavebex.dominos.R.layout.activity_adyen_transparent, LAYOUT_ACTIVITYADYENTRANSPARENT);
    layoutIdMap.put(com.quavebex.dominos.R.layout.activity_everypay, LAYOUT_ACTIVITYEVERYPAY);
    layoutIdMap.put(com.quavebex.dominos.R.layout.activity_jcc, LAYOUT_ACTIVITYJCC);
    layoutIdMap.put(com.quavebex.dominos.R.layout.activity_libra, LAYOUT_ACTIVITYLIBRA);
    layoutIdMap.put(com.quavebex.dominos.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(com.quavebex.dominos.R.layout.activity_paypal, LAYOUT_ACTIVITYPAYPAL);
    // One put per layout name even where the layout has an sw600dp variant: both folder variants
    // of a layout share a single R.layout id, so the table cannot tell them apart and the tag
    // checked in getDataBinder does that instead.
    layoutIdMap.put(com.quavebex.dominos.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_add_selection_btn, LAYOUT_CONTENTADDSELECTIONBTN);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_checkout_address, LAYOUT_CONTENTCHECKOUTADDRESS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_checkout_basket, LAYOUT_CONTENTCHECKOUTBASKET);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_checkout_coupons, LAYOUT_CONTENTCHECKOUTCOUPONS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_checkout_donation, LAYOUT_CONTENTCHECKOUTDONATION);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_checkout_edit_user_info, LAYOUT_CONTENTCHECKOUTEDITUSERINFO);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_checkout_invoice, LAYOUT_CONTENTCHECKOUTINVOICE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_checkout_payment_options, LAYOUT_CONTENTCHECKOUTPAYMENTOPTIONS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_checkout_suggestions, LAYOUT_CONTENTCHECKOUTSUGGESTIONS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_checkout_terms, LAYOUT_CONTENTCHECKOUTTERMS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_comments, LAYOUT_CONTENTCOMMENTS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_consent, LAYOUT_CONTENTCONSENT);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_contactless, LAYOUT_CONTENTCONTACTLESS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_deals, LAYOUT_CONTENTDEALS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_dough_selection, LAYOUT_CONTENTDOUGHSELECTION);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_half_and_half_details, LAYOUT_CONTENTHALFANDHALFDETAILS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_invoice, LAYOUT_CONTENTINVOICE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_loyalty_meter, LAYOUT_CONTENTLOYALTYMETER);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_material_selection, LAYOUT_CONTENTMATERIALSELECTION);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_product, LAYOUT_CONTENTPRODUCT);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_product_checkout, LAYOUT_CONTENTPRODUCTCHECKOUT);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_product_details, LAYOUT_CONTENTPRODUCTDETAILS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_product_selection, LAYOUT_CONTENTPRODUCTSELECTION);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_product_selection_deals, LAYOUT_CONTENTPRODUCTSELECTIONDEALS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_quantities, LAYOUT_CONTENTQUANTITIES);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_social_type, LAYOUT_CONTENTSOCIALTYPE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_spinner, LAYOUT_CONTENTSPINNER);
    layoutIdMap.put(com.quavebex.dominos.R.layout.content_tip, LAYOUT_CONTENTTIP);
    layoutIdMap.put(com.quavebex.dominos.R.layout.dialog_bottom_filters, LAYOUT_DIALOGBOTTOMFILTERS);
    // Another layout with two folder variants, mapped by one entry for the reason given at the
    // splash entry; the variant is decided later from the tag.
    layoutIdMap.put(com.quavebex.dominos.R.layout.dialog_bottom_generic, LAYOUT_DIALOGBOTTOMGENERIC);
    layoutIdMap.put(com.quavebex.dominos.R.layout.dialog_bottom_phone, LAYOUT_DIALOGBOTTOMPHONE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_bottom_sheet_web_view, LAYOUT_FRAGMENTBOTTOMSHEETWEBVIEW);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_carry_out_map, LAYOUT_FRAGMENTCARRYOUTMAP);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_checkout_dialog, LAYOUT_FRAGMENTCHECKOUTDIALOG);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_checkout_edit_user_info, LAYOUT_FRAGMENTCHECKOUTEDITUSERINFO);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_country_code, LAYOUT_FRAGMENTCOUNTRYCODE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_deal_group, LAYOUT_FRAGMENTDEALGROUP);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_deals_dialog, LAYOUT_FRAGMENTDEALSDIALOG);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_delivery_time_step_one, LAYOUT_FRAGMENTDELIVERYTIMESTEPONE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_delivery_time_step_two, LAYOUT_FRAGMENTDELIVERYTIMESTEPTWO);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_forgot_password_open_email, LAYOUT_FRAGMENTFORGOTPASSWORDOPENEMAIL);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_game_rules_dialog, LAYOUT_FRAGMENTGAMERULESDIALOG);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_half_and_half_dialog, LAYOUT_FRAGMENTHALFANDHALFDIALOG);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_invoice_add_edit, LAYOUT_FRAGMENTINVOICEADDEDIT);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_landing, LAYOUT_FRAGMENTLANDING);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_loyalty, LAYOUT_FRAGMENTLOYALTY);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_my_addresses, LAYOUT_FRAGMENTMYADDRESSES);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_product_details_dialog, LAYOUT_FRAGMENTPRODUCTDETAILSDIALOG);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_product_group, LAYOUT_FRAGMENTPRODUCTGROUP);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_product_list_dialog, LAYOUT_FRAGMENTPRODUCTLISTDIALOG);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_add_address, LAYOUT_FRAGMENTPROFILEADDADDRESS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_addresses, LAYOUT_FRAGMENTPROFILEADDRESSES);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_autocomplete, LAYOUT_FRAGMENTPROFILEAUTOCOMPLETE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_cards, LAYOUT_FRAGMENTPROFILECARDS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_coupon, LAYOUT_FRAGMENTPROFILECOUPON);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_detail_address, LAYOUT_FRAGMENTPROFILEDETAILADDRESS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_empty_addresses, LAYOUT_FRAGMENTPROFILEEMPTYADDRESSES);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_info, LAYOUT_FRAGMENTPROFILEINFO);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_info_stores, LAYOUT_FRAGMENTPROFILEINFOSTORES);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_loyalty, LAYOUT_FRAGMENTPROFILELOYALTY);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_loyalty_history, LAYOUT_FRAGMENTPROFILELOYALTYHISTORY);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_loyalty_meter, LAYOUT_FRAGMENTPROFILELOYALTYMETER);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_profile_loyalty_referring, LAYOUT_FRAGMENTPROFILELOYALTYREFERRING);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_signin, LAYOUT_FRAGMENTSIGNIN);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_signup_consent, LAYOUT_FRAGMENTSIGNUPCONSENT);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_stores, LAYOUT_FRAGMENTSTORES);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_tracker, LAYOUT_FRAGMENTTRACKER);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_verification, LAYOUT_FRAGMENTVERIFICATION);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_web_dialog, LAYOUT_FRAGMENTWEBDIALOG);
    layoutIdMap.put(com.quavebex.dominos.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_banner, LAYOUT_ITEMLISTBANNER);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_checkout_card, LAYOUT_ITEMLISTCHECKOUTCARD);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_checkout_coupon, LAYOUT_ITEMLISTCHECKOUTCOUPON);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_checkout_invoice, LAYOUT_ITEMLISTCHECKOUTINVOICE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_checkout_payment_method, LAYOUT_ITEMLISTCHECKOUTPAYMENTMETHOD);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_filter, LAYOUT_ITEMLISTFILTER);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_game_rules, LAYOUT_ITEMLISTGAMERULES);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_profile_address, LAYOUT_ITEMLISTPROFILEADDRESS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_profile_card, LAYOUT_ITEMLISTPROFILECARD);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_profile_coupon, LAYOUT_ITEMLISTPROFILECOUPON);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_profile_loyalty_history, LAYOUT_ITEMLISTPROFILELOYALTYHISTORY);
    layoutIdMap.put(com.quavebex.dominos.R.layout.item_list_tracker, LAYOUT_ITEMLISTTRACKER);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_commerce_laws, LAYOUT_LAYOUTCOMMERCELAWS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_custom_delivery_method, LAYOUT_LAYOUTCUSTOMDELIVERYMETHOD);
    // These three entries use constants whose names leave out part of the resource name. The
    // lookup depends only on the constant's value, so the constant name carries no meaning at run
    // time; what must match the file name is the tag literal in the case that handles the
    // constant.
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_dominos_call_dialog, LAYOUT_LAYOUTCALLDIALOG);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_dominos_dialog, LAYOUT_LAYOUTDIALOG);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_dominos_progress_dialog, LAYOUT_LAYOUTPROGRESSDIALOG);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_landing_address, LAYOUT_LAYOUTLANDINGADDRESS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_quantity_selection, LAYOUT_LAYOUTQUANTITYSELECTION);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_time_picker_selection, LAYOUT_LAYOUTTIMEPICKERSELECTION);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_update_new_password, LAYOUT_LAYOUTUPDATENEWPASSWORD);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_update_profile, LAYOUT_LAYOUTUPDATEPROFILE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_upsell, LAYOUT_LAYOUTUPSELL);
    layoutIdMap.put(com.quavebex.dominos.R.layout.layout_upsell_checkout, LAYOUT_LAYOUTUPSELLCHECKOUT);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_country_code, LAYOUT_LISTITEMCOUNTRYCODE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_deal_group, LAYOUT_LISTITEMDEALGROUP);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_donations, LAYOUT_LISTITEMDONATIONS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_dough, LAYOUT_LISTITEMDOUGH);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_google_address_prediction, LAYOUT_LISTITEMGOOGLEADDRESSPREDICTION);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_material, LAYOUT_LISTITEMMATERIAL);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_material_components, LAYOUT_LISTITEMMATERIALCOMPONENTS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_my_addresses, LAYOUT_LISTITEMMYADDRESSES);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_offer_menu, LAYOUT_LISTITEMOFFERMENU);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_product_checkout, LAYOUT_LISTITEMPRODUCTCHECKOUT);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_product_group, LAYOUT_LISTITEMPRODUCTGROUP);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_product_menu, LAYOUT_LISTITEMPRODUCTMENU);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_profile_info, LAYOUT_LISTITEMPROFILEINFO);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_sign_up_consent, LAYOUT_LISTITEMSIGNUPCONSENT);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_size, LAYOUT_LISTITEMSIZE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_spinner_options, LAYOUT_LISTITEMSPINNEROPTIONS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_store, LAYOUT_LISTITEMSTORE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_suggestion, LAYOUT_LISTITEMSUGGESTION);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_tips, LAYOUT_LISTITEMTIPS);
    layoutIdMap.put(com.quavebex.dominos.R.layout.list_item_upsell_checkout, LAYOUT_LISTITEMUPSELLCHECKOUT);
    layoutIdMap.put(com.quavebex.dominos.R.layout.navigation_view, LAYOUT_NAVIGATIONVIEW);
    layoutIdMap.put(com.quavebex.dominos.R.layout.pizza_selection, LAYOUT_PIZZASELECTION);
    layoutIdMap.put(com.quavebex.dominos.R.layout.toolbar, LAYOUT_TOOLBAR);
    layoutIdMap.put(com.quavebex.dominos.R.layout.view_add_to_basket_btn, LAYOUT_VIEWADDTOBASKETBTN);
    layoutIdMap.put(com.quavebex.dominos.R.layout.view_basket_btn, LAYOUT_VIEWBASKETBTN);
    layoutIdMap.put(com.quavebex.dominos.R.layout.view_basket_unavailable, LAYOUT_VIEWBASKETUNAVAILABLE);
    layoutIdMap.put(com.quavebex.dominos.R.layout.view_menu_tab, LAYOUT_VIEWMENUTAB);
    layoutIdMap.put(com.quavebex.dominos.R.layout.view_powered_by_google, LAYOUT_VIEWPOWEREDBYGOOGLE);
    // The last entry. After this block layoutIdMap holds 141 entries, and each local id constant
    // from 1 to 141 is put once, so every case label in the switches below can be reached from one
    // resource id.
    layoutIdMap.put(com.quavebex.dominos.R.layout.view_quantity, LAYOUT_VIEWQUANTITY);
  }

  /**
   * Lists other mappers to consult for layouts this one does not map. The list is built afresh on
   * each call and holds a single element, a mapper from the library's base adapters module, so a
   * caller that changes the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows, so the list never grows its backing array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The layoutId is a resource id, not a local id,
   * so it goes through layoutIdMap first. For an unknown layout the result is null; for a known
   * layout every path either returns a new binding or throws, because each local id from 1 to 141
   * has a case that ends in return or throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id absent from the table yields 0, the SparseIntArray default. Stored values run
    // from 1 to 141, so the test below is true exactly for mapped layouts, and an unmapped one
    // skips straight to the null return at the end.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this table, so views from
      // layouts it does not map are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to a folder variant, so the
        // method throws here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with the literal's String.equals, which accepts any Object: a tag that
      // is not a String, or a String naming another folder or layout, simply fails to match. Every
      // case ends in a return or a throw, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADYENTRANSPARENT: {
          // Tags have the form folder/layoutname_0, where the folder is the resource directory the
          // layout came from. The comparison is exact, so case, folder and suffix must all match
          // the literal.
          if ("layout/activity_adyen_transparent_0".equals(tag)) {
            return new ActivityAdyenTransparentBinding(bindingComponent, view);
          }
          // Reached when the resource id is known but the tag does not match, for example when a
          // view inflated from one layout is passed with another layout's id. String concatenation
          // calls the tag's toString, so the message shows whatever object was found.
          throw new IllegalArgumentException("The tag for activity_adyen_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVERYPAY: {
          if ("layout/activity_everypay_0".equals(tag)) {
            return new ActivityEverypayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_everypay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJCC: {
          if ("layout/activity_jcc_0".equals(tag)) {
            return new ActivityJccBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_jcc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIBRA: {
          if ("layout/activity_libra_0".equals(tag)) {
            return new ActivityLibraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_libra is invalid. Received: " + tag);
        }
        // A single-variant layout: only the default-folder tag is accepted. If a copy of this
        // layout were placed in the sw600dp folder, views inflated from it would carry the sw600dp
        // tag and throw below until a second check is written for it.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPAL: {
          if ("layout/activity_paypal_0".equals(tag)) {
            // The binding class built here has a name unrelated to the layout's. The pairing is
            // fixed only by this constructor call, so changing which class binds this layout means
            // changing this line.
            return new SimpleLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_paypal is invalid. Received: " + tag);
        }
        // A layout with two resource variants. sw600dp is the Android qualifier for screens whose
        // smallest width is at least 600dp, and each variant is bound by its own class. The two
        // literals differ, so the order of the two checks does not change which binding comes
        // back.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout-sw600dp/activity_splash_0".equals(tag)) {
            // Example: on a tablet whose smallest width is 600dp or more, the framework picks the
            // sw600dp file, the root carries the layout-sw600dp tag and this line builds
            // VideoContentBinding; on a narrower phone the tag starts with layout/ and the next
            // check builds VideoPlayerBinding.
            return new VideoContentBinding(bindingComponent, view);
          }
          if ("layout/activity_splash_0".equals(tag)) {
            return new VideoPlayerBinding(bindingComponent, view);
          }
          // Only these two folder variants are accepted; a view whose tag names any other folder
          // for this layout ends here rather than in either binding.
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADDSELECTIONBTN: {
          if ("layout/content_add_selection_btn_0".equals(tag)) {
            return new ContentAddSelectionBtnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_add_selection_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHECKOUTADDRESS: {
          if ("layout/content_checkout_address_0".equals(tag)) {
            return new ContentCheckoutAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout_address is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHECKOUTBASKET: {
          if ("layout/content_checkout_basket_0".equals(tag)) {
            return new ContentCheckoutBasketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHECKOUTCOUPONS: {
          if ("layout/content_checkout_coupons_0".equals(tag)) {
            return new ContentCheckoutCouponsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHECKOUTDONATION: {
          if ("layout/content_checkout_donation_0".equals(tag)) {
            return new ContentCheckoutDonationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout_donation is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHECKOUTEDITUSERINFO: {
          if ("layout/content_checkout_edit_user_info_0".equals(tag)) {
            // The binding class here is CommentsScreenBinding, built for
            // content_checkout_edit_user_info. fragment_checkout_edit_user_info at local id 43 is
            // handled by its own case and gets FragmentCheckoutEditUserInfoBinding, so changes to
            // one of these layouts touch only its own case.
            return new CommentsScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHECKOUTINVOICE: {
          if ("layout/content_checkout_invoice_0".equals(tag)) {
            return new SettingsCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHECKOUTPAYMENTOPTIONS: {
          if ("layout/content_checkout_payment_options_0".equals(tag)) {
            return new CardListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout_payment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHECKOUTSUGGESTIONS: {
          if ("layout/content_checkout_suggestions_0".equals(tag)) {
            return new ContentCheckoutSuggestionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout_suggestions is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHECKOUTTERMS: {
          if ("layout/content_checkout_terms_0".equals(tag)) {
            return new ContentCheckoutTermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_checkout_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCOMMENTS: {
          if ("layout/content_comments_0".equals(tag)) {
            // ContentCommentsBinding2 is the only class this case builds; the layout has no
            // sw600dp variant, so a single literal is enough.
            return new ContentCommentsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCONSENT: {
          if ("layout/content_consent_0".equals(tag)) {
            return new ContentConsentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCONTACTLESS: {
          if ("layout/content_contactless_0".equals(tag)) {
            return new ContentContactlessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_contactless is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDEALS: {
          if ("layout/content_deals_0".equals(tag)) {
            return new ContentDealsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDOUGHSELECTION: {
          if ("layout/content_dough_selection_0".equals(tag)) {
            return new ContentDoughSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_dough_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHALFANDHALFDETAILS: {
          if ("layout/content_half_and_half_details_0".equals(tag)) {
            return new ContentHalfAndHalfDetailsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_half_and_half_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTINVOICE: {
          if ("layout/content_invoice_0".equals(tag)) {
            return new ContentInvoiceBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLOYALTYMETER: {
          if ("layout/content_loyalty_meter_0".equals(tag)) {
            return new ContentLoyaltyMeterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_loyalty_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMATERIALSELECTION: {
          if ("layout/content_material_selection_0".equals(tag)) {
            return new ContentMaterialSelectionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_material_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPRODUCT: {
          if ("layout/content_product_0".equals(tag)) {
            return new ContentProductBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_product is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPRODUCTCHECKOUT: {
          if ("layout/content_product_checkout_0".equals(tag)) {
            return new ContentProductCheckoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_product_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPRODUCTDETAILS: {
          if ("layout/content_product_details_0".equals(tag)) {
            return new ContentProductDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPRODUCTSELECTION: {
          if ("layout/content_product_selection_0".equals(tag)) {
            // content_product_selection and content_product_selection_deals differ only by a
            // suffix. Because the tag test is an exact equals, the tag of the deals layout can
            // never satisfy this literal, and the resource id already routes each layout to its
            // own case before any tag is compared.
            return new BasketProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_product_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPRODUCTSELECTIONDEALS: {
          if ("layout/content_product_selection_deals_0".equals(tag)) {
            return new ProductWithIncludeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_product_selection_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTQUANTITIES: {
          if ("layout/content_quantities_0".equals(tag)) {
            // RecyclerCardBindingImpl is built for content_quantities; the class name does not
            // follow the layout name, so search for the constructor call rather than for the
            // layout name when tracing which binding a view gets.
            return new RecyclerCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_quantities is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSOCIALTYPE: {
          if ("layout/content_social_type_0".equals(tag)) {
            // HeaderBinding2 here and HeaderBinding in the progress-dialog case of
            // createSecondGroupBinding are separate classes bound to separate layouts; replacing
            // one does not affect the other.
            return new HeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_social_type is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSPINNER: {
          if ("layout/content_spinner_0".equals(tag)) {
            return new ContentSpinnerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTTIP: {
          if ("layout/content_tip_0".equals(tag)) {
            return new ContentTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMFILTERS: {
          if ("layout/dialog_bottom_filters_0".equals(tag)) {
            return new DialogBottomFiltersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_filters is invalid. Received: " + tag);
        }
        // Here the sw600dp literal is tested first, while fragment_checkout_dialog below tests the
        // default folder first. Either order gives the same result, since a tag can equal at most
        // one of the two literals.
        case  LAYOUT_DIALOGBOTTOMGENERIC: {
          if ("layout-sw600dp/dialog_bottom_generic_0".equals(tag)) {
            return new DialogBottomGenericSw600dpBinding(bindingComponent, view);
          }
          if ("layout/dialog_bottom_generic_0".equals(tag)) {
            return new DialogBottomGenericBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMPHONE: {
          if ("layout/dialog_bottom_phone_0".equals(tag)) {
            // dialog_bottom_phone is bound by GuidelineFormBindingImpl; only the default-folder
            // tag is accepted for it.
            return new GuidelineFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARD: {
          if ("layout/fragment_add_card_0".equals(tag)) {
            // fragment_add_card is bound by AddressFormBinding; the case relies solely on the tag
            // literal, not on the class name, to decide the match.
            return new AddressFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETWEBVIEW: {
          if ("layout/fragment_bottom_sheet_web_view_0".equals(tag)) {
            // fragment_bottom_sheet_web_view is bound by FabWebViewBindingImpl, while
            // fragment_web_view and fragment_web_dialog in the first group helper get their own
            // binding classes, so the three layouts can change independently.
            return new FabWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARRYOUTMAP: {
          if ("layout/fragment_carry_out_map_0".equals(tag)) {
            return new FragmentCarryOutMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carry_out_map is invalid. Received: " + tag);
        }
        // Default folder tested first, then sw600dp. A dialog shown on a tablet therefore gets
        // FragmentCheckoutDialogSw600dpBinding, and code receiving the result should rely on the
        // common ViewDataBinding type unless it knows which folder was used.
        case  LAYOUT_FRAGMENTCHECKOUTDIALOG: {
          if ("layout/fragment_checkout_dialog_0".equals(tag)) {
            return new FragmentCheckoutDialogBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_checkout_dialog_0".equals(tag)) {
            return new FragmentCheckoutDialogSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTEDITUSERINFO: {
          if ("layout/fragment_checkout_edit_user_info_0".equals(tag)) {
            return new FragmentCheckoutEditUserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYCODE: {
          if ("layout/fragment_country_code_0".equals(tag)) {
            return new FragmentCountryCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALGROUP: {
          if ("layout/fragment_deal_group_0".equals(tag)) {
            return new FragmentDealGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deal_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALSDIALOG: {
          if ("layout/fragment_deals_dialog_0".equals(tag)) {
            return new FragmentDealsDialogBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_deals_dialog_0".equals(tag)) {
            return new FragmentDealsDialogSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deals_dialog is invalid. Received: " + tag);
        }
        // Steps one and two of the delivery time flow each have both folder variants. A view of
        // step one is never tested against step two's literals, because the local id picks the
        // case before any tag is compared.
        case  LAYOUT_FRAGMENTDELIVERYTIMESTEPONE: {
          if ("layout-sw600dp/fragment_delivery_time_step_one_0".equals(tag)) {
            return new FragmentDeliveryTimeStepOneSw600dpBinding(bindingComponent, view);
          }
          if ("layout/fragment_delivery_time_step_one_0".equals(tag)) {
            return new FragmentDeliveryTimeStepOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_time_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYTIMESTEPTWO: {
          if ("layout/fragment_delivery_time_step_two_0".equals(tag)) {
            return new FragmentDeliveryTimeStepTwoBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_delivery_time_step_two_0".equals(tag)) {
            return new FragmentDeliveryTimeStepTwoSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_time_step_two is invalid. Received: " + tag);
        }
        // As with the splash layout, the wide-screen variant is tested first here; each variant
        // gets its own binding class.
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout-sw600dp/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordSw600dpBinding(bindingComponent, view);
          }
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // The last case of this switch, local id 50. Because every case from 1 to 50 returns or
        // throws, control reaches the code after the switch only for local ids 51 and above.
        case  LAYOUT_FRAGMENTFORGOTPASSWORDOPENEMAIL: {
          if ("layout/fragment_forgot_password_open_email_0".equals(tag)) {
            return new FragmentForgotPasswordOpenEmailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_open_email is invalid. Received: " + tag);
        }
      }
      // Layouts after the first fifty are created by the group helpers, fifty layouts per group
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Worked example: fragment_home has local id 54, so groupIndex is (54 - 1) / 50 = 1 and
      // createFirstGroupBinding handles it; view_quantity at 141 gives 140 / 50 = 2. Subtracting 1
      // keeps id 100 in group 1: without it, 100 / 50 would be 2 and id 100 would be sent to a
      // helper with no case for it.
      if (groupIndex == 1) {
        // The tag is passed on already read and already checked for null, so the helpers compare
        // it directly and never read the view's tag themselves.
        return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      // Any other groupIndex skips both calls and reaches the null return. With local ids capped
      // at 141 that only happens for ids this table does not produce, since 51 to 141 give 1 or 2.
      if (groupIndex == 2) {
        return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Null signals that this mapper does not know the layout; it is reached only when the resource
    // id is missing from layoutIdMap.
    return null;
  }

  /**
   * Overload for layouts bound from several root views. It refuses a null or empty array with
   * null, then repeats the table lookup and the null-tag check of the single-view method, using
   * only the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw NullPointerException on a null
    // array or ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as in the single-view method: a known layout whose first root has no tag
        // throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unmapped layouts and for mapped ones whose first view has a tag: no binding
    // is built from a view array here, so every call that does not throw returns null.
    return null;
  }

  /**
   * Handles local ids 51 to 100, which getDataBinder forwards when (id - 1) / 50 is 1. The caller
   * has already checked that tag is non-null. Each case follows the pattern of the main switch:
   * match the tag exactly, build the binding, or throw IllegalArgumentException naming the layout
   * and the received tag.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51, the first of this helper's range; the case order follows the constant order,
      // though a switch does not require it.
      case  LAYOUT_FRAGMENTGAME: {
        if ("layout/fragment_game_0".equals(tag)) {
          return new FragmentGameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMERULESDIALOG: {
        if ("layout/fragment_game_rules_dialog_0".equals(tag)) {
          return new FragmentGameRulesDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_rules_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHALFANDHALFDIALOG: {
        if ("layout/fragment_half_and_half_dialog_0".equals(tag)) {
          // ProductDetailsBinding here and ProductDetailsBindingImpl in the
          // fragment_product_details_dialog case are two different classes serving two different
          // layouts; a change to one binding leaves the other case untouched.
          return new ProductDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_half_and_half_dialog is invalid. Received: " + tag);
      }
      // Default folder tested first, then sw600dp. Example: on a screen whose smallest width is
      // 600dp, the first test fails on the layout-sw600dp tag and the second one builds
      // ProgressPagerImplBinding; on a phone HomeScreenBindingImpl is built.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeScreenBindingImpl(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_home_0".equals(tag)) {
          return new ProgressPagerImplBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICEADDEDIT: {
        if ("layout/fragment_invoice_add_edit_0".equals(tag)) {
          return new InvoiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_add_edit is invalid. Received: " + tag);
      }
      // fragment_landing is a different layout from layout_landing_address, which has local id 105
      // and is handled in createSecondGroupBinding; both have sw600dp variants, each checked in
      // its own case.
      case  LAYOUT_FRAGMENTLANDING: {
        if ("layout-sw600dp/fragment_landing_0".equals(tag)) {
          return new FragmentLandingSw600dpBinding(bindingComponent, view);
        }
        if ("layout/fragment_landing_0".equals(tag)) {
          return new FragmentLandingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTY: {
        if ("layout/fragment_loyalty_0".equals(tag)) {
          return new FragmentLoyaltyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENU: {
        if ("layout-sw600dp/fragment_menu_0".equals(tag)) {
          return new FragmentMenuSw600dpBinding(bindingComponent, view);
        }
        if ("layout/fragment_menu_0".equals(tag)) {
          return new FragmentMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYADDRESSES: {
        if ("layout-sw600dp/fragment_my_addresses_0".equals(tag)) {
          // Both variants of fragment_my_addresses have their own binding class,
          // ProgressListBinding2 for the sw600dp folder and ProgressListBindingImpl for the
          // default one.
          return new ProgressListBinding2(bindingComponent, view);
        }
        if ("layout/fragment_my_addresses_0".equals(tag)) {
          return new ProgressListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAILSDIALOG: {
        if ("layout/fragment_product_details_dialog_0".equals(tag)) {
          return new ProductDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTGROUP: {
        if ("layout/fragment_product_group_0".equals(tag)) {
          return new FragmentProductGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout-sw600dp/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListSw600dpBinding(bindingComponent, view);
        }
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLISTDIALOG: {
        if ("layout-sw600dp/fragment_product_list_dialog_0".equals(tag)) {
          return new FragmentProductListDialogSw600dpBinding(bindingComponent, view);
        }
        if ("layout/fragment_product_list_dialog_0".equals(tag)) {
          return new FragmentProductListDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // Unlike fragment_profile_addresses just below, this case tests the default folder before
      // sw600dp; the order is free because the two literals never both match.
      case  LAYOUT_FRAGMENTPROFILEADDADDRESS: {
        if ("layout/fragment_profile_add_address_0".equals(tag)) {
          return new FragmentProfileAddAddressBinding(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_profile_add_address_0".equals(tag)) {
          return new FragmentProfileAddAddressSw600dpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEADDRESSES: {
        if ("layout-sw600dp/fragment_profile_addresses_0".equals(tag)) {
          return new FragmentProfileAddressesSw600dpBinding(bindingComponent, view);
        }
        if ("layout/fragment_profile_addresses_0".equals(tag)) {
          return new FragmentProfileAddressesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEAUTOCOMPLETE: {
        if ("layout/fragment_profile_autocomplete_0".equals(tag)) {
          return new FragmentProfileAutocompleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_autocomplete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILECARDS: {
        if ("layout-sw600dp/fragment_profile_cards_0".equals(tag)) {
          return new FragmentProfileCardsSw600dpBinding(bindingComponent, view);
        }
        if ("layout/fragment_profile_cards_0".equals(tag)) {
          return new FragmentProfileCardsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILECOUPON: {
        if ("layout-sw600dp/fragment_profile_coupon_0".equals(tag)) {
          return new FragmentProfileCouponSw600dpBinding(bindingComponent, view);
        }
        if ("layout/fragment_profile_coupon_0".equals(tag)) {
          return new FragmentProfileCouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEDETAIL: {
        if ("layout-sw600dp/fragment_profile_detail_0".equals(tag)) {
          return new FragmentProfileDetailSw600dpBinding(bindingComponent, view);
        }
        if ("layout/fragment_profile_detail_0".equals(tag)) {
          return new FragmentProfileDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEDETAILADDRESS: {
        if ("layout/fragment_profile_detail_address_0".equals(tag)) {
          return new FragmentProfileDetailAddressBinding(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_profile_detail_address_0".equals(tag)) {
          return new FragmentProfileDetailAddressSw600dpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_detail_address is invalid. Received: " + tag);
      }
      // fragment_profile_empty_addresses is bound by CartBinding in the default folder and
      // CartLayoutBinding in the sw600dp folder; the tag alone chooses between them.
      case  LAYOUT_FRAGMENTPROFILEEMPTYADDRESSES: {
        if ("layout/fragment_profile_empty_addresses_0".equals(tag)) {
          return new CartBinding(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_profile_empty_addresses_0".equals(tag)) {
          return new CartLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_empty_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEINFO: {
        if ("layout-sw600dp/fragment_profile_info_0".equals(tag)) {
          // The sw600dp variant gets OrderListBinding and the default one ProductDetailBinding, so
          // callers of this layout receive one of two unrelated concrete types depending on screen
          // width.
          return new OrderListBinding(bindingComponent, view);
        }
        if ("layout/fragment_profile_info_0".equals(tag)) {
          return new ProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEINFOSTORES: {
        if ("layout-sw600dp/fragment_profile_info_stores_0".equals(tag)) {
          return new FragmentProfileInfoStoresSw600dpBinding(bindingComponent, view);
        }
        if ("layout/fragment_profile_info_stores_0".equals(tag)) {
          // The default-folder variant of fragment_profile_info_stores gets FabScreenBinding,
          // while the sw600dp variant above gets a class named after the layout.
          return new FabScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_info_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILELOYALTY: {
        if ("layout/fragment_profile_loyalty_0".equals(tag)) {
          return new FragmentProfileLoyaltyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_loyalty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILELOYALTYHISTORY: {
        if ("layout/fragment_profile_loyalty_history_0".equals(tag)) {
          return new FragmentProfileLoyaltyHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_loyalty_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILELOYALTYMETER: {
        if ("layout/fragment_profile_loyalty_meter_0".equals(tag)) {
          return new FragmentProfileLoyaltyMeterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_loyalty_meter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILELOYALTYREFERRING: {
        if ("layout/fragment_profile_loyalty_referring_0".equals(tag)) {
          return new FragmentProfileLoyaltyReferringBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_loyalty_referring is invalid. Received: " + tag);
      }
      // Both sign-in variants and both sign-up variants below are bound by classes whose names do
      // not follow the layout names: ProfileDetailBinding and DetailFormBindingImpl here,
      // CheckoutFormAltBindingImpl and CheckoutFormBindingImpl for fragment_signup.
      case  LAYOUT_FRAGMENTSIGNIN: {
        if ("layout-sw600dp/fragment_signin_0".equals(tag)) {
          return new ProfileDetailBinding(bindingComponent, view);
        }
        if ("layout/fragment_signin_0".equals(tag)) {
          return new DetailFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout-sw600dp/fragment_signup_0".equals(tag)) {
          return new CheckoutFormAltBindingImpl(bindingComponent, view);
        }
        if ("layout/fragment_signup_0".equals(tag)) {
          return new CheckoutFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPCONSENT: {
        if ("layout/fragment_signup_consent_0".equals(tag)) {
          return new FragmentSignupConsentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORES: {
        if ("layout/fragment_stores_0".equals(tag)) {
          return new FragmentStoresBinding(bindingComponent, view);
        }
        if ("layout-sw600dp/fragment_stores_0".equals(tag)) {
          return new FragmentStoresSw600dpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stores is invalid. Received: " + tag);
      }
      // fragment_tracker at 84 and item_list_tracker at 99 are separate layouts; both fall in this
      // helper's range, since (84 - 1) / 50 and (99 - 1) / 50 are both 1.
      case  LAYOUT_FRAGMENTTRACKER: {
        if ("layout/fragment_tracker_0".equals(tag)) {
          return new FragmentTrackerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFICATION: {
        if ("layout/fragment_verification_0".equals(tag)) {
          return new FragmentVerificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBDIALOG: {
        if ("layout/fragment_web_dialog_0".equals(tag)) {
          return new FragmentWebDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      // Local ids 88 to 99 are list item layouts; most accept only the default-folder tag, so an
      // item inflated from an sw600dp file for them would throw.
      case  LAYOUT_ITEMLISTBANNER: {
        if ("layout/item_list_banner_0".equals(tag)) {
          return new ItemListBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCHECKOUTCARD: {
        if ("layout/item_list_checkout_card_0".equals(tag)) {
          return new ItemListCheckoutCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_checkout_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCHECKOUTCOUPON: {
        if ("layout/item_list_checkout_coupon_0".equals(tag)) {
          return new ItemListCheckoutCouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_checkout_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCHECKOUTINVOICE: {
        if ("layout/item_list_checkout_invoice_0".equals(tag)) {
          return new ItemListCheckoutInvoiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_checkout_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCHECKOUTPAYMENTMETHOD: {
        if ("layout/item_list_checkout_payment_method_0".equals(tag)) {
          return new ItemListCheckoutPaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_checkout_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTFILTER: {
        if ("layout/item_list_filter_0".equals(tag)) {
          return new ItemListFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTGAMERULES: {
        if ("layout/item_list_game_rules_0".equals(tag)) {
          return new ItemListGameRulesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_game_rules is invalid. Received: " + tag);
      }
      // item_list_profile_address and item_list_profile_card are the list item layouts in this
      // helper with an sw600dp variant, so the concrete type of the binding an adapter gets for
      // them depends on the screen width.
      case  LAYOUT_ITEMLISTPROFILEADDRESS: {
        if ("layout/item_list_profile_address_0".equals(tag)) {
          return new ItemListProfileAddressBinding2(bindingComponent, view);
        }
        if ("layout-sw600dp/item_list_profile_address_0".equals(tag)) {
          return new ItemListProfileAddressSw600dpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_profile_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPROFILECARD: {
        if ("layout/item_list_profile_card_0".equals(tag)) {
          // The default item_list_profile_card variant is bound by BasketItemCardBinding and the
          // sw600dp one by CardSummaryBinding.
          return new BasketItemCardBinding(bindingComponent, view);
        }
        if ("layout-sw600dp/item_list_profile_card_0".equals(tag)) {
          return new CardSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_profile_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPROFILECOUPON: {
        if ("layout/item_list_profile_coupon_0".equals(tag)) {
          return new SummaryCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_profile_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPROFILELOYALTYHISTORY: {
        if ("layout/item_list_profile_loyalty_history_0".equals(tag)) {
          return new CardTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_profile_loyalty_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTRACKER: {
        if ("layout/item_list_tracker_0".equals(tag)) {
          return new ItemListTrackerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_tracker is invalid. Received: " + tag);
      }
      // Local id 100, the last of this helper's range; id 101 goes to createSecondGroupBinding
      // instead.
      case  LAYOUT_LAYOUTCOMMERCELAWS: {
        if ("layout/layout_commerce_laws_0".equals(tag)) {
          return new LayoutCommerceLawsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_commerce_laws is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. getDataBinder forwards only 51 to 100, and each of
    // those has a case, so on that path this helper returns a binding or throws.
    return null;
  }

  /**
   * Handles local ids 101 to 141, forwarded when (id - 1) / 50 is 2. Like the first helper it
   * receives a tag already checked for null. A layout with a local id from 142 to 150 would also
   * reach this helper, and would get null unless a case for it exists here.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 101, the first case of this helper.
      case  LAYOUT_LAYOUTCUSTOMDELIVERYMETHOD: {
        if ("layout/layout_custom_delivery_method_0".equals(tag)) {
          return new LayoutCustomDeliveryMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_delivery_method is invalid. Received: " + tag);
      }
      // The constant name and the tag literal differ here. The switch is keyed by the constant's
      // value, 102, while the literal must equal the layout file's tag exactly, so renaming the
      // constant changes nothing at run time but renaming the layout file needs this literal
      // changed too.
      case  LAYOUT_LAYOUTCALLDIALOG: {
        if ("layout/layout_dominos_call_dialog_0".equals(tag)) {
          return new LayoutCallDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dominos_call_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOG: {
        if ("layout/layout_dominos_dialog_0".equals(tag)) {
          return new ButtonPairBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dominos_dialog is invalid. Received: " + tag);
      }
      // The progress dialog layout is bound by HeaderBinding; only the default-folder tag is
      // accepted.
      case  LAYOUT_LAYOUTPROGRESSDIALOG: {
        if ("layout/layout_dominos_progress_dialog_0".equals(tag)) {
          return new HeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dominos_progress_dialog is invalid. Received: " + tag);
      }
      // The second-group layout with a wide-screen variant that is tested first:
      // SectionHeaderAltBindingImpl for sw600dp, SectionHeaderBindingImpl for the default folder.
      case  LAYOUT_LAYOUTLANDINGADDRESS: {
        if ("layout-sw600dp/layout_landing_address_0".equals(tag)) {
          return new SectionHeaderAltBindingImpl(bindingComponent, view);
        }
        if ("layout/layout_landing_address_0".equals(tag)) {
          return new SectionHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_landing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESS: {
        if ("layout/layout_progress_0".equals(tag)) {
          return new LayoutProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUANTITYSELECTION: {
        if ("layout/layout_quantity_selection_0".equals(tag)) {
          return new LayoutQuantitySelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quantity_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMEPICKERSELECTION: {
        if ("layout/layout_time_picker_selection_0".equals(tag)) {
          return new LayoutTimePickerSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_picker_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPDATENEWPASSWORD: {
        if ("layout/layout_update_new_password_0".equals(tag)) {
          return new LayoutUpdateNewPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_update_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPDATEPROFILE: {
        if ("layout/layout_update_profile_0".equals(tag)) {
          return new LayoutUpdateProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_update_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPSELL: {
        if ("layout/layout_upsell_0".equals(tag)) {
          return new LayoutUpsellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_upsell is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPSELLCHECKOUT: {
        if ("layout/layout_upsell_checkout_0".equals(tag)) {
          return new LayoutUpsellCheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_upsell_checkout is invalid. Received: " + tag);
      }
      // list_item_country_code at 113 and fragment_country_code at 44 sit in different switches,
      // 44 in getDataBinder and 113 here, because (113 - 1) / 50 = 2.
      case  LAYOUT_LISTITEMCOUNTRYCODE: {
        if ("layout/list_item_country_code_0".equals(tag)) {
          return new ListItemCountryCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEALGROUP: {
        if ("layout/list_item_deal_group_0".equals(tag)) {
          return new ListItemDealGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_deal_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDONATIONS: {
        if ("layout/list_item_donations_0".equals(tag)) {
          return new ListItemDonationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_donations is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDOUGH: {
        if ("layout/list_item_dough_0".equals(tag)) {
          return new ListItemDoughBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dough is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGOOGLEADDRESSPREDICTION: {
        if ("layout/list_item_google_address_prediction_0".equals(tag)) {
          return new ListItemGoogleAddressPredictionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_google_address_prediction is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMATERIAL: {
        if ("layout/list_item_material_0".equals(tag)) {
          return new ListItemMaterialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_material is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMATERIALCOMPONENTS: {
        if ("layout/list_item_material_components_0".equals(tag)) {
          return new ListItemMaterialComponentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_material_components is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMYADDRESSES: {
        if ("layout/list_item_my_addresses_0".equals(tag)) {
          return new ListItemMyAddressesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_my_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOFFERMENU: {
        if ("layout/list_item_offer_menu_0".equals(tag)) {
          // list_item_offer_menu is bound by AddressCardBinding; the tag literal, not the class
          // name, is what ties the view to it.
          return new AddressCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPRODUCTCHECKOUT: {
        if ("layout/list_item_product_checkout_0".equals(tag)) {
          return new CheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_product_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPRODUCTGROUP: {
        if ("layout/list_item_product_group_0".equals(tag)) {
          return new CheckboxRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_product_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPRODUCTMENU: {
        if ("layout/list_item_product_menu_0".equals(tag)) {
          return new ListItemProductMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_product_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPROFILEINFO: {
        if ("layout/list_item_profile_info_0".equals(tag)) {
          return new ListItemProfileInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSIGNUPCONSENT: {
        if ("layout/list_item_sign_up_consent_0".equals(tag)) {
          return new ListItemSignUpConsentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sign_up_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSIZE: {
        if ("layout/list_item_size_0".equals(tag)) {
          return new ListItemSizeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_size is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSPINNEROPTIONS: {
        if ("layout/list_item_spinner_options_0".equals(tag)) {
          return new ListItemSpinnerOptionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_spinner_options is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTORE: {
        if ("layout/list_item_store_0".equals(tag)) {
          // list_item_store is bound by CardItemBindingImpl, and list_item_tips further down by
          // SimpleTextBindingImpl; both accept only the default folder.
          return new CardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_store is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSUGGESTION: {
        if ("layout/list_item_suggestion_0".equals(tag)) {
          return new ItemSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTIPS: {
        if ("layout/list_item_tips_0".equals(tag)) {
          return new SimpleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUPSELLCHECKOUT: {
        if ("layout/list_item_upsell_checkout_0".equals(tag)) {
          return new ListItemUpsellCheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_upsell_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONVIEW: {
        if ("layout/navigation_view_0".equals(tag)) {
          return new NavigationViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for navigation_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PIZZASELECTION: {
        if ("layout/pizza_selection_0".equals(tag)) {
          return new PizzaSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pizza_selection is invalid. Received: " + tag);
      }
      // toolbar has one default-folder tag; a root inflated from this layout without its tag would
      // already have thrown in getDataBinder before this helper is called.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADDTOBASKETBTN: {
        if ("layout/view_add_to_basket_btn_0".equals(tag)) {
          return new ViewAddToBasketBtnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_add_to_basket_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBASKETBTN: {
        if ("layout/view_basket_btn_0".equals(tag)) {
          return new ViewBasketBtnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_basket_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBASKETUNAVAILABLE: {
        if ("layout/view_basket_unavailable_0".equals(tag)) {
          return new ViewBasketUnavailableBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_basket_unavailable is invalid. Received: " + tag);
      }
      // The last layout in table order with an sw600dp variant; the default folder is tested
      // first, and the two literals can never both match.
      case  LAYOUT_VIEWMENUTAB: {
        if ("layout/view_menu_tab_0".equals(tag)) {
          return new ViewMenuTabBinding(bindingComponent, view);
        }
        if ("layout-sw600dp/view_menu_tab_0".equals(tag)) {
          return new ViewMenuTabSw600dpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOWEREDBYGOOGLE: {
        if ("layout/view_powered_by_google_0".equals(tag)) {
          return new ViewPoweredByGoogleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_powered_by_google is invalid. Received: " + tag);
      }
      // Local id 141, the highest value; the table, the constants and this switch all end with it.
      case  LAYOUT_VIEWQUANTITY: {
        if ("layout/view_quantity_0".equals(tag)) {
          return new ViewQuantityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quantity is invalid. Received: " + tag);
      }
    }
    // For ids 101 to 141 every case returns or throws, so this null is returned only for an id
    // without a case in this helper.
    return null;
  }

  /**
   * Returns 0 for every tag, whatever its content, so this mapper never turns a tag string back
   * into a layout resource id; 0 is not a valid Android resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id, so this mapper translates no binding-variable id into a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
