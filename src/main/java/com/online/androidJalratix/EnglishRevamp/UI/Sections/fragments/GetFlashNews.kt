package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import com.google.gson.Gson
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status

//MARK: Fetch Flash News
private suspend fun HomeFeedsFragmentEng.getFlashNews(url: String?) {
    // The IllegalStateException comes from viewLifecycleOwner when the fragment has no view.
    try {

        viewModel?.let {model->
            model.getFlashNews(url)?.observe(viewLifecycleOwner) { response ->
                response?.let {
                    when (response.status) {
                        Status.SUCCESS -> {

                            // Without data, the marquee keeps its current content.
                            response.data?.let { data ->

                                println("getFlashNews ${Gson().toJson(data)}")
                                parseMarque(data)

                            }
                        }
                        Status.LOADING -> {

                        }
                        Status.ERROR -> {
                            // On error the bar is hidden so it does not keep showing stale text.
                            hideQRBar()

                        }

                    }

                }

            }
        }



        }catch (ex:IllegalStateException){
            // Ignored, e.g. when the fragment is no longer attached to an activity
        }

    }
