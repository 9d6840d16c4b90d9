/*
 * Route path constants, grouped by module. Each constant is its module root followed by a
 * sub-path, so changing a root changes every path built from it. For example, WEB_PAGE_ACTIVITY
 * evaluates to "/webPage/webpagenew/webpageactivity".
 */
package unnamed;

public class Routes {

    /**
     * Interface fields are implicitly public, static and final. They are compile-time constants
     * and are inlined wherever they are used.
     */
    public interface WebPageRoutes{
        /**
         * 主模块
         */
        public final static String WEB_PAGE_ROOT = "/webPage";
        /**
         * 浏览器页面
         */
        public final static String WEB_PAGE_ACTIVITY = WEB_PAGE_ROOT + "/webpagenew/webpageactivity";


        public final static String WEB_PAGE_SERVICE = WEB_PAGE_ROOT + "/webpagenew/WebPageService";

        /**
         *  浏览器内嵌页
         */
        public final static String WEB_PAGE_INNER_ACTIVITY = WEB_PAGE_ROOT + "/webpagenew/WebpageInnerActivity";

        /**
         *  排行榜页面
         */
        public final static String RANKING_LIST_ACTIVITY = WEB_PAGE_ROOT + "/webpagenew/RankingListActivity";




    }


    /**
     * Every path in this group shares the ROOT prefix and the "/webPage/" segment.
     */
    public interface AppMouRoutes{
        /**
         * 主模块
         */
        public final static String ROOT = "/AppMou";

        public final static String APP_WEB_PAGE_SERVICE = ROOT + "/webPage/AppWebPageService";
        public final static String APP_JS_ACTION_SERVICE = ROOT + "/webPage/AppJsActionService";
        public final static String JS_LOAD_AD_SERVICE = ROOT + "/webPage/JsLoadAdService";
        public final static String JS_LOAD_LIST_AD_SERVICE = ROOT + "/webPage/JsLoadListAdService";
        public final static String XIAOMAN_VIDEO_AD_SERVICE = ROOT + "/webPage/XiaoManVideoAdService";


    }


}
