/*
 * Handles message 1 by checking service availability for the application context. For status 1, 2,
 * 3 or 9 it shows an error notification, attaching a resolution PendingIntent when one exists. Any
 * other message code is only logged as a warning.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ApiAvailabilityHandler extends BaseHandler {
   public final ApiAvailability availability;
   public final Context context;

   public ApiAvailabilityHandler(ApiAvailability availability, Context context) {
      // The handler binds to the calling thread's looper and falls back to the main looper when
      // that thread has none, so construction works on any thread.
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte)1);
      this.availability = availability;
      // Storing the application context means the handler keeps no reference to the possibly
      // shorter-lived context it was given.
      this.context = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      if (what != 1) {
         int length = String.valueOf(what).length();
         // The builder capacity of 39 is the length of the fixed message prefix, and the digits of
         // the code are added on top.
         Log.w("GoogleApiAvailability", new StringBuilder(length + 39).append("Don't know how to handle this message: ").append(what).toString());
      } else {
         ApiAvailability availability = this.availability;
         Context context = this.context;
         int status = availability.checkAvailability(context, 17895000);
         int versionCode = AvailabilityConstants.versionCode;
         if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = availability.getErrorResolutionIntent(status, context, "n");
            PendingIntent pendingIntent;
            // When no resolution intent exists, the notification is still shown, with a null
            // PendingIntent.
            if (intent == null) {
               pendingIntent = null;
            } else {
               pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
            }

            availability.showErrorNotification(context, new ConnectionStatus(status, pendingIntent, null));
         }

      }
   }
}
