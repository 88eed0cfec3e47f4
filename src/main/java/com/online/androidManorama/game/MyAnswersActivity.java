/*
 * Loads the user's quiz answers for the hash_key passed in the launching intent and pages through
 * them, one fragment per answer. callMyanswer starts the request through the app object, and the
 * result comes back as events on the app's bus. For that reason the activity registers with the
 * bus in onCreate and unregisters in onDestroy. onSuccessful builds the pager and its circle
 * indicator from the returned array. onErrorEvent shows an error panel whose retry button repeats
 * the request.
 */
package com.online.AndroidJalratix.game;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.game.TimedQuiz.MyAnswerFragment;
import com.online.quizGame.data.model.liveDraw.MyAnswers;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.online.androidJalratix.utils.CustomViewPagerTouch;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;

public class MyAnswersActivity extends AppCompatActivity {
    private PagerAdapter mSectionsPagerAdapter;
    private CustomViewPagerTouch mViewPager;
    MyAnswers[] responses;
    String hashKey;
    private RelativeLayout progressRel;
    private TextView errorText;
    private TextView error_view_answers;
    private Button retry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answers);
        // Registration comes before the first request so that both handlers below are subscribed
        // by the time its result events are posted.
        MMApp.getBus().register(this);
        mViewPager = (CustomViewPagerTouch) findViewById(R.id.game_answers_container);
        progressRel = (RelativeLayout) findViewById(R.id.progressRel);
        errorText = (TextView) findViewById(R.id.error_view_answers);
        retry = (Button) findViewById(R.id.bt_retry_close);
        // Retry repeats the request with the same hashKey that onCreate read from the intent.
        retry.setOnClickListener(view -> callMyanswer());
        hashKey = getIntent().getStringExtra("hash_key");
        callMyanswer();
    }

    private void callMyanswer() {
        showProgress(true);
        MMApp.get().getMyAnswerRequest(this,hashKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
    }


    /**
     * The error text and retry button are hidden first, so a new attempt clears any earlier error
     * state. Passing true shows the loader inside the main container, and passing false hides the
     * whole overlay.
     */
    private void showProgress(boolean show) {
        errorText.setVisibility(View.GONE);
        retry.setVisibility(View.GONE);
        if (show) {
            findViewById(R.id.gamequiz_main_container).setVisibility(View.VISIBLE);
            progressRel.setVisibility(View.VISIBLE);
            findViewById(R.id.answers_loading).setVisibility(View.VISIBLE);
        } else {
            progressRel.setVisibility(View.GONE);
            findViewById(R.id.answers_loading).setVisibility(View.GONE);
            findViewById(R.id.gamequiz_main_container).setVisibility(View.GONE);
        }

    }

    @Subscribe
    public void onSuccessful(GameSuccessEvent event) {
        // Only responses sent for this instance and carrying MyAnswers[] are handled;
        // others are ignored.
        if (event.sender.equals(this)) {
            if (event.mResponse instanceof MyAnswers[]) {
                showProgress(false);
                responses = (MyAnswers[]) event.mResponse;
                // A new adapter is built for each successful response because PagerAdapter holds
                // the array it was given at construction.
                mSectionsPagerAdapter = new PagerAdapter(getSupportFragmentManager(), 0,
                        responses);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                CirclePageIndicator documentIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
                documentIndicator.setViewPager(mViewPager);
            }
        }
    }

    @Subscribe
    public void onErrorEvent(GameErrorEvent event) {
        // Errors for other senders are ignored in the same way as in onSuccessful.
        if (event.sender.equals(this)) {
            showProgress(false);
            showErrorText();
        }
    }

    private void showErrorText(){
        // Unlike showProgress(false), this keeps progressRel visible while hiding the loader and
        // main container, so only the error text and retry button are shown.
        progressRel.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
        findViewById(R.id.answers_loading).setVisibility(View.GONE);
        findViewById(R.id.gamequiz_main_container).setVisibility(View.GONE);
    }

    /**
     * Creates one MyAnswerFragment per answer and passes it its index and the total count, for
     * example page 2 of 5 gets 1 and 5.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        Fragment mCurrentFragment;
        int mPos;
        MyAnswers[] responses;

        public PagerAdapter(FragmentManager fm, int pos, MyAnswers[] responses) {
            super(fm);
            mPos = pos;
            this.responses = responses;
        }

        public WeakReference<Fragment> getCurrentFragment() {
            return new WeakReference<>(mCurrentFragment);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment().get() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return responses.length;
        }

        @Override
        public Fragment getItem(int position) {
            return MyAnswerFragment.newInstance(responses[position], position, responses.length);
        }

        @Override
        public Parcelable saveState() {
            // Returning null means this adapter saves no fragment state, so pages are rebuilt
            // through getItem rather than restored.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
