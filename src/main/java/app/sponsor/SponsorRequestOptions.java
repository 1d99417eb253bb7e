package app.sponsor;

import c.c.a.m.p;

/**
 * Options subclass whose overrides return SponsorRequestOptions, so chained calls keep this type.
 */
public final class SponsorRequestOptions extends c.c.a.q.f_2 implements Cloneable {
    @Override
    public c.c.a.q.a_2 c_5() {
        return (SponsorRequestOptions)super.c_5();
    }
    @Override
    public Object clone() {
        // clone goes through c_5 rather than Object.clone, so the superclass copy logic is used.
        return (SponsorRequestOptions)super.c_5();
    }

    @Override
    public SponsorRequestOptions a(final c.c.a.q.a_2<?> options) {
        return (SponsorRequestOptions)super.a(options);
    }
    @Override
    public c.c.a.q.a_2 l() {
        return (SponsorRequestOptions)super.l();
    }
    @Override
    public c.c.a.q.a_2 m() {
        return (SponsorRequestOptions)super.m();
    }
    @Override
    public c.c.a.q.a_2 n() {
        return (SponsorRequestOptions)super.n();
    }
    @Override
    public c.c.a.q.a_2 k() {
        // Sets A directly and returns this without calling super, so that base method is bypassed
        // here.
        this.A = true;
        return this;
    }
    @Override
    public c.c.a.q.a_2 y(final p value) {
        // Calls z with true; the base y is not called.
        return (SponsorRequestOptions)super.z(value, true);
    }

    @Override
    public c.c.a.q.a_2 C(final boolean flag) {
        return (SponsorRequestOptions)super.C(flag);
    }

    @Override
    public c.c.a.q.a_2 x(boolean flag) {
        return (SponsorRequestOptions)super.x(flag);
    }
    @Override
    public c.c.a.q.a_2 p(final int first, final int second) {
        return (SponsorRequestOptions)super.p(first, second);
    }
    @Override
    public c.c.a.q.a_2 s(final c.c.a.g_2 value) {
        return (SponsorRequestOptions)super.s(value);
    }
    @Override
    public c.c.a.q.a_2 v(final c.c.a.m.k option, final Object value) {
        return (SponsorRequestOptions)super.v(option, value);
    }
    @Override
    public c.c.a.q.a_2 w(final c.c.a.m.j value) {
        return (SponsorRequestOptions)super.w(value);
    }
    @Override
    public c.c.a.q.a_2 e(final Class clazz) {
        return (SponsorRequestOptions)super.e(clazz);
    }
    @Override
    public c.c.a.q.a_2 b() {
        return (SponsorRequestOptions)super.b();
    }
    @Override
    public c.c.a.q.a_2 f(final c.c.a.m.r.k value) {
        return (SponsorRequestOptions)super.f(value);
    }
    @Override
    public c.c.a.q.a_2 g(final c.c.a.m.t.c.l value) {
        return (SponsorRequestOptions)super.g(value);
    }
    @Override
    public c.c.a.q.a_2 h(final int value) {
        return (SponsorRequestOptions)super.h(value);
    }
    @Override
    public c.c.a.q.a_2 i(final int resourceId) {
        return (SponsorRequestOptions)super.i(resourceId);
    }
    @Override
    public c.c.a.q.a_2 q(final int resourceId) {
        return (SponsorRequestOptions)super.q(resourceId);
    }
}
