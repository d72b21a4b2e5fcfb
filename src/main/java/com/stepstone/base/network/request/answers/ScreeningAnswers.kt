package com.stepstone.base.network.request.answers

/** The answer to a screening question with options: the option picked. */
data class AnswerWithId(val questionId: String, val answerId: String)

/** The answer to a screening question asking for text. */
data class AnswerWithText(val questionId: String, val text: String)

/** The answer to a yes/no screening question. */
data class AnswerWithBoolean(val questionId: String, val value: Boolean)
