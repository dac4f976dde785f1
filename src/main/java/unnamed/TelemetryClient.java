/*
 * Client for the interface named by the descriptor string in j. It passes 270 and the caller's
 * settings and listeners to the superclass constructor and keeps the TelemetryOptions it was
 * given. The overridden single-letter methods return fixed values or objects: a binder-to-service
 * conversion, a feature array, a fresh bundle, a number, the descriptor and a start action string.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends com.google.android.gms.common.internal.a {
   public final TelemetryOptions options;

   public TelemetryClient(Context context, Looper looper, Coroutine settings, TelemetryOptions options, ConnectionListener callbacks, ConnectionListener failureListener) {
      super(context, looper, 270, settings, callbacks, failureListener);
      this.options = options;
   }

   @Override
   public final IInterface a(IBinder binder) {
      Object service;
      // A null binder gives a null service. Otherwise a local ServiceProxy found for the
      // descriptor is reused; if none is found, the binder is wrapped in a new ServiceProxy under
      // the same descriptor that j returns.
      if (binder == null) {
         service = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
         if (local instanceof ServiceProxy) {
            service = (ServiceProxy)local;
         } else {
            service = new ServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", (byte)0);
         }
      }

      return (IInterface)service;
   }

   @Override
   public final ApiFeature[] d() {
      return Features.CLIENT_TELEMETRY;
   }

   @Override
   public final Bundle f() {
      // Returns a fresh empty Bundle on every call, so changes a caller makes to one are not seen
      // by the next.
      return new Bundle();
   }

   @Override
   public final int g() {
      return 203400000;
   }

   @Override
   public final String j() {
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }

   @Override
   public final String k() {
      return "com.google.android.gms.common.telemetry.service.START";
   }

   @Override
   public final boolean l() {
      // Always returns true.
      return true;
   }
}
