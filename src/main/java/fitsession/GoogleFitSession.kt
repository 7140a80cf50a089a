package fitsession

/** The Google Fit link, under the name the Google Fit dialog uses. */
typealias GoogleFitSession = app.googlefit.GoogleFitHelper
