package com.zalnerix.common.entities.api.healthtest

/** The member's PAR-Q answers. */
data class PARQ11TestData(val date: String?, val listQuestion: List<ParQQuestion>)

/** One PAR-Q question and the member's answer. */
data class ParQQuestion(val question: String, val answer: Boolean)
