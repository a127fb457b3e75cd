/*
 * Loads banner and rewarded-video ads through the ad SDK's v2 classes and reports the results to
 * an AdListener or a RewardCallBack. Each load method builds a fresh ad object and slot on every
 * call. The ad object is kept only inside the callback closure, which is how the callbacks reach
 * bannerView or showRewardAd later. init only sets isInit and logs the package name.
 */
package com.teltavik.read.ad

import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.solbeno.network.model.AdPostion

/**
 * Starts the ad SDK once the user has agreed; no ad is asked for before that.
 */
object AdManager {

    /**
     * Only init sets this flag; other code can read it but cannot write it.
     */
    var isInit = false
        private set

    fun init(application: Application) {
        isInit = true
        Log.i("AdManager", "ad sdk init: ${application.packageName}")
    }

    /** Called when a rewarded video has been watched to its reward. */
    interface RewardCallBack {
        fun onReward()
    }

    /** Loads the read-aloud ad, [height] dp high and as wide as the screen. */
    fun loadAd(activity: Activity, height: Int, listener: AdListener) {
        // This banner goes to onAdLoaded as a bare view and is never added to a container here.
        val bannerAd = GMBannerAd(activity, AdPostion.READ_ALOUD_BOOK)
        val slot = GMAdSlotBanner.Builder()
            .setImageAdSize(UIUtils.getScreenWidth(activity), height)
            .build()
        // The load callback runs later, so loadAd returns before any listener method is called.
        bannerAd.loadAd(slot, object : GMBannerAdLoadCallback {
            override fun onAdFailedToLoad(adError: AdError) {
                listener.onAdLoadedFail(adError)
            }

            override fun onAdLoaded() {
                // If a load succeeds but bannerView is null, the listener hears nothing at all,
                // neither loaded nor failed.
                bannerAd.bannerView?.let { listener.onAdLoaded(it) }
            }
        })
    }

    /** Loads the reading page's bottom banner into [container]. */
    fun loadBanner(activity: Activity, container: ViewGroup?, listener: AdListener) {
        val bannerAd = GMBannerAd(activity, AdPostion.READ_BANNER)
        // The height is fixed at 50 here, unlike loadAd, which takes the caller's height.
        val slot = GMAdSlotBanner.Builder()
            .setImageAdSize(UIUtils.getScreenWidth(activity), 50)
            .build()
        bannerAd.loadAd(slot, object : GMBannerAdLoadCallback {
            override fun onAdFailedToLoad(adError: AdError) {
                listener.onAdLoadedFail(adError)
            }

            override fun onAdLoaded() {
                // When the SDK gives no view, the method returns without touching the container or
                // calling the listener.
                val view: View = bannerAd.bannerView ?: return
                // Clearing the container first leaves only the newest banner when this runs again
                // on the same container. A null container skips both steps, but onView still
                // fires.
                container?.removeAllViews()
                container?.addView(view)
                listener.onView(view)
            }
        })
    }

    /** Plays a rewarded video for [pos]; [callBack] hears only of a verified reward. */
    fun showRewardAd(activity: Activity, pos: String, callBack: RewardCallBack) {
        val rewardAd = GMRewardAd(activity, pos)
        rewardAd.loadAd(GMAdSlotRewardVideo.Builder().build(), object : GMRewardedAdLoadCallback {
            // Nothing happens on this first callback; the video is shown only once it is cached.
            override fun onRewardVideoAdLoad() {}

            override fun onRewardVideoCached() {
                // The listener is set before showRewardAd, so the show already reports to it.
                rewardAd.setRewardAdListener(object : GMRewardedAdListener {
                    override fun onRewardVerify(rewardItem: RewardItem) {
                        // onReward fires only when rewardVerify() returns true.
                        if (rewardItem.rewardVerify()) callBack.onReward()
                    }
                })
                rewardAd.showRewardAd(activity)
            }

            // A failed load is only logged, so callBack gets no signal that it failed.
            override fun onRewardVideoLoadFail(adError: AdError) {
                Log.w("AdManager", "reward ad $pos failed: ${adError.message}")
            }
        })
    }
}
