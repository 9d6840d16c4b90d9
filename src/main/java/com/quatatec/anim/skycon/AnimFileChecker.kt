package com.quatatec.anim.skycon

import java.io.File

/** Whether a downloaded animation file or folder is on the device. */
object AnimFileChecker {
    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
}
