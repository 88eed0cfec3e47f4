package com.online.commons.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.online.commons.R
import com.online.commons.databinding.EmptyViewBinding
import com.online.commons.databinding.ErrorViewBinding
import com.online.commons.databinding.LoadingViewBinding

/**
 * The content layout of list screens (the bindings' pclItem). Its own children are the content;
 * the loading, empty and error states (loading_view, empty_view, error_view, or a custom empty
 * layout) are inflated into it on first use and shown in place of the content.
 */
class ProgressConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var loadingView: LoadingViewBinding? = null
    private var emptyView: EmptyViewBinding? = null
    private var errorView: ErrorViewBinding? = null
    private val customEmptyViews = mutableMapOf<Int, View>()
    private val stateViews = mutableListOf<View>()

    // Content children hidden by a state, with the visibility they had before it.
    private val hiddenContent = mutableMapOf<View, Int>()

    fun showContent() = showState(null)

    fun showLoading() {
        val loading = loadingView ?: LoadingViewBinding.inflate(LayoutInflater.from(context), this, true)
            .also { loadingView = it; stateViews.add(it.root) }
        showState(loading.root)
    }

    fun showEmpty(
        @DrawableRes drawable: Int = 0, msg: String = "", tx: String = "", skipIds: List<Int> = listOf()
    ) {
        val empty = emptyView ?: EmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
            .also { emptyView = it; stateViews.add(it.root) }
        empty.bulb.setImageResource(drawable)
        empty.bulb.visibility = if (drawable != 0) VISIBLE else GONE
        empty.head.text = msg.ifEmpty { context.getString(R.string.pcl_empty_title) }
        empty.desc.text = tx
        empty.desc.visibility = if (tx.isNotEmpty()) VISIBLE else GONE
        showState(empty.root, skipIds)
    }

    /** The empty state of the tag list. */
    fun inflateTagEmptyView() = showEmpty(msg = context.getString(R.string.pcl_no_tags))

    /** Shows [layout] as the empty state, with [query] in its TextView `desc` when it has one. */
    fun inflateCustomEmptyView(@LayoutRes layout: Int, query: String) {
        val view = customEmptyViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also { addView(it); stateViews.add(it) }
        }
        view.findViewById<TextView>(R.id.desc)?.text = query
        showState(view)
    }

    fun showError(
        statusCode: Int = 0, title: String = "", message: String = "", tryAgain: String = "",
        onRetry: () -> Unit
    ) {
        val error = errorView ?: ErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
            .also { errorView = it; stateViews.add(it.root) }
        error.head.text = title.ifEmpty { context.getString(R.string.pcl_error_title) }
        val desc = message.ifEmpty { if (statusCode != 0) context.getString(R.string.pcl_error_code, statusCode) else "" }
        error.desc.text = desc
        error.desc.visibility = if (desc.isNotEmpty()) VISIBLE else GONE
        error.clRetry.contentDescription = tryAgain.ifEmpty { context.getString(R.string.pcl_retry) }
        error.clRetry.setOnClickListener { onRetry() }
        showState(error.root)
    }

    /** Hides the loading, empty and error states and leaves the content as it is. */
    fun hideAllStates() = stateViews.forEach { it.visibility = GONE }

    // Shows [state] (the content when null) and hides the others; content children whose id is in
    // [skipIds] stay shown over a state.
    private fun showState(state: View?, skipIds: List<Int> = listOf()) {
        stateViews.forEach { it.visibility = if (it === state) VISIBLE else GONE }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child in stateViews) continue
            if (state == null || child.id in skipIds) {
                hiddenContent.remove(child)?.let { child.visibility = it }
            } else if (child !in hiddenContent) {
                hiddenContent[child] = child.visibility
                child.visibility = GONE
            }
        }
    }
}
