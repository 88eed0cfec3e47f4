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
import com.online.AndroidJalratix.MMApp;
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

 public class SingleDetailNewsFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks,
        ObservableScrollView.ScrollListener,
        View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener,
        BaseDetailFragment.OnAdobecolorReceived {

    private ArticleDetail mArticleDetail;
    private ImageView mPhotoView;
    private TextView mTitle;
    private RelativeLayout progressBarRelative;
    private TextView dateTextView;
    private TextView authorTextView;
    private TextView authorDesigantionTextView;
    private ImageView authorimage;
    String authorname;
    private LinearLayout linearContainer;
    private LinearLayout layoutBeforeLoading;
    private View unableView;
    private LinearLayout linearTaboolaContainer;

    private Typeface mTypeface;

    private TextView imageCount;

    private ImageButton imageInfoButton;
    private TextView infoTextView;
    private LinearLayout infoLinear;
    private ImageView imageTag;
    ImageView youtubeicon;

    private TaboolaWidget mTaboolaView;


    private String articleUrl;
    boolean isYoutubeMainVideo;
    private String imageUrl;
    private boolean isVideoAvailable;

    String shareUrl;
    String videoid;
    private String videoImage;
    String youTubePosterImage;
    private AdView mAdView;
    private AdView mAdView2;
    private ArrayList<MorePhoto> morePhotosMain;
    /**
     * Holds the same paragraphs the body is built from.
     */
    private String[] AudioArray;
    int paraGraphLength;
    private String splitString;
    private String articleDetailTitle;
    private ArrayList<Carousel> carouselArrayList;
    private List<WebView> webViews;
    /**
     * Adders and Glide take the context from this reference through get().
     */
    private WeakReference<Context> contextWeakReference;
    private String lastModified;
    ArrayList<SlideshowArticle_> mSlides;
    /**
     * True by default; cleared for literature articles.
     */
    boolean isSetGlobalListner = true;
    private ArrayList<TagBean> tagBeanArrayList;
    private int size;
    private boolean isRelatedAdded=false;

    /**
     * Fills the header, body, inline media, ads and trailing blocks of one article from the parsed
     * detail object.
     */
    private void createUIElements(ArticleDetailMainObject articleDetailMainObject) {

        ArrayList<MorePhoto> morePhotos = articleDetailMainObject.getMorePhotos();
        ArrayList<YoutubeVideo> youtubeVideos;
        ArrayList<RelatedArticle> relatedArticles = articleDetailMainObject.getRelatedArticles();
        articleDetailMainObject.getSpecialPromo();
        ArrayList<AdParameter> adParameter = articleDetailMainObject.getAdParameter();

        ArrayList<PromoBlock> promoBlock = articleDetailMainObject.getPromoBlock();


         ArrayList<Slideshow> slideshow = articleDetailMainObject.getSlideshow();
        ArticleDetail articleDetail = articleDetailMainObject.getArticle();
        DetailPageDataProcessor dataProcessor = DetailPageDataProcessor.getInstance();
        // Everything below needs the fragment attached, since getActivity() is used for resources.
        // The getters above are only read, not applied to views.
        if (!isAdded()) {
            return;
        }
        // AIOOBE and other exceptions are logged and the method ends; a NullPointerException
        // returns. Views added before the failure stay in linearContainer, so a partial page can
        // remain.
        try {
            loadMoods(articleUrl);
            // The list is cleared and refilled, not replaced, so the same instance is kept. This
            // only happens when it was created beforehand.
            if (tagBeanArrayList != null) {
                tagBeanArrayList.clear();
                tagBeanArrayList.addAll(articleDetail.getTags());
            }
            mArticleDetail = articleDetail;
            // A null article returns before the loading views are hidden, so they keep their
            // current visibility.
            if (mArticleDetail == null) {
                return;
            }
            if (progressBarRelative != null) {
                progressBarRelative.setVisibility(View.GONE);
            }
            if (layoutBeforeLoading != null) {
                layoutBeforeLoading.setVisibility(View.GONE);
            }
            if (unableView != null) {
                unableView.setVisibility(View.GONE);
            }

            articleDetailTitle = articleDetail.getTitle();
            if (articleDetailTitle != null) {
                mTitle.setText(Html.fromHtml("<b>" + articleDetailTitle + "</b>"));
            }
            // The share URL is kept as the title's tag.
            shareUrl = articleDetail.getShareUrl();
            if (shareUrl != null) {
                mTitle.setTag(shareUrl);
            }

            videoImage = articleDetail.getVideoMob();

            if (videoImage == null) {
                videoImage = articleDetail.getVideoWeb();
            }
            isVideoAvailable = false;
            if (videoImage != null) {
                // The literal text "null" is treated as absent, just like an empty string.
                if (!videoImage.equals("null")&&!videoImage.equals("")) {
                    isVideoAvailable = true;
                }
            }
            if (isVideoAvailable) {
                imageTag.setVisibility(View.VISIBLE);
                infoLinear.setVisibility(View.GONE);
            } else imageTag.setVisibility(View.GONE);


            HashMap<String, String> hashMap = new HashMap<>();
            String photoDesc = articleDetail.getImageDescription();

            if (photoDesc != null) {
                hashMap.put("photoDesc", photoDesc);
                if (!photoDesc.equals("")) {
                    imageInfoButton.setVisibility(View.VISIBLE);
                    if (mTypeface != null) {
                        infoTextView.setTypeface(mTypeface);
                    }
                    infoTextView.setText(Html.fromHtml(photoDesc));
                } else {
                    imageInfoButton.setVisibility(View.GONE);
                }
            }


            lastModified = articleDetail.getLastModified();

            if (lastModified != null) {
                // The date is shown as received, with " IST" appended.
                dateTextView.setText(lastModified + " IST");
            }


            ArrayList<Authordetail> authordetails = articleDetail.getAuthordetails();



            // The first author detail supplies the name. Only an empty author list falls back to
            // getAuthor(). An empty name shows one of two placeholder strings chosen by the host
            // in articleUrl.
            if (authordetails.size() > 0) {

                Authordetail authordetail = authordetails.get(0);
                if (authordetail != null) {
                    authorname = authordetail.getAuthorname();
                    if (authorname != null) {
                        if (!authorname.equals("")) {

                            authorTextView.setText(Html.fromHtml("by " + authorname));
                            authorTextView.setVisibility(View.VISIBLE);
                        } else {
                            if (articleUrl.contains("feeds-a.news.example")){
                                authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder)));
                                authorTextView.setVisibility(View.VISIBLE);
                            }else{
                                authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder_eng)));
                                authorTextView.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
            } else {
                String author = articleDetail.getAuthor();
                authorname = author;
                if (author != null) {
                    if (!author.equals("")) {
                        authorTextView.setText(Html.fromHtml("by " + author));
                        authorTextView.setVisibility(View.VISIBLE);
                    } else {
                        if (articleUrl.contains("feeds-a.news.example")){
                            authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder)));
                            authorTextView.setVisibility(View.VISIBLE);
                        }else{
                            authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder_eng)));
                            authorTextView.setVisibility(View.VISIBLE);
                        }

                    }

                }
            }


            // Designation and image are read from fixed positions 3 and 6 of authordetails. With 4
            // entries the designation can show but the image is left as it is.
            if (authordetails.size() > 3) {

                Authordetail authordetail = authordetails.get(3);
                String authorDesigantion = authordetail.getAuthordesignation();


                if (authorDesigantion != null && !authorDesigantion.equals("")) {
                    authorDesigantionTextView.setText(Html.fromHtml(authorDesigantion));

                    authorDesigantionTextView.setVisibility(View.VISIBLE);
                }
            }
            if (authordetails.size() > 6) {
                Authordetail authordetail = authordetails.get(6);
                String authorImageUrl = authordetail.getAuthorimage();
                if (authorImageUrl != null) {
                    if (!authorImageUrl.equals("")) {
                        Glide.with(contextWeakReference.get()).load(authorImageUrl).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).into(authorimage);
                    } else {
                        authorimage.setVisibility(View.GONE);
                    }
                } else {

                    authorimage.setVisibility(View.GONE);
                }
            }


            youtubeVideos = articleDetail.getYoutubeVideos();

            // Carousel size wins when it is non-empty. Otherwise the count is morePhotos plus one
            // for the main image, so 3 extra photos show "4". The gallery check further down can
            // still overwrite this.
            if (carouselArrayList != null) {
                if (!carouselArrayList.isEmpty()) {
                    imageCount.setText("" + carouselArrayList.size());
                    imageCount.setVisibility(View.VISIBLE);
                } else {
                    if (!morePhotos.isEmpty()) {
                        int size = morePhotos.size() + 1;
                        imageCount.setText("" + size);
                        imageCount.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                if (!morePhotos.isEmpty()) {
                    int size = morePhotos.size() + 1;
                    imageCount.setText("" + size);
                    imageCount.setVisibility(View.VISIBLE);
                }

            }

            // With no content the header stays filled, but body, ads, related items, Taboola and
            // the header image load are all skipped.
            String articleBodyText = articleDetail.getContent();

            if (articleBodyText == null) {
                return;
            }

            // String.split takes a regular expression, so splitString is matched as a pattern. The
            // resulting indices are 0-based and line up with the keys of sparseArray.
            final String[] paragraphs = articleBodyText.split(splitString);
            AudioArray = paragraphs;
            paraGraphLength = paragraphs.length;
            int length = paragraphs.length;
            isRelatedAdded = false;



            int youtubeVideoSize = 0;
            if (youtubeVideos != null) {
                youtubeVideoSize = youtubeVideos.size();
            }
            SparseArray<ArrayList<HashMap<String, Object>>> sparseArray = dataProcessor.parseDetail(articleDetailMainObject);
            ArrayList<SlideshowArticle_> gallaryObjects = dataProcessor.parseGallaryObjects(articleDetailMainObject);
            mSlides = gallaryObjects;
            if (gallaryObjects != null) {
                // Gallery slides override the image count only when there is more than one slide.
                if (mSlides.size() > 1) {
                    imageCount.setText("" + mSlides.size());
                    imageCount.setVisibility(View.VISIBLE);
                }

            }
            // Cleared first so that building the page again does not duplicate views.
            linearContainer.removeAllViews();
            // Literature articles get a book view, keep the scroll listener off and hide the
            // header photo and title.
            if (articleDetail.getBookAuthor() != null) {
                addtoLiteratureView(articleDetail.getTitle(), articleDetail.getBookAuthor(), articleDetail.getBookPrice(), articleDetail.getPortImage(), articleDetail.getBookPublication());
                isSetGlobalListner = false;
                removePhotoAndTitle();
            }
            // Counts the ad parameters placed inside the body; the remaining ones are added after it
            int youCount = 0;

            for (int i = 0; i < paragraphs.length; i++) {
                addToLinearTextView(i, paragraphs[i]);
                // The first banner goes right after paragraph 0.
                if (i == 0 && paragraphs.length >= 1) {

                    mAdView = addtoBAnnerAds(linearContainer);

                }
                // Items anchored to paragraph i are added right after that paragraph's text, in
                // list order.
                ArrayList<HashMap<String, Object>> ret = sparseArray.get(i);
                if (ret == null) continue;
                    for (HashMap<String, Object> hashMap1 : ret) {
                        if (hashMap1 == null) continue;
                        if (hashMap1.containsKey("type")) {
                            String type = ((String) hashMap1.get("type"));
                            switch (type) {
                                case "quotes":
                                    String quotesPara = (String) hashMap1.get("quotes_paraNo");
                                    addtoQuotesView(((String) hashMap1.get("quotesText"))
                                            , (String) hashMap1.get("quotesAuthor"), mTypeface, linearContainer);
                                    break;
                                case "adparameter":
                                    if (hashMap1.containsKey("faceBookVideoUrl")) {
                                        String faceBookVideoUrl = ((String) hashMap1.get("faceBookVideoUrl"));
                                        String url = ((String) hashMap1.get("adParameterDetail"));
                                        addtoWebview(url, true, linearContainer, webViews);
                                    } else {
                                        if (hashMap1.containsKey("imageType")) {
                                            String imageType = ((String) hashMap1.get("imageType"));
                                            String url = ((String) hashMap1.get("url"));

                                            if (imageType.equals(".gif")) {
                                                addToLinearImageGif(url, contextWeakReference.get(), linearContainer);
                                            } else {
                                                addtoLinearImagePromo(url,null);
                                            }

                                        } else {

                                            String channelImage = "<p> <a href='com.mmnews://00@#00adparameter'>" + hashMap1.get("textImagePath") + "</a> </p>";
                                            // The newsletter entry is rendered as a text link.
                                            // Other text entries load their detail in a WebView
                                            // without the video flag.
                                            if (hashMap1.containsKey("textImagePath") && hashMap1.get("textImagePath").equals("Subscribe Newsletter")) {
                                                addToLinearTextAdParam(i, channelImage, (String) hashMap1.get("adParameterDetail"));
                                            } else {
                                                String adParameterDetail = ((String) hashMap1.get("adParameterDetail"));
                                                addtoWebview(adParameterDetail, false, linearContainer, webViews);
                                            }

                                        }
                                    }
                                    // Each ad parameter placed inside the body is counted here,
                                    // and the loop after the body adds only entries from index
                                    // youCount onward. This relies on the in-body ones being the
                                    // first youCount entries of adParameter. For example, with 5
                                    // parameters and 2 placed in the body, indices 2 to 4 are
                                    // appended.
                                    youCount++;
                                    break;
                                case "promo":
                                    String selType = (String) hashMap1.get("selType");
                                    String channelPath = (String) hashMap1.get("specialSiteChannelPath");
                                    String channelImage = (String) hashMap1.get("channelImage");
                                    String imagePath = (String) hashMap1.get("imagePath");
                                    String imageCaption = (String) hashMap1.get("imageCaption");
                                    if(selType.equals("specialSitePromotionBlock")){
                                        addtoLinearWebPromo(channelImage, channelPath,imageCaption);
                                    }
                                    else if(selType.equals("imageBlock")){
                                        addtoLinearImagePromo(imagePath,imageCaption);

                                    }else if(selType.equals("iFramePromotionBlock")){
                                       // The iframe promo is shown as a link inside a text view
                                       // tied to paragraph i.
                                       String iframe= "<p> <a href='com.mmnews://00@#00iFramePromotionBlock00@#00" + hashMap1.get("iFrameChannelPath") + "'>" + hashMap1.get("textImagePath") + "</a> </P>";
                                        addToLinearTextView(i,iframe);
                                    }

                                    break;

                                case "photo":
                                    String photoWeb = (String) hashMap1.get("photoPathWeb");
                                    String photoMob = (String) hashMap1.get("photoPathMob");
                                    String photoDesc1 = (String) hashMap1.get("photoDesc");
                                    // The mobile path is preferred when it is non-empty.
                                    if (photoMob != null) {
                                        if (!photoMob.equals(""))
                                            photoWeb = photoMob;
                                    }
                                    if (photoWeb != null) {
                                        addToLinearImage(photoWeb, photoDesc1);
                                    }
                                    break;
                                case "youtubeVideo":
                                    String youtubeVideo = (String) hashMap1.get("youtubeVideo");
                                    String youTubePosterImg = (String) hashMap1.get("youTubePosterImg");
                                    String youTubeVideoDescription = (String) hashMap1.get("youTubeVideoDescription");
                                    String youTubeVideoParaNo = (String) hashMap1.get("youTubeVideoParaNo");
                                    String brightcoveId = (String) hashMap1.get("brightcoveId");
                                    String brightcoveAccountId = (String) hashMap1.get("brightcoveAccountId");
                                    String brightcovePosterImg = (String) hashMap1.get("brightcovePosterImg");
                                    String brightcoveStartTime = (String) hashMap1.get("brightcoveStartTime");
                                    youTubePosterImage = getYoutubePosterImage(youTubePosterImg, youtubeVideo, brightcovePosterImg);
                                    if (youTubeVideoParaNo != null) {
                                        // An empty para number marks the main video: it is not
                                        // added inline, and it only sets videoid and the header
                                        // icon. A slideshow shows imageTag instead of youtubeicon.
                                        if (youTubeVideoParaNo.equals("")) {
                                            isYoutubeMainVideo = true;
                                            videoid = youtubeVideo;
                                            if (slideshow != null && slideshow.size() > 0) {
                                                imageTag.setVisibility(View.VISIBLE);
                                            } else {
                                                youtubeicon.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            // Brightcove is used whenever its id is non-empty;
                                            // otherwise YouTube is used.
                                            if (brightcoveId != null && !brightcoveId.equals("")) {
                                                addToLinearBrightcove(contextWeakReference.get(), brightcoveId,brightcoveAccountId, youTubePosterImage, youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, articleDetail);
                                            } else {
                                                addToLinearYouTube(i, youtubeVideo, youTubePosterImg, youTubeVideoDescription);
                                            }

                                        }
                                    } else {
                                        if (brightcoveId != null && !brightcoveId.equals(""))

                                            addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youTubePosterImage, youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, articleDetail);
                                        else {
                                            addToLinearYouTube(i, youtubeVideo, youTubePosterImg, youTubeVideoDescription);
                                        }
                                    }
                                    break;
                                case "slideshow":
                                    try {
                                        // A failing slideshow entry is logged and skips only that
                                        // item.
                                        String slideShowCaption = "1 out of ";
                                        String imagecount = (String) hashMap1.get("imagecount");

                                        String videocount = (String) hashMap1.get("videocount");
                                        ArrayList<SlideshowArticle_> slides = (ArrayList<SlideshowArticle_>) hashMap1.get("slideshow");
                                        String paraNumber = (String) hashMap1.get("paraNumber");
                                        if (paraNumber != null) {
                                            if (!paraNumber.equals("")) {
                                                // Slideshows with an empty or "0" para number are
                                                // not inlined. For those, the slideshow loop after
                                                // the body only shows imageTag when videocount is
                                                // above zero.
                                                if (!paraNumber.equals("0")) {
                                                    int count = slides.size();
                                                    if (slides.size() > 0) {
                                                        addtoImageSlideshow(slides, slideShowCaption + count, imagecount, videocount);
                                                    }
                                                }
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    break;
                                case "promoblock":
                                    ArrayList<promoStories> promoblock = (ArrayList<promoStories>) hashMap1.get("promoblock");
                                    if (promoblock.size() > 0) {
                                        addtoPromoArticle(promoblock,mTypeface,contextWeakReference.get(),linearContainer,shareUrl);
                                    }
                                    break;
                                case "liveUpdates":
                                    try {
                                        String paraNo = ((String) hashMap1.get("liveUpdate_paraNo"));
                                        String livSupdate_url = ((String) hashMap1.get("liveUpdate_url"));
                                        // Live updates are added only when a para number is
                                        // present.
                                        if (paraNo != null) {
                                            addtoLiveUpdates(livSupdate_url);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    break;

                            }
                        }
                    }

            }

            // A second banner is added only when there are more than 2 paragraphs.
            if (paragraphs.length > 2) {
                mAdView2 = addtoBAnnerAds2(linearContainer);
            }

            // Photos whose para number is greater than the paragraph count are appended after the
            // body. An empty para number becomes 0, so that photo is not appended here. With 5
            // paragraphs, "7" is appended but "5" is not. A non-numeric value makes
            // Integer.parseInt throw NumberFormatException, which the outer catch logs, and the
            // rest of the page is not built.
            for (MorePhoto morePhoto : morePhotos) {
                String photoParaNumber = morePhoto.getPhotoParaNumber();
                int parseInt = 0;
                if (!photoParaNumber.equals("")) {
                    parseInt = Integer.parseInt(photoParaNumber);
                }
                if (parseInt > paraGraphLength) {
                    String photoWeb = morePhoto.getPhotoPathWeb();
                    String photoMob = morePhoto.getPhotoPathMob();
                    String photoDescription = morePhoto.getPhotoDesc();
                    if (photoMob != null) {
                        if (!photoMob.equals(""))
                            photoWeb = photoMob;
                    }
                    if (photoWeb != null) {
                        addToLinearImage(photoWeb, photoDescription);
                    }
                }
            }

            if (promoBlock != null) {
                for (PromoBlock promoBlock2 : promoBlock) {

                    String promoPara = promoBlock2.getParaNumber();
                    int parseInt = 0;
                    if (!promoPara.equals("")) {
                        parseInt = Integer.parseInt(promoPara);
                    }

                    if (parseInt > paraGraphLength) {
                        ArrayList<promoStories> promoStories = promoBlock2.getPromoStories();
                        if (promoStories.size() > 0) {
                            addtoPromoArticle(promoStories,mTypeface,contextWeakReference.get(),linearContainer,shareUrl);
                        }

                    }
                }
            }
             // The index passed to addToLinearYouTube here is the video's list index, not a
             // paragraph index.
             for (int i = 0; i < youtubeVideoSize; i++) {
                YoutubeVideo youtubeVideo = youtubeVideos.get(i);
                String youTubeVideoParaNo = youtubeVideo.getYouTubeVideoParaNo();
                int parseInt = 0;
                if (!youTubeVideoParaNo.equals("")) {
                    parseInt = Integer.parseInt(youTubeVideoParaNo);
                }
                if (parseInt > paraGraphLength) {
                    String youtubeVideo1 = youtubeVideo.getYoutubeVideo();
                    String youTubePosterImg = youtubeVideo.getYouTubePosterImg();
                    String youTubeVideoDescription = youtubeVideo.getYouTubeVideoDescription();
                    String brightcoveId = youtubeVideo.getBrightcoveId();
                    String brightcoveAccountId = youtubeVideo.getBrightcoveAccountId();
                    String brightcovePosterImg = youtubeVideo.getBrightcovePosterImg();
                    String brightcoveStartTime = youtubeVideo.getBrightcoveStartTime();
                    if (brightcoveId != null && !brightcoveId.equals("")) {
                        String youtubePosterImage = getYoutubePosterImage(youTubePosterImg, youtubeVideo1, brightcovePosterImg);
                        addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youtubePosterImage, youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, articleDetail);
                    } else addToLinearYouTube(i, youtubeVideo1, youTubePosterImg, youTubeVideoDescription);
                }
            }

            if (slideshow != null) {
                for (Slideshow slideshow1 : slideshow) {
                    String paraNumber = slideshow1.getParaNumber();

                    String imagecount = "0";
                    String videocount = "0";
                    int parseInt = 0;
                    if (!paraNumber.equals("")) {
                        parseInt = Integer.parseInt(paraNumber);
                    }


                    // Image and video counts come from the first parsed slideshow entry of that paragraph
                    ArrayList<HashMap<String, Object>> ret = sparseArray.get(parseInt);
                    if (ret != null) {
                        for (HashMap<String, Object> hashMap1 : ret) {
                            if (hashMap1 == null || !hashMap1.containsKey("type")) continue;
                            if (((String) hashMap1.get("type")).equals("slideshow")) {
                                imagecount = (String) hashMap1.get("imagecount");
                                videocount = (String) hashMap1.get("videocount");
                                break;
                            }
                        }
                    }

                    // Like photos, slideshows are appended after the body only when their para
                    // number is beyond the paragraph count.
                    if (parseInt > paraGraphLength) {
                        ArrayList<SlideshowArticle_> articles = slideshow1.getArticles();
                        if (articles.size() > 0) {
                            addtoImageSlideshow(articles, "1 out of " + articles.size(), imagecount, videocount);
                        }

                    }
                    if (paraNumber != null) {
                        if (paraNumber.equals("") || paraNumber.equals("0")) {
                            if (Integer.parseInt(videocount) > 0) {
                                imageTag.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            int adSize = adParameter.size();

            if( youCount< adParameter.size()&& !adParameter.isEmpty()) {
                for (int i = youCount; i < adSize; i++) {

                    String adParameterDetail = adParameter.get(i).getAdParameterDetail();
                    String textImagePath = adParameter.get(i).getTextImagePath();
                    String faceBookVideoUrl = adParameter.get(i).getFaceBookVideoUrl();
                    String catagory = adParameter.get(i).getType();
                    String url = adParameter.get(i).getUrl();

                    // Entries with a Facebook URL or no type load in a WebView. An empty type
                    // string adds nothing.
                    if (faceBookVideoUrl != null) {
                        addtoWebview(adParameterDetail, true, linearContainer, webViews);
                    } else {
                        if (catagory != null) {
                            if (!catagory.isEmpty()) {
                                if (catagory.equals(".gif")) {
                                    addToLinearImageGif(url, contextWeakReference.get(), linearContainer);
                                } else {
                                    addtoLinearImagePromo(url,null);
                                }
                            }
                        } else {
                            addtoWebview(adParameterDetail, true, linearContainer, webViews);
                        }


                    }
                }

            }
            // The newsletter block always follows the trailing ads and comes before related
            // articles and Taboola.
            addToSubscribeNewsletter(linearContainer, articleDetail.getShareUrl());
            // isRelatedAdded was reset to false before the body loop. Related articles are skipped
            // only for the one feed host when the app language is "cy".
            if(!isRelatedAdded){
                if (!((articleUrl.contains("https://feeds.news.example")
                        && MMApp.get().lang.equals("cy")))) {

                    if (!relatedArticles.isEmpty()){
                        addToLinearRelated(relatedArticles);
                    }
                }
            }

            mTaboolaView = loadTaboolaUI((linearTaboolaContainer));
            // Header image falls back from imgMob to imgWeb to thumbnail when a value is empty. If
            // imgMob is empty and imgWeb is null, imageUrl stays null and the no-image drawable is
            // used.
            imageUrl = articleDetail.getImgMob();
            if (imageUrl != null) {

                if (imageUrl.equals("")) {
                    imageUrl = articleDetail.getImgWeb();

                    if (imageUrl != null) {
                        if (imageUrl.equals("")) {
                            imageUrl = articleDetail.getThumbnail();
                        }
                    }
                }
            } else {
                imageUrl = articleDetail.getImgWeb();
                if (imageUrl != null) {
                    if (imageUrl.equals("")) {
                        imageUrl = articleDetail.getThumbnail();
                    }

                } else {
                    imageUrl = articleDetail.getThumbnail();
                }

            }
            // The video goes first in morePhotos as one combined path, videoImage and imageUrl
            // joined by "<><>", with position "position<>video". morePhotosMain takes the list at
            // this point, before the main image is inserted at index 1 below.
            if (isVideoAvailable) {
                MorePhoto morePhoto = new MorePhoto();
                morePhoto.setPhotoDesc("");
                morePhoto.setPhotoPathMob(videoImage + "<><>" + imageUrl);
                morePhoto.setPosition("position<>video");
                if (morePhotos != null)
                    morePhotos.add(0, morePhoto);
                morePhotosMain.addAll(morePhotos);
            }
            if (imageUrl != null) {
                if (imageUrl.equals("")) {
                    // An empty URL shows the no-image drawable.
                    Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                } else {
                    hashMap.put("photo", imageUrl);
                    MorePhoto morePhoto = new MorePhoto();
                    morePhoto.setPhotoDesc(photoDesc);
                    morePhoto.setPhotoPathMob(imageUrl);
                    morePhoto.setPosition("position");
                    if (morePhotos != null) {
                        if (isVideoAvailable) {
                            if (morePhotos.isEmpty()) {
                                morePhotos.add(0, morePhoto);
                            } else {
                                morePhotos.add(1, morePhoto);
                            }
                        } else {
                            morePhotos.add(0, morePhoto);
                            morePhotosMain.addAll(morePhotos);
                        }

                    }


                    // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
                    Picasso.get().load(imageUrl).placeholder(R.drawable.noimage).config(Bitmap.Config.RGB_565).error(R.drawable.noimage).into(mPhotoView);
                }
            } else {
                Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);

            }


            // The main YouTube poster replaces the header image only when the article has no video
            // of its own, so the video image keeps priority.
            if (isYoutubeMainVideo) {
                if (youTubePosterImage != null) {
                    if (!youTubePosterImage.equals("")) {
                        if (!isVideoAvailable) {
                            Picasso.get().load(youTubePosterImage).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                        }
                    }
                }
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
