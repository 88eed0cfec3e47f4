/*
 * Feeds a RecyclerView with one home-page section of top news, interleaving article rows with
 * advertisement slots at fixed adapter positions. getItemCount sizes the list from the article
 * count and whether an admin ad is present. getItemViewType assigns a type to each position,
 * onCreateViewHolder inflates a layout per type, and onBindViewHolder routes each holder to its
 * bind method. getPosition converts an adapter position back to an article index by subtracting
 * the ad slots before it, so it, getItemViewType and getItemCount must change together. Banner ad
 * failures are remembered per position in a list shared by all banner holders of the adapter.
 */
package com.online.AndroidJalratix.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TopicsListingActivity;
import com.online.AndroidJalratix.EnglishRevamp.Utils.ExtensionsKt;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.home.HomeAdArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeSection;

import java.util.ArrayList;
import java.util.List;

/**
 * homeAdArticle, section_position, mediumTextSize, bindInmobi and bindNativeAd are not declared
 * here and come from HomeSectionBaseAdapter; the rest of the state is the article list, the
 * section and the click listener given at construction.
 */
public class HomeTopNewsFeedsAdapterEng extends HomeSectionBaseAdapter {
    /**
     * View-type ids returned by getItemViewType; onCreateViewHolder matches the header id by its
     * literal value 0.
     */
    public static final int TOP_NEWS_HEADER = 0;
    /**
     * Passed to every article click and to bindMrecBanner.
     */
    HomeSection section;

    /**
     * Receives title and image clicks from both the header row and the standard article rows.
     */
    HomeClickLister mHomeClickLister;
    Context mContext;
    Typeface mTypeface;

    /**
     * Upper bound on articles shown: a list of 9 or more contributes exactly 9 article rows plus
     * its ad slots.
     */
    public static final int ARTICLE_COUNT = 9;
    public static final int TYPE_INMOBI_ADS = 3;
    public static final int MREC_BANNER = 2;
    public static final int TOP_NEWS_ITEM = 1;
    public static final int ADMIN_AD = 8;
    private ArrayList<Article> articleList;
    /**
     * Adapter positions, as decimal strings, whose banner ad last failed to load. Shared by all
     * banner holders of this adapter, so a recycled holder reads the record of the position it is
     * now bound to, not of its previous one.
     */
    List<String> adErrorPos = new ArrayList<>();

    /**
     * section_position is assigned before it is tested below, because the admin-ad choice reads
     * the field.
     */
    public HomeTopNewsFeedsAdapterEng(HomeSection section, Context mContext, HomeClickLister mHomeClickLister, ArrayList<Article> articleList, int section_position, List<HomeAdArticle> homeAdArticleList) {
        this.section = section;

        this.section_position = section_position;
        this.mContext = mContext;
        String lang=MMApp.get().lang;
        mTypeface= MMApp.get().getFont(lang);
        this.mHomeClickLister = mHomeClickLister;
        // Only the section at position 1 gets an admin ad, and only the first entry of the list is
        // used. Any other section, or a null or empty list, leaves homeAdArticle null, which drops
        // the admin slot from the count and moves the banner from position 7 to 6.
        if (homeAdArticleList != null && homeAdArticleList.size() > 0 && this.section_position == 1)
            this.homeAdArticle = homeAdArticleList.get(0);
        else
            this.homeAdArticle = null;
        // The list is stored by reference, and getItemCount reads its size on each call.
        this.articleList = articleList;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // The ad adds one row only in the branches that return count. Lists of one to three
        // articles return early and ignore it, and a null or empty list yields 0 even with an ad.
        if (homeAdArticle != null)
            count += 1;
        if (articleList != null && articleList.size() > 0) {
            // Articles plus the inserted ad slots (inmobi, mrec banner, admin ad)
            if (articleList.size() >= ARTICLE_COUNT) {
                // Example: 12 articles with an admin ad give 1 + 9 + 1 + 1 = 12 rows: header at 0,
                // inmobi at 3, admin ad at 5, banner at 7 and eight more article rows at 1, 2, 4,
                // 6 and 8 to 11.
                count += ARTICLE_COUNT + 1 + 1;
            } else if (articleList.size() >= 5) {

                // Five to eight articles add size + 2 rows. Example: 6 articles without an ad give
                // 8 positions: header at 0, inmobi at 3, banner at 6 and articles at 1, 2, 4, 5
                // and 7.
                count += (1 + (articleList.size() + 1));
            } else if (articleList.size() >= 4)
                count += ((articleList.size() + 1));
            else if (articleList.size() >= 3)
                return articleList.size() + 1;
            else
                return articleList.size();
            // Four articles add five rows, with slot 3 for the inmobi ad. Three articles return
            // four rows directly, and one or two return just the article count, so those lists
            // have no ad slot.
            return count;
        }
        return 0;

    }

    @Override
    public int getItemViewType(int position) {
        System.out.println("getItemViewType position " + position);

        // Checks run in order, so position 3 is the inmobi slot and 0 the header whether or not
        // there is an ad. With an admin ad, the admin slot is 5 and the banner 7; without it the
        // banner is at 6. Every other position is an article row.
        if (position == 3) {
            return TYPE_INMOBI_ADS;
        } else if (position == 0){
            return TOP_NEWS_HEADER;
        }
        else if (position == 5 && homeAdArticle != null) {
            return ADMIN_AD;
        } else if ((position == 7 && homeAdArticle != null)) {
            return MREC_BANNER;
        } else if ((position == 6 && homeAdArticle == null)) {
            return MREC_BANNER;
        } else {
            return TOP_NEWS_ITEM;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v1;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {

            case 0:
                v1 = inflater.inflate(R.layout.home_latest_header_item_eng, parent, false);
                viewHolder = new TopNewsHeaderItemViewHolder(v1);
                break;
            case TYPE_INMOBI_ADS:
                // The inmobi row is inflated from mContext rather than the parent's context, and
                // its holder receives mContext as well.
                v1 = LayoutInflater.from(mContext).inflate(R.layout.home_inmobi, parent, false);
                viewHolder = new ViewHolderTypeInmobi(mContext, v1, false);
                break;
            case MREC_BANNER:
                v1 = inflater.inflate(R.layout.home_latest_bannerads, parent, false);
                viewHolder = new MrecBannerAdViewHolder(v1);
                break;

            case ADMIN_AD:
                // homeAdArticle is read when the holder is created. A news type containing NATIVE
                // picks the native layout, any other or null type picks the banner layout, and a
                // null ad gets an empty layout.
                if (homeAdArticle != null) {
                    if (homeAdArticle.getNewsType() != null && homeAdArticle.getNewsType().contains("NATIVE")) {
                        v1 = inflater.inflate(R.layout.home_admin_native_ad, parent, false);
                        viewHolder = new NativeAdminAdViewHolder(v1);
                    } else {
                        v1 = inflater.inflate(R.layout.home_admin_banner_ad, parent, false);
                        viewHolder = new NativeBannerAdViewHolder(v1);
                    }
                } else {
                    v1 = inflater.inflate(R.layout.empty_layout, parent, false);
                    viewHolder = new EmptyViewHolder(v1);
                }

                break;

            // TOP_NEWS_ITEM and any id not listed above fall through to the standard article row.
            default:
                v1 = inflater.inflate(R.layout.home_latest_technology_item_eng, parent, false);
                viewHolder = new TopNewsItemViewHolder(v1);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type. The header and item holders are separate
        // classes, so each reaches only its own branch. Article holders look up their article
        // through getPosition, which must stay in step with getItemViewType and getItemCount,
        // otherwise articleList.get receives an index past the end.
        if (holder != null) {
            if (holder instanceof ViewHolderTypeInmobi) {
                Log.e("TopNewsDebug", " inmobi position:" + position);
                System.out.println("inmobi position: " + position);


                bindInmobi(holder, position);
            } else if (holder instanceof NativeBannerAdViewHolder || holder instanceof NativeAdminAdViewHolder) {
                System.out.println(" native ad position: " + position);
                Log.e("TopNewsDebug", " native ad position:" + position);

                // The native and banner admin holders share one bind path, which receives the ad
                // and this section's position.
                bindNativeAd(holder, position, homeAdArticle, section_position);
            } else if (holder instanceof TopNewsItemViewHolder) {
                System.out.println("top news position: " + position);
                Log.e("TopNewsDebug", "top news position:" + position+"getPosition(position):"+getPosition(position));
                bindItems(holder, position, articleList.get(getPosition(position)));
            }
            else if (holder instanceof TopNewsHeaderItemViewHolder) {
                System.out.println("\"top news position: " + position);
                Log.e("TopNewsDebug", "top news position:" + position+"getPosition(position):"+getPosition(position));
                // The header is created only for position 0, which getPosition leaves at 0, so it
                // shows the first article.
                bindItemsHeader(holder, position, articleList.get(getPosition(position)));
            }
            else if (holder instanceof MrecBannerAdViewHolder) {
                Log.e("TopNewsDebug", "mrec position" + position);
                bindMrecBanner(holder, position, section);


            }
        }
    }

    // Maps an adapter position to an article index by skipping the ad slots before it
    private int getPosition(int position) {
        // With an admin ad, slots 3, 5 and 7 come before later rows: positions 4 and 5 subtract 1,
        // 6 and 7 subtract 2, and 8 and up subtract 3 (for example, 8 maps to article 5). Only
        // header and article holders and their click handlers call this.
        if (homeAdArticle != null) {
            if (position > (4 + 3)) {
                position = position - 3;
            } else if (position > 5) {
                position = position - 2;
            }  else if (position > 3) {
                position = position - 1;
            }
        } else {

             // Without the ad, slots 3 and 6 come before later rows: positions 4 to 6 subtract 1,
             // and 7 and up subtract 2 (for example, 10 maps to article 8, the last of nine).
             if (position > (4 + 2)) {
                position = position - 2;
            } else if (position > 3) {
                position = position - 1;
            }
        }
        return position;
    }

    private void bindItems(RecyclerView.ViewHolder holder, int position, Article na) {
        Log.i("printing articlelIst", "size+" + articleList.size());
        TopNewsItemViewHolder view = (TopNewsItemViewHolder) holder;

        if (view != null) {
            // mediumTextSize is inherited. Only this row type sets a size; the header keeps the
            // size from its layout.
            view.title.setTextSize(mediumTextSize);
            view.title.setText(Html.fromHtml(na.getTitle().trim()));
            // A slug shows the uppercased topic label and a card tinted from the section colour
            // name. When a slug is present, getSectionColorName must be non-null, because it is
            // lowercased without a check.
            if (na.getSlugName() != null && !na.getSlugName().isEmpty()) {
                view.slugName.setText(Html.fromHtml((na.getSlugName()).toUpperCase()));
                ExtensionsKt.color(view.slugColor, na.getSectionColorName().toLowerCase());
                view.slugColor.setVisibility(View.VISIBLE);
            } else {
                view.slugColor.setVisibility(View.GONE);
            }
            if (na.getChanneltitle() != null) {
                na.getChanneltitle().isEmpty();
            }
            // isLive is compared without regard to case, so "TRUE" also shows the live group. The
            // null and empty checks stop a missing value from throwing.
            if (na.getIsLive() != null && !na.getIsLive().isEmpty() && na.getIsLive().equalsIgnoreCase("true")) {
                view.LiveUpdatesGroup.setVisibility(View.VISIBLE);
                view.liveUpdatesText.setText(na.getLiveLabel());
            } else {
                view.LiveUpdatesGroup.setVisibility(View.GONE);
            }

            // The listener gets the article index derived from the position captured at bind time,
            // and the ADMIN_AD constant 8 as its third argument on every article click.
            view.title.setOnClickListener(v -> mHomeClickLister.onTopNewsArticleClick(getPosition(position), na, ADMIN_AD, section, articleList));

            view.img.setOnClickListener(v -> mHomeClickLister.onTopNewsArticleClick(getPosition(position), na, ADMIN_AD, section, articleList));

            // The slug opens the topic listing with the slug path and name as the url and title
            // extras, started from mContext rather than from the clicked view's context.
            view.slugName.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), TopicsListingActivity.class);
                intent.putExtra("url", na.getSlugPath());
                intent.putExtra("title", na.getSlugName());
                mContext.startActivity(intent);
            });

            // First image pass: mobile image, else web image, else thumbnail. Empty strings are
            // skipped for the first two.
            if (na.getImgMob() != null && !na.getImgMob().isEmpty()) {
                Glide.with(mContext)
                        .load(na.getImgMob())
                        .error(R.drawable.noimages)
                        .placeholder(R.drawable.noimages)
                        .centerCrop()
                        .into(view.img);

            } else if (na.getImgWeb() != null && !na.getImgWeb().isEmpty()) {
                Glide.with(mContext)
                        .load(na.getImgWeb())
                        .error(R.drawable.noimages)
                        .placeholder(R.drawable.noimages)
                        .centerCrop()
                        .into(view.img);
            } else if (na.getThumbnail() != null) {
                Glide.with(mContext)
                        .load(na.getThumbnail())
                        .error(R.drawable.noimages)
                        .placeholder(R.drawable.noimages)
                        .centerCrop()
                        .into(view.img);
            }

            // A second load always follows into the same ImageView, using the square image or else
            // getImage. Glide drops an earlier request on the same target, so this load decides
            // the final picture.
            if (na.getSquareImageUrl() != null) {
                Glide.with(mContext)
                        .load(na.getSquareImageUrl())
                        .error(R.drawable.noimages)
                        .placeholder(R.drawable.noimages)
                        .centerCrop()
                        .into(view.img);
            } else {
                Glide.with(mContext)
                        .load(na.getImage())
                        .error(R.drawable.noimages)
                        .placeholder(R.drawable.noimages)
                        .centerCrop()
                        .into(view.img);
            }
            System.out.println("Home feed test " + na.getVideo() + " " + na.getPodcast() + " " + na.getInfographics() + " " + na.getSlideshowIcon());

            // The four media flags are compared with equals on the returned string, so each must
            // be non-null. Each flag first shows or hides its own icon on its own.
            if (na.getVideo().equals("true")) {

                view.play.setVisibility(View.VISIBLE);
                view.play.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video_indicator, null));
            } else {

                view.play.setVisibility(View.GONE);
            }
            if (na.getPodcast().equals("true")) {
                view.podcast.setVisibility(View.VISIBLE);
                view.podcast.setImageDrawable(mContext.getResources().getDrawable(R.drawable.poscast_icon, null));
            } else {
                view.podcast.setVisibility(View.GONE);
            }
            if (na.getInfographics().equals("true")) {
                view.infographics.setVisibility(View.VISIBLE);
                view.infographics.setImageDrawable(mContext.getResources().getDrawable(R.drawable.visual_stories_icon, null));
            } else {
                view.infographics.setVisibility(View.GONE);
            }
            if (na.getSlideshowIcon().equals("true")) {
                view.imgSlide.setVisibility(View.VISIBLE);
                view.imgSlide.setImageDrawable(mContext.getResources().getDrawable(R.drawable.image_gallery_icon, null));
            } else {
                view.imgSlide.setVisibility(View.GONE);
            }

            // When two flags are true, the first matching pair in this order keeps exactly those
            // two icons and hides the others. Example: with video, podcast and infographics all
            // true, only play and podcast remain. A single true flag matches no pair and keeps the
            // result of the checks above.
            if (na.getVideo().equals("true") && na.getPodcast().equals("true")) {
                view.play.setVisibility(View.VISIBLE);
                view.podcast.setVisibility(View.VISIBLE);
                view.infographics.setVisibility(View.GONE);
                view.imgSlide.setVisibility(View.GONE);
            } else if (na.getVideo().equals("true") && na.getInfographics().equals("true")) {
                view.play.setVisibility(View.VISIBLE);
                view.podcast.setVisibility(View.GONE);
                view.infographics.setVisibility(View.VISIBLE);
                view.imgSlide.setVisibility(View.GONE);
            } else if (na.getVideo().equals("true") && na.getSlideshowIcon().equals("true")) {
                view.play.setVisibility(View.VISIBLE);
                view.podcast.setVisibility(View.GONE);
                view.infographics.setVisibility(View.GONE);
                view.imgSlide.setVisibility(View.VISIBLE);
            } else if (na.getPodcast().equals("true") && na.getInfographics().equals("true")) {
                view.play.setVisibility(View.GONE);
                view.podcast.setVisibility(View.VISIBLE);
                view.infographics.setVisibility(View.VISIBLE);
                view.imgSlide.setVisibility(View.GONE);
            } else if (na.getPodcast().equals("true") && na.getSlideshowIcon().equals("true")) {
                view.play.setVisibility(View.GONE);
                view.podcast.setVisibility(View.VISIBLE);
                view.infographics.setVisibility(View.GONE);
                view.imgSlide.setVisibility(View.VISIBLE);
            } else if (na.getInfographics().equals("true") && na.getSlideshowIcon().equals("true")) {
                view.play.setVisibility(View.GONE);
                view.podcast.setVisibility(View.GONE);
                view.infographics.setVisibility(View.VISIBLE);
                view.imgSlide.setVisibility(View.VISIBLE);
            }

        }
    }
    private void bindItemsHeader(RecyclerView.ViewHolder holder, int position, Article na) {
        // The whole bind runs inside a catch of NullPointerException. A null title, flag or colour
        // name stops binding at that step, prints the trace and leaves the rest of the header as
        // it was.
        try {
            Log.i("printing articlelIst", "size+" + articleList.size());
            TopNewsHeaderItemViewHolder view = (TopNewsHeaderItemViewHolder) holder;

            if (view != null) {
                view.title.setText(Html.fromHtml(na.getTitle().trim()));
                if (na.getSlugName() != null && !na.getSlugName().isEmpty()) {
                    view.slugName.setText(Html.fromHtml((na.getSlugName()).toUpperCase()));
                    view.slugColor.setVisibility(View.VISIBLE);
                    view.slugName.setVisibility(View.VISIBLE);
                    ExtensionsKt.color(view.slugColor, na.getSectionColorName().toLowerCase());
                } else {
                    view.slugColor.setVisibility(View.GONE);
                    view.slugName.setVisibility(View.GONE);
                }
                if (na.getChanneltitle() != null) {
                    na.getChanneltitle().isEmpty();
                }
                if (na.getIsLive() != null && !na.getIsLive().isEmpty() && na.getIsLive().equalsIgnoreCase("true")) {
                    view.LiveUpdatesGroup.setVisibility(View.VISIBLE);
                    view.liveUpdatesText.setText(na.getLiveLabel());
                } else {
                    view.LiveUpdatesGroup.setVisibility(View.GONE);
                }

                view.title.setOnClickListener(v -> mHomeClickLister.onTopNewsArticleClick(getPosition(position), na, ADMIN_AD, section, articleList));

                view.img.setOnClickListener(v -> mHomeClickLister.onTopNewsArticleClick(getPosition(position), na, ADMIN_AD, section, articleList));

                view.slugName.setOnClickListener(v -> {
                    Intent intent = new Intent(v.getContext(), TopicsListingActivity.class);
                    intent.putExtra("url", na.getSlugPath());
                    intent.putExtra("title", na.getSlugName());
                    mContext.startActivity(intent);
                });

                // Play is shown for any video value other than "false", including "true" and other
                // strings. A null video throws here and ends the bind through the catch.
                if (na.getVideo().equals("false")) {
                    view.play.setVisibility(View.GONE);
                } else {
                    view.play.setVisibility(View.VISIBLE);
                }
                // The image order differs from article rows: getImage first, then mobile, web and
                // thumbnail. For getImage, both the utility helper and a direct Glide load target
                // the same view.
                if (na.getImage() != null) {
                    Utils.setGlideImage(mContext, na.getImage(), view.img);
                    Glide.with(mContext)
                            .load(na.getImage())
                            .error(R.drawable.noimages)
                            .placeholder(R.drawable.noimages)
                            .centerCrop()
                            .into(view.img);
                } else if (na.getImgMob() != null && !na.getImgMob().isEmpty()) {
                    Glide.with(mContext)
                            .load(na.getImgMob())
                            .error(R.drawable.noimages)
                            .placeholder(R.drawable.noimages)
                            .centerCrop()
                            .into(view.img);

                } else if (na.getImgWeb() != null && !na.getImgWeb().isEmpty()) {
                    Utils.setGlideImage(mContext, na.getImgWeb(), view.img);
                } else if (na.getThumbnail() != null) {
                    Utils.setGlideImage(mContext, na.getThumbnail(), view.img);
                }
                // As in bindItems, a final load follows into the same view with getImage or else
                // the thumbnail, and it is the load that remains.
                if (na.getImage() != null) {
                    Glide.with(mContext)
                            .load(na.getImage())
                            .error(R.drawable.noimages)
                            .placeholder(R.drawable.noimages)
                            .centerCrop()
                            .into(view.img);
                } else {
                    Glide.with(mContext)
                            .load(na.getThumbnail())
                            .error(R.drawable.noimages)
                            .placeholder(R.drawable.noimages)
                            .centerCrop()
                            .into(view.img);

                }

                // Sets imageIcon and videoIcon; the flag checks below then set play, podcast,
                // infographics and imgSlide.
                setImageAndVideoIcons(na, view);
            }
            // This runs after the null check on view, still inside the try. A video value that is
            // neither "true" nor "false" is made visible above and hidden here: "yes" ends with
            // play gone while videoIcon stays visible.
            if (na.getVideo().equals("true")) {
                view.play.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video_indicator, null));
            } else {
                view.play.setVisibility(View.GONE);
            }
            if (na.getPodcast().equals("true")) {
                view.podcast.setVisibility(View.VISIBLE);
                view.podcast.setImageDrawable(mContext.getResources().getDrawable(R.drawable.poscast_icon, null));
            } else {
                view.podcast.setVisibility(View.GONE);
            }
            if (na.getInfographics().equals("true")) {
                view.infographics.setVisibility(View.VISIBLE);
                view.infographics.setImageDrawable(mContext.getResources().getDrawable(R.drawable.visual_stories_icon, null));
            } else {
                view.infographics.setVisibility(View.GONE);
            }
            if (na.getSlideshowIcon().equals("true")) {
                view.imgSlide.setVisibility(View.VISIBLE);
                view.imgSlide.setImageDrawable(mContext.getResources().getDrawable(R.drawable.image_gallery_icon, null));
            } else {
                view.imgSlide.setVisibility(View.GONE);
            }

            // Same pairing rule as the article rows, but the video member of a pair is videoIcon;
            // play keeps the value set above.
            if (na.getVideo().equals("true") && na.getPodcast().equals("true")) {
                view.videoIcon.setVisibility(View.VISIBLE);
                view.podcast.setVisibility(View.VISIBLE);
                view.infographics.setVisibility(View.GONE);
                view.imgSlide.setVisibility(View.GONE);
            } else if (na.getVideo().equals("true") && na.getInfographics().equals("true")) {
                view.videoIcon.setVisibility(View.VISIBLE);
                view.podcast.setVisibility(View.GONE);
                view.infographics.setVisibility(View.VISIBLE);
                view.imgSlide.setVisibility(View.GONE);
            } else if (na.getVideo().equals("true") && na.getSlideshowIcon().equals("true")) {
                view.videoIcon.setVisibility(View.VISIBLE);
                view.podcast.setVisibility(View.GONE);
                view.infographics.setVisibility(View.GONE);
                view.imgSlide.setVisibility(View.VISIBLE);
            } else if (na.getPodcast().equals("true") && na.getInfographics().equals("true")) {
                view.videoIcon.setVisibility(View.GONE);
                view.podcast.setVisibility(View.VISIBLE);
                view.infographics.setVisibility(View.VISIBLE);
                view.imgSlide.setVisibility(View.GONE);
            } else if (na.getPodcast().equals("true") && na.getSlideshowIcon().equals("true")) {
                view.videoIcon.setVisibility(View.GONE);
                view.podcast.setVisibility(View.VISIBLE);
                view.infographics.setVisibility(View.GONE);
                view.imgSlide.setVisibility(View.VISIBLE);
            } else if (na.getInfographics().equals("true") && na.getSlideshowIcon().equals("true")) {
                view.videoIcon.setVisibility(View.GONE);
                view.podcast.setVisibility(View.GONE);
                view.infographics.setVisibility(View.VISIBLE);
                view.imgSlide.setVisibility(View.VISIBLE);
            }
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    /**
     * Shows the gallery icon unless otherImages is "0" or null. A null or "false" video hides
     * videoIcon; any other value shows it.
     */
    private void setImageAndVideoIcons(Article na, TopNewsHeaderItemViewHolder view) {
        String otherlmgs = na.getOtherImages();
        if (otherlmgs != null) {
            if (!otherlmgs.equals("0")) {
                view.imageIcon.setVisibility(View.VISIBLE);
            } else {
                view.imageIcon.setVisibility(View.GONE);
            }
        } else {
            view.imageIcon.setVisibility(View.GONE);
        }
        String video = na.getVideo();
        if (video != null) {
            if (!video.equals("false")) {
                view.videoIcon.setVisibility(View.VISIBLE);
            } else {
                view.videoIcon.setVisibility(View.GONE);
            }
        } else {
            view.videoIcon.setVisibility(View.GONE);
        }
    }

    private void bindMrecBanner(RecyclerView.ViewHolder holder, int position, HomeSection section) {

        MrecBannerAdViewHolder view = (MrecBannerAdViewHolder) holder;
        loadBannerAd(view, position);
    }

    private void loadBannerAd(MrecBannerAdViewHolder holder, int position) {
        AdView adView = holder.adView;

        // Visibility is set from the failure record before the request. A position that failed
        // earlier starts hidden and any other starts visible, which overrides the hidden state set
        // in the holder's constructor.
        if (adErrorPos.contains("" + position)) {
            holder.cardView.setVisibility(View.GONE);
        } else {
            holder.cardView.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so callbacks from this point report against the
        // position passed in this call.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Success clears the failure mark and shows the card.
                if (adErrorPos.contains("" + position)) {
                    adErrorPos.remove("" + position);
                }
                holder.cardView.setVisibility(View.VISIBLE);
                if (holder.progressBar != null) {
                    holder.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (holder.progressBar != null) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                // Recorded once, so later binds of the same position start hidden until a load
                // there succeeds.
                if (!adErrorPos.contains("" + position)) {
                    adErrorPos.add("" + position);
                }
                holder.cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // A fresh request is made on every bind, including a rebind of a holder that already
        // showed an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Banner row. Its card starts hidden when created, and loadBannerAd decides its visibility at
     * each bind.
     */
    public static class MrecBannerAdViewHolder extends HomeFeedsAdapter.LatestViewHolder {
        AdView adView;
        View view;
        ProgressBar progressBar;
        ConstraintLayout outer_layout;
        ConstraintLayout adLayout;
        CardView cardView;

        public MrecBannerAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.adView);
            progressBar = view.findViewById(R.id.progressBar);
            outer_layout = view.findViewById(R.id.outer_layout);
            adLayout = view.findViewById(R.id.adLayout);
            cardView = view.findViewById(R.id.cardView);
            cardView.setVisibility(View.GONE);
            this.view = view;
        }
    }

    /**
     * Views of a standard article row. bindItems toggles the live label group, the slug card and
     * the four media icons.
     */
    public static class TopNewsItemViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView play,podcast, infographics,imgSlide;
        protected TextView title, slugName, liveUpdatesText;
        AppCompatImageView img;
        Group LiveUpdatesGroup;
        View view, view1;
        CardView slugColor;

        public TopNewsItemViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.article_title);
            img = (AppCompatImageView) view.findViewById(R.id.img);
            play = (AppCompatImageView) view.findViewById(R.id.play);
            view1 = view.findViewById(R.id.view1);
            podcast=view.findViewById(R.id.podcast);
            infographics=view.findViewById(R.id.infographics);
            imgSlide=view.findViewById(R.id.imgSlide);
            slugName = (TextView) view.findViewById(R.id.article_tech_slugname);

            liveUpdatesText=view.findViewById(R.id.textViewLiveUpdates);
            LiveUpdatesGroup=view.findViewById(R.id.groupLiveUpdates);
            slugColor = view.findViewById(R.id.slug_color_card);

            this.view = view;

        }
    }
    /**
     * Views of the header row. Unlike the item row, it also has videoIcon and imageIcon, which
     * setImageAndVideoIcons and the pairing rule in bindItemsHeader control.
     */
    public static class TopNewsHeaderItemViewHolder extends RecyclerView.ViewHolder {
        protected TextView title, slugName,liveUpdatesText;
        AppCompatImageView play,podcast, infographics,img,imgSlide;

        View view, view1;

        public ImageView videoIcon, imageIcon;
        Group LiveUpdatesGroup;
        CardView slugColor;

        public TopNewsHeaderItemViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.article_title);
            img = (AppCompatImageView) view.findViewById(R.id.img);
            play = (AppCompatImageView) view.findViewById(R.id.play);
            view1 = view.findViewById(R.id.view1);
            podcast=view.findViewById(R.id.podcast);
            infographics=view.findViewById(R.id.infographics);
            imgSlide=view.findViewById(R.id.imgSlide);
            videoIcon = view.findViewById(R.id.videoIcon);
            imageIcon = view.findViewById(R.id.imageIcon);
            liveUpdatesText=view.findViewById(R.id.textViewLiveUpdates);
            LiveUpdatesGroup=view.findViewById(R.id.groupLiveUpdates);
            slugName = (TextView) view.findViewById(R.id.article_tech_slugname);
            slugColor = view.findViewById(R.id.slug_color_card);
            this.view = view;

        }
    }
}
