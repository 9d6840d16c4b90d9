package com.comm.common_res.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The minute-by-minute weather map frames: each frame's image and the values it shows.
 */
public class MinutelyShowerImages implements Serializable {
    public List<ImagesBean> images = new ArrayList<>();

    public static class ImagesBean implements Serializable {
        public String url;
        public String tem;
        public String rhu;
        public String wns;
        /** The map's bounds: south and north latitude, west and east longitude. */
        public double lat1;
        public double lat2;
        public double lng1;
        public double lng2;
    }
}
