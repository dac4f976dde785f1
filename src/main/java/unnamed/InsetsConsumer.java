/*
 * Collects window insets per type and passes them to subclass hooks. Type masks are the powers of
 * two from 1 to 512, and InsetsTypes.indexOf maps each one into ten-slot arrays. The constructor
 * caches bounding rectangles per type from a snapshot, and setInsetsForTypes fills mergedInsets.
 * applyInsets then sets the system window insets from the type 1 and type 2 entries, falling back
 * to platform values, and calls hooks for the type 16, 32 and 64 entries that were set.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsConsumer {
   public final Rect[][] boundingRects;
   public InsetValues[] mergedInsets;
   public final Rect[][] safeRects;
   public final InsetsSnapshot platformInsets;

   public InsetsConsumer(InsetsSnapshot snapshot) {
      this.boundingRects = new Rect[10][];
      this.safeRects = new Rect[10][];
      this.platformInsets = snapshot;
      // cacheRects runs before any subclass constructor body. An override therefore cannot rely on
      // subclass fields being initialized.
      this.cacheRects(snapshot);
   }

   public InsetsConsumer() {
      this(new InsetsSnapshot());
   }

   public abstract InsetsSnapshot createInsetsHolder();

   public final void applyInsets() {
      // Does nothing until setInsetsForTypes has allocated mergedInsets.
      InsetValues[] insets = this.mergedInsets;
      if (insets != null) {
         InsetValues first = insets[0];
         insets = this.mergedInsets;
         InsetValues second = insets[1];
         InsetValues stable = second;
         // A null slot falls back to the platform snapshot's value for that type: type 2 here,
         // type 1 below.
         if (second == null) {
            stable = this.platformInsets.impl.insetsOf(2);
         }

         InsetValues base = first;
         if (first == null) {
            base = this.platformInsets.impl.insetsOf(1);
         }

         this.setSystemWindowInsets(InsetValues.max(base, stable));
         // Each hook runs only for a type whose slot was explicitly set. Unset types skip their
         // hook.
         InsetValues typeInsets = this.mergedInsets[InsetsTypes.indexOf(16)];
         if (typeInsets != null) {
            this.onTappableElementInsets(typeInsets);
         }

         typeInsets = this.mergedInsets[InsetsTypes.indexOf(32)];
         if (typeInsets != null) {
            this.onSystemGesturesInsets(typeInsets);
         }

         typeInsets = this.mergedInsets[InsetsTypes.indexOf(64)];
         if (typeInsets != null) {
            this.onMandatorySystemGesturesInsets(typeInsets);
         }
      }
   }

   public void cacheRects(InsetsSnapshot snapshot) {
      int type = 1;

      // type doubles each pass, through 1, 2, 4 … 512, so exactly ten slots are filled.
      while(type <= 512) {
         List rectList = snapshot.impl.boundingRectsOf(type);
         int index = InsetsTypes.indexOf(type);
         Rect[] rects = (Rect[])rectList.toArray(new Rect[rectList.size()]);
         this.boundingRects[index] = rects;
         // Type 8 gets no safeRects entry, so its slot stays null.
         if (type != 8) {
            rectList = snapshot.impl.allBoundingRectsOf(type);
            rects = (Rect[])rectList.toArray(new Rect[rectList.size()]);
            this.safeRects[index] = rects;
         }

         type <<= 1;
      }
   }

   public abstract void setStableInsets(InsetValues insets);

   public abstract void setSystemWindowInsets(InsetValues insets);

   /**
    * A mask with several bits stores the same insets object in each matching slot. For example,
    * mask 3 fills the slots for types 1 and 2, and bits above 512 are ignored.
    */
   public void setInsetsForTypes(int typeMask, InsetValues insets) {
      if (this.mergedInsets == null) {
         this.mergedInsets = new InsetValues[10];
      }

      for(int type = 1; type <= 512; type <<= 1) {
         if ((typeMask & type) != 0) {
            this.mergedInsets[InsetsTypes.indexOf(type)] = insets;
         }
      }
   }

   public void onTappableElementInsets(InsetValues insets) {
   }

   public void onSystemGesturesInsets(InsetValues insets) {
   }

   public void onMandatorySystemGesturesInsets(InsetValues insets) {
   }
}
