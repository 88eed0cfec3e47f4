/*
 * Typed handle for the web_ad_article layout. It exposes the outer ConstraintLayout, view1 and the
 * WebView as final fields and carries one bindable Article variable. The static inflate and bind
 * methods create or attach an instance, and each overload without a component passes
 * DataBindingUtil's default component to the longer one. The concrete subclass implements
 * setArticle.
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

public abstract class WebAdArticleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final WebView webView;

  /**
   * Backing value of the article variable. Only the subclass's setArticle writes it, and
   * getArticle reads it back.
   */
  @Bindable
  protected Article mArticle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The three views
   * arrive already found in the inflated tree.
   */
  protected WebAdArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static WebAdArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebAdArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.web_ad_article, adds it to root only when attachToRoot is
    // true, and returns the binding tied to the new view tree.
    return ViewDataBinding.<WebAdArticleBinding>inflateInternal(inflater, R.layout.web_ad_article, root, attachToRoot, component);
  }

  @NonNull
  public static WebAdArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebAdArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and the caller must add the root view
    // to a hierarchy.
    return ViewDataBinding.<WebAdArticleBinding>inflateInternal(inflater, R.layout.web_ad_article, null, false, component);
  }

  public static WebAdArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebAdArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes web_ad_article as the expected layout so the binding built for view matches it, then
    // casts the result to this type.
    return (WebAdArticleBinding)bind(component, view, R.layout.web_ad_article);
  }
}
