/*
 * Packs thirty unrelated one-argument callbacks into one class. Each instance holds a target
 * object and a kind byte, and b(arg) switches on the kind to cast both the target and the argument
 * to the types that branch expects. Most branches run a side effect and return the shared value
 * rd6.a; others return a formatted string, a cached object, a draw result or a traversal action.
 * Every kind outside 0 to 28 falls to the default branch, which builds kind 29 instances of this
 * class to walk a node tree recursively. Instances hold no mutable state of their own; any caching
 * happens on the target.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.nsd.NsdServiceInfo;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewParent;

import com.gartebex.radiomg.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/* Single-argument function whose behaviour is chosen by {@code kind}. */
public final class TaggedFunction implements bt1 {
    /**
     * Selects the branch in b and is fixed at construction. Any value not handled by cases 0 to 28
     * runs the default branch.
     */
    public final byte kind;
    /**
     * Each branch casts this receiver to its own type, so a kind paired with the wrong target
     * fails with ClassCastException on the first call.
     */
    public final Object target;

    /**
     * Target comes first and kind second. Nothing checks here that they fit together; the mismatch
     * only shows when b casts.
     */
    public TaggedFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b(Object arg) {
        // Shared scratch values: case 23 uses noneMatched, cases 6 and 19 use index, and cases 19
        // and 22 use found. Each call starts them fresh.
        boolean noneMatched = true;
        int index = 0;
        Object found = null;
        // Return value for the branches that only run a side effect.
        rd6 unit = rd6.a;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // An element that is the collection itself prints as a placeholder, so a
                // self-containing collection does not recurse into its own formatting.
                return arg == ((o0) obj) ? "(this Collection)" : String.valueOf(arg);
            case 1: {
                u1 map = (u1) obj;
                Map.Entry entry = (Map.Entry) arg;
                Object key = entry.getKey();
                // Key and value are each tested by identity against the map. For example, an entry
                // whose key is the map and whose value is 5 gives "(this Map)=5".
                StringBuilder builder = new StringBuilder(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 2:
                // close runs only when a Throwable arrives; a null argument leaves t5 open.
                if (((Throwable) arg) != null) {
                    ((t5) obj).close();
                }
                return unit;
            case 3: {
                g6 node = (g6) obj;
                o16 value = (o16) arg;
                node.B.k(value, hw0.q(node, qa.b));
                return unit;
            }
            case 4: {
                ro2 lines = (ro2) obj;
                t7 owner = (t7) arg;
                // When owner.l() returns Integer.MAX_VALUE, the whole branch is skipped and lines
                // is left unchanged.
                if (owner.l() != Integer.MAX_VALUE) {
                    // When owner.c().b is set, owner.F() runs before the entries of owner.c().i
                    // are read.
                    if (owner.c().b) {
                        owner.F();
                    }
                    // Each key and its int value from owner.c().i is recorded against owner.f().
                    for (Map.Entry entry : (Set<Map.Entry>) owner.c().i.entrySet()) {
                        lines.a((p7) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.f());
                    }
                    ev3 coordinator = owner.f().J;
                    // Walks the J chain upward from owner.f().J, copying each coordinator's
                    // recorded lines through lines.c. The walk stops on reaching lines.a.f(), and
                    // that end coordinator itself is not copied.
                    while (!coordinator.equals(lines.a.f())) {
                        for (p7 line : (Set<p7>) lines.b(coordinator).keySet()) {
                            lines.a(line, lines.c(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.J;
                    }
                }
                return unit;
            }
            case 5: {
                cp1 source = (cp1) obj;
                return ((fq1) arg).Y0(source.a);
            }
            case 6: {
                w9 view = (w9) obj;
                n13 rects = (n13) arg;
                aa owner = view.A;
                // Nothing is written unless r reports a count above zero.
                if (owner.getInsetsListener().r.f() > 0) {
                    bp3 insetTypes = po6.a;
                    long size = rects.a().j();
                    yp3 insets = owner.getInsetsListener().q;
                    // size packs two 32-bit ints, with width in the high half and height in the
                    // low half. For example, 0x00000438_00000780 unpacks to width 1080 and height
                    // 1920.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);
                    // For each type in po6.b, writes its c and d rects. It also writes the f and g
                    // rects, but only when state.b holds true.
                    for (no6 type : po6.b) {
                        Object value = insets.g(type);
                        ep6 state = (ep6) value;
                        po6.a(rects, ((oo6) type).c, state.h, width, height);
                        if ((Boolean) state.b.getValue()) {
                            po6.a(rects, state.f, state.j, width, height);
                            po6.a(rects, state.g, state.k, width, height);
                        }
                        po6.a(rects, ((oo6) type).d, state.i, width, height);
                    }
                    rp3 rectStates = owner.getInsetsListener().s;
                    // items runs parallel to keys. Item i's Rect edges are written under the four
                    // keys of entry i, for the first rectStates.b items only.
                    if (rectStates.j()) {
                        aj5 keys = owner.getInsetsListener().t;
                        Object[] items = rectStates.a;
                        int count = rectStates.b;
                        for (; index < count; index++) {
                            in5 rectState = (eq3) items[index];
                            kd2 key = (kd2) keys.get(index);
                            Rect rect = (Rect) rectState.getValue();
                            rects.c(key.b(), rect.left);
                            rects.c(key.d(), rect.top);
                            rects.c(key.c(), rect.right);
                            rects.c(key.a(), rect.bottom);
                        }
                    }
                }
                return unit;
            }
            case 7:
                return ((xe2) obj).a(((q85) arg).f);
            case 8: {
                Resources resources = (Resources) obj;
                return vu3.Z((q85) arg, resources);
            }
            case 9: {
                App app = (App) obj;
                km2 application = (km2) arg;
                int unusedField = App.m;
                gg0 container = application.a;
                // A fresh logger at INFO replaces container.l before anything logs, so every
                // message below goes through it.
                ak0 logger = new ec((byte) 0);
                kt2 level = kt2.INFO;
                logger.l = level;
                container.l = logger;
                if (level.compareTo(level) <= 0) {
                    ak0 current = (ak0) container.l;
                    current.t(level, "[init] declare Android Context");
                }
                // The app is wrapped into declarations that fill a new module. That module is
                // loaded before the two fixed modules uk.a and k5.a.
                f91 declarations = new f91(app, (byte) 13);
                rl3 module = new rl3();
                declarations.b(module);
                container.t(ee2.G(module));
                List modules = dm.r1(new rl3[]{uk.a, k5.a});
                // Loading is timed only when the logger's level is INFO or lower; otherwise the
                // same modules load without timing.
                if (((kt2) ((ak0) container.l).l).compareTo(level) <= 0) {
                    long start = ul3.a();
                    container.t(modules);
                    long elapsed = e66.a(start);
                    int size = ((ConcurrentHashMap) ((jf3) container.o).n).size();
                    ak0 current = (ak0) container.l;
                    StringBuilder builder = x22.u("Started ", " definitions in ", size);
                    i17 ignored = va1.m;
                    // Elapsed time is taken in microseconds and divided by 1000, so 2500 µs logs
                    // as "2.5 ms". size is the number of entries in the container's definition map
                    // after loading.
                    current.i(level, builder.append(va1.h(elapsed, za1.MICROSECONDS) / 1000.0).append(" ms").toString());
                } else {
                    container.t(modules);
                }
                return unit;
            }
            case 10: {
                tf0 holder = (tf0) obj;
                r91 scope = (r91) arg;
                // holder.l must be set before this runs. When it is null, lg1.q is called with the
                // message and the branch returns null instead of rd6.a.
                b05 image = (b05) holder.l;
                if (image != null) {
                    r91.A(scope, image.d, 0L, 0L, 0.0F, null, 126);
                } else {
                    lg1.q("Required value was null.");
                    unit = null;
                }
                return unit;
            }
            case 11: {
                ng4 commands = (ng4) obj;
                int value = (Integer) arg;
                String name;
                // The incoming int is first mapped through commands.a.b, and that result picks the
                // name. For example, a mapped code of 3 returns "COMMAND_STOP". Codes with no
                // case, such as 25, 26 or anything above 35, give "UNKNOWN".
                switch (commands.a.b(value)) {
                    case 1:
                        name = "COMMAND_PLAY_PAUSE";
                        break;
                    case 2:
                        name = "COMMAND_PREPARE";
                        break;
                    case 3:
                        name = "COMMAND_STOP";
                        break;
                    case 4:
                        name = "COMMAND_SEEK_TO_DEFAULT_POSITION";
                        break;
                    case 5:
                        name = "COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM";
                        break;
                    case 6:
                        name = "COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM";
                        break;
                    case 7:
                        name = "COMMAND_SEEK_TO_PREVIOUS";
                        break;
                    case 8:
                        name = "COMMAND_SEEK_TO_NEXT_MEDIA_ITEM";
                        break;
                    case 9:
                        name = "COMMAND_SEEK_TO_NEXT";
                        break;
                    case 10:
                        name = "COMMAND_SEEK_TO_MEDIA_ITEM";
                        break;
                    case 11:
                        name = "COMMAND_SEEK_BACK";
                        break;
                    case 12:
                        name = "COMMAND_SEEK_FORWARD";
                        break;
                    case 13:
                        name = "COMMAND_SET_SPEED_AND_PITCH";
                        break;
                    case 14:
                        name = "COMMAND_SET_SHUFFLE_MODE";
                        break;
                    case 15:
                        name = "COMMAND_SET_REPEAT_MODE";
                        break;
                    case 16:
                        name = "COMMAND_GET_CURRENT_MEDIA_ITEM";
                        break;
                    case 17:
                        name = "COMMAND_GET_TIMELINE";
                        break;
                    case 18:
                        name = "COMMAND_GET_METADATA";
                        break;
                    case 19:
                        name = "COMMAND_SET_PLAYLIST_METADATA";
                        break;
                    case 20:
                        name = "COMMAND_CHANGE_MEDIA_ITEMS";
                        break;
                    case 21:
                        name = "COMMAND_GET_AUDIO_ATTRIBUTES";
                        break;
                    case 22:
                        name = "COMMAND_GET_VOLUME";
                        break;
                    case 23:
                        name = "COMMAND_GET_DEVICE_VOLUME";
                        break;
                    case 24:
                        name = "COMMAND_SET_VOLUME";
                        break;
                    case 27:
                        name = "COMMAND_SET_VIDEO_SURFACE";
                        break;
                    case 28:
                        name = "COMMAND_GET_TEXT";
                        break;
                    case 29:
                        name = "COMMAND_SET_TRACK_SELECTION_PARAMETERS";
                        break;
                    case 30:
                        name = "COMMAND_GET_TRACKS";
                        break;
                    case 31:
                        name = "COMMAND_SET_MEDIA_ITEM";
                        break;
                    case 32:
                        name = "COMMAND_RELEASE";
                        break;
                    case 33:
                        name = "COMMAND_SET_DEVICE_VOLUME_WITH_FLAGS";
                        break;
                    case 34:
                        name = "COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS";
                        break;
                    case 35:
                        name = "COMMAND_SET_AUDIO_ATTRIBUTES";
                        break;
                    default:
                        name = "UNKNOWN";
                        break;
                }
                return name;
            }
            case 12: {
                bs3 other = (bs3) obj;
                // Passes the b field of the argument and the b field of the target to qg2.j and
                // returns its result.
                return qg2.j(((bs3) arg).b, other.b);
            }
            case 13: {
                eu source = (eu) obj;
                f61 scope = (f61) arg;
                // The scope argument is unused; only the source decides the fb that is built, with
                // kind 3 here and kind 4 in the next case.
                return new fb(source, (byte) 3);
            }
            case 14: {
                h76 source = (h76) obj;
                f61 scope = (f61) arg;
                return new fb(source, (byte) 4);
            }
            case 15: {
                ex node = (ex) obj;
                u40 cacheScope = (u40) arg;
                float borderWidth = node.C;
                tf0 result;
                // The border is built only when density times width is not negative and fg5.b of
                // the size is positive. Otherwise the k3 result at the end is used.
                if (cacheScope.b() * borderWidth >= 0.0F && fg5.b(cacheScope.l.d()) > 0.0F) {
                    float strokeWidth;
                    // A width that n71.b judges equal to zero becomes a one-pixel stroke. Other
                    // widths are scaled by density and rounded up, so 1.5 at density 2.5 gives
                    // ceil(3.75) = 4.
                    if (n71.b(node.C, 0.0F)) {
                        strokeWidth = 1.0F;
                    } else {
                        float width = node.C;
                        strokeWidth = (float) Math.ceil(cacheScope.b() * width);
                    }
                    // The stroke is capped at half of fg5.b of the size, rounded up. If that value
                    // is 6, a computed 4 becomes min(4, 3) = 3, giving a halfStroke of 1.5.
                    float stroke = Math.min(strokeWidth, (float) Math.ceil(fg5.b(cacheScope.l.d()) / 2.0F));
                    float halfStroke = stroke / 2.0F;
                    // topLeft packs the raw float bits of halfStroke into both halves of a long,
                    // with x high and y low.
                    long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    // One full stroke is subtracted from each dimension, so a 100 by 20 size with
                    // stroke 3 gives 97 by 17. The result is packed into insetSize in the same
                    // layout.
                    float insetWidth = Float.intBitsToFloat((int) (cacheScope.l.d() >> 32)) - stroke;
                    float insetHeight = Float.intBitsToFloat((int) (cacheScope.l.d() & 0xffffffffL)) - stroke;
                    long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                    float doubleStroke = stroke * 2.0F;
                    boolean fill;
                    // fill is true when two strokes exceed fg5.b of the size, for example stroke 3
                    // against 5. The branches below then use the whole shape instead of cutting
                    // out an inner part.
                    if (doubleStroke > fg5.b(cacheScope.l.d())) {
                        fill = true;
                    } else {
                        fill = false;
                    }
                    // The outline is computed for the current size and layout direction. Each of
                    // the three outline kinds below builds its own cached draw result.
                    z53 outline = node.E.a(cacheScope.l.d(), cacheScope.l.getLayoutDirection(), cacheScope);
                    if (outline instanceof o44) {
                        pj5 brush = node.D;
                        o44 genericOutline = (o44) outline;
                        sc outlinePath = genericOutline.a;
                        if (fill) {
                            // When filling, the generic outline is drawn directly, without a
                            // bitmap.
                            result = cacheScope.a(new d0(genericOutline, brush, (byte) 9));
                        } else {
                            int config;
                            ew colorFilter;
                            // With a brush, config is 1 and an ew filter is built from
                            // eg0.b(brush.a, 1.0F). Without a brush, config is 0 and there is no
                            // filter.
                            if (brush != null) {
                                long color = eg0.b(brush.a, 1.0F);
                                colorFilter = new ew(color, 5);
                                config = 1;
                            } else {
                                config = 0;
                                colorFilter = null;
                            }
                            yq4 bounds = outlinePath.c();
                            float top = bounds.b;
                            float left = bounds.a;
                            // The border cache, its path and its RectF are created on first use
                            // and stored on the node. Later calls reset and refill them instead of
                            // allocating new ones.
                            ax borderCache = node.B;
                            if (borderCache == null) {
                                borderCache = new ax();
                                node.B = borderCache;
                            }
                            sc borderPath = borderCache.d;
                            if (borderPath == null) {
                                borderPath = uc.a();
                                borderCache.d = borderPath;
                            }
                            borderPath.e();
                            float rectLeft = bounds.a;
                            float rectBottom = bounds.d;
                            float rectRight = bounds.c;
                            float rectTop = bounds.b;
                            // A NaN edge is reported through uc.b before the rectangle is set.
                            if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                                uc.b("Invalid rectangle, make sure no value is NaN");
                            }
                            RectF rectF = borderPath.b;
                            if (rectF == null) {
                                rectF = new RectF();
                                borderPath.b = rectF;
                            }
                            rectF.set(rectLeft, rectTop, rectRight, rectBottom);
                            Path androidPath = borderPath.a;
                            RectF addedRect = borderPath.b;
                            // borderPath becomes the outline's bounding rectangle and is then
                            // combined with the outline path through d with operation 0.
                            androidPath.addRect(addedRect, Path.Direction.CCW);
                            borderPath.d(borderPath, outlinePath, 0);
                            fr4 imageRef = new fr4();
                            // pathSize packs the bounds size rounded up to whole pixels, with
                            // width high and height low. For example, bounds from 0.5 to 10.2 give
                            // ceil(9.7) = 10.
                            long pathSize = (long) (int) (float) Math.ceil(bounds.c - left) << 32
                                    | (int) (float) Math.ceil(bounds.d - top) & 0xffffffffL;
                            ax drawCache = node.B;
                            ac bitmap = drawCache.a;
                            j9 canvas = drawCache.b;
                            a92 cachedConfig;
                            if (bitmap != null) {
                                int value = bitmap.a();
                                cachedConfig = new a92(value);
                            } else {
                                cachedConfig = null;
                            }
                            int compatible;
                            // A cached bitmap whose a() is 0 is compatible with any config;
                            // otherwise its a() must equal the config chosen above. When there is
                            // no bitmap, compatible ends up 0.
                            if (cachedConfig == null || cachedConfig.a != 0) {
                                a92 currentConfig;
                                if (bitmap != null) {
                                    int value = bitmap.a();
                                    currentConfig = new a92(value);
                                } else {
                                    currentConfig = null;
                                }
                                if (currentConfig == null || config != currentConfig.a) {
                                    compatible = 0;
                                } else {
                                    compatible = 1;
                                }
                            } else {
                                compatible = 1;
                            }
                            reuse: {
                                // The cached bitmap and canvas are kept only when both exist, the
                                // cache size fits within the bitmap's width and height, and the
                                // config is compatible. Otherwise a new bitmap of pathSize is made
                                // and replaces both in the cache.
                                if (bitmap != null && canvas != null) {
                                    float cacheWidth = Float.intBitsToFloat((int) (cacheScope.l.d() >> 32));
                                    Bitmap androidBitmap = bitmap.a;
                                    if (!(cacheWidth > androidBitmap.getWidth()) && (!(Float.intBitsToFloat((int) (cacheScope.l.d()
                                            & 0xffffffffL)) > androidBitmap.getHeight()) && compatible != 0)) {
                                        break reuse;
                                    }
                                }
                                bitmap = qo.d((int) (pathSize >> 32), (int) (pathSize & 0xffffffffL), config, 24);
                                drawCache.a = bitmap;
                                canvas = k9.a(bitmap);
                                drawCache.b = canvas;
                            }
                            f60 drawScope = drawCache.c;
                            if (drawScope == null) {
                                drawScope = new f60();
                                drawCache.c = drawScope;
                            }
                            jf3 drawContext = drawScope.m;
                            e60 drawParams = drawScope.l;
                            r91 scope = drawScope;
                            long drawSize = s6.D(pathSize);
                            yn2 layoutDirection = cacheScope.l.getLayoutDirection();
                            d31 previousDensity = drawParams.a;
                            yn2 previousLayoutDirection = drawParams.b;
                            c60 previousCanvas = drawParams.c;
                            long previousSize = drawParams.d;
                            // drawParams is overwritten for this pass and restored afterwards, so
                            // the shared draw scope returns to its previous density, direction,
                            // canvas and size.
                            drawParams.a = cacheScope;
                            drawParams.b = layoutDirection;
                            drawParams.c = canvas;
                            drawParams.d = drawSize;
                            canvas.h();
                            r91.v0(scope, eg0.b, drawSize, 0.0F, 58);
                            // Translating by the negative bounds origin moves the outline's
                            // top-left corner to the bitmap origin. The outer finally undoes the
                            // translation even if drawing throws.
                            float translateX = -left;
                            float translateY = -top;
                            ((iz4) drawContext.m).I(translateX, translateY);
                            try {
                                // The outline is stroked at twice the stroke width.
                                r91.h(scope, genericOutline.a, brush, 0.0F, new ru5(doubleStroke, 0.0F, 0, 0, 30), 52);
                                // Each scale factor adds one pixel to its dimension, so a width of
                                // 100 gives 101/100 = 1.01. The scale is applied around the scope
                                // centre.
                                float scaleX = (Float.intBitsToFloat((int) (scope.d() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (scope.d() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
                                long center = scope.r0();
                                long savedSize = drawContext.G();
                                // Canvas state and draw size are saved before scaling and restored
                                // in finally, so the scale applies only to the draw of borderPath.
                                drawContext.x().h();
                                try {
                                    ((iz4) drawContext.m).C(scaleX, scaleY, center);
                                    r91.h(scope, borderPath, brush, 0.0F, null, 28);
                                } finally {
                                    drawContext.x().p();
                                    drawContext.e0(savedSize);
                                }
                            } finally {
                                ((iz4) drawContext.m).I(-translateX, -translateY);
                            }
                            // Closes the canvas pass opened by h() before the saved draw
                            // parameters are put back.
                            canvas.p();
                            drawParams.a = previousDensity;
                            drawParams.b = previousLayoutDirection;
                            drawParams.c = previousCanvas;
                            drawParams.d = previousSize;
                            // The finished bitmap is stored in imageRef, which the dx result
                            // receives along with bounds, pathSize and the filter.
                            bitmap.a.prepareToDraw();
                            imageRef.l = bitmap;
                            result = cacheScope.a(new dx(bounds, imageRef, pathSize, colorFilter));
                        }
                    } else if (outline instanceof q44) {
                        pj5 brush = node.D;
                        kz4 roundRect = ((q44) outline).a;
                        // When fl3.w accepts the round rect, a single cx draw is built from its e
                        // corner radius and the stroke geometry, with no path.
                        if (fl3.w(roundRect)) {
                            long cornerRadius = roundRect.e;
                            ru5 strokeStyle = new ru5(stroke, 0.0F, 0, 0, 30);
                            result = cacheScope.a(new cx(fill, brush, cornerRadius, halfStroke, stroke, topLeft, insetSize, strokeStyle));
                        } else {
                            ax borderCache = node.B;
                            if (borderCache == null) {
                                borderCache = new ax();
                                node.B = borderCache;
                            }
                            sc borderPath = borderCache.d;
                            if (borderPath == null) {
                                borderPath = uc.a();
                                borderCache.d = borderPath;
                            }
                            borderPath.e();
                            // Otherwise the cached border path is refilled with the round rect.
                            // For a ring, an inner round rect is then combined with it through d
                            // with operation 0.
                            sc.b(borderPath, roundRect);
                            if (!fill) {
                                sc innerPath = uc.a();
                                // The inner shape is inset by the stroke on every side. Its left
                                // and top are stroke, its right and bottom are b() and a() minus
                                // stroke, and each corner radius is adjusted by b94.H0 with the
                                // stroke.
                                float innerRight = roundRect.b() - stroke;
                                float innerBottom = roundRect.a() - stroke;
                                long topLeftRadius = b94.H0(roundRect.e, stroke);
                                long topRightRadius = b94.H0(roundRect.f, stroke);
                                long bottomLeftRadius = b94.H0(roundRect.h, stroke);
                                long bottomRightRadius = b94.H0(roundRect.g, stroke);
                                // Radii are passed in top-left, top-right, bottom-right,
                                // bottom-left order, so g comes before h.
                                sc.b(innerPath, new kz4(stroke, stroke, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.d(borderPath, innerPath, 0);
                            }
                            result = cacheScope.a(new d0(borderPath, brush, (byte) 8));
                        }
                    } else if (outline instanceof p44) {
                        pj5 brush = node.D;
                        zq6 style;
                        // When filling, the draw uses the whole size from origin 0 with style
                        // jl1.q. A ring uses topLeft and insetSize with a stroke style instead.
                        if (fill) {
                            insetSize = cacheScope.l.d();
                            jl1 fillStyle = jl1.q;
                            topLeft = 0L;
                            style = fillStyle;
                        } else {
                            style = new ru5(stroke, 0.0F, 0, 0, 30);
                        }
                        result = cacheScope.a(new bx(brush, topLeft, insetSize, style));
                    } else {
                        // Any other outline type calls lg1.p and leaves result null.
                        lg1.p();
                        result = null;
                    }
                } else {
                    // Reached when the scaled width is negative or fg5.b of the size is not
                    // positive.
                    result = cacheScope.a(new k3((byte) 27));
                }
                return result;
            }
            case 16: {
                w20 listener = (w20) obj;
                Throwable error = (Throwable) arg;
                if (error != null) {
                    // listener.a runs only for a non-null Throwable.
                    listener.a(error);
                }
                return unit;
            }
            case 17: {
                f40 encryptor = (f40) obj;
                cg5 sink = (cg5) arg;
                // Every byte of the IV from encryptor.c is written to the sink, starting at offset
                // 0.
                byte[] iv = encryptor.c.getIV();
                sink.write(iv, 0, iv.length);
                return unit;
            }
            case 18: {
                bq requester = (bq) obj;
                so2 scope = (so2) arg;
                // requester.b receives the scope before scope.a() is called.
                requester.b(scope);
                scope.a();
                return unit;
            }
            case 19: {
                q70 controller = (q70) obj;
                String id = (String) arg;
                // je3.b() runs before je3.c() is read. The list is scanned in order, and only the
                // first item whose c matches the id through qg2.j gets g(true); with no match,
                // nothing changes.
                je3.b();
                ArrayList items = je3.c().i;
                int size = items.size();
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    if (qg2.j(((he3) item).c, id)) {
                        found = item;
                        break;
                    }
                }
                he3 selected = (he3) found;
                if (selected != null) {
                    selected.g(true);
                }
                return unit;
            }
            case 20:
                if (((Throwable) arg) != null) {
                    ((CancellationSignal) obj).cancel();
                }
                return unit;
            case 21: {
                gk0 owner = (gk0) obj;
                mb4 scope = (mb4) arg;
                ee cached = owner.x;
                // Created from owner.a on the first call and stored in owner.x, so later calls
                // return that same object. The scope argument is unused.
                if (cached == null) {
                    cached = new ee(owner.a);
                    owner.x = cached;
                }
                return cached;
            }
            case 22: {
                sk6 owner = (sk6) obj;
                mb4 scope = (mb4) arg;
                jb1 key = l22.a;
                View view = ((tk6) pg2.x(scope, key)).a;
                // Starts at the view stored under l22.a in the scope and climbs through its
                // parents. Returns the first non-null tag for key owner.u(), or null once a parent
                // is missing or is not a View.
                while (view != null) {
                    Object tag = view.getTag(owner.u());
                    if (tag != null) {
                        found = tag;
                        break;
                    }
                    ViewParent parent = fk3.q(view);
                    if (parent instanceof View) {
                        view = (View) parent;
                        continue;
                    }
                    view = null;
                }
                return found;
            }
            case 23: {
                hm1 entries = (hm1) obj;
                np0 type = (np0) arg;
                // Returns true only when no entry matches, so empty entries give true. Each
                // entry's a is parsed by b94.u0 and rebuilt with entry.b; a parse failure of type
                // xs counts as no match.
                gm1 iterator = new gm1(entries);
                while (iterator.hasNext()) {
                    yy1 entry = (yy1) iterator.next();
                    boolean matches = false;
                    try {
                        // lets the checked exception be caught below
                        if (false) {
                            throw (xs) null;
                        }
                        np0 defaultType = np0.e;
                        np0 parsed = b94.u0(entry.a);
                        matches = new np0(parsed.c, parsed.d, entry.b).a(type);
                    } catch (xs ignored) {}
                    if (matches) {
                        noneMatched = false;
                        break;
                    }
                }
                return noneMatched;
            }
            case 24: {
                vu0 owner = (vu0) obj;
                qx5 resource = owner.i;
                Throwable error = (Throwable) arg;
                if (error != null) {
                    // The error is forwarded, wrapped in ol1, before the resource is handled.
                    owner.g.t(new ol1(error));
                }
                // The resource is closed whenever resource.b() is true, with or without an error.
                if (resource.b()) {
                    ((dl1) resource.getValue()).close();
                }
                return unit;
            }
            case 25: {
                mf5 owner = (mf5) obj;
                float delta = (Float) arg;
                n76 state = owner.l.a();
                // Adds delta to state.d's current value and stores the sum through state.b, so 10
                // plus -2.5 gives 7.5.
                state.b(state.d.f() + delta);
                return unit;
            }
            case 26: {
                bi2 job = (bi2) obj;
                Throwable error = (Throwable) arg;
                // job.r0() runs whether or not an error is passed.
                job.r0();
                return unit;
            }
            case 27: {
                yl4 producer = (yl4) obj;
                NsdServiceInfo info = (NsdServiceInfo) arg;
                // Each NsdServiceInfo is converted through k51.c and sent to the producer as a
                // d51.
                d51 discovered = new d51(k51.c(info), new hl0((byte) 12));
                ((d90) producer).p(discovered);
                return unit;
            }
            case 28: {
                o51 owner = (o51) obj;
                IOException error = (IOException) arg;
                // Any IOException sets owner.w; the exception itself is ignored.
                owner.w = true;
                return unit;
            }
            default: {
                iz4 modifier = (iz4) obj;
                v71 node = (v71) arg;
                o96 action;
                // A node whose l.y is false has its subtree skipped. Otherwise the child in A is
                // visited by a kind 29 visitor on the same modifier, and bb3.I walks the child's
                // subtree only when that visit returns ContinueTraversal.
                if (!node.l.y) {
                    action = o96.SkipSubtreeAndContinueTraversal;
                } else {
                    v71 child = node.A;
                    action = o96.ContinueTraversal;
                    if (child != null) {
                        TaggedFunction visitor = new TaggedFunction(modifier, (byte) 29);
                        if (visitor.b(child) == action) {
                            bb3.I(child, visitor);
                        }
                    }
                    // A and z are cleared only after the child walk finishes, so A still holds the
                    // child during it.
                    node.A = null;
                    node.z = null;
                }
                return action;
            }
        }
    }
}
