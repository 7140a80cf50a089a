/*
 * Groups ten preference stores into one holder so they can be passed around as a single object. It
 * only keeps the references given to its constructor and adds no logic of its own.
 */
package preferences2

import preferences.AdsPreferences
import preferences.AppAccessPreferences
import preferences.BasculeConfigPreferences
import preferences.DeviceTokenPreferences
import preferences.InductionAssistantPreferences
import preferences.InfoMessagePreferences
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import preferences.SettingsPreferences
import preferences.TokenListPreferences

/**
 * Two properties are named differently from their types: registerParsePreference holds an
 * AppAccessPreferences and parseDeviceTokenPreference holds a DeviceTokenPreferences.
 */
public class AppPreferences(
  val loginPreferences: LoginPreferences,
  val selectedCenterPreferences: SelectedCenterPreferences,
  val settingsPreferences: SettingsPreferences,
  val infoMessagePreferences: InfoMessagePreferences,
  val adsPreferences: AdsPreferences,
  val registerParsePreference: AppAccessPreferences,
  val parseDeviceTokenPreference: DeviceTokenPreferences,
  val basculeConfigPreferences: BasculeConfigPreferences,
  val tokenListPreferences: TokenListPreferences,
  val inductionAssistantPreferences: InductionAssistantPreferences
)
