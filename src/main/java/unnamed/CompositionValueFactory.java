/*
 * Maps an integer kind, fixed at construction, to what c() produces. Some kinds throw
 * IllegalStateException and some return shared static objects, null or false. Others build new
 * objects on every call, such as a format, theme values, random UUIDs and serializers for a set of
 * navigation routes. Many holders share this class and each picks its kind; SkinChooserSheet, for
 * example, relies on kind 23.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.UUID;

// Supplies a different value for each kind.
public final class CompositionValueFactory implements dq1 {
   public final int kind;

   public CompositionValueFactory(int kind_) {
      kind = kind_;
   }

   @Override
   public final Object c() {
      // Static fields read into unused locals below force their classes to initialize.
      switch (kind) {
         // Kinds 0, 1 and 5 have no value to give and end with an IllegalStateException carrying
         // the message shown.
         case 0: {
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
         }
         case 1: {
            throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
         }
         // Kinds 2 and 3 return null after touching their static field, and kind 4 returns hu1.u
         // the same way.
         case 2: {
            vj0 compositionLocal = wu2.a;
            return null;
         }
         case 3: {
            vj0 compositionLocal = xu2.a;
            return null;
         }
         case 4: {
            hh5 compositionLocal = yu2.a;
            return hu1.u;
         }
         case 5: {
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
         }
         case 6: {
            // Applies its steps to one builder in a fixed sequence, with ':' added between ys0.k
            // and ys0.m. It then wraps the built y30 in a new ev2 on each call.
            cl container = new cl(0, false);
            dv2 builder = new dv2(container);
            ys0.k(builder);
            cb2.o(builder, ':');
            ys0.m(builder);
            cb2.l(builder, new fq1[]{new fb2(17)}, new fb2(18));
            y30 format = builder.build();
            return new ev2(format);
         }
         case 7: {
            hh5 compositionLocal = p13.a;
            return false;
         }
         case 8: {
            // Assembles a new n13 on each call from ze0.e, a new v46, a g55 and the shared dh3.a.
            we0 colors = ze0.e(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            v46 typography = new v46();
            g55 shapes = new g55(null, null, null, 31);
            return new n13(colors, typography, shapes, dh3.a);
         }
         case 9: {
            // Returns a new random UUID on each call rather than a cached one.
            return UUID.randomUUID();
         }
         case 10: {
            w25[] typeParameters = new w25[0];
            y25 descriptor = null;
            // Only when vm5.g0 returns false for the fixed serial name is a y25 built, with one
            // element named "months". elementCount is read after that element is added, so it
            // includes it. On the other branch od1.m receives the message and descriptor stays
            // null.
            if (!vm5.g0("kotlinx.datetime.MonthBased")) {
               bb0 builder = new bb0("kotlinx.datetime.MonthBased");
               yb2 serializer = yb2.a;
               builder.a(yb2.b, "months");
               int elementCount = builder.c.size();
               List elements = jm.q0(typeParameters);
               descriptor = new y25("kotlinx.datetime.MonthBased", hn5.b, elementCount, elements, builder);
            } else {
               od1.m("Blank serial names are prohibited");
            }
            return descriptor;
         }
         case 11: {
            // Kinds 11 to 13 return shared static values without building anything.
            float value = xm3.a;
            return xx0.a;
         }
         case 12: {
            return w30.a;
         }
         case 13: {
            return h66.a;
         }
         case 14: {
            return new am(zo3.a, 0);
         }
         case 15: {
            // Lists twelve route classes and twelve serializers in the same order. The eleventh
            // serializer slot reuses wu3.a instead of a new at3, placed beside the yu3 class.
            jy4 serializer = new jy4("com.example.radiomg.ui.main.navigation.OmgNavRoute", vl4.a(av3.class), new ab0[]{vl4.a(lu3.class), vl4.a(mu3.class), vl4.a(ou3.class), vl4.a(pu3.class), vl4.a(qu3.class), vl4.a(ru3.class), vl4.a(su3.class), vl4.a(SkinChooserSheet.class), vl4.a(uu3.class), vl4.a(vu3.class), vl4.a(yu3.class), vl4.a(zu3.class)}, new lh2[]{new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.About", lu3.INSTANCE, new Annotation[0]), new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.CastSheet", mu3.INSTANCE, new Annotation[0]), new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.FavoriteTracks", ou3.INSTANCE, new Annotation[0]), new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.GlobalStreamTypeSheet", pu3.INSTANCE, new Annotation[0]), new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.Main", qu3.INSTANCE, new Annotation[0]), new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.OutboxSheet", ru3.INSTANCE, new Annotation[0]), new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.SendToSonosSheet", su3.INSTANCE, new Annotation[0]), new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.SkinChooserSheet", SkinChooserSheet.INSTANCE, new Annotation[0]), new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.SleepTimerSheet", uu3.INSTANCE, new Annotation[0]), new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.StationStreamTypeSheet", vu3.INSTANCE, new Annotation[0]), wu3.a, new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.VizSelectorSheet", zu3.INSTANCE, new Annotation[0])}, new Annotation[0]);
            return serializer;
         }
         case 16: {
            // Kinds 16 to 26 each build a new at3 for one route object. Their names and instances
            // match the entries of kind 15, apart from the yu3 one.
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.About", lu3.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 17: {
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.CastSheet", mu3.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 18: {
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.FavoriteTracks", ou3.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 19: {
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.GlobalStreamTypeSheet", pu3.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 20: {
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.Main", qu3.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 21: {
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.OutboxSheet", ru3.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 22: {
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.SendToSonosSheet", su3.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 23: {
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.SkinChooserSheet", SkinChooserSheet.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 24: {
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.SleepTimerSheet", uu3.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 25: {
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.StationStreamTypeSheet", vu3.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 26: {
            at3 serializer = new at3("com.example.radiomg.ui.main.navigation.OmgNavRoute.VizSelectorSheet", zu3.INSTANCE, new Annotation[0]);
            return serializer;
         }
         case 27: {
            // Kind 27 returns a new dz3 on each call, while kind 28 returns the shared iv0.a after
            // touching j24.a.
            dz3 created = new dz3();
            return created;
         }
         case 28: {
            vj0 compositionLocal = j24.a;
            return iv0.a;
         }
         default: {
            // Any kind outside 0 to 28, negative values included, lands here and returns fx0.o.
            ny0 dispatcher = p31.a;
            return fx0.o;
         }
      }
   }
}
