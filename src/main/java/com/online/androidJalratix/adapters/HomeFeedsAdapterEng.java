/*
 * Builds the home feed as a vertical RecyclerView in which each HomeSection becomes one row and
 * one footer row is appended after them. getItemViewType picks each row's layout from the section
 * key and the row's position, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder hands off to a bind method that usually installs a fresh nested adapter, so a
 * row's contents come from its own inner list. Breaking stories, top-news articles, native ad
 * items and the channel map arrive through setters after construction and are kept in fields that
 * every later bind reads. Most setters refresh the whole list, so data set late still reaches rows
 * already on screen.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.home.HomeAdArticle;
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFeedsAdapterEng extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type values and position values share one number space, so the same number can play two
     * roles: VIDEOS and VIDEO_POSITION are both 4, and MREC_BANNER equals
     * SOCIALLY_TRENDING_POSITION at 3. Check which role a constant plays before reusing it.
     */
    public static final int MOST_POPULAR = 0;
    public static final int VIDEOS = 4;
    public static final int SOCIALLY_TRENDING = 2;
    public static final int TECHNOLOGY = 5;
    public static final int REPEAT_LAYOUT_COUNT = 3;
    public static final int BREAKING_NEWS_POSITION = 0;
    public static final int TOP_NEWS_POSITION = 1;
    public static final int MOST_POPULAR_POSITION = 2;
    public static final int SOCIALLY_TRENDING_POSITION = 3;
    public static final int VIDEO_POSITION = 4;
    public static final int TECHNOLOGY_POSITION = 5;
    public static final int SPORTS = 6;
    public static final int MREC_BANNER = 3;
    public static final int SPORTS_POSITION = 6;
    public static final int TOTAL_ITEM_TYPES = 7;
    public static final int FOOTER = 9;
    public static final int OTHER_SECTIONS = 7;
    public static final int TOP_NEWS = 8;
    public static final int BREAKING_STORIES = 10;
    /**
     * Holds one entry per row; getItemCount adds one more row for the footer, so the footer's
     * position equals the size of this list.
     */
    List<HomeSection> latest_feed_list;
    Context mContext;
    Typeface mTypeface;
    int largeTextSize, mediumTextSize;
    boolean isSystemFont;
    HomeClickLister mHomeClickLister;
    /**
     * Maps lowercased channel titles to names; a title counts as available only when it is a key
     * here. It stays empty until setChannelMap is called.
     */
    HashMap<String, String> channelTitleNameMap = new HashMap<>();
    /**
     * Lowercased section keys that have a "see all" target; hasSeeAll checks membership only,
     * never the value.
     */
    HashMap<String, Integer> homeSectionMap = new HashMap<>();
    private String breakingheader;
    /**
     * Banner positions, stored as strings, whose last ad request failed; loadBannerAd reads and
     * updates it.
     */
    List<String> adErrorPos = new ArrayList<>();
    /**
     * Gates bindMrecBanner: no ad is requested while this is false. It is set by the constructor
     * and switched on by setTopNews.
     */
    boolean showmrec = false;
    private List<HomeAdArticle> homeAdArticleList;
    private ArrayList<Article> homeBreakingStories;
    private ArrayList<Article> articles;
    private boolean isInForeground = true;

    public HomeFeedsAdapterEng(ArrayList<HomeSection> latest_feed_list, Context mContext, HomeClickLister mHomeClickLister, boolean
            showmrec) {
        // When a context is given it must be a MainActivity, because the cast takes that
        // activity's homeChannelMap and replaces the empty default map.
        if (mContext != null) {
            this.homeSectionMap = ((MainActivity) mContext).homeChannelMap;
        }
        this.latest_feed_list = latest_feed_list;
        this.mContext = mContext;
        // The typeface and both text sizes are read once here, so changing the app language or
        // font later has no effect on an adapter that already exists.
        String lang = MMApp.get().lang;
        mTypeface = MMApp.get().getFont(lang);
        largeTextSize = mContext.getResources().getInteger(R.integer.large_text_size_system);
        mediumTextSize = mContext.getResources().getInteger(R.integer.medium_text_size_system);
        isSystemFont = MMApp.get().getSystemFont();
        this.mHomeClickLister = mHomeClickLister;
        this.showmrec = showmrec;
    }

    /**
     * Native ad items are not rows of their own; the list is passed to the inner adapters built
     * for top stories, technology, videos, top news and socially trending. The JSON dump goes to
     * standard output, and the full refresh rebuilds those inner adapters.
     */
    public void setNativeAd(List<HomeAdArticle> homeAdArticleList) {
        this.homeAdArticleList = homeAdArticleList;
        System.out.println("setNativeAd " + new Gson().toJson(homeAdArticleList));
        notifyDataSetChanged();
    }

    /**
     * Only the header text is taken from homeSection. bindBreakingStories shows the pager only
     * when the list is non-null, so passing null hides the breaking row.
     */
    public void setBreakingStories(ArrayList<Article> homeBreakingStories, Articles homeSection) {
        this.homeBreakingStories = homeBreakingStories;
        this.breakingheader = homeSection.getName();
        notifyDataSetChanged();
    }

    /**
     * Only item 0, the breaking-stories row, is refreshed to match the new flag.
     */
    public void isInForeground(boolean status) {
        this.isInForeground = status;
        notifyItemChanged(0);
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException. Turning showmrec on here is what lets banner ads load once top news has
     * arrived.
     */
    public void setTopNews(List<Article> articles) {
        this.articles = null;
        this.articles = (ArrayList<Article>) articles;
        showmrec = true;
        notifyItemRangeChanged(0, 2);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, with no footer either; an empty list still gives one row,
        // the footer.
        return latest_feed_list != null ? latest_feed_list.size() + 1 : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The footer check must run first, because the last position has no entry in
        // latest_feed_list and the lookups below would go out of range.
        if (position == getItemCount() - 1) {
            return FOOTER;
        }

        // A section keyed "other section" gets its own layout only when it sits just before the
        // footer and there are at least four rows. With 5 sections, getItemCount is 6, so only
        // position 4 qualifies.
        if (position == getItemCount() - 2 && getItemCount() > 3 && latest_feed_list.get(position).getKey().equalsIgnoreCase("other section")) {
            return OTHER_SECTIONS;
        }

        // The "top video" key wins over the position mapping only when it has at least two
        // articles; with fewer, the row falls through to the position-based type.
        if (latest_feed_list.get(position).getKey().equalsIgnoreCase("top video")) {
            if (latest_feed_list.get(position).getArticleList().size() >= 2) {
                System.out.println("latest_feed_list.get(position).getKey() " + latest_feed_list.get(position).getKey() + " " + latest_feed_list.get(position).getArticleList().size());
                return VIDEOS;
            }
        }

        // positions from 7 on repeat in a cycle of 3, mapped to 10..12
        if (position >= 7) {
            // Traced: position 7 becomes 0, then 10 (SOCIALLY_TRENDING); 8 becomes 11
            // (TECHNOLOGY); 9 becomes 12, which falls to default (MOST_POPULAR); 10 wraps back to
            // 10.
            position = position - OTHER_SECTIONS;
            position = (position % REPEAT_LAYOUT_COUNT) + BREAKING_STORIES;
        }

        // Fixed slots: 0 is breaking stories, 1 is top news, 2 falls to the default MOST_POPULAR,
        // 3 is socially trending, 4 and 6 are sports, and 5 is technology. BREAKING_STORIES and
        // BREAKING_STORIES + 1 serve here as the mapped positions 10 and 11, not as view types.
        switch (position) {
            case BREAKING_NEWS_POSITION:
                return BREAKING_STORIES;
            case TOP_NEWS_POSITION:
                return TOP_NEWS;
            case SOCIALLY_TRENDING_POSITION:
            // Case label 10 is the mapped position, not the BREAKING_STORIES view type, which case
            // 0 above returns.
            case BREAKING_STORIES:
                return SOCIALLY_TRENDING;
            case VIDEO_POSITION:
            case SPORTS_POSITION:
                return SPORTS;
            case TECHNOLOGY_POSITION:
            case BREAKING_STORIES + 1:
                return TECHNOLOGY;
            default:
                return MOST_POPULAR;
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Several view types reuse the same layout file but wrap it in different holders, and the bind
     * methods depend on the holder class: each one casts the holder to the class created here for
     * that type.
     */
    @Override
    public LatestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIDEOS:
                view = inflater.inflate(R.layout.home_latest_top_stories_eng, parent, false);
                return new HomeVideoViewHolder(view);
            case SOCIALLY_TRENDING:
                view = inflater.inflate(R.layout.home_latest_top_stories_eng, parent, false);
                return new SociallyTrendingViewHolder(view);
            case TECHNOLOGY:
                view = inflater.inflate(R.layout.home_latest_technology_eng, parent, false);
                return new TechnologyViewHolder(view);
            case MREC_BANNER:
                view = inflater.inflate(R.layout.home_latest_bannerads, parent, false);
                return new MrecBannerAdViewHolder(view);
            case TOP_NEWS:
                view = inflater.inflate(R.layout.home_latest_technology_eng, parent, false);
                return new TopNewsViewHolder(view);
            case BREAKING_STORIES:
                view = inflater.inflate(R.layout.breaking_news_layout, parent, false);
                return new BreakingNewsViewHolder(view);
            case SPORTS:
                view = inflater.inflate(R.layout.home_latest_technology_eng, parent, false);
                return new SportsViewHolder(view);
            case OTHER_SECTIONS:
                view = inflater.inflate(R.layout.home_latest_top_stories_eng, parent, false);
                return new OtherViewHolder(view);
            case FOOTER:
                view = inflater.inflate(R.layout.home_footer, parent, false);
                return new FooterViewHolder(view);

            case MOST_POPULAR:
            default:
                view = inflater.inflate(R.layout.home_latest_top_stories_eng, parent, false);
                return new TopStoriesViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder != null) {
            HomeSection section = null;
            // The section stays null for the footer and for position 0; the breaking row reads
            // homeBreakingStories and breakingheader instead of a section.
            if (position != getItemCount() - 1 && position != 0) {
                section = latest_feed_list.get(position);
            }

            // The type is computed again rather than read from the holder, so it must match the
            // type that created this holder, or the cast inside the bind method fails.
            int type = getItemViewType(position);
            System.out.println("onBindViewHolder getItemViewType " + type + " " + position);
            switch (type) {
                case SOCIALLY_TRENDING:
                    bindSociallyTrending(holder, position, section, homeAdArticleList);
                    break;
                case MREC_BANNER:
                    bindMrecBanner(holder, position, section);
                    break;
                case TECHNOLOGY:
                    bindTechnology(holder, position, section, homeAdArticleList);
                    break;
                case VIDEOS:
                    bindVideos(holder, position, section, homeAdArticleList);
                    break;
                case TOP_NEWS:
                    bindTopNews(holder, position, section, homeAdArticleList);
                    break;
                case BREAKING_STORIES:
                    bindBreakingStories(holder, position, section, homeBreakingStories);
                    break;
                case SPORTS:
                    bindSports(holder, position, section);
                    break;
                case OTHER_SECTIONS:
                    bindOtherSections(holder, position, section);
                    break;
                case FOOTER:
                    bindFooter(holder, position, section);
                    break;
                case MOST_POPULAR:
                default:
                    bindTopStories(holder, position, section, homeAdArticleList);
                    break;
            }

        }
    }

    private void bindBreakingStories(RecyclerView.ViewHolder holder, int position, HomeSection section, ArrayList<Article> homeBreakingStories) {
        BreakingNewsViewHolder breakingNewsViewHolder = (BreakingNewsViewHolder) holder;
        if (homeBreakingStories != null) {
            breakingNewsViewHolder.breaking_stories_container.setVisibility(View.VISIBLE);
            breakingNewsViewHolder.title.setText(breakingheader);

            // A new pager adapter is built on every bind, so a rebind always shows the current
            // homeBreakingStories list.
            BreakingStoriesFragmentPagerAdapter breakingStoriesFragmentPagerAdapter = new BreakingStoriesFragmentPagerAdapter(mContext, homeBreakingStories, section, mHomeClickLister, position);
            breakingNewsViewHolder.autoScrollViewPager.setAdapter(breakingStoriesFragmentPagerAdapter);
            // The indicator is attached after the adapter is set, because it reads the page count
            // from the pager's adapter.
            breakingNewsViewHolder.circlePageIndicator.setViewPager(breakingNewsViewHolder.autoScrollViewPager);
        } else {
            breakingNewsViewHolder.breaking_stories_container.setVisibility(View.GONE);
        }

    }

    private void bindTopNews(RecyclerView.ViewHolder holder, int position, HomeSection section, List<HomeAdArticle> homeAdArticleList) {

        TopNewsViewHolder topNewsViewHolder = (TopNewsViewHolder) holder;

        // Title and "see all" show only after setTopNews has supplied at least one article; before
        // that the row keeps its list but shows no header.
        if (articles != null && articles.size() > 0) {
            topNewsViewHolder.see_all.setVisibility(View.VISIBLE);
            topNewsViewHolder.title.setVisibility(View.VISIBLE);

        } else {
            topNewsViewHolder.see_all.setVisibility(View.GONE);
            topNewsViewHolder.title.setVisibility(View.GONE);
        }

        if (position > 4) {
            topNewsViewHolder.title.setTextSize(18);
        } else {
            topNewsViewHolder.title.setTextSize(18);
        }

        topNewsViewHolder.title.setText(Html.fromHtml(section.getKey()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        topNewsViewHolder.list.setLayoutManager(layoutManager);
        setPerformanceSettings(topNewsViewHolder.list);
        // The inner adapter receives both the section and the separately supplied articles list,
        // along with the native ad items.
        HomeTopNewsFeedsAdapterEng topNewsFeedsAdapterEng = new HomeTopNewsFeedsAdapterEng(section, mContext, mHomeClickLister, articles, position, homeAdArticleList);
        topNewsFeedsAdapterEng.setContext(mContext);
        topNewsViewHolder.list.setAdapter(topNewsFeedsAdapterEng);

        // The lambda captures the position and section from this bind; a later bind sets a new
        // listener that replaces it.
        topNewsViewHolder.see_all.setOnClickListener(view -> {
            mHomeClickLister.onSeeAllClick(position, section);
        });

    }

    private void bindOtherSections(RecyclerView.ViewHolder holder, int position, HomeSection section) {

        // When no article matches the channel map, the method returns before touching the holder,
        // so a recycled holder keeps whatever it showed before.
        List<HomeArticle> homeArticles = getAvailableSections(section);
        if (homeArticles == null || homeArticles.size() <= 0) {
            return;
        }

        OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
        otherViewHolder.title.setText(Html.fromHtml(section.getKey()));
        if (position > 4) {
            otherViewHolder.title.setTextSize(18);
        } else {
            otherViewHolder.title.setTextSize(18);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false);
        otherViewHolder.list.setLayoutManager(layoutManager);
        setPerformanceSettings(otherViewHolder.list);
        // The filtered articles and the channel map go to the inner adapter; the context is passed
        // twice, as that constructor takes it in two parameters.
        HomeOtherFeedsAdapter sportsFeedsAdapter = new HomeOtherFeedsAdapter(homeArticles, this.mContext, this.mContext, this.mHomeClickLister, this.channelTitleNameMap);
        otherViewHolder.list.setAdapter(sportsFeedsAdapter);

    }


    /**
     * Never returns null, and an absent section or article list gives an empty list. For example,
     * an article titled "Business" is kept only if channelTitleNameMap maps "business" to a
     * non-null name; the order of articles is kept.
     */
    private List<HomeArticle> getAvailableSections(HomeSection homeSection) {
        List<HomeArticle> homeArticles = new ArrayList<>();

        if (homeSection != null && homeSection.getArticleList() != null) {
            List<HomeArticle> section = homeSection.getArticleList();
            for (HomeArticle article : section) {
                if (this.channelTitleNameMap.get(article.getTitle().toLowerCase()) != null) {
                    homeArticles.add(article);
                }
            }
        }

        return homeArticles;
    }


    private void bindSports(RecyclerView.ViewHolder holder, int position, HomeSection section) {

        SportsViewHolder sportsViewHolder = (SportsViewHolder) holder;
        // "See all" visibility comes from homeSectionMap, so the header link shows only for
        // sections MainActivity knows.
        sportsViewHolder.see_all.setVisibility(hasSeeAll(section));

        sportsViewHolder.title.setText(Html.fromHtml(section.getKey()));
        if (position > 4) {
            sportsViewHolder.title.setTextSize(18);
        } else {
            sportsViewHolder.title.setTextSize(18);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false);
        sportsViewHolder.list.setLayoutManager(layoutManager);
        setPerformanceSettings(sportsViewHolder.list);
        // getActualType tells the inner adapter which kind of section it is drawing, which can
        // differ from this row's view type. For example, a sports row at position 4 keyed "top
        // videos" gets VIDEOS.
        HomeSportsFeedsAdapterEng sportsFeedsAdapter = new HomeSportsFeedsAdapterEng(section,
                this.mContext, this.mContext, this.mHomeClickLister, getActualType(position));
        sportsFeedsAdapter.setContext(this.mContext);
        sportsViewHolder.list.setAdapter(sportsFeedsAdapter);

        sportsViewHolder.see_all.setOnClickListener(view -> {
            mHomeClickLister.onSeeAllClick(position, section);
        });

    }

    private void bindTechnology(RecyclerView.ViewHolder holder, int position, HomeSection section, List<HomeAdArticle> homeAdArticleList) {

        TechnologyViewHolder technologyViewHolder = (TechnologyViewHolder) holder;
        technologyViewHolder.see_all.setVisibility(hasSeeAll(section));

        technologyViewHolder.title.setText(Html.fromHtml(section.getKey()));
        if (position > 4) {
            technologyViewHolder.title.setTextSize(18);
        } else {
            technologyViewHolder.title.setTextSize(18);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        technologyViewHolder.list.setLayoutManager(layoutManager);
        setPerformanceSettings(technologyViewHolder.list);
        // This follows the same flow as sports: "see all" via hasSeeAll, a vertical inner list,
        // and the section kind from getActualType.
        HomeTechnologyFeedsAdapterEngs technologyFeedsAdapter = new HomeTechnologyFeedsAdapterEngs(section,
                mContext, mHomeClickLister, getActualType(position));
        technologyFeedsAdapter.setContext(mContext);
        technologyViewHolder.list.setAdapter(technologyFeedsAdapter);

        technologyViewHolder.see_all.setOnClickListener(view -> {
            mHomeClickLister.onSeeAllClick(position, section);
        });
    }

    private void bindVideos(RecyclerView.ViewHolder holder, int position, HomeSection section, List<HomeAdArticle> homeAdArticleList) {

        HomeVideoViewHolder homeVideoViewHolder = (HomeVideoViewHolder) holder;

        // The row is hidden only when the channel map has neither "videos" nor "english videos"
        // and the section has fewer than two articles; the early return skips building the grid.
        if (!channelTitleNameMap.containsKey("videos") && !channelTitleNameMap.containsKey("english videos")) {
            if (section.getArticleList().size() < 2) {
                homeVideoViewHolder.see_all.setVisibility(View.GONE);
                homeVideoViewHolder.title.setVisibility(View.GONE);
                homeVideoViewHolder.l1.setVisibility(View.GONE);
                return;
            }
        }

        // Every part is set visible explicitly because a recycled holder may come from a row that
        // hid them.
        homeVideoViewHolder.see_all.setVisibility(View.VISIBLE);
        homeVideoViewHolder.topSections.setVisibility(View.VISIBLE);
        homeVideoViewHolder.bottomLine.setVisibility(View.VISIBLE);
        homeVideoViewHolder.l1.setVisibility(View.VISIBLE);
        homeVideoViewHolder.title.setVisibility(View.VISIBLE);
        homeVideoViewHolder.title.setText(Html.fromHtml(section.getKey()));
        homeVideoViewHolder.topSections.setText(Html.fromHtml("TOP SECTIONS"));

        homeVideoViewHolder.topSections.setTextSize(18);
        // Video items are laid out in a grid of two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        homeVideoViewHolder.list.setLayoutManager(gridLayoutManager);
        setPerformanceSettings(homeVideoViewHolder.list);
        HomeVideoFeedsAdapterEng videoFeedsAdapter = new HomeVideoFeedsAdapterEng(section,
                mContext, mHomeClickLister, getActualType(position), position, homeAdArticleList);
        videoFeedsAdapter.setContext(mContext);
        homeVideoViewHolder.list.setAdapter(videoFeedsAdapter);

        homeVideoViewHolder.see_all.setOnClickListener(view -> {
            mHomeClickLister.onSeeAllClick(position, section);
        });

    }

    private void bindMrecBanner(RecyclerView.ViewHolder holder, int position, HomeSection section) {
        MrecBannerAdViewHolder mrecBannerAdViewHolder = (MrecBannerAdViewHolder) holder;
        // Until showmrec is true, no ad is requested and the card stays hidden from the holder's
        // constructor.
        if (showmrec) {
            loadBannerAd(mrecBannerAdViewHolder, position);
        }
    }

    private void bindSociallyTrending(RecyclerView.ViewHolder holder, int position, HomeSection section, List<HomeAdArticle> homeAdArticleList) {

        SociallyTrendingViewHolder sociallyTrendingViewHolder = (SociallyTrendingViewHolder) holder;
        // The listener is set before the text, unlike the other rows; this order has no effect on
        // the result.
        sociallyTrendingViewHolder.see_all.setVisibility(hasSeeAll(section));

        sociallyTrendingViewHolder.see_all.setOnClickListener(view -> {
            mHomeClickLister.onSeeAllClick(position, section);
        });

        sociallyTrendingViewHolder.title.setText(Html.fromHtml(section.getKey()));

        if (position > 4) {
            sociallyTrendingViewHolder.title.setTextSize(18);
        } else {
            sociallyTrendingViewHolder.title.setTextSize(18);
        }
        sociallyTrendingViewHolder.outerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
        homeSociallyTrendingAdapterEng homeSociallyTrendingAdapterEng = new homeSociallyTrendingAdapterEng(section, mContext, mHomeClickLister, getActualType(position), position, homeAdArticleList);
        homeSociallyTrendingAdapterEng.setContext(mContext);
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        setPerformanceSettings(sociallyTrendingViewHolder.list);
        // The lookup's position parameter is the inner list's position and hides this method's row
        // position. Inner items whose type equals MOST_POPULAR (0), TOP_NEWS (8) or FOOTER (9)
        // take both spans and a full row; every other item takes one span, so two fit side by
        // side.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (homeSociallyTrendingAdapterEng.getItemViewType(position) == MOST_POPULAR || homeSociallyTrendingAdapterEng.getItemViewType(position) == TOP_NEWS || homeSociallyTrendingAdapterEng.getItemViewType(position) == FOOTER) ? layoutManager.getSpanCount() : 1;
            }
        });
        sociallyTrendingViewHolder.list.setLayoutManager(layoutManager);
        sociallyTrendingViewHolder.list.setAdapter(homeSociallyTrendingAdapterEng);


    }

    private void bindTopStories(RecyclerView.ViewHolder holder, int position, HomeSection section, List<HomeAdArticle> homeAdArticleList) {

        // A null section leaves the holder unchanged; this default path is reached only when a
        // section exists at that position.
        if (section != null) {

            TopStoriesViewHolder topStoriesViewHolder = (TopStoriesViewHolder) holder;


            topStoriesViewHolder.title.setText(Html.fromHtml(section.getKey()));

            if (position > 4) {
                topStoriesViewHolder.title.setTextSize(18);
            } else {
                topStoriesViewHolder.title.setTextSize(18);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            topStoriesViewHolder.list.setLayoutManager(layoutManager);

            HomeMostPopularFeedsAdapterEng homeMostPopularFeedsAdapter = new HomeMostPopularFeedsAdapterEng(section, mContext, mHomeClickLister, getActualType(position), position, homeAdArticleList);
            homeMostPopularFeedsAdapter.setContext(mContext);
            setPerformanceSettings(topStoriesViewHolder.list);

            topStoriesViewHolder.list.setAdapter(homeMostPopularFeedsAdapter);

            topStoriesViewHolder.see_all.setVisibility(hasSeeAll(section));

            topStoriesViewHolder.see_all.setOnClickListener(view -> {
                mHomeClickLister.onSeeAllClick(position, section);
            });


        }
    }


    private void bindFooter(RecyclerView.ViewHolder holder, int position, HomeSection section) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        // The swipe label is set visible on every bind, so nothing else needs to reset it.
        footerViewHolder.footerView.setVisibility(View.VISIBLE);
    }


    private void setPerformanceSettings(RecyclerView list) {
        // This tells the RecyclerView that changes to its items will not change its own size, so
        // adapter updates can skip relayout of the list itself.
        list.setHasFixedSize(true);
    }

    private int hasSeeAll(HomeSection section) {
        // The key is lowercased before lookup, so "Sports" matches an entry "sports". Returns a
        // visibility constant ready to pass to setVisibility.
        return homeSectionMap.containsKey(section.getKey().toLowerCase()) ? View.VISIBLE : View.GONE;
    }

    /**
     * This replaces the map reference without a refresh; rows already bound keep their state until
     * they bind again.
     */
    public void setChannelMap(HashMap<String, String> map) {
        this.channelTitleNameMap = map;
    }

    private void loadBannerAd(MrecBannerAdViewHolder holder, int position) {
        AdView adView = holder.adView;
        // adErrorPos holds positions as strings. A position whose last request failed stays hidden
        // while it is requested again; the next successful load removes it and shows the card.
        if (adErrorPos.contains("" + position)) {
            holder.cardView.setVisibility(View.GONE);
        } else {
            holder.cardView.setVisibility(View.VISIBLE);
        }
        // Each bind installs a new listener and issues a new request. The listener captures this
        // holder and position, so its result updates the card of the row that made the request.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A successful load clears the failure mark, so later binds of this position show
                // the card at once.
                if (adErrorPos.contains("" + position)) {
                    adErrorPos.remove("" + position);
                }
                holder.cardView.setVisibility(View.VISIBLE);
                if (holder.progressBar != null) {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (holder.progressBar != null) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                // The contains check keeps each position in adErrorPos at most once, however many
                // times it fails.
                if (!adErrorPos.contains("" + position)) {
                    adErrorPos.add("" + position);
                }
                holder.cardView.setVisibility(View.GONE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Keys are lowercased before matching. Anything other than "top video", "top videos" or
     * "socially trending" counts as MOST_POPULAR. The position must index a section, not the footer.
     */
    public int getActualType(int position) {
        // Only this exact lowercased text is matched. Unlike getItemViewType, this also accepts
        // "top videos": "Top Videos" lowercases to "top videos" and returns VIDEOS.
        String key = latest_feed_list.get(position).getKey().toLowerCase();
        switch (key) {
            case "top video":
            case "top videos":
                return VIDEOS;
            case "socially trending":
                return SOCIALLY_TRENDING;
            default:
                return MOST_POPULAR;
        }

    }

    /**
     * The base type returned by onCreateViewHolder; each subclass also declares its own view
     * field, which hides this one, and both are set to the item view.
     */
    public static class LatestViewHolder extends RecyclerView.ViewHolder {
        View view;

        public LatestViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    public static class TopStoriesViewHolder extends LatestViewHolder {
        protected TextView title;
        protected AppCompatTextView see_all;
        RecyclerView list;
        View view;


        public TopStoriesViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.see_all = (AppCompatTextView) itemView.findViewById(R.id.see_all);
            this.list = (RecyclerView) itemView.findViewById(R.id.list);
            // "See all" starts hidden until bindTopStories sets it from hasSeeAll.
            this.see_all.setVisibility(View.GONE);
            this.view = itemView;
        }

    }

    public static class HomeVideoViewHolder extends LatestViewHolder {
        protected TextView title;
        protected AppCompatTextView see_all;
        View view;
        ConstraintLayout outer_layout;
        RecyclerView list;
        protected TextView topSections;
        LinearLayout l1;
        View bottomLine;

        public HomeVideoViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.see_all = (AppCompatTextView) itemView.findViewById(R.id.see_all);
            this.outer_layout = (ConstraintLayout) itemView.findViewById(R.id.outer_layout);
            this.topSections = (TextView) itemView.findViewById(R.id.topSections);
            this.list = (RecyclerView) itemView.findViewById(R.id.list);
            this.l1 = (LinearLayout) itemView.findViewById(R.id.l1);
            // "See all" and the "TOP SECTIONS" label start hidden; bindVideos shows them only when
            // the row is not collapsed.
            this.see_all.setVisibility(View.GONE);
            this.topSections.setVisibility(View.GONE);
            // The bottom divider is taken from the view with id v1.
            this.bottomLine = itemView.findViewById(R.id.v1);
            this.view = itemView;
        }
    }

    public static class SociallyTrendingViewHolder extends LatestViewHolder {
        protected TextView title;
        protected AppCompatTextView see_all;
        RecyclerView list;
        View view;
        View outerLayout;

        public SociallyTrendingViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.see_all = (AppCompatTextView) itemView.findViewById(R.id.see_all);
            this.list = (RecyclerView) itemView.findViewById(R.id.list);
            this.outerLayout = itemView.findViewById(R.id.outer_layout);
            this.see_all.setVisibility(View.GONE);
            this.view = itemView;
        }
    }

    public static class MrecBannerAdViewHolder extends LatestViewHolder {
        View view;
        ProgressBar progressBar;
        AdView adView;
        ConstraintLayout outer_layout;
        ConstraintLayout adLayout;
        CardView cardView;

        public MrecBannerAdViewHolder(View itemView) {
            super(itemView);
            this.adView = (AdView) itemView.findViewById(R.id.adView);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            this.outer_layout = (ConstraintLayout) itemView.findViewById(R.id.outer_layout);
            this.adLayout = (ConstraintLayout) itemView.findViewById(R.id.adLayout);
            this.cardView = (CardView) itemView.findViewById(R.id.cardView);
            // The card starts hidden; loadBannerAd shows it unless this position is in adErrorPos,
            // and the ad callbacks update it later.
            this.cardView.setVisibility(View.GONE);
            view = itemView;
        }


    }

    /**
     * Holds only the ad image and item view; onCreateViewHolder does not create this holder for
     * any view type.
     */
    public static class NativeBannerAdViewHolder extends LatestViewHolder {
        AppCompatImageView adImage;
        View view;

        public NativeBannerAdViewHolder(View itemView) {
            super(itemView);
            this.adImage = (AppCompatImageView) itemView.findViewById(R.id.adImage);
            view = itemView;
        }
    }

    public static class TechnologyViewHolder extends LatestViewHolder {
        protected TextView title;
        protected AppCompatTextView see_all;
        RecyclerView list;
        View view;

        public TechnologyViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.see_all = (AppCompatTextView) itemView.findViewById(R.id.see_all);
            this.list = (RecyclerView) itemView.findViewById(R.id.list);
            // Unlike the top-stories holder, "see all" is not hidden here; bindTechnology sets it
            // each time.
            view = itemView;
        }
    }

    public static class TopNewsViewHolder extends LatestViewHolder {
        protected TextView title;
        protected AppCompatTextView see_all;
        RecyclerView list;
        View view;

        public TopNewsViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.see_all = (AppCompatTextView) itemView.findViewById(R.id.see_all);
            this.list = (RecyclerView) itemView.findViewById(R.id.list);
            // Title and "see all" visibility depend on whether setTopNews has supplied articles,
            // and bindTopNews sets both.
            view = itemView;
        }
    }

    public static class BreakingNewsViewHolder extends LatestViewHolder {
        protected TextView title;
        CirclePageIndicator circlePageIndicator;
        ConstraintLayout breaking_stories_container;
        ViewPager autoScrollViewPager;
        View view;

        public BreakingNewsViewHolder(View itemView) {
            super(itemView);
            // The title uses the breaking layout's own id, not the shared title id.
            this.title = (TextView) itemView.findViewById(R.id.latest_news_title);
            this.circlePageIndicator = (CirclePageIndicator) itemView.findViewById(R.id.breaking_indicator);
            this.autoScrollViewPager = (ViewPager) itemView.findViewById(R.id.breaking_viewPager);
            // The container is shown or hidden as a whole, depending on whether breaking stories
            // exist.
            this.breaking_stories_container = itemView.findViewById(R.id.breaking_stories_container);

            view = itemView;
        }
    }


    public static class SportsViewHolder extends LatestViewHolder {
        protected TextView title;
        protected AppCompatTextView see_all;
        RecyclerView list;
        View view;

        public SportsViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.see_all = (AppCompatTextView) itemView.findViewById(R.id.see_all);
            this.list = (RecyclerView) itemView.findViewById(R.id.list);
            // "See all" visibility is left to bindSports, which sets it on each bind.
            this.view = itemView;
        }
    }

    public static class OtherViewHolder extends LatestViewHolder {
        protected TextView title;
        protected AppCompatTextView see_all;
        RecyclerView list;
        View view;

        public OtherViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.see_all = (AppCompatTextView) itemView.findViewById(R.id.see_all);
            // "See all" is hidden once here and never shown for these rows.
            this.see_all.setVisibility(View.GONE);
            this.list = (RecyclerView) itemView.findViewById(R.id.list);
            this.view = itemView;
        }
    }

    public static class FooterViewHolder extends LatestViewHolder {
        protected TextView footerView;
        View view;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // The footer label has the id swipeLabel; bindFooter makes it visible.
            this.footerView = (TextView) itemView.findViewById(R.id.swipeLabel);
        }
    }

}
