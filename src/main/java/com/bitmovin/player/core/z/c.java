/*
 * Builds a three-level object graph with Dagger, one level per scope. The player level is built
 * from a Context, a PlayerConfig and two further instances. Playlist-level children are built from
 * a PlaylistConfig, and source-level grandchildren from a source id, source data and a
 * SourceLiveConfig. Each level fills all of its Provider fields once, during construction.
 * Children keep references to their parents and read the parents' Provider fields directly, so a
 * binding cached in a parent is shared by every child made from it. The only way in is through
 * factories: a() yields the player factory, the player component yields playlist factories, and
 * each playlist component yields source factories.
 */
package com.bitmovin.player.core.z;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.A.A;
import com.bitmovin.player.core.A.B;
import com.bitmovin.player.core.A.C;
import com.bitmovin.player.core.A.E;
import com.bitmovin.player.core.A.F;
import com.bitmovin.player.core.A.G;
import com.bitmovin.player.core.A.H;
import com.bitmovin.player.core.A.I;
import com.bitmovin.player.core.A.K;
import com.bitmovin.player.core.A.M;
import com.bitmovin.player.core.A.P;
import com.bitmovin.player.core.A.Y;
import com.bitmovin.player.core.A.b0;
import com.bitmovin.player.core.A.c0;
import com.bitmovin.player.core.A.d0;
import com.bitmovin.player.core.A.e0;
import com.bitmovin.player.core.A.g0;
import com.bitmovin.player.core.A.h0;
import com.bitmovin.player.core.A.j0;
import com.bitmovin.player.core.A.p0;
import com.bitmovin.player.core.A.q0;
import com.bitmovin.player.core.A.r;
import com.bitmovin.player.core.A.s;
import com.bitmovin.player.core.A.s0;
import com.bitmovin.player.core.A.t;
import com.bitmovin.player.core.A.u;
import com.bitmovin.player.core.A.u0;
import com.bitmovin.player.core.A.v;
import com.bitmovin.player.core.A.w;
import com.bitmovin.player.core.A.z;
import com.bitmovin.player.core.l.D;
import com.bitmovin.player.core.l.J;
import com.bitmovin.player.core.l.L;
import com.bitmovin.player.core.l.O;
import com.bitmovin.player.core.l.Q;
import com.bitmovin.player.core.l.T;
import com.bitmovin.player.core.l.X;
import com.bitmovin.player.core.l.Z;
import com.bitmovin.player.core.l.m0;
import com.bitmovin.player.core.l.y;
import com.bitmovin.player.core.t.N;
import com.bitmovin.player.core.t.x;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger wiring: a player-scoped component ({@code d}), a playlist-scoped
 * subcomponent ({@code c_2}) and a source-scoped subcomponent ({@code g}),
 * each created through its own factory.
 */
public abstract class c {
    /**
     * Each call returns a new player-component factory, and since that factory has no fields, any
     * two instances behave identically.
     */
    public static com.bitmovin.player.core.z.b_2.a_2 a() {
        return new e();
    }

    // Creates the player-scoped component.
    private static final class e implements com.bitmovin.player.core.z.b_2.a_2 {
        /**
         * Null arguments are rejected with NullPointerException before anything is built. Each
         * successful call yields an independent player component with its own cached bindings, so
         * two calls give two separate Player graphs.
         */
        @Override
        public com.bitmovin.player.core.z.b_2 a(Context context, PlayerConfig config, D instanceD,
                com.bitmovin.player.core.E.p instanceP) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(instanceD);
            Preconditions.checkNotNull(instanceP);
            // The four module objects are created fresh on every call, so no two player components
            // share module instances; the context, config and two extra instances are passed on as
            // given.
            return new d(new com.bitmovin.player.core.A.d(), new B(), new t(), new com.bitmovin.player.core.A.D(),
                    context, config, instanceD, instanceP);
        }
    }

    // Player-scoped component.
    private static final class d implements com.bitmovin.player.core.z.b_2 {
        /**
         * Each Provider field holds one binding and is assigned only by the initializer below.
         * Playlist and source components read many of these fields directly through their parent
         * reference, so renaming or removing one means updating those readers too.
         */
        private Provider A;
        private Provider B;
        private Provider C_2;
        private Provider D;
        private Provider E_2;
        private Provider F_2;
        private Provider G_2;
        private Provider H;
        private Provider I;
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
        private Provider b;
        private Provider c_3;
        private Provider d_3;
        private Provider e_3;
        private Provider f_3;
        private Provider g_3;
        private Provider h;
        private Provider i;
        private Provider j_2;
        private Provider k_3;
        private Provider l_2;
        private Provider m_2;
        private Provider n;
        private Provider o_2;
        private Provider p_2;
        private Provider q_2;
        private Provider r;
        private Provider s;
        private Provider t_2;
        private Provider u_3;
        private Provider v_2;
        private Provider w_2;
        private Provider x;
        private Provider y;
        private Provider z;
        /**
         * Self reference handed to each playlist factory, which passes it on so child components
         * can reach these providers.
         */
        private final d a = this;

        /**
         * R is wrapped in DoubleCheck, so the first call builds the Player and every later call on
         * this component returns that same object. The cast is needed because the fields use the
         * raw Provider type.
         */
        @Override
        public Player getPlayer() {
            return (Player) R.get();
        }

        /**
         * All wiring happens in the initializer; once it returns, every Provider field in this
         * component is set, which child components rely on when they read them.
         */
        private d(com.bitmovin.player.core.A.d contextModule, B moduleB, t moduleT,
                com.bitmovin.player.core.A.D moduleD, Context context, PlayerConfig config, D instanceD,
                com.bitmovin.player.core.E.p instanceP) {
            a(contextModule, moduleB, moduleT, moduleD, context, config, instanceD, instanceP);
        }

        /**
         * Each call returns a new playlist factory holding only this reference, so every playlist
         * component it builds shares this component's cached bindings.
         */
        @Override
        public com.bitmovin.player.core.z.a_2.a_3 a() {
            return new b_2(a);
        }

        /**
         * Order matters here: each factory receives the Provider fields passed to it at the moment
         * it is created. A field must therefore be assigned on an earlier statement, or earlier
         * inside the same expression, than any statement that passes it. Moving a statement above
         * the assignment of a field it uses would hand a null provider to that factory.
         */
        private void a(com.bitmovin.player.core.A.d contextModule, B moduleB, t moduleT,
                com.bitmovin.player.core.A.D moduleD, Context context, PlayerConfig config, D instanceD,
                com.bitmovin.player.core.E.p instanceP) {
            // Wraps the config as given with no caching layer; every get() returns the
            // PlayerConfig passed to the factory.
            b = InstanceFactory.create(config);
            // Java evaluates these nested assignments inside out: c_3 (the Context) is set first,
            // then d_3 from it, then e_3 from d_3, and finally f_3 from e_3. One statement thus
            // builds a four-step chain, and f_3 is then passed to many later bindings at all three
            // levels.
            f_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.D.g.a(e_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.f.a(contextModule,
                    d_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.g.a(contextModule,
                    c_3 = InstanceFactory.create(context)))))));
            g_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.k.a());
            h = DoubleCheck.provider((Provider) j0.a(b));
            // i depends on g_3 and h, both assigned just above; playlist and source components
            // reach it through their parent reference.
            i = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.e.a(g_3, h));
            j_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.c.a(c_3, b));
            k_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.x.b_2.a(c_3, f_3));
            l_2 = DoubleCheck.provider((Provider) C.a(moduleB));
            m_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.t.a(i));
            n = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.p.a());
            o_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.a0.c.a(b));
            p_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.a0.e.a(c_3, o_2, b));
            q_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.c.a());
            // r is assigned inside s's argument list, so it exists before s's factory receives it;
            // r is passed to nothing else.
            s = DoubleCheck.provider((Provider) com.bitmovin.player.core.F.b_2.a(r = DoubleCheck.provider((Provider) com.bitmovin.player.core.F.d.a())));
            t_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.o.a(n, s, k_3));
            u_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.o.a(c_3, b));
            v_2 = InstanceFactory.create(instanceP);
            // w_2 gathers ten earlier bindings, including the fourth factory argument wrapped in
            // v_2, so it must stay below all of them. It is passed to bindings at all three
            // levels.
            w_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.m.a(c_3, i, n, f_3, p_2, q_2, s, t_2, u_3,
                    v_2));
            x = DoubleCheck.provider((Provider) com.bitmovin.player.core.u.f.a());
            y = DoubleCheck.provider((Provider) com.bitmovin.player.core.u.c.a(f_3, j_2, x));
            z = DoubleCheck.provider((Provider) T.a(n, i, f_3, w_2));
            A = DoubleCheck.provider((Provider) com.bitmovin.player.core.B.l.a());
            B = DoubleCheck.provider((Provider) com.bitmovin.player.core.I0.d.a(c_3, f_3));
            // C_2 is created inline and used only as D's input.
            D = DoubleCheck.provider((Provider) com.bitmovin.player.core.G0.j.a(C_2 = DoubleCheck.provider((Provider) u0.a())));
            E_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.G0.e.a(f_3, B, D));
            F_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.B0.f.a(f_3));
            G_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.f0.c.a(f_3));
            H = DoubleCheck.provider((Provider) u.a(moduleT));
            I = DoubleCheck.provider((Provider) w.a(moduleT));
            J = DoubleCheck.provider((Provider) v.a(moduleT));
            K = DoubleCheck.provider((Provider) G.a(moduleD));
            L = DoubleCheck.provider((Provider) F.a(moduleD));
            M = DoubleCheck.provider((Provider) E.a(moduleD));
            N = DoubleCheck.provider((Provider) com.bitmovin.player.core.I.l.a());
            O = DoubleCheck.provider((Provider) com.bitmovin.player.core.B.g.a(A, c_3, j_2, f_3, N));
            P = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.q.a());
            Q = DoubleCheck.provider((Provider) com.bitmovin.player.core.C.c.a(n, f_3, O, w_2, P));
            // R, the binding behind getPlayer(), takes twenty-two providers, so it can only be
            // built after all of them are assigned. The statements after it (S, T_2, U, V) are not
            // inputs to R; the playlist and source components read them instead.
            R = DoubleCheck.provider((Provider) com.bitmovin.player.core.a.d.a(b, e_3, f_3, i, j_2, k_3, l_2, m_2, w_2,
                    y, z, A, E_2, F_2, G_2, H, I, J, K, L, M, Q));
            S = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.l.a());
            T_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.g.a(c_3));
            U = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.e.a(contextModule, c_3));
            V = DoubleCheck.provider((Provider) com.bitmovin.player.core.T.g.a(y));
        }
    }

    // Playlist-scoped subcomponent of the player component.
    private static final class c_2 implements com.bitmovin.player.core.z.a_2 {
        /**
         * Provider fields for one playlist. The source component reads e_3, g_3, c0, d0 and f0
         * directly through its playlist reference, so those must keep being assigned in the
         * initializer.
         */
        private Provider A_2;
        private Provider B_2;
        private Provider C;
        private Provider D;
        private Provider E_2;
        private Provider F;
        private Provider G_2;
        private Provider H;
        private Provider I_2;
        private Provider J_2;
        private Provider K_2;
        private Provider L_2;
        private Provider M_2;
        private Provider N_2;
        private Provider O_2;
        private Provider P_2;
        private Provider Q_2;
        private Provider R;
        private Provider S;
        private Provider T;
        private Provider U;
        private Provider V;
        private Provider W;
        private Provider X_2;
        private Provider Y;
        private Provider Z;
        private Provider a0;
        private Provider b0;
        private Provider c_3;
        private Provider c0;
        private Provider d_3;
        private Provider d0;
        private Provider e_3;
        private Provider e0;
        private Provider f_3;
        private Provider f0;
        private Provider g_3;
        private Provider h_3;
        private Provider i;
        private Provider j_2;
        private Provider k_3;
        private Provider l_2;
        private Provider m;
        private Provider n_2;
        private Provider o;
        private Provider p;
        private Provider q_2;
        private Provider r_2;
        private Provider s_2;
        private Provider t;
        private Provider u;
        private Provider v_2;
        private Provider w;
        private Provider x_2;
        private Provider y_2;
        private Provider z;
        /**
         * Self reference passed, together with the parent, to each source factory.
         */
        private final c_2 b = this;
        private final d a;

        private c_2(d playerComponent, z moduleZ, com.bitmovin.player.core.A.q moduleQ, H moduleH,
                PlaylistConfig config) {
            // The parent must be stored before the initializer runs, because the initializer
            // immediately reads a.b, a.i, a.f_3 and other parent providers. Swapping these two
            // statements would throw a NullPointerException on the first parent access.
            a = playerComponent;
            a(moduleZ, moduleQ, moduleH, config);
        }

        /**
         * Mixes parent bindings (a.*) with local ones. A binding cached in the player component,
         * such as a.w_2, is the same for every playlist built from that component. Local
         * DoubleCheck providers such as g_3 are cached once per playlist component.
         */
        private void a(z moduleZ, com.bitmovin.player.core.A.q moduleQ, H moduleH, PlaylistConfig config) {
            // c_3 wraps the PlaylistConfig as given; d_3 then combines it with the player config
            // a.b.
            c_3 = InstanceFactory.create(config);
            d_3 = DoubleCheck.provider((Provider) h0.a(a.b, c_3));
            e_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.c.a(a.i, d_3));
            // f_3 backs b() and also feeds g_3, so both paths see the one cached instance per
            // playlist.
            f_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.q.a(a.f_3, e_3, c_3,
                    a.b));
            g_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.n.a(e_3, f_3));
            h_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.a0.g.a(a.i, g_3));
            i = DoubleCheck.provider((Provider) L.a(a.f_3, a.c_3, a.b, g_3, a.p_2, h_3, a.w_2));
            j_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.b_2.a(e_3, a.w_2, a.S, a.n, a.b, g_3));
            // k_3 is created inline as l_2's only input and is passed nowhere else.
            l_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.f.a(k_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.b_2.a(g_3))));
            m = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.d.a(a.w_2));
            n_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.k.a(a.n, e_3, a.f_3, a.j_2, a.w_2, j_2,
                    l_2, m, g_3));
            o = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.v.a(e_3, g_3, a.w_2));
            p = DoubleCheck.provider((Provider) N.a(a.n, e_3, a.b, a.f_3));
            q_2 = DoubleCheck.provider((Provider) Q.a(e_3, g_3, n_2));
            r_2 = DoubleCheck.provider((Provider) x.a(e_3));
            t = DoubleCheck.provider((Provider) g0.a(s_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.G.a(a.n,
                    e_3, a.f_3, a.j_2, a.w_2, g_3, q_2, r_2)), n_2));
            u = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.f.a(e_3, a.f_3, a.w_2));
            v_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.d.a(a.f_3, a.T_2, g_3, a.j_2, a.w_2,
                    a.p_2, a.o_2, a.e_3));
            w = DoubleCheck.provider((Provider) com.bitmovin.player.core.i0.g.a(a.f_3, g_3, a.j_2, a.w_2, a.p_2, a.o_2,
                    a.e_3));
            x_2 = DoubleCheck.provider((Provider) r.a(moduleQ));
            // y_2 and several other module-backed providers below (I_2, J_2, N_2, X_2, Y, Z, a0,
            // c0) are not wrapped in DoubleCheck, so this component adds no caching to them.
            // Whether each get() yields a new object depends on the module method behind the
            // factory.
            y_2 = s.a(moduleQ);
            z = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.l.a(a.t_2, a.S));
            A_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.s.a(a.n, a.w_2, a.f_3, g_3, m));
            B_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.v.a(a.k_3, a.w_2, A_2, g_3));
            C = DoubleCheck.provider((Provider) com.bitmovin.player.core.f0.f.a(n_2));
            D = DoubleCheck.provider((Provider) com.bitmovin.player.core.G0.b_2.a(a.f_3, g_3, a.B, a.E_2, a.D));
            // E_2 takes nineteen providers, mostly assigned above, so every one of them must be
            // set before this statement.
            E_2 = DoubleCheck.provider((Provider) J.a(e_3, a.f_3, a.j_2, n_2, o, p, t, u, v_2, w, x_2, y_2, z, B_2, C,
                    D, a.E_2, a.p_2, a.w_2));
            F = DoubleCheck.provider((Provider) A.a(moduleZ));
            G_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.B0.d.a(e_3, a.w_2, a.f_3, g_3));
            H = DoubleCheck.provider((Provider) y.a(e_3, a.f_3, a.w_2));
            // I_2 and J_2 come straight from the H module; K_2 below consumes J_2, and L_2
            // consumes I_2 and K_2.
            I_2 = K.a(moduleH);
            J_2 = com.bitmovin.player.core.A.L.a(moduleH);
            K_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.h.a(a.n, e_3, o, J_2));
            L_2 = DoubleCheck.provider((Provider) X.a(a.n, e_3, a.f_3, t, I_2, K_2));
            M_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.E.a(a.n, e_3, a.f_3, g_3, a.w_2, K_2));
            N_2 = P.a(moduleH);
            O_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.B0.b_2.a(e_3, f_3, g_3, a.f_3, i, N_2, t,
                    I_2));
            P_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.r.a(g_3, a.m_2));
            Q_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.h.a(a.n, e_3, a.q_2));
            R = DoubleCheck.provider((Provider) com.bitmovin.player.core.p0.e.a(a.n, e_3, a.f_3, g_3, a.w_2, a.t_2));
            S = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.b_2.a(e_3, g_3, a.w_2));
            T = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.B.a(a.n, e_3, g_3, a.f_3, a.w_2));
            U = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.j.a(e_3, a.n, u));
            V = DoubleCheck.provider((Provider) m0.a(q_2, a.b));
            W = DoubleCheck.provider((Provider) O.a(e_3, g_3, a.n, q_2, j_2, n_2, V));
            X_2 = M.a(moduleH);
            Y = com.bitmovin.player.core.A.J.a(moduleH);
            Z = com.bitmovin.player.core.A.O.a(moduleH);
            a0 = com.bitmovin.player.core.A.N.a(moduleH);
            // b0 is the binding returned by c(). It draws on twenty-seven providers, including
            // E_2, K_2, W and the module-backed X_2, Y, Z and a0, so it must stay after all of
            // them.
            b0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.j.a(c_3, e_3, a.f_3, f_3, g_3, i, E_2, F,
                    G_2, H, L_2, M_2, O_2, P_2, Q_2, R, S, T, U, K_2, W, a.L, N_2, X_2, Y, Z, a0));
            // c0, d0, e0 and f0 feed none of this component's own bindings except e0 feeding f0.
            // They exist for source components, which read c0, d0 and f0 through their playlist
            // reference.
            c0 = I.a(moduleH);
            d0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.j.a());
            f0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l0.d.a(e0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.b_2.a())));
        }

        /**
         * Returns the cached f_3 object, so repeated calls on one playlist component give the same
         * instance.
         */
        @Override
        public com.bitmovin.player.core.l.j0 b() {
            return (com.bitmovin.player.core.l.j0) f_3.get();
        }

        /**
         * b0 is DoubleCheck-wrapped, so every call on this playlist component returns one shared
         * object.
         */
        @Override
        public Z c() {
            return (Z) b0.get();
        }

        /**
         * Each call yields a new source factory holding this playlist and its parent, so every
         * source it builds shares both levels' cached bindings.
         */
        @Override
        public q.a_2 a() {
            return new f(a, b);
        }
    }

    // Source-scoped subcomponent of the playlist component.
    private static final class g implements q {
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
        private final g c_3 = this;
        /**
         * Parent components, both set in the constructor before the initializer reads any a.* or
         * b.* field.
         */
        private final d a;
        private final c_2 b;

        /**
         * Builds the per-source bindings: d_3, g_3 and M wrap the three factory arguments as
         * given, and the other providers combine them with playlist (b.*) and player (a.*) fields.
         * As in the parents, each field must be assigned before any statement that passes it. For
         * example, two sources added to one playlist produce two g instances, each caching its own
         * r0, while both read the same b.g_3 and a.w_2 providers.
         */
        private void a(String sourceId, com.bitmovin.player.core.D.a_2 sourceData, SourceLiveConfig liveConfig) {
            // d_3 holds the source id and is assigned inside e_3's argument, so it exists before
            // e_3 and the many later statements that pass it.
            e_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.x.a(d_3 = InstanceFactory.create(sourceId)));
            f_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.g.a(b.e_3, e_3));
            // g_3 (the source data) is set inside h_3's arguments; h_3 then joins it with the
            // player-level a.f_3.
            h_3 = DoubleCheck.provider((Provider) q0.a(g_3 = InstanceFactory.create(sourceData), a.f_3));
            i_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.n.a(a.n, f_3, h_3));
            j = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.h.a(d_3, h_3, f_3, b.g_3));
            k_3 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.e.a(a.j_2));
            l_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.x.d.a(a.c_3, h_3));
            m_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.f.a(d_3, b.g_3, k_3, l_2));
            n_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.l.a());
            o_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.h.a(a.b, d_3, b.g_3, n_2));
            p_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.i0.i.a(d_3, b.g_3, k_3, l_2));
            q_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.g.a());
            r_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.i.a(d_3, b.g_3, p_2,
                    l_2, q_2));
            s = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.i.a(d_3, f_3, m_2, o_2, r_2, h_3));
            t = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.f.a(a.j_2));
            u = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.k.a(d_3, f_3, t));
            v_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.m.a(d_3, f_3, a.n, u, a.w_2, h_3, a.P));
            w = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.n.a(d_3, f_3, q_2));
            x_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.z.a(d_3, a.n, f_3, a.w_2, j, s, v_2, w,
                    a.p_2, h_3));
            y = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.i.a());
            z_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.d.a(a.U, a.n));
            // A is created inline and is passed only to B.
            B = DoubleCheck.provider((Provider) com.bitmovin.player.core.n0.b_2.a(A = DoubleCheck.provider((Provider) s0.a())));
            C = DoubleCheck.provider((Provider) com.bitmovin.player.core.n0.f.a(z_2, B, l_2));
            D = DoubleCheck.provider((Provider) com.bitmovin.player.core.m0.c.a(a.n, z_2, l_2, b.d0));
            // E is created inside F_2's arguments and is also passed on its own to N, so N and F_2
            // share one cached E per source.
            F_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.T.i.a(E = DoubleCheck.provider((Provider) p0.a())));
            // G mixes fifteen providers from all three levels; note that it takes the playlist's
            // b.f0 and b.d0, not this component's f0.
            G = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.g.a(d_3, a.n, f_3, h_3, b.g_3, a.b, a.w_2,
                    a.T_2, l_2, y, C, D, b.f0, b.d0, F_2));
            H = DoubleCheck.provider((Provider) d0.a());
            I = DoubleCheck.provider((Provider) b0.a());
            J = DoubleCheck.provider((Provider) c0.a());
            K_2 = DoubleCheck.provider((Provider) e0.a(H, I, J));
            L = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.e.a(a.c_3, a.b, a.u_3));
            // M wraps the SourceLiveConfig as given; N and r0 both read it.
            M = InstanceFactory.create(liveConfig);
            N = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.h.a(a.j_2, M, a.V, t, E, h_3));
            O = DoubleCheck.provider((Provider) Y.a());
            P = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.k.a(l_2, a.w_2, O));
            Q = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.q.a(d_3, f_3, h_3));
            R = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.f.a(a.b));
            S = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.Z.a(a.b));
            T = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.i.a(d_3, a.b, a.e_3, b.g_3, x_2, L, N, P, Q,
                    R, S, f_3));
            U = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.b_2.a(a.n, f_3, h_3));
            V = DoubleCheck.provider((Provider) com.bitmovin.player.core.p0.c.a(a.n, d_3, f_3, h_3, a.w_2, J));
            W = DoubleCheck.provider((Provider) com.bitmovin.player.core.p0.g.a(d_3, a.n, f_3, h_3, a.w_2, H));
            X = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.q.a(b.d0));
            Y_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.k.a());
            Z_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.m.a(X, Y_2));
            a0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.o.a(d_3, a.n, f_3, h_3, a.w_2, I, Z_2, l_2));
            b0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.K.a(d_3, f_3, h_3, a.w_2));
            c0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.B.e.a(d_3, a.n, f_3, h_3, a.w_2));
            d0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.i.a(d_3, a.b, b.e_3, b.g_3, a.O, h_3));
            e0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.v.a(d_3, f_3, a.q_2));
            // This f0 is this component's own field, built from e0_2, and is distinct from the
            // playlist's b.f0 that G receives; the names collide across levels.
            f0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.o.a(f_3, e0_2));
            g0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.g.a(d_3, f_3));
            h0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.F.a(d_3, f_3, s, a.w_2));
            i0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.p.a(f_3, h_3, a.p_2, a.n));
            j0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.b_2.a(a.n, f_3, h_3));
            k0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.r.a(f_3, h_3, a.p_2, a.n));
            l0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.m.a(d_3, f_3, a.n));
            m0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.e.a(a.n, f_3, h_3));
            n0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.o.a(a.n, f_3, h_3));
            o0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.k.a(f_3, a.p_2, a.n));
            p0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.i0.e.a(d_3, f_3, a.n));
            q0_2 = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.c.a(d_3, a.n, b.g_3, f_3, h_3, a.w_2));
            // r0 is the root returned by a() and takes thirty-two providers from all three levels,
            // including the playlist's b.c0. Every statement above must run first. Being
            // DoubleCheck-wrapped, r0 creates its object on the first a() call and returns that
            // object afterwards.
            r0 = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.h0.a(a.w_2, f_3, b.c0, i_2, x_2, G, K_2, T,
                    U, V, W, a0, b0_2, c0_2, d0_2, t, f0, Q, g0, h0_2, i0, j0, k0, l0, q_2, m0, n0, o0, p0_2, l_2, q0_2,
                    M));
        }

        private g(d playerComponent, c_2 playlistComponent, String sourceId, com.bitmovin.player.core.D.a_2 sourceData,
                SourceLiveConfig liveConfig) {
            // Both parents are stored before the initializer runs, because it reads a.* and b.*
            // fields immediately.
            a = playerComponent;
            b = playlistComponent;
            a(sourceId, sourceData, liveConfig);
        }

        /**
         * Returns the cached r0 object, so every call on one source component yields the same
         * instance.
         */
        @Override
        public com.bitmovin.player.core.l.g0 a() {
            return (com.bitmovin.player.core.l.g0) r0.get();
        }
    }

    // Creates source-scoped subcomponents for a playlist component.
    private static final class f implements q.a_2 {
        private final d a;
        private final c_2 b;

        /**
         * Null arguments throw NullPointerException before a component is created. Otherwise each
         * call yields a new source component that shares the stored player and playlist
         * components.
         */
        @Override
        public q a(String sourceId, com.bitmovin.player.core.D.a_2 sourceData, SourceLiveConfig liveConfig) {
            Preconditions.checkNotNull(sourceId);
            Preconditions.checkNotNull(sourceData);
            Preconditions.checkNotNull(liveConfig);
            return new g(a, b, sourceId, sourceData, liveConfig);
        }

        /**
         * Holds the two parent components used for every source this factory creates.
         */
        private f(d playerComponent, c_2 playlistComponent) {
            a = playerComponent;
            b = playlistComponent;
        }
    }

    // Creates playlist-scoped subcomponents for a player component.
    private static final class b_2 implements com.bitmovin.player.core.z.a_2.a_3 {
        private final d a;

        /**
         * Null config throws NullPointerException. Each call builds a new playlist component with
         * fresh z, q and H module instances, so those modules are never shared between playlists.
         */
        @Override
        public com.bitmovin.player.core.z.a_2 a(PlaylistConfig config) {
            Preconditions.checkNotNull(config);
            return new c_2(a, new z(), new com.bitmovin.player.core.A.q(), new H(), config);
        }

        /**
         * Holds the player component that every playlist built here will use as its parent.
         */
        private b_2(d playerComponent) {
            a = playerComponent;
        }
    }
}
