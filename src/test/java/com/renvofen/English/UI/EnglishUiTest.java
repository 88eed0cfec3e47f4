package com.renvofen.English.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.online.AndroidJalratix.R;
import com.renvofen.English.UI.ArticleDetail.BaseDetailFragment;
import com.taboola.android.TaboolaWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class EnglishUiTest {

    public static class Detail extends BaseDetailFragment implements BaseDetailFragment.TaboolaLoadListener {
        boolean failed;

        TaboolaWidget load(LinearLayout container, HashMap<Integer, Boolean> positions) {
            setOnTaboolaLoadlistener(this);
            TaboolaWidget widget = loadTaboolaUI(container);
            loadTaboolaView(widget, 0, positions, "https://www.news.example/a.html");
            return widget;
        }

        @Override
        public void onTaboolaAdLoaded() {
        }

        @Override
        public void onTaboolaAdFailed() {
            failed = true;
        }
    }

    @Test
    public void taboolaWidgetIsAddedUnderTheArticleAndReportsItsLoad() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Detail detail = new Detail();
        activity.getSupportFragmentManager().beginTransaction().add(detail, "detail").commitNow();
        LinearLayout container = new LinearLayout(activity);
        HashMap<Integer, Boolean> positions = new HashMap<>();
        positions.put(0, false);

        TaboolaWidget widget = detail.load(container, positions);
        ShadowLooper.idleMainLooper();

        assertEquals(1, container.getChildCount());
        assertEquals(widget, container.findViewById(R.id.taboola_widget));
        assertTrue(detail.failed);
        assertFalse(positions.get(0));
    }

    @Test
    public void sectionActivityPagesThreeSections() {
        SectionActivity activity = Robolectric.buildActivity(SectionActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof SectionFragment);
    }
}
