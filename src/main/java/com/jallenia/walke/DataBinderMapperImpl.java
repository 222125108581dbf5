/*
 * Builds data binding objects for the app's layouts by translating between three keys: the
 * R.layout resource id, a private index from 1 to 44, and the tag string carried by a bound root
 * view. getLayoutId turns a root tag into a resource id, and getDataBinder takes such a resource
 * id. It maps the id through INTERNAL_LAYOUT_ID_LOOKUP to the private index, lets the switch pick
 * that layout's case, and checks the view's tag again before building the matching binding class.
 * All lookups read static tables that are filled once during class initialization and are not
 * written by any method here. Layouts this mapper does not know are left to the mappers returned
 * by collectDependencies.
 */
package com.jallenia.walke;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.walke.databinding.ActivityAboutBindingImpl;
import com.jallenia.walke.databinding.ActivityBmiFlashearnBindingImpl;
import com.jallenia.walke.databinding.ActivityBmiUnionBindingImpl;
import com.jallenia.walke.databinding.ActivityChooseLoginBindingImpl;
import com.jallenia.walke.databinding.ActivityClockInBindingImpl;
import com.jallenia.walke.databinding.ActivityDataCountBindingImpl;
import com.jallenia.walke.databinding.ActivityDeviceDetailsBindingImpl;
import com.jallenia.walke.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.walke.databinding.ActivityGuaguaBindingImpl;
import com.jallenia.walke.databinding.ActivityHealthClockInBindingImpl;
import com.jallenia.walke.databinding.ActivityIdiomBindingImpl;
import com.jallenia.walke.databinding.ActivityIpBindingImpl;
import com.jallenia.walke.databinding.ActivityMainBindingImpl;
import com.jallenia.walke.databinding.ActivityMyGoldBindingImpl;
import com.jallenia.walke.databinding.ActivityOpenRedEnvelopesBindingImpl;
import com.jallenia.walke.databinding.ActivityPersonalBindingImpl;
import com.jallenia.walke.databinding.ActivityPhoneLoginBindingImpl;
import com.jallenia.walke.databinding.ActivityRaceBindingImpl;
import com.jallenia.walke.databinding.ActivityRaceRuleBindingImpl;
import com.jallenia.walke.databinding.ActivitySettingBindingImpl;
import com.jallenia.walke.databinding.ActivitySplashBindingImpl;
import com.jallenia.walke.databinding.ActivitySportRecordBindingImpl;
import com.jallenia.walke.databinding.ActivityThirdBindingImpl;
import com.jallenia.walke.databinding.ActivityUnitConvertFlashearnBindingImpl;
import com.jallenia.walke.databinding.ActivityWithdrawBindingImpl;
import com.jallenia.walke.databinding.ActivityWriteInvitecodeBindingImpl;
import com.jallenia.walke.databinding.ActivityWxBindingImpl;
import com.jallenia.walke.databinding.DialogRewardVideoTipBindingImpl;
import com.jallenia.walke.databinding.FragmentBmi004BindingImpl;
import com.jallenia.walke.databinding.FragmentCountdownBindingImpl;
import com.jallenia.walke.databinding.FragmentEarnGoldBindingImpl;
import com.jallenia.walke.databinding.FragmentGuaguaBindingImpl;
import com.jallenia.walke.databinding.FragmentIdiomBindingImpl;
import com.jallenia.walke.databinding.FragmentLibBatteryInfoBindingImpl;
import com.jallenia.walke.databinding.FragmentLuckyBindingImpl;
import com.jallenia.walke.databinding.FragmentTallaZoBindingImpl;
import com.jallenia.walke.databinding.FragmentMainBindingImpl;
import com.jallenia.walke.databinding.FragmentMyBindingImpl;
import com.jallenia.walke.databinding.FragmentRaceBindingImpl;
import com.jallenia.walke.databinding.FragmentStepClockinBindingImpl;
import com.jallenia.walke.databinding.FragmentTabWallpaperBindingImpl;
import com.jallenia.walke.databinding.FragmentWelfare1BindingImpl;
import com.jallenia.walke.databinding.FragmentWelfareBindingImpl;
import com.jallenia.walke.databinding.IncludeSplashLayoutLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private layout indexes run from 1 to 44 with no gaps and none equal to zero. Zero must
   * stay unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads
   * any index of zero or less as "not this mapper's layout". A new layout needs a new index here,
   * a put in the static block below, a switch case, and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBMIFLASHEARN = 2;

  private static final int LAYOUT_ACTIVITYBMIUNION = 3;

  private static final int LAYOUT_ACTIVITYCHOOSELOGIN = 4;

  private static final int LAYOUT_ACTIVITYCLOCKIN = 5;

  private static final int LAYOUT_ACTIVITYDATACOUNT = 6;

  private static final int LAYOUT_ACTIVITYDEVICEDETAILS = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYGUAGUA = 9;

  private static final int LAYOUT_ACTIVITYHEALTHCLOCKIN = 10;

  private static final int LAYOUT_ACTIVITYIDIOM = 11;

  private static final int LAYOUT_ACTIVITYIP = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMYGOLD = 14;

  private static final int LAYOUT_ACTIVITYOPENREDENVELOPES = 15;

  private static final int LAYOUT_ACTIVITYPERSONAL = 16;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 17;

  private static final int LAYOUT_ACTIVITYRACE = 18;

  private static final int LAYOUT_ACTIVITYRACERULE = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYSPORTRECORD = 22;

  private static final int LAYOUT_ACTIVITYTHIRD = 23;

  private static final int LAYOUT_ACTIVITYUNITCONVERTFLASHEARN = 24;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 25;

  private static final int LAYOUT_ACTIVITYWRITEINVITECODE = 26;

  private static final int LAYOUT_ACTIVITYWX = 27;

  private static final int LAYOUT_DIALOGREWARDVIDEOTIP = 28;

  private static final int LAYOUT_FRAGMENTBMI004 = 29;

  private static final int LAYOUT_FRAGMENTCOUNTDOWN = 30;

  private static final int LAYOUT_FRAGMENTEARNGOLD = 31;

  private static final int LAYOUT_FRAGMENTGUAGUA = 32;

  private static final int LAYOUT_FRAGMENTIDIOM = 33;

  private static final int LAYOUT_FRAGMENTLIBBATTERYINFO = 34;

  private static final int LAYOUT_FRAGMENTLUCKY = 35;

  /**
   * This constant and its layout are named lucky_capsule, but its switch case builds
   * FragmentTallaZoBindingImpl. Only the tag string and this index tie the two together, not the
   * class name.
   */
  private static final int LAYOUT_FRAGMENTLUCKYCAPSULE = 36;

  private static final int LAYOUT_FRAGMENTMAIN = 37;

  private static final int LAYOUT_FRAGMENTMY = 38;

  private static final int LAYOUT_FRAGMENTRACE = 39;

  private static final int LAYOUT_FRAGMENTSTEPCLOCKIN = 40;

  private static final int LAYOUT_FRAGMENTTABWALLPAPER = 41;

  private static final int LAYOUT_FRAGMENTWELFARE = 42;

  /**
   * The numbering follows the order of the layout names, so fragment_welfare takes 42 and
   * fragment_welfare1 takes 43. Each value only has to be unique and positive; nothing here
   * depends on the order.
   */
  private static final int LAYOUT_FRAGMENTWELFARE1 = 43;

  /**
   * This is the highest index and equals the number of layouts, which is why both lookup tables
   * below are created with a capacity of 44.
   */
  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 44;

  /**
   * Maps an R.layout resource id (the key) to the private index above (the value). A resource id
   * with no entry reads back as 0. The field is public and mutable, so a put from elsewhere would
   * change which layouts getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // The static block runs once, when the class is initialized, so the table is full before
    // either getDataBinder overload can read it. For example, after this line a get with
    // R.layout.activity_about returns 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_bmi_flashearn, LAYOUT_ACTIVITYBMIFLASHEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_bmi_union, LAYOUT_ACTIVITYBMIUNION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_choose_login, LAYOUT_ACTIVITYCHOOSELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_clock_in, LAYOUT_ACTIVITYCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_data_count, LAYOUT_ACTIVITYDATACOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_device_details, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_guagua, LAYOUT_ACTIVITYGUAGUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_health_clock_in, LAYOUT_ACTIVITYHEALTHCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_idiom, LAYOUT_ACTIVITYIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_ip, LAYOUT_ACTIVITYIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_my_gold, LAYOUT_ACTIVITYMYGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_open_red_envelopes, LAYOUT_ACTIVITYOPENREDENVELOPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_race, LAYOUT_ACTIVITYRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_race_rule, LAYOUT_ACTIVITYRACERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_sport_record, LAYOUT_ACTIVITYSPORTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_third, LAYOUT_ACTIVITYTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_unit_convert_flashearn, LAYOUT_ACTIVITYUNITCONVERTFLASHEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_write_invitecode, LAYOUT_ACTIVITYWRITEINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.dialog_reward_video_tip, LAYOUT_DIALOGREWARDVIDEOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_bmi_004, LAYOUT_FRAGMENTBMI004);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_countdown, LAYOUT_FRAGMENTCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_earn_gold, LAYOUT_FRAGMENTEARNGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_guagua, LAYOUT_FRAGMENTGUAGUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_idiom, LAYOUT_FRAGMENTIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_lib_battery_info, LAYOUT_FRAGMENTLIBBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_lucky, LAYOUT_FRAGMENTLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_lucky_capsule, LAYOUT_FRAGMENTLUCKYCAPSULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_race, LAYOUT_FRAGMENTRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_step_clockin, LAYOUT_FRAGMENTSTEPCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_tab_wallpaper, LAYOUT_FRAGMENTTABWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.fragment_welfare1, LAYOUT_FRAGMENTWELFARE1);
    // After this line the table holds 44 pairs, one per constant. A resource id put here twice
    // would keep only the last value, so each layout must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cscm.union.R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
  }

  /**
   * Builds the binding for a single root view. The layoutId must be an R.layout resource id, not
   * one of the private indexes. The method returns null when the id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, throws when the view's tag is missing or belongs to a different
   * layout, and otherwise returns a new binding object on every call.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id outside the table yields 0 here rather than an exception, which is what routes
    // unknown layouts to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for a known layout. A view passed with a foreign layout id therefore
    // returns null even when it has no tag.
    if(localizedLayoutId > 0) {
      // The tag is checked with equals against a String literal. An object of any other type, or a
      // String with a different suffix, fails the match and reaches that case's throw.
      final Object tag = view.getTag();
      // A missing tag is reported as a RuntimeException, a different exception type from the
      // IllegalArgumentException thrown for a wrong tag. Callers that catch only one of them will
      // not see the other.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same rule. An exact tag match builds the matching *BindingImpl, and
      // any other non-null tag throws IllegalArgumentException naming the layout and the tag
      // received. Every Impl is built from the root view and the component.
      switch(localizedLayoutId) {
        // Worked example: with layoutId set to R.layout.activity_about, the lookup gives 1, so
        // this case runs. A tag of exactly "layout/activity_about_0" returns an
        // ActivityAboutBindingImpl. Any other non-null tag throws, and the message ends with that
        // tag's text.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMIFLASHEARN: {
          if ("layout/activity_bmi_flashearn_0".equals(tag)) {
            return new ActivityBmiFlashearnBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_bmi_flashearn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMIUNION: {
          if ("layout/activity_bmi_union_0".equals(tag)) {
            return new ActivityBmiUnionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_bmi_union is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSELOGIN: {
          if ("layout/activity_choose_login_0".equals(tag)) {
            return new ActivityChooseLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_choose_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKIN: {
          if ("layout/activity_clock_in_0".equals(tag)) {
            return new ActivityClockInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATACOUNT: {
          if ("layout/activity_data_count_0".equals(tag)) {
            return new ActivityDataCountBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_data_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAILS: {
          if ("layout/activity_device_details_0".equals(tag)) {
            return new ActivityDeviceDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUAGUA: {
          if ("layout/activity_guagua_0".equals(tag)) {
            return new ActivityGuaguaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_guagua is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHCLOCKIN: {
          if ("layout/activity_health_clock_in_0".equals(tag)) {
            return new ActivityHealthClockInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_health_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDIOM: {
          if ("layout/activity_idiom_0".equals(tag)) {
            return new ActivityIdiomBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIP: {
          if ("layout/activity_ip_0".equals(tag)) {
            return new ActivityIpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_ip is invalid. Received: " + tag);
        }
        // The activity_main and fragment_main layouts have separate indexes (13 and 37), separate
        // tags and separate binding classes. A view tagged for one of them fails when passed under
        // the other's resource id.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGOLD: {
          if ("layout/activity_my_gold_0".equals(tag)) {
            return new ActivityMyGoldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_my_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENREDENVELOPES: {
          if ("layout/activity_open_red_envelopes_0".equals(tag)) {
            return new ActivityOpenRedEnvelopesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_open_red_envelopes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACE: {
          if ("layout/activity_race_0".equals(tag)) {
            return new ActivityRaceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_race is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACERULE: {
          if ("layout/activity_race_rule_0".equals(tag)) {
            return new ActivityRaceRuleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_race_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTRECORD: {
          if ("layout/activity_sport_record_0".equals(tag)) {
            return new ActivitySportRecordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sport_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRD: {
          if ("layout/activity_third_0".equals(tag)) {
            return new ActivityThirdBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_third is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERTFLASHEARN: {
          if ("layout/activity_unit_convert_flashearn_0".equals(tag)) {
            return new ActivityUnitConvertFlashearnBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert_flashearn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEINVITECODE: {
          if ("layout/activity_write_invitecode_0".equals(tag)) {
            return new ActivityWriteInvitecodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_write_invitecode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDVIDEOTIP: {
          if ("layout/dialog_reward_video_tip_0".equals(tag)) {
            return new DialogRewardVideoTipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_video_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBMI004: {
          if ("layout/fragment_bmi_004_0".equals(tag)) {
            return new FragmentBmi004BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_bmi_004 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTDOWN: {
          if ("layout/fragment_countdown_0".equals(tag)) {
            return new FragmentCountdownBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNGOLD: {
          if ("layout/fragment_earn_gold_0".equals(tag)) {
            return new FragmentEarnGoldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_earn_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUAGUA: {
          if ("layout/fragment_guagua_0".equals(tag)) {
            return new FragmentGuaguaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_guagua is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDIOM: {
          if ("layout/fragment_idiom_0".equals(tag)) {
            return new FragmentIdiomBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBBATTERYINFO: {
          if ("layout/fragment_lib_battery_info_0".equals(tag)) {
            return new FragmentLibBatteryInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_lib_battery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKY: {
          if ("layout/fragment_lucky_0".equals(tag)) {
            return new FragmentLuckyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_lucky is invalid. Received: " + tag);
        }
        // The index 36, the tag "layout/fragment_lucky_capsule_0" and the
        // FragmentTallaZoBindingImpl class must stay paired. Renaming the binding class only
        // changes the constructor call on the next line, while the layout name in the tag and the
        // message stays as it is.
        case  LAYOUT_FRAGMENTLUCKYCAPSULE: {
          if ("layout/fragment_lucky_capsule_0".equals(tag)) {
            return new FragmentTallaZoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_lucky_capsule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRACE: {
          if ("layout/fragment_race_0".equals(tag)) {
            return new FragmentRaceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_race is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPCLOCKIN: {
          if ("layout/fragment_step_clockin_0".equals(tag)) {
            return new FragmentStepClockinBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_step_clockin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABWALLPAPER: {
          if ("layout/fragment_tab_wallpaper_0".equals(tag)) {
            return new FragmentTabWallpaperBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE1: {
          if ("layout/fragment_welfare1_0".equals(tag)) {
            return new FragmentWelfare1BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare1 is invalid. Received: " + tag);
        }
        // This is the last case. No default branch exists, so an index that is in the table but
        // has no case here would fall out of the switch and return null instead of throwing.
        case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            return new IncludeSplashLayoutLoadingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // case either returns or throws.
    return null;
  }

  /**
   * This overload takes several root views for one layout. It returns null at once for a null or
   * empty array. For a known layout it requires the first view to carry a tag, then returns null,
   * because no layout in this mapper has a case here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so an empty array never causes an index exception.
    if(views == null || views.length == 0) {
        return null;
    }
    // The lookup is the same one the single-view overload uses, so the same 44 resource ids count
    // as known here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path past the array check ends here unless the tag check throws. So for any input, the
    // result of this overload is either null or a RuntimeException.
    return null;
  }

  /**
   * Turns a root view's tag string into its R.layout resource id, the kind of id getDataBinder
   * takes. Null and unknown tags both give 0, so 0 means "no layout of this mapper".
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get accepts a null key, so this guard is not needed to avoid an exception. Its
    // effect is only that null returns 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initializes that nested class and fills its
    // map. The map is not built before the first call to this method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer, which would throw a NullPointerException. For
    // example, "layout/activity_wx_0" returns R.layout.activity_wx, while "layout/activity_wx_1"
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name. Only id 0 is known, and it gives "_all".
   * SparseArray.get returns null for any other id, and that null is passed straight back to the
   * caller.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that handle layouts outside this one's tables. Each call returns a new
   * list holding new mapper instances, so instances are not shared between calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. Adding a dependency only grows the list, so
    // nothing breaks if this number is not updated.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the mapper from the data binding library's base adapters package. It is listed
    // first, and this method does not set any priority between the two mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper of the sibling base package, which is a different class from this one
    // despite the identical simple name. The fully qualified name is needed here so the two are
    // not confused.
    result.add(new com.jallenia.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse table for convertBrIdToString. As a static nested class, it is initialized
   * the first time its field is read rather than when the outer class loads.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below. The array is public and mutable, so an
     * outside put would change what convertBrIdToString returns.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding-variable id this mapper names, so every other id converts to
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId. It is kept in its own nested class, so the
   * 44 string keys are built only when getLayoutId first needs them.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, including the "layout/" prefix and the "_0" suffix, so a
     * lookup must pass the tag exactly as it is. Values are the same R.layout ids used as keys in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each tag put here must be the same literal that the matching switch case compares against.
      // A tag that is present here but spelled differently in the case would resolve in
      // getLayoutId and then throw in getDataBinder.
      sKeys.put("layout/activity_about_0", com.cscm.union.R.layout.activity_about);
      sKeys.put("layout/activity_bmi_flashearn_0", com.cscm.union.R.layout.activity_bmi_flashearn);
      sKeys.put("layout/activity_bmi_union_0", com.cscm.union.R.layout.activity_bmi_union);
      sKeys.put("layout/activity_choose_login_0", com.cscm.union.R.layout.activity_choose_login);
      sKeys.put("layout/activity_clock_in_0", com.cscm.union.R.layout.activity_clock_in);
      sKeys.put("layout/activity_data_count_0", com.cscm.union.R.layout.activity_data_count);
      sKeys.put("layout/activity_device_details_0", com.cscm.union.R.layout.activity_device_details);
      sKeys.put("layout/activity_feedback_0", com.cscm.union.R.layout.activity_feedback);
      sKeys.put("layout/activity_guagua_0", com.cscm.union.R.layout.activity_guagua);
      sKeys.put("layout/activity_health_clock_in_0", com.cscm.union.R.layout.activity_health_clock_in);
      sKeys.put("layout/activity_idiom_0", com.cscm.union.R.layout.activity_idiom);
      sKeys.put("layout/activity_ip_0", com.cscm.union.R.layout.activity_ip);
      sKeys.put("layout/activity_main_0", com.cscm.union.R.layout.activity_main);
      sKeys.put("layout/activity_my_gold_0", com.cscm.union.R.layout.activity_my_gold);
      sKeys.put("layout/activity_open_red_envelopes_0", com.cscm.union.R.layout.activity_open_red_envelopes);
      sKeys.put("layout/activity_personal_0", com.cscm.union.R.layout.activity_personal);
      sKeys.put("layout/activity_phone_login_0", com.cscm.union.R.layout.activity_phone_login);
      sKeys.put("layout/activity_race_0", com.cscm.union.R.layout.activity_race);
      sKeys.put("layout/activity_race_rule_0", com.cscm.union.R.layout.activity_race_rule);
      sKeys.put("layout/activity_setting_0", com.cscm.union.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.cscm.union.R.layout.activity_splash);
      sKeys.put("layout/activity_sport_record_0", com.cscm.union.R.layout.activity_sport_record);
      sKeys.put("layout/activity_third_0", com.cscm.union.R.layout.activity_third);
      sKeys.put("layout/activity_unit_convert_flashearn_0", com.cscm.union.R.layout.activity_unit_convert_flashearn);
      sKeys.put("layout/activity_withdraw_0", com.cscm.union.R.layout.activity_withdraw);
      sKeys.put("layout/activity_write_invitecode_0", com.cscm.union.R.layout.activity_write_invitecode);
      sKeys.put("layout/activity_wx_0", com.cscm.union.R.layout.activity_wx);
      sKeys.put("layout/dialog_reward_video_tip_0", com.cscm.union.R.layout.dialog_reward_video_tip);
      sKeys.put("layout/fragment_bmi_004_0", com.cscm.union.R.layout.fragment_bmi_004);
      sKeys.put("layout/fragment_countdown_0", com.cscm.union.R.layout.fragment_countdown);
      sKeys.put("layout/fragment_earn_gold_0", com.cscm.union.R.layout.fragment_earn_gold);
      sKeys.put("layout/fragment_guagua_0", com.cscm.union.R.layout.fragment_guagua);
      sKeys.put("layout/fragment_idiom_0", com.cscm.union.R.layout.fragment_idiom);
      sKeys.put("layout/fragment_lib_battery_info_0", com.cscm.union.R.layout.fragment_lib_battery_info);
      sKeys.put("layout/fragment_lucky_0", com.cscm.union.R.layout.fragment_lucky);
      // This entry links the lucky_capsule tag to its resource id, and that id leads to index 36
      // and the FragmentTallaZoBindingImpl case. It completes the round trip from the tag, through
      // the resource id, to the binding class.
      sKeys.put("layout/fragment_lucky_capsule_0", com.cscm.union.R.layout.fragment_lucky_capsule);
      sKeys.put("layout/fragment_main_0", com.cscm.union.R.layout.fragment_main);
      sKeys.put("layout/fragment_my_0", com.cscm.union.R.layout.fragment_my);
      sKeys.put("layout/fragment_race_0", com.cscm.union.R.layout.fragment_race);
      sKeys.put("layout/fragment_step_clockin_0", com.cscm.union.R.layout.fragment_step_clockin);
      sKeys.put("layout/fragment_tab_wallpaper_0", com.cscm.union.R.layout.fragment_tab_wallpaper);
      sKeys.put("layout/fragment_welfare_0", com.cscm.union.R.layout.fragment_welfare);
      sKeys.put("layout/fragment_welfare1_0", com.cscm.union.R.layout.fragment_welfare1);
      // After this line the map holds 44 entries, matching INTERNAL_LAYOUT_ID_LOOKUP one for one.
      // Any tag that is absent from this map makes getLayoutId return 0.
      sKeys.put("layout/include_splash_layout_loading_0", com.cscm.union.R.layout.include_splash_layout_loading);
    }
  }
}
