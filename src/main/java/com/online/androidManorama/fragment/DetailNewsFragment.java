package com.online.AndroidJalratix.fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.AdParameter;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.beans.PromoBlock;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.beans.YoutubeVideo;
import com.online.AndroidJalratix.beans.promoarticle.promoStories;
import com.online.AndroidJalratix.beans.slideshow.Slideshow;
import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;
import com.online.AndroidJalratix.detailpage.DetailPageDataProcessor;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.squareup.picasso.Picasso;
import com.taboola.android.TaboolaWidget;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailNewsFragment extends BaseDetailFragment implements
        ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener,
        View.OnClickListener, View.OnTouchListener,
        BaseDetailFragment.TaboolaLoadListener
        , BaseDetailFragment.OnAdobecolorReceived{
    /**
     * This is the separator the article content is split on. String.split reads it as a regular
     * expression.
     */
    private String splitString;
    String articleDetailTitle;
    String authorname;
    private AdView mAdView;
    private AdView mAdView2;
    String shareUrl;
    Boolean isYoutubeMainVideo;
    String videoid;
    /**
     * This is the paragraph count of the current article. Items with a paragraph number above it
     * are placed after the body instead of inline.
     */
    int paraGraphLength;
    private String videoImage;
    private String akamaiVideoUrl;
    private boolean isVideoAvailable;
    private String lastModified;
    private ImageView mPhotoView;
    private TextView mTitle;
    private TextView authorDesigantionTextView; // for the author designation
    private TextView authorTextView; // for the author name
    private TextView dateTextView, infoTextView, imageCount;
    private ImageView authorimage;
    private ImageView imageTag;
    ImageView youtubeicon;
    /**
     * This holds the paragraphs of the current article and is replaced on every render.
     */
    private String[] AudioArray;
    private int size;
    private ImageButton imageInfoButton;
    private LinearLayout linearContainer, linearTaboolaContainer;
    LinearLayout linearNextContainer;
    private LinearLayout infoLinear;
    private TextView web_exclusive;
    ArrayList<SlideshowArticle_> mSlides;
    private String imageUrl;
    private Typeface mTypeface;
    private ArrayList<TagBean> tagBeanArrayList;
    private ArrayList<MorePhoto> morePhotosMain;
    private List<WebView> webViews;
    boolean isSetGlobalListner = true;
    private ArticleDetail mArticleDetail;
    private ArrayList<Carousel> carouselArrayList;
    String youTubePosterImage;
    private String articleUrl;
    private LinearLayout layoutBeforeLoading;
    private RelativeLayout progressBarRelative;
    private View unableView;
    /**
     * The context is held weakly so this fragment does not keep it alive. Loaders here use
     * whatever get() returns at call time.
     */
    private WeakReference<Context> contextWeakReference;
    private TaboolaWidget mTaboolaView;

    private boolean isRelatedAdded = false;

    /*
    photo : can be cmsImage, or video. if video is available then checks the video poster image. if video not available then checks the image
     */
    private void createUIElements(ArticleDetailMainObject mArticleDetailMainObject) {

        ArrayList<MorePhoto> morePhotos;
        ArrayList<RelatedArticle> relatedArticles;
        ArrayList<AdParameter> adParametes;
        ArrayList<PromoBlock> promoBlocks;

        ArrayList<Slideshow> slideshowList;
        ArticleDetail mArticleDetailMain;
        ArrayList<YoutubeVideo> youtubeVideoArrayList;
        SparseArray<ArrayList<HashMap<String, Object>>> detailArray;
        DetailPageDataProcessor instance;
        String web_exclusiveTitle;


        morePhotos = mArticleDetailMainObject.getMorePhotos();
        relatedArticles = mArticleDetailMainObject.getRelatedArticles();
        mArticleDetailMainObject.getSpecialPromo();
        adParametes = mArticleDetailMainObject.getAdParameter();
        promoBlocks = mArticleDetailMainObject.getPromoBlock();

        slideshowList = mArticleDetailMainObject.getSlideshow();
        mArticleDetailMain = mArticleDetailMainObject.getArticle();

        instance = DetailPageDataProcessor.getInstance();
        web_exclusiveTitle = mArticleDetailMainObject.getWebExclusive();
        // The UI is built only while the fragment is attached, since getActivity() is used below.
        // Every exception in the block is caught and printed, so a bad field stops the render
        // partway and leaves the views added so far on screen.
        if (isAdded()) {
            try {
                // This is cleared so a repeated render does not append the gallery photos a second
                // time.
                if (morePhotosMain != null)
                    morePhotosMain.clear();
                loadMoods(articleUrl);
                if (tagBeanArrayList != null) {
                    tagBeanArrayList.clear();
                    tagBeanArrayList.addAll(mArticleDetailMain.getTags());
                }
                // mArticleDetail is replaced before the null check. For a null article, the
                // loading, progress and error views also keep their current visibility.
                mArticleDetail = mArticleDetailMain;
                if (mArticleDetailMain == null) {
                    return;
                }
                if (progressBarRelative != null)
                    progressBarRelative.setVisibility(View.GONE);
                if (layoutBeforeLoading != null)
                    layoutBeforeLoading.setVisibility(View.GONE);
                if (this.unableView != null)
                    this.unableView.setVisibility(View.GONE);

                String title;
                title = mArticleDetailMain.getTitle();

                articleDetailTitle = title;
                if (articleDetailTitle != null) {
                    // The title is wrapped in bold tags and parsed as HTML, so markup inside the
                    // title is rendered rather than shown as text.
                    mTitle.setText(Html.fromHtml("<b>" + articleDetailTitle + "</b>"));
                }

                if (web_exclusiveTitle != null) {
                    // The label is prefixed with a bullet character. It is only switched to
                    // visible here, never hidden.
                    web_exclusive.setText("\u25CF" + " " + web_exclusiveTitle);
                    web_exclusive.setVisibility(View.VISIBLE);
                }

                shareUrl = mArticleDetailMain.getShareUrl();
                if (shareUrl != null) {
                    // The share URL is kept as the title view's tag so it can be read back from
                    // the view.
                    mTitle.setTag(shareUrl);
                }

                videoImage = mArticleDetailMain.getVideoMob();
                if (videoImage == null) {
                    videoImage = mArticleDetailMain.getVideoWeb();
                }
                akamaiVideoUrl = videoImage;
                isVideoAvailable = false;
                // A literal "null" string and an empty string both count as no video, as does a
                // missing value. The mobile URL is preferred and the web URL is the fallback.
                if (videoImage != null && !videoImage.equals("null") && !videoImage.equals("")) {
                    isVideoAvailable = true;
                }

                if (isVideoAvailable) {
                    imageTag.setVisibility(View.VISIBLE);
                } else
                    imageTag.setVisibility(View.GONE);

                HashMap<String, String> bean = new HashMap<String, String>();
                String text_description = mArticleDetailMain.getImageDescription();
                if (text_description != null) {
                    bean.put("photoDesc", text_description);
                    // An empty description hides the info button. A null description leaves the
                    // button and info text as they were.
                    if (!text_description.equals("")) {
                        imageInfoButton.setVisibility(View.VISIBLE);
                        if (mTypeface != null)
                            infoTextView.setTypeface(mTypeface);
                        infoTextView.setText(Html.fromHtml(text_description));
                        infoLinear.setVisibility(View.VISIBLE);
                    } else {
                        imageInfoButton.setVisibility(View.GONE);
                    }
                }

                lastModified = mArticleDetailMain.getLastModified();
                if (lastModified != null) {
                    // The time zone suffix is appended as fixed text.
                    dateTextView.setText(lastModified + " " + "IST");
                }
                String authorDesignation;
                ArrayList<Authordetail> authordetails;

                authordetails = mArticleDetailMain.getAuthordetails();
                // The name is taken from the first author entry, and an empty name shows the
                // placeholder string instead. With no entries, the article's plain author field is
                // used. A null name leaves the author view unchanged.
                if (authordetails.size() > 0) {
                    Authordetail authordetail = authordetails.get(0);
                    if (authordetail != null) {
                        authorname = authordetail.getAuthorname();
                        if (authorname != null) {
                            if (!authorname.equals("")) {
                                authorTextView.setText(Html.fromHtml("by " + authorname));
                                authorTextView.setVisibility(View.VISIBLE);
                            } else {
                                authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder)));
                                authorTextView.setVisibility(View.VISIBLE);
                            }

                        }
                    }


                } else {
                    authorname = mArticleDetailMain.getAuthor();
                    if (authorname != null) {
                        if (!authorname.equals("")) {
                            authorTextView.setText(Html.fromHtml("by " + authorname));
                            authorTextView.setVisibility(View.VISIBLE);
                        } else {
                            authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder)));
                            authorTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                if (authordetails.size() > 3) {
                    authorDesignation = authordetails.get(3).getAuthordesignation();   //Taking the author designation from auhordetails.
                    if (authorDesignation != null) {
                        if (!authorDesignation.equals("")) {
                            authorDesigantionTextView.setText(Html.fromHtml(authorDesignation));
                            authorDesigantionTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }



                /*/
                Add author image
                 */
                if (authordetails.size() > 6) {
                    String authorImageString = authordetails.get(6).getAuthorimage();
                    if (authorImageString != null) {
                        if (!authorImageString.equals("")) {
                            Glide.with(contextWeakReference.get())
                                    .load(authorImageString)
                                    .placeholder(R.drawable.ic_avatar)
                                    .error(R.drawable.noimage)
                                    .into(authorimage);
                        } else
                            authorimage.setVisibility(View.GONE);
                    } else
                        authorimage.setVisibility(View.GONE);
                }


                youtubeVideoArrayList = mArticleDetailMain.getYoutubeVideos();


                // The count prefers the carousel size. Otherwise it is the number of extra photos
                // plus one for the main image, so 4 extra photos show "5". A slideshow with more
                // than one slide overrides this below.
                if (this.carouselArrayList != null) {
                    if (!carouselArrayList.isEmpty()) {
                        imageCount.setText(carouselArrayList.size() + "");
                        imageCount.setVisibility(View.VISIBLE);
                    } else {
                        if (!morePhotos.isEmpty()) {
                            imageCount.setText((morePhotos.size() + 1) + "");
                            imageCount.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (!morePhotos.isEmpty()) {
                        imageCount.setText((morePhotos.size() + 1) + "");
                        imageCount.setVisibility(View.VISIBLE);
                    }
                }


                String articleDetail = mArticleDetailMain.getContent();
                if (articleDetail == null) {
                    return;
                }
                // String.split treats splitString as a regular expression and drops trailing empty
                // pieces, so content ending in the separator gives no empty last paragraph. The
                // paragraph index here is the key used in detailArray and the count compared
                // against paragraph numbers further down.
                String[] paragraphs = articleDetail.split(splitString);
                AudioArray = null;
                AudioArray = paragraphs;
                paraGraphLength = paragraphs.length;
                int paraLength = paragraphs.length;
                // This is reset for each render. If it is still false after the body, the related
                // articles are appended at the end.
                isRelatedAdded = false;

                int a2i = 0, a3i = 0;
                if (youtubeVideoArrayList != null) {
                    a2i = youtubeVideoArrayList.size();
                }
                if (morePhotos != null) {
                    a3i = morePhotos.size();
                }

                detailArray = instance.parseDetail(mArticleDetailMainObject);
                ArrayList<SlideshowArticle_> gallaryObjects = instance.parseGallaryObjects(mArticleDetailMainObject);

                mSlides = gallaryObjects;

                if (mSlides != null && mSlides.size() > 1) {
                    imageCount.setText(mSlides.size() + "");
                    imageCount.setVisibility(View.VISIBLE);
                }

                MorePhoto photo = null;

                // Both containers are emptied before rebuilding, so a repeated call does not
                // duplicate paragraphs, ads or promos.
                linearContainer.removeAllViews();
                linearNextContainer.removeAllViews();

                // Any book field turns the page into a literature layout. The header photo and
                // title are removed, and the global listener flag is turned off.
                if (mArticleDetailMain.getBookPublication() != null || mArticleDetailMain.getBookAuthor() != null || mArticleDetailMain.getBookPrice() != null) {
                    addtoLiteratureView(mArticleDetailMain.getTitle(), mArticleDetailMain.getBookAuthor(), mArticleDetailMain.getBookPrice(), mArticleDetailMain.getPortImage(), mArticleDetailMain.getBookPublication());
                    isSetGlobalListner = false;
                    removePhotoAndTitle();
                }

                int i = 0;
                int adIndex = 0; // number of ad parameters already placed inside the paragraphs

                // Each paragraph is followed by the items that detailArray stores under its index,
                // in list order. Paragraphs with no items go straight to the next one.
                while (i < paraLength) {
                    addToLinearTextView(i, paragraphs[i]);

                    if (i == 0) {
                        if (paragraphs.length >= 1) {
                            mAdView = addtoBAnnerAds(linearContainer); // Adding Banner Ad below the Paragraph 1
                        }
                    }

                    ArrayList<HashMap<String, Object>> dataForGivenPara = detailArray.get(i);

                    if (dataForGivenPara == null || dataForGivenPara.isEmpty()) {
                        i++;
                        continue;
                    }

                    int j = 0;
                    HashMap<String, Object> detailDataBean;
                    while (j < dataForGivenPara.size()) {
                        detailDataBean = dataForGivenPara.get(j);
                        if (detailDataBean != null && detailDataBean.containsKey("type")) {
                            String viewType = (String) detailDataBean.get("type");
                            // Types not listed here are skipped without adding a view.
                            switch (viewType) {
                                case "liveUpdates":
                                    try {
                                        String liveUpdate_paraNo = (String) detailDataBean.get("liveUpdate_paraNo");
                                        String liveUpdate_url = (String) detailDataBean.get("liveUpdate_url");
                                        if (liveUpdate_paraNo != null) {
                                            addtoLiveUpdates(liveUpdate_url);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "slideshow":
                                    try {
                                        ArrayList<SlideshowArticle_> slideshow;
                                        String paraNumber, imagecount, videocount;

                                        slideshow = (ArrayList<SlideshowArticle_>) detailDataBean.get("slideshow");
                                        paraNumber = (String) detailDataBean.get("paraNumber");
                                        imagecount = (String) detailDataBean.get("imagecount");
                                        videocount = (String) detailDataBean.get("videocount");

                                        // A slideshow with paragraph number "0" or blank is not
                                        // added inline. Such slideshows can only flag the header
                                        // as a video via the slideshow loop below. The label reads
                                        // like "1 out of 5" for five slides.
                                        if (paraNumber != null && !paraNumber.equals("0") && !paraNumber.equals("") && slideshow.size() > 0) {
                                            addtoImageSlideshow(slideshow, "1 out of " + slideshow.size(), imagecount, videocount);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "promo":
                                    String selType = (String) detailDataBean.get("selType");
                                    String specialSiteChannelPath = (String) detailDataBean.get("specialSiteChannelPath");
                                    String channelImage = (String) detailDataBean.get("channelImage");
                                    String imagePath = (String) detailDataBean.get("imagePath");
                                    String imageCaption = (String) detailDataBean.get("imageCaption");
                                    if (selType.equals("specialSitePromotionBlock")) {
                                        addtoLinearWebPromo(channelImage, specialSiteChannelPath, imageCaption);
                                    } else if (selType.equals("imageBlock")) {
                                        addtoLinearImagePromo(imagePath, imageCaption);
                                    } else if (selType.equals("iFramePromotionBlock")) {
                                        String iFrameChannelPath = (String) detailDataBean.get("iFrameChannelPath");
                                        String textImagePath = (String) detailDataBean.get("textImagePath");

                                        // This is rendered as an HTML link inside a text paragraph
                                        // rather than a web view. The href joins a fixed prefix
                                        // with the channel path, and textImagePath is the visible
                                        // link text.
                                        String value = "<p> " +
                                                "<a href='com.mmnews://00@#00iFramePromotionBlock00@#00" + iFrameChannelPath + "'>" + textImagePath + "</a> " +
                                                "</P>";

                                        addToLinearTextView(i, value);
                                    }
                                    break;

                                case "promoblock":
                                    ArrayList<promoStories> promoBlockStories = (ArrayList<promoStories>) detailDataBean.get("promoblock");
                                    try {
                                        if (promoBlockStories.size() > 0)
                                            addtoPromoArticle(promoBlockStories, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "quotes":
                                    String quotes_para = (String) detailDataBean.get("quotes_paraNo");
                                    String quotesText = (String) detailDataBean.get("quotesText");
                                    String quotesAuth = (String) detailDataBean.get("quotesAuthor");
                                    addtoQuotesView(quotesText, quotesAuth, mTypeface, linearContainer);
                                    break;
                                case "photo":
                                    String photoPathWeb = (String) detailDataBean.get("photoPathWeb");
                                    String photoPathMob = (String) detailDataBean.get("photoPathMob");
                                    String photoDesc = (String) detailDataBean.get("photoDesc");
                                    // The mobile image path is preferred and the web path is the
                                    // fallback. An item with neither adds no image.
                                    if (photoPathMob == null) {
                                        photoPathMob = photoPathWeb;
                                    }
                                    if (photoPathMob != null) {
                                        addToLinearImage(photoPathMob, photoDesc);
                                    }
                                    break;
                                case "youtubeVideo":
                                    String youtubeVideo = (String) detailDataBean.get("youtubeVideo");
                                    String youTubePosterImg = (String) detailDataBean.get("youTubePosterImg");
                                    String YouTubeVideoDescription = (String) detailDataBean.get("youTubeVideoDescription");
                                    String YouTubeVideoParaNo = (String) detailDataBean.get("youTubeVideoParaNo");
                                    String brightcoveId = (String) detailDataBean.get("brightcoveId");
                                    String brightcoveAccountId = (String) detailDataBean.get("brightcoveAccountId");
                                    String brightcovePosterImg = (String) detailDataBean.get("brightcovePosterImg");
                                    String brightcoveStartTime = (String) detailDataBean.get("brightcoveStartTime");

                                    // This field is overwritten for every video item, so after the
                                    // loop it holds the poster of the last video seen. The header
                                    // image at the end of the method uses that value.
                                    youTubePosterImage = getYoutubePosterImage(youTubePosterImg, youtubeVideo, brightcovePosterImg);
                                    if (YouTubeVideoParaNo != null) {
                                        // A video with a blank paragraph number is not added
                                        // inline. It only sets the main-video flags and shows the
                                        // slideshow tag or the play icon over the header. A null
                                        // paragraph number adds it inline like any other video.
                                        if (YouTubeVideoParaNo.equals("")) {      //When blank, the video is the main video
                                            isYoutubeMainVideo = true;
                                            videoid = youtubeVideo;
                                            if ((slideshowList != null) && slideshowList.size() > 0)
                                                imageTag.setVisibility(View.VISIBLE);
                                            else
                                                youtubeicon.setVisibility(View.VISIBLE);
                                        } else {
                                            // A non-empty Brightcove id selects the Brightcove
                                            // player. Otherwise the item is shown as a YouTube
                                            // video.
                                            if ((brightcoveId != null) && !brightcoveId.equals(""))
                                                addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youTubePosterImage, YouTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, mArticleDetailMain);
                                            else
                                                addToLinearYouTube(i, youtubeVideo, youTubePosterImg, YouTubeVideoDescription);
                                        }
                                    } else {
                                        if ((brightcoveId != null) && !brightcoveId.equals(""))
                                            addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youTubePosterImage, YouTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, mArticleDetailMain);
                                        else
                                            addToLinearYouTube(i, youtubeVideo, youTubePosterImg, YouTubeVideoDescription);
                                    }
                                    break;

                                case "adparameter":
                                    try {

                                        // Each ad parameter placed here increments adIndex once.
                                        // The tail loop at the end resumes from adIndex, so it
                                        // assumes inline ads match the first adIndex entries of
                                        // getAdParameter() in order. For example, with 5 entries
                                        // and 2 placed inline, entries 2 to 4 are appended after
                                        // the body.
                                        if (detailDataBean.containsKey("faceBookVideoUrl")) {
                                            String adParameterDetail = (String) detailDataBean.get("adParameterDetail");
                                            adIndex++;
                                            addtoWebview(adParameterDetail, true, linearContainer, webViews);

                                        } else {
                                            if (detailDataBean.containsKey("imageType")) {
                                                String imageType = (String) detailDataBean.get("imageType");
                                                String url = (String) detailDataBean.get("url");
                                                if (imageType.equals(".gif")) {

                                                    addToLinearImageGif(url, contextWeakReference.get(), linearContainer);
                                                } else {
                                                    addtoLinearImagePromo(url, null);
                                                }
                                            } else {
                                                String textImagePath = (String) detailDataBean.get("textImagePath");
                                                String adParameterDetail = (String) detailDataBean.get("adParameterDetail");

                                                String adParam = "<p> " +
                                                        "<a href='com.mmnews://00@#00adparameter'>" + textImagePath + "</a> " +
                                                        "</p>";

                                                // Only the "Subscribe Newsletter" text becomes a
                                                // tappable text paragraph. Any other text ad
                                                // parameter is rendered as a web view of its detail.
                                                if (detailDataBean.containsKey("textImagePath") && textImagePath.equals("Subscribe Newsletter")) {
                                                    addToLinearTextAdParam(i, adParam, adParameterDetail);
                                                } else {
                                                    addtoWebview(adParameterDetail, false, linearContainer, webViews);
                                                }

                                            }
                                            adIndex++;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                        j++;


                    }
                    i++;
                }


                // The second banner is added only when there are more than two paragraphs. The
                // first banner always follows paragraph one.
                if (paragraphs.length > 2) {

                    mAdView2 = addtoBAnnerAds2(linearContainer); // Adding Banner Ad after the paragraphs
                }


                if (promoBlocks != null) {
                    for (PromoBlock promoBlock : promoBlocks) {
                        ArrayList<promoStories> specialPromoBlockStories;
                        String string = promoBlock.getParaNumber();
                        int j;
                        if (!string.equals("")) {
                            j = Integer.parseInt(string);
                        } else
                            j = 0;
                        // Only promo blocks whose paragraph number is greater than the paragraph
                        // count are appended after the body. A blank number counts as 0 and is
                        // never appended here. A non-numeric number makes parseInt throw, and the
                        // outer catch then ends the whole render at this point.
                        if (j > paraGraphLength) {
                            specialPromoBlockStories = promoBlock.getPromoStories();
                            if (specialPromoBlockStories.size() > 0)
                                addtoPromoArticle(specialPromoBlockStories, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                        }
                    }
                }

                // Videos placed after the last paragraph
                if (youtubeVideoArrayList != null) {
                    // Videos whose paragraph number is greater than the paragraph count are
                    // appended here. A blank number counts as 0 and is skipped.
                    int videoCount = youtubeVideoArrayList.size();
                    for (int k = 0; k < videoCount; k++) {
                        YoutubeVideo video = youtubeVideoArrayList.get(k);
                        String videoParaNo = video.getYouTubeVideoParaNo();
                        int videoParaInt = 0;
                        if (!videoParaNo.equals(""))
                            videoParaInt = Integer.parseInt(videoParaNo);
                        if (videoParaInt > paraGraphLength) {
                            String youtubeVideo = video.getYoutubeVideo();
                            String youTubePosterImg = video.getYouTubePosterImg();
                            String youTubeVideoDescription = video.getYouTubeVideoDescription();
                            String brightcoveId = video.getBrightcoveId();
                            String brightcoveAccountId = video.getBrightcoveAccountId();
                            String brightcovePosterImg = video.getBrightcovePosterImg();
                            String brightcoveStartTime = video.getBrightcoveStartTime();
                            if ((brightcoveId != null) && !brightcoveId.equals("")) {
                                String youtubePosterImage = getYoutubePosterImage(youTubePosterImg, youtubeVideo, brightcovePosterImg);
                                addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youtubePosterImage, youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, mArticleDetailMain);
                            } else
                                addToLinearYouTube(k, youtubeVideo, youTubePosterImg, youTubeVideoDescription);
                        }
                    }
                }

                // Extra photos follow the same rule: only those numbered beyond the last paragraph
                // are appended after the body.
                int k = 0;
                while (k < morePhotos.size()) {
                    final MorePhoto morePhotoObj = morePhotos.get(k);
                    final String photoParaNumber = morePhotoObj.getPhotoParaNumber();
                    int photoParaInt = 0;
                    if (!photoParaNumber.equals(""))
                        photoParaInt = Integer.parseInt(photoParaNumber);
                    if (photoParaInt > paraGraphLength) {
                        String photoPathWeb = morePhotoObj.getPhotoPathWeb();
                        String photoPathMob = morePhotoObj.getPhotoPathMob();
                        String photoDesc = morePhotoObj.getPhotoDesc();

                        if (photoPathMob == null) {
                            photoPathMob = photoPathWeb;
                        }

                        if (photoPathMob != null) {
                            addToLinearImage(photoPathMob, photoDesc);
                        }

                    }


                    k++;
                }

                if (slideshowList != null) {
                    for (Slideshow slideshowItem : slideshowList) {
                        String paraNumber = slideshowItem.getParaNumber();
                        int slideParaInt = 0;
                        if (!paraNumber.equals(""))
                            slideParaInt = Integer.parseInt(paraNumber);

                        // Image and video counts come from the first slideshow entry of that paragraph
                        String imagecount = "0";
                        String videocount = "0";
                        // Image and video counts come from the first slideshow item stored under
                        // the same paragraph index in detailArray. They stay "0" when there is
                        // none.
                        ArrayList<HashMap<String, Object>> dataForSlidePara = detailArray.get(slideParaInt);
                        if (dataForSlidePara != null) {
                            for (HashMap<String, Object> slideBean : dataForSlidePara) {
                                if (slideBean != null && slideBean.containsKey("type") && ((String) slideBean.get("type")).equals("slideshow")) {
                                    imagecount = (String) slideBean.get("imagecount");
                                    videocount = (String) slideBean.get("videocount");
                                    break;
                                }
                            }
                        }

                        if (slideParaInt > paraGraphLength) {
                            ArrayList articles = slideshowItem.getArticles();
                            if (articles.size() > 0)
                                addtoImageSlideshow(articles, "1 out of " + articles.size(), imagecount, videocount);
                        }
                        // A slideshow tied to paragraph 0 or blank that holds at least one video
                        // marks the header image with the video tag.
                        if ((paraNumber.equals("") || paraNumber.equals("0")) && Integer.parseInt(videocount) > 0) {
                            imageTag.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Ad parameters not yet placed inside the paragraphs
                int adCount = adParametes.size();
                if (adIndex < adParametes.size() && !adParametes.isEmpty()) {
                    for (; adIndex < adCount; adIndex++) {
                        String adParameterDetail = adParametes.get(adIndex).getAdParameterDetail();
                        adParametes.get(adIndex).getTextImagePath();
                        String faceBookVideoUrl = adParametes.get(adIndex).getFaceBookVideoUrl();
                        String imageType = adParametes.get(adIndex).getType();
                        String adurl = adParametes.get(adIndex).getUrl();
                        if (faceBookVideoUrl != null) {
                            addtoWebview(adParameterDetail, true, linearContainer, webViews);
                        } else if (imageType != null) {
                            if (!imageType.isEmpty()) {
                                if (imageType.equals(".gif")) {
                                    addToLinearImageGif(adurl, contextWeakReference.get(), linearContainer);
                                } else {
                                    addtoLinearImagePromo(adurl, null);
                                }
                            }
                        } else {
                            addtoWebview(adParameterDetail, false, linearContainer, webViews);
                        }
                    }
                }

                // The newsletter block is always added after the ads, using the article's share
                // URL.
                addToSubscribeNewsletter(linearContainer, mArticleDetailMain.getShareUrl());


                if (!isRelatedAdded) {
                    if (!relatedArticles.isEmpty())
                        addToLinearRelated(relatedArticles);
                }

                String tempImgString;

                // The header image falls back from the mobile image to the web image and then to
                // the thumbnail. Null and empty both fall through. For example, a null mobile
                // image and an empty web image give the thumbnail.
                tempImgString = mArticleDetailMain.getImgMob();
                imageUrl = tempImgString;
                if (imageUrl != null) {
                    if (imageUrl.equals("")) {
                        tempImgString = mArticleDetailMain.getImgWeb();
                        imageUrl = tempImgString;
                        if (imageUrl != null) {
                            if (imageUrl.equals(""))
                                imageUrl = mArticleDetailMain.getThumbnail();
                        } else
                            imageUrl = mArticleDetailMain.getThumbnail();
                    }
                } else {
                    tempImgString = mArticleDetailMain.getImgWeb();
                    imageUrl = tempImgString;
                    if (imageUrl != null) {
                        if (imageUrl.equals(""))
                            imageUrl = mArticleDetailMain.getThumbnail();
                    } else
                        imageUrl = mArticleDetailMain.getThumbnail();
                }


                if (isVideoAvailable) {
                    String posterImg = mArticleDetailMain.getMmPosterImg();
                    photo = new MorePhoto();

                    if (posterImg != null && !posterImg.equals("")) {
                        // The gallery entry for the video joins the video URL and its poster with
                        // "<><>". It uses the article's poster image when present and the header
                        // image URL otherwise. The "position<>video" marker separates it from the
                        // plain "position" of the main photo.
                        photo.setPhotoPathMob(videoImage + "<><>" + posterImg);
                    } else {
                        photo.setPhotoPathMob(videoImage + "<><>" + imageUrl);
                    }
                    photo.setPhotoDesc("");
                    photo.setPosition("position<>video");

                    if (morePhotos != null)
                        morePhotos.add(0, photo);
                    // morePhotosMain receives the list at this point, so anything inserted into
                    // morePhotos afterwards is not copied into it.
                    morePhotosMain.addAll(morePhotos);
                }

                addtoNextArticle();
                mTaboolaView = loadTaboolaUI(linearTaboolaContainer);

                if (imageUrl != null) {
                    if (imageUrl.equals("")) {
                        Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);

                    } else {
                        /*
                        here add main photo to morephoto
                         */
                        bean.put("photo", imageUrl);
                        photo = new MorePhoto();
                        photo.setPhotoDesc(text_description);
                        photo.setPhotoPathMob(imageUrl);
                        photo.setPosition("position");
                        if (morePhotos != null) {
                            // With a video, the main photo goes after the video entry at index 0,
                            // or at index 0 when the list is empty. Without a video, it leads the
                            // list, and the list is then copied into morePhotosMain.
                            if (isVideoAvailable) {
                                if (morePhotos.isEmpty())
                                    morePhotos.add(0, photo);
                                else
                                    morePhotos.add(1, photo);
                            } else {
                                morePhotos.add(0, photo);
                                morePhotosMain.addAll(morePhotos);
                            }
                        }
                        Picasso.get()
                                .load(imageUrl).config(Bitmap.Config.RGB_565)
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage).into(mPhotoView);

                    }
                } else {
                    Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                }
                if (isYoutubeMainVideo) {
                    // The YouTube poster replaces the header only when there is no article video.
                    // If there is an article video, its poster image already belongs to the
                    // gallery entry.
                    if (youTubePosterImage != null)
                        if (!youTubePosterImage.equals("") && !isVideoAvailable) {
                            Picasso.get().load(youTubePosterImage).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                        }
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
