package com.online.AndroidJalratix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.online.AndroidJalratix.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link IntroNotificationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntroNotificationFragment extends Fragment {

    /**
     * The notification settings fragment embedded in this page. It is replaced each time the view
     * is created.
     */
    ManageNotificationFireBaseFragment mFragment;
    public IntroNotificationFragment() {
        // Required empty public constructor
    }


    public static IntroNotificationFragment newInstance() {
        IntroNotificationFragment fragment = new IntroNotificationFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_intro_notification, container, false);
        // Creates a fresh child each time, so getFragment returns the instance added most
        // recently.
        createView();

        // Places the child through this fragment's child fragment manager, tagged with its class name.
        // commitAllowingStateLoss lets the replace go through after state is saved, at the cost of
        // losing it on restore.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.contentframe, mFragment, mFragment.getClass().getSimpleName()).commitAllowingStateLoss();
        return view;
    }

    private void createView() {
        mFragment = ManageNotificationFireBaseFragment.newInstance(true);
    }

    /**
     * Creates the child lazily if the view has not been built yet. Otherwise it returns the
     * instance added in onCreateView.
     */
    public Fragment getFragment(){
        if(mFragment == null){
            createView();
        }
        return mFragment;
    }
}
