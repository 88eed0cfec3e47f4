/*
 * Builds the home screen's vertical list, one row per HomeSection plus a trailing footer row, and
 * picks each row's layout from its position and its section key. onCreateViewHolder makes a holder
 * for the chosen view type. onBindViewHolder sends the row to a per-type binder, which builds a
 * fresh nested RecyclerView adapter, or a pager for breaking stories, from the section. Public
 * setters push extra data (native ads, breaking stories, top-news articles, the channel map) into
 * fields that binders read, then rebind some or all rows. The breaking-stories row runs one shared
 * Timer whose ticks post page changes through a Handler; the foreground flag and detaching from
 * the RecyclerView cancel it. Banner rows load an ad on bind and remember, per position, whether
 * the last load failed.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.home.HomeAdArticle;
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;
import com.online.AndroidJalratix.view.autoscroll.WrapContentHeightViewPagerTopPicks;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Nothing is cached between binds: every bind of a section row builds a new nested adapter and
 * layout manager, so nested scroll state is not kept across rebinds.
 */
public class HomeFeedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Held by reference from the constructor. getItemCount is its size plus one, and every
    * non-footer position indexes it directly, so row 0 still needs an entry even when it shows
    * breaking stories, because getItemViewType reads its key first.
    */
   List<HomeSection> latest_feed_list;
   /**
    * Rows from TOTAL_ITEM_TYPES onward cycle through this many layouts, mapped in getItemViewType
    * to the offsets BREAKING_STORIES, BREAKING_STORIES+1 and BREAKING_STORIES+2.
    */
   public static final int REPEAT_LAYOUT_COUNT = 3;
   /**
    * Serves both as the breaking-stories view type and as the base, 10, of the cycle offsets 10 to
    * 12 matched in getItemViewType's switch.
    */
   public static final int BREAKING_STORIES = 10;
   /**
    * The *_POSITION constants are row slots that getItemViewType switches on. The plain names
    * below are view-type codes, so an equal number, such as 3, means different things in the two
    * groups.
    */
   public static final int TOP_NEWS_POSITION = 1;
   public static final int MOST_POPULAR_POSITION = 2;
   public static final int SOCIALLY_TRENDING_POSITION = 3;
   public static final int VIDEO_POSITION = 4;
   public static final int TECHNOLOGY_POSITION = 5;
   public static final int SPORTS_POSITION = 6;
   /**
    * Rows 0 to 6 each have a fixed slot in the switch; from row 7 onward the repeating cycle
    * applies.
    */
   public static final int TOTAL_ITEM_TYPES = 7;
   public static final int BREAKING_NEWS_POSITION = 0;
   /**
    * A view-type code with its own holder in onCreateViewHolder and its own binder; its value 3 is
    * unrelated to the row slot SOCIALLY_TRENDING_POSITION.
    */
   public static final int MREC_BANNER = 3;
   public static final int SOCIALLY_TRENDING = 2;
   public static final int VIDEOS = 4;
   public static final int TECHNOLOGY = 5;
   public static final int SPORTS = 6;
   public static final int OTHER_SECTIONS = 7;
   public static final int TOP_NEWS = 8;
   /**
    * Zero is also the fallback: getItemViewType's default branch and getActualType's default both
    * give it, and onCreateViewHolder's default builds the same TopStoriesViewHolder.
    */
   public static final int MOST_POPULAR = 0;
   /**
    * Returned only for the last row, which has no entry in latest_feed_list.
    */
   public static final int FOOTER = 9;

   /**
    * Receives see-all clicks with the row position and section, and is passed into every nested
    * adapter and the breaking-stories pager adapter.
    */
   HomeClickLister mHomeClickLister;
   Context mContext;
   Typeface mTypeface;
   int largeTextSize;
   int mediumTextSize;
   /**
    * Next breaking-stories page the timer will show. It survives rebinds and new pager adapters,
    * and goes back to 0 only once it reaches the story count.
    */
   int currentpage=0;
   /**
    * At most one auto-scroll timer exists at a time. bindBreakingStories cancels and replaces it,
    * and onDetachedFromRecyclerView cancels it.
    */
   Timer timer;

   /**
    * Looked up with lowercased titles by getAvailableSections and with the lowercase keys "videos"
    * and "english videos" by bindVideos. setChannelMap replaces it as a whole.
    */
   HashMap<String, String> channelTitleNameMap = new HashMap<>();
   /**
    * The constructor replaces this empty map with MainActivity's homeChannelMap. hasSeeAll matches
    * its keys exactly against section keys.
    */
   HashMap<String, Integer> homeSectionMap = new HashMap<>();

   boolean isSystemFont;
   private List<HomeAdArticle> homeAdArticleList;
   private ArrayList<Article> articles;
   /**
    * Positions, stored as decimal strings, whose last banner load failed. loadBannerAd's listener
    * adds or removes each position at most once.
    */
   List<String> adErrorPos=new ArrayList<>();
   /**
    * Gates ad loading in bindMrecBanner. The constructor sets it and setTopNews forces it to true.
    */
   boolean showmrec=false;
   private ArrayList<Article> homeBreakingStories;
   private String breakingheader;

   /**
    * The list reaches the top-news, video, socially-trending and most-popular nested adapters on
    * their next bind; notifyDataSetChanged rebinds every row so all of them pick it up.
    */
   public void setNativeAd(List<HomeAdArticle> homeAdArticleList){
      this.homeAdArticleList = homeAdArticleList;
      notifyDataSetChanged();
   }

   /**
    * articles supplies only the header text through getName, so it must be non-null. A null story
    * list makes the next bind of row 0 hide the breaking-stories container.
    */
   public void setBreakingStories(ArrayList<Article> homeBreakingStories,Articles articles){
      this.homeBreakingStories = homeBreakingStories;
      this.breakingheader = articles.getName();
      notifyDataSetChanged();
   }

   /**
    * Rebinding row 0 cancels the auto-scroll timer and restarts it only while in the foreground.
    */
   public void isInForeground(boolean inForeground){
      this.isInForeground = inForeground;
      notifyItemChanged(HomeFeedsAdapter.BREAKING_NEWS_POSITION);
   }

   /**
    * Starts true, so the first bind of row 0 starts the timer without an earlier call to
    * isInForeground.
    */
   private boolean isInForeground = true;

   /**
    * A non-null context is cast to MainActivity, so any other Context type fails with
    * ClassCastException. homeSectionMap then points at the activity's own map, so later changes to
    * that map show on rebinds.
    */
   public HomeFeedsAdapter(ArrayList<HomeSection> list, Context c, HomeClickLister homeClickLister,boolean showmrec) {
      if(c!=null)
         homeSectionMap = ((MainActivity) c).homeChannelMap;

      latest_feed_list = list;
      mContext = c;
      String lang = MMApp.get().lang;
      mTypeface = MMApp.get().getFont(lang);
      largeTextSize = mContext.getResources().getInteger(R.integer.large_text_size_system);
      mediumTextSize = mContext.getResources().getInteger(R.integer.medium_text_size_system);
      isSystemFont = MMApp.get().getSystemFont();
      this.mHomeClickLister = homeClickLister;
      this.showmrec=showmrec;
   }

   /**
    * The argument must be an ArrayList at runtime or the cast throws. Only rows 0 and 1 are
    * rebound, and row 1 is the top-news slot that reads these articles. Setting showmrec here
    * enables banner loading on later binds.
    */
   public void setTopNews(List<Article> topnewsarticles) {
      this.articles = (ArrayList<Article>) topnewsarticles;
      showmrec=true;
      notifyItemRangeChanged(0, 2);
   }

   @Override
   public int getItemCount() {
      // A null list gives zero rows, so not even the footer appears.
      if(latest_feed_list!= null){
         // one extra row for the footer
         return latest_feed_list.size()+1;
      }
      return 0;
   }

   @Override
   public int getItemViewType(int position) {
      // Checks run in order: footer first, then an "other section" key on the last list entry when
      // there are more than three rows, then a "top video" key at any row, and only then the
      // position-based layout. Both key checks ignore case.
      if(position == (getItemCount() -1)){
         return FOOTER;
      }
      if (position == (getItemCount()-2) && getItemCount() > 3 && latest_feed_list.get(position).getKey().equalsIgnoreCase("other section"))
         return OTHER_SECTIONS;
      else if(latest_feed_list.get(position).getKey().equalsIgnoreCase("top video"))
         return VIDEOS;

      // positions past the fixed layouts cycle through a repeating set of layouts
      position = position >= TOTAL_ITEM_TYPES ? ((position - TOTAL_ITEM_TYPES) % REPEAT_LAYOUT_COUNT) + BREAKING_STORIES : position;
      // Example: row 7 maps to (7-7)%3+10 = 10, socially trending; row 8 to 11, technology; row 9
      // to 12, which has no case and falls to the default, most popular; row 10 starts the cycle
      // again at 10. Row 2 also has no case and gets the default.
      switch (position){
         case BREAKING_NEWS_POSITION: return BREAKING_STORIES;
         case TOP_NEWS_POSITION: return TOP_NEWS;
         case SOCIALLY_TRENDING_POSITION:
         case BREAKING_STORIES: return SOCIALLY_TRENDING;
         case VIDEO_POSITION:
         // Row 4 gets the sports layout, not the video one; only a "top video" key selects VIDEOS.
         case SPORTS_POSITION: return SPORTS;
         case TECHNOLOGY_POSITION:
         case BREAKING_STORIES+1: return TECHNOLOGY;
         default: return MOST_POPULAR;
      }
   }

   @Override
   public long getItemId(int position) {
      // Delegates to RecyclerView.Adapter's default, which returns NO_ID.
      return super.getItemId(position);
   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      // Cancelling stops the timer's background thread from posting page changes for a list that
      // is gone; nulling the field lets a later bind start a fresh timer.
      if(timer!=null) {
         timer.cancel();
         timer=null;
      }
   }

   @Override
   public LatestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder rowHolder;
      View v;
      LayoutInflater vi = LayoutInflater.from(parent.getContext());
      switch (viewType) {
         case MOST_POPULAR:
            v = vi.inflate(R.layout.home_latest_top_stories, parent, false);
            rowHolder = new TopStoriesViewHolder(v);
            break;
         case SOCIALLY_TRENDING:
            v = vi.inflate(R.layout.home_latest_top_stories, parent, false);
            rowHolder = new SociallyTrendingViewHolder(v);
            break;
         case VIDEOS:
            v = vi.inflate(R.layout.home_latest_top_stories, parent, false);
            rowHolder = new HomeVideoViewHolder(v);
            break;
         case SPORTS:
            v = vi.inflate(R.layout.home_latest_technology, parent, false);
            rowHolder = new SportsViewHolder(v);
            break;
         case TECHNOLOGY:
            v = vi.inflate(R.layout.home_latest_technology, parent, false);
            rowHolder = new TechnologyViewHolder(v);
            break;
         case OTHER_SECTIONS:
            v = vi.inflate(R.layout.home_latest_top_stories, parent, false);
            rowHolder = new OtherViewHolder(v);
            break;
         case TOP_NEWS:
            v = vi.inflate(R.layout.home_latest_technology, parent, false);
            rowHolder = new TopNewsViewHolder(v);
            break;
         case MREC_BANNER:
            v = vi.inflate(R.layout.home_latest_bannerads, parent, false);
            rowHolder = new MrecBannerAdViewHolder(v);
            break;
         case FOOTER:
            v = vi.inflate(R.layout.home_footer, parent, false);
            rowHolder = new FooterViewHolder(v);
            break;
         case BREAKING_STORIES:
            v = vi.inflate(R.layout.breaking_news_layout, parent, false);
            rowHolder = new BreakingNewsViewHolder(v);
            break;
         default:
            v = vi.inflate(R.layout.home_latest_top_stories, parent, false);
            rowHolder =  new TopStoriesViewHolder(v);

      }
      return (LatestViewHolder) rowHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      if(holder!=null){
         HomeSection feedResult = null;
         // The footer row has no list entry, and a breaking-stories row 0 takes its content from
         // homeBreakingStories. Both are bound with a null feedResult.
         if(position!=(getItemCount()-1) && (position != BREAKING_NEWS_POSITION || getItemViewType(position) != BREAKING_STORIES))
            feedResult=latest_feed_list.get(position);
         // Each binder casts the holder to the class onCreateViewHolder built for the same type,
         // so the two switches must stay in step when types are added.
         switch (getItemViewType(position)){
            case SOCIALLY_TRENDING:
               bindSociallyTrending(holder, position, feedResult, homeAdArticleList);
               break;
            case MREC_BANNER:
               bindMrecBanner(holder, position, feedResult);
               break;
            case VIDEOS:
               bindVideos(holder, position, feedResult, homeAdArticleList);
               break;
            case TECHNOLOGY:
               bindTechnology(holder, position, feedResult);
               break;
            case SPORTS:
               bindSports(holder, position, feedResult);
               break;
            case OTHER_SECTIONS:
               bindOtherSections(holder, position, feedResult);
               break;
            case TOP_NEWS:
               bindTopNews(holder, position, feedResult, homeAdArticleList);
               break;
            case FOOTER:
               bindFooter(holder, position, feedResult);
               break;
            case BREAKING_STORIES:
               bindBreakingStories(holder, position, feedResult,homeBreakingStories);
               break;
            default:
               bindTopStories(holder, position, feedResult, homeAdArticleList);
               break;
         }
      }
   }

   /**
    * Hidden entirely until setBreakingStories supplies a list. Each bind builds a new pager
    * adapter and restarts one shared timer while in the foreground. Only the most recently bound
    * holder is auto-scrolled.
    */
   private void bindBreakingStories(RecyclerView.ViewHolder holder, int position, HomeSection feedResult, final ArrayList<Article> homeBreakingStories) {

      final BreakingNewsViewHolder v_holder = (BreakingNewsViewHolder) holder;

      if(homeBreakingStories!=null) {
         v_holder.breaking_stories_container.setVisibility(View.VISIBLE);
         v_holder.title.setText(breakingheader);
         // Each bind installs a new pager adapter, but currentpage is not reset, so the next tick
         // continues from the old index.
         BreakingStoriesFragmentPagerAdapter breakingStoriesFragmentPagerAdapter = new BreakingStoriesFragmentPagerAdapter(mContext, homeBreakingStories, feedResult, mHomeClickLister, position);
         v_holder.autoScrollViewPager.setAdapter(breakingStoriesFragmentPagerAdapter);
         v_holder.circlePageIndicator.setViewPager(v_holder.autoScrollViewPager);
         try {
            // new Handler() binds to the looper of the thread running the bind, so the Timer
            // thread only posts and setCurrentItem runs on that thread.
            final Handler handler = new Handler();
            final Runnable refresh = new Runnable() {
               @Override
               public void run() {
                  // The index wraps before use. With three stories, ticks show pages 0, 1, 2, then
                  // 0 again; if a new, shorter list leaves currentpage past its end, the next tick
                  // wraps to 0.
                  if(currentpage>=homeBreakingStories.size())
                     currentpage=0;
                  v_holder.autoScrollViewPager.setCurrentItem(currentpage++,true);
               }
            };
            // Three cases: in the background, any timer is cancelled and none starts; in the
            // foreground with no timer, one starts; otherwise the old timer is cancelled and
            // replaced, so only one keeps ticking.
            if(!isInForeground) {
               if(timer!=null) {
                  timer.cancel();
                  timer=null;
               }
            }else if(timer==null) {
               timer = new Timer();
               // First tick after 3500 ms, then one every 3500 ms.
               timer.schedule(new TimerTask() {
                  @Override
                  public void run() {
                     handler.post(refresh);
                  }
               }, 3500, 3500);
            }else{
               timer.cancel();
               timer=null;
               timer = new Timer();
               timer.schedule(new TimerTask() {
                  @Override
                  public void run() {
                     handler.post(refresh);
                  }
               }, 3500, 3500);
            }

         }catch (Exception e){}
      }else
         v_holder.breaking_stories_container.setVisibility(View.GONE);
   }
   /**
    * Title and see all show only once setTopNews has supplied a non-empty list. feedResult must be
    * non-null, since its key is read unconditionally.
    */
   private void bindTopNews(RecyclerView.ViewHolder holder, int position, HomeSection feedResult, List<HomeAdArticle> homeAdArticleList) {
      TopNewsViewHolder vHolder = (TopNewsViewHolder) holder;
      if(articles!=null && articles.size()>0) {
         vHolder.see_all.setVisibility(View.VISIBLE);
         vHolder.title.setVisibility(View.VISIBLE);
      }
      else {
         vHolder.see_all.setVisibility(View.GONE);
         vHolder.title.setVisibility(View.GONE);
      }
      // Rows 0 to 4 get an 18 sp title and later rows 16 sp; every section binder except
      // bindVideos uses this rule.
      if (position > 4) {
         vHolder.title.setTextSize(16);
      } else {
         vHolder.title.setTextSize(18);
      }
      vHolder.title.setText(Html.fromHtml(feedResult.getKey()));
      LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);

      vHolder.list.setLayoutManager(layoutManager);
      setPerformanceSettings(vHolder.list);
      // The nested adapter gets the section, the top-news articles loaded separately and the
      // native ad list.
      HomeTopNewsFeedsAdapter homeTopNewsFeedsAdapter = new HomeTopNewsFeedsAdapter(feedResult, mContext, mHomeClickLister, articles, position, homeAdArticleList);
      homeTopNewsFeedsAdapter.setContext(mContext);
      vHolder.list.setAdapter(homeTopNewsFeedsAdapter);
      // The lambda captures this bind's position and section, so each rebind installs a fresh
      // listener with current values.
      vHolder.see_all.setOnClickListener(view -> mHomeClickLister.onSeeAllClick(position, feedResult));
   }

   private void bindOtherSections(RecyclerView.ViewHolder holder, int position, HomeSection feedResult) {
      // When no article's title is in channelTitleNameMap, nothing on the holder is changed.
      List<HomeArticle> otherSections = getAvailableSections(feedResult);
      if(otherSections != null && otherSections.size() > 0) {
         OtherViewHolder vHolder = (OtherViewHolder) holder;
         vHolder.title.setText(Html.fromHtml(feedResult.getKey()));
         if (position > 4) {
            vHolder.title.setTextSize(16);
         } else {
            vHolder.title.setTextSize(18);
         }
         LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
         vHolder.list.setLayoutManager(layoutManager);
         setPerformanceSettings(vHolder.list);
         HomeOtherFeedsAdapter homeOtherFeedsAdapter = new HomeOtherFeedsAdapter(otherSections, mContext, mContext, mHomeClickLister, channelTitleNameMap);
         vHolder.list.setAdapter(homeOtherFeedsAdapter);
      }
   }

   /**
    * Keeps, in their original order, only the articles whose lowercased title is a key in
    * channelTitleNameMap. A null section or article list gives an empty list, never null. Example:
    * titles "Health" and "Travel" with only "travel" mapped give just the Travel article.
    */
   private List<HomeArticle> getAvailableSections(HomeSection feedResult) {
      List<HomeArticle> otherSections = new ArrayList<>();
      if(feedResult != null && feedResult.getArticleList() != null) {
         for(HomeArticle homeArticle : feedResult.getArticleList()) {
            if(channelTitleNameMap.get(homeArticle.getTitle().toLowerCase()) != null) {
               otherSections.add(homeArticle);
            }
         }
      }
      return otherSections;
   }

   /**
    * Reached by rows 4 and 6 unless their key selects another type. getActualType passes the
    * nested adapter a key-based type, which is 0 for most keys.
    */
   private void bindSports(RecyclerView.ViewHolder holder, int position, HomeSection feedResult) {
      SportsViewHolder vHolder = (SportsViewHolder) holder;
      vHolder.see_all.setVisibility(hasSeeAll(feedResult));
      vHolder.title.setText(Html.fromHtml(feedResult.getKey()));
      if (position > 4) {
         vHolder.title.setTextSize(16);
      } else {
         vHolder.title.setTextSize(18);
      }
      LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
      vHolder.list.setLayoutManager(layoutManager);
      setPerformanceSettings(vHolder.list);
      HomeSportsFeedsAdapter homeSportsFeedsAdapter = new HomeSportsFeedsAdapter(feedResult, mContext, mContext, mHomeClickLister, getActualType(position));
      homeSportsFeedsAdapter.setContext(mContext);
      vHolder.list.setAdapter(homeSportsFeedsAdapter);
      vHolder.see_all.setOnClickListener(v -> mHomeClickLister.onSeeAllClick(position, feedResult));
   }

   /**
    * Reached by row 5 and by cycle offset 11, rows 8, 11, 14 and so on.
    */
   private void bindTechnology(RecyclerView.ViewHolder holder, int position, HomeSection feedResult) {
      TechnologyViewHolder vHolder = (TechnologyViewHolder) holder;
      vHolder.see_all.setVisibility(hasSeeAll(feedResult));
      vHolder.title.setText(Html.fromHtml(feedResult.getKey()));
      vHolder.see_all.setOnClickListener(view -> mHomeClickLister.onSeeAllClick(position, feedResult));
      if (position > 4) {
         vHolder.title.setTextSize(16);
      } else {
         vHolder.title.setTextSize(18);
      }
      LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
      vHolder.list.setLayoutManager(layoutManager);

      setPerformanceSettings(vHolder.list);
      HomeTechnologyFeedsAdapter homeTechnologyFeedsAdapter = new HomeTechnologyFeedsAdapter(feedResult, mContext, mHomeClickLister, getActualType(position));
      homeTechnologyFeedsAdapter.setContext(mContext);
      vHolder.list.setAdapter(homeTechnologyFeedsAdapter);
   }

   /**
    * Reached by any row whose key is "top video". See all is only ever switched on here; it starts
    * hidden in the holder constructor and depends on the channel map, not on homeSectionMap.
    */
   private void bindVideos(RecyclerView.ViewHolder holder, int position, HomeSection feedResult, List<HomeAdArticle> homeAdArticleList) {
      HomeVideoViewHolder vHolder = (HomeVideoViewHolder) holder;
      if(channelTitleNameMap.containsKey("videos") || channelTitleNameMap.containsKey("english videos"))
      {
         vHolder.see_all.setVisibility(View.VISIBLE);
      }
      vHolder.topSections.setVisibility(View.VISIBLE);
      vHolder.title.setText(Html.fromHtml(feedResult.getKey()));
      // The "TOP SECTIONS" label is always 18 sp, whatever the row position.
      vHolder.topSections.setText(Html.fromHtml("TOP SECTIONS"));
      vHolder.topSections.setTextSize(18);
      LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
      vHolder.list.setLayoutManager(layoutManager);
      setPerformanceSettings(vHolder.list);
      HomeVideoFeedsAdapter homeTechnologyFeedsAdapter = new HomeVideoFeedsAdapter(feedResult, mContext, mHomeClickLister, getActualType(position), position, homeAdArticleList);
      homeTechnologyFeedsAdapter.setContext(mContext);
      vHolder.list.setAdapter(homeTechnologyFeedsAdapter);
      vHolder.see_all.setOnClickListener(v -> mHomeClickLister.onSeeAllClick(position, feedResult));
   }

   /**
    * Until showmrec is true no ad is requested and the card stays as the holder left it, hidden
    * when first created.
    */
   private void bindMrecBanner(RecyclerView.ViewHolder holder, final int position, HomeSection feedResult) {
      MrecBannerAdViewHolder mrecHolder = (MrecBannerAdViewHolder) holder;
      if(showmrec)
         loadBannerAd(mrecHolder, position);
   }

   /**
    * Reached by row 3 and by cycle offset 10, rows 7, 10, 13 and so on.
    */
   private void bindSociallyTrending(RecyclerView.ViewHolder holder, int position, HomeSection feedResult, List<HomeAdArticle> homeAdArticleList) {
      SociallyTrendingViewHolder vHolder = (SociallyTrendingViewHolder) holder;
      vHolder.see_all.setVisibility(hasSeeAll(feedResult));
      vHolder.see_all.setOnClickListener(view -> mHomeClickLister.onSeeAllClick(position, feedResult));
      vHolder.title.setText(Html.fromHtml(feedResult.getKey()));
      if (position > 4) {
         vHolder.title.setTextSize(16);
      } else {
         vHolder.title.setTextSize(18);
      }


      final homeSociallyTrendingAdapter adapter = new homeSociallyTrendingAdapter(feedResult, mContext, mHomeClickLister, getActualType(position), position, homeAdArticleList);
      adapter.setContext(mContext);
      // Two spans per row: an item of full width takes both, any other takes one, so two such
      // items sit side by side.
      GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
      setPerformanceSettings(vHolder.list);
      // The lookup's position parameter shadows the row position and indexes items of the nested
      // adapter.
      layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
         @Override
         public int getSpanSize(int position) {
            // view types 0, 8 and footer take the full row, the rest share it
            return adapter.getItemViewType(position) == 0 || adapter.getItemViewType(position) == 8 || adapter.getItemViewType(position) == HomeFeedsAdapter.FOOTER ? layoutManager.getSpanCount() : 1;
         }
      });
      vHolder.list.setLayoutManager(layoutManager);
      vHolder.list.setAdapter(adapter);
   }

   /**
    * Binds most-popular rows and any type without its own case. Row 2 and cycle offset 12, rows 9,
    * 12, 15 and so on, land here. A null feedResult binds nothing.
    */
   private void bindTopStories(RecyclerView.ViewHolder holder, int position, HomeSection feedResult, List<HomeAdArticle> homeAdArticleList) {
      if (feedResult != null) {
         TopStoriesViewHolder vHolder = (TopStoriesViewHolder) holder;
         vHolder.title.setText(Html.fromHtml(feedResult.getKey()));



         if (position > 4) {
            vHolder.title.setTextSize(16);
         } else {
            vHolder.title.setTextSize(18);
         }
         LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
         vHolder.list.setLayoutManager(layoutManager);
         final HomeMostPopularFeedsAdapter homeMostPopularFeedsAdapter = new HomeMostPopularFeedsAdapter(feedResult, mContext, mHomeClickLister, getActualType(position), position, homeAdArticleList);
         homeMostPopularFeedsAdapter.setContext(mContext);
         setPerformanceSettings(vHolder.list);

         vHolder.list.setAdapter(homeMostPopularFeedsAdapter);
         // See all is shown only when homeSectionMap holds the section key.
         vHolder.see_all.setVisibility(hasSeeAll(feedResult));
         vHolder.see_all.setOnClickListener(view -> mHomeClickLister.onSeeAllClick(position, feedResult));
      }
   }

   /**
    * The footer label is always made visible; feedResult is null for this row and is ignored.
    */
   private void bindFooter(RecyclerView.ViewHolder holder, int position, HomeSection feedResult) {
      FooterViewHolder viewHolder = (FooterViewHolder) holder;
      viewHolder.footerView.setVisibility(View.VISIBLE);

   }

   /**
    * setHasFixedSize tells RecyclerView that changes in the nested adapter do not change the
    * nested list's own size, so updates need not relayout the parent.
    */
   private void setPerformanceSettings(RecyclerView recyclerView) {
      recyclerView.setHasFixedSize(true);
   }

   /**
    * Common base so onCreateViewHolder can return a single type. Subclasses declare their own view
    * field, which shadows this one.
    */
   public static class LatestViewHolder extends RecyclerView.ViewHolder {
      View view;

      public LatestViewHolder(View v) {
         super(v);
         view = v;
      }
   }

   /**
    * Returns a View visibility constant rather than a boolean: VISIBLE when homeSectionMap holds
    * the exact, case-sensitive section key, otherwise GONE. feedResult must be non-null.
    */
   private int hasSeeAll(HomeSection feedResult) {
      int visibility = View.GONE;
      if(homeSectionMap.containsKey(feedResult.getKey())) {
         visibility = View.VISIBLE;
      }

      return visibility;
   }

   /**
    * The card starts hidden, so an ad row takes no space until loadBannerAd shows it.
    */
   public static class MrecBannerAdViewHolder extends HomeFeedsAdapter.LatestViewHolder {
      AdView adView;
      ProgressBar progressBar;
      ConstraintLayout outer_layout,adLayout;
      View view;
      CardView cardView;

      public MrecBannerAdViewHolder(View view) {
         super(view);
         adView = view.findViewById(R.id.adView);
         this.progressBar = view.findViewById(R.id.home_banner_progress);
         this.outer_layout = view.findViewById(R.id.outer_layout);
         adLayout=view.findViewById(R.id.adLayout);
         cardView=view.findViewById(R.id.cardView);
         cardView.setVisibility(View.GONE);

         this.view = view;
      }
   }

   public static class NativeBannerAdViewHolder extends HomeFeedsAdapter.LatestViewHolder {
      View view;
      AppCompatImageView adImage;

      public NativeBannerAdViewHolder(View view) {
         super(view);
         adImage = view.findViewById(R.id.adImage);
         this.view = view;
      }
   }

   /**
    * See all starts hidden; bindSociallyTrending sets it from homeSectionMap on each bind.
    */
   public static class SociallyTrendingViewHolder extends HomeFeedsAdapter.LatestViewHolder {
      protected TextView title;
      protected AppCompatTextView see_all;
      RecyclerView list;

      View view;

      public SociallyTrendingViewHolder(View view) {
         super(view);
         title = view.findViewById(R.id.title);
         see_all = view.findViewById(R.id.see_all);
         list = view.findViewById(R.id.list);
         see_all.setVisibility(View.GONE);
         this.view = view;
      }
   }

   /**
    * Unlike most holders, see all keeps the layout's initial visibility until bindTopNews sets it.
    */
   public static class TopNewsViewHolder extends HomeFeedsAdapter.LatestViewHolder {
      protected TextView title;
      protected AppCompatTextView see_all;
      RecyclerView list;

      View view;

      public TopNewsViewHolder(View view) {
         super(view);
         title = view.findViewById(R.id.title);
         see_all = view.findViewById(R.id.see_all);
         list = view.findViewById(R.id.list);
         this.view = view;
      }
   }
   /**
    * bindBreakingStories attaches the indicator to the pager after setting the pager's adapter.
    */
   public static class BreakingNewsViewHolder extends HomeFeedsAdapter.LatestViewHolder {
      protected TextView title;
      CirclePageIndicator circlePageIndicator;
      WrapContentHeightViewPagerTopPicks autoScrollViewPager;
      ConstraintLayout breaking_stories_container;

      View view;

      public BreakingNewsViewHolder(View view) {
         super(view);
         title = view.findViewById(R.id.latest_news_title);
         circlePageIndicator = view.findViewById(R.id.breaking_indicator);
         autoScrollViewPager = view.findViewById(R.id.breaking_viewPager);
         breaking_stories_container = view.findViewById(R.id.breaking_stories_container);
         this.view = view;
      }
   }

   /**
    * See all keeps the layout's initial visibility until bindTechnology sets it from
    * homeSectionMap.
    */
   public static class TechnologyViewHolder extends HomeFeedsAdapter.LatestViewHolder {
      protected TextView title;
      protected AppCompatTextView see_all;
      RecyclerView list;

      View view;

      public TechnologyViewHolder(View view) {
         super(view);
         title = view.findViewById(R.id.title);
         see_all = view.findViewById(R.id.see_all);
         list = view.findViewById(R.id.list);
         this.view = view;
      }
   }

   /**
    * See all keeps the layout's initial visibility until bindSports sets it from homeSectionMap.
    */
   public static class SportsViewHolder extends HomeFeedsAdapter.LatestViewHolder {
      protected TextView title;
      protected AppCompatTextView see_all;
      RecyclerView list;

      View view;

      public SportsViewHolder(View view) {
         super(view);
         title = view.findViewById(R.id.title);
         see_all = view.findViewById(R.id.see_all);
         list = view.findViewById(R.id.list);
         this.view = view;
      }
   }

   /**
    * See all is hidden here, and bindOtherSections never shows it.
    */
   public static class OtherViewHolder extends HomeFeedsAdapter.LatestViewHolder {
      protected TextView title;
      protected AppCompatTextView see_all;
      RecyclerView list;

      View view;

      public OtherViewHolder(View view) {
         super(view);
         title = view.findViewById(R.id.title);
         see_all = view.findViewById(R.id.see_all);
         see_all.setVisibility(View.GONE);
         list = view.findViewById(R.id.list);
         this.view = view;
      }
   }

   /**
    * footerView is the label that bindFooter makes visible.
    */
   public static class FooterViewHolder extends HomeFeedsAdapter.LatestViewHolder {

      View view;
      protected TextView footerView;

      public FooterViewHolder(View view) {
         super(view);
         this.view = view;
         footerView = view.findViewById(R.id.swipeLabel);
      }
   }

   /**
    * See all starts hidden; bindTopStories sets it from homeSectionMap.
    */
   public static class TopStoriesViewHolder extends HomeFeedsAdapter.LatestViewHolder {
      protected TextView title;
      protected AppCompatTextView see_all;
      RecyclerView list;

      View view;

      public TopStoriesViewHolder(View view) {
         super(view);
         title = view.findViewById(R.id.title);
         see_all = (AppCompatTextView) view.findViewById(R.id.see_all);
         list = view.findViewById(R.id.list);
         see_all.setVisibility(View.GONE);
         this.view = view;
      }
   }

   /**
    * Padding from dimension resources is applied once, at creation: top padding on the outer
    * layout and left padding on the title and the top-sections label.
    */
   public static class HomeVideoViewHolder extends HomeFeedsAdapter.LatestViewHolder {
      protected TextView title;
      ConstraintLayout outer_layout;
      protected TextView topSections;
      protected AppCompatTextView see_all;
      RecyclerView list;
      View view;

      public HomeVideoViewHolder(View view) {
         super(view);
         title = view.findViewById(R.id.title);
         see_all = view.findViewById(R.id.see_all);
         outer_layout = view.findViewById(R.id.outer_layout);
         topSections = view.findViewById(R.id.topSections);
         list = view.findViewById(R.id.list);
         see_all.setVisibility(View.GONE);
         topSections.setVisibility(View.GONE);
         this.view = view;
         outer_layout.setPadding(0, view.getContext().getResources().getDimensionPixelSize(R.dimen.container_top_padding),0,0);
         title.setPadding(view.getContext().getResources().getDimensionPixelSize(R.dimen.list_container_side_padding),0,0,0);
         topSections.setPadding(view.getContext().getResources().getDimensionPixelSize(R.dimen.list_container_side_padding),0,0,0);
      }
   }

   /**
    * Stores the reference and does not notify, so rows reflect the new map only on their next
    * bind.
    */
   public void setChannelMap(HashMap<String, String> channelTitleNameMap){
      this.channelTitleNameMap = channelTitleNameMap;
   }

   /**
    * Each bind sets a new listener on the holder's AdView and requests a fresh ad. The listener
    * captures position, so results are recorded against the row that started the load.
    */
   private void loadBannerAd(final MrecBannerAdViewHolder holder, final int position) {
      final com.google.android.gms.ads.AdView adView = holder.adView;
      // A row whose last load failed starts hidden. A successful load clears the mark and shows
      // the card.
      if(adErrorPos.contains("" + position))
         holder.cardView.setVisibility(View.GONE);
      else holder.cardView.setVisibility(View.VISIBLE);
      adView.setAdListener(new AdListener() {
         @Override
         public void onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            super.onAdLoaded();
            if (adErrorPos.contains("" + position)) {
               adErrorPos.remove("" + position);
            }
            holder.cardView.setVisibility(View.VISIBLE);
            if(holder.progressBar != null) {
               holder.progressBar.setVisibility(View.GONE);
            }
         }

         @Override
         public void onAdFailedToLoad(int errorCode) {

            if(holder.progressBar != null) {
               holder.progressBar.setVisibility(View.GONE);
            }
            // The contains check keeps each position at most once in adErrorPos.
            if (!adErrorPos.contains("" + position)) {
               adErrorPos.add("" + position);
            }

            holder.cardView.setVisibility(View.GONE);
         }

         @Override
         public void onAdOpened() {
            // Code to be executed when the ad is displayed.
            super.onAdOpened();
         }
      });

      // A plain request with no extra targeting is built for each load.
      AdRequest adRequest = new AdRequest.Builder().build();

      adView.loadAd(adRequest);
   }

   /**
    * Compares the lowercased key. Only "top video", "top videos" and "socially trending" get their
    * own type; any other key gives 0, the MOST_POPULAR value.
    */
   public int getActualType(int position){
      // Unlike getItemViewType, which matches only "top video", this also accepts "top videos".
      // position must index a list entry, so the footer position would throw.
      switch (latest_feed_list.get(position).getKey().toLowerCase()){
         case "top video":
         case "top videos":
            return VIDEOS;
         case "socially trending":
            return SOCIALLY_TRENDING;
         default:
            return 0;
      }
   }
}
