/*
 * Holds the string constants an analytics layer reports, and nothing here runs. At the top level
 * are ad, business-slot, info and SDK-upgrade event keys. Nested interfaces group keys by screen
 * (city add and edit, video, minute precipitation, home, air map, warning, air quality, startup)
 * and hold value sets for channels, actions, ad platforms, tab indexes, ad positions, page names,
 * content types and ad versions. Most keys sit beside a ...Label field holding the Chinese display
 * name of the same event. Every field is a compile-time constant, so javac inlines its value into
 * each class that reads it, and a changed value reaches callers only when they are recompiled.
 * Several values repeat across groups, so a receiver sees only the string, not which constant
 * produced it.
 */
package unnamed;

/**
 * 统计事件label
 */

public class AnalyticsEvents {

    //广告位请求
    public static final String adRequest = "ad_request";
    /**
     * Each key is followed by its label: the key is a lower-case snake_case identifier and the
     * label is the Chinese name of the same event, so a change to one usually needs the other kept
     * in step.
     */
    public static final String adRequestLabel = "广告请求";

    //广告位请求状态
    public static final String adRequestResult = "ad_request_result";
    public static final String adRequestResultLabel = "广告请求状态";

    //广告位展示
    public static final String adShow = "ad_show";
    public static final String adShowLabel = "广告展示";

    //广告位点击
    public static final String adClick = "ad_click";
    public static final String adClickLabel = "广告点击";

    //广告位关闭
    public static final String adClose = "ad_close";
    public static final String adCloseLabel = "广告关闭";

    //广告位关闭
    public static final String adDismiss = adClose;
    /**
     * adDismiss and adDismissLabel are aliases, not new values: they take adClose and
     * adCloseLabel, so a dismiss and a close produce identical strings and editing adClose changes
     * both.
     */
    public static final String adDismissLabel = adCloseLabel;

    //运营位展示
    public static final String businessShow = "business_show";
    public static final String businessShowLabel = "运营位展示";

    //运营位请求状态
    public static final String businessRequestResult = "business_requerst_result";
    public static final String businessRequestResultLabel = "运营位请求状态";

    //运营位点击
    public static final String businessClick = "business_click";
    public static final String businessClickLabel = "运营位点击";

    //运营位关闭
    public static final String businessClose = "business_close";
    public static final String businessCloseLabel = "运营位关闭";

    //资讯位展示
    public static final String infoShow = "info_show";
    /**
     * infoShow and infoClick carry the same strings as WeatherEvents.weatherInfoShow and
     * weatherInfoClick but have different labels, so the key alone cannot tell which constant was
     * used.
     */
    public static final String infoShowLabel = "页面展现";

    //资讯位点击
    public static final String infoClick = "info_click";
    public static final String infoClickLabel = "内容点击";

    //sdk版本升级上报
    public static final String upgradeSdk = "upgrade_sdk";
    public static final String upgradeSdkLabel = "版本升级SDK";

    //错误码
    public interface ErrorCodes{
        /**
         * apiError and errorMsg are snake_case keys while errorCode holds a Chinese text like the
         * label fields, so callers must use each value verbatim rather than assume one pattern.
         */
        public static final String apiError = "api_error";
        public static final String errorCode = "错误码";
        public static final String errorMsg = "error_msg";
    }

    ///////////添加城市/////////////
    //添加城市
    public interface AddCityEvents{
        public static final String addCityPage = "addctiy_page";
        public static final String addCityShow = "addcity_show";
        public static final String addCityShowLabel = "添加城市页面展示";

        public static final String addCityClick = "addcity_click";
        public static final String addCityClickLabel = "添加城市页面点击";
        //城市来源
        public interface AddCitySource{
            /**
             * Each source value is a distinct lower-case word with no separator, so a single
             * equals check identifies where an added city came from within this group.
             */
            public static final String search = "search";//主动搜索
            public static final String relocation = "relocation";//地图页重新定位
            public static final String hotCity = "hotcity";//热门城市
            public static final String hotViewpoint = "hotviewpoint";//热门观点
            public static final String foreignCity = "foreigncity";//国外城市
            public static final String fast = "fast";//快速定位
            public static final String step = "step";//微步选择
            public static final String province = "province";
            public static final String city = "city";
            public static final String district = "district";
            public static final String street = "street";

        }

    }

    ///////////编辑城市///////////
    public interface EditCityEvents{
        /**
         * editCityPage names the page, and the show, click and back keys below pair with their
         * labels; EditCityChannel and EditCityAction hold the value sets this group defines for
         * those events.
         */
        public static final String editCityPage = "editcity_page";
        public static final String editCityShow = "editcity_show";
        public static final String editCityShowLabel = "城市编辑页面展示";

        public static final String editCityClick = "editcity_click";
        public static final String editCityClickLabel = "城市编辑页面点击";

        public static final String editCityBack = "editcity_back";
        public static final String editCityBackLabel = "城市编辑页面返回";
        //渠道
        public interface EditCityChannel {
            /**
             * system and app recur with the same strings in MinuteChannel and WeatherChannel, so a
             * channel value says which kind of channel it is but not which screen's interface
             * defined it.
             */
            public static final String system = "system";
            public static final String app = "app";
        }

        //动作
        public interface EditCityAction {
            public static final String edit = "edit";//编辑
            /**
             * add here equals WeatherAction.add, so the string by itself does not separate an add
             * on the edit page from one on the home page.
             */
            public static final String add = "add";//编辑页面添加
            public static final String set = "set";//设为默认
            public static final String feedback = "feedback";//信息纠正
            public static final String praise = "praise";//点赞
        }

    }

    ///////////视频//////////
    public interface VideoEvents{
        //视频页面展示
        public static final String videoShow = "video_show";
        public static final String videoShowLabel = "天气预报详情页展示";

        /**
         * forecastVideo has no Label partner, unlike the show and play keys around it.
         */
        public static final String forecastVideo ="forecast_video";

        //视频播放
        public static final String videoPlay = "video_play";
        public static final String videoPlayLabel = "天气预报视频播放";

        //视频动作
        public interface VideoAction{
            /**
             * videoPlayAction holds the same string as videoPlay, so one value serves as both the
             * event key and the action; changing either alone breaks that match.
             */
            public static final String videoPlayAction = "video_play";
            public static final String videoStop = "video_stop";
        }
    }

    ///////////分钟级降水/////////
    public interface MinuteEvents{
        /**
         * minutePage names the page; the show, back and click keys below each pair with a Label.
         */
        public static final String minutePage = "minute_page";
        //降水分钟级展示
        public static final String minuteShow = "minute_show";
        public static final String minuteShowLabel = "分钟级降水页面展示";
        //返回
        public static final String minuteBack = "minute_back";
        public static final String minuteBackLabel = "分钟级降水页面返回";
        //降水分钟级点击
        public static final String minuteClick ="minute_click";
        public static final String minuteClickLabel ="分钟级降水页面点击";
        //渠道
        public interface MinuteChannel {
            public static final String system = "system";
            public static final String app = "app";
        }
        //动作
        public interface MinuteAction {
            public static final String zoom = "zoom";//放大
            /**
             * expand has the same value as WeatherAction.expandAction, so the two actions cannot
             * be told apart as strings.
             */
            public static final String expand = "expand";//展开
        }
    }

    ////////////天气主页////////////
    public interface WeatherEvents{
        //天气信息
        public static final String homePage = "home_page";
        //天气主页展示
        public static final String homeShow = "home_show";
        public static final String homeShowLabel = "天气主页展示";
        //第一页展示
        public static final String home1Show = "home1_show";
        /**
         * The home1_ keys cover the first page of the home screen, separate from homeShow for the
         * screen as a whole.
         */
        public static final String home1ShowLabel = "第一页展示";
        //第一页点击
        public static final String home1Click = "home1_click";
        public static final String home1ClickLabel = "第一页点击";
        //24小时模块展示
        public static final String hour24Show = "24hour_show";
        /**
         * Java identifiers cannot begin with a digit, so keys such as 24hour_show and 15day_show
         * live under names with the number moved after the first word.
         */
        public static final String hour24ShowLabel = "24小时模块展示";
        //24小时模块点击
        public static final String hour24Click = "24hour_click";
        public static final String hour24ClickLabel = "24小时模块点击";
        //24小时模块左滑动
        public static final String hour24Slide = "24hour_slide";
        public static final String hour24SlideLabel = "24小时模块左滑动";
        //15天模块展示
        public static final String day15Show = "15day_show";
        public static final String day15ShowLabel = "15天模块展示";
        //15天模块点击
        public static final String day15Click = "15day_click";
        public static final String day15ClickLabel = "15天气模块点击";
        //15天模块滑动
        public static final String day15Slide = "15day_slide";
        public static final String day15SlideLabel = "15天模块滑动";
        //生活指数模块展示
        public static final String lifeIndexShow = "lifeindex_show";
        public static final String lifeIndexShowLabel = "生活指数模块展示";
        //生活指数模块点击
        public static final String lifeIndexClick = "lifeindex_click";
        public static final String lifeIndexClickLabel = "生活指数模块点击";
        //生活指数下方运营位展示
        public static final String lifeAdShow = "lifead_show";
        public static final String lifeAdShowLabel = "生活指数下方运营位展示";
        //生活指数下方运营位点击
        public static final String lifeAdClick = "lifead_click";
        /**
         * lifeIndexBottomOpClick is the label of lifeAdClick, even though it lacks the Label
         * suffix used by the other labels in this group.
         */
        public static final String lifeIndexBottomOpClick = "生活指数下方运营位点击";
        //天气预报视频展示
        public static final String weatherVideoShow = "video_show";
        /**
         * weatherVideoShow has the value video_show, the same as VideoEvents.videoShow, but a
         * different label, so the two are told apart only by their labels.
         */
        public static final String weatherVideoShowLabel = "天气预报视频展示";
        //天气预报视频点击
        public static final String weatherVideoClick = "video_click";
        public static final String weatherVideoClickLabel = "天气预报视频点击";
        //资讯页面展示
        public static final String weatherInfoShow = "info_show";
        public static final String weatherInfoShowLabel = "资讯页面展示";
        //资讯页面点击
        public static final String weatherInfoClick = "info_click";
        public static final String weatherInfoClickLabel = "资讯页面点击";
        //资讯页面点击返回天气按钮
        public static final String weatherInfoBack = "info_back";
        public static final String weatherInfoBackLabel = "资讯页面点击返回天气按钮";
        //资讯页面刷新
        public static final String weatherInfoRefresh = "info_refresh";
        public static final String weatherInfoRefreshLabel = "资讯页面刷新";
        //资讯页面滑动
        public static final String weatherInfoSlide = "info_slide";
        public static final String weatherInfoSlideLabel = "资讯页面滑动";

        //渠道
        public interface WeatherChannel{
            /**
             * trend and list here equal WeatherAction.trendAction and listAction, so the trend
             * channel and a switch to trend mode are the same string.
             */
            public static final String trend = "trend";//趋势
            public static final String list = "list";//列表
            public static final String system = "system";
            public static final String app = "app";
        }

        //动作
        public interface WeatherAction{
            public static final String add = "add";//添加
            public static final String share = "share";//分享
            public static final String airQuality = "air_quality";//空气质量
            public static final String warning = "warning";//气象预警
            public static final String temperature = "temperature";//温感模式
            public static final String wind = "wind";//风感模式
            public static final String humidity = "humidity";//湿感模式
            public static final String pressure = "pressure";//大气压模式
            public static final String voice = "voice";//语音播报
            public static final String minute = "minute";//分钟级降水
            public static final String today = "today";//点击今日
            public static final String tomorrow = "tomorrow";//点击明日
            //页面切换
            public static final String trendAction = "trend";//切换至趋势模式
            public static final String listAction = "list";//切换至列表模式
            //展开
            public static final String expandAction = "expand";
            public static final String reduceAction = "reduce";//收起
            /**
             * Named days15 because an identifier cannot start with 15; the value still does.
             */
            public static final String days15 = "15days";//点击15日天气预报

        }
    }

    //空气质量地图
    public interface AirMapEvents{
        //空气质量地图页面
        public static final String airMap = "airmap";
        /**
         * airMap above is the page key; the show, click and back keys that follow each have a
         * Label.
         */
        public static final String airMapShow = "airmap_show";
        public static final String airMapShowLabel = "空气质量地图页面展示";
        //空气质量地图点击
        public static final String airMapClick = "airmap_click";
        public static final String airMapClickLabel = "空气质量地图点击";
        //空气质量地图页面返回
        public static final String airMapBack = "arirmap_back";
        public static final String airMapBackLabel = "空气质量地图返回";
    }

    //预警
    public interface WarningEvents{
        //预警
        public static final String warningPage = "warning_page";
        /**
         * warningShow and warningBack pair with their labels; warningPage has none.
         */
        public static final String warningShow = "warning_show";
        public static final String warningShowLabel = "预警页面展示";
        public static final String warningBack = "warning_back";
        public static final String warningBackLabel = "预警页面返回";
    }

    //空气质量
    public interface AirQualityEvents{
        //空气质量
        public static final String airQualityPage = "airquality_page";
        /**
         * airQualityPage above names the page; the keys below cover the whole page and its
         * modules, each with a Label.
         */
        public static final String airQualityShow = "airquality_show";
        public static final String airQualityShowLabel = "空气质量页展示";
        public static final String airQualityBack = "airquality_back";
        public static final String airQualityBackLabel = "空气质量页返回";
        //AQI模块点击
        public static final String aqiClick = "aqi_click";
        public static final String aqiClickLabel = "AQI模块点击";
        //健康建议模块点击
        public static final String healthClick = "health_click";
        public static final String healthClickLabel = "健康建议模块点击";
        //AQI模块展示
        public static final String aqiShow = "aqi_show";
        public static final String aqiShowLabel = "AQI模块展示";
        //健康建议模块展示
        public static final String healthShow = "health_show";
        public static final String healthShowLabel = "健康建议模块展示";
        //24小时模块展示
        public static final String hour24ShowAlt = "24hour_show";
        /**
         * The Alt-suffixed keys in this group hold the same strings as the 24-hour and 15-day keys
         * in WeatherEvents; the suffix changes only the Java name, so the string does not say
         * which group it came from.
         */
        public static final String hour24ShowAltLabel = "24小时模块展示";
        //15天模块展示
        public static final String day15ShowAlt = "15day_show";
        public static final String day15ShowAltLabel = "15天模块展示";
        //监测站点模块展示
        public static final String siteShow = "site_show";
        public static final String siteShowLabel = "监测站点模块展示";
        //监测站点模块点击
        public static final String siteClick = "site_click";
        public static final String siteClickLabel = "检测站点模块点击";
        //24小时模块点击
        public static final String hour24ClickAlt = "24hour_click";
        public static final String hour24ClickAltLabel = "24小时模块点击";
        //24小时模块滑动
        public static final String hour24SlideAlt = "24hour_slide";
        public static final String hour24SlideAltLabel = "24小时模块滑动";

        //15天模块点击
        public static final String day15Click = "15day_click";
        /**
         * day15Click keeps the WeatherEvents name without Alt, and day15SlideAlt pairs with
         * day15SlideLabel, so match keys to labels by their place in this group rather than by
         * suffix.
         */
        public static final String day15ClickLabel = "15天模块点击";
        //15天模块滑动
        public static final String day15SlideAlt = "15day_slide";
        public static final String day15SlideLabel = "15天模块滑动";
    }

    //启动页
    public interface StartupEvents{
        //启动页
        public static final String startHot = "start_hot";//热启动

        /**
         * startHot, startCold, homeInsert, leftBottom and deskInsert equal the like-named
         * PositionId constants, so comparing against either group gives the same result.
         */
        public static final String startCold = "start_cold";//冷启动

        public static final String infoPrivate = "info_private";//隐私政策

        //信息流icon
        public static final String leftBottom = "left_bottom";//图标点击

        public static final String homeInsert = "home_insert";//广点通

        /**
         * home02Hour24's value ends in an upper-case H, unlike the lower-case keys around it, so
         * an exact, case-sensitive comparison must keep that letter.
         */
        public static final String home02Hour24 = "home02_24H";

        public static final String home02Forecast = "home02_forecast";

        public static final String days15Daily = "15days_daily";

        public static final String days15DailyBottom = "15days_daily_bottom";

        public static final String realtimeSunrise = "realtime_sunrise";

        public static final String deskInsert = "desk_insert";

    }

    public interface AdPlatform{
        /**
         * Platform values are short distinct codes; code that compares a platform must use these
         * exact strings.
         */
        public static final String platformDftt = "dftt";
        public static final String platformWltt = "wltt";
        //广点通id
        public static final String platformYlh = "ylh";
        //百度id
        public static final String platformBd = "bd";
    }
    //选项卡index
    public interface TabIndex{
        //tab1
        public static final String tab1 = "1";
        //tab2
        public static final String tab2 = "2";
        //tab3
        public static final String tab3 = "3";
        //tab4
        public static final String tab4 = "4";
        //tab5
        public static final String tab5 = "5";
        //tab6
        public static final String tab6 = "6";
    }
    //广告位
    public interface PositionId{
        //插屏位
        public static final String homeInsert = "home_insert";
        //插屏位,桌面通用插屏
        public static final String deskInsert = "desk_insert";
        //图标位
        public static final String homeIcon = "home_icon";
        //主屏幕第1个tab
        public static final String homeIconAlt = "home_icon";
        //主屏幕第2个tab
        public static final String homeIconSecond = "home_icon";
        //主屏幕第3个tab
        public static final String homeIconThird = "home_icon";
        //主屏幕第4个tab
        public static final String homeIconFourth = "home_icon";
        //左下角
        public static final String leftBottom = "left_bottom";
        //生活指数
        public static final String lifeIndex = "lifeindex";

        /**
         * homeIcon and its four tab-named variants above all hold home_icon, so a position string
         * cannot tell which tab an icon belonged to; startHot and startCold repeat StartupEvents
         * values.
         */
        public static final String startHot = "start_hot";//热启动

        public static final String startCold = "start_cold";//冷启动

    }
    /**
     * homePage and homePageAlt both equal home_page, the same string as WeatherEvents.homePage, so
     * they are interchangeable; home02Page is the separate value for the newer home style.
     */
    public interface PageName{
        //启动页
        public static final String startPage = "start_page";
        //首页(page)
        public static final String homePage = "home_page";
        //首页default
        public static final String homePageAlt = "home_page";
        //首页新样式
        public static final String home02Page = "home02_page";
        //15天
        public static final String days15Page = "15days_page";
        //详情
        public static final String realtimePage = "realtime_page";
        //桌面
        public static final String desk = "desk";

    }

    /**
     * Four distinct lower-case values, one per kind of in-app content.
     */
    public interface ContentType {
        //站内H5
        public static final String contentH5 = "h5";
        //站内apk
        public static final String contentApk = "apk";
        //站内视频
        public static final String contentVideo = "video";
        //站内图片
        public static final String contentImage = "image";
    }

    /**
     * Version values are strings with an underscore between parts, as in 1_01, so they compare by
     * equals and not as numbers.
     */
    public interface AdVersion {
        //默认无数据
        public static final String defaultVersion = "";
        //O1版本
        public static final String version101 = "1_01";
        //O2版本
        public static final String version102 = "1_02";
        //O3版本
        public static final String version103 = "1_03";
        //O4版本
        public static final String version104 = "1_04";
    }
}
