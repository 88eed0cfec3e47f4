/*
 * Declares the one method that injects dependencies into a CampaignDetailActivity.
 */
package com.online.androidJalratix.ui.main;

public interface CampaignDetailActivity_GeneratedInjector {
  void injectCampaignDetailActivity(CampaignDetailActivity campaignDetailActivity);
}
