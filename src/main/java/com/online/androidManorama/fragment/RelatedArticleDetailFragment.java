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

/**
 * Detail page fragment for a related article. createUIElements fills its views from one
 * ArticleDetailMainObject.
 */
public class RelatedArticleDetailFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {
    private String[] AudioArray;
    private String akamaiVideoUrl;
    private String articleDetailTitle;
    private String articleUrl;
    private TextView authorDesigantionTextView;
    private TextView authorTextView;
    private ImageView authorimage;
    String authorname;
    private ArrayList<Carousel> carouselArrayList;
    private WeakReference<Context> contextWeakReference;
    private TextView dateTextView;
    private TextView imageCount;
    private ImageButton imageInfoButton;
    private ImageView imageTag;
    private String imageUrl;
    private LinearLayout infoLinear;
    private TextView infoTextView;
    private boolean isVideoAvailable;
    boolean isYoutubeMainVideo;
    private String lastModified;
    private LinearLayout layoutBeforeLoading;
    private LinearLayout linearContainer;
    LinearLayout linearNextContainer;
    private LinearLayout linearTaboolaContainer;
    private AdView mAdView;
    private AdView mAdView2;
    private ArticleDetail mArticleDetail;
    private ImageView mPhotoView;
    ArrayList<SlideshowArticle_> mSlides;
    private TaboolaWidget mTaboolaView;
    private TextView mTitle;
    private Typeface mTypeface;
    private ArrayList<MorePhoto> morePhotosMain;
    int paraGraphLength;
    private RelativeLayout progressBarRelative;
    String shareUrl;
    private int size;
    private String splitString;
    private ArrayList<TagBean> tagBeanArrayList;
    private View unableView;
    private String videoImage;
    String videoid;
    private List<WebView> webViews;
    private TextView web_exclusive;
    String youTubePosterImage;
    ImageView youtubeicon;
    boolean isSetGlobalListner = true;
    private boolean isRelatedAdded = false;

    /**
     * Adds content views to an article.
     *
     * @param object Article detail object.
     */
    private void createUIElements(ArticleDetailMainObject object) {
        ArrayList<MorePhoto> morePhotos = object.getMorePhotos();
        ArrayList<RelatedArticle> relatedArticles = object.getRelatedArticles();
        object.getSpecialPromo();
        ArrayList<AdParameter> adParameters = object.getAdParameter();
        ArrayList<PromoBlock> promoBlocks = object.getPromoBlock();
        ArrayList<Slideshow> slideshows = object.getSlideshow();
        ArticleDetail articleDetail = object.getArticle();
        DetailPageDataProcessor detailPageDataProcessor = DetailPageDataProcessor.getInstance();
        String webExclusive = object.getWebExclusive();
        // Views are touched only while the fragment is attached. The getters above run even when
        // it is not.
        if (!isAdded()) {
            return;
        }
        try {

            loadMoods(articleUrl);

            // The existing list is emptied and refilled so it holds only this article's tags.
            // Nothing happens when the list has not been created.
            if (tagBeanArrayList != null) {
                tagBeanArrayList.clear();
                tagBeanArrayList.addAll(articleDetail.getTags());
            }
            mArticleDetail = articleDetail;
            // A null article stops here, before the loading and error views are hidden.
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

            shareUrl = articleDetail.getShareUrl();
            if (shareUrl != null) {
                mTitle.setTag(shareUrl);
            }

            // The mobile video wins. The web video is used only when the mobile one is null.
            videoImage = articleDetail.getVideoMob();
            if (videoImage == null) {
                videoImage = articleDetail.getVideoWeb();
            }

            akamaiVideoUrl = videoImage;
            isVideoAvailable = false;
            // A null value, the literal text "null" and an empty string all mean there is no
            // video.
            if (videoImage != null && !videoImage.equals("null") && !videoImage.equals(""))
                isVideoAvailable = true;
            else
                isVideoAvailable = false;
            // With a video, the image tag is shown and the caption panel is hidden.
            if (isVideoAvailable) {
                imageTag.setVisibility(View.VISIBLE);
                infoLinear.setVisibility(View.GONE);
            } else {
                imageTag.setVisibility(View.GONE);
            }


            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            String imageDescription = articleDetail.getImageDescription();
            if (imageDescription != null) {
                hashMap.put("photoDesc", imageDescription);

                // An empty description hides the info button. A null description leaves the button
                // and the panel as they were.
                if (!imageDescription.equals("")) {
                    imageInfoButton.setVisibility(View.VISIBLE);
                    if (mTypeface != null) {
                        infoTextView.setTypeface(mTypeface);
                    }
                    infoTextView.setText(Html.fromHtml(imageDescription));
                    infoLinear.setVisibility(View.VISIBLE);
                } else {
                    imageInfoButton.setVisibility(View.GONE);
                }
            }

            lastModified = articleDetail.getLastModified();
            if (lastModified != null) {
                // The time is shown as received, with the IST suffix added.
                dateTextView.setText(lastModified + " IST");
            }

            if (webExclusive != null) {
                // The label is prefixed with a filled circle and a space.
                String str = " " + webExclusive;

                web_exclusive.setText("\u25CF" + str);

                web_exclusive.setVisibility(View.VISIBLE);
            }

            // The name comes from the first author detail, the designation from index 3 and the
            // image from index 6. Those later fields are read only when the list is that long.
            ArrayList<Authordetail> authordetails = articleDetail.getAuthordetails();
            Authordetail aDetail;
            if (authordetails.size() > 0) {
                aDetail = authordetails.get(0);
                if (aDetail != null) {
                    authorname = aDetail.getAuthorname();
                    if (authorname != null) {
                        // An empty name falls back to the placeholder string. A null name leaves
                        // the author view untouched.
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
                // With no author details, the plain author field is used under the same empty and
                // null rules.
                authorname = articleDetail.getAuthor();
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
                aDetail = authordetails.get(3);
                String authordesignation = aDetail.getAuthordesignation();
                if (authordesignation != null && !authordesignation.equals("")) {
                    authorDesigantionTextView.setText(Html.fromHtml(authordesignation));
                    authorDesigantionTextView.setVisibility(View.VISIBLE);
                }
            }
            if (authordetails.size() > 6) {
                aDetail = authordetails.get(6);
                String authorimg = aDetail.getAuthorimage();
                if (authorimg != null) {
                    if (!authorimg.equals("")) {


                        Glide.with((contextWeakReference.get())).load(authorimg).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).into(authorimage);
                    } else {
                        authorimage.setVisibility(View.GONE);
                    }
                } else {
                    authorimage.setVisibility(View.GONE);
                }
            }

            ArrayList<YoutubeVideo> youtubeVideos = articleDetail.getYoutubeVideos();

            // The carousel size wins when the carousel has entries. Otherwise the count is the
            // extra photos plus one for the lead image, so 4 extra photos show "5".
            if (!(carouselArrayList == null)) {
                if (!carouselArrayList.isEmpty()) {
                    imageCount.setText("" + carouselArrayList.size() + "");
                    imageCount.setVisibility(View.VISIBLE);
                } else {
                    if (!morePhotos.isEmpty()) {
                        int size = morePhotos.size() + 1;
                        imageCount.setText("" + size + "");
                        imageCount.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!morePhotos.isEmpty()) {
                    int size = morePhotos.size() + 1;
                    imageCount.setText("" + size + "");
                    imageCount.setVisibility(View.VISIBLE);
                }

            }

            String content = articleDetail.getContent();
            if (content == null) {
                return;
            }


            // The body is cut into paragraphs on splitString. String.split reads it as a regular
            // expression. Each piece becomes one text view, and its index is the key into the
            // parsed map.
            AudioArray = content.split(splitString);
            // Items whose paragraph number is greater than this count are appended after the body
            // by the loops below.
            paraGraphLength = AudioArray.length;
            int paraLength = AudioArray.length;


            // Reset for each render. Related articles are appended at the end only if the flag is
            // still false then.
            isRelatedAdded = false;
            if (youtubeVideos != null) {
                int size = youtubeVideos.size();


            }

            if (morePhotos != null) {

                int morePhotoSize = morePhotos.size();


            }


            // Maps each paragraph index to the items placed after it. The body loop reads index j,
            // and the slideshow loop reads a slideshow's own paragraph number.
            SparseArray<ArrayList<HashMap<String, Object>>> hashMapSparseArray = detailPageDataProcessor.parseDetail(object);
            mSlides = detailPageDataProcessor.parseGallaryObjects(object);
            // A gallery of more than one slide overrides the count set above.
            if (mSlides != null && mSlides.size() > 1) {
                imageCount.setText("" + mSlides.size() + "");
                imageCount.setVisibility(View.VISIBLE);
            }


            // Both containers are emptied first so that rendering again does not stack a second
            // copy of the body.
            linearContainer.removeAllViews();
            linearNextContainer.removeAllViews();
            // Counts the ad parameters already placed inline, so the trailing ad loop skips them
            int videoIndex = 0;

            for (int j = 0; j < AudioArray.length; j++) {
                addToLinearTextView(j, AudioArray[j]);
                // The first banner ad always goes right after the first paragraph.
                if (j == 0 && AudioArray.length >= 1) {

                    mAdView = addtoBAnnerAds(linearContainer);

                }
                ArrayList<HashMap<String, Object>> hashMaps = hashMapSparseArray.get(j);
                if (hashMaps != null) {
                    if (hashMaps.size() > 0) {
                        for (int i = 0; i < hashMaps.size(); i++) {
                            String type;
                            HashMap<String, Object> hashMap1 = hashMaps.get(i);
                            if (hashMap1 != null && hashMap1.containsKey("type")) {
                                type = (String) hashMap1.get("type");

                                switch (type) {
                                    case "quotes":
                                        String paraNo2 = (String) hashMap1.get("quotes_paraNo");
                                        String quotesText = (String) hashMap1.get("quotesText");
                                        String quotesAuthor = (String) hashMap1.get("quotesAuthor");
                                        addtoQuotesView(quotesText, quotesAuthor, mTypeface, linearContainer);
                                        break;
                                    case "photo":
                                        String photoUrlWeb = (String) hashMap1.get("photoPathWeb");
                                        String photoUrlMob = (String) hashMap1.get("photoPathMob");
                                        String photoDesc = (String) hashMap1.get("photoDesc");
                                        if (photoUrlMob != null) {
                                            photoUrlWeb = photoUrlMob;
                                        }
                                        if (photoUrlWeb != null) {
                                            addToLinearImage(photoUrlWeb, photoDesc);
                                        }
                                        break;
                                    case "adparameter":
                                        if (hashMap1.containsKey("faceBookVideoUrl")) {
                                            videoIndex++;
                                            String value = (String) hashMap1.get("adParameterDetail");
                                            addtoWebview(value, true, linearContainer, webViews);
                                        } else if (hashMap1.containsKey("imageType")) {
                                            String imageType = (String) hashMap1.get("imageType");
                                            String imageUrl = (String) hashMap1.get("url");
                                            if (imageType.equals(".gif")) {
                                                addToLinearImageGif(imageUrl, contextWeakReference.get(), linearContainer);

                                            } else {
                                                addtoLinearImagePromo(imageUrl, null);
                                            }
                                            videoIndex++;

                                        } else {
                                            // The link uses the app's own scheme so that a tap can
                                            // be routed back to this ad parameter.
                                            String htmlLink = "<p> <a href='com.mmnews://00@#00adparameter'>" + hashMap1.get("textImagePath") + "</a> </p>";
                                            // A "Subscribe Newsletter" entry becomes a text link.
                                            // Every other text entry is shown in a web view.
                                            if (hashMap1.containsKey("textImagePath") && hashMap1.get("textImagePath").equals("Subscribe Newsletter")) {
                                                String value = (String) hashMap1.get("adParameterDetail");
                                                addToLinearTextAdParam(j, htmlLink, value);
                                            } else {
                                                String value = (String) hashMap1.get("adParameterDetail");
                                                addtoWebview(value, false, linearContainer, webViews);
                                            }
                                            videoIndex++;
                                        }
                                        break;
                                    case "promo":
                                        String type_paragraph = (String) hashMap1.get("selType");
                                        String webImagePath = (String) hashMap1.get("specialSiteChannelPath");
                                        String webImg = (String) hashMap1.get("channelImage");

                                        String imageUrl = (String) hashMap1.get("imagePath");
                                        String imageDesc = (String) hashMap1.get("imageCaption");

                                        // Only these three selType values add a view. Any other
                                        // value adds nothing for the promo.
                                        if (type_paragraph.equals("specialSitePromotionBlock")) {
                                            addtoLinearWebPromo(webImg, webImagePath, imageDesc);

                                        } else if (type_paragraph.equals("imageBlock")) {
                                            addToLinearImage(imageUrl, imageDesc);

                                        } else {
                                            if (type_paragraph.equals("iFramePromotionBlock")) {
                                                webImagePath = (String) hashMap1.get("iFrameChannelPath");
                                                String imageIFrame = (String) hashMap1.get("textImagePath");

                                                // The iframe path is carried inside the link after
                                                // the scheme marker, so the tap handler can open it.
                                                String htmlIFrame = "<p> <a href='com.mmnews://00@#00iFramePromotionBlock00@#00" + webImagePath + "'>" + imageIFrame + "</a> </P>";
                                                addToLinearTextView(j, htmlIFrame);

                                            }
                                        }
                                        break;
                                    case "promoblock":
                                        ArrayList<promoStories> promoBlockses = (ArrayList<promoStories>) hashMap1.get("promoblock");

                                        if (promoBlockses.size() > 0) {
                                            addtoPromoArticle(promoBlockses, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                                        }
                                        break;
                                    case "slideshow":
                                        // Failures in one slideshow item are logged and skipped,
                                        // so the rest of the paragraph still renders.
                                        try {
                                            ArrayList<SlideshowArticle_> slideshowArticles = (ArrayList<SlideshowArticle_>) hashMap1.get("slideshow");
                                            String htmlValue = (String) hashMap1.get("paraNumber");
                                            String imagecount = (String) hashMap1.get("imagecount");
                                            String videocount = (String) hashMap1.get("videocount");
                                            if (htmlValue != null) {
                                                // A slideshow is placed inline only with a paragraph
                                                // number other than "0" or empty, and only with at
                                                // least one slide. Eight slides give "1 out of 8".
                                                if (!htmlValue.equals("0") && !htmlValue.equals("") && slideshowArticles.size() > 0) {
                                                    addtoImageSlideshow(slideshowArticles, "1 out of " + slideshowArticles.size(), imagecount, videocount);
                                                }
                                            }
                                        }
                                        catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        break;
                                    case "liveUpdates":

                                        try{
                                            String paraLiveNo = (String) hashMap1.get("liveUpdate_paraNo");
                                            String liveUpdatesStr = (String) hashMap1.get("liveUpdate_url");
                                            // A live update is added only when it carries a
                                            // paragraph number.
                                            if (paraLiveNo != null) {
                                                addtoLiveUpdates(liveUpdatesStr);
                                            }
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        break;
                                    case "youtubeVideo":
                                        String youTubeVideoStr = (String) hashMap1.get("youtubeVideo");
                                        String youTubePosterImgStr = (String) hashMap1.get("youTubePosterImg");
                                        String youTubeVideoDescriptionStr = (String) hashMap1.get("youTubeVideoDescription");
                                        String youTubeVideoParaNo = (String) hashMap1.get("youTubeVideoParaNo");
                                        String brightcoveId = (String) hashMap1.get("brightcoveId");
                                        String brightcoveAccId = (String) hashMap1.get("brightcoveAccountId");
                                        String brightcovePosterImage = (String) hashMap1.get("brightcovePosterImg");
                                        String brightcoverefno = (String) hashMap1.get("brightcoveStartTime");

                                        // Worked out for every video item, so the last one
                                        // processed decides the poster used for the main video.
                                        youTubePosterImage = getYoutubePosterImage(youTubePosterImgStr, youTubeVideoStr, brightcovePosterImage);

                                        if (youTubeVideoParaNo != null) {

                                            if (youTubeVideoParaNo.equals("")) {
                                                // A video without a paragraph number is the article's main video
                                                isYoutubeMainVideo = true;
                                                videoid = youTubeVideoStr;

                                                // With slideshows present, the main video is flagged
                                                // by the image tag. Without them, it is flagged by
                                                // the YouTube icon over the lead image.
                                                if (slideshows != null && slideshows.size() > 0) {
                                                    imageTag.setVisibility(View.VISIBLE);
                                                } else {
                                                    youtubeicon.setVisibility(View.VISIBLE);

                                                }
                                                // The main video is not placed inline. continue
                                                // moves on to the next item of this paragraph, so no
                                                // body view is added for it.
                                                continue;
                                            } else {
                                                // A Brightcove id, when present and non-empty, wins
                                                // over the YouTube id. The same rule applies to
                                                // videos with a null paragraph number below.
                                                if (brightcoveId != null && !brightcoveId.equals("")) {
                                                    addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccId, youTubePosterImage, youTubeVideoDescriptionStr, linearContainer, mTypeface, brightcoverefno, mArticleDetail);
                                                } else {
                                                    addToLinearYouTube(j, youTubeVideoStr, youTubePosterImgStr, youTubeVideoDescriptionStr);

                                                }
                                            }

                                        } else {
                                            if (brightcoveId != null && !brightcoveId.equals("")) {
                                                addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccId, youTubePosterImage, youTubeVideoDescriptionStr, linearContainer, mTypeface, brightcoverefno, mArticleDetail);
                                            } else {
                                                addToLinearYouTube(j, youTubeVideoStr, youTubePosterImgStr, youTubeVideoDescriptionStr);
                                            }

                                        }


                                        break;
                                }
                            }
                        }
                    }
                }
            }

            // The second banner is added only when there are more than two paragraphs. It goes
            // after all inline content and before the appended items.
            if (AudioArray.length > 2) {
                mAdView2 = addtoBAnnerAds2(linearContainer);
            }

            // Photos placed after the last paragraph
            for (MorePhoto morePhoto : morePhotos) {
                String photoParaNumber = morePhoto.getPhotoParaNumber();
                int photoPara = 0;
                // An empty paragraph number counts as 0, so that item is never appended here. A
                // non-numeric value makes parseInt throw, and the outer catch then ends the rest
                // of the render.
                if (!photoParaNumber.equals("")) {
                    photoPara = Integer.parseInt(photoParaNumber);
                }
                // Only numbers strictly greater than the paragraph count are appended. With 6
                // paragraphs, number 7 is appended and number 6 is not.
                if (photoPara > paraGraphLength) {
                    String photoPathWeb = morePhoto.getPhotoPathWeb();
                    String photoPathMob = morePhoto.getPhotoPathMob();
                    String photoDesc = morePhoto.getPhotoDesc();
                    if (photoPathMob != null) {
                        photoPathWeb = photoPathMob;
                    }
                    if (photoPathWeb != null) {
                        addToLinearImage(photoPathWeb, photoDesc);
                    }
                }
            }

            // Promo blocks placed after the last paragraph
            if (promoBlocks != null) {
                for (PromoBlock promoBlock : promoBlocks) {
                    String promoParaNumber = promoBlock.getParaNumber();
                    int promoPara = 0;
                    if (!promoParaNumber.equals("")) {
                        promoPara = Integer.parseInt(promoParaNumber);
                    }
                    if (promoPara > paraGraphLength) {
                        ArrayList<promoStories> stories = promoBlock.getPromoStories();
                        if (stories.size() > 0) {
                            addtoPromoArticle(stories, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                        }
                    }
                }
            }

            // Videos placed after the last paragraph
            if (youtubeVideos != null) {
                int youtubeSize = youtubeVideos.size();
                for (int k = 0; k < youtubeSize; k++) {
                    YoutubeVideo youtubeVideo = youtubeVideos.get(k);
                    String videoParaNo = youtubeVideo.getYouTubeVideoParaNo();
                    int videoPara = 0;
                    if (!videoParaNo.equals("")) {
                        videoPara = Integer.parseInt(videoParaNo);
                    }
                    if (videoPara > paraGraphLength) {
                        String youTubeVideoStr = youtubeVideo.getYoutubeVideo();
                        String youTubePosterImgStr = youtubeVideo.getYouTubePosterImg();
                        String youTubeVideoDescriptionStr = youtubeVideo.getYouTubeVideoDescription();
                        String brightcoveId = youtubeVideo.getBrightcoveId();
                        String brightcoveAccId = youtubeVideo.getBrightcoveAccountId();
                        String brightcovePosterImage = youtubeVideo.getBrightcovePosterImg();
                        String brightcoverefno = youtubeVideo.getBrightcoveStartTime();
                        if (brightcoveId != null && !brightcoveId.equals("")) {
                            String posterImage = getYoutubePosterImage(youTubePosterImgStr, youTubeVideoStr, brightcovePosterImage);
                            addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccId, posterImage, youTubeVideoDescriptionStr, linearContainer, mTypeface, brightcoverefno, articleDetail);
                        } else {
                            addToLinearYouTube(k, youTubeVideoStr, youTubePosterImgStr, youTubeVideoDescriptionStr);
                        }
                    }
                }
            }

            if (slideshows != null) {
                for (Slideshow slideshow : slideshows) {
                    String paraNo = slideshow.getParaNumber();
                    int count = 0;
                    String imageCountValues = "0";
                    String videoCountValue = "0";
                    if (!paraNo.equals("")) {
                        count = Integer.parseInt(paraNo);
                    }

                    // The image and video counts come from the parsed map entry at the slideshow's
                    // paragraph. They stay "0" when no slideshow entry is found there.
                    ArrayList<HashMap<String, Object>> imageVideo = hashMapSparseArray.get(count);
                    if (imageVideo != null) {
                        for (HashMap<String, Object> val : imageVideo) {
                            if (val != null) {
                                if (val.containsKey("type")) {
                                    if (val.get("type").equals("slideshow")) {
                                        imageCountValues = (String) val.get("imagecount");
                                        videoCountValue = (String) val.get("videocount");
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (count > paraGraphLength) {
                        ArrayList<SlideshowArticle_> article_ = slideshow.getArticles();
                        if (article_.size() > 0) {
                            addtoImageSlideshow(article_, "1 out of " + article_.size(), imageCountValues, videoCountValue);

                        }
                    }
                    // Only a slideshow with an empty or "0" paragraph number can mark the lead
                    // image as having video.
                    if (!paraNo.equals("") && !paraNo.equals("0")) {
                        continue;
                    }
                    if (Integer.parseInt(videoCountValue) > 0) {
                        imageTag.setVisibility(View.VISIBLE);
                    }
                }


            }


            // Ad parameters from index videoIndex onward are appended after the body. For example,
            // with 5 ad parameters and 2 placed inline, indexes 2, 3 and 4 are appended here.
            int adParIndex = adParameters.size();
            if (videoIndex < adParameters.size() && !adParameters.isEmpty()) {
                for (; videoIndex < adParIndex; videoIndex++) {
                    String adParData = adParameters.get(videoIndex).getAdParameterDetail();
                    String adParFile = adParameters.get(videoIndex).getTextImagePath();
                    String adParVideo = adParameters.get(videoIndex).getFaceBookVideoUrl();
                    String adParImgType = adParameters.get(videoIndex).getType();
                    String adParImgUrl = adParameters.get(videoIndex).getUrl();
                    // A Facebook video URL takes priority. Next comes an image type, and an empty
                    // type adds nothing. With neither, the detail is shown as a plain web view.
                    if (adParVideo != null) {
                        addtoWebview(adParData, true, linearContainer, webViews);
                    } else if (adParImgType != null) {
                        if (!adParImgType.isEmpty()) {
                            if (adParImgType.equals(".gif")) {
                                addToLinearImageGif(adParImgUrl, contextWeakReference.get(), linearContainer);
                            } else {
                                addtoLinearImagePromo(adParImgUrl, null);
                            }
                        }
                    } else {
                        addtoWebview(adParData, false, linearContainer, webViews);
                    }
                }
            }
            // The newsletter block always follows the trailing ads, and related articles come
            // after it.
            addToSubscribeNewsletter(linearContainer, articleDetail.getShareUrl());

            if (!isRelatedAdded && !relatedArticles.isEmpty()) {
                addToLinearRelated(relatedArticles);
            }


            // The lead image falls back from mobile to web to thumbnail. At each step, both null
            // and empty count as missing.
            imageUrl = articleDetail.getImgMob();
            if (imageUrl != null) {
                if (imageUrl.equals("")) {
                    imageUrl = articleDetail.getImgWeb();
                    if (imageUrl == null) {
                        imageUrl = articleDetail.getThumbnail();
                    } else if (imageUrl.equals("")) {
                        imageUrl = articleDetail.getThumbnail();
                    }
                }
            } else {
                imageUrl = articleDetail.getImgWeb();
                if (imageUrl == null) {
                    imageUrl = articleDetail.getThumbnail();
                } else if (imageUrl.equals("")) {
                    imageUrl = articleDetail.getThumbnail();
                }
            }
            // The video becomes the first gallery entry. Its path joins the video and the lead
            // image with "<><>", and its position ends in "<>video".
            if (isVideoAvailable) {
                MorePhoto morePhoto = new MorePhoto();
                morePhoto.setPhotoDesc("");
                morePhoto.setPhotoPathMob(videoImage + "<><>" + imageUrl);
                morePhoto.setPosition("position" + "<>" + "video");
                if (morePhotos != null)
                    morePhotos.add(0, morePhoto);
                morePhotosMain.addAll(morePhotos);
            }
            addtoNextArticle();

            mTaboolaView=loadTaboolaUI(linearTaboolaContainer);

            if (imageUrl != null) {

                // An empty lead image URL shows the bundled no-image drawable and adds no gallery
                // entry.
                if (imageUrl.equals(""))
                    Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                else {
                    hashMap.put("photo", imageUrl);
                    MorePhoto morePhoto = new MorePhoto();
                    morePhoto.setPhotoDesc(imageDescription);
                    morePhoto.setPhotoPathMob(imageUrl);
                    morePhoto.setPosition("position");
                    if (morePhotos != null) {
                        // With a video, the lead photo goes after the video entry, at index 1.
                        // morePhotosMain was already filled above, so in that case this entry is
                        // added only to morePhotos.
                        if (isVideoAvailable) {
                            if (morePhotos.isEmpty())
                                morePhotos.add(0, morePhoto);
                            else
                                morePhotos.add(1, morePhoto);
                        } else {
                            morePhotos.add(0, morePhoto);
                            morePhotosMain.addAll(morePhotos);
                        }
                    }
                    Picasso.get().load(imageUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                }
            } else {
                Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
            }
            // The main YouTube poster replaces the lead image only when there is no Akamai video.
            // RGB_565 uses 2 bytes per pixel instead of 4.
            if (isYoutubeMainVideo && youTubePosterImage != null && !youTubePosterImage.equals("") && !isVideoAvailable) {
                Picasso.get().load(youTubePosterImage).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
            }

            //Book view implemented
            String bookAuthor = articleDetail.getBookAuthor();
            // A book article drops the photo and title. It clears isSetGlobalListner and shows the
            // literature view instead.
            if (bookAuthor != null) {
                isSetGlobalListner = false;
                removePhotoAndTitle();
                addtoLiteratureView(articleDetail.getTitle(), articleDetail.getBookAuthor(), articleDetail.getBookPrice(), articleDetail.getPortImage(), articleDetail.getBookPublication());
            }

        }catch (ArrayIndexOutOfBoundsException ie){
            ie.printStackTrace();
        }

        catch (NullPointerException ne){
            ne.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

}
