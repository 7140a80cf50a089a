package app.reload

/** The shared observer, under the name the diary cards import it by. */
typealias ReloadObserver = observers.ReloadObserver
