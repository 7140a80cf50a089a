package repository

import com.zalnerix.common.entities.api.CentersData
import data.AccountRepository
import preferences.SelectedCenterPreferences

/** The session's center: the one chosen at sign-in, among the member's centers. */
class ApiSession(
    private val selectedCenterPreferences: SelectedCenterPreferences,
    private val accountRepository: AccountRepository
) {
    /** The selected center's id, empty before one is chosen. */
    fun currentValue(): String = selectedCenterPreferences.getCenterId()

    /** The member's centers, as the last sign-in stored them. */
    fun loadCenters(): List<CentersData> = accountRepository.loadCenters().map { CentersData(it.id, it.name) }

    /** The member's centers as the server has them now. */
    suspend fun refreshCenters(): List<CentersData> = accountRepository.refreshCenters().map { CentersData(it.id, it.name) }
}
