package com.example.hi_storekit_helper;

public final class R {
    private R() {}
}
