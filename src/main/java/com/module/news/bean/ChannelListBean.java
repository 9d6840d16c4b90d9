/*
 * Plain data of the channel-list reply: a status, a code and the channels, each with an id, a
 * name, the source that picks its list fragment, and an optional subtitle with a flag for showing
 * it.
 */
package com.module.news.bean;

import java.util.List;

/**
 * The channel list of the feed service, and the channels the news tabs are built from.
 */
public class ChannelListBean {
    public String status;
    public int code;
    public List<ChannelsBean> channels;

    public static class ChannelsBean {
        /**
         * Compared as text to find the video channel and hashed to form page ids.
         */
        public String channel_id;
        public String channel_name;
        public String source;
        public String subTitile;
        public boolean showSubbtile;

        public String getChannelId() {
            return channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getSource() {
            return source;
        }

        public String getSubTitile() {
            return subTitile;
        }

        public boolean isShowSubbtile() {
            return showSubbtile;
        }

        /**
         * The only setter here, so the subtitle flag is the one field changed after parsing.
         */
        public void setShowSubbtile(boolean showSubbtile) {
            this.showSubbtile = showSubbtile;
        }
    }
}
