package unnamed;

import java.util.List;

/**
 * The news that flip by on the home page: the items and the seconds each one stays.
 */
public class FlipperNewsInfo {
    public int loopTime;
    public List<FlipperNewsItem> list;

    public static class FlipperNewsItem {
        public String id;
        public String title;
        public String url;
        public String channel;
        public int readNum;
        public int shareNum;
        public int zanNum;
    }
}
