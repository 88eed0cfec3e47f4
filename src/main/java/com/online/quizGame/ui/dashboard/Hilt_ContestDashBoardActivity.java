/*
 * Base for ContestDashBoardActivity that arranges its Hilt injection. The constructor registers a
 * listener that calls inject once a context is available, and the injected flag turns later calls
 * into no-ops.
 */
package com.online.quizGame.ui.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.quizGame.GameBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContestDashBoardActivity extends GameBaseActivity {
	private boolean injected = false;

	Hilt_ContestDashBoardActivity() {
		_initHiltInternal();
	}

	private void _initHiltInternal() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	protected void inject() {
		// The flag is set before injecting, so the listener and any other caller of inject cause
		// injection at most once. The component held by this activity must implement
		// ContestDashBoardActivity_GeneratedInjector for the cast to succeed.
		if (!injected) {
			injected = true;
			((ContestDashBoardActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectContestDashBoardActivity((ContestDashBoardActivity) UnsafeCasts.<Object>unsafeCast(this));
		}
	}
}
