/*
 * Chooses and builds a service client from the variant byte fixed at construction, through two
 * factory hooks it overrides from ObjectUtils. createClient handles variants 0, 1, 5, 7, 8 and 9,
 * and createTypedClient handles 2, 3, 4, 6 and 10, whose callbacks are already typed as
 * ConnectionListener. Any variant a hook does not handle goes to the superclass hook of the same
 * name. Each case first casts options to the type that variant expects, so an options object of
 * the wrong type fails with ClassCastException before any client is built.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

// Builds the API client that belongs to the given variant.
public final class ClientFactory extends ObjectUtils {
    /**
     * Picks the branch in both factory methods. Because it is final, one factory instance always
     * produces the same kind of client.
     */
    public final byte variant;

    public ClientFactory(byte variant) {
      this.variant = variant;
   }

    /**
     * settings goes unchanged to every client constructor, and only variant 0 also reads a value
     * from it.
     */
    @Override
    public final com.google.android.gms.common.internal.a createClient(Context context, Looper looper, Coroutine settings, Object options, ConnectionCallback callbacks, ConnectionFailureListener failureListener) {
      switch(this.variant) {
       case 0:
          // The cast only checks the type, since nothing is read from signInConfig. Every flag and
          // string written below is a fixed literal, so the bundle built here varies only in the
          // session id.
          SignInConfig signInConfig = (SignInConfig)options;
          Integer sessionId = (Integer)settings.sessionId;
          Bundle bundle = new Bundle();
          bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
          // When settings.sessionId is null, the session id key is left out of the bundle, rather
          // than written with some default value.
          if (sessionId != null) {
             bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId);
          }

          bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
          bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
          bundle.putString("com.google.android.gms.signin.internal.serverClientId", (String)null);
          bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
          bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
          bundle.putString("com.google.android.gms.signin.internal.hostedDomain", (String)null);
          bundle.putString("com.google.android.gms.signin.internal.logSessionId", (String)null);
          bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
          return new SignInApiClient(context, looper, settings, bundle, callbacks, failureListener);
       case 1:
    	   // Variant 1 never returns a client: it always throws whatever
    	   // ResourceReader.createException builds from the options.
    	   throw ResourceReader.createException(options);
       case 5:
          ClientOptions extendedOptions = (ClientOptions)options;
          // A null options object stops here with the given message, before any of its fields is
          // read.
          Checks.checkNotNull(extendedOptions, "Setting the API options is required.");
          // The callback and the failure listener are downcast to ConnectionListener, so callers
          // of variants 5, 8 and 9 must pass objects of that type even though the parameters are
          // declared more broadly.
          return new ExtendedOptionsClient(context, looper, settings, extendedOptions.primaryOption, extendedOptions.sharedOption, extendedOptions.extraOption, (ConnectionListener)callbacks, (ConnectionListener)failureListener);
       case 7:
          EmptyOptions emptyOptions = (EmptyOptions)options;
          // The cast on the line above only checks the type. The literal 161 is passed to the
          // constructor along with the settings.
          return new ApiClient161(context, looper, 161, settings, callbacks, failureListener);
       case 8:
          ClientOptions standardOptions = (ClientOptions)options;
          Checks.checkNotNull(standardOptions, "Setting the API options is required.");
          // Variant 8 passes secondaryOption where variant 5 passes extraOption, and it puts it
          // before sharedOption rather than after it, so the two constructors take their options
          // in different orders.
          return new StandardOptionsClient(context, looper, settings, standardOptions.primaryOption, standardOptions.secondaryOption, standardOptions.sharedOption, (ConnectionListener)callbacks, (ConnectionListener)failureListener);
       case 9:
          BasicApiOptions basicOptions = (BasicApiOptions)options;
          return new BasicApiClient(context, looper, settings, (ConnectionListener)callbacks, (ConnectionListener)failureListener);
       default:
          return super.createClient(context, looper, settings, options, callbacks, failureListener);
      }
   }

    @Override
    public final com.google.android.gms.common.internal.a createTypedClient(Context context, Looper looper, Coroutine settings, Object options, ConnectionListener callbacks, ConnectionListener failureListener) {
      switch(this.variant) {
       case 2: {
          EmptyOptions emptyOptions = (EmptyOptions)options;
          return new ApiClient449(context, looper, 449, settings, callbacks, failureListener);
       }
       case 3: {
          EmptyOptions emptyOptions = (EmptyOptions)options;
          return new ApiClient483(context, looper, 483, settings, callbacks, failureListener);
       }
       case 4: {
          TelemetryOptions telemetryOptions = (TelemetryOptions)options;
          // Only variant 4 hands its options object to the client. The other typed variants check
          // the EmptyOptions type and then drop it.
          return new TelemetryClient(context, looper, settings, telemetryOptions, callbacks, failureListener);
       }
       case 6: {
          EmptyOptions emptyOptions = (EmptyOptions)options;
          return new ApiClient19(context, looper, 19, settings, callbacks, failureListener);
       }
       case 10: {
          EmptyOptions emptyOptions = (EmptyOptions)options;
          return new ApiClient113(context, looper, 113, settings, callbacks, failureListener);
       }
       default:
          return super.createTypedClient(context, looper, settings, options, callbacks, failureListener);
      }
   }
}
