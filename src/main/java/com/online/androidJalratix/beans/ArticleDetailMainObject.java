/*
 * Groups everything an article-detail response carries: the ArticleDetail plus lists of photos,
 * live updates, related articles, promos, ad parameters, quotes, slideshows, carousel items and
 * specifications. Gson builds it through the implicit no-argument constructor, so the initialised
 * lists stay empty when their key is absent. liveUpdates, PromoBlock, quotes and slideshow stay
 * null instead. Getters return the stored list itself, so a caller's changes show up in this
 * object.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.online.AndroidJalratix.beans.slideshow.Slideshow;

import java.util.ArrayList;

public class ArticleDetailMainObject {

	private ArrayList<MorePhoto>morePhotos = new ArrayList<>();
	private ArticleDetail article;
	@SerializedName("liveUpdates")
	@Expose
	private ArrayList<LiveUpdate>liveUpdates;
	private ArrayList<RelatedArticle> relatedArticles = new ArrayList<>();

	@SerializedName("webExclusive")
	@Expose
	private String webExclusive;
	private ArrayList<PromoBlock>PromoBlock = null;
	private ArrayList<AdParameter>AdParameter = new ArrayList<>();
	/**
	 * Read from the capitalised key Quotes, while the field name is lower-case.
	 */
	@SerializedName("Quotes")
	@Expose
	private ArrayList<Quote> quotes = null;
	@SerializedName("slideshow")
	@Expose
	private ArrayList<Slideshow> slideshow = null;
	private ArrayList<SpecialPromo> SpecialPromo=new ArrayList<>();
	private ArrayList<Carousel> carousel = new ArrayList<>();
	private ArrayList<FasttrackSpecification> fasttrackSpecifications = new ArrayList<>();

	public ArrayList<Quote> getQuotes() {
		return quotes;
	}

	public void setQuotes(ArrayList<Quote> quotes) {
		this.quotes = quotes;
	}

	public ArrayList<LiveUpdate> getLiveUpdates() {
		return liveUpdates;
	}

	public void setLiveUpdates(ArrayList<LiveUpdate> liveUpdates) {
		this.liveUpdates = liveUpdates;
	}

	public String getWebExclusive() {
		return webExclusive;
	}

	public void setWebExclusive(String webExclusive) {
		this.webExclusive = webExclusive;
	}
	public ArrayList<Slideshow> getSlideshow() {
		return slideshow;
	}

	public void setSlideshow(ArrayList<Slideshow> slideshow) {
		this.slideshow = slideshow;
	}

	public ArrayList<Carousel> getCarousel() {
		return carousel;
	}

	public ArrayList<SpecialPromo> getSpecialPromo() {
		return SpecialPromo;
	}

	public void setSpecialPromo(ArrayList<SpecialPromo> specialPromo) {
		// The field has the same name as its element type; in this assignment the name resolves to
		// the field.
		SpecialPromo = specialPromo;
	}
	public void setCarousel(ArrayList<Carousel> carousel) {
		this.carousel = carousel;
	}

	public ArrayList<FasttrackSpecification> getFasttrackSpecifications() {
		return fasttrackSpecifications;
	}

	public void setFasttrackSpecifications(ArrayList<FasttrackSpecification> fasttrackSpecifications) {
		this.fasttrackSpecifications = fasttrackSpecifications;
	}

	public ArrayList<PromoBlock> getPromoBlock() {
		return PromoBlock;
	}

	public void setPromoBlock(ArrayList<PromoBlock> promoBlock) {
		PromoBlock = promoBlock;
	}
	public ArrayList<AdParameter> getAdParameter() {
		return AdParameter;
	}

	public void setAdParameter(ArrayList<AdParameter> adParameter) {
		AdParameter = adParameter;
	}

	public ArticleDetail getArticle() {
		return article;
	}

	public void setArticle(ArticleDetail article) {
		this.article = article;
	}

	public ArrayList<MorePhoto> getMorePhotos() {
		return morePhotos;
	}

	public void setMorePhotos(ArrayList<MorePhoto> morePhotos) {
		this.morePhotos = morePhotos;
	}

	public ArrayList<RelatedArticle> getRelatedArticles() {
		return relatedArticles;
	}

	public void setRelatedArticles(ArrayList<RelatedArticle> relatedArticles) {
		this.relatedArticles = relatedArticles;
	}




}
