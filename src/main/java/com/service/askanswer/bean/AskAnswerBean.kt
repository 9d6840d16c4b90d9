/*
 * Data record for one daily question with its options, answer, explanation, counts and scores; the
 * daily flags and question text are var, so they can be changed in place.
 */
package com.service.askanswer.bean

data class AskAnswerBean(
    val answer: String,
    val correctScale: Int,
    val errorScale: Int,
    val questionExplain: String,
    val id: Int,
    //是否参与今日答题
    var isAnswerToday: Boolean,
    //当天结果
    var isToDaySuccess: Boolean,
    val options: List<String>,
    val participants: Int,
    var question: String,
    val score: Int,
    val allScore: Int,
    val answerResult: Boolean,
)
