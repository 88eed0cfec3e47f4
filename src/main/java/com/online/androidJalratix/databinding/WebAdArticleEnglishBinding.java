/*
 * Typed handle for the web_ad_article_english layout. It exposes the outer ConstraintLayout, view1
 * and the WebView as final fields, plus one bindable Article variable. The inflate and bind
 * factories create or attach an instance, each short overload forwarding DataBindingUtil's default
 * component to the longer one. setArticle is left to the concrete subclass.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channelfeed.Article;

public abstract class WebAdArticleEnglishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final WebView webView;

  /**
   * Stored article value, null until set. The subclass's setArticle writes it and getArticle
   * returns it.
   */
  @Bindable
  protected Article mArticle;

  /**
   * The three views are passed in already located. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  protected WebAdArticleEnglishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout outerLayout, View view1, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outerLayout = outerLayout;
    this.view1 = view1;
    this.webView = webView;
  }

  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  @NonNull
  public static WebAdArticleEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebAdArticleEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.web_ad_article_english, adds it to root only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<WebAdArticleEnglishBinding>inflateInternal(inflater, R.layout.web_ad_article_english, root, attachToRoot, component);
  }

  @NonNull
  public static WebAdArticleEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebAdArticleEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<WebAdArticleEnglishBinding>inflateInternal(inflater, R.layout.web_ad_article_english, null, false, component);
  }

  public static WebAdArticleEnglishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebAdArticleEnglishBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given web_ad_article_english as the expected layout, and its result is cast to this
    // type.
    return (WebAdArticleEnglishBinding)bind(component, view, R.layout.web_ad_article_english);
  }
}
