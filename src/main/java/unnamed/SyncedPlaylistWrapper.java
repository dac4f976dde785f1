/*
 * Wraps a player and overrides its playlist operations. Each override checks isSyncEnabled on
 * every call: when it is false the superclass handles the call at once, and when it is true the
 * override builds a block object holding this wrapper and the arguments and hands it to jp3.U with
 * scope. The static callSuper methods and the private super methods give those blocks the
 * superclass behavior, bypassing the sync check that the overrides apply.
 */
package unnamed;

import java.util.List;

public final class SyncedPlaylistWrapper extends wo1 {
    public final i60 host;
    public final dp0 scope;
    public final h0 listener;

    public SyncedPlaylistWrapper(i60 player,
                                 j30 serviceScope,
                                 h0 syncListener) {
        super(player);
        // A null serviceScope throws NullPointerException before any field is set.
        serviceScope.getClass();
        this.host = player;
        this.scope = serviceScope;
        this.listener = syncListener;
    }

    // Static entry points that let the coroutine blocks reach the superclass implementations.
    public static final void callSuperC0(SyncedPlaylistWrapper wrapper, int index, v63 mediaItem) {
        wrapper.superC0(index, mediaItem);
    }

    public static final void callSuperP(SyncedPlaylistWrapper wrapper, int index, int count, List list) {
        wrapper.superP(index, count, list);
    }

    public static final void callSuperV0(SyncedPlaylistWrapper wrapper, v63 mediaItem) {
        wrapper.superV0(mediaItem);
    }

    public static final void callSuperS(SyncedPlaylistWrapper wrapper, v63 mediaItem, long position) {
        wrapper.superS(mediaItem, position);
    }

    public static final void callSuperK(SyncedPlaylistWrapper wrapper, v63 mediaItem, boolean flag) {
        wrapper.superK(mediaItem, flag);
    }

    public static final void callSuperP0(SyncedPlaylistWrapper wrapper, List list) {
        wrapper.superP0(list);
    }

    public static final void callSuperZ(SyncedPlaylistWrapper wrapper, List list, int index, long position) {
        wrapper.superZ(list, index, position);
    }

    /**
     * Always passes true as the flag, the same value T0's unsynced path uses.
     */
    public static final void callSuperT0(SyncedPlaylistWrapper wrapper, List list) {
        wrapper.superT0(list, true);
    }

    @Override
    public final void C0(int index, v63 mediaItem) {
        // A null mediaItem throws NullPointerException before the sync check, so it fails the same
        // way whether or not sync is on.
        mediaItem.getClass();
        if (!isSyncEnabled()) {
            super.C0(index, mediaItem);
            return;
        }
        // With sync on, returns without doing anything when ed2.q matches the .a of the item from
        // a.e0() against mediaItem.a; a null current item is compared as null.
        v63 current = a.e0();
        if (ed2.q(current != null ? current.a : null, mediaItem.a)) {
            return;
        }
        jp3.U(scope, null, null,
                new tq2(this, mediaItem, index, null, 1), 3);
    }

    @Override
    public final void P(int index, int count, List list) {
        list.getClass();
        if (!isSyncEnabled()) {
            super.P(index, count, list);
            return;
        }
        jp3.U(scope, null, null,
                new bq2(list, this, index, count, null), 3);
    }

    @Override
    public final void P0(List list) {
        list.getClass();
        if (!isSyncEnabled()) {
            super.P0(list);
            return;
        }
        // me3 gets variant 0 here and variant 1 in T0, so the same class handles both list
        // operations.
        jp3.U(scope, null, null,
                new me3(list, this, null, 0), 3);
    }

    @Override
    public final void T0(List list, boolean flag) {
        list.getClass();
        if (!isSyncEnabled()) {
            // The caller's flag is ignored on both paths; the unsynced path always passes true and
            // the synced block is not given it.
            super.T0(list, true);
            return;
        }
        jp3.U(scope, null, null,
                new me3(list, this, null, 1), 3);
    }

    @Override
    public final void Z(List list, int index, long position) {
        list.getClass();
        if (!isSyncEnabled()) {
            super.Z(list, index, position);
            return;
        }
        jp3.U(scope, null, null,
                new ne3(list, this, index, position, null), 3);
    }

    /**
     * True only when host.a.H().a equals 1; it is read on each call, so routing can change from
     * one call to the next.
     */
    public final boolean isSyncEnabled() {
        return host.a.H().a == 1;
    }


    @Override
    public final void k(v63 mediaItem, boolean flag) {
        mediaItem.getClass();
        if (!isSyncEnabled()) {
            super.k(mediaItem, flag);
            return;
        }
        jp3.U(scope, null, null,
                new le3(this, mediaItem, flag, null, 0), 3);
    }

    @Override
    public final void s(v63 mediaItem, long position) {
        mediaItem.getClass();
        if (!isSyncEnabled()) {
            super.s(mediaItem, position);
            return;
        }
        jp3.U(scope, null, null,
                new s61(this, mediaItem, position, null, 3), 3);
    }

    @Override
    public final void v0(v63 mediaItem) {
        mediaItem.getClass();
        if (!isSyncEnabled()) {
            super.v0(mediaItem);
            return;
        }
        jp3.U(scope, null, null,
                new s12(this, mediaItem, null, 7), 3);
    }

    /**
     * Each private method below only calls the superclass version, which is reachable from the
     * static entry points.
     */
    private void superC0(int index, v63 mediaItem) {
        super.C0(index, mediaItem);
    }

    private void superP(int index, int count, List list) {
        super.P(index, count, list);
    }

    private void superV0(v63 mediaItem) {
        super.v0(mediaItem);
    }

    private void superS(v63 mediaItem, long position) {
        super.s(mediaItem, position);
    }

    private void superK(v63 mediaItem, boolean flag) {
        super.k(mediaItem, flag);
    }

    private void superP0(List list) {
        super.P0(list);
    }

    private void superZ(List list, int index, long position) {
        super.Z(list, index, position);
    }

    /**
     * Forwards the flag it gets, but its only shown caller, callSuperT0, always passes true.
     */
    private void superT0(List list, boolean flag) {
        super.T0(list, flag);
    }
}
