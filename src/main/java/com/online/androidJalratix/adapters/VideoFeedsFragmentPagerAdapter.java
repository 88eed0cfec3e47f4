/*
 * Supplies a two-tab pager of video fragments, titled Programmes and News. The first tab is always
 * a VideoFeedsFragment for homeChannel. The second tab picks VideoGridFragment when the app
 * language is "cy" and VideoGridFragmentEng for any other language, both built from sectionId and
 * mPos.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.online.AndroidJalratix.fragment.VideoFeedsFragment;
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.VideoGridFragmentEng;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.fragment.VideoFeedsFragment;
import com.online.AndroidJalratix.fragment.VideoGridFragment;

public class VideoFeedsFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    int mPos;
    int sectionId;
    String homeChannel;

    /**
     * i is stored as sectionId and m as mPos, and both are passed to the second tab's grid
     * fragment.
     */
    public VideoFeedsFragmentPagerAdapter(Context context, FragmentManager fm, int i, int m,String homeChannel) {
        super(fm);
        mContext = context;
        sectionId = i;
        mPos = m;
        this.homeChannel = homeChannel;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two titled positions; any other position gets a null title.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Programmes";
            case 1:
                return "News";
            default:
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {

        // Both language branches build the same feeds fragment, so the first tab does not depend
        // on language.
        if (position == 0) {
            String lang = MMApp.get().lang;
            if(lang.equals("cy")){
                return VideoFeedsFragment.newInstance("","",homeChannel);

            }else{
                return VideoFeedsFragment.newInstance("","",homeChannel);
            }


        } else {

            String lang = MMApp.get().lang;
            if(lang.equals("cy")){
                return VideoGridFragment.newInstance(sectionId,mPos);

            }else{
                return VideoGridFragmentEng.newInstance(sectionId, mPos);

            }


        }
    }
}
