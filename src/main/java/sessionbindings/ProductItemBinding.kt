package sessionbindings

/** The session row binding (item_session_training) under the name the self-training adapter uses. */
typealias ProductItemBinding = app.session.databinding.ProductItemBinding
