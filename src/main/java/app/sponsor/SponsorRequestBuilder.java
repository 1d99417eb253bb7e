package app.sponsor;

import android.content.Context;

import c.c.a.m.p;

/**
 * Request builder whose overrides cast each result back to SponsorRequestBuilder so chains like
 * Y(...).a0(...).U(...) keep this type.
 */
public class SponsorRequestBuilder<TranscodeType> extends c.c.a.h_2 implements Cloneable {

    public SponsorRequestBuilder(final c.c.a.c_2 glide, final c.c.a.i_2 requestManager, final Class clazz,
                               final Context context) {
        super(glide, requestManager, clazz, context);
    }

    /**
     * Casts the result of super.R back to this builder type.
     */
    public SponsorRequestBuilder<TranscodeType> R(final c.c.a.j<?, ? super TranscodeType> options) {
        return (SponsorRequestBuilder)super.R(options);
    }

    @Override
    public SponsorRequestBuilder<TranscodeType> c_5() {
        return (SponsorRequestBuilder)super.c_5();
    }

    @Override
    public c.c.a.q.a_2 a(final c.c.a.q.a_2 options) {
        // a routes through E_2, so both names apply options the same way.
        return (SponsorRequestBuilder)super.E_2(options);
    }
    @Override
    public c.c.a.q.a_2 l() {
        return (SponsorRequestBuilder)super.l();
    }
    @Override
    public c.c.a.q.a_2 m() {
        return (SponsorRequestBuilder)super.m();
    }
    @Override
    public c.c.a.q.a_2 n() {
        return (SponsorRequestBuilder)super.n();
    }
    @Override
    public c.c.a.q.a_2 k() {
        // Sets A directly and returns this without calling super, the same as in the options
        // class.
        this.A = true;
        return this;
    }
    @Override
    public c.c.a.q.a_2 x(final boolean flag) {
        return (SponsorRequestBuilder)super.x(flag);
    }
    @Override
    public c.c.a.q.a_2 p(final int first, final int second) {
        return (SponsorRequestBuilder)super.p(first, second);
    }
    @Override
    public c.c.a.q.a_2 s(final c.c.a.g_2 value) {
        return (SponsorRequestBuilder)super.s(value);
    }
    @Override
    public c.c.a.q.a_2 v(final c.c.a.m.k option, final Object value) {
        return (SponsorRequestBuilder)super.v(option, value);
    }
    @Override
    public c.c.a.q.a_2 w(final c.c.a.m.j value) {
        return (SponsorRequestBuilder)super.w(value);
    }
    @Override
    public c.c.a.q.a_2 y(final p value) {
        return (SponsorRequestBuilder)super.z(value, true);
    }
    @Override
    public c.c.a.q.a_2 C(final boolean flag) {
        return (SponsorRequestBuilder)super.C(flag);
    }

    @Override
    public SponsorRequestBuilder<TranscodeType> h(final int value) {
        return (SponsorRequestBuilder)super.h(value);
    }
    @Override
    public SponsorRequestBuilder<TranscodeType> i(final int resourceId) {
        return (SponsorRequestBuilder)super.i(resourceId);
    }
    @Override
    public c.c.a.h_2 D(final c.c.a.q.e_2 listener) {
        return (SponsorRequestBuilder)super.D(listener);
    }
    @Override
    public c.c.a.h_2 N(final Object o) {
        // N and O both route through P, so loading an object and loading a string behave alike.
        return (SponsorRequestBuilder)this.P(o);
    }
    @Override
    public c.c.a.h_2 O(final String s) {
        return (SponsorRequestBuilder)this.P(s);
    }
    @Override
    public c.c.a.h_2 E_2(final c.c.a.q.a_2 options) {
        return (SponsorRequestBuilder)super.E_2(options);
    }
    @Override
    public c.c.a.h_2 M(final Integer resourceId) {
        return (SponsorRequestBuilder)super.M(resourceId);
    }
    @Override
    public Object clone() {
        // clone returns c_5, so a clone is a fresh builder of this type.
        return c_5();
    }
    @Override
    public SponsorRequestBuilder<TranscodeType> q(final int resourceId) {
        return (SponsorRequestBuilder)super.q(resourceId);
    }
    @Override
    public c.c.a.q.a_2 e(final Class clazz) {
        return (SponsorRequestBuilder)super.e(clazz);
    }
    @Override
    public c.c.a.q.a_2 f(final c.c.a.m.r.k value) {
        return (SponsorRequestBuilder)super.f(value);
    }
    @Override
    public c.c.a.q.a_2 g(final c.c.a.m.t.c.l value) {
        return (SponsorRequestBuilder)super.g(value);
    }
    /**
     * U, a0 and Y are named aliases for f, x and P that return this builder type.
     */
    public SponsorRequestBuilder<TranscodeType> U(final c.c.a.m.r.k value) {
        return (SponsorRequestBuilder)super.f(value);
    }
    public SponsorRequestBuilder<TranscodeType> S() {
        // S applies the c_4 strategy together with the transform from c.c.a.m.t.c.j.
        return (SponsorRequestBuilder)A(c.c.a.m.t.c.l.c_4, new c.c.a.m.t.c.j());
    }
    public SponsorRequestBuilder<TranscodeType> a0(boolean flag) {
        return (SponsorRequestBuilder)super.x(flag);
    }
    public SponsorRequestBuilder<TranscodeType> Y(final String s) {
        return (SponsorRequestBuilder)this.P(s);
    }

    public SponsorRequestBuilder<TranscodeType> X(final c.c.a.m.b_2 format) {
        // The format is set under two option keys, so both decoders receive the same format.
        return (SponsorRequestBuilder)this.v(c.c.a.m.t.c.m.a, format).v(c.c.a.m.t.g.i_2.a, format);
    }
}
