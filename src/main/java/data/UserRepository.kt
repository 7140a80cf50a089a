package data

/** Registered by AppModuleDefinition; nothing calls it yet. */
class UserRepository
