package com.zalnerix.common.entities.api.home

/** The member's coming activities, appointments and induction tasks (the diary's list). */
class DiaryActivityData : ArrayList<DiaryActivityDataItem>()
