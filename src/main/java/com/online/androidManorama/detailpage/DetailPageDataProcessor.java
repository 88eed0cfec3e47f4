/*
 * Turns a parsed article-detail response into two structures for the detail screen. parseDetail
 * maps each embedded item (quotes, live updates, videos, photos, special promos, ad parameters,
 * promo blocks, slideshows) to a zero-based paragraph index, and describes each item as a
 * string-keyed HashMap tagged with a "type" entry. parseGallaryObjects flattens the same response
 * into an ordered list of SlideshowArticle_ gallery entries, and uses getPrimaryImageurl to choose
 * the lead image. The only shared state is the lazily created singleton, so the methods can be
 * called in any order and any number of times.
 */
package com.online.AndroidJalratix.detailpage;

import android.net.Uri;
import android.util.SparseArray;

import com.online.AndroidJalratix.beans.AdParameter;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.LiveUpdate;
import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.beans.PromoBlock;
import com.online.AndroidJalratix.beans.Quote;
import com.online.AndroidJalratix.beans.SpecialPromo;
import com.online.AndroidJalratix.beans.YoutubeVideo;
import com.online.AndroidJalratix.beans.promoarticle.promoStories;
import com.online.AndroidJalratix.beans.slideshow.Slideshow;
import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DetailPageDataProcessor {

	/**
	 * Single shared instance, created on the first getInstance call; it carries no per-article
	 * data.
	 */
	private static DetailPageDataProcessor mDataProcessor;

	private DetailPageDataProcessor() {
	}

	/**
	 * Returns the shared processor, constructing it the first time it is asked for.
	 */
	public static DetailPageDataProcessor getInstance() {
		if (mDataProcessor == null) {
			mDataProcessor = new DetailPageDataProcessor();
		}
		return mDataProcessor;
	}

	
	/**
	 * Builds a SparseArray whose keys are zero-based paragraph indexes and whose values are the
	 * items to show at that paragraph. Items sharing an index keep the order in which the blocks
	 * below run: quotes, live updates, videos, photos, special promos, ad parameters, promo
	 * blocks, slideshows. The article and its content must be non-null, because content is split
	 * without a check.
	 */
	public SparseArray<ArrayList<HashMap<String, Object>>> parseDetail(ArticleDetailMainObject articleDetailMain) {
		ArrayList<MorePhoto> morePhotos = articleDetailMain.getMorePhotos();
		ArrayList<SpecialPromo> specialPromo = articleDetailMain.getSpecialPromo();
		ArrayList<AdParameter> adparameter = articleDetailMain.getAdParameter();
		ArrayList<PromoBlock> promoblock = articleDetailMain.getPromoBlock();
		ArrayList<Slideshow> slideshow = articleDetailMain.getSlideshow();
		ArticleDetail article = articleDetailMain.getArticle();
		ArrayList<YoutubeVideo> youtubeVideos = article.getYoutubeVideos();

		ArrayList<LiveUpdate> lieupdate = articleDetailMain.getLiveUpdates();
		ArrayList<Quote> quotes = articleDetailMain.getQuotes();

		SparseArray<ArrayList<HashMap<String, Object>>> orderedObjects = new SparseArray<ArrayList<HashMap<String, Object>>>();

		// Paragraph boundaries are found by splitting on closing tags. Java's split drops trailing
		// empty pieces, so "<p>a</p><p>b</p>" gives 2 pieces but "<p>a</p><p>b</p>tail" gives 3.
		String[] parations = article.getContent().split("</p>");

		// Index of the last split piece. Items with an empty paragraph number become paraNums+1
		// and then drop by one, landing here. With 3 pieces, paraNums is 2, so they use key 2.
		int paraNums = parations.length - 1;

		// Quotes with a null paragraph number are skipped. A non-numeric one makes parseInt throw,
		// and nothing in this block catches it, so the exception leaves parseDetail.
		if (quotes != null) {
			for (Quote quote : quotes) {
				ArrayList<HashMap<String, Object>> sameTypeitems = new ArrayList<HashMap<String, Object>>();
				String paraNumber = quote.getParaNumber();
				String quotesText = quote.getQuotesText();
				String quotesAuthor = quote.getQuotesAuthor();

				if (paraNumber != null) {
					int localparaNumber =0;
					 // An empty paragraph number means "after the last paragraph". It is checked
					 // before parseInt, because parseInt would reject the empty string.
					 if(paraNumber.equals("")){
						 localparaNumber = paraNums+1;
					 }else{
						 localparaNumber = Integer.parseInt(paraNumber);
					 }
					 
					HashMap<String, Object> localhashMap = new HashMap<String, Object>();
					localhashMap.put("type", "quotes");
					localhashMap.put("quotesText", quotesText);
					localhashMap.put("quotesAuthor", quotesAuthor);
					localhashMap.put("quotes_paraNo", paraNumber);
					// Converts one-based paragraph numbers to zero-based keys: "3" becomes key 2.
					// "0" and "1" both end up at key 0, so items placed before the first paragraph
					// share a slot with items after it.
					if (localparaNumber != 0) {
						localparaNumber = localparaNumber - 1;
					}
					ArrayList<HashMap<String, Object>> paraItems = orderedObjects
							.get(localparaNumber);

					// Appends to the list already stored at this key, if there is one. Otherwise
					// the freshly created list becomes the entry, so each key's list collects
					// items across all the blocks.
					if (paraItems != null) {
						paraItems.add(localhashMap);
						orderedObjects.put(localparaNumber, paraItems);
					} else {
						sameTypeitems.clear();
						sameTypeitems.add(localhashMap);
						orderedObjects.put(localparaNumber, sameTypeitems);
					}
				}
			}

		}
		
		// Live updates follow the same rules as quotes: null is skipped, empty goes after the last
		// paragraph, a numeric value is shifted to zero-based, and a bad number propagates.
		if (lieupdate != null) {
			for (LiveUpdate liveupdate : lieupdate) {
				ArrayList<HashMap<String, Object>> sameTypeitems = new ArrayList<HashMap<String, Object>>();
				String paraNumber = liveupdate.getParaNumber();
				String liveUpdateUrl = liveupdate.getLiveUpdateUrl();

				if (paraNumber != null) {
					int localparaNumber =0;
					 if(paraNumber.equals("")){
						 localparaNumber = paraNums+1;
					 }else{
						 localparaNumber = Integer.parseInt(paraNumber);
					 }
					 
					HashMap<String, Object> localhashMap = new HashMap<String, Object>();
					localhashMap.put("type", "liveUpdates");
					localhashMap.put("liveUpdate_url", liveUpdateUrl);
					localhashMap.put("liveUpdate_paraNo", paraNumber);
					if (localparaNumber != 0) {
						localparaNumber = localparaNumber - 1;
					}
					ArrayList<HashMap<String, Object>> paraItems = orderedObjects
							.get(localparaNumber);

					if (paraItems != null) {
						paraItems.add(localhashMap);
						orderedObjects.put(localparaNumber, paraItems);
					} else {
						sameTypeitems.clear();
						sameTypeitems.add(localhashMap);
						orderedObjects.put(localparaNumber, sameTypeitems);
					}
				}
			}

		}
		
		// Videos use the same empty-number rule as quotes, but here a bad number is caught and
		// logged, and that video is dropped. Each map holds both the YouTube and the Brightcove
		// fields, any of which may be null.
		if (youtubeVideos != null) {
			for (YoutubeVideo youtubeVideo : youtubeVideos) {
				ArrayList<HashMap<String, Object>> sameTypeitems = new ArrayList<HashMap<String, Object>>();
				sameTypeitems.clear();
				
				String youTubeVideoParaNo = youtubeVideo.getYouTubeVideoParaNo();
				String youtubeVideourl    = youtubeVideo.getYoutubeVideo();
				String youTubePosterImg   = youtubeVideo.getYouTubePosterImg();
				String youTubeVideoDescription = youtubeVideo.getYouTubeVideoDescription();
				
				
				String brightvideoPath = 	youtubeVideo.getBrightcoveId();
				String brightaccount   =	youtubeVideo.getBrightcoveAccountId();
				String brightimage     =	youtubeVideo.getBrightcovePosterImg();
			    String brightcoveStartTime = youtubeVideo.getBrightcoveStartTime(); 
			    
			    
				if (youTubeVideoParaNo != null) {
					try {
						int localparaNumber =0;
						 if(youTubeVideoParaNo.equals("")){
							 localparaNumber = paraNums+1;
						 }else{
							 localparaNumber = Integer.parseInt(youTubeVideoParaNo);
						 }
						
						HashMap<String, Object> localhashMap = new HashMap<String, Object>();
						localhashMap.put("type", "youtubeVideo");
						localhashMap.put("youtubeVideo", youtubeVideourl);
						localhashMap.put("youTubePosterImg", youTubePosterImg);
						localhashMap.put("youTubeVideoDescription", youTubeVideoDescription);
						localhashMap.put("youTubeVideoParaNo", youTubeVideoParaNo);
						localhashMap.put("brightcoveId", brightvideoPath);
						localhashMap.put("brightcoveAccountId", brightaccount);
						localhashMap.put("brightcovePosterImg", brightimage);
						localhashMap.put("brightcoveStartTime", brightcoveStartTime);
						
						if (localparaNumber != 0) {
							localparaNumber = localparaNumber - 1;
						}
						ArrayList<HashMap<String, Object>> paraItems = orderedObjects
								.get(localparaNumber);

						if (paraItems != null) {
							paraItems.add(localhashMap);
							orderedObjects.put(localparaNumber, paraItems);
						} else {
							sameTypeitems.clear();
							sameTypeitems.add(localhashMap);
							orderedObjects.put(localparaNumber, sameTypeitems);
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}

				}
			}

		}
		
		// Photos have no empty-string rule. An empty or non-numeric paragraph number fails
		// parseInt and is caught, so that photo is left out of the paragraph map.
		if (morePhotos != null) {
			for (MorePhoto morePhoto : morePhotos) {
				ArrayList<HashMap<String, Object>> sameTypeitems = new ArrayList<HashMap<String, Object>>();
				sameTypeitems.clear();
				String photoPathWeb = morePhoto.getPhotoPathWeb();
				String photoPathMob = morePhoto.getPhotoPathMob();
				String photoDesc = morePhoto.getPhotoDesc();
				String photoParaNumber = morePhoto.getPhotoParaNumber();
				if (photoParaNumber != null) {
					try {
						int localparaNumber = Integer.parseInt(photoParaNumber);
						HashMap<String, Object> localhashMap = new HashMap<String, Object>();
						localhashMap.put("type", "photo");
						localhashMap.put("photoPathWeb", photoPathWeb);
						localhashMap.put("photoPathMob", photoPathMob);
						localhashMap.put("photoDesc", photoDesc);
						if (localparaNumber != 0) {
							localparaNumber = localparaNumber - 1;
						}
						ArrayList<HashMap<String, Object>> paraItems = orderedObjects
								.get(localparaNumber);

						if (paraItems != null) {
							paraItems.add(localhashMap);
							orderedObjects.put(localparaNumber, paraItems);
						} else {
							sameTypeitems.clear();
							sameTypeitems.add(localhashMap);
							orderedObjects.put(localparaNumber, sameTypeitems);
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}

			}
		}
		// Special promos copy every field as a string into the map, including the raw paragraph
		// number under "paraNumber". An unparsable number skips just that promo.
		if (specialPromo != null) {
			for (SpecialPromo promo : specialPromo) {
				ArrayList<HashMap<String, Object>> sameTypeitems = new ArrayList<HashMap<String, Object>>();
				sameTypeitems.clear();
				

				String selType = promo.getSelType();
				String specialSiteChannelPath = promo.getSpecialSiteChannelPath();
				String channelImage = promo.getChannelImage();
				String paraNumber = promo.getParaNumber();
				String imagePath =  promo.getImagePath();
				String textImagePath = promo.getTextImagePath();
				String iFrameChannelPath = promo.getiFrameChannelPath();
				String imageCaption  = promo.getImageCaption();
				
				
				if(paraNumber!=null){
					try{
						
					     int localparaNumber = Integer.parseInt(paraNumber);

					     HashMap<String, Object> localhashMap = new HashMap<String, Object>();
					     localhashMap.put("type", "promo");
					     localhashMap.put("selType", selType);
					     localhashMap.put("specialSiteChannelPath", specialSiteChannelPath);
					     localhashMap.put("channelImage", channelImage);
					     localhashMap.put("paraNumber", paraNumber);
					   	 localhashMap.put("imagePath", imagePath);
						 localhashMap.put("textImagePath", textImagePath);
						 localhashMap.put("iFrameChannelPath", iFrameChannelPath);
						 localhashMap.put("imageCaption", imageCaption);
						 
						 if (localparaNumber != 0) {
							localparaNumber = localparaNumber - 1;
						}
						ArrayList<HashMap<String, Object>> paraItems = orderedObjects
								.get(localparaNumber);

						if (paraItems != null) {
							paraItems.add(localhashMap);
							orderedObjects.put(localparaNumber, paraItems);
						} else {
							sameTypeitems.clear();
							sameTypeitems.add(localhashMap);
							orderedObjects.put(localparaNumber, sameTypeitems);
						}
					
					}catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				

			}
		}
		
		// Ad parameters go through the same parse, shift and append steps as the other numeric
		// blocks.
		if (adparameter != null) {
			for (AdParameter param : adparameter) {
				ArrayList<HashMap<String, Object>> sameTypeitems = new ArrayList<HashMap<String, Object>>();
				sameTypeitems.clear();

				String adParameterDetail 	= param.getAdParameterDetail();
				String paraNumber 			= param.getParaNumber();
				String textImagePath 		= param.getTextImagePath();
				String faceBookUrl 			= param.getFaceBookVideoUrl();
				
				String imageType            = param.getType();
				
				String url                   = param.getUrl();
				String imgHeight             = param.getImgHeight();
				
				// An empty Twitter id is stored as null, so consumers only need a null check. The
				// key is still always present in the map.
				String twitterId = null ; 
				if(param.getTwitterId() != null && !param.getTwitterId().equals("")){
					 twitterId = param.getTwitterId();
				}
				
				if(paraNumber!=null){
					try{
						
					     int localparaNumber = Integer.parseInt(paraNumber);

					     HashMap<String, Object> localhashMap = new HashMap<String, Object>();
					     localhashMap.put("type", "adparameter");
					     localhashMap.put("adParameterDetail", adParameterDetail);
					     localhashMap.put("paraNumber", paraNumber);
					     localhashMap.put("textImagePath", textImagePath);
					     localhashMap.put("twitterId", twitterId);
					     
					     
					     // The "imageType", "url" and "imgHeight" keys exist only when a type is
					     // given, and "faceBookVideoUrl" only when its URL is non-null. Lookups of
					     // missing keys return null either way.
					     if(imageType != null){
					    	 localhashMap.put("imageType", imageType);
					     	 localhashMap.put("url", url);
					    	 localhashMap.put("imgHeight", imgHeight);
					     }
					     if(faceBookUrl != null){
					    	 localhashMap.put("faceBookVideoUrl", faceBookUrl);
					     }
						
					     
					     
						 if (localparaNumber != 0) {
							localparaNumber = localparaNumber - 1;
						}
						ArrayList<HashMap<String, Object>> paraItems = orderedObjects
								.get(localparaNumber);

						if (paraItems != null) {
							paraItems.add(localhashMap);
							orderedObjects.put(localparaNumber, paraItems);
						} else {
							sameTypeitems.clear();
							sameTypeitems.add(localhashMap);
							orderedObjects.put(localparaNumber, sameTypeitems);
						}
					
					}catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				

			}
		}
		
		
		// Promo blocks store their story list itself, not a copy, under "promoblock". They are
		// placed by paragraph like the rest.
		if (promoblock != null) {
			for (PromoBlock block : promoblock) {
				ArrayList<HashMap<String, Object>> sameTypeitems = new ArrayList<HashMap<String, Object>>();
				sameTypeitems.clear();
				ArrayList<promoStories> promoStories = block.getPromoStories();
				String paraNumber = block.getParaNumber();
				if(paraNumber!=null){
					try{
					     int localparaNumber = Integer.parseInt(paraNumber);

					     HashMap<String, Object> localhashMap = new HashMap<String, Object>();
					     localhashMap.put("type", "promoblock");
					     localhashMap.put("promoblock", promoStories);

						 if (localparaNumber != 0) {
							localparaNumber = localparaNumber - 1;
						}
						ArrayList<HashMap<String, Object>> paraItems = orderedObjects
								.get(localparaNumber);

						if (paraItems != null) {
							paraItems.add(localhashMap);
							orderedObjects.put(localparaNumber, paraItems);
						} else {
							sameTypeitems.clear();
							sameTypeitems.add(localhashMap);
							orderedObjects.put(localparaNumber, sameTypeitems);
						}
					
					}catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		
		if (slideshow != null) {
			for (Slideshow slide : slideshow) {
				ArrayList<HashMap<String, Object>> sameTypeitems = new ArrayList<HashMap<String, Object>>();
				sameTypeitems.clear();
				ArrayList<SlideshowArticle_> slideShowArticles = slide.getArticles();
				int imageCount = 0; int videoCount = 0;
				// Counts the slides of each kind before placement, so the counts exist even if the
				// paragraph number later fails to parse. The article list and every slide type
				// must be non-null. Types other than "image" and "video" are counted in neither
				// total.
				for(SlideshowArticle_ sArticle : slideShowArticles)
				{
					if(sArticle.getType().equals("image"))
					{
						imageCount++;
					}
					else if(sArticle.getType().equals("video"))
					{
						videoCount++;
					}
				}
				
				String paraNumber = slide.getParaNumber();
				if(paraNumber!=null){
					try{
					     int localparaNumber = Integer.parseInt(paraNumber);

					     HashMap<String, Object> localhashMap = new HashMap<String, Object>();
					     localhashMap.put("type", "slideshow");
					     localhashMap.put("slideshow", slideShowArticles);
					     localhashMap.put("paraNumber", paraNumber);
					     // Counts are stored as decimal strings, so 3 images and 1 video become
					     // "3" and "1".
					     localhashMap.put("imagecount", imageCount + "");
					     localhashMap.put("videocount", videoCount + "");

						 if (localparaNumber != 0) {
							localparaNumber = localparaNumber - 1;
						}
						ArrayList<HashMap<String, Object>> paraItems = orderedObjects
								.get(localparaNumber);

						if (paraItems != null) {
							paraItems.add(localhashMap);
							orderedObjects.put(localparaNumber, paraItems);
						} else {
							sameTypeitems.clear();
							sameTypeitems.add(localhashMap);
							orderedObjects.put(localparaNumber, sameTypeitems);
						}
					
					}catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		// Keys are sparse: only paragraphs that received items are present. SparseArray keeps its
		// keys in ascending order, so iterating by index walks the paragraphs from top to bottom.
		return orderedObjects;
	}


	/**
	 * Builds the gallery in a fixed order: the article's own video, YouTube videos with no
	 * paragraph, the primary image, carousel items, slideshows with no paragraph or paragraph "0",
	 * and then every extra photo. Only entries not tied to a paragraph come from videos and
	 * slideshows; photos are added whatever their paragraph number.
	 */
	public ArrayList<SlideshowArticle_> parseGallaryObjects(
			ArticleDetailMainObject mainObject) {
		
		ArrayList<SlideshowArticle_> allGallaryArticles    = new ArrayList<SlideshowArticle_>();
		
		ArrayList<MorePhoto>               morePhotos      = mainObject.getMorePhotos();
		ArrayList<Slideshow>               slideshow       = mainObject.getSlideshow();
		ArticleDetail                      article         = mainObject.getArticle();
		ArrayList<YoutubeVideo>            youtubeVideos   = article.getYoutubeVideos();
		ArrayList<Carousel>                carousel        = mainObject.getCarousel();
		
		String videoPath         = article.getVideoMob();
		String mmImage           = article.getMmPosterImg();
		String articleDescription = article.getImageDescription();
		
		// The mobile video path is preferred, and the web path is used only when the mobile one is
		// null. An empty value or the literal string "null" counts as having no video.
		if(videoPath==null){
			videoPath  = article.getVideoWeb();
		}
		
		if(videoPath!=null && !videoPath.equals("null") && !videoPath.equals("")){
			
			SlideshowArticle_ gallaryArticle = new SlideshowArticle_();
			
			gallaryArticle.setVideoType("akamai");
			gallaryArticle.setType("video");
			gallaryArticle.setVideoPath(videoPath);
			
			// The video's poster is the article's poster image when one is set. Otherwise it is
			// the same primary image that is added as its own entry below.
			if(mmImage!=null && !mmImage.equals("")){
				gallaryArticle.setImage(mmImage);			
			}else{//getting primary article image url
				String primaryImage =  getPrimaryImageurl(article);
				gallaryArticle.setImage(primaryImage);			
				}
			allGallaryArticles.add(gallaryArticle);
		}
		if(youtubeVideos!=null){
			for (YoutubeVideo vedio : youtubeVideos) {
				SlideshowArticle_ gallaryArticle = new SlideshowArticle_();
				
				String youTubeVideoParaNo =  vedio.getYouTubeVideoParaNo();
				String youtubeVideoUrl    =  vedio.getYoutubeVideo();
				String youTubePosterImg   =  vedio.getYouTubePosterImg();
				String Description        =  vedio.getYouTubeVideoDescription();
				
				
				// Only videos whose paragraph number is exactly empty join the gallery. A null
				// number fails this equals check, and numbered videos are shown inline through
				// parseDetail instead.
				if("".equals(youTubeVideoParaNo)){
					 gallaryArticle.setType("video");
					 gallaryArticle.setImage(youTubePosterImg);
					 gallaryArticle.setDescription(Description);
					 gallaryArticle.setVideoType("youtube");
					 gallaryArticle.setVideoPath(youtubeVideoUrl);
					 allGallaryArticles.add(gallaryArticle);
				}				
			}
		}
		
		// The primary image entry is always added, even when every image field is empty and the
		// resolved URL is null.
		String primaryImage =  getPrimaryImageurl(article);
		
		SlideshowArticle_ gallaryArticle = new SlideshowArticle_();
		gallaryArticle.setType("image");
		gallaryArticle.setImage(primaryImage);
		
		if(articleDescription !=null){
			
			gallaryArticle.setDescription(articleDescription);
		}
		
		allGallaryArticles.add(gallaryArticle);		
		
		if(carousel!=null){
			for (Carousel carouselItem : carousel) {
				SlideshowArticle_ gallery = new SlideshowArticle_();
				String type = carouselItem.getType();
				String description  = carouselItem.getDescription();
				String path   	= carouselItem.getPath();
				
				
				// The preview image is set first. For the "Image" type it is then replaced by the
				// path. An unrecognised non-null type still adds an entry with this image but no
				// type, while a null type adds nothing.
				gallery.setImage(carouselItem.getVideoPreviewImage());
				gallery.setDescription(description);
			
				
				if(type!=null){
				if(type.equals("YouTube")){
					gallery.setVideoType("youtube");
					gallery.setType("video");
					gallery.setVideoPath(path);
				}
				else if(type.equals("Akamai")){

					gallery.setVideoType("akamai");
					gallery.setType("video");
					gallery.setVideoPath(path);
				}
				else if(type.equals("Image")){
					gallery.setType("image");
					gallery.setImage(path);
				}
				else if(type.equals("Video")){
					gallery.setVideoType("akamai");
					gallery.setType("video");
					gallery.setVideoPath(path);
				}
				allGallaryArticles.add(gallery);
				}
				
				
			}
		}
		
		
		
		if(slideshow!=null){
			for(Slideshow slide: slideshow){
				// Uses the same "not placed in a paragraph" test as the videos, but "0" also
				// qualifies here. In parseDetail, "0" maps to key 0, so such a slideshow appears
				// both inline and in the gallery. Its slides are added directly, not copied.
				if("".equals(slide.getParaNumber()) || "0".equals(slide.getParaNumber())){
					allGallaryArticles.addAll(slide.getArticles());
				}
			}
		}
		
		if(morePhotos!=null){
			for(MorePhoto photo:morePhotos){
				SlideshowArticle_ gallery = new SlideshowArticle_();
				
				String photoPathWeb=photo.getPhotoPathWeb();
				String photoPathMob=photo.getPhotoPathMob();
				String photoDesc=photo.getPhotoDesc();
				// The mobile photo path wins over the web path. When both are null, the entry is
				// still added, typed as an image but with no image set.
				if(photoPathMob!=null){
					gallery.setImage(photoPathMob);
				}
				else if(photoPathWeb!=null){
					gallery.setImage(photoPathWeb);
				}
				
				gallery.setType("image");
				gallery.setDescription(photoDesc);
				
				allGallaryArticles.add(gallery);
			}
		}
		
	return allGallaryArticles;
}

	/**
	 * Chooses the lead image in the order mobile, web, thumbnail, moving on when a value is null
	 * or empty. For example, a null mobile URL and an empty web URL give the thumbnail, which is
	 * returned unchecked and may itself be null or empty.
	 */
	private String getPrimaryImageurl(ArticleDetail article) {
		
		String primaryImage;
		String imgMobileUrl     = article.getImgMob();
		
		if(imgMobileUrl!=null){
			if(imgMobileUrl.equals("")){
			String imgWebUrl   = article.getImgWeb();
			if(imgWebUrl==null || imgWebUrl.equals(""))
				{
				  primaryImage = article.getThumbnail();
			 	}
			else{
					primaryImage = imgWebUrl;
				}
			}else
			{
				primaryImage = imgMobileUrl;
				
			}
		}
		else{
			String imgWebUrl   = article.getImgWeb();
			if(imgWebUrl!=null){
				if(imgWebUrl.equals("")){
					primaryImage = article.getThumbnail();
				}
				else
				{
					primaryImage = imgWebUrl;
				}
			}
			else
			{
				primaryImage = article.getThumbnail();
			}
		}
		return primaryImage;
	}
	
	/**
	 * Returns the value of the "v" query parameter of the trimmed URL. When that parameter is
	 * absent, it returns whatever the path-based parser yields. Null or empty input returns null
	 * without parsing.
	 */
	private String getYouTubeVideoId(String youTubeUrl)
	{
	    if (youTubeUrl != null && youTubeUrl.length() > 0 ) {
	        String trimmedUrl = youTubeUrl.trim();
	        String video_id = Uri.parse(trimmedUrl).getQueryParameter("v");
	        // Fall back to matching the id in the path when there is no "v" query parameter
	        return video_id == null ? parseYoutubeVideoId(trimmedUrl) : video_id;
	    }
	    return null;
	}
	
	/**
	 * Accepts only strings that start with "http" after trimming. It returns an id only when the
	 * captured part is 10 or 11 characters long, and null for any other length or for no match.
	 */
	private String parseYoutubeVideoId(String videoUrl){
	    String videoId = null;
	    if(videoUrl!=null && videoUrl.trim().length()>0 && videoUrl.trim().startsWith("http"))
	    {
	        // Group 7 captures the text after one marker: "youtu.be/", "v/", "/u/w/", "embed/" or
	        // "watch?". The optional "?", "v" and "=" that may follow the marker are skipped, and
	        // the capture stops at "#", "&" or "?". The dot in "youtu.be" is unescaped, so it
	        // matches any character.
	        String expression = "^.*((youtu.be"+ "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
	        Pattern compiledPattern = Pattern.compile(expression);
	        Matcher matcher = compiledPattern.matcher(videoUrl);//url is youtube url for which you want to extract the id.
	        if (matcher.matches()) 
	        {
	            String group7 = matcher.group(7);
	            if(group7!=null && group7.length()==11)
	            {
	                videoId = group7;
	            }
	            // The optional "v?" can absorb a leading "v" of the id, for example right after
	            // "embed/", which leaves 10 characters. Prefixing "v" brings the result back to
	            // 11.
	            if(group7!=null && group7.length()==10)
	            {
	                videoId = "v"+group7;
	            }

	        }
	    }
	    return videoId;
	}
}
