/*
 * Holds typed references to the views of the fragment_game_result_waiting layout and its
 * GameResultWaitingViewModel. Static inflate and bind helpers create a binding for that layout, or
 * attach one to an existing view, through ViewDataBinding.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.quizGame.R;
import com.online.quizGame.ui.gameWaiting.GameResultWaitingViewModel;
import com.online.quizGame.views.CirclePercentageView;

/**
 * Abstract: setViewModel has no body here, so a subclass supplies it, while callers work through
 * this type.
 */
public abstract class FragmentGameResultWaitingBinding extends ViewDataBinding {

    @Bindable
    protected GameResultWaitingViewModel mViewModel;
    public final CirclePercentageView circularPercView;
    public final ImageView ivBack;
    public final ImageView ivThankYou;
    public final TextView tvLoaderDesc;

    public final TextView tvLoaderTitle;

    public final TextView tvThankYouForParticipation;
    public final TextView tvTimeLeft;

    public final TextView tvTitle;
    public final View vThankYouForParticipation;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views are
     * stored exactly as given, with no checks.
     */
    protected FragmentGameResultWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount, CirclePercentageView circularPercView, ImageView ivBack, ImageView ivThankYou, TextView tvLoaderDesc, TextView tvLoaderTitle, TextView tvThankYouForParticipation, TextView tvTimeLeft, TextView tvTitle, View vThankYouForParticipation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularPercView = circularPercView;
        this.ivBack = ivBack;
        this.ivThankYou = ivThankYou;
        this.tvLoaderDesc = tvLoaderDesc;
        this.tvLoaderTitle = tvLoaderTitle;
        this.tvThankYouForParticipation = tvThankYouForParticipation;
        this.tvTimeLeft = tvTimeLeft;
        this.tvTitle = tvTitle;
        this.vThankYouForParticipation = vThankYouForParticipation;
    }
    public abstract void setViewModel(@Nullable GameResultWaitingViewModel viewModel);
    @Nullable
    public GameResultWaitingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentGameResultWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; the deprecated overload takes
        // an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGameResultWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding for it.
        return ViewDataBinding.<FragmentGameResultWaitingBinding>inflateInternal(inflater, R.layout.fragment_game_result_waiting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGameResultWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGameResultWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // parent itself.
        return ViewDataBinding.<FragmentGameResultWaitingBinding>inflateInternal(inflater, R.layout.fragment_game_result_waiting, null, false, component);
    }
    public static FragmentGameResultWaitingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGameResultWaitingBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // fragment_game_result_waiting.
        return (FragmentGameResultWaitingBinding)bind(component, view, R.layout.fragment_game_result_waiting);
    }
}
