package services

/** Registered by AppModuleDefinition; nothing calls it yet. */
class AppService
