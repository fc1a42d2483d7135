/*
 * Builds the object graph behind one player at three nested levels. The player-wide component is
 * created from a context, a player config and two more inputs. Playlist components are created
 * from it, one per playlist config. Per-source components are created from a playlist component,
 * either with no arguments or with a live id, source type and live config. Each level fills its
 * provider fields once, in its initialize method, and wraps most of them in DoubleCheck so each
 * object is created at most once per component instance. Child components keep their parents and
 * read the parents' provider fields directly, so an object cached higher up is shared by every
 * component below it.
 */
package com.bitmovin.player.core.z;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.A.E;
import com.bitmovin.player.core.A.F;
import com.bitmovin.player.core.A.G;
import com.bitmovin.player.core.A.H;
import com.bitmovin.player.core.A.K;
import com.bitmovin.player.core.A.M;
import com.bitmovin.player.core.A.P;
import com.bitmovin.player.core.A.S;
import com.bitmovin.player.core.A.U;
import com.bitmovin.player.core.A.V;
import com.bitmovin.player.core.A.W;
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
import com.bitmovin.player.core.A.s0;
import com.bitmovin.player.core.A.u0;
import com.bitmovin.player.core.A.x;
import com.bitmovin.player.core.ads.B;
import com.bitmovin.player.core.ads.s;
import com.bitmovin.player.core.ads.u;
import com.bitmovin.player.core.advertising.z;
import com.bitmovin.player.core.g.I;
import com.bitmovin.player.core.j.r;
import com.bitmovin.player.core.j.t;
import com.bitmovin.player.core.l.D;
import com.bitmovin.player.core.l.J;
import com.bitmovin.player.core.l.L;
import com.bitmovin.player.core.l.O;
import com.bitmovin.player.core.l.Q;
import com.bitmovin.player.core.l.X;
import com.bitmovin.player.core.l.Z;
import com.bitmovin.player.core.l.m0;
import com.bitmovin.player.core.l.y;
import com.bitmovin.player.core.t.N;
import com.bitmovin.player.core.t.v;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component wiring for the player and its playlist and source scopes.
 */
public abstract class f {
  /**
   * Each call returns a new root factory. Every component built through it gets its own caches, so
   * two players built this way share no cached objects.
   */
  public static o.a_2 a() {
    return new PlayerCoreComponentFactory();
  }

  /**
   * Root factory. It checks all four inputs, then creates the player-wide component along with two
   * new module instances that are passed on to that component's initialize method.
   */
  private static final class PlayerCoreComponentFactory implements o.a_2 {
    @Override
    public o a(Context context, PlayerConfig playerConfig, D d,
        com.bitmovin.player.core.E.p exoPlayerConfig) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument. A missing
      // input therefore fails here, before any provider is wired, instead of surfacing later
      // inside some get call deep in the graph.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(playerConfig);
      Preconditions.checkNotNull(d);
      Preconditions.checkNotNull(exoPlayerConfig);
      // The two modules are created here with no arguments, so each player component gets its own
      // module instances. The component passes them only to its initialize method and never stores
      // them.
      return new PlayerCoreComponent(new com.bitmovin.player.core.A.d(),
        new com.bitmovin.player.core.A.D(),
        context,
        playerConfig,
        d,
        exoPlayerConfig);
    }
  }

  /**
   * Creates playlist components that all share one player-wide component. It holds only that
   * reference and keeps no other state between calls.
   */
  private static final class PlaylistComponentFactory implements k.a_2 {
    private final PlayerCoreComponent coreComponent;

    @Override
    public k a(final PlaylistConfig config) {
      // A null playlist config throws NullPointerException here, and no component is built.
      Preconditions.checkNotNull(config);
      // Each call builds a new playlist component with fresh x and H modules, so nothing cached
      // for an earlier playlist is reused. Only the player-wide providers reached through
      // coreComponent are shared.
      return new PlaylistComponent(this.coreComponent,
        new x(),
        new H(),
        config);
    }

    private PlaylistComponentFactory(PlayerCoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }
  }

  /**
   * Creates per-source components tied to one playlist component and its player component. create
   * takes no arguments, so every input of the new graph comes from those two parents.
   */
  private static final class SourceComponentFactory implements com.bitmovin.player.core.z.h.a_2 {
    private final PlayerCoreComponent coreComponent;

    private final PlaylistComponent playlistComponent;

    @Override
    public com.bitmovin.player.core.z.h create() {
      // Every call builds a new SourceComponent with its own DoubleCheck caches. Two calls
      // therefore never share the objects cached at source level, only those of the playlist and
      // player above.
      return new SourceComponent(this.coreComponent,
        this.playlistComponent);
    }

    private SourceComponentFactory(PlayerCoreComponent coreComponent,
        PlaylistComponent playlistComponent) {
      this.coreComponent = coreComponent;
      this.playlistComponent = playlistComponent;
    }
  }

  /**
   * Creates live-source components for one playlist. The id, source type and live config given on
   * each call become fixed instance providers at the bottom of the new component's graph.
   */
  private static final class SourceLiveComponentFactory implements q.a_2 {
    private final PlayerCoreComponent coreComponent;

    private final PlaylistComponent playlistComponent;

    @Override
    public q a(final String id, final com.bitmovin.player.core.D.a_2 sourceType,
        final SourceLiveConfig sourceLiveConfig) {
      // All three arguments are checked before anything is built, so a null id, source type or
      // live config throws NullPointerException and leaves no half-built component behind.
      Preconditions.checkNotNull(id);
      Preconditions.checkNotNull(sourceType);
      Preconditions.checkNotNull(sourceLiveConfig);
      // Each call yields an independent component, even when the same id is passed twice. Nothing
      // here looks up or reuses an existing component by id.
      return new SourceLiveComponent(this.coreComponent,
        this.playlistComponent,
        id,
        sourceType,
        sourceLiveConfig);
    }

    private SourceLiveComponentFactory(PlayerCoreComponent coreComponent,
        PlaylistComponent playlistComponent) {
      this.coreComponent = coreComponent;
      this.playlistComponent = playlistComponent;
    }
  }

  /**
   * Playlist-level graph built from one PlaylistConfig plus the x and H modules. Its provider
   * fields are private, but SourceComponent and SourceLiveComponent are nested in the same outer
   * class and read them directly. Whatever these providers cache is therefore shared by every
   * source component created under this playlist.
   */
  private static final class PlaylistComponent implements k {
    private final PlayerCoreComponent coreComponent;

    /**
     * Self-reference handed to child factories. As a field initializer it is set before the
     * constructor body runs, so it is already non-null when initialize builds the source-factory
     * provider.
     */
    private final PlaylistComponent playlistComponent = this;

    /**
     * Wraps the playlist config passed to the constructor. Ah0Provider, lqProvider and ljProvider
     * take it directly; the others reach it through ocProvider.
     */
    private Provider playlistConfigProvider;

    private Provider Ah0Provider;

    /**
     * Read by many playlist providers and by both kinds of source component, so it must be
     * assigned early in initialize.
     */
    private Provider ocProvider;

    private Provider lqProvider;

    /**
     * Built from ocProvider and lqProvider. Many providers at this level and in
     * SourceLiveComponent take it.
     */
    private Provider lnProvider;

    private Provider a0gProvider;

    private Provider lLProvider;

    private Provider tbProvider;

    private Provider jbProvider;

    private Provider tfProvider;

    private Provider tdProvider;

    private Provider tkProvider;

    private Provider tvProvider;

    private Provider tNProvider;

    private Provider lQProvider;

    private Provider txProvider;

    private Provider lGProvider;

    private Provider Ag0Provider;

    private Provider j0fProvider;

    private Provider o0dProvider;

    private Provider i0gProvider;

    private Provider iiProvider;

    private Provider AbProvider;

    private Provider dcProvider;

    private Provider AcProvider;

    private Provider ecProvider;

    /**
     * Supplies a new SourceComponentFactory each time get is called. bBProvider receives this
     * provider itself, not a built factory.
     */
    private Provider sourceComponentFactoryProvider;

    private Provider bBProvider;

    private Provider bsProvider;

    private Provider o0lProvider;

    private Provider lsProvider;

    private Provider lvProvider;

    private Provider f0fProvider;

    private Provider G0bProvider;

    private Provider lJProvider;

    private Provider mcProvider;

    private Provider B0dProvider;

    private Provider lyProvider;

    private Provider AKProvider;

    private Provider ALProvider;

    private Provider thProvider;

    private Provider lXProvider;

    private Provider tEProvider;

    private Provider APProvider;

    private Provider B0bProvider;

    private Provider jrProvider;

    private Provider jhProvider;

    private Provider p0eProvider;

    private Provider RbProvider;

    private Provider g0BProvider;

    private Provider j0jProvider;

    private Provider lm0Provider;

    private Provider lOProvider;

    private Provider AMProvider;

    private Provider AJProvider;

    private Provider AOProvider;

    private Provider ANProvider;

    private Provider ljProvider;

    private Provider hcProvider;

    private Provider cxProvider;

    private Provider crProvider;

    private Provider czProvider;

    private Provider cvProvider;

    private Provider AyProvider;

    private Provider byProvider;

    private Provider AIProvider;

    private Provider D0jProvider;

    private Provider k0bProvider;

    private Provider l0dProvider;

    /**
     * Stores the parent before calling initialize, because the first assignment in initialize
     * already reads coreComponent.playerConfigProvider. With the two lines swapped, that read
     * would throw NullPointerException.
     */
    private PlaylistComponent(PlayerCoreComponent coreComponent,
        x x,
        H h,
        PlaylistConfig playlistConfig) {
      this.coreComponent = coreComponent;
      initialize(x, h, playlistConfig);
    }

    /**
     * Assigns every provider in dependency order. Each factory call receives the current values of
     * the fields it is given, so a field read before its own assignment would be passed in as
     * null. For example, ocProvider needs Ah0Provider, which needs playlistConfigProvider, so
     * those three are set in exactly that order.
     */
    private void initialize(final x x, final H h,
        final PlaylistConfig playlistConfig) {
      // InstanceFactory hands back the same config object on every get, so no DoubleCheck is
      // needed.
      this.playlistConfigProvider = InstanceFactory.create(playlistConfig);
      // Joins the player-wide config provider with this playlist's config. It is the first cached
      // object of the playlist graph, and ocProvider and everything built on ocProvider depend on
      // it.
      this.Ah0Provider = DoubleCheck.provider((Provider) h0.a(this.coreComponent.playerConfigProvider,
          this.playlistConfigProvider));
      this.ocProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.c.a(this.coreComponent.oeProvider,
          this.Ah0Provider));
      // lqProvider needs ocProvider, which is assigned on the line above, and b() returns its
      // cached value.
      this.lqProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.q.a(this.coreComponent.DgProvider,
          this.ocProvider,
          this.playlistConfigProvider,
          this.coreComponent.playerConfigProvider));
      // lnProvider is set right after its two inputs. From here on it is passed to most of the
      // playlist providers and to many live-source providers.
      this.lnProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.n.a(this.ocProvider, this.lqProvider));
      this.a0gProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.a0.g.a(this.coreComponent.oeProvider,
          this.lnProvider));
      // Mixes player-wide providers (context, config, a0e, Em) with the playlist's lnProvider and
      // a0gProvider. Both of those must already be assigned.
      this.lLProvider = DoubleCheck.provider((Provider) L.a(this.coreComponent.DgProvider,
          this.coreComponent.contextProvider,
          this.coreComponent.playerConfigProvider,
          this.lnProvider,
          this.coreComponent.a0eProvider,
          this.a0gProvider,
          this.coreComponent.EmProvider));
      this.tbProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.b_2.a(this.ocProvider,
          this.coreComponent.EmProvider,
          this.coreComponent.D0lProvider,
          this.coreComponent.ApProvider,
          this.coreComponent.playerConfigProvider,
          this.lnProvider));
      // jbProvider, tfProvider and tdProvider are set here because tkProvider on the next
      // statement takes tfProvider and tdProvider as inputs.
      this.jbProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.b_2.a(this.lnProvider));
      this.tfProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.f.a(this.jbProvider));
      this.tdProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.d.a(this.coreComponent.EmProvider));
      // tkProvider takes nine providers, among them tbProvider, tfProvider and tdProvider from
      // just above. Many later playlist providers and SourceComponent's AVProvider read it.
      this.tkProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.k.a(this.coreComponent.ApProvider,
          this.ocProvider,
          this.coreComponent.DgProvider,
          this.coreComponent.lcProvider,
          this.coreComponent.EmProvider,
          this.tbProvider,
          this.tfProvider,
          this.tdProvider,
          this.lnProvider));
      this.tvProvider = DoubleCheck.provider((Provider) v.a(this.ocProvider, this.lnProvider,
          this.coreComponent.EmProvider));
      this.tNProvider = DoubleCheck.provider((Provider) N.a(this.coreComponent.ApProvider,
          this.ocProvider,
          this.coreComponent.playerConfigProvider,
          this.coreComponent.DgProvider));
      // lQProvider needs tkProvider; it is used later by lGProvider, lOProvider and lm0Provider.
      this.lQProvider = DoubleCheck.provider((Provider) Q.a(this.ocProvider, this.lnProvider, this.tkProvider));
      this.txProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.x.a(this.ocProvider));
      this.lGProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.G.a(this.coreComponent.ApProvider,
          this.ocProvider,
          this.coreComponent.DgProvider,
          this.coreComponent.lcProvider,
          this.coreComponent.EmProvider,
          this.lnProvider,
          this.lQProvider,
          this.txProvider));
      // Ag0Provider combines lGProvider and tkProvider and feeds lJProvider, lXProvider,
      // B0bProvider, hcProvider and cxProvider.
      this.Ag0Provider = DoubleCheck.provider((Provider) g0.a(this.lGProvider, this.tkProvider));
      this.j0fProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.f.a(this.ocProvider,
          this.coreComponent.DgProvider,
          this.coreComponent.EmProvider));
      // o0dProvider and i0gProvider are built almost entirely from player-wide providers plus
      // lnProvider. Their cached instances are still per playlist, because the DoubleCheck wrapper
      // belongs to this component.
      this.o0dProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.d.a(this.coreComponent.DgProvider,
          this.coreComponent.D0gProvider,
          this.lnProvider,
          this.coreComponent.lcProvider,
          this.coreComponent.EmProvider,
          this.coreComponent.a0eProvider,
          this.coreComponent.a0cProvider,
          this.coreComponent.AfProvider));
      this.i0gProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.i0.g.a(this.coreComponent.DgProvider,
          this.lnProvider,
          this.coreComponent.lcProvider,
          this.coreComponent.EmProvider,
          this.coreComponent.a0eProvider,
          this.coreComponent.a0cProvider,
          this.coreComponent.AfProvider));
      // Has no dependencies but is still cached. One instance serves ecProvider, bBProvider,
      // crProvider, cvProvider and the AUProvider of every SourceComponent under this playlist.
      this.iiProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.i.i.a());
      // The chain AbProvider, then dcProvider, then AcProvider runs in this order because each
      // takes the previous one. AcProvider then feeds ecProvider and, later, cvProvider.
      this.AbProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.b_2.a(this.coreComponent.playerConfigProvider));
      this.dcProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.d.c.a(this.AbProvider));
      this.AcProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.c.a(this.dcProvider));
      this.ecProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.e.c.a(this.coreComponent.ApProvider,
          this.AcProvider,
          this.iiProvider));
      // Hands out a new factory for the per-source component on every call.
      this.sourceComponentFactoryProvider = new Provider() {
        @Override
        public com.bitmovin.player.core.z.h.a_2 get() {
          return new SourceComponentFactory(PlaylistComponent.this.coreComponent,
            PlaylistComponent.this.playlistComponent);
        }
      };
      // Receives sourceComponentFactoryProvider rather than a single factory, so it can obtain a
      // new SourceComponentFactory on each get. That is how per-source components are created from
      // inside the playlist graph.
      this.bBProvider = DoubleCheck.provider((Provider) B.a(this.coreComponent.DgProvider,
          this.coreComponent.playerConfigProvider,
          this.coreComponent.AjProvider,
          this.iiProvider,
          this.ecProvider,
          this.sourceComponentFactoryProvider,
          this.coreComponent.AkProvider));
      // bsProvider is set after bBProvider because it takes it as an input. Both are passed to
      // lJProvider further down.
      this.bsProvider = DoubleCheck.provider((Provider) s.a(this.coreComponent.ApProvider, this.ocProvider,
          this.bBProvider));
      this.o0lProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.l.a(this.coreComponent.EoProvider,
          this.coreComponent.D0lProvider));
      this.lsProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.s.a(this.coreComponent.ApProvider,
          this.coreComponent.EmProvider,
          this.coreComponent.DgProvider,
          this.lnProvider,
          this.tdProvider));
      // lvProvider needs lsProvider from the statement above and the player-wide xbProvider.
      this.lvProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.v.a(this.coreComponent.xbProvider,
          this.coreComponent.EmProvider,
          this.lsProvider,
          this.lnProvider));
      this.f0fProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.f0.f.a(this.tkProvider));
      this.G0bProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.G0.b_2.a(this.coreComponent.DgProvider,
          this.lnProvider,
          this.coreComponent.I0dProvider,
          this.coreComponent.G0eProvider,
          this.coreComponent.G0jProvider));
      // lJProvider gathers nineteen providers, so every one of them must be assigned above this
      // point. Its cached object in turn feeds ljProvider.
      this.lJProvider = DoubleCheck.provider((Provider) J.a(this.ocProvider,
          this.coreComponent.DgProvider,
          this.coreComponent.lcProvider,
          this.tkProvider,
          this.tvProvider,
          this.tNProvider,
          this.Ag0Provider,
          this.j0fProvider,
          this.o0dProvider,
          this.i0gProvider,
          this.bBProvider,
          this.bsProvider,
          this.o0lProvider,
          this.lvProvider,
          this.f0fProvider,
          this.G0bProvider,
          this.coreComponent.G0eProvider,
          this.coreComponent.a0eProvider,
          this.coreComponent.EmProvider));
      // mcProvider reads several player-wide providers that the player itself does not use, such
      // as d2Provider, AhProvider and D0lProvider. It only works because the player component
      // assigns all of them in its own initialize.
      this.mcProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.m.c.a(this.coreComponent.ApProvider,
          this.ocProvider,
          this.coreComponent.DgProvider,
          this.coreComponent.d2Provider,
          this.coreComponent.lcProvider,
          this.coreComponent.AhProvider,
          this.coreComponent.lfProvider,
          this.coreComponent.D0lProvider));
      this.B0dProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.B0.d.a(this.ocProvider,
          this.coreComponent.EmProvider,
          this.coreComponent.DgProvider,
          this.lnProvider));
      this.lyProvider = DoubleCheck.provider((Provider) y.a(this.ocProvider, this.coreComponent.DgProvider,
          this.coreComponent.EmProvider));
      // Providers taken from the h module are not wrapped in DoubleCheck, so this component adds
      // no caching for them. Whether each get yields a new value is up to the module's own
      // factory.
      this.AKProvider = K.a(h);
      this.ALProvider = com.bitmovin.player.core.A.L.a(h);
      // thProvider takes ALProvider, so the two module providers must be assigned first.
      // thProvider then feeds lXProvider, tEProvider and ljProvider.
      this.thProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.h.a(this.coreComponent.ApProvider,
          this.ocProvider,
          this.tvProvider,
          this.ALProvider));
      this.lXProvider = DoubleCheck.provider((Provider) X.a(this.coreComponent.ApProvider,
          this.ocProvider,
          this.coreComponent.DgProvider,
          this.Ag0Provider,
          this.AKProvider,
          this.thProvider));
      this.tEProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.E.a(this.coreComponent.ApProvider,
          this.ocProvider,
          this.coreComponent.DgProvider,
          this.lnProvider,
          this.coreComponent.EmProvider,
          this.thProvider));
      this.APProvider = P.a(h);
      // B0bProvider takes the unwrapped APProvider, Ag0Provider and AKProvider alongside the
      // cached playlist providers.
      this.B0bProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.B0.b_2.a(this.ocProvider,
          this.lqProvider,
          this.lnProvider,
          this.coreComponent.DgProvider,
          this.lLProvider,
          this.APProvider,
          this.Ag0Provider,
          this.AKProvider));
      this.jrProvider = DoubleCheck.provider((Provider) r.a(this.lnProvider, this.coreComponent.jtProvider));
      this.jhProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.h.a(this.coreComponent.ApProvider,
          this.ocProvider,
          this.coreComponent.EcProvider));
      this.p0eProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.p0.e.a(this.coreComponent.ApProvider,
          this.ocProvider,
          this.coreComponent.DgProvider,
          this.lnProvider,
          this.coreComponent.EmProvider,
          this.coreComponent.EoProvider));
      this.RbProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.b_2.a(this.ocProvider,
          this.lnProvider,
          this.coreComponent.EmProvider));
      this.g0BProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.B.a(this.coreComponent.ApProvider,
          this.ocProvider,
          this.lnProvider,
          this.coreComponent.DgProvider,
          this.coreComponent.EmProvider));
      this.j0jProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.j.a(this.ocProvider,
          this.coreComponent.ApProvider,
          this.j0fProvider));
      // lm0Provider is needed by lOProvider on the next statement.
      this.lm0Provider = DoubleCheck.provider((Provider) m0.a(this.lQProvider, this.coreComponent.playerConfigProvider));
      this.lOProvider = DoubleCheck.provider((Provider) O.a(this.ocProvider,
          this.lnProvider,
          this.coreComponent.ApProvider,
          this.lQProvider,
          this.tbProvider,
          this.tkProvider,
          this.lm0Provider));
      // Within this file, these four module providers are read only by ljProvider. They are
      // assigned just before it.
      this.AMProvider = M.a(h);
      this.AJProvider = com.bitmovin.player.core.A.J.a(h);
      this.AOProvider = com.bitmovin.player.core.A.O.a(h);
      this.ANProvider = com.bitmovin.player.core.A.N.a(h);
      // ljProvider takes twenty-seven providers and is the largest node at this level; c() returns
      // its cached object. It has to stay after every provider it lists, including lJProvider and
      // lOProvider.
      this.ljProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.j.a(this.playlistConfigProvider,
          this.ocProvider,
          this.coreComponent.DgProvider,
          this.lqProvider,
          this.lnProvider,
          this.lLProvider,
          this.lJProvider,
          this.mcProvider,
          this.B0dProvider,
          this.lyProvider,
          this.lXProvider,
          this.tEProvider,
          this.B0bProvider,
          this.jrProvider,
          this.jhProvider,
          this.p0eProvider,
          this.RbProvider,
          this.g0BProvider,
          this.j0jProvider,
          this.thProvider,
          this.lOProvider,
          this.coreComponent.AFProvider,
          this.APProvider,
          this.AMProvider,
          this.AJProvider,
          this.AOProvider,
          this.ANProvider));
      // hcProvider and cvProvider both feed byProvider, which SourceComponent reads for its AT, AS
      // and bK providers.
      this.hcProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.h.c.a(this.coreComponent.DgProvider,
          this.tkProvider,
          this.ocProvider,
          this.coreComponent.ApProvider,
          this.Ag0Provider,
          this.coreComponent.AfProvider,
          this.coreComponent.playerConfigProvider));
      this.cxProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.c.x.a(this.ocProvider,
          this.coreComponent.DgProvider,
          this.tkProvider,
          this.Ag0Provider));
      this.crProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.c.r.a(this.iiProvider,
          this.coreComponent.DgProvider));
      // czProvider wraps crProvider's output and is passed into cvProvider, so both come before
      // it.
      this.czProvider = DoubleCheck.provider((Provider) z.a(this.crProvider));
      this.cvProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.c.v.a(this.coreComponent.ApProvider,
          this.tkProvider,
          this.coreComponent.DgProvider,
          this.cxProvider,
          this.ocProvider,
          this.AcProvider,
          this.iiProvider,
          this.coreComponent.playerConfigProvider,
          this.czProvider));
      // The only place the x module is used. Like the h-module providers, it is not cached here.
      this.AyProvider = com.bitmovin.player.core.A.y.a(x);
      // byProvider is assigned after hcProvider, cvProvider and AyProvider. Each SourceComponent
      // under this playlist reads this same cached instance.
      this.byProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.b.y.a(this.coreComponent.DgProvider,
          this.hcProvider,
          this.cvProvider,
          this.AyProvider));
      // Read only by SourceLiveComponent's lh0Provider.
      this.AIProvider = com.bitmovin.player.core.A.I.a(h);
      // D0jProvider, k0bProvider and l0dProvider are cached at playlist level. Every live-source
      // component of this playlist therefore shares them, through m0cProvider, k0gProvider and
      // q0qProvider.
      this.D0jProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.j.a());
      this.k0bProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.b_2.a());
      this.l0dProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l0.d.a(this.k0bProvider));
    }

    /**
     * The first call builds the object behind lqProvider and its inputs; later calls return the
     * same instance for this playlist component.
     */
    @Override
    public com.bitmovin.player.core.l.j0 b() {
      return (com.bitmovin.player.core.l.j0) lqProvider.get();
    }

    @Override
    public Z c() {
      // Triggers lazy construction of the whole ljProvider subtree on the first call; afterwards
      // it returns the cached object.
      return (Z) ljProvider.get();
    }

    /**
     * Returns a new live-source factory on every call, bound to this playlist and its player
     * component. Live sources created through any of these factories share this playlist's caches.
     */
    @Override
    public q.a_2 a() {
      return new SourceLiveComponentFactory(coreComponent, playlistComponent);
    }
  }

  /**
   * Per-source graph for one id, source type and live config. It draws on both parent components
   * and caches each object once per instance. Everything funnels into lh0Provider, whose object
   * a() returns.
   */
  private static final class SourceLiveComponent implements q {
    private final PlayerCoreComponent coreComponent;

    private final PlaylistComponent playlistComponent;

    private final SourceLiveComponent sourceComponent = this;

    private Provider idProvider;

    private Provider oxProvider;

    private Provider ogProvider;

    private Provider sourceTypeProvider;

    private Provider Aq0Provider;

    private Provider tnProvider;

    private Provider lhProvider;

    private Provider g0eProvider;

    private Provider xdProvider;

    private Provider o0fProvider;

    private Provider g0lProvider;

    private Provider j0hProvider;

    private Provider i0iProvider;

    private Provider h0gProvider;

    private Provider h0iProvider;

    private Provider g0iProvider;

    private Provider RfProvider;

    private Provider jkProvider;

    private Provider jmProvider;

    private Provider g0nProvider;

    private Provider RzProvider;

    private Provider k0iProvider;

    private Provider k0dProvider;

    private Provider As0Provider;

    private Provider n0bProvider;

    private Provider n0fProvider;

    private Provider m0cProvider;

    private Provider Ap0Provider;

    private Provider TiProvider;

    private Provider k0gProvider;

    private Provider Ad0Provider;

    private Provider Ab0Provider;

    private Provider Ac0Provider;

    private Provider Ae0Provider;

    private Provider VeProvider;

    private Provider sourceLiveConfigProvider;

    private Provider VhProvider;

    private Provider AYProvider;

    private Provider VkProvider;

    private Provider g0qProvider;

    private Provider EfProvider;

    private Provider AZProvider;

    private Provider ViProvider;

    private Provider o0bProvider;

    private Provider p0cProvider;

    private Provider p0gProvider;

    private Provider q0qProvider;

    private Provider q0kProvider;

    private Provider q0mProvider;

    private Provider q0oProvider;

    private Provider tKProvider;

    private Provider BeProvider;

    private Provider RiProvider;

    private Provider jvProvider;

    private Provider joProvider;

    private Provider g0gProvider;

    private Provider g0FProvider;

    private Provider o0pProvider;

    private Provider j0bProvider;

    private Provider j0rProvider;

    private Provider j0mProvider;

    private Provider h0eProvider;

    private Provider h0oProvider;

    private Provider h0kProvider;

    private Provider i0eProvider;

    private Provider g0cProvider;

    private Provider lh0Provider;

    /**
     * The first call builds lh0Provider's object and, through the DoubleCheck providers, every
     * dependency it needs. Later calls return that same instance.
     */
    @Override
    public com.bitmovin.player.core.l.g0 a() {
      return (com.bitmovin.player.core.l.g0) lh0Provider.get();
    }

    /**
     * Both parents are stored before initialize, which reads playlistComponent.ocProvider in its
     * third assignment and coreComponent providers right after. Swapping the order would cause a
     * NullPointerException.
     */
    private SourceLiveComponent(PlayerCoreComponent coreComponent,
        PlaylistComponent playlistComponent, String id,
        com.bitmovin.player.core.D.a_2 sourceType,
        SourceLiveConfig sourceLiveConfig) {
      this.coreComponent = coreComponent;
      this.playlistComponent = playlistComponent;
      initialize(id, sourceType, sourceLiveConfig);
    }

    /**
     * Assigns providers in dependency order, as in the playlist component. idProvider, ogProvider
     * and Aq0Provider come first because nearly every later provider in this component takes at
     * least one of them.
     */
    private void initialize(final String id, final com.bitmovin.player.core.D.a_2 sourceType,
        final SourceLiveConfig sourceLiveConfig) {
      // InstanceFactory exposes the id string as a provider. The id is checked for null in the
      // factory before it reaches here.
      this.idProvider = InstanceFactory.create(id);
      this.oxProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.x.a(this.idProvider));
      // Combines the playlist's ocProvider with oxProvider, which is built from this source's id.
      // ogProvider is then passed to most providers in this component.
      this.ogProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.g.a(this.playlistComponent.ocProvider,
          this.oxProvider));
      this.sourceTypeProvider = InstanceFactory.create(sourceType);
      // Built from the source type and the player-wide DgProvider. tnProvider and many later
      // providers take it.
      this.Aq0Provider = DoubleCheck.provider((Provider) q0.a(this.sourceTypeProvider,
          this.coreComponent.DgProvider));
      this.tnProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.n.a(this.coreComponent.ApProvider,
          this.ogProvider,
          this.Aq0Provider));
      this.lhProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.h.a(this.idProvider,
          this.Aq0Provider,
          this.ogProvider,
          this.playlistComponent.lnProvider));
      // g0eProvider and xdProvider are shared by o0fProvider and i0iProvider below. xdProvider is
      // also read by many later providers, including lh0Provider itself.
      this.g0eProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.e.a(this.coreComponent.lcProvider));
      this.xdProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.x.d.a(this.coreComponent.contextProvider,
          this.Aq0Provider));
      this.o0fProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.f.a(this.idProvider,
          this.playlistComponent.lnProvider,
          this.g0eProvider,
          this.xdProvider));
      this.g0lProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.l.a());
      this.j0hProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.h.a(this.coreComponent.playerConfigProvider,
          this.idProvider,
          this.playlistComponent.lnProvider,
          this.g0lProvider));
      this.i0iProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.i0.i.a(this.idProvider,
          this.playlistComponent.lnProvider,
          this.g0eProvider,
          this.xdProvider));
      // h0gProvider is assigned before h0iProvider and g0nProvider, which both take it, and it is
      // passed to lh0Provider directly as well.
      this.h0gProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.g.a());
      this.h0iProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.i.a(this.idProvider,
          this.playlistComponent.lnProvider,
          this.i0iProvider,
          this.xdProvider,
          this.h0gProvider));
      // g0iProvider needs o0fProvider, j0hProvider and h0iProvider from above. It feeds RzProvider
      // and g0FProvider.
      this.g0iProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.i.a(this.idProvider,
          this.ogProvider,
          this.o0fProvider,
          this.j0hProvider,
          this.h0iProvider,
          this.Aq0Provider));
      // RfProvider depends only on the player-wide lcProvider but is cached per source. It is
      // passed to jkProvider, VhProvider and lh0Provider.
      this.RfProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.f.a(this.coreComponent.lcProvider));
      this.jkProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.k.a(this.idProvider,
          this.ogProvider,
          this.RfProvider));
      this.jmProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.m.a(this.idProvider,
          this.ogProvider,
          this.coreComponent.ApProvider,
          this.jkProvider,
          this.coreComponent.EmProvider,
          this.Aq0Provider,
          this.coreComponent.D0qProvider));
      this.g0nProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.n.a(this.idProvider,
          this.ogProvider,
          this.h0gProvider));
      // RzProvider combines ten providers, including lhProvider, g0iProvider, jmProvider and
      // g0nProvider. Those must all be assigned before it; it then feeds ViProvider and
      // lh0Provider.
      this.RzProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.z.a(this.idProvider,
          this.coreComponent.ApProvider,
          this.ogProvider,
          this.coreComponent.EmProvider,
          this.lhProvider,
          this.g0iProvider,
          this.jmProvider,
          this.g0nProvider,
          this.coreComponent.a0eProvider,
          this.Aq0Provider));
      this.k0iProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.i.a());
      // Reads the player-wide AeProvider, which the player component sets up only for lower levels
      // such as this one.
      this.k0dProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.d.a(this.coreComponent.AeProvider,
          this.coreComponent.ApProvider));
      this.As0Provider = DoubleCheck.provider((Provider) s0.a());
      this.n0bProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.n0.b_2.a(this.As0Provider));
      // n0fProvider needs k0dProvider and n0bProvider. n0bProvider in turn needs As0Provider, so
      // these three are assigned in that order.
      this.n0fProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.n0.f.a(this.k0dProvider,
          this.n0bProvider,
          this.xdProvider));
      this.m0cProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.m0.c.a(this.coreComponent.ApProvider,
          this.k0dProvider,
          this.xdProvider,
          this.playlistComponent.D0jProvider));
      this.Ap0Provider = DoubleCheck.provider((Provider) p0.a());
      this.TiProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.T.i.a(this.Ap0Provider));
      // k0gProvider takes fifteen providers from all three levels, including the playlist's
      // l0dProvider and D0jProvider. Live sources of one playlist therefore share those two
      // instances.
      this.k0gProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.k0.g.a(this.idProvider,
          this.coreComponent.ApProvider,
          this.ogProvider,
          this.Aq0Provider,
          this.playlistComponent.lnProvider,
          this.coreComponent.playerConfigProvider,
          this.coreComponent.EmProvider,
          this.coreComponent.D0gProvider,
          this.xdProvider,
          this.k0iProvider,
          this.n0fProvider,
          this.m0cProvider,
          this.playlistComponent.l0dProvider,
          this.playlistComponent.D0jProvider,
          this.TiProvider));
      // Ad0Provider, Ab0Provider and Ac0Provider are each cached once. Ae0Provider reuses them,
      // and so do p0gProvider, q0oProvider and p0cProvider, so all of these see the same three
      // instances.
      this.Ad0Provider = DoubleCheck.provider((Provider) d0.a());
      this.Ab0Provider = DoubleCheck.provider((Provider) b0.a());
      this.Ac0Provider = DoubleCheck.provider((Provider) c0.a());
      this.Ae0Provider = DoubleCheck.provider((Provider) e0.a(this.Ad0Provider, this.Ab0Provider,
          this.Ac0Provider));
      // VeProvider depends only on player-wide providers, yet it is cached separately in each
      // live-source component.
      this.VeProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.e.a(this.coreComponent.contextProvider,
          this.coreComponent.playerConfigProvider,
          this.coreComponent.AoProvider));
      // The live config is wrapped just before VhProvider, its first user. It is also passed
      // directly to lh0Provider at the end.
      this.sourceLiveConfigProvider = InstanceFactory.create(sourceLiveConfig);
      // VhProvider reads the player-wide TgProvider and this source's Ap0Provider, which
      // TiProvider also uses.
      this.VhProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.h.a(this.coreComponent.lcProvider,
          this.sourceLiveConfigProvider,
          this.coreComponent.TgProvider,
          this.RfProvider,
          this.Ap0Provider,
          this.Aq0Provider));
      this.AYProvider = DoubleCheck.provider((Provider) Y.a());
      this.VkProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.k.a(this.xdProvider,
          this.coreComponent.EmProvider,
          this.AYProvider));
      this.g0qProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.q.a(this.idProvider,
          this.ogProvider,
          this.Aq0Provider));
      this.EfProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.f.a(this.coreComponent.playerConfigProvider));
      this.AZProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.Z.a(this.coreComponent.playerConfigProvider));
      // ViProvider takes twelve providers, among them RzProvider, VeProvider, VhProvider,
      // VkProvider and g0qProvider from just above.
      this.ViProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.V.i.a(this.idProvider,
          this.coreComponent.playerConfigProvider,
          this.coreComponent.AfProvider,
          this.playlistComponent.lnProvider,
          this.RzProvider,
          this.VeProvider,
          this.VhProvider,
          this.VkProvider,
          this.g0qProvider,
          this.EfProvider,
          this.AZProvider,
          this.ogProvider));
      this.o0bProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.b_2.a(this.coreComponent.ApProvider,
          this.ogProvider,
          this.Aq0Provider));
      this.p0cProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.p0.c.a(this.coreComponent.ApProvider,
          this.idProvider,
          this.ogProvider,
          this.Aq0Provider,
          this.coreComponent.EmProvider,
          this.Ac0Provider));
      this.p0gProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.p0.g.a(this.idProvider,
          this.coreComponent.ApProvider,
          this.ogProvider,
          this.Aq0Provider,
          this.coreComponent.EmProvider,
          this.Ad0Provider));
      // q0qProvider reads the playlist's D0jProvider. q0mProvider combines it with q0kProvider,
      // and q0oProvider then takes q0mProvider.
      this.q0qProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.q.a(this.playlistComponent.D0jProvider));
      this.q0kProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.k.a());
      this.q0mProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.m.a(this.q0qProvider,
          this.q0kProvider));
      this.q0oProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.q0.o.a(this.idProvider,
          this.coreComponent.ApProvider,
          this.ogProvider,
          this.Aq0Provider,
          this.coreComponent.EmProvider,
          this.Ab0Provider,
          this.q0mProvider,
          this.xdProvider));
      this.tKProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.t.K.a(this.idProvider,
          this.ogProvider,
          this.Aq0Provider,
          this.coreComponent.EmProvider));
      this.BeProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.B.e.a(this.idProvider,
          this.coreComponent.ApProvider,
          this.ogProvider,
          this.Aq0Provider,
          this.coreComponent.EmProvider));
      // RiProvider reads playlist providers (ocProvider, lnProvider) directly rather than through
      // this source's ogProvider, plus the player-wide BgProvider.
      this.RiProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.R.i.a(this.idProvider,
          this.coreComponent.playerConfigProvider,
          this.playlistComponent.ocProvider,
          this.playlistComponent.lnProvider,
          this.coreComponent.BgProvider,
          this.Aq0Provider));
      this.jvProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.v.a(this.idProvider,
          this.ogProvider,
          this.coreComponent.EcProvider));
      // joProvider needs jvProvider from the statement above. Only joProvider is passed to
      // lh0Provider.
      this.joProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j.o.a(this.ogProvider, this.jvProvider));
      this.g0gProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.g.a(this.idProvider, this.ogProvider));
      this.g0FProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.F.a(this.idProvider,
          this.ogProvider,
          this.g0iProvider,
          this.coreComponent.EmProvider));
      this.o0pProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.o0.p.a(this.ogProvider,
          this.Aq0Provider,
          this.coreComponent.a0eProvider,
          this.coreComponent.ApProvider));
      this.j0bProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.b_2.a(this.coreComponent.ApProvider,
          this.ogProvider,
          this.Aq0Provider));
      this.j0rProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.r.a(this.ogProvider,
          this.Aq0Provider,
          this.coreComponent.a0eProvider,
          this.coreComponent.ApProvider));
      this.j0mProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.j0.m.a(this.idProvider,
          this.ogProvider,
          this.coreComponent.ApProvider));
      this.h0eProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.e.a(this.coreComponent.ApProvider,
          this.ogProvider,
          this.Aq0Provider));
      this.h0oProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.o.a(this.coreComponent.ApProvider,
          this.ogProvider,
          this.Aq0Provider));
      this.h0kProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.h0.k.a(this.ogProvider,
          this.coreComponent.a0eProvider,
          this.coreComponent.ApProvider));
      this.i0eProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.i0.e.a(this.idProvider,
          this.ogProvider,
          this.coreComponent.ApProvider));
      this.g0cProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.g0.c.a(this.idProvider,
          this.coreComponent.ApProvider,
          this.playlistComponent.lnProvider,
          this.ogProvider,
          this.Aq0Provider,
          this.coreComponent.EmProvider));
      // The final assignment, because it reads thirty-two providers set above: this component's,
      // the playlist's AIProvider, and the player's EmProvider. a() returns its cached value.
      this.lh0Provider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.h0.a(this.coreComponent.EmProvider,
          this.ogProvider,
          this.playlistComponent.AIProvider,
          this.tnProvider,
          this.RzProvider,
          this.k0gProvider,
          this.Ae0Provider,
          this.ViProvider,
          this.o0bProvider,
          this.p0cProvider,
          this.p0gProvider,
          this.q0oProvider,
          this.tKProvider,
          this.BeProvider,
          this.RiProvider,
          this.RfProvider,
          this.joProvider,
          this.g0qProvider,
          this.g0gProvider,
          this.g0FProvider,
          this.o0pProvider,
          this.j0bProvider,
          this.j0rProvider,
          this.j0mProvider,
          this.h0gProvider,
          this.h0eProvider,
          this.h0oProvider,
          this.h0kProvider,
          this.i0eProvider,
          this.xdProvider,
          this.g0cProvider,
          this.sourceLiveConfigProvider));
    }
  }

  /**
   * Per-source graph built from the player and playlist components alone, with no arguments. Seven
   * cached providers lead to bKProvider, whose object a() returns.
   */
  private static final class SourceComponent implements com.bitmovin.player.core.z.h {
    private final SourceComponent sourceComponent = this;

    private final PlayerCoreComponent coreComponent;

    private final PlaylistComponent playlistComponent;

    private Provider AWProvider;

    private Provider ATProvider;

    private Provider bGProvider;

    private Provider ASProvider;

    private Provider AVProvider;

    private Provider AUProvider;

    private Provider bKProvider;

    /**
     * Assigns in dependency order. bGProvider comes before ASProvider, both ATProvider and
     * ASProvider come before AVProvider, and bKProvider is last because it takes five of the
     * others.
     */
    private void initialize() {
      // Uses only player-wide providers, so its inputs are the same for every source. DoubleCheck
      // still caches a separate instance for each SourceComponent.
      this.AWProvider = DoubleCheck.provider((Provider) W.a(this.coreComponent.contextProvider,
          this.coreComponent.AmProvider,
          this.coreComponent.AjProvider));
      // Reads the playlist's cached byProvider, so all source components under one playlist pass
      // the same object into it.
      this.ATProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.T.a(this.coreComponent.AmProvider,
          this.coreComponent.DgProvider,
          this.playlistComponent.byProvider));
      this.bGProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.b.G.a(this.coreComponent.DgProvider));
      this.ASProvider = DoubleCheck.provider((Provider) S.a(this.coreComponent.AmProvider,
          this.coreComponent.DgProvider,
          this.playlistComponent.byProvider,
          this.bGProvider));
      // AVProvider mixes the playlist's ocProvider and tkProvider with this component's ASProvider
      // and ATProvider.
      this.AVProvider = DoubleCheck.provider((Provider) V.a(this.playlistComponent.ocProvider,
          this.coreComponent.DgProvider,
          this.coreComponent.ApProvider,
          this.coreComponent.playerConfigProvider,
          this.playlistComponent.tkProvider,
          this.ASProvider,
          this.ATProvider,
          this.coreComponent.AjProvider));
      // AUProvider reads the playlist's shared iiProvider.
      this.AUProvider = DoubleCheck.provider((Provider) U.a(this.coreComponent.AmProvider,
          this.playlistComponent.iiProvider,
          this.coreComponent.AjProvider));
      // bKProvider gathers the five source-level providers plus AmProvider and the playlist's
      // byProvider. Its object is built on the first call to a().
      this.bKProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.b.K.a(this.coreComponent.AmProvider,
          this.AWProvider,
          this.ATProvider,
          this.ASProvider,
          this.AVProvider,
          this.AUProvider,
          this.playlistComponent.byProvider));
    }

    @Override
    public com.bitmovin.player.core.b.J a() {
      return (com.bitmovin.player.core.b.J) bKProvider.get();
    }

    /**
     * Both parents are stored before initialize, whose first assignment reads
     * coreComponent.contextProvider.
     */
    private SourceComponent(PlayerCoreComponent coreComponent,
        PlaylistComponent playlistComponent) {
      this.coreComponent = coreComponent;
      this.playlistComponent = playlistComponent;
      initialize();
    }
  }

  /**
   * Player-wide root of the graph. Its provider fields are read directly by the playlist and
   * source components, so anything cached here is shared across every playlist and source of one
   * player.
   */
  private static final class PlayerCoreComponent implements o {
    /**
     * Self-reference passed to each PlaylistComponentFactory. A field initializer sets it before
     * the constructor body runs.
     */
    private final PlayerCoreComponent coreComponent = this;

    private Provider playerConfigProvider;

    private Provider contextProvider;

    private Provider AgProvider;

    private Provider AfProvider;

    /**
     * Built from AfProvider and passed to many providers at all three levels.
     */
    private Provider DgProvider;

    private Provider okProvider;

    private Provider Aj0Provider;

    private Provider oeProvider;

    private Provider lcProvider;

    private Provider xbProvider;

    /**
     * Has no dependencies and is cached once per player. Many playlist and source providers take
     * it.
     */
    private Provider ApProvider;

    private Provider d2Provider;

    private Provider lfProvider;

    private Provider nbProvider;

    private Provider jtProvider;

    private Provider a0cProvider;

    private Provider a0eProvider;

    private Provider EcProvider;

    private Provider FdProvider;

    private Provider FbProvider;

    private Provider EoProvider;

    private Provider AoProvider;

    private Provider exoPlayerConfigProvider;

    /**
     * EmProvider has ten inputs and is passed to providers at every level, including lh0Provider
     * of each live source.
     */
    private Provider EmProvider;

    private Provider ufProvider;

    private Provider ucProvider;

    private Provider lTProvider;

    private Provider BlProvider;

    private Provider I0dProvider;

    private Provider Au0Provider;

    private Provider G0jProvider;

    private Provider G0eProvider;

    private Provider B0fProvider;

    private Provider f0cProvider;

    private Provider AjProvider;

    private Provider buProvider;

    private Provider AmProvider;

    private Provider AlProvider;

    private Provider gIProvider;

    private Provider AkProvider;

    private Provider AGProvider;

    private Provider AFProvider;

    private Provider AEProvider;

    private Provider IlProvider;

    private Provider BgProvider;

    private Provider D0qProvider;

    private Provider CcProvider;

    private Provider playerProvider;

    private Provider D0lProvider;

    private Provider D0gProvider;

    private Provider AhProvider;

    private Provider AeProvider;

    private Provider TgProvider;

    /**
     * The two modules are passed on to initialize and not kept. Their providers are created during
     * initialize only.
     */
    private PlayerCoreComponent(com.bitmovin.player.core.A.d androidProvider,
        com.bitmovin.player.core.A.D d, Context context, PlayerConfig playerConfig, D d2,
        com.bitmovin.player.core.E.p exoPlayerConfig) {
      initialize(androidProvider, d, context, playerConfig, d2, exoPlayerConfig);
    }

    /**
     * Assigns providers in dependency order. androidProvider backs AgProvider, AfProvider,
     * AhProvider and AeProvider; the d module backs AGProvider, AFProvider and AEProvider. A field
     * read before its assignment would be passed to its factory as null.
     */
    private void initialize(final com.bitmovin.player.core.A.d androidProvider,
        final com.bitmovin.player.core.A.D d,
        final Context context, final PlayerConfig playerConfig, final D d2,
        final com.bitmovin.player.core.E.p exoPlayerConfig) {
      this.playerConfigProvider = InstanceFactory.create(playerConfig);
      this.contextProvider = InstanceFactory.create(context);
      // AgProvider must precede AfProvider, which must precede DgProvider, since each takes the
      // previous one.
      this.AgProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.g.a(androidProvider,
          this.contextProvider));
      this.AfProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.f.a(androidProvider,
          this.AgProvider));
      this.DgProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.D.g.a(this.AfProvider));
      this.okProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.k.a());
      this.Aj0Provider = DoubleCheck.provider((Provider) j0.a(this.playerConfigProvider));
      // oeProvider needs okProvider and Aj0Provider. It feeds jtProvider, EmProvider, AmProvider
      // and the playlist's ocProvider and a0gProvider.
      this.oeProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.o.e.a(this.okProvider,
          this.Aj0Provider));
      this.lcProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.c.a(this.contextProvider,
          this.playerConfigProvider));
      this.xbProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.x.b_2.a(this.contextProvider,
          this.DgProvider));
      this.ApProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.p.a());
      // The d2 instance is read by nbProvider here and by the playlist's mcProvider.
      this.d2Provider = InstanceFactory.create(d2);
      this.lfProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.f.a(this.ApProvider));
      this.nbProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.n.b_2.a(this.ApProvider,
          this.DgProvider,
          this.d2Provider,
          this.lcProvider,
          this.xbProvider,
          this.lfProvider));
      this.jtProvider = DoubleCheck.provider((Provider) t.a(this.oeProvider));
      this.a0cProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.a0.c.a(this.playerConfigProvider));
      // a0eProvider needs a0cProvider from the statement above. Both are also read by playlist and
      // live-source providers.
      this.a0eProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.a0.e.a(this.contextProvider,
          this.a0cProvider,
          this.playerConfigProvider));
      this.EcProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.c.a());
      this.FdProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.F.d.a());
      // FbProvider needs FdProvider. It is passed to EoProvider and EmProvider, so it must precede
      // both.
      this.FbProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.F.b_2.a(this.FdProvider));
      this.EoProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.o.a(this.ApProvider,
          this.FbProvider,
          this.xbProvider));
      this.AoProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.o.a(this.contextProvider,
          this.playerConfigProvider));
      this.exoPlayerConfigProvider = InstanceFactory.create(exoPlayerConfig);
      // EmProvider is assigned only after all ten of its inputs exist, including the
      // exoPlayerConfig instance wrapped just before it.
      this.EmProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.E.m.a(this.contextProvider,
          this.oeProvider,
          this.ApProvider,
          this.DgProvider,
          this.a0eProvider,
          this.EcProvider,
          this.FbProvider,
          this.EoProvider,
          this.AoProvider,
          this.exoPlayerConfigProvider));
      this.ufProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.u.f.a());
      this.ucProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.u.c.a(this.DgProvider,
          this.lcProvider,
          this.ufProvider));
      this.lTProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.l.T.a(this.ApProvider,
          this.oeProvider,
          this.DgProvider,
          this.EmProvider));
      this.BlProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.B.l.a());
      this.I0dProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.I0.d.a(this.contextProvider,
          this.DgProvider));
      this.Au0Provider = DoubleCheck.provider((Provider) u0.a());
      this.G0jProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.G0.j.a(this.Au0Provider));
      // G0eProvider needs I0dProvider and G0jProvider, and G0jProvider needs Au0Provider. The
      // playlist's G0bProvider and lJProvider read the result.
      this.G0eProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.G0.e.a(this.DgProvider,
          this.I0dProvider,
          this.G0jProvider));
      this.B0fProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.B0.f.a(this.DgProvider));
      this.f0cProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.f0.c.a(this.DgProvider));
      this.AjProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.j.a());
      this.buProvider = DoubleCheck.provider((Provider) u.a(this.DgProvider));
      this.AmProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.m.a(this.contextProvider,
          this.playerConfigProvider,
          this.oeProvider,
          this.buProvider));
      this.AlProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.l.a(this.playerConfigProvider));
      this.gIProvider = DoubleCheck.provider((Provider) I.a());
      // AkProvider takes AlProvider and gIProvider from the two statements above. It feeds
      // playerProvider and the playlist's bBProvider.
      this.AkProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.k.a(this.contextProvider,
          this.DgProvider,
          this.AlProvider,
          this.gIProvider,
          this.playerConfigProvider));
      // These three come from the d module and are cached here. AFProvider is also read by the
      // playlist's ljProvider.
      this.AGProvider = DoubleCheck.provider((Provider) G.a(d));
      this.AFProvider = DoubleCheck.provider((Provider) F.a(d));
      this.AEProvider = DoubleCheck.provider((Provider) E.a(d));
      this.IlProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.I.l.a());
      // BgProvider needs BlProvider and IlProvider. It feeds CcProvider here and the live-source
      // RiProvider.
      this.BgProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.B.g.a(this.BlProvider,
          this.contextProvider,
          this.lcProvider,
          this.DgProvider,
          this.IlProvider));
      this.D0qProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.q.a());
      this.CcProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.C.c.a(this.ApProvider,
          this.DgProvider,
          this.BgProvider,
          this.EmProvider,
          this.D0qProvider));
      // playerProvider takes twenty-two providers, so it follows all of them. getPlayer returns
      // its cached object.
      this.playerProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.a.d.a(this.playerConfigProvider,
          this.AfProvider,
          this.DgProvider,
          this.oeProvider,
          this.lcProvider,
          this.xbProvider,
          this.nbProvider,
          this.jtProvider,
          this.EmProvider,
          this.ucProvider,
          this.lTProvider,
          this.BlProvider,
          this.G0eProvider,
          this.B0fProvider,
          this.f0cProvider,
          this.AjProvider,
          this.AmProvider,
          this.AkProvider,
          this.AGProvider,
          this.AFProvider,
          this.AEProvider,
          this.CcProvider));
      // These five are assigned after playerProvider because the player does not take them. They
      // are read only by playlist and live-source providers such as tbProvider, mcProvider,
      // k0dProvider and VhProvider.
      this.D0lProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.l.a());
      this.D0gProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.D0.g.a(this.contextProvider));
      this.AhProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.h.a(androidProvider,
          this.contextProvider));
      this.AeProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.A.e.a(androidProvider,
          this.contextProvider));
      this.TgProvider = DoubleCheck.provider((Provider) com.bitmovin.player.core.T.g.a(this.ucProvider));
    }

    @Override
    public Player getPlayer() {
      // The first call builds the Player and its dependency tree lazily; later calls return the
      // same instance for this component.
      return (Player) playerProvider.get();
    }

    @Override
    public k.a_2 a() {
      // Each call gives a new playlist factory bound to this component, so every playlist built
      // through it shares this player's cached objects.
      return new PlaylistComponentFactory(coreComponent);
    }
  }
}
