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
    }
}
