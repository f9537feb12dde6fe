package com.example.hi_fusion_attribution;

public final class R {
    private R() {}
}
