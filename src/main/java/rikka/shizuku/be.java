package rikka.shizuku;

/**
 * An ae.b that does nothing: override only the callbacks needed.
 */
public class be implements ae.b {
    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
    }
}
