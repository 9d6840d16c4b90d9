/*
 * Holds the route path for the question-and-answer service.
 */
package com.module.askanswer.service

/**
 * description : 问答路由
 */
object AskAnswerRoute {
    const val PATH : String = "/askanswer/service"
}
