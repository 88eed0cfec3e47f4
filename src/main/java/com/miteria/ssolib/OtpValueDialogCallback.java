/*
 * Dialog callback for an SsoAuthPresenter that keeps the message given at construction. A positive
 * click passes that message to the view's navigate, and a negative click does nothing.
 */
package com.miteria.ssolib;

import com.miteria.ssolib.Model.CommonCallBack;

public final class OtpValueDialogCallback implements CommonCallBack {
	public final SsoAuthPresenter presenter;

  public final String message;

  public OtpValueDialogCallback(SsoAuthPresenter presenter, String viewId, String message) {
	  this.presenter = presenter;
    this.message = message;
  }
  
  @Override
  public final void onPositiveClick() {
      presenter.getView().navigate(message);
  }
  
  @Override
  public final void onNegativeClick() {}
}
