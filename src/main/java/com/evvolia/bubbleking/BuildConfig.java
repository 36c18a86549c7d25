package com.evvolia.bubbleking;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
