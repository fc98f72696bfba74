package com.ralnevel.livewallpaper;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
