/*
 * Declares a fragment that extends BaseFragment and adds no members of its own.
 */
package com.online.androidJalratix.ui.intro

import com.online.androidJalratix.ui.BaseFragment

class IntroOfflineChannelsFragment : BaseFragment()
