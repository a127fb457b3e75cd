// Stand-in for XBanner's BaseBannerInfo (com.xhb:xbanner, not served by Maven Central).
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
