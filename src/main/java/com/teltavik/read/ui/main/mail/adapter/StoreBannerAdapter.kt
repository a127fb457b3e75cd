/*
 * Shows a list of BannerBean items as one carousel row inside a vlayout DelegateAdapter page. The
 * banners field holds the data, and updateBanners replaces it and notifies row 0. That makes
 * onBindViewHolder pass the list to the XBanner again and reattach its click and image handlers.
 * onCreateViewHolder inflates the carousel layout, and the single row is placed by a
 * SingleLayoutHelper.
 */
package com.teltavik.read.ui.main.mail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.app.reader.ppxs.R
import com.teltavik.read.ui.activitys.ActivitysActivity
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import com.solbeno.network.model.BannerBean
import com.teltavik.read.utils.ImageLoader
import com.stx.xhb.xbanner.XBanner

import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import app.utils.common.DisplayUtils

import org.jetbrains.anko.internals.AnkoInternals

class StoreBannerAdapter :
    DelegateAdapter.Adapter<StoreBannerAdapter.BannerHolder>() {

    var banners: List<BannerBean> = emptyList()

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun getItemViewType(position: Int) = 1

    /**
     * Returns the same id, 1073741823 (Int.MAX_VALUE / 2), for the only row.
     */
    override fun getItemId(position: Int) = Integer.MAX_VALUE.toLong() / 2
    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        holder.banner.apply {
            // Auto-play is turned on only when there are at least two banners, so a single banner
            // stays still.
            setAutoPlayAble(banners.size > 1)
            setBannerData(R.layout.item_banner, banners)
            // The tapped banner's location picks the target: 1 opens book detail with location_id
            // as a string, 2 opens the welfare screen, and 3 opens the activity screen with
            // location_id under "activityId". Any other value does nothing.
            setOnItemClickListener { banner, _, _, position: Int ->
                when (banners[position].location) {
                    1 -> BookDetailActivity.start(context, banners[position].location_id.toString(), 0)
                    2 -> AnkoInternals.internalStartActivity(context, WelfareActivity::class.java, arrayOf())
                    3 -> AnkoInternals.internalStartActivity(context, ActivitysActivity::class.java, arrayOf(
                        "activityId" to banners[position].location_id
                    ))
                }
            }
            // For each page, finds bannerIv in the item layout and loads the banner's icon into
            // it, passing 2dp converted to pixels.
            loadImage { _, model, iv, position ->
                val imageView = iv.findViewById<ImageView>(R.id.bannerIv)
                ImageLoader.load(imageView, (model as BannerBean).icon, DisplayUtils.dp2px(2f))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BannerHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_sc_banner, parent, false
        )
    )

    fun updateBanners(datas: List<BannerBean>, position: Int) {
        banners = datas
        notifyItemChanged(0)
    }

    override fun getItemCount() = 1

    inner class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner: XBanner = view.findViewById(R.id.mBanner)
    }
}
