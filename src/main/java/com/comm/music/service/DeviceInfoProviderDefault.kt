package com.comm.music.service

/**
 * Device information the music player's SDK asks for: the device's advertising id (OAID), empty
 * when there is none.
 */
interface DeviceInfoProviderDefault {
    fun oaid(): String
}
