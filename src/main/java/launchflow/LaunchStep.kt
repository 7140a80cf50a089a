package launchflow

/** Where the launch sends the user next (EventDispatcher kind 20). */
enum class LaunchStep { VERIFY_EMAIL, LOGIN, CREATE_NEW_PASSWORD, ACCEPT_TERMS, INDUCTION, HOME, SELECT_CENTER }
