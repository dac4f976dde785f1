/*
 * Runs one of twenty small actions, chosen by the kind byte fixed at construction, on three
 * captured objects held in first, second and third. Each constructor stores the kind and the
 * objects. invoke then casts the three fields to the types that kind expects and runs its branch,
 * so a kind built with objects of other types fails with a ClassCastException. Most branches make
 * side effects and return Done.INSTANCE: launching coroutines, writing state holders, releasing
 * system resources. Others build and return a value such as an interpolated list, a ScrollState, a
 * Stage, a Group, a token result, a message or a rectangle.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Its fields are final, so every call to invoke repeats the same action on the same captured
 * objects, and whatever changes between calls lives inside those objects.
 */
public final class Task implements ResourceSupplier2 {
    /**
     * Typed as Object so one class can serve every kind, and what this holds depends on kind; the
     * same goes for third and first.
     */
    public final Object second;
    public final Object third;
    public final Object first;
    /**
     * Picks the branch in invoke. Values 0 to 19 have their own cases, and any other value,
     * negative ones included, runs the default listener-removal branch.
     */
    public final byte kind;

    /**
     * The arguments land in first, second and third in order, and b must match the types its case
     * casts to.
     */
    public Task(Object any, Object any2, Object any3, byte b) {
        this.kind = b;
        this.first = any;
        this.second = any2;
        this.third = any3;
    }

    /**
     * Builds a kind 9 task. When invoked, any2 and any3 are read for the ScrollState's measurable
     * and transformer, and any supplies its integer count.
     */
    public Task(MutableState any2, MutableState any3, ResourceSupplier2 any) {
        this.kind = 9;
        this.second = any2;
        this.third = any3;
        this.first = any;
    }

    @Override
    public final Object invoke() {
        boolean inView;
        int current;
        boolean swapped;
        switch (this.kind) {
            case 0:
                ProgressSource progress = (ProgressSource) this.first;
                State state = (MutableState) this.second;
                State state2 = (MutableState) this.third;
                // Both lists are read here only to check their shape, and the states are read
                // again for the interpolation below.
                List list = (List) state.getValue();
                List list2 = (List) state2.getValue();
                // These calls throw a NullPointerException when either state holds null, before
                // any size check.
                list.getClass();
                list2.getClass();
                // Interpolation needs lists of equal length. Sizes 3 and 4, for example, return
                // the target list unchanged.
                if (list.size() != list2.size()) {
                    return (List) state2.getValue();
                }
                int size = list.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    } else if (list.get(i).getClass() == list2.get(i).getClass()) {
                        i++;
                    } else {
                        return (List) state2.getValue();
                    }
                }
                // The progress value must be a Number, and it is passed as a float fraction.
                return ListInterpolator.interpolate((List) state.getValue(), (List) state2.getValue(), ((Number) progress.current()).floatValue());
            case 1:
                ThrowingTask throwingTask = (ThrowingTask) this.first;
                Coroutine coroutine = (Coroutine) this.second;
                CounterHolder counterHolder = (CounterHolder) this.third;
                // The task runs before the counter is touched, so if it throws, the counter keeps
                // its value.
                throwingTask.execute();
                AtomicCounter atomicCounter = (AtomicCounter) coroutine.state;
                int generation = counterHolder.value;
                // decrement only while the 4-bit tag at bit 27 still matches
                do {
                    current = atomicCounter.get();
                    // Only generations 0 to 15 can ever match the masked tag. With the tag bits
                    // holding 2 and generation 2, the whole value drops by one; with generation 3
                    // it stays the same.
                    if (((current >>> 27) & 15) == generation) {
                        swapped = atomicCounter.compareAndSet(current, current - 1);
                    } else {
                        // Writing back the same value still goes through compareAndSet, so the
                        // loop retries after a racing write and finishes without changing the
                        // counter.
                        swapped = atomicCounter.compareAndSet(current, current);
                    }
                } while (!swapped);
                return Done.INSTANCE;
            case 2:
                Checkable checkable = (Checkable) this.first;
                Scope2 scope2 = (Scope2) this.third;
                MutableState flagState = (MutableState) this.second;
                // When the item is unchecked nothing happens. When checked, the toggle coroutine
                // is launched and the flag is cleared at once, without waiting for that coroutine.
                if (checkable.isChecked()) {
                    CoroutineUtils.launch(scope2, null, null, new ToggleCoroutine(checkable, null, (byte) 0), 3);
                    flagState.setValue(false);
                    return Done.INSTANCE;
                }
                return Done.INSTANCE;
            case 3:
                Holder holder = (Holder) this.first;
                Modifier modifier = (Modifier) this.second;
                Modifier modifier2 = (Modifier) this.third;
                // Replaces whatever modifiers the holder had before with this task's pair.
                holder.primaryModifier = modifier;
                holder.secondaryModifier = modifier2;
                return Done.INSTANCE;
            case 4:
                Holder holder2 = (Holder) this.first;
                Scope2 scope22 = (Scope2) this.second;
                Holder holder3 = (Holder) this.third;
                // Both paths return TRUE. The expand coroutine is launched only when the anchors
                // contain an Expanded anchor.
                if (((Boolean) holder2.anchors.hasAnchor(ExpansionState.Expanded)).booleanValue()) {
                    CoroutineUtils.launch(scope22, null, null, new ExpandCoroutine(holder3, null, (byte) 4), 3);
                    return Boolean.TRUE;
                }
                return Boolean.TRUE;
            case 5:
                Layout layout = (Layout) this.first;
                Rect2 rect = Layout.findBounds(layout, (Node) this.second, (BoundsSource) this.third);
                // When no bounds are found the result is null and the requester is never read.
                if (rect != null) {
                    Requester requester = layout.requester;
                    // A placed size matching -1L only logs an error, and the offset is still
                    // computed from the current size.
                    if (Assertions.matches(requester.placedSize, -1L)) {
                        Logger2.error("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // the XOR flips the sign bit of both packed 32-bit halves
                    return rect.translate(requester.computeOffset(rect, requester.getSize(), 0L) ^ 0x8000000080000000L);
                }
                return null;
            case 6:
                Requester viewRequester = (Requester) this.first;
                Result result = (Result) this.second;
                Position position = (Position) this.third;
                // Takes requests off the end of the queue while their bounds are in view, resuming
                // each waiting continuation. It stops at the first request that is out of view, so
                // that request and those before it stay queued.
                CounterBox queue = viewRequester.requestQueue;
                while (true) {
                    Vector vector = (Vector) queue.items;
                    int count = vector.size;
                    if (count == 0) {
                        break;
                    }
                    if (count == 0) {
                        Checks2.reportEmpty("MutableVector is empty.");
                        return null;
                    }
                    int lastIndex = count - 1;
                    // Only the last element is looked at on each pass. A request whose bounds come
                    // back null counts as in view and is resumed.
                    Rect2 requestBounds = (Rect2) ((Handler2) vector.content[lastIndex]).boundsSource.invoke();
                    if (requestBounds != null) {
                        inView = Requester.isInView(viewRequester, requestBounds, 0L, 0L, 3);
                    } else {
                        inView = true;
                    }
                    if (!inView) {
                        break;
                    }
                    Vector vector2 = (Vector) queue.items;
                    ((Handler2) vector2.removeAt(vector2.size - 1)).continuation.resume(Done.INSTANCE);
                }
                Rect2 currentBounds;
                // needsFocus is cleared only when focus bounds exist and are in view. Either way
                // the destination is computed from the position in the same way.
                if (viewRequester.needsFocus && (currentBounds = (Rect2) viewRequester.focusBounds.invoke()) != null && Requester.isInView(viewRequester, currentBounds, 0L, 0L, 3)) {
                    viewRequester.needsFocus = false;
                    result.value = viewRequester.computeDestination(position, 0L);
                    return Done.INSTANCE;
                }
                result.value = viewRequester.computeDestination(position, 0L);
                return Done.INSTANCE;
            case 7:
                Scope2 scope23 = (Scope2) this.first;
                Animatable animatable = (Animatable) this.second;
                Animatable animatable2 = (Animatable) this.third;
                // Both animation coroutines start side by side in the same scope with different
                // byte tags, and neither is awaited.
                CoroutineUtils.launch(scope23, null, null, new AnimateCoroutine(animatable, null, (byte) 0), 3);
                CoroutineUtils.launch(scope23, null, null, new AnimateCoroutine(animatable2, null, (byte) 1), 3);
                return Done.INSTANCE;
            case 8:
                ServiceDiscoveryListener discoveryListener = (ServiceDiscoveryListener) this.first;
                ObservableState callbacksState = (ObservableState) this.second;
                // The holder's value must be a non-null multicast lock, and it is released before
                // discovery is stopped.
                Object lock = ((Holder2) this.third).getValue();
                lock.getClass();
                ((WifiManager.MulticastLock) lock).release();
                ((NsdManager) Manager.nsdManager.getValue()).stopServiceDiscovery(discoveryListener);
                // unregisterServiceInfoCallback exists only from API 34. Below that only discovery
                // is stopped, and the callback map is never cleared here.
                if (Build.VERSION.SDK_INT >= 34) {
                    var iterator = ((Map) callbacksState.getValue()).values().iterator();
                    while (iterator.hasNext()) {
                        Object registered = iterator.next();
                        NsdManager.ServiceInfoCallback serviceInfoCallback = CallbackCache.asServiceInfoCallback(registered);
                        ((NsdManager) Manager.nsdManager.getValue()).unregisterServiceInfoCallback(serviceInfoCallback);
                    }
                    return Done.INSTANCE;
                }
                return Done.INSTANCE;
            case 9:
                ResourceSupplier2 countSource = (ResourceSupplier2) this.first;
                State state3 = (MutableState) this.second;
                State state4 = (MutableState) this.third;
                // The count is read on each call, so every invoke builds a new ScrollState from
                // the current state values.
                return new ScrollState((Measurable) state3.getValue(), (Transformer) state4.getValue(), ((Number) countSource.invoke()).intValue());
            case 10:
                ConfigSource configSource = (ConfigSource) this.first;
                Screen screen = (Screen) this.second;
                Settings settings = (Settings) this.third;
                Config config = (Config) configSource.getValue();
                // The config is read once, and that same instance goes into both the binding and
                // the Stage, so the two cannot disagree.
                ConfigBinding binding = new ConfigBinding((Style) screen.host.style.getValue(), config);
                return new Stage(screen, config, settings, binding);
            case 11:
                ActionBase actionBase = (ActionBase) this.first;
                SharedState sharedState = (SharedState) this.second;
                Key key = (Key) this.third;
                Base base = (Base) sharedState.value;
                Map2 entries = base.entries;
                // Creates the map on first use and stores it on the base, so later calls reuse it.
                if (entries == null) {
                    long[] emptyGroup = MapDefaults.emptyGroup;
                    entries = new Map2();
                    base.entries = entries;
                }
                Object existing = entries.get(key);
                // Get-or-create: a repeated key reuses its existing Entry rather than adding a
                // second one.
                if (existing == null) {
                    existing = new Entry(base);
                    entries.set(key, existing);
                }
                Entry entry = (Entry) existing;
                // The entry is marked inactive before perform on every call, including for entries
                // that already existed.
                entry.active = false;
                actionBase.perform(entry, key);
                return Done.INSTANCE;
            case 12:
                Item item = (Item) this.first;
                State state5 = (MutableState) this.second;
                State state6 = (MutableState) this.third;
                // The stored callback runs only while the flag state is true, and the item is
                // disposed either way, after the callback.
                if (((Boolean) state5.getValue()).booleanValue()) {
                    ((ResourceSupplier2) state6.getValue()).invoke();
                }
                CollectionUtils.dispose(item);
                return Done.INSTANCE;
            case 13:
                Transformer transformer = (Transformer) this.first;
                Node node = (Node) this.second;
                BooleanHolder changedFlag = (BooleanHolder) this.third;
                // Every call reuses the same Node.scratchParams, so the transformer's writes
                // overwrite whatever an earlier node left there.
                Params params = Node.scratchParams;
                transformer.apply(params);
                boolean sameShape = Equality.areEqual(node.shape, params.shape);
                boolean clipChanged = node.clip != params.clip;
                CursorUtil outline = params.shape.createOutline(params.size, params.direction, params.density);
                params.outline = outline;
                boolean sameBounds = Equality.areEqual(node.bounds, outline != null ? outline.getBounds() : null);
                // The flag reports only a bounds change. A change to shape or clip alone leaves it
                // false.
                changedFlag.value = !sameBounds;
                if (!sameShape || clipChanged || !sameBounds) {
                    node.shape = params.shape;
                    node.clip = params.clip;
                    CursorUtil outline2 = params.outline;
                    Rect2 newBounds = outline2 != null ? outline2.getBounds() : null;
                    // A shape that makes no outline leaves the node with Rect2.ZERO bounds.
                    node.bounds = newBounds != null ? newBounds : Rect2.ZERO;
                    CursorUtil outline3 = params.outline;
                    Rect2 pixelBounds = outline3 != null ? outline3.getBounds() : null;
                    if (pixelBounds != null) {
                        // Rounds outward, so the pixel bounds always contain the outline bounds.
                        Bounds rounded = Checks.roundOut(pixelBounds);
                        pixelBounds = new Rect2(rounded.left, rounded.top, rounded.right, rounded.bottom);
                    } else {
                        pixelBounds = Rect2.ZERO;
                    }
                    node.pixelBounds = pixelBounds;
                    // Nothing is invalidated on the first run, or when only the bounds changed.
                    // For example, a new shape with clip off changes the bounds but skips the
                    // invalidation.
                    if (node.initialized && (clipChanged || (node.clip && !sameShape))) {
                        node.owner.invalidate();
                    }
                }
                // Set after the first run so that later runs can invalidate the owner.
                node.initialized = true;
                return Done.INSTANCE;
            case 14:
                Cursor cursor = (Cursor) this.first;
                Line line = (Line) this.second;
                Lookup lookup = (Lookup) this.third;
                // With a null cursor the line keeps its current position.
                if (cursor != null) {
                    line.seek(line.offsetOf(cursor) - line.start);
                }
                List tokens = SharedUtils.tokenize(line, null, line.start, null);
                Token token = (Token) CollectionsJVM.lastOrNull(tokens);
                // The type of the last token on the current line picks the tokens that follow; an
                // empty line gives a null type.
                Integer num = token != null ? token.type : null;
                List following = lookup.tokensFor(num);
                // merge the first following token into the type of the last current one
                if (num != null && !following.isEmpty()) {
                    Token head = (Token) CollectionsJVM.first(following);
                    // For example, with type 2 and following [A starting at 5, B], the result is
                    // [Token(5, null, 2), B]: the head keeps its start and takes the carried type.
                    List rest = CollectionsJVM.withoutFirst(following);
                    int startIndex = head.start;
                    List merged = CollectionsJVM.concat(Lists.listOf(new Token(startIndex, null, num)), rest);
                    following = merged;
                }
                // Current tokens come first, then the following ones, paired with the lookup's
                // state.
                Result2 result2 = new Result2(CollectionsJVM.concat(tokens, following), lookup.state());
                return result2;
            case 15:
                Launcher launcher = (Launcher) this.first;
                Request request = (Request) this.second;
                Metadata metadata = (Metadata) this.third;
                String uri = request.uri;
                String title = metadata.title;
                String art = metadata.art;
                // Each null check throws a NullPointerException before the intent is built.
                launcher.getClass();
                uri.getClass();
                title.getClass();
                art.getClass();
                // A VIEW intent for the parsed URI, with the title and art strings as extras.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                intent.putExtra("title", title);
                intent.putExtra("art", art);
                launcher.context.startActivity(intent);
                return Done.INSTANCE;
            case 16:
                Object obj = this.first;
                String str = (String) this.second;
                Field field = (Field) this.third;
                // Builds a message naming both values and the field, in single quotes, with a
                // closing quote appended.
                return ResourceReader.build(new StringBuilder("Attempting to assign conflicting values '").append(obj).append("' and '").append((Object) str).append("' to field '"), ((Info) field.descriptor).name, '\'');
            case 17:
                Slots slots = (Slots) this.first;
                Selection selection = (Selection) this.second;
                List list4 = (List) this.third;
                // Sets selection, then entries, then resets extras to the empty set.
                slots.selection.setValue(selection);
                slots.entries.setValue(list4);
                slots.extras.setValue(EmptyItems.INSTANCE);
                return Done.INSTANCE;
            case 18:
                List list5 = (List) this.first;
                Scope scope = (Scope) this.second;
                Spec spec = (Spec) this.third;
                Group group = new Group(list5, scope, spec);
                return group;
            case 19:
                Template template = (Template) this.first;
                PlayedTrack track = (PlayedTrack) this.second;
                Callback callback = (Callback) this.third;
                // A null pattern does nothing, and the callback is never called.
                String pattern = template.pattern();
                if (pattern != null) {
                    KeyValue[] pairs = new KeyValue[2];
                    String trackTitle = track.title;
                    pairs[0] = new KeyValue("title", trackTitle);
                    String trackArtist = track.artist;
                    pairs[1] = new KeyValue("artist", trackArtist);
                    // Only the keys title and artist can be substituted.
                    Map trackMap = new LinkedHashMap(Maps.mapCapacity(2));
                    Maps.putAll(trackMap, pairs);
                    StringBuilder rendered = new StringBuilder();
                    // replace each {key} marker with the matching track value
                    int currentIndex = 0;
                    while (currentIndex < pattern.length()) {
                        // For "{title} by {artist}", the text before each '{' is copied, the key
                        // between the braces is looked up, and scanning resumes after '}', giving
                        // "Song by Band" for that title and artist.
                        int markerStart = StringSearch.indexOf(pattern, '{', currentIndex, 4);
                        if (markerStart == -1) {
                            String substring = pattern.substring(currentIndex);
                            rendered.append(substring);
                            break;
                        } else {
                            String substring2 = pattern.substring(currentIndex, markerStart);
                            rendered.append(substring2);
                            int markerEnd = StringSearch.indexOf(pattern, '}', markerStart + 1, 4);
                            if (markerEnd == -1) {
                                // An unclosed brace reports the index and returns null, so the
                                // callback never receives partial output.
                                ErrorReporter.report(ResourceReader.concat("Unclosed '{' at index ", markerStart));
                                return null;
                            }
                            String markerKey = pattern.substring(markerStart + 1, markerEnd);
                            String replacement = (String) trackMap.get(markerKey);
                            // A key outside the map, such as {album}, fails the same way. A '{'
                            // inside a marker becomes part of its key.
                            if (replacement == null) {
                                Checks2.failWith(markerKey, "'", "Unknown marker key: '");
                                return null;
                            }
                            rendered.append(replacement);
                            currentIndex = markerEnd + 1;
                        }
                    }
                    callback.accept(rendered.toString());
                    return Done.INSTANCE;
                }
                return Done.INSTANCE;
            default:
                HostView hostView = (HostView) this.first;
                AttachListener attachListener = (AttachListener) this.second;
                ViewCallback viewCallback = (ViewCallback) this.third;
                // Removes the attach listener and drops the view callback from the view's
                // registry.
                hostView.removeOnAttachStateChangeListener(attachListener);
                ViewRegistry.of(hostView).callbacks.remove(viewCallback);
                return Done.INSTANCE;
        }
    }

    // the fourth modifier is accepted but not stored
    public Task(Holder any, Modifier any2, Modifier any3, Modifier extraModifier) {
        this.kind = 3;
        this.first = any;
        this.second = any2;
        this.third = any3;
    }

    /**
     * Builds a kind 2 task. The scope goes to third and the flag state to second, the opposite of
     * the order in which they are passed.
     */
    public Task(Checkable any, Scope2 any3, MutableState any2) {
        this.kind = 2;
        this.first = any;
        this.third = any3;
        this.second = any2;
    }
}
