/*
 * Runs one no-argument call on the bound receiver n, picking the behaviour by the kind value fixed
 * at construction, so one class can stand for many callable references. Each case casts n to the
 * type it expects, then either returns a value from it or performs an action and returns the
 * shared unit value n66.a. The cases cover a content-capture session lookup for a View, resetting
 * node states held in two sets, cycling a type or genre selection in view-model state, toggling a
 * stored Boolean, handing work to jp3.U, and closing a database. Any Throwable raised inside c
 * leaves through rethrow unchanged.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.gartebex.radiomg.player2.OmgService;

import java.io.Closeable;
import java.util.Iterator;
import java.util.List;

/**
 * Function reference whose behaviour is selected by {@link #kind}.
 */
public final class ResourceTask extends er1 implements dq1
{
    /**
     * Picks the branch of c: values 0 to 21 each have a case, and any other value falls to the
     * default, which calls k on a PlayerViewModel.
     */
    public final int kind;

    public ResourceTask(
            int arity,
            Object n,
            Class<?> declaringClass,
            String methodName,
            String methodSignature,
            int futureValue,
            int permissionValue,
            int kind)
    {
        super(arity, n, declaringClass, methodName, methodSignature, futureValue, permissionValue);
        this.kind = kind;
    }

    @Override
    public final Object c()
    {
        try
        {
            // Returned by every case that performs an action and has no value of its own.
            n66 unit = n66.a;

            switch (kind) {
                case 0:
                {
                    View view = (View) n;
                    // On API 30 and above p4.h runs on the view first. Below API 29 null is
                    // returned before any session lookup.
                    if (Build.VERSION.SDK_INT >= 30) {
                        p4.h(view);
                    }

                    if (Build.VERSION.SDK_INT < 29) {
                        return null;
                    }

                    // A null session from nm0.a also gives null; otherwise the session and view
                    // are wrapped in ka3 together with the constant 18.
                    ContentCaptureSession mainSession = nm0.a(view);
                    if (mainSession == null) {
                        return null;
                    }

                    return new ka3(mainSession, view, 18);
                }
                case 1:
                    return ((lu5) n).M();
                case 2:
                {
                    hm1 focusManager = (hm1) n;
                    // c and d are two sets on the receiver: c is tested for the root node, and d
                    // holds the zl1 nodes whose state this case sets.
                    lk3 parentSet = focusManager.c, childNodes = focusManager.d;
                    mm1 owner = focusManager.a;
                    cn1 root = owner.f();
                    // With no root, every node still in d is set to Inactive by the group scan
                    // below.
                    if (root == null)
                    {
                        Object[] elements = childNodes.b;
                        long[] metadata = childNodes.a;
                        // metadata packs eight one-byte entries per long, and elements holds the
                        // matching node at index slot*8 + byte position. Groups 0 through length-2
                        // are scanned; with fewer than two words nothing is scanned.
                        int lastSlot = metadata.length - 2;
                        if (lastSlot >= 0)
                        {
                            int slot = 0;
                            while (true)
                            {
                                long identifier = metadata[slot];
                                // A group for which the masked test equals the constant is skipped
                                // whole; any other group is walked one byte at a time, lowest byte
                                // first.
                                if (((~identifier << 7) & identifier & (-9187201950435737472L)) != -9187201950435737472L)
                                {
                                    // length is 8 before the last group and 7 on it. Example: slot
                                    // 0 with lastSlot 2 gives ~(-2) = 1, shifted to 0, so length
                                    // 8; at slot == lastSlot, ~0 is -1, shifted to 1, so length 7.
                                    int length = 8 - ((~(slot - lastSlot)) >>> 31);
                                    for (int i = 0; i < length; i++)
                                    {
                                        // Only a byte below 128 has its element set to Inactive;
                                        // shifting by 8 then brings the next byte down.
                                        if ((identifier & 0xffL) < 128L)
                                        {
                                            zl1 capabilities = (zl1) elements[(slot << 3) + i];
                                            capabilities.A(bn1.Inactive);
                                        }
                                        identifier >>= 8;
                                    }
                                    // A group shorter than 8 occurs only on the last slot, so the
                                    // scan ends there.
                                    if (length != 8)
                                    {
                                        break;
                                    }
                                }
                                if (slot == lastSlot)
                                {
                                    break;
                                }
                                slot += 1;
                            }
                        }
                    }
                    else
                    {
                        // The walk runs only when the root's z flag is set; otherwise d is left
                        // unchanged here and is still cleared below.
                        if (root.z)
                        {
                            // When the root is in c, U0 runs on it before T0 reads the state that
                            // is handed down to the nodes.
                            if (parentSet.c(root))
                            {
                                root.U0();
                            }
                            bn1 next = root.T0();
                            // root.m must have its z flag set; otherwise ba2.c is called with the
                            // message.
                            if (!root.m.z) {
                                ba2.c("visitAncestors called on an unattached node");
                            }
                            tf3 param = root.m;
                            // gr4.H gives the first entry. Each pass walks a node chain through q,
                            // then w() moves to the next entry, and that entry's R.f becomes the
                            // next chain head.
                            wk2 iterator = gr4.H(root);
                            int k = 0;
                            while (iterator != null)
                            {
                                // An entry whose R.g flags share no bit with 0x1400 is skipped
                                // without walking its chain.
                                if ((((tf3) iterator.R.g).p & 0x1400) != 0) {
                                    while (param != null)
                                    {
                                        int childFlag = param.o;
                                        if ((childFlag & 0x1400) != 0)
                                        {
                                            // k counts the nodes with bit 0x400 met so far. A node
                                            // in d reached while k is at most 1 takes the root's
                                            // state next, a later one takes ActiveParent. Example:
                                            // the first 0x400 node makes k 1, so it still gets
                                            // next.
                                            if ((childFlag & 0x400) != 0) {
                                                k += 1;
                                            }
                                            if ((param instanceof zl1)
                                                    && childNodes.c(param))
                                            {
                                                if (k <= 1)
                                                {
                                                    ((zl1) param).A(next);
                                                }
                                                else
                                                {
                                                    ((zl1) param).A(bn1.ActiveParent);
                                                }
                                                // Removing the node from d keeps the final sweep
                                                // from resetting it to Inactive.
                                                childNodes.l(param);
                                            }
                                        }
                                        param = param.q;
                                    }
                                }
                                iterator = iterator.w();
                                y8 nodeChain = iterator != null ? iterator.R : null;
                                param = nodeChain != null ? (xs5) nodeChain.f : null;
                            }
                            // Nodes left in d, the ones not reached by the walk, are reset to
                            // Inactive with the same group scan as above.
                            Object[] elements = childNodes.b;
                            long[] metadata = childNodes.a;
                            int lastSlot = metadata.length - 2;
                            if (lastSlot >= 0)
                            {
                                int slot = 0;
                                while (true)
                                {
                                    long identifier = metadata[slot];
                                    if (((~identifier << 7) & identifier & (-9187201950435737472L)) != -9187201950435737472L)
                                    {
                                        int length = 8 - ((~(slot - lastSlot)) >>> 31);
                                        for (int i = 0; i < length; i++)
                                        {
                                            if ((identifier & 0xffL) < 128L)
                                            {
                                                zl1 capabilities = (zl1) elements[(slot << 3) + i];
                                                capabilities.A(bn1.Inactive);
                                            }
                                            identifier >>= 8;
                                        }
                                        if (length != 8)
                                        {
                                            break;
                                        }
                                    }
                                    if (slot == lastSlot)
                                    {
                                        break;
                                    }
                                    slot += 1;
                                }
                            }
                        }
                    }
                    // owner.c() is called when f() gives no root, or when the state of the c field
                    // is Inactive after the updates.
                    if (owner.f() == null ||
                            owner.c.T0() == bn1.Inactive)
                    {
                        owner.c();
                    }
                    // Both sets are emptied and e is set false at the end of every path through
                    // this case.
                    parentSet.b();
                    childNodes.b();
                    focusManager.e = false;
                    return unit;
                }
                case 3:
                    return ((gn1) n).H.V0(7);
                case 4:
                {
                    PlayerViewModel viewModel = (PlayerViewModel) n;
                    List itemType = viewModel.g.e;
                    Converter settings = viewModel.browser;
                    String currentType = (String) settings.l.getValue();
                    String nextType;

                    // Finds the first entry whose c equals the current value of l, then takes the
                    // next entry, wrapping to the start. Example: with three entries and a match
                    // at 2, index becomes 3, and 3 % 3 selects entry 0.
                    int count = itemType.size();
                    int index = -1;
                    for (int i = 0; i < count; i++)
                    {
                        md5 item = (md5) itemType.get(i);
                        if (ed2.q(item.c, currentType))
                        {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        index++;
                        nextType = ((md5) itemType.get(index % itemType.size())).c;
                    } else {
                        nextType = ((md5) itemType.get(0)).c;
                    }
                    // getClass() throws NullPointerException if the chosen entry's c is null,
                    // before anything is written.
                    nextType.getClass();

                    vg5 update = settings.l;
                    update.getClass();
                    // The new type is stored in l first; then an h74 carrying the converter and
                    // the new type is handed to jp3.U with settings.b.
                    update.l(null, nextType);

                    jp3.U(settings.b, null, null, new h74(settings, nextType, null, 1), 3);
                    return unit;
                }
                case 5:
                {
                    // The cast requires n to be an OmgService; the Boolean comes from field b of
                    // the ab value held in J, and a null there throws at getClass().
                    Boolean value = (Boolean) ((ab) ((OmgService) (RadioMediaService) n).J.getValue()).b.getValue();
                    value.getClass();
                    return value;
                }
                case 6:
                {
                    RadioMediaService service = (RadioMediaService) n;
                    v63 data = service.getBridge().e0();
                    // Only when e0 returns data are that data and the value from r0 packed into a
                    // tq2 and handed to jp3.U on the service scope.
                    if (data != null) {
                        int k = service.getBridge().r0();
                        jp3.U(service.scope, null, null, new tq2(service, data, k, null, 0), 3);
                    }
                    return unit;
                }
                case 7:
                {
                    Converter content = (Converter) n;
                    // Flips the Boolean held in e, stores the flipped value back, then passes it
                    // in an i74 to jp3.U with content.b.
                    boolean isHandled = !((Boolean) content.e.getValue());
                    vg5 update0 = content.e;
                    Boolean handledValue = isHandled;
                    update0.getClass();
                    update0.l(null, handledValue);
                    jp3.U(content.b, null, null, new i74(content, isHandled, null, 0), 3);
                    return unit;
                }
                // Cases 8 through 19, except 10, 14, 15 and 17, only call j, k or i on the view
                // model and return unit; case 10 returns errorFlow itself.
                case 8:
                    ((PlayerViewModel) n).j();
                    return unit;
                case 9:
                    ((PlayerViewModel) n).k();
                    return unit;
                case 10:
                    return ((PlayerViewModel) n).errorFlow;
                case 11:
                    ((PlayerViewModel) n).j();
                    return unit;
                case 12:
                    ((PlayerViewModel) n).j();
                    return unit;
                case 13:
                    ((PlayerViewModel) n).i();
                    return unit;
                case 14:
                {
                    PlayerViewModel content3 = (PlayerViewModel) n;
                    content3.getClass();
                    // Cases 14 and 15 differ only in the first argument to aj5, 1 or 2, handed to
                    // jp3.U with the scope from py.v.
                    jp3.U(py.v(content3),
                            null, null, new aj5(1, null, content3), 3);
                    return unit;
                }
                case 15:
                {
                    PlayerViewModel content2 = (PlayerViewModel) n;
                    content2.getClass();
                    jp3.U(py.v(content2),
                            null, null, new aj5(2, null, content2), 3);
                    return unit;
                }
                case 16:
                    ((PlayerViewModel) n).k();
                    return unit;
                case 17:
                {
                    PlayerViewModel observer = (PlayerViewModel) n;
                    observer.getClass();

                    // Steps through the entries of pd6.n by name. An empty list calls e with an
                    // empty string and f(false).
                    hd1 genreList = pd6.n;
                    if (genreList.isEmpty())
                    {
                        Converter converter = observer.browser;
                        converter.e("");
                        converter.f(false);
                    }
                    else
                    {
                        Converter converter = observer.browser;
                        boolean enabled = (Boolean) converter.g.getValue();

                        // When g holds true, the entry after the one whose name equals h is taken.
                        // When g holds false, the name of the entry from ce0.K0 is set and f(true)
                        // is called.
                        if (enabled)
                        {
                            int index = -1;
                            Iterator iterator = genreList.iterator();
                            int i = 0;
                            while (true)
                            {
                                // The iterator is cast to u1 on every pass, and i counts positions
                                // from 0 until a name matches.
                                u1 listIterator = (u1) iterator;
                                if (!listIterator.hasNext()) {
                                    break;
                                }
                                if (ed2.q(((pd6) listIterator.next()).name(),
                                        (String) converter.h.getValue())) {
                                    index = i;
                                    break;
                                }
                                i++;
                            }
                            // With no match index stays -1, so nextIndex is 0 and the first entry
                            // is chosen. Once nextIndex reaches b(), f(false) is called instead of
                            // wrapping, and the name is left as it is.
                            int nextIndex = index + 1;
                            if (nextIndex >= genreList.b()) {
                                converter.f(false);
                            } else {
                                converter.e(((pd6) genreList.get(nextIndex)).name());
                            }
                        } else {
                            converter.e(((pd6) ce0.K0(genreList)).name());
                            converter.f(true);
                        }
                    }
                    return unit;
                }
                case 18:
                    ((PlayerViewModel) n).j();
                    return unit;
                case 19:
                    ((PlayerViewModel) n).k();
                    return unit;
                case 20:
                    ((MediaRouteState) n).stopDiscovery();
                    return unit;
                case 21:
                {
                    // Closes the er4 in order: de0.y on scope a, then d(), then closing g and h of
                    // the connection manager; a null h is skipped.
                    er4 database = (er4) n;
                    j30 databaseScope = database.a;
                    if (databaseScope != null) {
                        de0.y(databaseScope, null);
                        database.d();
                        ci1 connectionManager = database.d;
                        if (connectionManager != null) {
                            ((tk0) connectionManager.g).close();
                            Closeable helper = (vo5) connectionManager.h;
                            if (helper != null) {
                                helper.close();
                            }
                            return unit;
                        }
                        else
                        {
                            // A null connection manager or a null scope is reported to ed2.T with
                            // the field's name; throw null runs only if ed2.T returns.
                            ed2.T("connectionManager");
                            throw null;
                        }
                    }
                    else
                    {
                        ed2.T("coroutineScope");
                        throw null;
                    }
                }
                // Any kind above 21 or below 0 reaches this branch.
                default:
                    ((PlayerViewModel) n).k();
                    return unit;
            }
        }
        catch (Throwable td)
        {
            // Both checked and unchecked throwables go out through rethrow unwrapped.
            throw rethrow(td);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // At the call site T is inferred as RuntimeException, so this unchecked cast lets the
        // original object be thrown as it is; no value is ever returned.
        throw (T) thrown;
    }
}
