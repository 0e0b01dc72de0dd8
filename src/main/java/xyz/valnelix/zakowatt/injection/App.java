package xyz.valnelix.zakowatt.injection;

import app.base.HiltApp;

import c8.a_2;

import hotchemi.android.rate.AppRate;

import t.d;

import u7.e_2;

public final class App extends HiltApp {
    public a_2 provider;
    public AppRate appRate;

    /**
     * provider and appRate must be non-null once super.onCreate() returns. Otherwise startup ends
     * with an exception.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        e_2.h(this);
        y7.e_2 component = e_2.d().b(y7.e_2.class);
        a_2 provider = this.provider;
        if (provider == null) {
            d.Z("provider");
            throw null;
        }
        component.c(provider);
        AppRate appRate = this.appRate;
        if (appRate == null) {
            d.Z("appRate");
            throw null;
        }
        // Runs once per process start, because it is called from Application.onCreate.
        appRate.monitor();
    }
}
