package com.ixledex.battery.ad;

/**
 * The ad networks the base config weighs against each other: GDT (Tencent) and CSJ (Pangle).
 */
public enum AdProviderType {
    GDT("gdt"),
    CSJ("csj");

    private final String type;

    AdProviderType(String type) {
        this.type = type;
    }

    /**
     * Returns the lowercase key given at declaration, e.g. "csj" for CSJ.
     */
    public String getType() {
        return type;
    }
}
