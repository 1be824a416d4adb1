package com.quanotix.gtavicecity;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
