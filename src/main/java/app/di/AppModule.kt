package app.di

/**
 * Module built from AppModuleDefinition; registering it wires every definition below.
 */
val appModule = a4.m_2.r0(AppModuleDefinition)
