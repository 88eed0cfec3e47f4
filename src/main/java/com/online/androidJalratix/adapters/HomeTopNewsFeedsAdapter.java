/*
 * Builds the top-news block of a home screen as one RecyclerView list: the first article in a
 * larger header layout at position 0, up to nine articles in total, and ad slots placed between
 * them. getItemCount, getItemViewType and getPosition share one fixed layout. Position 3 is always
 * the inmobi slot, position 5 holds the admin ad when homeAdArticle is set, and the MREC banner
 * sits at 7 with that ad or at 6 without it. onCreateViewHolder turns each type into a holder, and
 * onBindViewHolder dispatches on the holder's class, mapping article rows back to list indices
 * through getPosition. Banner load failures are remembered per position in adErrorPos, so a
 * rebound slot stays hidden.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.home.HomeAdArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;

import java.util.ArrayList;
import java.util.List;

public class HomeTopNewsFeedsAdapter extends HomeSectionBaseAdapter {
    HomeSection section;
    Typeface mTypeface;
    Context mContext;
    HomeClickLister mHomeClickLister;
    /**
     * View types 0 to 2 are named here; the inmobi slot and the admin ad slot use the literal
     * types 9 and 8 instead.
     */
    public static final int TOP_NEWS_HEADER = 0;
    public static final int TOP_NEWS_ITEM = 1;
    public static final int MREC_BANNER = 2;
    /**
     * Caps how many articles the list shows; longer lists only have their first nine displayed.
     */
    public static final int ARTICLE_COUNT = 9;

    /**
     * Adapter positions, stored as strings, whose MREC banner last failed to load; loadBannerAd
     * reads it to hide a rebound slot at once, and the ad callbacks add or remove entries.
     */
    List<String> adErrorPos = new ArrayList<>();
    private ArrayList<Article> articleList;

    public HomeTopNewsFeedsAdapter(HomeSection section, Context context, HomeClickLister mHomeClickLister, ArrayList<Article> articleList, int section_position, List<HomeAdArticle> listAdArticles) {

        this.section = section;
        this.section_position=section_position;
        this.mContext = context;
        String lang = MMApp.get().lang;
        mTypeface = MMApp.get().getFont(lang);
        this.mHomeClickLister = mHomeClickLister;
       // Only the section at position 1 gets an admin ad, and it always takes the first entry of
       // the ad list; without one the MREC slot shifts, see getItemViewType.
       if (listAdArticles!=null && listAdArticles.size() > 0 && this.section_position == 1) {
            this.homeAdArticle = listAdArticles.get(0);
        } else {
            this.homeAdArticle = null;
        }

        this.articleList=articleList;

    }

    /**
     * Counts article rows plus the slots they reach. For nine or more articles with an ad it is 1
     * + 9 + 2 = 12 (nine articles, inmobi, MREC, admin ad), and 11 without the ad. Five to eight
     * articles get inmobi, MREC and the ad if set; four get inmobi and the ad if set; three get
     * only inmobi, since the ad count is not added; fewer than three give plain article rows,
     * because position 3 is never reached.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (homeAdArticle != null) {
            count = 1;
        }
        if (this.articleList!=null && this.articleList.size()>0) {

            if(this.articleList.size() >= ARTICLE_COUNT) {
                return count+ARTICLE_COUNT+1+1;
            }else if(this.articleList.size() >= 5){
                return count+this.articleList.size()+1+1;
            }else if(this.articleList.size()>=4){
                return count+this.articleList.size()+1;
            }else if(this.articleList.size()>=3){
                return this.articleList.size()+1;
            }else{
                return this.articleList.size();
            }

        }
        // A null or empty article list shows nothing, even when an ad is set.
        return 0;
    }

    /**
     * Position 3 is tested first, so it is the inmobi slot whatever the ad state. With an ad the
     * layout is 0 header, 3 inmobi, 5 admin ad, 7 MREC and articles elsewhere; without it the
     * articles fill 4 and 5 and the MREC moves to 6.
     */
    @Override
    public int getItemViewType(int position) {

        if (position==3) {
            // inmobi slot
            return 9;
        }
        else if(position==0) {
            return TOP_NEWS_HEADER;
        }else if(position == 5 && homeAdArticle!=null){
            // admin ad slot
            return 8;
          }else if((position == 7 && homeAdArticle!=null) || (position==6 && homeAdArticle==null)){
            return MREC_BANNER;

        }else{
            return TOP_NEWS_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=null;
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The header and plain article rows both use TopNewsItemViewHolder and differ only in
        // layout, so onBindViewHolder binds them the same way.
        switch (viewType) {
            case TOP_NEWS_HEADER:
                view = inflater.inflate(R.layout.home_latest_header_item, parent, false);
                holder = new TopNewsItemViewHolder(view);
                break;
            case TOP_NEWS_ITEM:
                view = inflater.inflate(R.layout.home_latest_technology_item, parent, false);
                holder = new TopNewsItemViewHolder(view);
                break;
            case 9:
                View trendingListItem = LayoutInflater.from(mContext).inflate(R.layout.home_inmobi, parent, false);
                holder = new ViewHolderTypeInmobi(mContext, trendingListItem,false);
                break;
            case MREC_BANNER:
                view = inflater.inflate(R.layout.home_latest_bannerads, parent, false);
                holder = new MrecBannerAdViewHolder(view);
                break;
            // The ad slot picks a native layout when the ad's news type contains NATIVE and a
            // banner layout otherwise; with no ad set it still gets an empty layout, so a type 8
            // request always yields a holder.
            case 8:
                if(homeAdArticle!=null) {
                    if(homeAdArticle.getNewsType()!=null && homeAdArticle.getNewsType().contains("NATIVE")) {
                        view = inflater.inflate(R.layout.home_admin_native_ad, parent, false);
                        holder = new NativeAdminAdViewHolder(view);
                    }else {
                        view = inflater.inflate(R.layout.home_admin_banner_ad, parent, false);
                        holder = new NativeBannerAdViewHolder(view);
                    }
                }else{
                    view = inflater.inflate(R.layout.empty_layout, parent, false);
                    holder = new EmptyViewHolder(view);
                }
                break;
            // Unknown types fall back to a plain article row.
            default:
                view = inflater.inflate(R.layout.home_latest_technology_item, parent, false);
                holder = new TopNewsItemViewHolder(view);
                break;

        }

        return holder;

    }



    /**
     * Dispatch goes by holder class rather than view type. EmptyViewHolder matches no branch and
     * is left unbound, and article rows read articleList at the index that getPosition returns.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            if (viewHolder instanceof ViewHolderTypeInmobi) {
                Log.e("anu", " inmobi position:" + position);
                bindInmobi(viewHolder, position);
            } else if (viewHolder instanceof NativeBannerAdViewHolder || viewHolder instanceof NativeAdminAdViewHolder) {
                Log.e("anu", " native ad position:" + position);
                bindNativeAd(viewHolder, position,homeAdArticle,section_position);
            } else if (viewHolder instanceof TopNewsItemViewHolder) {
                Log.e("anu", "top news position:" + position + "getPosition(position):" + getPosition(position));
                bindItems(viewHolder, position, articleList.get(getPosition(position)));
            } else if (viewHolder instanceof MrecBannerAdViewHolder) {
                Log.e("anu", "mrec position" + position);
                bindMrecBanner(viewHolder, position, section);
            }
        }
    }

    // Maps an adapter position to an article index, skipping the ad slots.
    private int getPosition(int position){
        // With an ad, the slots 3, 5 and 7 come before every position above 7, so three are
        // subtracted: 8 maps to article 5 and 11 to 8, while 6 maps to 4 and 4 to 3. Without the
        // ad only slots 3 and 6 exist, so 7 maps to 5 and 10 to 8. Positions 0 to 2 keep their
        // value, so position 0 is article 0 in the header layout.
        if(homeAdArticle!=null){
            if (position > 7) {
                position = position - 3;
            } else if (position > 5) {
                position = position - 2;
            }  else if (position > 3){
                position = position - 1;
            }
        }else{
            if (position > 6) {
                position = position - 2;
            } else if (position > 3) {
                position = position - 1;
            }
        }

        return position;
    }

    /**
     * Fills an article row; position 0 is the header, which gets different label styling. Any
     * exception is caught and printed, so a row that fails partway stays partly filled instead of
     * crashing the list.
     */
    private void bindItems(RecyclerView.ViewHolder holder, int position, Article article) {

        try {
            TopNewsItemViewHolder topNewsViewHolder = ((TopNewsItemViewHolder) holder);
            if (topNewsViewHolder != null) {
                setFont(topNewsViewHolder.title);
                topNewsViewHolder.title.setText(Html.fromHtml(article.getTitle()));

                // Uses the first non-empty image source: mobile image, then web image, then
                // thumbnail. With none, the drawable is cleared so a recycled row does not keep
                // the previous article's picture.
                if(article.getImgMob()!=null && !article.getImgMob().isEmpty()){
                    Utils.setGlideImage(mContext, article.getImgMob(), ((TopNewsItemViewHolder) holder).img);
                }else if(article.getImgWeb()!=null && !article.getImgWeb().isEmpty()){
                    Utils.setGlideImage(mContext, article.getImgWeb(), ((TopNewsItemViewHolder) holder).img);
                }else if(article.getThumbnail()!=null){
                    Utils.setGlideImage(mContext, article.getThumbnail(), ((TopNewsItemViewHolder) holder).img);
                }else{
                    ((TopNewsItemViewHolder) holder).img.setImageDrawable(null);
                }



                // The label is shown only for a non-empty value. A value equal to Live updates in
                // any case gets a leading bullet and thin spaces; on the header it is white on a
                // red rounded background, elsewhere it takes the launcher_bg colour. Other labels
                // get a white rounded background and thin-space padding only on the header.
                if (article.getWebExclusive() != null && !article.getWebExclusive().isEmpty()) {
                    if(article.getWebExclusive().equalsIgnoreCase("Live updates")){
                        topNewsViewHolder.text_web_exclusive.setText(Html.fromHtml( "&#8226; &#8201;"+article.getWebExclusive()+" &#8201;"));
                        if(position == 0){
                            topNewsViewHolder.text_web_exclusive.setTextColor(mContext.getResources().getColor(R.color.white));
                            topNewsViewHolder.text_web_exclusive.setBackground(mContext.getResources().getDrawable(R.drawable.red_corner_round));
                        }else{
                            topNewsViewHolder.text_web_exclusive.setTextColor(mContext.getResources().getColor(R.color.launcher_bg));
                        }

                    }else{
                        if(position == 0){
                            topNewsViewHolder.text_web_exclusive.setBackground(mContext.getResources().getDrawable(R.drawable.white_corner_round));
                            topNewsViewHolder.text_web_exclusive.setText(Html.fromHtml( "&#8201;&#8201;"+article.getWebExclusive()+"&#8201;"));
                        }else{
                            topNewsViewHolder.text_web_exclusive.setText(Html.fromHtml(article.getWebExclusive()));
                        }
                        topNewsViewHolder.text_web_exclusive.setTextColor(mContext.getResources().getColor(R.color.color_webExclusive));
                    }

                    topNewsViewHolder.text_web_exclusive.setVisibility(View.VISIBLE);
                }else{
                    topNewsViewHolder.text_web_exclusive.setVisibility(View.GONE);

                }
                setImageAndVideoIcons(article,topNewsViewHolder);

                // The listener passes the article index from getPosition, not the adapter
                // position, together with the whole list and the fixed value 8.
                topNewsViewHolder.view.setOnClickListener(view -> mHomeClickLister.onTopNewsArticleClick(getPosition(position), article, 8, section,articleList));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The icon row is always shown; the gallery icon appears unless otherImages is null or "0",
     * and the video icon appears unless video is null or "false".
     */
    private void setImageAndVideoIcons(Article article, TopNewsItemViewHolder latestViewHolder) {

        latestViewHolder.icons_container.setVisibility(View.VISIBLE);
        String otherImages = article.getOtherImages();
        if ((otherImages != null)) {
            if(!otherImages.equals("0")) {
                latestViewHolder.imageIcon.setVisibility(View.VISIBLE);
            }else {
                latestViewHolder.imageIcon.setVisibility(View.GONE);
            }
        }else{
            latestViewHolder.imageIcon.setVisibility(View.GONE);
        }
        String video = article.getVideo();
        if (video != null) {
            if(!video.equals("false")) {
                latestViewHolder.videoIcon.setVisibility(View.VISIBLE);
            }else{
                latestViewHolder.videoIcon.setVisibility(View.GONE);
            }
        }else{
            latestViewHolder.videoIcon.setVisibility(View.GONE);
        }
    }

    private void bindMrecBanner(RecyclerView.ViewHolder holder, int position, HomeSection section) {
        loadBannerAd((MrecBannerAdViewHolder) holder, position);
    }

    /**
     * Each bind sets a fresh listener and sends a new ad request, so the slot reloads every time
     * it is bound. The card's starting visibility comes from adErrorPos: a position that failed
     * before stays hidden until a later load succeeds.
     */
    private void loadBannerAd(final MrecBannerAdViewHolder holder, final int position) {

        AdView mAdView = holder.adView;
        if (adErrorPos.contains(position + "")) {
            holder.cardView.setVisibility(View.GONE);
        } else {
            holder.cardView.setVisibility(View.VISIBLE);
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                // A success clears the earlier failure for this position, so later binds start
                // with the card visible.
                if (adErrorPos.contains(position + "")) {
                    adErrorPos.remove(position + "");
                }
                holder.cardView.setVisibility(View.VISIBLE);

                if (holder.progressBar != null) {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                if (holder.progressBar != null) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                // Recorded at most once per position so later binds start hidden, and the card is
                // hidden now as well.
                if (!adErrorPos.contains(position + "")) {
                    adErrorPos.add(position + "");
                }
                holder.cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }


    /**
     * Shared by the header and article layouts, so bindItems expects each looked-up id in both; a
     * view that is missing comes back null, and using it throws inside bindItems' try block.
     */
    public static class TopNewsItemViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        AppCompatImageView img;
        AppCompatImageView play;
        View view1;
        View view;
        public ImageView videoIcon;
        public ImageView imageIcon;
         LinearLayout icons_container;
        protected TextView text_web_exclusive;

        public TopNewsItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            img = itemView.findViewById(R.id.img);
            play = itemView.findViewById(R.id.play);
            view1 = itemView.findViewById(R.id.view1);
            videoIcon = itemView.findViewById(R.id.videoIcon);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            text_web_exclusive = itemView.findViewById(R.id.text_web_exclusive);
            icons_container = itemView.findViewById(R.id.icons_container);
            this.view = itemView;
        }
    }

    /**
     * The card is hidden at creation; loadBannerAd sets its visibility on each bind, and the ad
     * callbacks change it again.
     */
    public static class MrecBannerAdViewHolder extends HomeFeedsAdapter.LatestViewHolder {
        AdView adView;
        ProgressBar progressBar;
        ConstraintLayout outer_layout;
        ConstraintLayout adLayout;
        CardView cardView;
        View view;

        public MrecBannerAdViewHolder(View itemView) {
            super(itemView);
            adView = (AdView) itemView.findViewById(R.id.adView);
            progressBar = itemView.findViewById(R.id.progressBar);
            outer_layout = itemView.findViewById(R.id.outer_layout);
            adLayout = itemView.findViewById(R.id.adLayout);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            cardView.setVisibility(View.GONE);
            this.view = itemView;

        }
    }
}
