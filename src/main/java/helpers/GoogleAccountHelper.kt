package helpers

/** The Google Fit link, under the name the settings screen uses. */
typealias GoogleAccountHelper = app.googlefit.GoogleFitHelper
