/*
 * Supplies the pages of a swipeable section pager, building one fragment for each channel in the
 * list. getItem reads a channel's code, name and title and derives a page-kind string from them.
 * It maps that string to a numeric fragment type and builds the matching fragment, passing along
 * the channel's position and the position given at construction. setPrimaryItem records the
 * fragment now showing, which callers reach through getCurrentFragment. Replacing the list with
 * setChannels rebuilds every page, and any failure while building one falls back to a plain
 * top-news page.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.online.AndroidJalratix.fragment.CricketFragment;
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.HomeFeedsFragmentEng;
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.TopNewsPageInViewPagerEng;
import com.online.AndroidJalratix.fragment.VideoFeedsFragment;
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.VideoFeedsPagerFragmentEng;
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.WeatherFragmentEng;
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.showcase.ShowCaseTopicsFragment;
import com.online.AndroidJalratix.EnglishRevamp.UI.notification.NotificationRewampEnglish;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.fragment.ChuttuvattomFragment;
import com.online.AndroidJalratix.fragment.CurrencyFragment;
import com.online.AndroidJalratix.fragment.EditorsPickListFragment;
import com.online.AndroidJalratix.fragment.ImageGridFragment;
import com.online.AndroidJalratix.fragment.ObituaryShowCaseFragment;
import com.online.AndroidJalratix.fragment.SavedNewsFragment;
import com.online.AndroidJalratix.fragment.ShowCasePageFragment;
import com.online.AndroidJalratix.fragment.SpecialPageWebViewFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SectionAdapterEnglish extends FragmentStatePagerAdapter {
    /**
     * Channel list indexed by pager position; setChannels replaces it as a whole.
     */
    private List<Channel> mChannels;
    /**
     * Fragment the pager last made primary; null until setPrimaryItem first runs.
     */
    Fragment mCurrentFragment;
    /**
     * Position given at construction, passed unchanged into most fragments built here.
     */
    int mPos;
    private WeakReference<Context> contextWeakReference;
    String mLang;
    String pid;

    String noificationMsg;
    String notificationtitle;

    public SectionAdapterEnglish( FragmentManager fm, List<Channel> channels, int newPos, String lang, String str_pid ) {
        super(fm);

        mChannels = channels;
        mPos = newPos;
        mLang = lang;
        pid = str_pid;
    }

    /**
     * Wraps the current fragment in a new weak reference on each call, so get() returns null
     * before any page has become primary.
     */
    public WeakReference<Fragment> getCurrentFragment() {

        return new WeakReference<Fragment>(mCurrentFragment);
    }

    public void setChannels( List<Channel> channels ) {
        mChannels = channels;
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem( ViewGroup container, int position, Object object ) {
        // Replaces the stored fragment only when the pager hands over a different object; the base
        // call still runs every time.
        if (getCurrentFragment().get() != object) {
            mCurrentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Reports one page fewer than there are channels. With 5 channels the pager shows positions 0
     * to 3, so the last channel never gets a page, though the Home page's forward search still
     * reads it.
     */
    @Override
    public int getCount() {

        return mChannels.size() - 1;
    }

    /**
     * Builds a page in two steps. First, a chain of checks turns the channel into a page-kind
     * string, and later checks overwrite earlier ones. Second, that string becomes a type number,
     * and the number picks the fragment to create. A kind with no mapping leaves the type at -1
     * and reaches the default top-news page.
     */
    @Override
    public Fragment getItem( int position ) {
        // Type codes for the second switch. Its case labels repeat these numbers as literals, so
        // changing one here means changing the matching case too.
        int FRAGMENT_SUBSECTION = 0;
        int FRAGMENT_OBITUARY = 1;
        int FRAGMENT_TOPICS = 2;
        int FRAGMENT_SECTION = 3;
        int FRAGMENT_CRICKET = 4;
        int FRAGMENT_CURRENCY = 5;
        int FRAGMENT_IMAGEGRID = 6;
        int FRAGMENT_SAVED_NEWS = 7;
        int FRAGMENT_NOTIFICATIONHUB = 8;
        int FRAGMENT_VIDEOS = 9;

        int FRAGMENT_ENGLISH_VIDEO = 10;
        int FRAGMENT_CHUTUVATOM = 11;
        int FRAGMENT_WEATHER = 12;
        int FRAGMENT_EDITORSPICK = 13;
        int FRAGMENT_SPECIALPAGE_NEWS = 14;
        int FRAGMENT_HOME = 15;

        ArrayList<Sub> subchannel;
        String Id = "";
        String title = "";
        String Name="";
        try {
            // A position past the end of the list skips straight to the fallback page, which gets
            // an empty code.
            if (mChannels.size() > position) {
                subchannel = mChannels.get(position).getSub();
                Id = mChannels.get(position).getCode();

                Name = mChannels.get(position).getName();

                title = mChannels.get(position).getTitle();

                // Starts as a plain section and becomes a sub-section when the channel has any
                // sub-channel list, even an empty one.
                String pageKind = "section";
                if (subchannel != null) {

                    pageKind = "subSection";
                }
                // Matching is by substring, so any code containing par/topics or any name
                // containing Topics qualifies. A later exact match on code or name still overrides
                // it.
                if(Id.contains("par/topics") || Name.contains("Topics")){

                    pageKind = "topics";
                }

                // Section codes take precedence over the Chuttuvattom name
                if (Id.equals("/par/feed_multimedia_sect")) {

                    pageKind = "ImageGridFragment";
                } else if (Id.equals("SavedNews")) {
                    pageKind = "SavedNews";
                } else if (Id.equals("NotificationHub")) {

                    pageKind = "NotificationHub";
                } else if (Id.equals("specialpage_news")) {
                    pageKind = "specialpage_news";
                } else if (Name.equals("Chuttuvattom")) {
                    pageKind = "Chuttuvattom";
                }

                // These exact-name checks run after the code chain and override it. A channel
                // named Videos whose code is SavedNews ends up as Videos.
                if (Name.equals("Videos")) {
                    pageKind = "Videos";
                }
                if (Name.equals("English Videos")) {
                    pageKind = "English Videos";
                }

                if (Name.equals("Cricket")) {
                    pageKind = "Cricket";
                }
                if (Name.equals("Currency")) {
                    pageKind = "Currency";
                }
                if (Name.equals("Weather")) {
                    pageKind = "Weather";
                }

                if (Name.equals("Editors Pick")) {
                    pageKind = "Editors Pick";
                }

                // "Latest Videos" has no case in the first switch, so fragmentType stays -1 and the
                // channel gets the default TopNews page, even if it has sub-channels.
                if (Name.equals("Latest Videos")) {
                    pageKind = "Latest Videos";

                }

                if (Name.equals("Home")) {
                    pageKind = "Home";

                }



                // Checked last, so Obituary wins over a topics, sub-section or code-based kind.
                if (Name.equals("Obituary")) {

                    pageKind = "obituary";
                }
                int fragmentType = -1;
                switch (pageKind) {
                    case "Videos":
                        fragmentType = FRAGMENT_VIDEOS;
                        break;
                    case "SavedNews":
                        fragmentType = FRAGMENT_SAVED_NEWS;
                        break;
                    case "topics":
                        fragmentType = FRAGMENT_TOPICS;
                        break;
                    case "obituary":
                        fragmentType = FRAGMENT_OBITUARY;
                        break;
                    case "section":
                        fragmentType = FRAGMENT_SECTION;
                        break;
                    case "subSection":
                        fragmentType = FRAGMENT_SUBSECTION;
                        break;
                    case "Cricket":
                        fragmentType = FRAGMENT_CRICKET;
                        break;
                    case "Currency":
                        fragmentType = FRAGMENT_CURRENCY;
                        break;
                    case "ImageGridFragment":
                        fragmentType = FRAGMENT_IMAGEGRID;
                        break;
                    case "NotificationHub":
                        fragmentType = FRAGMENT_NOTIFICATIONHUB;
                        break;
                    case "English Videos":
                        fragmentType = FRAGMENT_ENGLISH_VIDEO;
                        break;
                    case "Chuttuvattom":
                        fragmentType = FRAGMENT_CHUTUVATOM;
                        break;
                    case "Weather":
                        fragmentType = FRAGMENT_WEATHER;
                        break;
                    case "Editors Pick":
                        fragmentType = FRAGMENT_EDITORSPICK;
                        break;
                    case "specialpage_news":
                        fragmentType = FRAGMENT_SPECIALPAGE_NEWS;
                        break;

                    case "Home":
                        fragmentType = FRAGMENT_HOME;
                        break;


                }
                switch (fragmentType) {
                    case 0:
                        return ShowCasePageFragment.newInstance(position, mPos, Id, Name, false, title, Name);
                    case 1:
                        return ObituaryShowCaseFragment.newInstance(position, mPos, Id, Name);
                    case 2:
                        return new ShowCaseTopicsFragment(Id, mPos);
                    case 3:
                        // Plain sections read the current notification message and title from the
                        // application object each time a page is built, together with the pid
                        // given to the adapter.
                        return TopNewsPageInViewPagerEng.newInstance(position,
                                mPos, Id,
                                MMApp.get().getAppEnglishNoificationMsg(),
                                pid,
                                MMApp.get().getAppEnglishNoificationTitle(), Name, title);
                    case 4:
                        return new CricketFragment();

                    case 5:
                        return CurrencyFragment.newInstance(position);
                    case 6:
                        return ImageGridFragment.newInstance(position, mPos, Id);

                    case 7:
                        return SavedNewsFragment.newInstance(position, mPos, Id);

                    case 8:
                        return NotificationRewampEnglish.newInstance(position, mPos);
                    case 9:
                        return VideoFeedsPagerFragmentEng.newInstance(position, mPos, Name);
                    case 10:
                        return VideoFeedsFragment.newInstance("", "", Name);
                    case 11:

                        // Joins three parts with <> between them: the channel code, the district
                        // stored under default_district_name in channel_settings, and a fixed
                        // suffix. With code abc and no stored district this gives
                        // abc<><>default_district_name.
                        String ID_DIS_CHUTTUVATOM =
                                Id + "<>" + MMApp.get().getSharedPreferences("channel_settings", Context.MODE_PRIVATE).getString("default_district_name", "") + "<>default_district_name";
                        return ChuttuvattomFragment.newInstance(position, mPos, ID_DIS_CHUTTUVATOM, Name, true, Name);
                    case 12:
                        return WeatherFragmentEng.newInstance();

                    case 13:
                        return EditorsPickListFragment.newInstance(position, mPos, Id, true, Name);
                    case 14:
                        // The special page is built from the channel's type, not its code.
                        return SpecialPageWebViewFragment.newInstance(mChannels.get(position).getType(), false);

                    case 15:
                        // Home looks ahead from the next channel for the first one named
                        // LatestNews, Top News or Top Stories (in any case), or coded
                        // NotificationHub, and passes that channel's code on. For channels Home,
                        // Kerala and Top News coded X it passes X. With no match it passes an
                        // empty string.
                        String sectID = "";


                        for (int i = position + 1; i < mChannels.size(); i++) {


                            if (mChannels.get(i).getName().equalsIgnoreCase("LatestNews") || mChannels.get(i).getName().equalsIgnoreCase("Top News") ||
                                    mChannels.get(i).getName().equalsIgnoreCase("Top Stories") || mChannels.get(i).getCode().equalsIgnoreCase("NotificationHub")) {

                                sectID = mChannels.get(i).getCode();
                                break;
                            }

                        }
                        return HomeFeedsFragmentEng.newInstance("" + position, mPos, sectID);

                    default:

                        return TopNewsPageInViewPagerEng.newInstance(position,
                                mPos, Id,
                                MMApp.get().getAppEnglishNoificationMsg(),
                                pid,
                                MMApp.get().getAppEnglishNoificationTitle(), Name, title);
                }


            }

        } catch (Exception e) {
            // Any exception while reading the channel or building its page is only logged;
            // execution then falls through to the fallback below.
            e.printStackTrace();

        }
        // Fallback page with an empty code. Name and title keep whatever was read before the
        // failure, or stay empty when the position was out of range.
        return TopNewsPageInViewPagerEng.newInstance(position,
                mPos, "",
                MMApp.get().getAppEnglishNoificationMsg(),
                pid,
                MMApp.get().getAppEnglishNoificationTitle(), Name, title);

    }


    @Override
    public void destroyItem( ViewGroup container, int position, Object object ) {
        super.destroyItem(container, position, object);

    }

    @Override
    public int getItemPosition( Object object ) {
        // Reporting POSITION_NONE for every fragment makes the pager recreate all pages on each
        // notifyDataSetChanged, which is how setChannels reaches pages already built.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returns no saved state, so this adapter keeps no fragment state across a save and
        // restore.
        return null;
    }


}
