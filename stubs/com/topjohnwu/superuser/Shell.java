package com.topjohnwu.superuser;

/**
 * Stand-in for libsu's Shell (not served by a reachable registry): keeps the default builder
 * that the app configures at start.
 */
public abstract class Shell {
    public static final int FLAG_REDIRECT_STDERR = 8;
    private static Builder defaultBuilder;

    public static void setDefaultBuilder(Builder builder) {
        defaultBuilder = builder;
    }

    public static class Builder {
        private int flags;

        public static Builder create() {
            return new Builder();
        }

        public Builder setFlags(int flags) {
            // Stored only; no shell gets built.
            this.flags = flags;
            return this;
        }
    }
}
