/*
 * Maps layout resource ids and view tags to the binding class that wraps an inflated layout.
 * getDataBinder turns a resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag string against the expected tag and builds the matching binding,
 * throwing when the tag is absent or wrong. getLayoutId goes the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. collectDependencies lists three more mappers from other packages. Static
 * initializers fill every lookup table once, and the code here only reads them afterwards.
 */
package com.online.quizGame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.online.quizGame.databinding.ActivityCompleteGameRegistrationNewBindingImpl;
import com.online.quizGame.databinding.ActivityContestDashboardBindingImpl;
import com.online.quizGame.databinding.ActivityContestMoreBindingImpl;
import com.online.quizGame.databinding.ActivityMyAnswersBindingImpl;
import com.online.quizGame.databinding.ActivityParticipationMoreBindingImpl;
import com.online.quizGame.databinding.ActivityTimerQuizIntroBindingImpl;
import com.online.quizGame.databinding.ActivityTimerQuizIntroBindingSw600dpImpl;
import com.online.quizGame.databinding.FragmentContestPrizeBindingImpl;
import com.online.quizGame.databinding.FragmentDailyWinnersBindingImpl;
import com.online.quizGame.databinding.FragmentDashboardBindingImpl;
import com.online.quizGame.databinding.FragmentGameRegistrationStudentBindingImpl;
import com.online.quizGame.databinding.FragmentGameResultWaitingBindingImpl;
import com.online.quizGame.databinding.FragmentMonthlyBindingImpl;
import com.online.quizGame.databinding.SchoolSearchLayoutBindingImpl;
import com.online.quizGame.databinding.SchoolsItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder a 0 has to mean the layout does not belong to this table.
   */
  private static final int LAYOUT_ACTIVITYCOMPLETEGAMEREGISTRATIONNEW = 1;

  private static final int LAYOUT_ACTIVITYCONTESTDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYCONTESTMORE = 3;

  private static final int LAYOUT_ACTIVITYMYANSWERS = 4;

  private static final int LAYOUT_ACTIVITYPARTICIPATIONMORE = 5;

  private static final int LAYOUT_ACTIVITYTIMERQUIZINTRO = 6;

  private static final int LAYOUT_FRAGMENTCONTESTPRIZE = 7;

  private static final int LAYOUT_FRAGMENTDAILYWINNERS = 8;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 9;

  private static final int LAYOUT_FRAGMENTGAMEREGISTERATION = 10;

  private static final int LAYOUT_FRAGMENTGAMEREGISTRATIONSTUDENT = 11;

  private static final int LAYOUT_FRAGMENTGAMERESULTWAITING = 12;

  private static final int LAYOUT_FRAGMENTMONTHLY = 13;

  private static final int LAYOUT_SCHOOLSEARCHLAYOUT = 14;

  private static final int LAYOUT_SCHOOLSITEMLAYOUT = 15;

  /**
   * Capacity 14 matches the fourteen entries put below, one per layout resource.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each entry keys an R.layout resource id to a local id; a layout left out here is never
    // matched, and getDataBinder returns null for it even if a case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_game_registration_new, LAYOUT_ACTIVITYCOMPLETEGAMEREGISTRATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contest_dashboard, LAYOUT_ACTIVITYCONTESTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contest_more, LAYOUT_ACTIVITYCONTESTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_answers, LAYOUT_ACTIVITYMYANSWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_participation_more, LAYOUT_ACTIVITYPARTICIPATIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer_quiz_intro, LAYOUT_ACTIVITYTIMERQUIZINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_prize, LAYOUT_FRAGMENTCONTESTPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_winners, LAYOUT_FRAGMENTDAILYWINNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_registration_student, LAYOUT_FRAGMENTGAMEREGISTRATIONSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_result_waiting, LAYOUT_FRAGMENTGAMERESULTWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly, LAYOUT_FRAGMENTMONTHLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.school_search_layout, LAYOUT_SCHOOLSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schools_item_layout, LAYOUT_SCHOOLSITEMLAYOUT);
  }

  /**
   * Picks the binding for a single-root layout: an unknown resource id gives null, and a known one
   * needs the root view's tag to equal one of the strings checked in its case, otherwise an
   * exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_monthly maps to 13, while any id absent from the table yields 0
    // and falls through to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is only checked once the id is known to be in the table, so views of layouts not
      // listed here come back as null instead of failing on a missing tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String fails the
      // match and reaches the IllegalArgumentException, which reports the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPLETEGAMEREGISTRATIONNEW: {
          if("layout/activity_complete_game_registration_new_0".equals(tag)) {
            return new ActivityCompleteGameRegistrationNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_game_registration_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTESTDASHBOARD: {
          if("layout/activity_contest_dashboard_0".equals(tag)) {
            return new ActivityContestDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contest_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTESTMORE: {
          if("layout/activity_contest_more_0".equals(tag)) {
            return new ActivityContestMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contest_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYANSWERS: {
          if("layout/activity_my_answers_0".equals(tag)) {
            return new ActivityMyAnswersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_answers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTICIPATIONMORE: {
          if("layout/activity_participation_more_0".equals(tag)) {
            return new ActivityParticipationMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_participation_more is invalid. Received: " + tag);
        }
        // This layout has two variants, and the tag, not the resource id, decides which binding
        // class is built: "layout-sw600dp/activity_timer_quiz_intro_0" yields
        // ActivityTimerQuizIntroBindingSw600dpImpl, while "layout/activity_timer_quiz_intro_0"
        // yields ActivityTimerQuizIntroBindingImpl.
        case  LAYOUT_ACTIVITYTIMERQUIZINTRO: {
          if("layout/activity_timer_quiz_intro_0".equals(tag)) {
            return new ActivityTimerQuizIntroBindingImpl(component, view);
          }
          if("layout-sw600dp/activity_timer_quiz_intro_0".equals(tag)) {
            return new ActivityTimerQuizIntroBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer_quiz_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTESTPRIZE: {
          if("layout/fragment_contest_prize_0".equals(tag)) {
            return new FragmentContestPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contest_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYWINNERS: {
          if("layout/fragment_daily_winners_0".equals(tag)) {
            return new FragmentDailyWinnersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_winners is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEREGISTRATIONSTUDENT: {
          if("layout/fragment_game_registration_student_0".equals(tag)) {
            return new FragmentGameRegistrationStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_registration_student is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMERESULTWAITING: {
          if("layout/fragment_game_result_waiting_0".equals(tag)) {
            return new FragmentGameResultWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_result_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONTHLY: {
          if("layout/fragment_monthly_0".equals(tag)) {
            return new FragmentMonthlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monthly is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOOLSEARCHLAYOUT: {
          if("layout/school_search_layout_0".equals(tag)) {
            return new SchoolSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for school_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOOLSITEMLAYOUT: {
          if("layout/schools_item_layout_0".equals(tag)) {
            return new SchoolsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schools_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every id in
    // that table has a case above that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known id with a tagged first view the method still returns
      // null; only a missing tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag string to resource id, where 0 stands for unknown, both for a null tag
   * and for a tag absent from InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout-sw600dp/activity_timer_quiz_intro_0" and
    // "layout/activity_timer_quiz_intro_0" both give R.layout.activity_timer_quiz_intro. The
    // Integer is unboxed only after the null check, which avoids a NullPointerException for
    // unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id never put into InnerBrLookup, so only ids 0, 1 and 2
    // produce a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is built afresh on every call, with a new instance of each mapper, and capacity 3
    // matches the three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalratix.evolok.DataBinderMapperImpl());
    result.add(new com.online.commons.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested holder, its table is filled when convertBrIdToString first reads sKeys
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are binding variable ids; values are their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * There are 15 keys for 14 layouts because activity_timer_quiz_intro has both a default and a
   * layout-sw600dp tag. Both map to the same resource id. Keys must equal, character for
   * character, the tags checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Like InnerBrLookup, this holder class is only initialized, and its map filled, when
     * getLayoutId first reads sKeys with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_complete_game_registration_new_0", R.layout.activity_complete_game_registration_new);
      sKeys.put("layout/activity_contest_dashboard_0", R.layout.activity_contest_dashboard);
      sKeys.put("layout/activity_contest_more_0", R.layout.activity_contest_more);
      sKeys.put("layout/activity_my_answers_0", R.layout.activity_my_answers);
      sKeys.put("layout/activity_participation_more_0", R.layout.activity_participation_more);
      sKeys.put("layout/activity_timer_quiz_intro_0", R.layout.activity_timer_quiz_intro);
      sKeys.put("layout-sw600dp/activity_timer_quiz_intro_0", R.layout.activity_timer_quiz_intro);
      sKeys.put("layout/fragment_contest_prize_0", R.layout.fragment_contest_prize);
      sKeys.put("layout/fragment_daily_winners_0", R.layout.fragment_daily_winners);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_game_registration_student_0", R.layout.fragment_game_registration_student);
      sKeys.put("layout/fragment_game_result_waiting_0", R.layout.fragment_game_result_waiting);
      sKeys.put("layout/fragment_monthly_0", R.layout.fragment_monthly);
      sKeys.put("layout/school_search_layout_0", R.layout.school_search_layout);
      sKeys.put("layout/schools_item_layout_0", R.layout.schools_item_layout);
    }
  }
}
