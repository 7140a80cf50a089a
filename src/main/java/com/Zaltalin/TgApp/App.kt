package com.Zaltalin.TgApp

import android.app.Application
import app.di.network.networkModule
import app.diary.di.diaryModule
import di.modules.reportsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            // diary: the diary home cards' view models and repositories
            modules(networkModule, reportsModule, diaryModule)
        }
    }
}
