/*
 * Point type for curve b00 that stores three e00 coordinates (b as x, c as l, d[0] as z) and never
 * writes its own fields. Results that differ from an input come back as new BinaryFieldPoint
 * objects or from curve.r(). E works on this point alone, and a combines it with another point. F
 * takes an inline path only when the other point's z passes h(), and otherwise returns
 * E().a(point). q and x derive values from the stored x, l and z.
 */
package rikka.shizuku;

public class BinaryFieldPoint extends r00.b {

    BinaryFieldPoint(b00 curve, e00 x, e00 y) {
        super(curve, x, y);
    }

    BinaryFieldPoint(b00 curve, e00 x, e00 y, e00[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * When z1 passes h(), z1IsOne lets l1Z1, z1Sq, aZ1Sq, z3 and x1Z1 reuse their inputs instead
     * of calling j or o. In that case z1Sq is z1 itself.
     */
    @Override
    public r00 E() {
        if (t()) {
            return this;
        }

        b00 curve = this.i();

        e00 x1 = this.b;
        if (x1.i()) {
            // A point with X == 0 is its own additive inverse
            return curve.r();
        }

        e00 l1 = this.c;
        e00 z1 = this.d[0];

        boolean z1IsOne = z1.h();

        e00 l1Z1 = z1IsOne ? l1 : l1.j(z1);
        e00 z1Sq = z1IsOne ? z1 : z1.o();
        e00 curveA = curve.l();
        e00 aZ1Sq = z1IsOne ? curveA : curveA.j(z1Sq);

        e00 t = l1.o().a(l1Z1).a(aZ1Sq);
        if (t.i()) {
            return new BinaryFieldPoint(curve, t, curve.m().n());
        }

        e00 x3 = t.o();
        e00 z3 = z1IsOne ? t : t.j(z1Sq);

        e00 x1Z1 = z1IsOne ? x1 : x1.j(z1);
        e00 l3 = x1Z1.p(t, l1Z1).a(x3).a(z3);

        return new BinaryFieldPoint(curve, x3, l3, new e00[]{z3});
    }

    /**
     * If this x passes i(), point comes back unchanged. The inline branch needs point's x to fail
     * i() and its z r(0) to pass h(). Unlike E and a, that branch has no shortcut for z1.
     */
    @Override
    public r00 F(r00 point) {
        if (t()) {
            return point;
        }
        if (point.t()) {
            return E();
        }

        b00 curve = i();

        e00 x1 = this.b;
        if (x1.i()) {
            return point;
        }

        e00 x2 = point.n();
        e00 z2 = point.r(0);
        if ((!x2.i()) && (z2.h())) {
            e00 l1 = this.c;
            e00 z1 = this.d[0];
            e00 l2 = point.o();

            e00 x1Sq = x1.o();
            e00 l1Sq = l1.o();
            e00 z1Sq = z1.o();
            e00 l1Z1 = l1.j(z1);

            e00 t = curve.l().j(z1Sq).a(l1Sq).a(l1Z1);
            e00 l2Plus1 = l2.b();
            e00 sumA = curve.l().a(l2Plus1).j(z1Sq).a(l1Sq).l(t, x1Sq, z1Sq);
            e00 x2Z1Sq = x2.j(z1Sq);
            e00 sumB = x2Z1Sq.a(t).o();
            if (sumB.i())
            {
                if (sumA.i()) {
                    return point.E();
                }
                return curve.r();
            }
            if (sumA.i()) {
                return new BinaryFieldPoint(curve, sumA, curve.m().n());
            }

            e00 x3 = sumA.o().j(x2Z1Sq);
            e00 z3 = sumA.j(sumB).j(z1Sq);
            // l3 takes z3 as an operand, so z3 must be computed before it.
            e00 l3 = sumA.a(sumB).o().l(t, l2Plus1, z3);
            return new BinaryFieldPoint(curve, x3, l3, new e00[]{z3});
        }
        return E().a(point);
    }

    /**
     * If this x passes i() and point's x does not, the operands are swapped through point.a(this).
     * That way the operand whose x passes i() arrives as point and lands in the x2 branch below.
     */
    @Override
    public r00 a(r00 point) {
        if (t()) {
            return point;
        }
        if (point.t()) {
            return this;
        }

        b00 curve = i();

        e00 x1 = this.b;
        e00 x2 = point.n();
        if (x1.i()) {
            if (x2.i()) {
                return curve.r();
            }
            return point.a(this);
        }

        e00 l1 = this.c;
        e00 z1 = this.d[0];
        e00 l2 = point.o();
        e00 z2 = point.r(0);

        boolean z1IsOne = z1.h();
        // u2 and s2 take point's x and l through j with z1, and x1 and s1 take this point's
        // through j with z2. Each j is skipped when that z passes h(). x1 is reassigned here, so
        // au1 later sees the scaled value.
        e00 u2 = x2;
        e00 s2 = l2;
        if (!z1IsOne) {
            u2 = x2.j(z1);
            s2 = l2.j(z1);
        }
        boolean z2IsOne = z2.h();
        e00 s1 = l1;
        if (!z2IsOne) {
            x1 = x1.j(z2);
            s1 = l1.j(z2);
        }

        e00 sumA = s1.a(s2);
        e00 sumB = x1.a(u2);
        if (sumB.i()) {
            if (sumA.i()) {
                return E();
            }
            return curve.r();
        }

        e00 x3;
        e00 l3;
        e00 z3;
        if (x2.i()) {
            // The other point has X == 0: work from the normalized form of this point
            r00 normalized = y();
            e00 x = normalized.p();
            e00 y = normalized.q();
            // In this branch, x3 and l3 come from the y() form of this point and l2, not from sumA
            // and sumB. z3 is the fixed curve.k(a00.b_3).
            e00 lambda = y.a(l2).d(x);

            x3 = lambda.o().a(lambda).a(x).a(curve.l());
            if (x3.i()) {
                return new BinaryFieldPoint(curve, x3, curve.m().n());
            }

            l3 = lambda.j(x.a(x3)).a(x3).a(y).d(x3).a(x3);

            z3 = curve.k(a00.b_3);
        } else {
            e00 sumBSq = sumB.o();
            e00 au1 = sumA.j(x1);
            e00 au2 = sumA.j(u2);

            x3 = au1.j(au2);
            if (x3.i()) {
                return new BinaryFieldPoint(curve, x3, curve.m().n());
            }

            e00 abz2 = sumA.j(sumBSq);
            // abz2 picks up z2 only when z2 fails h(), and z3 picks up z1 the same way. If both z
            // values pass h(), z3 is abz2 itself.
            if (!z2IsOne) {
                abz2 = abz2.j(z2);
            }

            l3 = au2.a(sumBSq).p(abz2, l1.a(z1));

            z3 = !z1IsOne ? abz2.j(z1) : abz2;
        }

        return new BinaryFieldPoint(curve, x3, l3, new e00[]{z3});
    }

    @Override
    protected r00 d() {
        return new BinaryFieldPoint(null, f(), g());
    }

    /**
     * False whenever x passes i(); otherwise true exactly when o() and x disagree on s().
     */
    @Override
    protected boolean h() {
        e00 x = n();
        boolean xIsZero = x.i();
        if (xIsZero) {
            return false;
        }
        return o().s() != x.s();
    }

    @Override
    public e00 q()
    {
        e00 x = this.b;
        e00 l = this.c;
        if ((t()) || (x.i())) {
            return l;
        }
        // Y = (L + X) * X, divided by Z unless Z is one
        e00 y = l.a(x).j(x);
        e00 z = this.d[0];
        if (!z.h()) {
            y = y.d(z);
        }
        return y;
    }

    /**
     * Returns this when t() holds or x passes i(). Otherwise it returns a new point on curve field
     * a that keeps x and z and replaces l with l.a(z).
     */
    @Override
    public r00 x() {
        if (t()) {
            return this;
        }
        e00 x = this.b;
        if (x.i()) {
            return this;
        }

        e00 l = this.c;
        e00 z = this.d[0];
        return new BinaryFieldPoint(this.a, x, l.a(z), new e00[]{z});
    }
}
