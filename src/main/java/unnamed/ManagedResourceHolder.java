/*
 * Holds two fields whose meaning depends on kind, which each constructor fixes. Uses shown here
 * include: a Wi-Fi lock toggle, a remote session request that registers a pending task, a
 * per-version availability cache (kind 3), and weak maps of pending results and tasks that get
 * failed with a status (the default of the int constructor). Others are removing a task on
 * completion, delivering a bitmap to an image task, insets animation bounds (kind 1), and building
 * a cast category string. Each method casts primary and secondary, so it must only be called on an
 * instance built for that use.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.WindowInsetsAnimation;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class ManagedResourceHolder implements RemoteOperation, CompletionListener, BitmapCallback {
   public final int kind;
   public final Object primary;
   /**
    * Not final, because updateWifiLock stores a lock here after construction and onBitmapLoaded
    * writes a bitmap into another holder's secondary.
    */
   public Object secondary;

   /**
    * Kind 3 gets a SparseIntArray cache plus the availability checker. Any other kind gets two
    * synchronized weak-key maps, whose entries drop once their keys are otherwise unreferenced.
    */
   public ManagedResourceHolder(int kind) {
      this.kind = kind;
      switch(kind) {
         case 3:
            {
               ApiAvailability availability = ApiAvailability.INSTANCE;
               this.primary = new SparseIntArray();
               this.secondary = availability;
               return;
            }
         default:
            this.primary = Collections.synchronizedMap(new WeakHashMap<>());
            this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
            return;
      }
   }

   /**
    * secondary starts null here. updateWifiLock creates the lock on demand.
    */
   public ManagedResourceHolder(Context context, int kind) {
      this.kind = kind;
      this.primary = context;
   }

   /**
    * Null token data leaves primary null.
    */
   public ManagedResourceHolder(TokenData aTokenData) {
      this.kind = 9;
      Object token;
      if (aTokenData == null) {
         token = null;
      } else {
         token = aTokenData.token;
      }

      this.primary = token;
   }

   /**
    * requireNonNull makes a null holder fail at construction rather than later in onComplete.
    */
   public ManagedResourceHolder(ManagedResourceHolder resultAndFlag, TaskSource resultHolder) {
      this.kind = 5;
      this.primary = resultHolder;
      this.secondary = Objects.requireNonNull(resultAndFlag);
   }

   public ManagedResourceHolder(Object first, Object second, int kind) {
      this.kind = kind;
      this.primary = first;
      this.secondary = second;
   }

   public ManagedResourceHolder(DialogOwner activity, AlertDialog dialog) {
      this.kind = 4;
      this.primary = dialog;
      this.secondary = activity;
   }

   public ManagedResourceHolder(ImageLoadTask lifecycleOwner, ManagedResourceHolder roomDatabase) {
      this.kind = 8;
      this.primary = roomDatabase;
      this.secondary = Objects.requireNonNull(lifecycleOwner);
   }

   /**
    * Both bounds are converted to InsetValues. toString prints them for kind 1.
    */
   public ManagedResourceHolder(WindowInsetsAnimation.Bounds bounds) {
      this.kind = 1;
      this.primary = InsetValues.fromPlatform(bounds.getLowerBound());
      this.secondary = InsetValues.fromPlatform(bounds.getUpperBound());
   }

   /**
    * The lock is created only on the first enabled call. A missing WAKE_LOCK permission or
    * WifiManager logs a warning and returns without a lock, so a later call tries again.
    */
   public void updateWifiLock(boolean enabled, boolean stayAwake) {
      Context ctx = (Context)this.primary;
      WifiManager.WifiLock lockObj = (WifiManager.WifiLock)this.secondary;
      if (enabled && lockObj == null) {
         if (ctx.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
            StateFlowFactory.logWarning("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
            return;
         }

         WifiManager wifiManagerObj = (WifiManager)ctx.getApplicationContext().getSystemService("wifi");
         if (wifiManagerObj == null) {
            StateFlowFactory.logWarning("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
            return;
         }

         lockObj = wifiManagerObj.createWifiLock(3, "ExoPlayer:WifiLockManager");
         this.secondary = lockObj;
         // Turning off reference counting means one release undoes any number of acquires.
         lockObj.setReferenceCounted(false);
      }

      if (lockObj == null) {
         return;
      }

      // The lock is held only when both flags are true. Enabled without stayAwake releases it but
      // keeps the object for reuse.
      boolean acquireLock = enabled && stayAwake;
      if (acquireLock) {
         lockObj.acquire();
      } else {
         lockObj.release();
      }
   }

   @Override
   public void accept(Object client, Object task) throws RemoteException {
      TaskSource resultTask = (TaskSource)task;
      SessionClient session = (SessionClient)this.primary;
      String payloadName = (String)this.secondary;
      com.google.android.gms.common.internal.a serviceClient = (SessionServiceClient)client;
      session.prepareRequest();
      ServiceProxy service = (SessionService)serviceClient.i();
      RequestOptions options = OptionsFactory.create();
      Parcel request = service.obtainRequest();
      request.writeString(payloadName);
      ParcelWriter.writeParcelable(request, options);
      service.transactOneway(request, 5);
      synchronized(session.lock) {
         if (session.pendingTask == null) {
            session.pendingTask = resultTask;
         } else {
            Status busyStatus = new Status(2001, null, null, null);
            resultTask.setException(new StatusException(busyStatus));
         }
      }
   }

   /**
    * Returns the cached result for the client's version, or computes and caches one. -1 serves
    * only as the miss marker.
    */
   public int findOrAllocateSlot(Context context, com.google.android.gms.common.internal.a clientKey) {
      Logger2.checkNotNull(context);
      Logger2.checkNotNull(clientKey);
      int minVersion = clientKey.g();
      synchronized((SparseIntArray)this.primary) {
         int cached = ((SparseIntArray)this.primary).get(minVersion, -1);
         if (cached != -1) {
            return cached;
         }
      }

      synchronized((SparseIntArray)this.primary) {
         int result = -1;

         // a larger key already stored with 0 gives 0 for this key as well
         for(int index = 0; index < ((SparseIntArray)this.primary).size(); ++index) {
            // For example, with {12: 0} cached and minVersion 10, key 12 gives result 0, which is
            // stored for 10 without calling checkAvailability.
            int key = ((SparseIntArray)this.primary).keyAt(index);
            if (key > minVersion && ((SparseIntArray)this.primary).get(key) == 0) {
               result = 0;
               break;
            }
         }

         // Only when no larger key qualifies is the checker consulted. Its result is cached even
         // when nonzero.
         if (result == -1) {
            result = ((ApiAvailability)this.secondary).checkAvailability(context, minVersion);
         }

         ((SparseIntArray)this.primary).put(minVersion, result);
         return result;
      }
   }

   @Override
   public void onComplete(FinishedTask resultEvent) {
      Map pending = (Map)((ManagedResourceHolder)this.secondary).secondary;
      TaskSource task = (TaskSource)this.primary;
      pending.remove(task);
   }

   /**
    * Each map is copied under its own lock and the work runs on the copies. Callbacks therefore
    * run without a lock held and cannot disturb the iteration.
    */
   public void notifyPendingResults(boolean flag, Status status) {
      HashMap resultsCopy;
      synchronized((Map)this.primary) {
         resultsCopy = new HashMap<>((Map)this.primary);
      }

      HashMap tasksCopy;
      synchronized((Map)this.secondary) {
         tasksCopy = new HashMap<>((Map)this.secondary);
      }

      for (Map.Entry entry : (Set<Map.Entry>)resultsCopy.entrySet()) {
         // When flag is true every entry is handled; when false, only entries whose value is true.
         // For example, flag false skips an entry mapped to false.
         if (!flag && !(Boolean)entry.getValue()) {
            continue;
         }

         ((BasePendingResult)entry.getKey()).c(status);
      }

      for (Map.Entry entry : (Set<Map.Entry>)tasksCopy.entrySet()) {
         if (!flag && !(Boolean)entry.getValue()) {
            continue;
         }

         ((TaskSource)entry.getKey()).trySetException(new StatusException(status));
      }
   }

   @Override
   public void onBitmapLoaded(Bitmap resource) {
      // The bitmap is stored on the holder before it becomes the task's target, so deliver sees
      // it.
      ManagedResourceHolder holder = (ManagedResourceHolder)this.primary;
      holder.secondary = resource;
      ImageLoadTask task = (ImageLoadTask)this.secondary;
      task.target = holder;
      task.deliver();
   }

   @Override
   public String toString() {
      switch(this.kind) {
         case 1:
            return "Bounds{lower=" + (InsetValues)this.primary + " upper=" + (InsetValues)this.secondary + "}";
         default:
            return super.toString();
      }
   }

   /**
    * Builds a category of the form base/APPID/namespaces//ALLOW_IPV6, keeping empty slots. For
    * example: id "ab" with no namespaces gives base/AB///ALLOW_IPV6; no id with ["x","y"] gives
    * base//x,y//ALLOW_IPV6; neither gives base////ALLOW_IPV6. An id that is not hex, or an empty
    * namespace collection, returns null.
    */
   public String buildCastCategory() {
      StringBuilder category = new StringBuilder("com.google.android.gms.cast.CATEGORY_CAST");
      String applicationId = (String)this.primary;
      if (applicationId != null) {
         String upperCaseId = applicationId.toUpperCase(Locale.ROOT);
         if (!upperCaseId.matches("[A-F0-9]+")) {
            Logger.reportError("Invalid application ID: ".concat(applicationId));
            return null;
         }

         category.append("/").append(upperCaseId);
      }

      Collection namespaces = (Collection)this.secondary;
      boolean hasApplicationId = applicationId != null;
      if (namespaces != null) {
         if (namespaces.isEmpty()) {
            Logger.reportError("Must specify at least one namespace");
            return null;
         }

         if (applicationId == null) {
            category.append("/");
         }

         category.append("/");
         boolean first = true;

         for (String namespace : (Collection<String>)namespaces) {
            NamespaceValidator.validate(namespace);
            if (!first) {
               category.append(",");
            }

            if (!NamespaceValidator.SAFE_NAMESPACE.matcher(namespace).matches()) {
               StringBuilder encodedNamespace = new StringBuilder(namespace.length());

               for(int index = 0; index < namespace.length(); ++index) {
                  int current = namespace.charAt(index);
                  // Characters other than letters, digits and _-.: become % plus four hex digits
                  // of the char code. For example, a space (32) becomes %0020.
                  if (('A' > current || 'Z' < current) && ('a' > current || 'z' < current) && ('0' > current || '9' < current) && '_' != current && '-' != current && '.' != current && ':' != current) {
                     encodedNamespace.append(String.format("%%%04x", current));
                  } else {
                     encodedNamespace.append((char)current);
                  }
               }

               namespace = encodedNamespace.toString();
            }

            category.append(namespace);
            first = false;
         }
      }

      // This and the next check pad the missing id and namespace slots with slashes, so the
      // separator count stays fixed.
      if (!hasApplicationId && namespaces == null) {
         category.append("/");
      }

      if (namespaces == null) {
         category.append("/");
      }

      category.append("//ALLOW_IPV6");
      return category.toString();
   }
}
