/*
 * Carries one ad position's configuration as plain data: top-level int settings, an optional
 * extra-settings object, and a list of per-entry settings held in AdsInfosBean. Every field is
 * public and also has a getter and setter, so code may read or write either way and both routes
 * always see the same value. No logic, validation or defaults beyond Java's own exist here, so
 * unset ints read as 0 and unset references as null. Unlike AdTestListBean, neither this class nor
 * its nested classes implement Serializable.
 */
package com.module.main.weather.adtest.bean;

import java.util.List;

public class TestAdConfigBean {

    public String adPosition;
    /**
     * Flags such as isOpen, rendering and strategy are plain ints; this class gives no value a
     * meaning and checks no range, and an unset flag reads as 0.
     */
    public int isOpen;
    public int registerHiddenDays;
    public int rendering;
    public String renderingStyle;
    public int showIntervalDay;
    public int showMaxTimesDay;
    public int strategy;
    public int waistcoatId;
    /**
     * Null until assigned, so callers reading its fields must check for null first.
     */
    public AdsenseExtraBean adsenseExtra;
    /**
     * May be null rather than empty when never set, so check before iterating.
     */
    public List<AdsInfosBean> adsInfos;

    public String getAdPosition() {
        return adPosition;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getRegisterHiddenDays() {
        return registerHiddenDays;
    }

    public int getRendering() {
        return rendering;
    }

    public String getRenderingStyle() {
        return renderingStyle;
    }

    public int getShowIntervalDay() {
        return showIntervalDay;
    }

    public int getShowMaxTimesDay() {
        return showMaxTimesDay;
    }

    public int getStrategy() {
        return strategy;
    }

    public int getWaistcoatId() {
        return waistcoatId;
    }

    public AdsenseExtraBean getAdsenseExtra() {
        return adsenseExtra;
    }

    public List<AdsInfosBean> getAdsInfos() {
        return adsInfos;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setRegisterHiddenDays(int registerHiddenDays) {
        this.registerHiddenDays = registerHiddenDays;
    }

    public void setRendering(int rendering) {
        this.rendering = rendering;
    }

    public void setRenderingStyle(String renderingStyle) {
        this.renderingStyle = renderingStyle;
    }

    public void setShowIntervalDay(int showIntervalDay) {
        this.showIntervalDay = showIntervalDay;
    }

    public void setShowMaxTimesDay(int showMaxTimesDay) {
        this.showMaxTimesDay = showMaxTimesDay;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public void setWaistcoatId(int waistcoatId) {
        this.waistcoatId = waistcoatId;
    }

    public void setAdsenseExtra(AdsenseExtraBean adsenseExtra) {
        this.adsenseExtra = adsenseExtra;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show through
     * here.
     */
    public void setAdsInfos(List<AdsInfosBean> adsInfos) {
        this.adsInfos = adsInfos;
    }

    /**
     * Static nested, so it can be created without an outer TestAdConfigBean instance; its four
     * ints likewise default to 0.
     */
    public static class AdsenseExtraBean {

        public int isCarousel;
        public int showTextChainSecond;
        public int delayShowTime;
        public int autoOffTime;

        public int getIsCarousel() {
            return isCarousel;
        }

        public int getShowTextChainSecond() {
            return showTextChainSecond;
        }

        public int getDelayShowTime() {
            return delayShowTime;
        }

        public int getAutoOffTime() {
            return autoOffTime;
        }

        public void setIsCarousel(int isCarousel) {
            this.isCarousel = isCarousel;
        }

        public void setShowTextChainSecond(int showTextChainSecond) {
            this.showTextChainSecond = showTextChainSecond;
        }

        public void setDelayShowTime(int delayShowTime) {
            this.delayShowTime = delayShowTime;
        }

        public void setAutoOffTime(int autoOffTime) {
            this.autoOffTime = autoOffTime;
        }
    }

    /**
     * One entry of adsInfos; static nested like AdsenseExtraBean, with only the default
     * constructor, so its fields are filled by setters or direct assignment.
     */
    public static class AdsInfosBean {

        public String adUnion;
        public String adsAppId;
        public String adContentId;
        public String adId;
        /**
         * The only long field here, so it can hold values beyond int range that the other counters
         * cannot.
         */
        public long maxShowTimeRefreshFlag;
        public int maxShowTime;
        public int posIndex;
        public int requestOrder;
        public int timeout;

        public String getAdUnion() {
            return adUnion;
        }

        public String getAdsAppId() {
            return adsAppId;
        }

        public String getAdContentId() {
            return adContentId;
        }

        public String getAdId() {
            return adId;
        }

        public long getMaxShowTimeRefreshFlag() {
            return maxShowTimeRefreshFlag;
        }

        public int getMaxShowTime() {
            return maxShowTime;
        }

        public int getPosIndex() {
            return posIndex;
        }

        public int getRequestOrder() {
            return requestOrder;
        }

        public int getTimeout() {
            return timeout;
        }

        public void setAdUnion(String adUnion) {
            this.adUnion = adUnion;
        }

        public void setAdsAppId(String adsAppId) {
            this.adsAppId = adsAppId;
        }

        public void setAdContentId(String adContentId) {
            this.adContentId = adContentId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setMaxShowTimeRefreshFlag(long maxShowTimeRefreshFlag) {
            this.maxShowTimeRefreshFlag = maxShowTimeRefreshFlag;
        }

        public void setMaxShowTime(int maxShowTime) {
            this.maxShowTime = maxShowTime;
        }

        public void setPosIndex(int posIndex) {
            this.posIndex = posIndex;
        }

        public void setRequestOrder(int requestOrder) {
            this.requestOrder = requestOrder;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }
}
