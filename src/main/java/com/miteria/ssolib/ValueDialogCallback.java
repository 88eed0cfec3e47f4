/*
 * Dialog callback for an EmailVerificationPresenter that keeps the message given at construction.
 * A positive click passes that message to the view's navigateTo, and a negative click does
 * nothing.
 */
package com.miteria.ssolib;

import com.miteria.ssolib.Model.CommonCallBack;

public final class ValueDialogCallback implements CommonCallBack {
	public final EmailVerificationPresenter presenter;

  public final String message;

  public ValueDialogCallback(EmailVerificationPresenter presenter, String viewId, String message) {
	  this.presenter = presenter;
    this.message = message;
  }
  
  @Override
  public final void onPositiveClick() {
    presenter.getView().navigateTo(message);
  }
  
  @Override
  public final void onNegativeClick() {}
}
