package databinding

/** The custom poll header binding (kind 3 of the merged booking detail binding). */
typealias HeaderCustomPollBinding = app.databinding.BookingDetailBinding
