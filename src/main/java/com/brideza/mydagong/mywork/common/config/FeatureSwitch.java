package com.brideza.mydagong.mywork.common.config;

/** Whether the feedback page offers its history (反馈历史); on unless switched off. */
public final class FeatureSwitch {
    private static final FeatureSwitch INSTANCE = new FeatureSwitch();
    private final boolean enabled = true;

    private FeatureSwitch() {
    }

    public static FeatureSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
