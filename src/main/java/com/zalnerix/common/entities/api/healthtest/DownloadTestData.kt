package com.zalnerix.common.entities.api.healthtest

/** The member's downloadable test results (nutritional analysis). */
class DownloadTestData : ArrayList<DownloadTestDataItem>()

/** One result: its name, date and the file to download. */
data class DownloadTestDataItem(val id: Int, val name: String, val date: String, val file: String)
