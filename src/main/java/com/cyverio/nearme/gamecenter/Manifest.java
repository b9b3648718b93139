/*
 * Holds the two custom permission names as string constants, grouped in a nested permission class.
 */
package com.cyverio.nearme.gamecenter;

public final class Manifest {
    public static final class permission {
        public static final String BROADCAST_PERMISSION = "com.cyverio.nearme.gamecenter.heytap.msp.mobad.BROADCAST_PERMISSION";
        public static final String TT_PANGOLIN = "com.cyverio.nearme.gamecenter.openadsdk.permission.TT_PANGOLIN";
    }
}
