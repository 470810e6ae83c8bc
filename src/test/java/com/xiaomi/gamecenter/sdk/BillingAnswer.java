package com.xiaomi.gamecenter.sdk;

/** Tests alone set the billing stand-in's answer; it answers unpaid otherwise. */
public final class BillingAnswer {
    private static final int UNPAID = MiCommplatform.payAnswer;

    public static void set(int code) {
        MiCommplatform.payAnswer = code;
    }

    public static void unpaid() {
        MiCommplatform.payAnswer = UNPAID;
    }
}
