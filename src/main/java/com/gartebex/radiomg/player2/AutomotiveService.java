/*
 * Runs a media browsing service for automotive hosts on top of MediaServiceBase. Each collaborator
 * is resolved lazily under synchronization on first access, through an indexed ServiceDependency
 * or a qualified lookup. onCreate finishes the base setup and then launches a startup coroutine in
 * the inherited scope. getRootNode hands the host the lazily resolved root node for browsing.
 */
package com.gartebex.radiomg.player2;

import android.content.Intent;

import unnamed.Coroutines;
import unnamed.Durations;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.MediaServiceBase;
import unnamed.QualifiedServiceDependency;
import unnamed.Qualifiers;
import unnamed.RootNode;
import unnamed.ServiceDependency;
import unnamed.ServiceStartup;
import unnamed.TimeUnits;

public final class AutomotiveService extends MediaServiceBase {

  public final LazyValue artworkRepository = Lazies.lazy(LazyMode.SYNCHRONIZED, new ServiceDependency(this, /* index= */ 1));
  public final LazyValue playbackController = Lazies.lazy(LazyMode.SYNCHRONIZED, new ServiceDependency(this, /* index= */ 2));
  /**
   * Holds a ten-minute span, converted once when the service is constructed.
   */
  public final long refreshInterval = Durations.toDuration(/* duration= */ 10, /* unit= */ TimeUnits.MINUTES);
  public final LazyValue radioStationRepository = Lazies.lazy(LazyMode.SYNCHRONIZED, new ServiceDependency(this, /* index= */ 3));
  public final LazyValue nowPlayingRepository = Lazies.lazy(LazyMode.SYNCHRONIZED, new ServiceDependency(this, /* index= */ 4));
  public final LazyValue mediaItemMapper = Lazies.lazy(LazyMode.SYNCHRONIZED, new ServiceDependency(this, /* index= */ 5));
  public final LazyValue favoritesStore = Lazies.lazy(LazyMode.SYNCHRONIZED, new ServiceDependency(this, /* index= */ 6));
  public final LazyValue imageLoader = Lazies.lazy(LazyMode.SYNCHRONIZED, new QualifiedServiceDependency(this, Qualifiers.DEFAULT));
  public final LazyValue rootNode = Lazies.lazy(LazyMode.SYNCHRONIZED, new ServiceDependency(this, /* index= */ 7));
  public final LazyValue searchIndex = Lazies.lazy(LazyMode.SYNCHRONIZED, new ServiceDependency(this, /* index= */ 8));
  public final LazyValue settingsStore = Lazies.lazy(LazyMode.SYNCHRONIZED, new ServiceDependency(this, /* index= */ 0));

  @Override public final void onCreate() {
    // The base setup runs before the startup coroutine is launched, so that coroutine starts only
    // after the base class has finished its own creation steps.
    super.onCreate();
    Coroutines.launch(/* scope= */ scope, /* context= */ null, /* start= */ null, /* block= */ new ServiceStartup(this, null, 2), 3);
  }

  @Override public final RootNode getRootNode() {
    // The first call here resolves dependency index 7, and later calls reuse that same instance.
    return (RootNode) rootNode.getValue();
  }

  /**
   * Since super is not called, the base class's handling of task removal never runs for this
   * service.
   */
  @Override public final void onTaskRemoved(Intent rootIntent) {
    // Task removal is intentionally ignored.
    return;
  }
}
