/*
 * Serves read-only artwork image files to other apps through the Android content provider
 * mechanism, choosing what to load from the URI path segments. openFile fetches an ArtworkLoader
 * from the dependency container's root scope. It picks a load task by the first segment, "station"
 * or "nowplaying", blocks until that task yields a File, and opens it read-only. getType answers
 * from the same first segment, and every query or write operation throws.
 */
package com.gartebex.radiomg.player2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import unnamed.ArtworkLoadTask;
import unnamed.ArtworkLoader;
import unnamed.Coroutines;
import unnamed.DiApplication;
import unnamed.DiContainer;
import unnamed.DiContext;
import unnamed.DiScope;
import unnamed.EmptyContext;
import unnamed.Errors;
import unnamed.KClasses;
import unnamed.ObjectUtils;

/**
 * Content provider that serves station and now-playing artwork.
 */
public final class ArtworkContentProvider extends ContentProvider {

  @Override public final boolean onCreate() {
    return true;
  }

  @Override
  public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    DiApplication koinApp = DiContext.application;
    if (koinApp != null) {
      // The dependency container must be started before any file request arrives; otherwise
      // control falls to the failure report at the end of the method.
      ArtworkLoader artworkLoader = (ArtworkLoader) ((DiScope) ((DiContainer) koinApp.container).rootScope).get(KClasses.of(ArtworkLoader.class), null);
      List<String> path = uri.getPathSegments();
      File artwork;
      try {
        // "station/..." needs at least two segments, "nowplaying/..." at least three
        if (path.size() >= 2 && ObjectUtils.areEqual(path.get(0), "station")) {
          // The whole segment list goes to the task, with the final argument 0 for the station
          // case; for example, a URI path /station/abc gives the segments ["station", "abc"].
          artwork = (File) Coroutines.runBlocking(EmptyContext.INSTANCE, new ArtworkLoadTask(artworkLoader, path, null, 0));
        } else {
          // A path such as /nowplaying/x has only two segments, so it gets null and no file is
          // opened.
          if (path.size() < 3 || !ObjectUtils.areEqual(path.get(0), "nowplaying")) {
            return null;
          }
          artwork = (File) Coroutines.runBlocking(EmptyContext.INSTANCE, new ArtworkLoadTask(artworkLoader, path, null, 1));
        }
      } catch (Exception e) {
        // Any failure, including one raised inside the blocking task, is rewrapped because
        // FileNotFoundException is the only checked exception openFile declares.
        throw new FileNotFoundException("Failed to resolve artwork: " + e.getMessage());
      }
      return ParcelFileDescriptor.open(artwork, ParcelFileDescriptor.MODE_READ_ONLY);
    }
    Errors.fail("KoinApplication has not been started");
    return null;
  }

  @Override public final String getType(Uri uri) {
    // Need to return the mimeType of the file we provide
    List<String> path = uri.getPathSegments();
    // The isEmpty check keeps get(0) from failing on a URI with no path segments.
    if (!path.isEmpty() && ObjectUtils.areEqual(path.get(0), "station")) {
      return "image/jpeg";
    } else {
      return "image/*";
    }
  }

  // Operations not supported

  @Override public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    throw new UnsupportedOperationException();
  }

  @Override public final Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override public final int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
