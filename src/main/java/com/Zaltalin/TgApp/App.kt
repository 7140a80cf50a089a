/*
 * Starts dependency injection once, when the process's Application is created, giving Koin the
 * application context and every module listed.
 */
package com.Zaltalin.TgApp

import android.app.Application
import app.di.appModule
import app.di.definitions.AppModules as DefinitionModules
import app.di.modules.RepositoryModule
import app.di.modules2.AppModules
import app.di.modules2.ModuleRegistry
import app.di.network.networkModule
import app.diary.di.diaryModule
import app.notifications.di.module as notificationsModule
import app.obsalin.di.module as obsaLinModule
import di.modules.managersModule
import di.modules.reportsModule
import di.modules.settingsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Android creates this class only if the manifest's application element names it; otherwise
 * onCreate never runs and nothing is injected.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin can be started only once per process and a second startKoin throws, so this is the
        // single place it is started.
        startKoin {
            androidContext(this@App)
            // Every module the code defines; the network module comes last, so where two modules
            // define one type, its definition is the one used.
            modules(
                appModule, DefinitionModules.appModule, AppModules.storageModule, AppModules.settingsModule,
                AppModules.scheduleModule, AppModules.timerModule, AppModules.profileModule, AppModules.syncModule,
                AppModules.alarmModule, AppModules.notificationModule, ModuleRegistry.module, RepositoryModule,
                managersModule, reportsModule, settingsModule, notificationsModule, diaryModule, obsaLinModule,
                networkModule
            )
        }
    }
}
