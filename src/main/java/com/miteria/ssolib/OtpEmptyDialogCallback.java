/*
 * Dialog callback for an SsoAuthPresenter: a positive click calls navigate with an empty string on
 * its view, and a negative click does nothing.
 */
package com.miteria.ssolib;

import com.miteria.ssolib.Model.CommonCallBack;

public final class OtpEmptyDialogCallback implements CommonCallBack {
	public final SsoAuthPresenter presenter;
  
  public OtpEmptyDialogCallback(SsoAuthPresenter presenter, String viewId) {
	  this.presenter = presenter;
  }
  
  @Override
  public final void onPositiveClick() {
      presenter.getView().navigate("");
  }
  
  @Override
  public final void onNegativeClick() {}
}
