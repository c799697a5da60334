package rikka.shizuku;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Stand-in for the ad SDK's value-set constants (the ad SDK is a host not rebuilt here): b is the
 * empty value set its listener bridges answer values() with.
 */
public class r33 {
    public static final ValueSet b = new ValueSet() {
        @Override
        public <T> T objectValue(int key, Class<T> type) {
            return null;
        }

        @Override
        public int intValue(int key) {
            return 0;
        }
    };
}
