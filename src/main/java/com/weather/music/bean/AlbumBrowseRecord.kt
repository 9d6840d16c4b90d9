package com.weather.music.bean

/**
 * 浏览记录实体类
 *
 * album_id string 专辑id
 * track_id	string 声音id
 * browsed_at string 浏览时间
 * business_type string 业务类型
 */
data class AlbumBrowseRecord(
    val album_id: String,
    val track_id: String? = "",
    val browsed_at: String? = "",
    val business_type: String? = ""
)
