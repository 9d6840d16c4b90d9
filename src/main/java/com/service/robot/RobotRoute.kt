/*
 * ARouter path constant used to locate the robot service provider.
 */
package com.service.robot

object RobotRoute {

    const val ROBOT_SERVER_PATH = "/robot/service"
}
