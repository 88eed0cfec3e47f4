/*
 * Dialog callback for an EmailVerificationPresenter: a positive click makes its view navigate with
 * an empty string, and a negative click does nothing.
 */
package com.miteria.ssolib;

import com.miteria.ssolib.Model.CommonCallBack;

public final class EmptyDialogCallback implements CommonCallBack {
	public final EmailVerificationPresenter presenter;
  
  public EmptyDialogCallback(EmailVerificationPresenter presenter, String viewId) {
	  this.presenter = presenter;
  }
  
  @Override
  public final void onPositiveClick() {
    presenter.getView().navigateTo("");
  }
  
  @Override
  public final void onNegativeClick() {}
}
