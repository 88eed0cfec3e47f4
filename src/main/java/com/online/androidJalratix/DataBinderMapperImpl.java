/*
 * Turns an inflated layout's root view into its binding class for 65 layouts, and answers the
 * reverse lookups that the data-binding runtime asks of a mapper. getDataBinder first translates a
 * layout resource id into a small local number from 1 to 65 through INTERNAL_LAYOUT_ID_LOOKUP, and
 * its switch uses that number to pick a case. Inside the case, the root view's tag string chooses
 * the exact binding class; a missing or unexpected tag throws, while an unknown layout id gives
 * null. getLayoutId goes from a tag string back to a layout resource id, and convertBrIdToString
 * turns a binding variable number into its name, each through its own nested table.
 * collectDependencies returns four further mappers, and every table is filled once in a static
 * initialiser and then only read by the methods shown.
 */
package com.online.androidJalratix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.databinding.ActivityCampaignDetailBindingImpl;
import com.online.androidJalratix.databinding.ActivityChuttuvattomPagerBindingImpl;
import com.online.androidJalratix.databinding.ActivityGalleryDetailSpinnerBindingImpl;
import com.online.androidJalratix.databinding.ActivityIntroBindingImpl;
import com.online.androidJalratix.databinding.ActivityMainBindingImpl;
import com.online.androidJalratix.databinding.ActivitySettingsBindingImpl;
import com.online.androidJalratix.databinding.ActivitySettingsBindingV23Impl;
import com.online.androidJalratix.databinding.ActivityVideofeedListingEnglishBindingImpl;
import com.online.androidJalratix.databinding.ContentMainBindingImpl;
import com.online.androidJalratix.databinding.CountryItemsLayoutsBindingImpl;
import com.online.androidJalratix.databinding.CountrySelectionsLayoutsBindingImpl;
import com.online.androidJalratix.databinding.DialogFragmentTextSizeBindingImpl;
import com.online.androidJalratix.databinding.FeedShowcaseFragment1BindingImpl;
import com.online.androidJalratix.databinding.FeedShowcaseFragmentBindingImpl;
import com.online.androidJalratix.databinding.FragmentContactUsBindingImpl;
import com.online.androidJalratix.databinding.FragmentFeedBindingImpl;
import com.online.androidJalratix.databinding.FragmentGalleryBindingImpl;
import com.online.androidJalratix.databinding.FragmentHomeBindingImpl;
import com.online.androidJalratix.databinding.FragmentImageZoomablePagerBindingImpl;
import com.online.androidJalratix.databinding.FragmentIntroHelpBindingImpl;
import com.online.androidJalratix.databinding.FragmentIntroImageBindingImpl;
import com.online.androidJalratix.databinding.FragmentIntroNotificationBindingImpl;
import com.online.androidJalratix.databinding.FragmentIntroOfflineChannelsBindingImpl;
import com.online.androidJalratix.databinding.FragmentIntroOfflineSelectionBindingImpl;
import com.online.androidJalratix.databinding.FragmentSavedNewsBindingImpl;
import com.online.androidJalratix.databinding.FragmentShowCaseTopicsBindingImpl;
import com.online.androidJalratix.databinding.FragmentSingleDistrictBindingImpl;
import com.online.androidJalratix.databinding.FragmentSubscriptionIntroImageBindingImpl;
import com.online.androidJalratix.databinding.FragmentTopicsListingBindingImpl;
import com.online.androidJalratix.databinding.FragmentVideoNewsBindingImpl;
import com.online.androidJalratix.databinding.FragmentVideoProgrammesBindingImpl;
import com.online.androidJalratix.databinding.FragmentVideosFeeedsBindingImpl;
import com.online.androidJalratix.databinding.FragmentWeatherBindingImpl;
import com.online.androidJalratix.databinding.ItemBannerAdBindingImpl;
import com.online.androidJalratix.databinding.ItemBannerAdEnglishBindingImpl;
import com.online.androidJalratix.databinding.ItemChuttuvattomBindingImpl;
import com.online.androidJalratix.databinding.ItemCurrencyRatesBindingImpl;
import com.online.androidJalratix.databinding.ItemCustomizeChannelBindingImpl;
import com.online.androidJalratix.databinding.ItemEditorsPickBindingImpl;
import com.online.androidJalratix.databinding.ItemFeedBindingImpl;
import com.online.androidJalratix.databinding.ItemFeedEditorHeaderBindingImpl;
import com.online.androidJalratix.databinding.ItemFeedEnglishBindingImpl;
import com.online.androidJalratix.databinding.ItemFeedEnglishFirstBindingImpl;
import com.online.androidJalratix.databinding.ItemFeedHeaderBindingImpl;
import com.online.androidJalratix.databinding.ItemFeedHeaderEngBindingImpl;
import com.online.androidJalratix.databinding.ItemGalleryBindingImpl;
import com.online.androidJalratix.databinding.ItemHomeBindingImpl;
import com.online.androidJalratix.databinding.ItemHomeEnglishBindingImpl;
import com.online.androidJalratix.databinding.ItemHomeGridBindingImpl;
import com.online.androidJalratix.databinding.ItemHomeGridEngBindingImpl;
import com.online.androidJalratix.databinding.ItemHomeHeaderBindingImpl;
import com.online.androidJalratix.databinding.ItemHomeHeaderEngBindingImpl;
import com.online.androidJalratix.databinding.ItemHomeHeaderEngSBindingImpl;
import com.online.androidJalratix.databinding.ItemHomeHeaderSBindingImpl;
import com.online.androidJalratix.databinding.ItemInterestedCategoriesBindingImpl;
import com.online.androidJalratix.databinding.ItemLeftDrawerBindingImpl;
import com.online.androidJalratix.databinding.ItemNativeAdBindingImpl;
import com.online.androidJalratix.databinding.ItemNativeAdEnglishBindingImpl;
import com.online.androidJalratix.databinding.ItemNativeAdEnglishGridBindingImpl;
import com.online.androidJalratix.databinding.ItemNativeAdGridBindingImpl;
import com.online.androidJalratix.databinding.ItemSubCategoryBindingImpl;
import com.online.androidJalratix.databinding.LoadStateFooterBindingImpl;
import com.online.androidJalratix.databinding.SearchEmptyBindingImpl;
import com.online.androidJalratix.databinding.ToolbarSidenavBindingImpl;
import com.online.androidJalratix.databinding.WebAdArticleBindingImpl;
import com.online.androidJalratix.databinding.WebAdArticleEnglishBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any two instances answer alike. Every result comes from the static
 * tables below or from a new binding object built on request.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 65 in alphabetical order of layout name, and none is 0.
   * That matters because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0
   * as a layout not handled here. Each value must stay unique and must match exactly one case
   * label in the switch.
   */
  private static final int LAYOUT_ACTIVITYCAMPAIGNDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCHUTTUVATTOMPAGER = 2;

  private static final int LAYOUT_ACTIVITYGALLERYDETAILSPINNER = 3;

  private static final int LAYOUT_ACTIVITYINTRO = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  /**
   * One local number covers both variants of activity_settings. The tag checked later, not this
   * number, decides between the plain binding class and the v23 one.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYVIDEOFEEDLISTINGENGLISH = 7;

  /**
   * Number 8, reached from R.layout.content_main through the static table and used as a case label
   * just like the activity numbers before it.
   */
  private static final int LAYOUT_CONTENTMAIN = 8;

  /**
   * The two country layouts get adjacent but separate numbers, 9 and 10, because each has its own
   * resource id, tag and binding class.
   */
  private static final int LAYOUT_COUNTRYITEMSLAYOUTS = 9;

  private static final int LAYOUT_COUNTRYSELECTIONSLAYOUTS = 10;

  private static final int LAYOUT_DIALOGFRAGMENTTEXTSIZE = 11;

  private static final int LAYOUT_FEEDSHOWCASEFRAGMENT = 12;

  /**
   * Gets 13, distinct from feed_showcase_fragment's 12, since the trailing 1 makes it a separate
   * layout resource with its own tag string.
   */
  private static final int LAYOUT_FEEDSHOWCASEFRAGMENT1 = 13;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 14;

  private static final int LAYOUT_FRAGMENTFEED = 15;

  private static final int LAYOUT_FRAGMENTGALLERY = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTIMAGEZOOMABLEPAGER = 18;

  private static final int LAYOUT_FRAGMENTINTROHELP = 19;

  private static final int LAYOUT_FRAGMENTINTROIMAGE = 20;

  private static final int LAYOUT_FRAGMENTINTRONOTIFICATION = 21;

  private static final int LAYOUT_FRAGMENTINTROOFFLINECHANNELS = 22;

  private static final int LAYOUT_FRAGMENTINTROOFFLINESELECTION = 23;

  private static final int LAYOUT_FRAGMENTSAVEDNEWS = 24;

  private static final int LAYOUT_FRAGMENTSHOWCASETOPICS = 25;

  private static final int LAYOUT_FRAGMENTSINGLEDISTRICT = 26;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONINTROIMAGE = 27;

  private static final int LAYOUT_FRAGMENTTOPICSLISTING = 28;

  private static final int LAYOUT_FRAGMENTVIDEONEWS = 29;

  private static final int LAYOUT_FRAGMENTVIDEOPROGRAMMES = 30;

  private static final int LAYOUT_FRAGMENTVIDEOSFEEEDS = 31;

  /**
   * Last of the fragment_ layouts at 32; the item_ layouts continue the same sequence from 33
   * without a gap.
   */
  private static final int LAYOUT_FRAGMENTWEATHER = 32;

  private static final int LAYOUT_ITEMBANNERAD = 33;

  private static final int LAYOUT_ITEMBANNERADENGLISH = 34;

  private static final int LAYOUT_ITEMCHUTTUVATTOM = 35;

  private static final int LAYOUT_ITEMCURRENCYRATES = 36;

  private static final int LAYOUT_ITEMCUSTOMIZECHANNEL = 37;

  private static final int LAYOUT_ITEMEDITORSPICK = 38;

  private static final int LAYOUT_ITEMFEED = 39;

  private static final int LAYOUT_ITEMFEEDEDITORHEADER = 40;

  private static final int LAYOUT_ITEMFEEDENGLISH = 41;

  private static final int LAYOUT_ITEMFEEDENGLISHFIRST = 42;

  private static final int LAYOUT_ITEMFEEDHEADER = 43;

  private static final int LAYOUT_ITEMFEEDHEADERENG = 44;

  private static final int LAYOUT_ITEMGALLERY = 45;

  private static final int LAYOUT_ITEMHOME = 46;

  private static final int LAYOUT_ITEMHOMEENGLISH = 47;

  private static final int LAYOUT_ITEMHOMEGRID = 48;

  private static final int LAYOUT_ITEMHOMEGRIDENG = 49;

  private static final int LAYOUT_ITEMHOMEHEADER = 50;

  private static final int LAYOUT_ITEMHOMEHEADERENG = 51;

  private static final int LAYOUT_ITEMHOMEHEADERENGS = 52;

  /**
   * Number 53 for item_home_header_s sorts after 52 for item_home_header_eng_s because the
   * numbering follows the full layout name, not any grouping by suffix.
   */
  private static final int LAYOUT_ITEMHOMEHEADERS = 53;

  private static final int LAYOUT_ITEMINTERESTEDCATEGORIES = 54;

  private static final int LAYOUT_ITEMLEFTDRAWER = 55;

  private static final int LAYOUT_ITEMNATIVEAD = 56;

  private static final int LAYOUT_ITEMNATIVEADENGLISH = 57;

  private static final int LAYOUT_ITEMNATIVEADENGLISHGRID = 58;

  private static final int LAYOUT_ITEMNATIVEADGRID = 59;

  private static final int LAYOUT_ITEMSUBCATEGORY = 60;

  private static final int LAYOUT_LOADSTATEFOOTER = 61;

  private static final int LAYOUT_SEARCHEMPTY = 62;

  private static final int LAYOUT_TOOLBARSIDENAV = 63;

  private static final int LAYOUT_WEBADARTICLE = 64;

  /**
   * Highest number, 65, equal to the count of mapped layouts and to the table capacity below.
   * Another layout would take 66 and would need a constant, a table put, a switch case, a tag
   * entry in InnerLayoutIdLookup and an import of its binding class.
   */
  private static final int LAYOUT_WEBADARTICLEENGLISH = 65;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. Sized for exactly the 65
   * entries put in the static block, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table. A
    // layout left out here is never handled by the switch, even if it has a case, because its
    // lookup gives 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_campaign_detail, LAYOUT_ACTIVITYCAMPAIGNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chuttuvattom_pager, LAYOUT_ACTIVITYCHUTTUVATTOMPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_detail_spinner, LAYOUT_ACTIVITYGALLERYDETAILSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // Registered once even though activity_settings has two tag variants, because both variants
    // share this single resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videofeed_listing_english, LAYOUT_ACTIVITYVIDEOFEEDLISTINGENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_items_layouts, LAYOUT_COUNTRYITEMSLAYOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_selections_layouts, LAYOUT_COUNTRYSELECTIONSLAYOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_text_size, LAYOUT_DIALOGFRAGMENTTEXTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_showcase_fragment, LAYOUT_FEEDSHOWCASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_showcase_fragment1, LAYOUT_FEEDSHOWCASEFRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    // Example trace: R.layout.fragment_home is stored with 17, so getDataBinder for that id
    // reaches case LAYOUT_FRAGMENTHOME.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_zoomable_pager, LAYOUT_FRAGMENTIMAGEZOOMABLEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_help, LAYOUT_FRAGMENTINTROHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_image, LAYOUT_FRAGMENTINTROIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_notification, LAYOUT_FRAGMENTINTRONOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_offline_channels, LAYOUT_FRAGMENTINTROOFFLINECHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_offline_selection, LAYOUT_FRAGMENTINTROOFFLINESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_news, LAYOUT_FRAGMENTSAVEDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_case_topics, LAYOUT_FRAGMENTSHOWCASETOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_district, LAYOUT_FRAGMENTSINGLEDISTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_intro_image, LAYOUT_FRAGMENTSUBSCRIPTIONINTROIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topics_listing, LAYOUT_FRAGMENTTOPICSLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_news, LAYOUT_FRAGMENTVIDEONEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_programmes, LAYOUT_FRAGMENTVIDEOPROGRAMMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos_feeeds, LAYOUT_FRAGMENTVIDEOSFEEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_ad, LAYOUT_ITEMBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_ad_english, LAYOUT_ITEMBANNERADENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chuttuvattom, LAYOUT_ITEMCHUTTUVATTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_currency_rates, LAYOUT_ITEMCURRENCYRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customize_channel, LAYOUT_ITEMCUSTOMIZECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_editors_pick, LAYOUT_ITEMEDITORSPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed, LAYOUT_ITEMFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_editor_header, LAYOUT_ITEMFEEDEDITORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_english, LAYOUT_ITEMFEEDENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_english_first, LAYOUT_ITEMFEEDENGLISHFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_header, LAYOUT_ITEMFEEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_header_eng, LAYOUT_ITEMFEEDHEADERENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_english, LAYOUT_ITEMHOMEENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_grid, LAYOUT_ITEMHOMEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_grid_eng, LAYOUT_ITEMHOMEGRIDENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header, LAYOUT_ITEMHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header_eng, LAYOUT_ITEMHOMEHEADERENG);
    // Both header_eng_s and header_s are registered with different numbers (52 and 53); swapping
    // the two values would route each id to the other layout's tag check and make it throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header_eng_s, LAYOUT_ITEMHOMEHEADERENGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header_s, LAYOUT_ITEMHOMEHEADERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interested_categories, LAYOUT_ITEMINTERESTEDCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_drawer, LAYOUT_ITEMLEFTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad, LAYOUT_ITEMNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_english, LAYOUT_ITEMNATIVEADENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_english_grid, LAYOUT_ITEMNATIVEADENGLISHGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_grid, LAYOUT_ITEMNATIVEADGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category, LAYOUT_ITEMSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_state_footer, LAYOUT_LOADSTATEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_empty, LAYOUT_SEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_sidenav, LAYOUT_TOOLBARSIDENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_ad_article, LAYOUT_WEBADARTICLE);
    // Last of the 65 puts; the table now holds exactly one entry per LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_ad_article_english, LAYOUT_WEBADARTICLEENGLISH);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.activity_main gives 5 from
   * the table, the switch reaches LAYOUT_ACTIVITYMAIN, and a tag equal to "layout/activity_main_0"
   * yields a new ActivityMainBindingImpl over that component and view. An id not in the table
   * gives null without reading the view, while a known id with a missing or wrong tag throws
   * instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unmapped key, so any resource id not registered above,
    // including ids from other packages, arrives here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. A 0 skips both the tag check and the switch and
    // falls to the final null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. Each case compares it with equals against a
      // fixed string, so a tag of a non-String type never matches and leads to the
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to a binding class, so this
        // throws instead of returning null as for unknown layouts.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case can fall through to the next.
      // The switch needs no default because every value 1 to 65 stored in the table has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMPAIGNDETAIL: {
          if ("layout/activity_campaign_detail_0".equals(tag)) {
            // A new binding is created on each call and nothing is cached, so two calls with the
            // same view produce two separate binding objects.
            return new ActivityCampaignDetailBindingImpl(component, view);
          }
          // The message appends the received tag by string concatenation, which uses its toString,
          // so the actual tag value appears in the error for comparison with the expected string.
          throw new IllegalArgumentException("The tag for activity_campaign_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHUTTUVATTOMPAGER: {
          if ("layout/activity_chuttuvattom_pager_0".equals(tag)) {
            return new ActivityChuttuvattomPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chuttuvattom_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYDETAILSPINNER: {
          if ("layout/activity_gallery_detail_spinner_0".equals(tag)) {
            return new ActivityGalleryDetailSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_detail_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          // The v23 tag is tested first. The two tag strings differ, so at most one of these
          // branches can match, and each selects its own class.
          if ("layout-v23/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingV23Impl(component, view);
          }
          // Plain variant of the same resource. If neither tag matches, the single exception below
          // reports activity_settings for both variants.
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFEEDLISTINGENGLISH: {
          if ("layout/activity_videofeed_listing_english_0".equals(tag)) {
            return new ActivityVideofeedListingEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_videofeed_listing_english is invalid. Received: " + tag);
        }
        // Case 8: only the exact string "layout/content_main_0" is accepted; any other tag, even
        // one naming a different layout of this mapper, throws here.
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYITEMSLAYOUTS: {
          if ("layout/country_items_layouts_0".equals(tag)) {
            return new CountryItemsLayoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_items_layouts is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYSELECTIONSLAYOUTS: {
          if ("layout/country_selections_layouts_0".equals(tag)) {
            return new CountrySelectionsLayoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_selections_layouts is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTTEXTSIZE: {
          if ("layout/dialog_fragment_text_size_0".equals(tag)) {
            return new DialogFragmentTextSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_text_size is invalid. Received: " + tag);
        }
        // Case 12 and case 13 below differ only by the 1 in their tag strings; equals compares
        // whole strings, so neither tag can be accepted by the other case.
        case  LAYOUT_FEEDSHOWCASEFRAGMENT: {
          if ("layout/feed_showcase_fragment_0".equals(tag)) {
            return new FeedShowcaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_showcase_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSHOWCASEFRAGMENT1: {
          if ("layout/feed_showcase_fragment1_0".equals(tag)) {
            return new FeedShowcaseFragment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_showcase_fragment1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEED: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        // Case 17, the end of the fragment_home trace: a matching tag returns a new
        // FragmentHomeBindingImpl, and any other tag throws with the received value in the
        // message.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEZOOMABLEPAGER: {
          if ("layout/fragment_image_zoomable_pager_0".equals(tag)) {
            return new FragmentImageZoomablePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_zoomable_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROHELP: {
          if ("layout/fragment_intro_help_0".equals(tag)) {
            return new FragmentIntroHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROIMAGE: {
          if ("layout/fragment_intro_image_0".equals(tag)) {
            return new FragmentIntroImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRONOTIFICATION: {
          if ("layout/fragment_intro_notification_0".equals(tag)) {
            return new FragmentIntroNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROOFFLINECHANNELS: {
          if ("layout/fragment_intro_offline_channels_0".equals(tag)) {
            return new FragmentIntroOfflineChannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_offline_channels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROOFFLINESELECTION: {
          if ("layout/fragment_intro_offline_selection_0".equals(tag)) {
            return new FragmentIntroOfflineSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_offline_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDNEWS: {
          if ("layout/fragment_saved_news_0".equals(tag)) {
            return new FragmentSavedNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWCASETOPICS: {
          if ("layout/fragment_show_case_topics_0".equals(tag)) {
            return new FragmentShowCaseTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_case_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLEDISTRICT: {
          if ("layout/fragment_single_district_0".equals(tag)) {
            return new FragmentSingleDistrictBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_district is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONINTROIMAGE: {
          if ("layout/fragment_subscription_intro_image_0".equals(tag)) {
            return new FragmentSubscriptionIntroImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_intro_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICSLISTING: {
          if ("layout/fragment_topics_listing_0".equals(tag)) {
            return new FragmentTopicsListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topics_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEONEWS: {
          if ("layout/fragment_video_news_0".equals(tag)) {
            return new FragmentVideoNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPROGRAMMES: {
          if ("layout/fragment_video_programmes_0".equals(tag)) {
            return new FragmentVideoProgrammesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_programmes is invalid. Received: " + tag);
        }
        // Case 31: the tag string keeps the layout name exactly as spelled, so the string here,
        // the put in the static table and the tag entry in InnerLayoutIdLookup must all be changed
        // together if the layout is renamed.
        case  LAYOUT_FRAGMENTVIDEOSFEEEDS: {
          if ("layout/fragment_videos_feeeds_0".equals(tag)) {
            return new FragmentVideosFeeedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos_feeeds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        // First of the item_ cases, number 33; from here on every case follows the same single-tag
        // pattern.
        case  LAYOUT_ITEMBANNERAD: {
          if ("layout/item_banner_ad_0".equals(tag)) {
            return new ItemBannerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERADENGLISH: {
          if ("layout/item_banner_ad_english_0".equals(tag)) {
            return new ItemBannerAdEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_ad_english is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHUTTUVATTOM: {
          if ("layout/item_chuttuvattom_0".equals(tag)) {
            return new ItemChuttuvattomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chuttuvattom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENCYRATES: {
          if ("layout/item_currency_rates_0".equals(tag)) {
            return new ItemCurrencyRatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_currency_rates is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMIZECHANNEL: {
          if ("layout/item_customize_channel_0".equals(tag)) {
            return new ItemCustomizeChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customize_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORSPICK: {
          if ("layout/item_editors_pick_0".equals(tag)) {
            return new ItemEditorsPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editors_pick is invalid. Received: " + tag);
        }
        // Case 39, reached from R.layout.item_feed. Its neighbours at 40 to 44 are distinct
        // layouts with their own tags, so a view tagged for one of them and passed with this id
        // throws.
        case  LAYOUT_ITEMFEED: {
          if ("layout/item_feed_0".equals(tag)) {
            return new ItemFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDEDITORHEADER: {
          if ("layout/item_feed_editor_header_0".equals(tag)) {
            return new ItemFeedEditorHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_editor_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDENGLISH: {
          if ("layout/item_feed_english_0".equals(tag)) {
            return new ItemFeedEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_english is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDENGLISHFIRST: {
          if ("layout/item_feed_english_first_0".equals(tag)) {
            return new ItemFeedEnglishFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_english_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDHEADER: {
          if ("layout/item_feed_header_0".equals(tag)) {
            return new ItemFeedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDHEADERENG: {
          if ("layout/item_feed_header_eng_0".equals(tag)) {
            return new ItemFeedHeaderEngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_header_eng is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEENGLISH: {
          if ("layout/item_home_english_0".equals(tag)) {
            return new ItemHomeEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_english is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEGRID: {
          if ("layout/item_home_grid_0".equals(tag)) {
            return new ItemHomeGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEGRIDENG: {
          if ("layout/item_home_grid_eng_0".equals(tag)) {
            return new ItemHomeGridEngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_grid_eng is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHEADER: {
          if ("layout/item_home_header_0".equals(tag)) {
            return new ItemHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHEADERENG: {
          if ("layout/item_home_header_eng_0".equals(tag)) {
            return new ItemHomeHeaderEngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_header_eng is invalid. Received: " + tag);
        }
        // Case 52 expects the eng_s tag; a view tagged "layout/item_home_header_s_0" but passed
        // with the item_home_header_eng_s id fails here rather than reaching case 53.
        case  LAYOUT_ITEMHOMEHEADERENGS: {
          if ("layout/item_home_header_eng_s_0".equals(tag)) {
            return new ItemHomeHeaderEngSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_header_eng_s is invalid. Received: " + tag);
        }
        // Case 53 accepts only the header_s tag; its binding class is ItemHomeHeaderSBindingImpl,
        // not the eng_s class of the case above.
        case  LAYOUT_ITEMHOMEHEADERS: {
          if ("layout/item_home_header_s_0".equals(tag)) {
            return new ItemHomeHeaderSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_header_s is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERESTEDCATEGORIES: {
          if ("layout/item_interested_categories_0".equals(tag)) {
            return new ItemInterestedCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interested_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEFTDRAWER: {
          if ("layout/item_left_drawer_0".equals(tag)) {
            return new ItemLeftDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_left_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEAD: {
          if ("layout/item_native_ad_0".equals(tag)) {
            return new ItemNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADENGLISH: {
          if ("layout/item_native_ad_english_0".equals(tag)) {
            return new ItemNativeAdEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad_english is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADENGLISHGRID: {
          if ("layout/item_native_ad_english_grid_0".equals(tag)) {
            return new ItemNativeAdEnglishGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad_english_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADGRID: {
          if ("layout/item_native_ad_grid_0".equals(tag)) {
            return new ItemNativeAdGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBCATEGORY: {
          if ("layout/item_sub_category_0".equals(tag)) {
            return new ItemSubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_category is invalid. Received: " + tag);
        }
        // Case 61 follows the same pattern: tag check, then construction of
        // LoadStateFooterBindingImpl.
        case  LAYOUT_LOADSTATEFOOTER: {
          if ("layout/load_state_footer_0".equals(tag)) {
            return new LoadStateFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_state_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHEMPTY: {
          if ("layout/search_empty_0".equals(tag)) {
            return new SearchEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSIDENAV: {
          if ("layout/toolbar_sidenav_0".equals(tag)) {
            return new ToolbarSidenavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_sidenav is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBADARTICLE: {
          if ("layout/web_ad_article_0".equals(tag)) {
            return new WebAdArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_ad_article is invalid. Received: " + tag);
        }
        // Case 65, the highest number stored in the table; any new layout would need a case placed
        // after this one with its new number.
        case  LAYOUT_WEBADARTICLEENGLISH: {
          if ("layout/web_ad_article_english_0".equals(tag)) {
            return new WebAdArticleEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_ad_article_english is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in the table, because every switch case
    // returns or throws before this point.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. A null or empty array gives null
   * before any lookup. For a known layout only the presence of the first view's tag is checked,
   * and even with a tag present the method ends in null, so no binding is ever built on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early keeps the views[0] access below from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: unmapped ids give 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the rest of the array is never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, the only outcome of this method
        // other than null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to its layout resource id, with 0
   * meaning unknown, just as in the forward table. For example, both "layout/activity_settings_0"
   * and "layout-v23/activity_settings_0" give R.layout.activity_settings.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never reaches the map. HashMap would accept a null key in
    // get, but no null key is stored.
    if (tag == null) {
      return 0;
    }
    // This first use of InnerLayoutIdLookup.sKeys triggers that class's static initialiser, so the
    // 66-entry map is built on first demand rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; unboxing a null Integer would throw
    // NullPointerException for any tag not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable number to its name through InnerBrLookup. For example, 0 gives "_all"
   * and 6 gives "viewModel"; any number outside 0 to 6 gives null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here builds InnerBrLookup's table. No 0 or null guard is needed, since a
    // missing key already comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding four newly constructed mappers: the androidx
   * base-adapters mapper and three from other packages. Callers get their own list each time, so
   * changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list does not grow. The capacity is only a
    // starting size and would not cap a fifth add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper comes from the androidx data-binding library; the three below are
    // the program's other mappers, added in this fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalratix.evolok.DataBinderMapperImpl());
    result.add(new com.online.commons.DataBinderMapperImpl());
    result.add(new com.online.quizGame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initialises a class the first time one of its static fields is used, so
   * this table is built on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the seven names below; the keys are dense from 0 to 6, the only numbers
     * convertBrIdToString can turn into a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 holds "_all" alongside the named variables. Keys must stay unique, because a second
      // put with the same key replaces the first value.
      sKeys.put(0, "_all");
      sKeys.put(1, "ad");
      sKeys.put(2, "article");
      sKeys.put(3, "channel");
      sKeys.put(4, "item");
      sKeys.put(5, "section");
      // Last entry, key 6; a new variable name would take the next number and the initial size of
      // 7 would no longer match, though SparseArray grows on its own.
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Second holder class, built on the first getLayoutId call that gets past the null check;
   * getDataBinder never touches it, since its tag strings are written into the switch.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 66 entries: one tag for each of the 65 layouts plus the extra v23 tag of activity_settings.
     * The number passed is only a starting capacity; with HashMap's default load factor of 0.75
     * the map resizes while filling, which does not change any lookup result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Every tag here must be the exact string its case in getDataBinder compares against. A tag
      // listed in only one place would be accepted by one method and rejected by the other.
      sKeys.put("layout/activity_campaign_detail_0", R.layout.activity_campaign_detail);
      sKeys.put("layout/activity_chuttuvattom_pager_0", R.layout.activity_chuttuvattom_pager);
      sKeys.put("layout/activity_gallery_detail_spinner_0", R.layout.activity_gallery_detail_spinner);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // Two tags map to one resource id, so the lookup is many-to-one, and getLayoutId's result
      // does not show which variant a tag came from.
      sKeys.put("layout-v23/activity_settings_0", R.layout.activity_settings);
      // The plain activity_settings tag, giving the same id as the v23 line above; the two puts
      // use different keys, so neither overwrites the other.
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_videofeed_listing_english_0", R.layout.activity_videofeed_listing_english);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/country_items_layouts_0", R.layout.country_items_layouts);
      sKeys.put("layout/country_selections_layouts_0", R.layout.country_selections_layouts);
      sKeys.put("layout/dialog_fragment_text_size_0", R.layout.dialog_fragment_text_size);
      sKeys.put("layout/feed_showcase_fragment_0", R.layout.feed_showcase_fragment);
      sKeys.put("layout/feed_showcase_fragment1_0", R.layout.feed_showcase_fragment1);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_image_zoomable_pager_0", R.layout.fragment_image_zoomable_pager);
      sKeys.put("layout/fragment_intro_help_0", R.layout.fragment_intro_help);
      sKeys.put("layout/fragment_intro_image_0", R.layout.fragment_intro_image);
      sKeys.put("layout/fragment_intro_notification_0", R.layout.fragment_intro_notification);
      sKeys.put("layout/fragment_intro_offline_channels_0", R.layout.fragment_intro_offline_channels);
      sKeys.put("layout/fragment_intro_offline_selection_0", R.layout.fragment_intro_offline_selection);
      sKeys.put("layout/fragment_saved_news_0", R.layout.fragment_saved_news);
      sKeys.put("layout/fragment_show_case_topics_0", R.layout.fragment_show_case_topics);
      sKeys.put("layout/fragment_single_district_0", R.layout.fragment_single_district);
      sKeys.put("layout/fragment_subscription_intro_image_0", R.layout.fragment_subscription_intro_image);
      sKeys.put("layout/fragment_topics_listing_0", R.layout.fragment_topics_listing);
      sKeys.put("layout/fragment_video_news_0", R.layout.fragment_video_news);
      sKeys.put("layout/fragment_video_programmes_0", R.layout.fragment_video_programmes);
      sKeys.put("layout/fragment_videos_feeeds_0", R.layout.fragment_videos_feeeds);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/item_banner_ad_0", R.layout.item_banner_ad);
      sKeys.put("layout/item_banner_ad_english_0", R.layout.item_banner_ad_english);
      sKeys.put("layout/item_chuttuvattom_0", R.layout.item_chuttuvattom);
      sKeys.put("layout/item_currency_rates_0", R.layout.item_currency_rates);
      sKeys.put("layout/item_customize_channel_0", R.layout.item_customize_channel);
      sKeys.put("layout/item_editors_pick_0", R.layout.item_editors_pick);
      sKeys.put("layout/item_feed_0", R.layout.item_feed);
      sKeys.put("layout/item_feed_editor_header_0", R.layout.item_feed_editor_header);
      sKeys.put("layout/item_feed_english_0", R.layout.item_feed_english);
      sKeys.put("layout/item_feed_english_first_0", R.layout.item_feed_english_first);
      sKeys.put("layout/item_feed_header_0", R.layout.item_feed_header);
      sKeys.put("layout/item_feed_header_eng_0", R.layout.item_feed_header_eng);
      sKeys.put("layout/item_gallery_0", R.layout.item_gallery);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_home_english_0", R.layout.item_home_english);
      sKeys.put("layout/item_home_grid_0", R.layout.item_home_grid);
      sKeys.put("layout/item_home_grid_eng_0", R.layout.item_home_grid_eng);
      sKeys.put("layout/item_home_header_0", R.layout.item_home_header);
      sKeys.put("layout/item_home_header_eng_0", R.layout.item_home_header_eng);
      sKeys.put("layout/item_home_header_eng_s_0", R.layout.item_home_header_eng_s);
      sKeys.put("layout/item_home_header_s_0", R.layout.item_home_header_s);
      sKeys.put("layout/item_interested_categories_0", R.layout.item_interested_categories);
      sKeys.put("layout/item_left_drawer_0", R.layout.item_left_drawer);
      sKeys.put("layout/item_native_ad_0", R.layout.item_native_ad);
      sKeys.put("layout/item_native_ad_english_0", R.layout.item_native_ad_english);
      sKeys.put("layout/item_native_ad_english_grid_0", R.layout.item_native_ad_english_grid);
      sKeys.put("layout/item_native_ad_grid_0", R.layout.item_native_ad_grid);
      sKeys.put("layout/item_sub_category_0", R.layout.item_sub_category);
      sKeys.put("layout/load_state_footer_0", R.layout.load_state_footer);
      sKeys.put("layout/search_empty_0", R.layout.search_empty);
      sKeys.put("layout/toolbar_sidenav_0", R.layout.toolbar_sidenav);
      sKeys.put("layout/web_ad_article_0", R.layout.web_ad_article);
      // Last put; the map now holds all 66 tags, each pointing to one of the 65 layout ids in the
      // forward table.
      sKeys.put("layout/web_ad_article_english_0", R.layout.web_ad_article_english);
    }
  }
}
