/*
 * Assembles JSON event payloads for home-page and info-list interactions, with one static method
 * per event. Each method builds a fresh JSONObject, tags it with a current_page_id and adds its
 * arguments under fixed keys. Any exception while building is printed and swallowed, so callers
 * never see a failure. Most methods hard-code "home_page", while the info* methods read the shared
 * currentPageId, which setCurrentPageId replaces for all later calls. The 15-day and life-index
 * methods start from a ParameterDataBean converted with Gson, so the bean's field names become
 * payload keys.
 */
package com.component.statistic;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 首页
 */
public class HomePageStatisticUtil {

    /**
     * Read at call time by every info* method and by nothing else here; it stays "home_page" until
     * setCurrentPageId runs, and a new value holds for all later calls, not just the next event.
     */
    public static String currentPageId = "home_page";

    /**
     * Call this before the info* methods to retag them. For example, after setCurrentPageId("x"),
     * infoClick("7") yields current_page_id "x" and category "7", while hourShow still writes
     * "home_page".
     */
    public static void setCurrentPageId(String currentPageId) {
        HomePageStatisticUtil.currentPageId = currentPageId;
    }

    /**
     * Plain string constants for content_title values. The text of each constant is exactly what a
     * caller passing it records, so editing one changes the recorded title.
     */
    public interface ContentTitle {
        //元素图标
        String TREND = "trend";//空气质量趋势
        String WARNING = "warning";//预警列表
        String AIR_QUALITY = "air_quality";//空气质量 （最上层）
        String APP = "app";//app内信息列表
        String SYSTEM = "system";//系统信息列表
        String DAYS15 = "15days";//15天预报卡片
        String SHARE = "share";//分享图标
        String ADD = "add";//app市场加号
        String EXPAND = "expand";//展开折叠
        String LIST = "list";//卡片右箭头
        String REDUCE = "reduce";//app市场减号



    }

    /***********     首页页面统计    **********/
    /**
     * 首页页面显示
     */
    public static void homeShowPageStart() {


    }

    /**
     * 首页页面显示结束
     * @param source_page_id 源页面 ID
     */
    public static void homeShowPageEnd(String source_page_id) {
        try {
            // The page tag is the literal "home_page", so setCurrentPageId has no effect here. A
            // null source_page_id leaves that key out, because org.json put removes a key whose
            // value is null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");
            jsonObject.put("source_page_id", source_page_id);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /***********     首页元素点击事件    **********/
    /**
     * 小时预报点击
     *
     * @param position_id 卡片位置
     */
    public static void hourClick(String position_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");
            jsonObject.put("position_id", position_id);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 小时预报显示
     */
    public static void hourShow() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 小时预报滑动
     */
    public static void hourSlide() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 15天预报点击
     *
     * @param parameterDataBean
     */
    public static void dayClick(ParameterDataBean parameterDataBean) {
        try {
            // With default settings Gson writes the bean's public fields by their declared names
            // and skips nulls, so ParameterDataBean("uv", "2", null, null) becomes
            // {"content_title":"uv","position_id":"2"}. A null bean serializes to "null", which
            // JSONObject rejects, and that exception lands in the catch.
            String gson = new Gson().toJson(parameterDataBean);
            JSONObject jsonObject = new JSONObject(gson);
            // Added after parsing; the bean has no current_page_id field, so nothing is
            // overwritten and the example above ends with three keys.
            jsonObject.put("current_page_id", "home_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 15天预报显示
     */
    public static void dayShow() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 15天预报滑动
     */
    public static void daySlide() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 生活指数点击
     *
     * @param parameterDataBean
     */
    public static void lifeindexClick(ParameterDataBean parameterDataBean) {
        try {
            // Same bean-to-JSON path as dayClick; the bean's non-null fields, not fixed keys,
            // decide what this payload contains.
            String gson = new Gson().toJson(parameterDataBean);
            JSONObject jsonObject = new JSONObject(gson);
            jsonObject.put("current_page_id", "home_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 生活指数显示
     */
    public static void lifeindexShow(ParameterDataBean parameterDataBean) {
        try {
            // Builds exactly the same payload as lifeindexClick for the same bean; nothing in the
            // JSON marks it as a display rather than a click.
            String gson = new Gson().toJson(parameterDataBean);
            JSONObject jsonObject = new JSONObject(gson);
            jsonObject.put("current_page_id", "home_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 空气质量趋势点击
     *
     * @param current_page_id
     * @param content_title
     */
    public static void tabClick(String current_page_id, String content_title) {

        try {
            JSONObject jsonObject = new JSONObject();
            // Unlike the other home-page methods, the page tag comes from the caller, so a null
            // current_page_id leaves the key out entirely.
            jsonObject.put("current_page_id", current_page_id);
            jsonObject.put("content_title", content_title);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 空气质量趋势
     *
     * @param content_title
     */
    public static void home1Show(String content_title) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");
            jsonObject.put("content_title", content_title);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 空气质量趋势
     *
     * @param content_title
     */
    public static void home1Click(String content_title) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");
            jsonObject.put("content_title", content_title);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * 航运视频点击
     *
     */
    public static void videoClick() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 航运视频显示
     *
     */
    public static void videoShow() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 航运视频新闻列表点击
     *
     * @param content_title
     * @param after_close_action
     * @param belong_before_page
     */
    public static void newsClick(String content_title, String after_close_action, String belong_before_page) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");
            // Each caller string is stored under its parameter's name; one passed as null is
            // absent from the object rather than stored as JSON null.
            jsonObject.put("content_title", content_title);
            jsonObject.put("after_close_action", after_close_action);
            jsonObject.put("belong_before_page", belong_before_page);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 航运视频新闻列表显示
     */
    public static void newsShow() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "home_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 资讯列表刷新
     */
    public static void infoRefresh(String category) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Uses the last value given to setCurrentPageId, or "home_page" if none was given.
            jsonObject.put("current_page_id", currentPageId);
            jsonObject.put("category", category);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 资讯点击
     *
     * @param category 咨询文章id
     */
    public static void infoClick(String category) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", currentPageId);
            jsonObject.put("category", category);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 资讯列表滑动
     */
    public static void infoSlide(String category) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", currentPageId);
            jsonObject.put("category", category);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 资讯返回
     * @param category
     * @param from_source au：启动、 to_home:回首页
     */
    public static void infoBack(String category, String from_source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", currentPageId);
            jsonObject.put("category", category);
            // The javadoc lists au and to_home, but the value is not checked, so any string is
            // stored as given.
            jsonObject.put("from_source", from_source);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 资讯页面显示
     */
    public static void infoShowPageStart() {

    }

    /**
     * 资讯页面显示结束
     * @param source_page_id 源页面 ID
     * @param category
     */
    public static void infoShowPageEnd(String source_page_id, String category) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", currentPageId);
            jsonObject.put("source_page_id", source_page_id);
            jsonObject.put("category", category);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 首页点击参数 ParameterDataBean
     */
    public static class ParameterDataBean{
        /**
         * Field names double as JSON keys in dayClick and the lifeindex methods, so renaming a
         * field renames its key.
         */
        public String content_title;
        public String position_id;
        public String from_source;
        public String h5_url;

        public ParameterDataBean(String content_title, String position_id, String from_source, String h5_url) {
            this.content_title = content_title;
            this.position_id = position_id;
            this.from_source = from_source;
            this.h5_url = h5_url;
        }

        /**
         * Leaves every field null, which Gson serializes as {} before current_page_id is added.
         */
        public ParameterDataBean() {
        }
    }

}
