package com.fendeVik.twoJets;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
