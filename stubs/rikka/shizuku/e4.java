package rikka.shizuku;

/**
 * Stand-in for the ad SDK helper's listener (the ad SDK is a host not rebuilt here): l() the ad
 * closed, m(code, message) no ad or an error; H(), r() and v() report show, click and skip.
 */
public interface e4 {
    void H();

    void r();

    void v();

    void l();

    void m(int code, String message);
}
