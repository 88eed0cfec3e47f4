/*
 * Turns the paging library's combined load states into the visibility of the loader, the empty
 * stub, the error layout and the swipe-refresh spinner. While a refresh is loading, only the
 * loader shows. When a refresh has finished, the code picks the empty screen, a retry, a page
 * notification or the content. Anything else shows the error layout. The fragment's emptyCalled
 * counter and its lazily inflated emptyLayout persist across calls, while the local keepLoader
 * flag decides whether the loader is hidden at the end.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.online.androidJalratix.R
import com.online.commons.utils.Logger
import com.online.commons.utils.visible

/**
 * The page load states are handled here.
 * The empty screen,error screen,progress bar and refresh icon visibility handled here.
 * The State class of paging library is used for handling this cases.
 * */
suspend fun FeedShowcaseFragment.loadPageStates(loadStates: CombinedLoadStates) {
	// Either the source refresh or the mediator refresh loading counts as loading, and this test
	// runs first, so it wins over a NotLoading state on the other side.
	if (loadStates.refresh is LoadState.Loading || loadStates.mediator?.refresh is LoadState.Loading) {
		/**
		 * channel content is loading, only the loader is shown.
		 */
		Logger.e("showcase content is loading for ${channel?.name}")

		errorLayout?.let {
			it.visible(false)
		}

		emptyLayout?.let {
			it.visible(false)
		}
		// The loader is only switched on when it is not already visible, so repeated loading
		// states leave it untouched.
		val checkLoadvisiblrStatus = binding?.loader?.root?.visibility == View.VISIBLE

		if (!checkLoadvisiblrStatus) {
			binding?.loader?.let {
				it.root.visible(true)
			}
		}


	} else if (loadStates.refresh is LoadState.NotLoading || loadStates.mediator?.refresh is LoadState.NotLoading) {
		binding?.swipeLayout?.isRefreshing = false
		var keepLoader = false
		Logger.d(
			"showcaseadapter LoadState.NotLoading " +
					"\nchannel name: ${channel?.name}" +
					"\nloadStates.append.endOfPaginationReached:${loadStates.append.endOfPaginationReached}" +
					"\nadapter?.itemCount:${adapter?.itemCount}"
		)

		// Empty means pagination ended with no items; adapter must be non-null here, because the
		// !! throws otherwise.
		if (loadStates.append.endOfPaginationReached && adapter?.itemCount!! < 1) {
			Logger.d("showcaseadapter  in  empty,\nemptyCalled: $emptyCalled\nchannelname:${channel?.name}")

			// emptyCalled is only ever incremented here, so the empty screen waits for the third
			// empty result: calls one and two keep the loader, and call three (count 3 > 2) shows
			// the empty screen.
			emptyCalled++
			if (emptyCalled > 2) {
				Logger.d("showcase  adapter  in  empty screen${emptyCalled}${channel?.name}")

				binding?.loader?.root?.let {
					it.visible(false)
				}
				errorLayout?.let {
					it.visible(false)
				}
				// A null emptyLayout means the stub has not been inflated yet; a ViewStub can be
				// inflated only once, so later passes only re-show its root.
				if (emptyLayout == null) {
					emptyLayout = binding?.emptyStub?.viewStub?.inflate()
					binding?.emptyStub?.root?.let {
						it.visible(true)
					}
					binding?.emptyStub?.root?.findViewById<TextView>(R.id.desc)?.text =
						resources.getString(R.string.err_no_data)
					binding?.emptyStub?.root?.findViewById<TextView>(R.id.head)?.let {
						it.visible(false)
					}
					binding?.emptyStub?.root?.findViewById<AppCompatImageView>(R.id.bulb)?.let {
						it.visible(false)
					}
				} else {
					/**
					 * visible the empty layout
					 */
					binding?.emptyStub?.root?.let {
						it.visible(true)
					}
					binding?.emptyStub?.root?.findViewById<TextView>(R.id.desc)?.text =
						resources.getString(R.string.err_no_data)

					binding?.emptyStub?.root?.findViewById<TextView>(R.id.head)?.let {
						it.visible(false)
					}
					binding?.emptyStub?.root?.findViewById<AppCompatImageView>(R.id.bulb)?.let {
						it.visible(false)
					}
				}
			} else {
				Logger.d("showcase  adapter  in  else loadPageRetry${emptyCalled}${channel?.name}")

				emptyLayout?.let {
					it.visible(false)
				}
				binding?.loader?.root?.let {
					it.visible(true)
				}
				keepLoader = true
				binding?.emptyStub?.root?.let {
					it.visible(false)
				}
			}
			Logger.d("showcase adapter no article in ${channel?.name},item count${adapter?.itemCount}")

		} else {

			Logger.d("showcase adapter  with  content ${channel?.name}")

			// Pagination has not ended but there are no items yet, so the page is requested again
			// instead of showing the empty screen.
			if (adapter?.itemCount == 0) {
				Logger.d("showcase   itemCount = 0 so retrying channel ${channel?.name}")

				loadPageRetry()
			} else {
				var isVisibile = false
				if (adapter?.itemCount != 0) {
					// Items exist but the first one has no visible laid-out view, so the loader
					// stays and notifyPage is called.
					if (layoutManager?.findViewByPosition(0) != null && layoutManager?.findViewByPosition(
							0
						)?.visibility == View.VISIBLE
					) {
						isVisibile = true
					}
				}

				if (!isVisibile) {
					Logger.d("showcaseadapter first view position not visible ${channel?.name}")
					emptyLayout?.let {
						it.visible(false)
					}
					errorLayout?.let {
						it.visible(false)
					}

					binding?.loader?.root?.let {
						it.visible(true)
					}
					// if we don't get error but we don't see anything in current visible tab
					keepLoader = true
					notifyPage()
				} else {

					Logger.d("showcaseadapter  having articles in ${channel?.name},item count:${adapter?.itemCount}")


					binding?.swipeLayout?.isRefreshing = false

					binding?.loader?.root?.let {
						it.visible(false)
					}

					emptyLayout?.let {
						it.visible(false)
					}

					errorLayout?.let {
						it.visible(false)
					}

					// Errors are looked up in the order prepend, append, refresh, and are reported
					// only once content is visible.
					val error = when {
						loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
						loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
						loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
						else -> null
					}

					error?.let {
						Logger.d("showcaseadapter  error in ${channel?.name},item count${adapter?.itemCount}${channel?.name}")

						showErrorLayout()
					}
				}
			}
		}

		// This runs after every branch above, so the loader ends hidden unless a branch kept it showing.
		if (!keepLoader) {
			binding?.loader?.root?.let {
				it.visible(false)
			}
		}
	} else {
		/**
		 * neither loading nor loaded: show the error layout.
		 */
		binding?.swipeLayout?.isRefreshing = false
		// Reached only when neither refresh state is Loading or NotLoading, so the source refresh
		// is an error.
		showErrorLayout()
		println("adapter last else block${channel?.name}")
	}
}
