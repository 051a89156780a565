/*
 * Data holder that Firebase fills from each config record: three ad switches, an interstitial cap,
 * an install counter, an id and an app name. The outer DataModel only wraps Data. @Keep on both
 * keeps code shrinking from removing or renaming them, which would stop the mapping from matching.
 */
package com.minevo.speed.meter.video.speed.meter.AdsIntegration;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DataModel implements Serializable {
     @Keep
    public static class Data implements Serializable {
        /**
         * The fields are public and also have getter/setter pairs. AdConfigListener reads them
         * through the getters (isShowBanner and so on).
         */
        public boolean isShowInterstitial, isShowBanner, isShowNative;
        public int interstitialCount, installCount;
        public int dataId;
        public String appName;

        public boolean isShowInterstitial() {
            return isShowInterstitial;
        }

        public void setShowInterstitial(boolean showInterstitial) {
            isShowInterstitial = showInterstitial;
        }

        public boolean isShowBanner() {
            return isShowBanner;
        }

        public void setShowBanner(boolean showBanner) {
            isShowBanner = showBanner;
        }

        public boolean isShowNative() {
            return isShowNative;
        }

        public void setShowNative(boolean showNative) {
            isShowNative = showNative;
        }

        public int getInterstitialCount() {
            return interstitialCount;
        }

        public void setInterstitialCount(int interstitialCount) {
            this.interstitialCount = interstitialCount;
        }

        public int getInstallCount() {
            return installCount;
        }

        public void setInstallCount(int installCount) {
            this.installCount = installCount;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }


        /**
         * DataSnapshot.getValue needs this public no-argument constructor to create an instance
         * before it fills in the properties.
         */
        public Data() {
        }

        /**
         * The parameters start with dataId and appName, unlike the field declarations. The ad
         * switches follow in interstitial, banner, native order, so positional callers must keep
         * that order.
         */
        public Data(int dataId, String appName, boolean isShowInterstitial, boolean isShowBanner, boolean isShowNative, int interstitialCount, int installCount) {
            this.isShowInterstitial = isShowInterstitial;
            this.isShowBanner = isShowBanner;
            this.isShowNative = isShowNative;
            this.interstitialCount = interstitialCount;
            this.installCount = installCount;
            this.dataId = dataId;
            this.appName = appName;
        }

    }
}
