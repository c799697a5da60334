package rikka.shizuku;

/**
 * What the app knows about its privileged service: the uid it runs as (0 root, 2000 adb shell,
 * -1 not running), whether that service may grant runtime permissions, and whether it is not
 * running but adbd listens on TCP (so the starter can go through adb).
 */
public class AdbServiceState {
    /**
     * -1 means not running; running() checks only this.
     */
    private final int uid;
    private final boolean permission;
    /**
     * The only field that can change after construction.
     */
    private boolean needsTcp;

    public AdbServiceState() {
        // Not running and without permission.
        this(-1, false);
    }

    public AdbServiceState(int uid, boolean permission) {
        this.uid = uid;
        this.permission = permission;
    }

    public boolean running() {
        return uid != -1;
    }

    /** The uid the service runs as. */
    public int mode() {
        return uid;
    }

    public boolean permission() {
        return permission;
    }

    public boolean needsTcp() {
        return needsTcp;
    }

    public void setNeedsTcp(boolean needsTcp) {
        this.needsTcp = needsTcp;
    }
}
