/*
 * Holds one poll with its id, type code, tittle, InfoDetail and list of Question entries.
 */
package com.zalnerix.common.entities.api.polls

data class PollDataItem(
    val idPoll: Int,
    val infoDetail: InfoDetail,
    val questions: List<Question>,
    val tittle: String,
    val typePoll: Int
)
