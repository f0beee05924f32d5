/*
 * Fetches extra-info entries for one request id and type and rebuilds the holder's layout from
 * them. load runs the request on the IO dispatcher. On success it clears the layout and inflates
 * one row per entry, and rows with a non-empty link report their entry through onItemClicked.
 * Errors are only logged, so existing rows stay in place.
 */
package com.welveno.android.extrainfo

import android.util.Log
import android.widget.TextView
import android.view.LayoutInflater
import app.network.ApiResponseHandler
import network.ApiScheduler
import app.network.ErrorResult
import app.network.SuccessResult
import request.ExtraInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.garnerex.mailmaster.R
import com.welveno.android.extrainfo.api.ExtraInfoResponse

class ExtraInfoLoader(
  private val holder: ExtraInfoHolder,
  private val onItemClicked: (item: ExtraInfoLayout.ExtraInfo) -> Unit,
  private val requestId: String,
  private val requestType: String,
) {

  suspend fun load() {
    val extraInfoRequest = ExtraInfoRequest(holder, requestId = requestId, requestType = requestType)
    val apiResponseHandler = ApiResponseHandler(2, null)

    // Only the network call moves to IO; the view changes after it run on the caller's dispatcher,
    // so load needs a main-thread caller.
    when (val response = withContext(Dispatchers.IO) { extraInfoRequest.requestApi(apiResponseHandler, ApiScheduler) }) {
      is SuccessResult -> {
        (response.data as ExtraInfoResponse).list.let {
          // Clearing first stops rows from an earlier load from piling up.
          holder.layout.removeAllViews()
          for (extraInfo in it) {
            val view = LayoutInflater.from(holder.layout.context).inflate(R.layout.ts_view_extra_info_item, holder.layout, false)
            val titleView = view.findViewById<TextView>(R.id.app_extra_info_title)
            titleView.text = extraInfo.title
            val contentView = view.findViewById<TextView>(R.id.app_extra_info_content)
            val link = extraInfo.link
            // Null and empty links both leave the row unclickable.
            if (link?.isNotEmpty() == true) {
              contentView.isSelected = true
              view.setOnClickListener { onItemClicked(extraInfo) }
            } else {
              contentView.isSelected = false
            }
            contentView.text = extraInfo.content
            holder.layout.addView(view)
          }
        }
      }
      is ErrorResult -> {
        Log.e("Api", "error, code: ${response.error.code} , msg: ${response.error.msg}")
      }
    }
  }

}
