/*
 * Builds a tree of dependency containers: a player-level one made from a Context, a PlayerConfig,
 * a D instance and an E.p config, then playlist-level containers under it, then source-level and
 * ad-level containers under each playlist container. Each container fills its Provider fields
 * once, in its constructor, and wraps most of them in DoubleCheck, so each object is made on the
 * first get and reused for the life of that container. Child containers read their parents' fields
 * directly as a.X or b.X instead of copying them. A parent must therefore finish wiring before a
 * child is built, and the factories e, h and c enforce this by being reachable only from a
 * finished parent.
 */
package com.bitmovin.player.core.z;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.A.S;
import com.bitmovin.player.core.A.U;
import com.bitmovin.player.core.A.W;
import com.bitmovin.player.core.A.Y;
import com.bitmovin.player.core.A.d0;
import com.bitmovin.player.core.A.g0;
import com.bitmovin.player.core.A.h0;
import com.bitmovin.player.core.A.j0;
import com.bitmovin.player.core.A.l0;
import com.bitmovin.player.core.A.n0;
import com.bitmovin.player.core.A.p0;
import com.bitmovin.player.core.A.q0;
import com.bitmovin.player.core.A.s0;
import com.bitmovin.player.core.A.u0;
import com.bitmovin.player.core.A.x;
import com.bitmovin.player.core.ads.B;
import com.bitmovin.player.core.ads.s;
import com.bitmovin.player.core.ads.u;
import com.bitmovin.player.core.g.I;
import com.bitmovin.player.core.j.t;
import com.bitmovin.player.core.k.F;
import com.bitmovin.player.core.k.V;
import com.bitmovin.player.core.k.X;
import com.bitmovin.player.core.k.Z;
import com.bitmovin.player.core.k.c0;
import com.bitmovin.player.core.k.r;
import com.bitmovin.player.core.k.z;
import com.bitmovin.player.core.l.D;
import com.bitmovin.player.core.l.G;
import com.bitmovin.player.core.l.J;
import com.bitmovin.player.core.l.L;
import com.bitmovin.player.core.l.O;
import com.bitmovin.player.core.l.Q;
import com.bitmovin.player.core.l.b0;
import com.bitmovin.player.core.l.e0;
import com.bitmovin.player.core.l.m0;
import com.bitmovin.player.core.l.y;
import com.bitmovin.player.core.t.E;
import com.bitmovin.player.core.t.K;
import com.bitmovin.player.core.t.N;
import com.bitmovin.player.core.t.v;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component wiring for the player, playlist, source and ad scopes.
public abstract class g {
    /**
     * Returns a fresh factory for the player-level container; the factory holds no state, so each
     * call is independent.
     */
    public static p.a_2 a() {
        return new b_2();
    }

    /**
     * Factory for the player-level container. It rejects null for all four arguments before any
     * wiring, so a missing argument fails here with a NullPointerException rather than later
     * inside a provider.
     */
    private static final class b_2 implements p.a_2 {
        @Override
        public p a(Context context, PlayerConfig playerConfig, D deps, com.bitmovin.player.core.E.p exoPlayerConfig) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(playerConfig);
            Preconditions.checkNotNull(deps);
            Preconditions.checkNotNull(exoPlayerConfig);
            // A new com.bitmovin.player.core.A.d is made per call, so each player container gets
            // its own, used only to build d_3, e_3, c0_2 and d0.
            return new g_2(new com.bitmovin.player.core.A.d(), context, playerConfig, deps, exoPlayerConfig);
        }
    }

    /**
     * Player-level container. Its Provider fields are private but read directly by the nested
     * playlist, source and ad containers as a.X, so renaming or removing one here breaks those
     * readers. Every field is assigned once, inside the constructor's wiring call, and never
     * reassigned.
     */
    private static final class g_2 implements p {
        /**
         * Fields are raw Provider types, so every value taken from them with get needs a cast at
         * the point of use.
         */
        private Provider A;
        private Provider B;
        private Provider C;
        private Provider D;
        private Provider E;
        private Provider F_2;
        private Provider G;
        private Provider H;
        private Provider I_2;
        private Provider J;
        private Provider K;
        private Provider L;
        private Provider M;
        private Provider N;
        private Provider O;
        private Provider P;
        private Provider Q;
        private Provider R;
        private Provider S;
        private Provider T_2;
        private Provider U;
        private Provider V;
        private Provider W;
        private Provider X;
        private Provider Y;
        private Provider Z;
        private Provider a0;
        private Provider b;
        private Provider b0;
        private Provider c_3;
        private Provider c0_2;
        private Provider d_3;
        private Provider d0;
        private Provider e_3;
        private Provider e0;
        private Provider f_3;
        private Provider g_3;
        private Provider h_3;
        private Provider i_2;
        private Provider j_2;
        private Provider k_3;
        private Provider l_2;
        private Provider m_2;
        private Provider n;
        private Provider o_2;
        private Provider p_2;
        private Provider q_2;
        private Provider r_2;
        private Provider s;
        private Provider t_2;
        private Provider u_3;
        private Provider v;
        private Provider w;
        private Provider x;
        private Provider y;
        private Provider z;
        /**
         * Self reference handed to the playlist factory e, which lets playlist containers read
         * this container's providers.
         */
        private final g_2 a = this;

        @Override
        public Player getPlayer() {
            // Z is wrapped in DoubleCheck, so repeated calls return the same Player for this
            // container; the first call builds Z's whole dependency tree. The cast fails with
            // ClassCastException if that provider yields something else.
            return (Player) Z.get();
        }

        /**
         * All wiring happens in this one call; there is no later init step, so the container is
         * complete once the constructor returns.
         */
        private g_2(com.bitmovin.player.core.A.d androidProvider, Context context, PlayerConfig playerConfig, D deps,
                com.bitmovin.player.core.E.p exoPlayerConfig) {
            a(androidProvider, context, playerConfig, deps, exoPlayerConfig);
        }

        /**
         * Each call makes a new playlist factory bound to this container; the factory itself keeps
         * no other state.
         */
        @Override
        public l.a_2 a() {
            return new e(a);
        }

        /**
         * Fills every provider field in dependency order. Each factory call receives Provider
         * objects as they are at that moment, so any field passed as an argument must already be
         * assigned, or the factory would be handed null. DoubleCheck calls the wrapped provider on
         * the first get and returns that cached result afterwards, making each object a single
         * instance per container.
         */
        private void a(com.bitmovin.player.core.A.d androidProvider, Context context, PlayerConfig playerConfig, D deps,
                com.bitmovin.player.core.E.p exoPlayerConfig) {
            // InstanceFactory wraps the given config as a provider that always returns that same
            // object; nothing is created, so no DoubleCheck is needed.
            b = InstanceFactory.create(playerConfig);
            // Evaluated innermost first: c_3 wraps the Context, d_3 is built from it, e_3 from
            // d_3, and f_3 from e_3, so this one statement sets all four fields.
            f_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.D.g.a(e_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.f.a(androidProvider,
                    d_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.g.a(androidProvider,
                    c_3 = InstanceFactory.create(context)))))));
            g_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.k.a());
            // The local is the same Provider object as h_3; provider and provider1 through
            // provider13 below are only aliases for the field assigned in the same statement.
            Provider provider = h_3 = DoubleCheck.provider((Provider) j0.a(b));
            i_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.e.a(g_3, provider));
            j_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.c.a(c_3, b));
            k_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.x.b_2.a(c_3, f_3));
            l_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.p.a());
            m_2 = InstanceFactory.create(deps);
            Provider provider1 = n = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.f.a(l_2));
            // o_2 receives the D instance through m_2 plus l_2, f_3, j_2, k_3 and n via its alias
            // provider1, so all six must be set above it.
            o_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.n.b_2.a(l_2, f_3, m_2, j_2, k_3, provider1));
            p_2 = DoubleCheck.provider((Provider) t.a(i_2));
            Provider provider2 = q_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.a0.c.a(b));
            r_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.a0.e.a(c_3, provider2, b));
            s = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.c.a());
            Provider provider3 = u_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.F.b_2.a(t_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.F.d.a())));
            v = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.o.a(l_2, provider3, k_3));
            w = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.o.a(c_3, b));
            // The cast holds because InstanceFactory implements Factory; factory and x are the
            // same object, and it is passed to y as its last argument.
            Factory factory = (Factory) (x = InstanceFactory.create(exoPlayerConfig));
            // y takes ten providers, including r_2, s, u_3 and v built just above, so it must stay
            // after all of them; it then feeds B, Y and Z here and is read by every child
            // container as a.y.
            y = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.m.a(c_3, i_2, l_2, f_3, r_2, s, u_3, v, w,
                    factory));
            Provider provider4 = z = DoubleCheck.provider((Provider) com.bitmovin.player.core.u.f.a());
            // A is an input of Z and, through e0 below, reaches source containers as a.e0.
            A = DoubleCheck.provider((Provider) com.bitmovin.player.core.u.c.a(f_3, j_2, provider4));
            B = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.T.a(l_2, i_2, f_3, y));
            C = DoubleCheck.provider((Provider) com.bitmovin.player.core.B.l.a());
            D = DoubleCheck.provider((Provider) com.bitmovin.player.core.I0.d.a(c_3, f_3));
            // E is assigned inside the argument and wrapped into F_2; G then takes D and F_2, and
            // the playlist container reads D, G and F_2 again for its J_2.
            Provider provider5 = F_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.G0.j.a(E = DoubleCheck.provider((Provider) u0.a())));
            G = DoubleCheck.provider((Provider) com.bitmovin.player.core.G0.e.a(f_3, D, provider5));
            H = DoubleCheck.provider((Provider) com.bitmovin.player.core.B0.f.a(f_3));
            I_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.f0.c.a(f_3));
            J = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.j.a());
            Provider provider6 = K = DoubleCheck.provider((Provider) u.a(f_3));
            L = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.m.a(c_3, b, i_2, provider6));
            M = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.l.a(b));
            Provider provider7 = N = DoubleCheck.provider((Provider) I.a());
            O = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.k.a(c_3, f_3, M, provider7, b));
            // P is assigned inside the argument before Q wraps it; Q then feeds R and V, while P
            // itself is reused by Y and read by the playlist and source containers as a.P.
            Provider provider8 = Q = DoubleCheck.provider((Provider) l0.a(P = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.q.a()),
                    c_3));
            R = DoubleCheck.provider((Provider) c0.a(l_2, i_2, f_3, provider8));
            S = DoubleCheck.provider((Provider) F.a(e_3, f_3));
            Provider provider9 = T_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.D.i.a(e_3));
            Provider provider10 = U = DoubleCheck.provider((Provider) r.a(i_2, f_3, provider9));
            V = DoubleCheck.provider((Provider) com.bitmovin.player.core.k.T.a(Q, provider10));
            Provider provider11 = W = DoubleCheck.provider((Provider) com.bitmovin.player.core.I.l.a());
            // X takes C and W aliased as provider11; it feeds Y through provider12 and is read by
            // source containers as a.X.
            Provider provider12 = X = DoubleCheck.provider((Provider) com.bitmovin.player.core.B.g.a(C, c_3, j_2, f_3,
                    provider11));
            Provider provider13 = Y = DoubleCheck.provider((Provider) com.bitmovin.player.core.C.c.a(l_2, f_3,
                    provider12, y, P));
            // Z depends on twenty-two providers built above, including provider13 for Y, so it
            // must come after all of them; its get result is what getPlayer returns.
            Z = DoubleCheck.provider((Provider) com.bitmovin.player.core.a.d.a(b, e_3, f_3, i_2, j_2, k_3, o_2, p_2, y,
                    A, B, C, G, H, I_2, J, L, O, R, S, V, provider13));
            // a0 through e0 are not inputs to Z; they come after it because child containers read
            // them as a.a0, a.b0, a.c0_2, a.d0 and a.e0, and e0 needs A from above.
            a0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.l.a());
            b0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.g.a(c_3));
            c0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.h.a(androidProvider, c_3));
            d0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.e.a(androidProvider, c_3));
            e0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.T.g.a(A));
        }
    }

    /**
     * Playlist-level container, one per PlaylistConfig. It reads the player container through a
     * and exposes its own fields to source and ad containers, which read them as b.X. Objects
     * cached here are shared by every source and ad container built under it but are separate from
     * those of any other playlist container.
     */
    private static final class f implements l {
        private Provider A;
        private Provider A0;
        private Provider B_2;
        private Provider B0;
        private Provider C;
        private Provider C0;
        private Provider D;
        private Provider D0;
        private Provider E_2;
        private Provider E0;
        private Provider F;
        private Provider G_2;
        private Provider H;
        private Provider I;
        private Provider J_2;
        private Provider K;
        private Provider L_2;
        private Provider M;
        private Provider N_2;
        private Provider O_2;
        private Provider P;
        private Provider Q_2;
        private Provider R;
        private Provider S;
        private Provider T;
        private Provider U;
        private Provider V_2;
        private Provider W;
        private Provider X_2;
        private Provider Y;
        private Provider Z_2;
        private Provider a0;
        private Provider b0_2;
        private Provider c_3;
        private Provider c0;
        private Provider d_3;
        private Provider d0;
        private Provider e_3;
        private Provider e0_2;
        private Provider f_3;
        private Provider f0;
        private Provider g_3;
        private Provider g0_2;
        private Provider h_3;
        private Provider h0_2;
        private Provider i_2;
        private Provider i0;
        private Provider j_2;
        private Provider j0;
        private Provider k_3;
        private Provider k0;
        private Provider l_2;
        private Provider l0;
        private Provider m_2;
        private Provider m0_2;
        private Provider n_2;
        private Provider n0_2;
        private Provider o;
        private Provider o0;
        private Provider p_2;
        private Provider p0;
        private Provider q_2;
        private Provider q0;
        private Provider r_2;
        private Provider r0;
        private Provider s_2;
        private Provider s0;
        private Provider t;
        private Provider t0;
        private Provider u;
        private Provider u0;
        private Provider v_2;
        private Provider v0;
        private Provider w;
        private Provider w0;
        private Provider x_2;
        private Provider x0;
        private Provider y_2;
        private Provider y0;
        private Provider z_2;
        private Provider z0;
        /**
         * Self reference passed, together with the player container, to the source and ad
         * factories this container creates.
         */
        private final f b = this;
        private final g_2 a;

        /**
         * The player container must be stored in a before wiring starts, since every a.X read in
         * the wiring method would otherwise throw NullPointerException.
         */
        private f(g_2 playerComponent, x playlistHolder, PlaylistConfig playlistConfig) {
            a = playerComponent;
            a(playlistHolder, playlistConfig);
        }

        /**
         * Builds this container's providers from c_3, which wraps the PlaylistConfig, and from the
         * parent's fields. The same ordering rule as in the player container applies: e_3 and g_3
         * come first because most later providers take them.
         */
        private void a(x playlistHolder, PlaylistConfig playlistConfig) {
            c_3 = InstanceFactory.create(playlistConfig);
            // d_3 is built from the parent's PlayerConfig provider a.b together with this
            // playlist's config.
            d_3 = DoubleCheck.provider((Provider) h0.a(a.b, c_3));
            e_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.c.a(a.i_2, d_3));
            // f_3 is the provider returned by b(), so the object exposed there is the same one
            // injected into g_3, c0 and u0.
            Provider provider = f_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.q.a(a.f_3, e_3, c_3,
                    a.b));
            g_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.n.a(e_3, provider));
            h_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.a0.g.a(a.i_2, g_3));
            i_2 = DoubleCheck.provider((Provider) L.a(a.f_3, a.c_3, a.b, g_3, a.r_2, h_3, a.y));
            j_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.b_2.a(e_3, a.y, a.a0, a.l_2, a.b, g_3));
            // k_3 is assigned inside the argument from g_3 and then wrapped into l_2; only l_2 is
            // passed on, to n_2.
            l_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.f.a(k_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.b_2.a(g_3))));
            m_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.d.a(a.y));
            n_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.k.a(a.l_2, e_3, a.f_3, a.j_2, a.y, j_2,
                    l_2, m_2, g_3));
            o = DoubleCheck.provider((Provider) v.a(e_3, g_3, a.y));
            p_2 = DoubleCheck.provider((Provider) N.a(a.l_2, e_3, a.b, a.f_3));
            q_2 = DoubleCheck.provider((Provider) Q.a(e_3, g_3, n_2));
            r_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.x.a(e_3));
            // s_2 is built inline from q_2 and r_2 and then combined with n_2 into t; t is what
            // later providers such as K, a0, c0 and v0 receive.
            t = DoubleCheck.provider((Provider) g0.a(s_2 = DoubleCheck.provider((Provider) G.a(a.l_2, e_3, a.f_3, a.j_2,
                    a.y, g_3, q_2, r_2)), n_2));
            u = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.f.a(e_3, a.f_3, a.y));
            v_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.d.a(a.f_3, a.b0, g_3, a.j_2, a.y, a.r_2,
                    a.q_2, a.e_3));
            w = DoubleCheck.provider((Provider) com.bitmovin.player.core.i0.g.a(a.f_3, g_3, a.j_2, a.y, a.r_2, a.q_2,
                    a.e_3));
            x_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.i.i.a());
            // Three providers are built innermost first: y_2 from the parent's PlayerConfig, z_2
            // from y_2, then A from z_2; A is later passed to B_2 and z0.
            A = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.c.a(z_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.d.c.a(y_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.b_2.a(a.b))))));
            B_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.e.c.a(a.l_2, A, x_2));
            // Not wrapped in DoubleCheck: every get makes a new ad-container factory c bound to
            // this playlist container and its parent. It is passed only to D.
            C = new Provider() {
                @Override
                public com.bitmovin.player.core.z.h.a_2 get() {
                    return new c(f.this.a, f.this.b);
                }
            };
            D = DoubleCheck.provider((Provider) B.a(a.f_3, a.b, a.J, x_2, B_2, C, a.O));
            E_2 = DoubleCheck.provider((Provider) s.a(a.l_2, e_3, D));
            F = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.l.a(a.v, a.a0));
            G_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.s.a(a.l_2, a.y, a.f_3, g_3, m_2));
            H = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.v.a(a.k_3, a.y, G_2, g_3));
            I = DoubleCheck.provider((Provider) com.bitmovin.player.core.f0.f.a(n_2));
            J_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.G0.b_2.a(a.f_3, g_3, a.D, a.G, a.F_2));
            // K gathers nineteen providers from this container and the parent, so it must follow
            // all of them, including J_2 built just before.
            K = DoubleCheck.provider((Provider) J.a(e_3, a.f_3, a.j_2, n_2, o, p_2, t, u, v_2, w, D, E_2, F, H, I, J_2,
                    a.G, a.r_2, a.y));
            L_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.m.c.a(a.l_2, e_3, a.f_3, a.m_2, a.j_2,
                    a.c0_2, a.n, a.a0));
            M = DoubleCheck.provider((Provider) com.bitmovin.player.core.B0.d.a(e_3, a.y, a.f_3, g_3));
            N_2 = DoubleCheck.provider((Provider) y.a(e_3, a.f_3, a.y));
            O_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.k.m.a(a.P, a.l_2, a.f_3));
            P = DoubleCheck.provider((Provider) com.bitmovin.player.core.k.B.a(a.Q, g_3, a.i_2, a.l_2));
            Q_2 = DoubleCheck.provider((Provider) X.a(a.b, a.P, g_3, a.Q, O_2, P));
            // R is aliased as provider1 for S; R, S and P later feed T and q0 as well.
            Provider provider1 = R = DoubleCheck.provider((Provider) z.a(a.f_3, M));
            S = DoubleCheck.provider((Provider) com.bitmovin.player.core.k.x.a(P, provider1));
            T = DoubleCheck.provider((Provider) com.bitmovin.player.core.k.i.a(a.Q, S, a.T_2, a.f_3, a.e_3));
            U = DoubleCheck.provider((Provider) com.bitmovin.player.core.k.f.a(a.Q, a.e_3, a.f_3, g_3, T, P));
            V_2 = DoubleCheck.provider((Provider) b0.a(e_3, g_3, Q_2, a.Q, U, a.e_3, a.f_3, a.j_2));
            Provider provider2 = W = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.q.a(U, a.f_3, a.j_2));
            X_2 = DoubleCheck.provider((Provider) n0.a(V_2, provider2));
            Y = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.G.a(U));
            Z_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.h.a(a.l_2, e_3, o, Y));
            a0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.X.a(a.l_2, e_3, a.f_3, t, X_2, Z_2));
            b0_2 = DoubleCheck.provider((Provider) E.a(a.l_2, e_3, a.f_3, g_3, a.y, Z_2));
            c0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.B0.b_2.a(e_3, f_3, g_3, a.f_3, i_2, Q_2, t,
                    X_2));
            d0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.r.a(g_3, a.p_2));
            e0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.h.a(a.l_2, e_3, a.s));
            f0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.p0.e.a(a.l_2, e_3, a.f_3, g_3, a.y, a.v));
            g0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.b_2.a(e_3, g_3, a.y));
            h0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.B.a(a.l_2, e_3, g_3, a.f_3, a.y));
            i0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.j.a(e_3, a.l_2, u));
            j0 = DoubleCheck.provider((Provider) m0.a(q_2, a.b));
            k0 = DoubleCheck.provider((Provider) O.a(e_3, g_3, a.l_2, q_2, j_2, n_2, j0));
            l0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.i.a(U, a.f_3, g_3));
            m0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.i0.k.a(U, a.f_3, g_3));
            n0_2 = DoubleCheck.provider((Provider) Z.a(e_3, U));
            o0 = DoubleCheck.provider((Provider) V.a(e_3, U));
            p0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.G0.g.a());
            q0 = DoubleCheck.provider((Provider) e0.a(e_3, a.Q, U, a.f_3, a.j_2, W, Y, X_2, l0, m0_2, n0_2, o0, I, p0,
                    R, P, T));
            r0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.k.v.a(e_3, a.f_3, g_3, c0, t, K, Q_2, q0,
                    a.T_2));
            s0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.p.a(a.l_2, e_3, U));
            t0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.m.a(a.l_2, e_3, U));
            // u0 is the provider returned by c(); with twenty-seven inputs it depends on nearly
            // everything built above, so any new provider it needs must be assigned before this
            // statement.
            u0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.j.a(c_3, e_3, a.f_3, f_3, g_3, i_2, K, L_2,
                    M, N_2, a0, b0_2, c0, d0, e0_2, f0, g0_2, h0_2, i0, Z_2, k0, a.S, Q_2, q0, r0, s0, t0));
            v0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h.c.a(a.f_3, n_2, e_3, a.l_2, t, a.e_3, a.b));
            w0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.c.x.a(e_3, a.f_3, n_2, t));
            y0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.c.z.a(x0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.c.r.a(x_2,
                    a.f_3))));
            z0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.c.v.a(a.l_2, n_2, a.f_3, w0, e_3, A, x_2, a.b,
                    y0));
            // A0 is built from the holder that e created for this container and is not wrapped in
            // DoubleCheck here; it is passed only to B0.
            A0 = com.bitmovin.player.core.A.y.a(playlistHolder);
            // B0 is read by ad containers as b.B0; it exists before any ad container is built
            // because wiring finishes inside this container's constructor.
            B0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.b.y.a(a.f_3, v0, z0, A0));
            // C0 and E0 are read by source containers as b.C0 and b.E0; D0 is assigned inline and
            // wrapped again into E0.
            C0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.j.a());
            E0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l0.d.a(D0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.b_2.a())));
        }

        @Override
        public com.bitmovin.player.core.l.j0 b() {
            // Returns the cached f_3 object for this playlist container; the cast fails if that
            // provider yields another type.
            return (com.bitmovin.player.core.l.j0) f_3.get();
        }

        @Override
        public com.bitmovin.player.core.l.Z c() {
            // The first call builds u0's full dependency tree; later calls on the same container
            // return the cached object.
            return (com.bitmovin.player.core.l.Z) u0.get();
        }

        @Override
        public q.a_2 a() {
            // Each call returns a new source factory tied to this playlist container and its
            // parent; the factory holds only those two references.
            return new h(a, b);
        }
    }

    /**
     * Source-level container, one per call to h.a. It reads the player container through a and the
     * playlist container through b, so objects cached in those parents are shared by every source,
     * while those cached here belong to this source alone.
     */
    private static final class i implements q {
        private Provider A;
        private Provider B;
        private Provider C;
        private Provider D;
        private Provider E;
        private Provider F_2;
        private Provider G;
        private Provider H;
        private Provider I;
        private Provider J;
        private Provider K_2;
        private Provider L;
        private Provider M;
        private Provider N;
        private Provider O;
        private Provider P;
        private Provider Q;
        private Provider R;
        private Provider S;
        private Provider T;
        private Provider U;
        private Provider V;
        private Provider W;
        private Provider X;
        private Provider Y_2;
        private Provider Z_2;
        private Provider a0;
        private Provider b0_2;
        private Provider c0_2;
        private Provider d_3;
        private Provider d0_2;
        private Provider e_3;
        private Provider e0_2;
        private Provider f_3;
        private Provider f0;
        private Provider g_3;
        private Provider g0;
        private Provider h_3;
        private Provider h0_2;
        private Provider i_2;
        private Provider i0;
        private Provider j;
        private Provider j0;
        private Provider k_3;
        private Provider k0;
        private Provider l_2;
        private Provider l0;
        private Provider m_2;
        private Provider m0;
        private Provider n_2;
        private Provider n0;
        private Provider o_2;
        private Provider o0;
        private Provider p_2;
        private Provider p0_2;
        private Provider q_2;
        private Provider q0_2;
        private Provider r_2;
        private Provider r0;
        private Provider s;
        private Provider t;
        private Provider u;
        private Provider v_2;
        private Provider w;
        private Provider x_2;
        private Provider y;
        private Provider z_2;
        private final i c_3 = this;
        private final g_2 a;
        private final f b;

        /**
         * Wires this source's providers. d_3 wraps the String argument, h_3 is built from the
         * wrapped source instance and the parent's a.f_3, and f_3 combines the playlist's e_3 with
         * e_3 here; most later providers take d_3, f_3 or h_3, so those come first.
         */
        private void a(String sourceConfig, com.bitmovin.player.core.D.a_2 sourceInstance, SourceLiveConfig sourceLiveConfig) {
            // d_3 is assigned inside the argument before e_3 is built from it.
            e_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.x.a(d_3 = InstanceFactory.create(sourceConfig)));
            f_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.g.a(b.e_3, e_3));
            h_3 = DoubleCheck.provider((Provider) q0.a(g_3 = InstanceFactory.create(sourceInstance), a.f_3));
            i_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.n.a(a.l_2, f_3, h_3));
            j = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.h.a(d_3, h_3, f_3, b.g_3));
            k_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.e.a(a.j_2));
            l_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.x.d.a(a.c_3, h_3));
            m_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.f.a(d_3, b.g_3, k_3, l_2));
            n_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.l.a());
            o_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.h.a(a.b, d_3, b.g_3, n_2));
            p_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.i0.i.a(d_3, b.g_3, k_3, l_2));
            q_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.g.a());
            // r_2 needs p_2, l_2 and q_2, all set above, and reaches s through the alias provider.
            Provider provider = r_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.i.a(d_3, b.g_3, p_2,
                    l_2, q_2));
            s = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.i.a(d_3, f_3, m_2, o_2, provider, h_3));
            Provider provider1 = t = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.f.a(a.j_2));
            u = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.k.a(d_3, f_3, provider1));
            v_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.m.a(d_3, f_3, a.l_2, u, a.y, h_3, a.P));
            w = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.n.a(d_3, f_3, q_2));
            // x_2 combines ten providers from this container and the player container; T and r0
            // read it later.
            x_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.z.a(d_3, a.l_2, f_3, a.y, j, s, v_2, w,
                    a.r_2, h_3));
            y = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.i.a());
            z_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.d.a(a.d0, a.l_2));
            // A is assigned inline and wrapped into B, which is aliased as provider2 for C.
            Provider provider2 = B = DoubleCheck.provider((Provider) com.bitmovin.player.core.n0.b_2.a(A = DoubleCheck.provider((Provider) s0.a())));
            C = DoubleCheck.provider((Provider) com.bitmovin.player.core.n0.f.a(z_2, provider2, l_2));
            // C0 is read here from the playlist component (b) and is not one of this
            // component's fields.
            D = DoubleCheck.provider((Provider) com.bitmovin.player.core.m0.c.a(a.l_2, z_2, l_2, b.C0));
            // E is assigned inline before F_2 wraps it; N below also reads E directly.
            F_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.T.i.a(E = DoubleCheck.provider((Provider) p0.a())));
            // G takes fifteen providers, including b.E0 and b.C0 from the playlist container, C
            // and D from just above and F_2, and becomes one input of r0.
            G = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.g.a(d_3, a.l_2, f_3, h_3, b.g_3, a.b, a.y,
                    a.b0, l_2, y, C, D, b.E0, b.C0, F_2));
            H = DoubleCheck.provider((Provider) d0.a());
            I = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.b0.a());
            Provider provider3 = J = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.c0.a());
            K_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.e0.a(H, I, provider3));
            L = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.e.a(a.c_3, a.b, a.w));
            // M wraps the SourceLiveConfig; it is set just before its first reader N and is also
            // the last input of r0.
            M = InstanceFactory.create(sourceLiveConfig);
            N = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.h.a(a.j_2, M, a.e0, t, E, h_3));
            O = DoubleCheck.provider((Provider) Y.a());
            P = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.k.a(l_2, a.y, O));
            Q = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.q.a(d_3, f_3, h_3));
            R = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.f.a(a.b));
            S = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.Z.a(a.b));
            // T needs L, N, P, Q, R and S, all assigned in the lines just above, plus x_2 and
            // fields of both parents.
            T = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.i.a(d_3, a.b, a.e_3, b.g_3, x_2, L, N, P, Q,
                    R, S, f_3));
            U = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.b_2.a(a.l_2, f_3, h_3));
            V = DoubleCheck.provider((Provider) com.bitmovin.player.core.p0.c.a(a.l_2, d_3, f_3, h_3, a.y, J));
            W = DoubleCheck.provider((Provider) com.bitmovin.player.core.p0.g.a(d_3, a.l_2, f_3, h_3, a.y, H));
            X = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.q.a(b.C0));
            Provider provider4 = Y_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.k.a());
            Z_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.m.a(X, provider4));
            a0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.o.a(d_3, a.l_2, f_3, h_3, a.y, I, Z_2, l_2));
            b0_2 = DoubleCheck.provider((Provider) K.a(d_3, f_3, h_3, a.y));
            c0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.B.e.a(d_3, a.l_2, f_3, h_3, a.y));
            d0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.i.a(d_3, a.b, b.e_3, b.g_3, a.X, h_3));
            Provider provider5 = e0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.v.a(d_3, f_3, a.s));
            f0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.o.a(f_3, provider5));
            g0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.g.a(d_3, f_3));
            h0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.F.a(d_3, f_3, s, a.y));
            i0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.p.a(f_3, h_3, a.r_2, a.l_2));
            j0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.b_2.a(a.l_2, f_3, h_3));
            k0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.r.a(f_3, h_3, a.r_2, a.l_2));
            l0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.m.a(d_3, f_3, a.l_2));
            m0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.e.a(a.l_2, f_3, h_3));
            n0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.o.a(a.l_2, f_3, h_3));
            o0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.k.a(f_3, a.r_2, a.l_2));
            p0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.i0.e.a(d_3, f_3, a.l_2));
            q0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.c.a(d_3, a.l_2, b.g_3, f_3, h_3, a.y));
            // r0 is what a() returns. It lists thirty-two inputs, including b.R from the playlist
            // container and M, so all of them must be assigned before this statement.
            r0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.h0.a(a.y, f_3, b.R, i_2, x_2, G, K_2, T, U,
                    V, W, a0, b0_2, c0_2, d0_2, t, f0, Q, g0, h0_2, i0, j0, k0, l0, q_2, m0, n0, o0, p0_2, l_2, q0_2, M));
        }

        /**
         * Both parent references must be stored before the wiring call, because it reads a.X and
         * b.X fields and would otherwise throw NullPointerException.
         */
        private i(g_2 playerComponent, f playlistComponent, String sourceConfig, com.bitmovin.player.core.D.a_2 sourceInstance,
                SourceLiveConfig sourceLiveConfig) {
            a = playerComponent;
            b = playlistComponent;
            a(sourceConfig, sourceInstance, sourceLiveConfig);
        }

        @Override
        public com.bitmovin.player.core.l.g0 a() {
            // The first call builds the source's whole tree, pulling in cached objects from the
            // playlist and player containers as needed; later calls return the cached result.
            return (com.bitmovin.player.core.l.g0) r0.get();
        }
    }

    /**
     * Ad-level container built by c. It adds seven DoubleCheck providers on top of the player and
     * playlist containers and exposes only j through a().
     */
    private static final class d implements com.bitmovin.player.core.z.h {
        private Provider d;
        private Provider e;
        private Provider f_3;
        private Provider g_3;
        private Provider h;
        private Provider i;
        private Provider j;
        private final d c = this;
        private final g_2 a;
        private final f b;

        /**
         * Order follows dependencies: f_3 precedes g_3, and d, e, g_3, h and i all precede j.
         * Every other input is a parent field such as a.L or b.B0.
         */
        private void b() {
            d = DoubleCheck.provider((Provider) W.a(a.c_3, a.L, a.J));
            e = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.T.a(a.L, a.f_3, b.B0));
            f_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.b.G.a(a.f_3));
            g_3 = DoubleCheck.provider((Provider) S.a(a.L, a.f_3, b.B0, f_3));
            h = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.V.a(b.e_3, a.f_3, a.l_2, a.b, b.n_2, g_3, e,
                    a.J));
            i = DoubleCheck.provider((Provider) U.a(a.L, b.x_2, a.J));
            j = DoubleCheck.provider((Provider) com.bitmovin.player.core.b.K.a(a.L, d, e, g_3, h, i, b.B0));
        }

        @Override
        public com.bitmovin.player.core.b.J a() {
            // Repeated calls on this container return the same instance, while another container
            // made by c gets its own.
            return (com.bitmovin.player.core.b.J) j.get();
        }

        /**
         * Stores both parents before calling b(), which reads their fields.
         */
        private d(g_2 playerComponent, f playlistComponent) {
            a = playerComponent;
            b = playlistComponent;
            b();
        }
    }

    /**
     * Source factory bound to one player container and one playlist container. Each call checks
     * all three arguments for null and builds a new, independent source container, so two sources
     * never share the providers defined in i.
     */
    private static final class h implements q.a_2 {
        private final g_2 a;
        private final f b;

        @Override
        public q a(String sourceConfig, com.bitmovin.player.core.D.a_2 sourceInstance, SourceLiveConfig sourceLiveConfig) {
            Preconditions.checkNotNull(sourceConfig);
            Preconditions.checkNotNull(sourceInstance);
            Preconditions.checkNotNull(sourceLiveConfig);
            return new i(a, b, sourceConfig, sourceInstance, sourceLiveConfig);
        }

        private h(g_2 playerComponent, f playlistComponent) {
            a = playerComponent;
            b = playlistComponent;
        }
    }

    /**
     * Ad factory handed out by the playlist container's provider C. create takes no arguments and
     * returns a new ad container each time, so ad objects are cached per ad container rather than
     * per playlist.
     */
    private static final class c implements com.bitmovin.player.core.z.h.a_2 {
        private final g_2 a;
        private final f b;

        @Override
        public com.bitmovin.player.core.z.h create() {
            return new d(a, b);
        }

        private c(g_2 playerComponent, f playlistComponent) {
            a = playerComponent;
            b = playlistComponent;
        }
    }

    /**
     * Playlist factory returned by the player container. Each call rejects a null PlaylistConfig
     * and builds a new playlist container with its own fresh x holder, so holders are never shared
     * between playlist containers.
     */
    private static final class e implements l.a_2 {
        private final g_2 a;

        @Override
        public l a(PlaylistConfig playlistConfig) {
            Preconditions.checkNotNull(playlistConfig);
            return new f(a, new x(), playlistConfig);
        }

        private e(g_2 playerComponent) {
            a = playerComponent;
        }
    }
}
