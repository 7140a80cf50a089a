/*
 * Builds the Koin module from the definitions registered in AppModuleDefinition.
 */
package app.di

import org.koin.dsl.module

val appModule = module(moduleDeclaration = AppModuleDefinition)
