package app.settings

/** The member's settings, under the name the diary's cards use. */
typealias SettingsRepository = settings.SettingsRepository
