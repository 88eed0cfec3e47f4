/*
 * Exercises three pieces of the English UI under Robolectric: a Taboola widget loaded under an
 * article through BaseDetailFragment, the section pager of SectionActivity, and
 * ZoomOutPageTransformer's scale, alpha and translation for pages at set offsets. The Taboola test
 * uses a small BaseDetailFragment subclass that loads the widget and records the failure callback.
 */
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
import org.junit.After;
import robolectric.host.FreshStores;

@RunWith(RobolectricTestRunner.class)
public class EnglishUiTest {
    @After
    public void dropPreferenceStore() {
        FreshStores.drop();
    }


    /**
     * Subclass that reaches BaseDetailFragment's Taboola helpers and listens to its load
     * callbacks, setting failed when the load fails.
     */
    public static class Detail extends BaseDetailFragment implements BaseDetailFragment.TaboolaLoadListener {
        boolean failed;

        TaboolaWidget load(LinearLayout container, HashMap<Integer, Boolean> positions) {
            // The listener is set before loading so the load's callbacks reach this fragment.
            setOnTaboolaLoadlistener(this);
            TaboolaWidget widget = loadTaboolaUI(container);
            // Position 0 matches the key put in the positions map by the test.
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
        // The fragment is added without a view, only so it is attached to an activity before
        // loading.
        activity.getSupportFragmentManager().beginTransaction().add(detail, "detail").commitNow();
        LinearLayout container = new LinearLayout(activity);
        HashMap<Integer, Boolean> positions = new HashMap<>();
        // Position 0 starts as false.
        positions.put(0, false);

        TaboolaWidget widget = detail.load(container, positions);
        // Runs the queued main-thread work so the load callback has fired before the asserts.
        ShadowLooper.idleMainLooper();

        assertEquals(1, container.getChildCount());
        assertEquals(widget, container.findViewById(R.id.taboola_widget));
        // Under Robolectric the load ends in the failure callback, and position 0 stays false.
        assertTrue(detail.failed);
        assertFalse(positions.get(0));
    }

    @Test
    public void sectionActivityPagesThreeSections() {
        SectionActivity activity = Robolectric.buildActivity(SectionActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // The pager's adapter holds three sections.
        assertEquals(3, pager.getAdapter().getItemCount());
        // Idling lets the pager attach its first fragment, which must be a SectionFragment.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof SectionFragment);
    }

    @Test
    public void zoomOutShrinksAndFadesTheSidePagesAndHidesThoseOffScreen() {
        android.view.View page = new android.view.View(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // A 1000 by 2000 page; the expected translations follow from these sizes.
        page.layout(0, 0, 1000, 2000);
        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();

        transformer.transformPage(page, 0f);
        assertEquals(1f, page.getScaleX(), 0.001f);
        assertEquals(1f, page.getAlpha(), 0.001f);

        // Half a page to the right: scaled to 0.85 and half transparent.
        transformer.transformPage(page, 0.5f);
        assertEquals(0.85f, page.getScaleY(), 0.001f);
        assertEquals(0.5f, page.getAlpha(), 0.001f);
        // With the 0.15 shrink the margins are 1000 × 0.15 / 2 = 75 across and 2000 × 0.15 / 2 =
        // 150 down, so the expected shift is 75 + 75 = 150.
        assertEquals(75f + 150f / 2, page.getTranslationX(), 0.001f);

        transformer.transformPage(page, -0.5f);
        // Half a page to the left the shift is 75 − 75 = 0.
        assertEquals(75f - 150f / 2, page.getTranslationX(), 0.001f);

        // One and a half pages away the page is fully transparent, while scaleX still reads 0.85.
        transformer.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0.001f);
        assertEquals(0.85f, page.getScaleX(), 0.001f);
    }
}
