package repository

/** The member's settings, under the name the diary's list and the wallet use. */
typealias SettingsRepository = settings.SettingsRepository
