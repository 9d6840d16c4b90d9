package com.jaldatec.module.weather.modules.waterDetail.mvp.entity;

/**
 * 降水雷达图: the radar frames of the coming hours (the minutes_img group), the same frames as
 * the weather map's: each frame's image and the bounds it covers.
 */
public class MinutelyShowerImages extends com.comm.common_res.entity.MinutelyShowerImages {
}
