/*
 * One element of the decoded weather map list, parsed by Gson from JSON.
 */
package com.module.weathergraphic.mvp.entity;

public class MapImageEntity {
	public String time;         //实况天气时间
	public String tem;          //实况天气温度
	public String wns;          //实况天气风速
	public String rhu;          //实况天气相对湿度
}
