/*
 * One fq1 whose b method runs one of many unrelated one-argument functions, chosen by the kind
 * fixed at construction. The functions title-case strings, read database rows into lists, set
 * semantics keys, build text spans, render type projections, update a node's duration, and write
 * to sinks. The c46 constructor ignores its argument and always selects kind 26. Any kind not
 * listed, including negative values and values above 28, falls to the default writer branch. Any
 * Throwable raised inside b, checked or not, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DispatchFunction implements fq1 {
    public final int kind;

    /**
     * The argument is not stored; only the kind is set.
     */
    public DispatchFunction(c46 type) {
        kind = 26;
    }

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object o) {
        try {
            n66 unit = n66.a;
            switch (kind) {
                case 0:
                case 1:
                case 3:
                    return new xu1(ua.a(km2.b));
                case 2:
                    return "station";
                case 4: {
                    // Lowercases with the root locale, then title-cases the first char, so "JAZZ"
                    // becomes "Jazz". An empty string is returned as is.
                    String lower = ((String) o).toLowerCase(Locale.ROOT);
                    return lower.length() > 0 ? Character.toTitleCase(lower.charAt(0)) + lower.substring(1) : lower;
                }
                case 5: {
                    vt4 connection = (vt4) o;
                    // Rows are read with g0 until it returns false. The finally block closes the
                    // statement even when reading a row throws.
                    au4 statement = connection.j0("SELECT DISTINCT quality, type, title FROM stream ORDER BY quality, type");
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        while (statement.g0()) {
                            // Column 0 is read as a long and narrowed to int.
                            int quality = (int) statement.getLong(0);
                            String type = statement.O(1);
                            String title = statement.O(2);
                            list.add(new ql5(type, title, quality));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 6: {
                    String text = (String) o;
                    // Like kind 4 but leaves the rest of the string alone, so "jAZZ" becomes
                    // "JAZZ".
                    return text.length() > 0 ? Character.toTitleCase(text.charAt(0)) + text.substring(1) : text;
                }
                case 7: {
                    y15 semantics = (y15) o;
                    kh2[] properties = w15.a;
                    x15 key = t15.m;
                    kh2 property = w15.a[5];
                    semantics.b(key, Boolean.TRUE);
                    return unit;
                }
                case 8:
                    return unit;
                case 9:
                    return Boolean.FALSE;
                case 10:
                    return Boolean.TRUE;
                case 11: {
                    Resources resources = (Resources) o;
                    // uiMode & 0x30 keeps the night-mode bits of Configuration, and 0x20 (32) is
                    // the night-yes value. The result is true only in night mode.
                    return (resources.getConfiguration().uiMode & 0x30) == 32;
                }
                case 12: {
                    l95 sink = (l95) o;
                    fz buffer = new fz();
                    int size = (int) buffer.o;
                    // Writes the length as a 3-byte prefix: bits 16 to 23 as one byte, then the
                    // low 16 bits as a short, then the buffer itself. For example, size 0x012345
                    // writes 0x01 and then 0x2345.
                    sink.y((byte) (size >>> 16 & 0xff));
                    sink.o((short) (size & 0xffff));
                    sink.T(buffer);
                    return unit;
                }
                case 13:
                    return unit;
                case 14: {
                    vj0 value = pv5.a;
                    return unit;
                }
                case 15: {
                    ti text = (ti) o;
                    Object item = text.a;
                    if (item instanceof ks2) {
                        wv5 styles = ((ks2) item).b();
                        // A second span is added only when the item has styles and at least one of
                        // its fields a, b, c or d is non-null.
                        if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                            wv5 currentStyles = ((ks2) text.a).b();
                            ff5 style;
                            // Falls back to a default ff5 when the current styles, or their field
                            // a, is null.
                            if (currentStyles == null || (style = currentStyles.a) == null) {
                                style = new ff5(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, 65535);
                            }
                            ti[] parts = new ti[2];
                            int start = text.b;
                            int end = text.c;
                            parts[0] = text;
                            // The added span covers the same start and end as the original text.
                            parts[1] = new ti(start, end, style);
                            return de0.s(parts);
                        }
                    }
                    // Otherwise the text is returned alone in a one-element result.
                    return de0.s(new ti[]{text});
                }
                case 16:
                    ((y15) o).b(t15.B, unit);
                    return unit;
                case 17:
                    return Boolean.TRUE;
                case 18:
                    return o instanceof t14;
                case 19:
                    return o instanceof s14;
                case 20: {
                    List list = (List) o;
                    // Element 0 must be non-null; element 1 may be null.
                    qx5 first = (qx5) Objects.requireNonNull(list.get(0));
                    Object second = list.get(1);
                    return new gx5(first, second);
                }
                case 21: {
                    List list = (List) o;
                    // Expects at least three Number elements and converts each one to float.
                    return new d06(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue(),
                            ((Number) list.get(2)).floatValue());
                }
                case 22:
                    return ((au4) o).g0();
                case 23: {
                    dz4 node = (dz4) o;
                    // The duration is read before and after the listener runs, so only a change
                    // made by the listener triggers the updates below.
                    long oldDuration = node.r;
                    rc5 listener = node.t;
                    if (listener != null) {
                        listener.d(node, ml0.s, node.s);
                    }
                    long newDuration = node.r;
                    if (oldDuration != newDuration) {
                        wy4 progress = node.A;
                        if (progress != null) {
                            // If progress has already passed the new duration, node.Q() is called
                            // instead of updating progress.
                            if (progress.a > newDuration) {
                                node.Q();
                            } else {
                                progress.g = newDuration;
                                if (progress.b == null) {
                                    // With no b set, h is recomputed from the remaining fraction
                                    // of the new duration. For example, e.a(0) = 0.25 and r = 1000
                                    // pass 750.0 to q13.z.
                                    progress.h = q13.z((1.0 - progress.e.a(0)) * node.r);
                                }
                            }
                        } else if (newDuration != 0L) {
                            // With no progress object, T() is called only when the new duration is
                            // nonzero.
                            node.T();
                        }
                    }
                    return unit;
                }
                case 24: {
                    au4 statement = (au4) o;
                    x35 values = new x35();
                    while (statement.g0()) {
                        // Column 0 of each row is narrowed to int before it is collected.
                        values.add((int) statement.getLong(0));
                    }
                    return pe3.e(values);
                }
                case 25: {
                    List list = (List) o;
                    qx5 first = (qx5) list.get(0);
                    qx5 second = (qx5) list.get(1);
                    return new v36(first, second);
                }
                case 26: {
                    oh2 projection = (oh2) o;
                    qh2 variance = projection.a;
                    String text = null;
                    // A null variance renders as the star projection "*".
                    if (variance == null) {
                        text = "*";
                    } else {
                        mh2 type = projection.b;
                        c46 namedType = type instanceof c46 ? (c46) type : null;
                        String typeName = namedType != null ? namedType.d(true) : String.valueOf(type);
                        // Ordinals 0, 1 and 2 add no prefix, "in " and "out " in that order, so
                        // ordinal 2 on a type named List gives "out List". Any other ordinal calls
                        // cf0.c().
                        int ordinal = variance.ordinal();
                        if (ordinal == 0) {
                            text = typeName;
                        } else if (ordinal == 1) {
                            text = "in ".concat(typeName);
                        } else if (ordinal == 2) {
                            text = "out ".concat(typeName);
                        } else {
                            cf0.c();
                        }
                    }
                    return text;
                }
                case 27: {
                    x04 pair = (x04) o;
                    String name = (String) pair.m;
                    Object value = pair.n;
                    // Renders "name=value", or just the name when the value is null.
                    return value != null ? name + "=" + value : name;
                }
                case 28: {
                    mc0 builder = (mc0) o;
                    // Takes the string in builder.b and registers it under hu1.A as a new l86
                    // entry.
                    String value = ((j86) builder.b).a;
                    l86 entry = new l86(value, null);
                    builder.a(hu1.A, entry);
                    return unit;
                }
                default: {
                    p86 writer = (p86) o;
                    cb2.o(writer, ':');
                    p86.p(writer);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
