/*
 * Pager adapter that shows one breaking-news headline per page, each built in instantiateItem from
 * the article list. Titles are rendered from HTML. Articles with a non-empty URL also get a
 * trailing chevron icon and tap handlers, which forward the position, article, section and whole
 * list to the HomeClickLister. Font and size settings are read from MMApp once in the constructor
 * and applied to each page as it is built.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;
import com.online.androidJalratix.ui.customview.CustomTextView;
import com.online.androidJalratix.ui.customview.readmore.VerticalImageSpan;

import java.util.ArrayList;

public class BreakingStoriesFragmentPagerAdapter extends PagerAdapter {

    private Context mContext;

    LayoutInflater mLayoutInflater;

    ArrayList<Article> breaking_articles;
    /**
     * Integer resources later passed to setTextSize(float), which treats the value as SP.
     */
    int mediumTextSize;
    int largeTextSize;
    private final HomeSection section;
    private final HomeClickLister mHomeClickLister;
    // Typeface
    Typeface mTypeface;
    boolean isSystemFont;
    ArrayList<Integer> mResources;

    public BreakingStoriesFragmentPagerAdapter(Context context, ArrayList<Article> breaking_articles, HomeSection section, HomeClickLister homeClickLister, int sectionTheme) {
        mContext = context;
        this.section = section;
        this.mHomeClickLister = homeClickLister;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.breaking_articles = breaking_articles;
        // This must run before any page is built, since setFont and setFontSize rely on the values
        // it fills.
        getFontSettings();
    }


    @Override
    public int getCount() {
        return breaking_articles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the inflated view itself, so an identity
        // check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View bigView = mLayoutInflater.inflate(R.layout.layout_breaking_news_item, container, false);
        CustomTextView smallItemTitleTextView = (CustomTextView) bigView
                .findViewById(R.id.breaking_article_title);
        TextView lastUpdatedTextView = (TextView) bigView
                .findViewById(R.id.breaking_last_updated);
        // Only articles with a non-empty URL get the chevron and click handling. The rest show a
        // plain title and do nothing when tapped.
        if (breaking_articles.get(position).getArticleUrl() != null && !breaking_articles.get(position).getArticleUrl().isEmpty()) {
            String text = breaking_articles.get(position).getTitle() + " ";
            smallItemTitleTextView.setText(Html.fromHtml(text));

            // Chevron icon replaces the trailing space
            SpannableStringBuilder spannable = new SpannableStringBuilder(Html.fromHtml(breaking_articles.get(position).getTitle())).append(" ");
            VerticalImageSpan span = new VerticalImageSpan(mContext, R.drawable.ic_chevron_right_orange);
            // The span covers only the last character, the appended space. For a title that parses
            // to 10 characters, the span runs from 10 to 11.
            spannable.setSpan(span, spannable.length() - 1, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            smallItemTitleTextView.setText(spannable);

            // Both the page and the title view forward the same call, so a tap on either reports
            // this position and article.
            bigView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mHomeClickLister.onBreakingNewsArticleClick(position,breaking_articles.get(position), 8,section,breaking_articles);
                }
            });
            smallItemTitleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mHomeClickLister.onBreakingNewsArticleClick(position,breaking_articles.get(position), 8,section,breaking_articles);
                }
            });
        } else {
            smallItemTitleTextView.setText(Html.fromHtml(breaking_articles.get(position)
                    .getTitle()));
        }
        setFont(smallItemTitleTextView);
        String lastupdated = breaking_articles.get(position).getLastModified();
        // When there is no last-modified value, the timestamp view keeps whatever its layout
        // defines.
        if (lastupdated != null && !lastupdated.isEmpty()) {
            lastUpdatedTextView
                    .setText(Html.fromHtml(lastupdated));
            setFontSize(lastUpdatedTextView);

        }
        // ViewPager expects instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(bigView);
        return bigView;
    }

    private void setFontSize(TextView view) {
        // The typeface always comes from the "US" font, whatever the app language. The size is
        // overridden only when the system-font flag is on.
        view.setTypeface(MMApp.get().getFont("US"));
        if (isSystemFont) {
            view.setTextSize(mediumTextSize);
        }

    }

    private void setFont(TextView view) {
        // A missing bold typeface leaves the view's font and size untouched.
        if (mTypeface != null) {
            view.setTypeface(mTypeface);
            if (isSystemFont) {
                // getDimension returns pixels, hence the explicit COMPLEX_UNIT_PX unit.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(
                        R.dimen.textsize_small));
            }
        }
    }

    /**
     * These settings are read once, so later font changes in MMApp do not reach an adapter that
     * already exists.
     */
    private void getFontSettings() {
        mTypeface = MMApp.get().getBoldFont(MMApp.get().lang);
        largeTextSize = mContext
                .getResources()
                .getInteger(R.integer.large_text_size_system);
        mediumTextSize = mContext
                .getResources()
                .getInteger(R.integer.medium_text_size_system);

        isSystemFont = MMApp.get().getSystemFont();
    }


}
