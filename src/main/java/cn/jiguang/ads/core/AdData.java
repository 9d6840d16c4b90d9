/*
 * Holds the settings and creative content of one ad: display limits and timings, text, images,
 * colors and monitoring links. Fields are public and also reachable through getters and setters,
 * and each setter returns this so values can be set in one chained call. Some getters return a
 * default instead of the raw field: colors fall back to black or white, text sizes of zero or less
 * fall back to 16 and 13, a null render page name becomes an empty string and a null size becomes
 * a fresh JAdSize. toString prints every field on its own line for logging.
 */
package cn.jiguang.ads.core;

import android.text.TextUtils;

import cn.jiguang.union.ads.base.api.JAdImage;
import cn.jiguang.union.ads.base.api.JAdSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A plain mutable holder with no synchronization; no setter checks its input, so the only range
 * rules are in the defaulting getters.
 */
public class AdData {

    /**
     * 广告样式
     */
    public int adStyle;

    /**
     * 控制广告展示位置
     */
    public int adGravity;

    /**
     * 该appkey授权内展示上限
     */
    public int limitAppKeyCount;
    /**
     * 单个appkey授权范围内，2次广告展示的间隔
     */
    public int limitAppKeyInterval;
    /**
     * 单个广告位展示上限
     */
    public int limitPositionCount;
    /**
     * 单个广告位每次展示间隔
     */
    public int limitPositionInterval;
    /**
     * 页面标识，用于限制在哪些页面上展示广告
     */
    public String limitPage;
    /**
     * 广告被请求后的延后展示时间(ms)
     */
    public int delayMillis;

    /**
     * 渲染素材的超时时间(ms)
     */
    public int renderMillis;

    /**
     * 广告有效展示时间(ms)
     */
    public int availableMillis;

    /**
     * 滑动取消按钮是否可用
     */
    public boolean slideCancelEnable;

    /**
     * 下载过程中的通知默认参数
     */
    public int defaults;

    /**
     * 广告在媒体展示的具体位置信息
     */
    public AdLayoutConfig coordinateInfo;

    /**
     * 浮层广告追加的配置
     */
    public LayoutBounds extraInfo;

    /**
     * LP地址
     */
    public String url;

    /**
     * 本地网页地址
     */
    public String localWebUrl;

    /**
     * 渲染标签的名字
     */
    public String renderPageName;

    /**
     * 原始的广告数据
     */
    public String data;

    /**
     * 缓存时间
     */
    public long cacheTime;

    /**
     * 广告标题
     */
    public String title;

    /**
     * 广告内容
     */
    public String content;

    /**
     * 广告图片素材
     */
    public List<JAdImage> imageList;

    /**
     * 广告对应的App名称
     */
    public String appName;


    /**
     * App Icon
     */
    public String appIcon;



    /**
     * 广告尺寸信息
     */

    public JAdSize adSize;


    /**
     * 背景色信息，默认为：#FFFFFF
     */


    public String backgroundColor;

    /**
     * 标题颜色，默认为：#000000
     */


    public String titleColor;

    /**
     * Title text size; zero or a negative value is read back as 16 by getTitleTextSize.
     */
    public int titleTextSize;


    /**
     * 内容颜色，默认为：#000000
     */

    public String contentColor;

    /**
     * Content text size; zero or a negative value is read back as 13 by getContentTextSize.
     */
    public int contentTextSize;

    /**
     * 本地监控链接
     * key为链接类型
     * value为监控链接列表
     */
    public HashMap<Integer, ArrayList<MonitorLinkInfo>> monitorLinkInfo = new HashMap<>();



    /**
     * Returns #000000 when titleColor is null or empty; any other string is returned unchanged,
     * with no check that it parses as a color.
     */
    public String getTitleColor() {
        return TextUtils.isEmpty(titleColor) ? "#000000" : titleColor;
    }

    /**
     * Any value up to zero falls back to 16, e.g. titleTextSize -2 gives 16 while 1 gives 1.
     */
    public int getTitleTextSize() {
        return titleTextSize <= 0 ? 16 : titleTextSize;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isSlideCancelEnable() {
        return this.slideCancelEnable;
    }

    public int getAdGravity() {
        return this.adGravity;
    }

    /**
     * Chained setter, e.g. new AdData().setAdStyle(s).setUrl(u) sets both fields and yields the
     * same instance.
     */
    public AdData setAdStyle(int adStyle) {
        this.adStyle = adStyle;
        return this;
    }

    public int getAdStyle() {
        return this.adStyle;
    }

    public AdData setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Returns the raw value; unlike the text sizes, zero is not replaced by a default.
     */
    public int getAvailableMillis() {
        return this.availableMillis;
    }

    /**
     * Stored without a range check, so a zero or negative delay reaches getDelayMillis unchanged.
     */
    public AdData setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    /**
     * The limit setters store values as given; nothing in this class enforces the counts or
     * intervals, they are only carried for other code to read.
     */
    public AdData setLimitAppKeyCount(int limitAppKeyCount) {
        this.limitAppKeyCount = limitAppKeyCount;
        return this;
    }

    public AdData setLimitAppKeyInterval(int limitAppKeyInterval) {
        this.limitAppKeyInterval = limitAppKeyInterval;
        return this;
    }

    public AdData setLimitPositionCount(int limitPositionCount) {
        this.limitPositionCount = limitPositionCount;
        return this;
    }

    public AdData setLimitPositionInterval(int limitPositionInterval) {
        this.limitPositionInterval = limitPositionInterval;
        return this;
    }

    public AdData setRenderMillis(int renderMillis) {
        this.renderMillis = renderMillis;
        return this;
    }

    public AdData setUrl(String url) {
        this.url = url;
        return this;
    }

    public int getDelayMillis() {
        return this.delayMillis;
    }

    /**
     * Returns the stored list itself, which is null if setImageList was never called.
     */
    public List<JAdImage> getImageList() {
        return this.imageList;
    }

    public LayoutBounds getExtraInfo() {
        return this.extraInfo;
    }

    public int getLimitAppKeyCount() {
        return this.limitAppKeyCount;
    }

    public int getLimitAppKeyInterval() {
        return this.limitAppKeyInterval;
    }

    public String getLimitPage() {
        return this.limitPage;
    }

    public int getLimitPositionCount() {
        return this.limitPositionCount;
    }

    public int getLimitPositionInterval() {
        return this.limitPositionInterval;
    }

    public String getLocalWebUrl() {
        return this.localWebUrl;
    }

    /**
     * Returns the live map, so entries a caller adds change this object; it is non-null unless
     * setMonitorLinkInfo was given null.
     */
    public HashMap<Integer, ArrayList<MonitorLinkInfo>> getMonitorLinkInfo() {
        return this.monitorLinkInfo;
    }

    public int getRenderMillis() {
        return this.renderMillis;
    }

    /**
     * Only null is mapped to an empty string; an empty name is returned as it is.
     */
    public String getRenderPageName() {
        return this.renderPageName == null ? "" : this.renderPageName;
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    public String getTitle() {
        return this.title;
    }

    public AdData setAdGravity(int adGravity) {
        this.adGravity = adGravity;
        return this;
    }

    public AdData setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AdData setAvailableMillis(int availableMillis) {
        this.availableMillis = availableMillis;
        return this;
    }

    public String getAppName() {
        return this.appName;
    }

    public AdData setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public AdData setData(String data) {
        this.data = data;
        return this;
    }

    public AdData setLimitPage(String limitPage) {
        this.limitPage = limitPage;
        return this;
    }

    public AdData setLocalWebUrl(String localWebUrl) {
        this.localWebUrl = localWebUrl;
        return this;
    }

    public AdData setRenderPageName(String renderPageName) {
        this.renderPageName = renderPageName;
        return this;
    }

    public AdLayoutConfig getCoordinateInfo() {
        return this.coordinateInfo;
    }

    public String getData() {
        return this.data;
    }

    public int getDefaults() {
        return this.defaults;
    }

    /**
     * Held as a long, unlike the int timing fields, so it can carry values beyond the int range.
     */
    public AdData setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /**
     * A null adSize yields a new JAdSize on every call, and that instance is not stored, so
     * changes made to it are lost; after setAdSize(s) the same s comes back.
     */
    public JAdSize getAdSize() {
        return this.adSize == null ? new JAdSize() : this.adSize;
    }

    public AdData setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * Zero or less is kept here but reads back as 13 through getContentTextSize.
     */
    public AdData setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public AdData setContentColor(String contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    /**
     * Null or empty gives #FFFFFF; anything else is returned unchanged.
     */
    public String getBackgroundColor() {
        return TextUtils.isEmpty(backgroundColor) ? "#FFFFFF" : backgroundColor;
    }

    public String getContent() {
        return content;
    }

    public String getContentColor() {
        // Null or empty gives #000000, the same default as the title color.
        return TextUtils.isEmpty(contentColor) ? "#000000" : contentColor;
    }

    public int getContentTextSize() {
        return contentTextSize <= 0 ? 13 : contentTextSize;
    }

    public AdData setTitle(String title) {
        this.title = title;
        return this;
    }

    public AdData setTitleColor(String titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    /**
     * setTitleTextSize(0) followed by getTitleTextSize() gives 16, because the getter maps sizes
     * of zero or less to the default.
     */
    public AdData setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public AdData setSlideCancelEnable(boolean isSlideCancelEnable) {
        this.slideCancelEnable = isSlideCancelEnable;
        return this;
    }

    public AdData setCoordinateInfo(AdLayoutConfig layoutConfig) {
        this.coordinateInfo = layoutConfig;
        return this;
    }

    public AdData setExtraInfo(LayoutBounds extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here.
     */
    public AdData setImageList(List<JAdImage> imageList) {
        this.imageList = imageList;
        return this;
    }

    public AdData setAppIcon(String appIcon) {
        this.appIcon = appIcon;
        return this;
    }

    public AdData setAdSize(JAdSize adSize) {
        this.adSize = adSize;
        return this;
    }

    /**
     * Replaces the map created with the object; it must stay non-null, because toString calls
     * toString on it and would throw a NullPointerException.
     */
    public AdData setMonitorLinkInfo(HashMap<Integer, ArrayList<MonitorLinkInfo>> linkInfo) {
        this.monitorLinkInfo = linkInfo;
        return this;
    }

    @Override
    public String toString() {
        // Prints the raw color and text size fields, not the defaulted getter values; only adSize
        // goes through getAdSize, so a null size prints a default JAdSize instead of null.
        return "\n{\n  adStyle=" + this.adStyle
                + ",\n  adGravity=" + this.adGravity
                + ",\n  limitAppKeyCount=" + this.limitAppKeyCount
                + ",\n  limitAppKeyInterval=" + this.limitAppKeyInterval
                + ",\n  limitPositionCount=" + this.limitPositionCount
                + ",\n  limitPositionInterval=" + this.limitPositionInterval
                + ",\n  limitPage=" + this.limitPage
                + ",\n  delayMillis=" + this.delayMillis
                + ",\n  renderMillis=" + this.renderMillis
                + ",\n  availableMillis=" + this.availableMillis
                + ",\n  isSlideCancelEnable=" + this.slideCancelEnable
                + ",\n  coordinateInfo=" + this.coordinateInfo
                + ",\n  url=" + this.url
                + ",\n  localWebUrl=" + this.localWebUrl
                + ",\n  data=" + this.data + "\n"
                + "  title=" + this.title + "\n"
                + "  content=" + this.content + "\n"
                + "  imageList=" + this.imageList + "\n"
                + "  appName=" + this.appName + "\n"
                + "  appIcon=" + this.appIcon + "\n"
                + "  defaults=" + this.defaults + "\n"
                + "  renderPageName=" + this.renderPageName + "\n"
                + "  adSize=" + this.getAdSize().toString() + "\n"
                + "  backgroundColor=" + this.backgroundColor + "\n"
                + "  titleColor=" + this.titleColor + "\n"
                + "  titleTextSize=" + this.titleTextSize + "\n"
                + "  contentColor=" + this.contentColor + "\n"
                + "  contentTextSize=" + this.contentTextSize + "\n"
                + "  monitorLinkInfo=" + this.monitorLinkInfo.toString() + "\n"
                + "}";
    }
}
