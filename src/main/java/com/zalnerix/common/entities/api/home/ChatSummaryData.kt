package com.zalnerix.common.entities.api.home

/** The diary's chat card: how many messages the member has not read. */
data class ChatSummaryData(val unreadMessages: Int)
