package provider

import androidx.navigation.NavController

/** The diary list's navigation, under the name the list component takes it by. */
typealias ProfileProvider = NavController
