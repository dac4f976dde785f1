/*
 * Bundles many small unrelated tasks behind one ResourceProvider: the constructor fixes a kind
 * number and two untyped arguments, and call() switches on kind, casts the arguments to the types
 * that branch needs and runs it. Branches that only cause a side effect return UnitValue.INSTANCE,
 * while the others return a computed value such as a decoded Drawable, a modifier, a name map or a
 * packed offset. Any throwable from a branch, checked or not, leaves call() through sneakyThrow.
 * The object holds no mutable state of its own, so each call reruns its branch from scratch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class DispatchCallable implements ResourceProvider {
    /**
     * Selects the branch of call(); values 0 to 28 each have their own case and every other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Each branch casts first and second to its own types, so pairing a kind with arguments of
     * other types fails in call() with a ClassCastException, not here in the constructor.
     */
    public final Object first;
    public final Object second;

    public DispatchCallable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Calling twice repeats the branch's side effect, e.g. kind 2 sends second to the sink again
     * and kind 1 evaluates its provider again.
     */
    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 0:
                    NetworkState networkState = (NetworkState) this.first;
                    NetworkStateCallback networkCallback = (NetworkStateCallback) this.second;
                    networkState.manager.unregisterNetworkCallback(networkCallback);
                    return UnitValue.INSTANCE;
                // Kind 1 evaluates the nested provider right away and stores the result, so the
                // holder gets the value as of this call rather than a deferred one.
                case 1:
                    ((ValueHolder) this.first).value = ((ResourceProvider) this.second).call();
                    return UnitValue.INSTANCE;
                case 2:
                    ((Sink) this.first).send(this.second);
                    return UnitValue.INSTANCE;
                case 3:
                    // Kind 3 decodes the request's uri into a Drawable, preferring the source from
                    // ImageSources.createSource and otherwise buffering every byte in memory.
                    ImageRequest imageRequest = (ImageRequest) this.first;
                    DecodeCallback callback = (DecodeCallback) this.second;
                    // The opened source is closed on both exits: with the thrown error in the
                    // catch below, and with null after a successful decode.
                    ReadableSource source = CollectionsUtil.open(imageRequest.uri, imageRequest.resolver);
                    Drawable decodeDrawable;
                    try {
                        ImageDecoder.Source createSource = ImageSources.createSource(source, imageRequest.size, true);
                        // A null result is the only thing that triggers the in-memory fallback.
                        if (createSource == null) {
                            // Fall back to reading the whole source into a direct buffer.
                            PeekSource peek = source.peek();
                            ByteBuffer allocateDirect;
                            try {
                                // Requesting Long.MAX_VALUE asks for all remaining bytes, so
                                // buffer().size below is the full length used to size the direct
                                // buffer.
                                peek.request(Long.MAX_VALUE);
                                allocateDirect = ByteBuffer.allocateDirect((int) peek.buffer().size);
                                while (!peek.buffer().exhausted()) {
                                    peek.buffer().read(allocateDirect);
                                }
                                // flip sets the limit to the bytes written and the position back
                                // to 0, so ImageDecoder reads from the start; without it the
                                // buffer would show zero remaining bytes.
                                allocateDirect.flip();
                            } catch (Throwable th) {
                                // On failure the peek is closed with the error attached before
                                // rethrowing; on success it is closed plainly below.
                                StreamUtil.closeFinally(peek, th);
                                throw th;
                            }
                            peek.close();
                            createSource = ImageDecoder.createSource(allocateDirect);
                        }
                        decodeDrawable = ImageDecoder.decodeDrawable(createSource, new DecodeListener(imageRequest, callback, 0));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            // Rethrowing inside try/finally closes source, with the error passed
                            // along, before the throwable leaves the branch.
                            CloseUtil.close(source, th);
                        }
                    }
                    CloseUtil.close(source, null);
                    return decodeDrawable;
                // Kind 4 replaces the holder's provider with second, dropping whatever provider it
                // held before.
                case 4:
                    ((ProviderHolder) this.first).provider = (ResourceProvider) this.second;
                    return UnitValue.INSTANCE;
                case 5:
                    ShapeBackground shapeBackground = (ShapeBackground) this.first;
                    LayoutHolder layoutHolder = (LayoutHolder) this.second;
                    // Kind 5 recomputes the paint from the shape using the layout size in pixels,
                    // the layout direction and the layout holder itself, overwriting any earlier
                    // pendingPaint.
                    shapeBackground.pendingPaint = shapeBackground.shape.createPaint(layoutHolder.size.toPx(), layoutHolder.getLayoutDirection(), layoutHolder);
                    return UnitValue.INSTANCE;
                case 6:
                    // Kind 6 resolves a modifier, with second as the fallback returned when the
                    // holder is null or yields no modifier.
                    ModifierHolder modifierHolder = (ModifierHolder) this.first;
                    ElementModifier modifier = (ElementModifier) this.second;
                    if (modifierHolder != null) {
                        ActionList actionList = modifierHolder.actions;
                        // With no queued actions the stored modifier wins if set: stored M with
                        // fallback F gives M, while a stored null gives F.
                        if (actionList.isEmpty()) {
                            ElementModifier modifier2 = modifierHolder.modifier;
                            if (modifier2 == null) {
                                modifier2 = modifier;
                            }
                            modifier = modifier2;
                        } else {
                            // Otherwise each action is applied in list order to an accumulator
                            // seeded with the stored modifier, and the result replaces the stored
                            // one; the action list itself is not cleared here.
                            Accumulator accumulator = new Accumulator(modifierHolder.modifier);
                            for (int i = 0; i < actionList.size(); i++) {
                                ((Action) actionList.get(i)).apply(accumulator);
                            }
                            ElementModifier result = accumulator.result;
                            modifierHolder.modifier = result;
                            ElementModifier modifier3 = modifierHolder.modifier;
                            // A null accumulated result falls back to second, the same as an unset
                            // stored modifier.
                            if (modifier3 != null) {
                                modifier = modifier3;
                            }
                        }
                    }
                    return modifier;
                case 7:
                    Scope scope = (Scope) this.first;
                    Trigger trigger = (Trigger) this.second;
                    // Kind 7 launches a ScopeBlock for the trigger in the given scope and returns
                    // TRUE regardless of what the launched block later does.
                    StateFlowFactory.launch(scope, null, null, new ScopeBlock(trigger, null, 0), 3);
                    return Boolean.TRUE;
                case 8:
                    Action action = (Action) this.first;
                    ValueBox valueBox = (ValueBox) this.second;
                    // Kind 8 does nothing for a null action; otherwise the box's value is read at
                    // call time, not at construction.
                    if (action != null) {
                        action.apply(valueBox.value);
                    }
                    return UnitValue.INSTANCE;
                case 9:
                    Registry registry = (Registry) this.first;
                    registry.names.remove((String) this.second);
                    return UnitValue.INSTANCE;
                case 10:
                    Store store = (Store) this.first;
                    Spec spec = (Spec) this.second;
                    // Kind 10 wraps a new Producer for the store and spec on every call, so
                    // results are never shared between calls.
                    return CollectionsUtil.wrap(new Producer(store, spec));
                case 11:
                    // Kind 11 finds where second is held in the emitter's group table and returns
                    // the providers for that spot, together with the emitter's parent.
                    Emitter emitter = ((Owner) this.first).emitter;
                    GroupTable table = emitter.table;
                    GroupReader reader = table.openReader();
                    Object target = this.second;
                    SlotPosition position = null;
                    try {
                        // Finds the first group whose object, or one of whose data slots, holds the target.
                        search:
                        for (int group = 0; group < table.size; group++) {
                            // A group's own object matches when it is the target itself or a
                            // StateValue whose value is the target, compared by identity, not
                            // equals.
                            if (reader.hasGroupObject(group)) {
                                Object groupObject = reader.groupObjectAt(group);
                                StateValue groupState = groupObject instanceof StateValue ? (StateValue) groupObject : null;
                                if (groupObject == target || (groupState != null ? groupState.value : null) == target) {
                                    // A group-object match records a null data index, which keeps
                                    // it distinct from a match in data slot 0.
                                    position = new SlotPosition(group, null);
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            int dataAnchor = SlotUtil.dataAnchor(groups, group);
                            int next = group + 1;
                            // The slot count is the entry at index next*5+4 of groups, or slotsEnd
                            // for the last group, minus this group's data anchor; e.g. anchor 10
                            // and end 13 scan slots 0 to 2.
                            int dataCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotsEnd) - dataAnchor;
                            for (int index = 0; index < dataCount; index++) {
                                Object data = reader.getData(group, index);
                                StateValue dataState = data instanceof StateValue ? (StateValue) data : null;
                                if (data == target || (dataState != null ? dataState.value : null) == target) {
                                    position = new SlotPosition(group, index);
                                    // The labeled break leaves both loops at the first match, so
                                    // lower groups and lower slot indexes win.
                                    break search;
                                }
                            }
                        }
                    } finally {
                        // The search reader is closed even if a lookup throws, and a separate
                        // reader is opened below to read the matched groups.
                        reader.close();
                    }
                    List providerList;
                    if (position != null) {
                        GroupReader groupReader = table.openReader();
                        ArrayList groupList;
                        try {
                            groupList = CloseUtil.readGroups(groupReader, position.groupIndex, position.dataIndex);
                        } finally {
                            groupReader.close();
                        }
                        providerList = Joiner.toEmitterScope(groupList, emitter.getScope());
                    } else {
                        // With no match the result still carries the emitter's parent, just with
                        // an empty provider list.
                        providerList = EmptyLists.EMPTY;
                    }
                    return new Providers(providerList, emitter.parent);
                case 12:
                    // Kind 12 evaluates second to get the constraints, measures with them,
                    // converts the result with ScreenMetrics.toPixels and wraps it in a
                    // PackedSize.
                    return new PackedSize(ScreenMetrics.toPixels(((Measurer) this.first).measure((MeasureConstraints) ((ResourceProvider) this.second).call())));
                case 13:
                    ((Relay) this.first).dispatcher.dispatch((Event) this.second);
                    return UnitValue.INSTANCE;
                case 14:
                    EnumSpec enumSpec = (EnumSpec) this.first;
                    String entryName = (String) this.second;
                    Enum[] enumValues = (Enum[]) enumSpec.enumValues;
                    // Kind 14 sizes the builder to the enum's constant count and adds each
                    // constant's name in array order, all with the flag false.
                    EntryBuilder entryBuilder = new EntryBuilderImpl(entryName, enumValues.length);
                    for (Enum value : enumValues) {
                        entryBuilder.add(value.name(), false);
                    }
                    return entryBuilder;
                // Kind 15 loads the resource with the default options and stores it in the holder,
                // replacing its previous value.
                case 15:
                    ((ValueHolder) this.first).value = ResourceLoader.load((ResourceSource) this.second, Options.DEFAULT);
                    return UnitValue.INSTANCE;
                case 16:
                    Emitter emitter2 = (Emitter) this.first;
                    Update update = (Update) this.second;
                    emitter2.record(update.key, update.value, update.index, true);
                    return UnitValue.INSTANCE;
                case 17:
                    ((Action) this.first).apply(((MeasuredItem) this.second).width());
                    return UnitValue.INSTANCE;
                case 18:
                    Descriptor descriptor = (Descriptor) this.first;
                    RequestContext requestContext = (RequestContext) this.second;
                    // Kind 18 maps accepted names to element indexes in insertion order,
                    // registering each element's alias names first and then its mapper-transformed
                    // name.
                    LinkedHashMap namesToIndex = new LinkedHashMap();
                    TypeInfo typeInfo = requestContext.type;
                    NameMapper mapper = Mappers.resolve(requestContext, descriptor);
                    int size = descriptor.size();
                    int elementIndex = 0;
                    while (elementIndex < size) {
                        ArrayList aliases = new ArrayList();
                        for (Object annotation : descriptor.annotations(elementIndex)) {
                            if (annotation instanceof Alias) {
                                aliases.add(annotation);
                            }
                        }
                        Alias alias = (Alias) Joiner.firstOrNull(aliases);
                        if (alias != null) {
                            String[] aliasNames = alias.names();
                            // A null names array adds nothing; otherwise every alias name maps to
                            // the current elementIndex.
                            if (aliasNames != null) {
                                for (String str : aliasNames) {
                                    Mappers.put(namesToIndex, descriptor, str, elementIndex);
                                }
                            }
                        }
                        // Without a mapper no transformed name is added, so only alias names are
                        // registered for that element.
                        String transform = mapper != null ? mapper.transform(descriptor, descriptor.name(elementIndex)) : null;
                        if (transform != null) {
                            Mappers.put(namesToIndex, descriptor, transform, elementIndex);
                        }
                        elementIndex++;
                    }
                    // An empty map is replaced by the shared EmptyMaps.EMPTY, e.g. for a
                    // descriptor with no aliases and no mapper.
                    return !namesToIndex.isEmpty() ? namesToIndex : EmptyMaps.EMPTY;
                case 19:
                    Descriptor descriptor2 = (Descriptor) this.first;
                    NameMapper nameMapper = (NameMapper) this.second;
                    LinkedHashSet seenNames = new LinkedHashSet();
                    int size2 = descriptor2.size();
                    String[] transformedNames = new String[size2];
                    for (int propertyIndex = 0; propertyIndex < size2; propertyIndex++) {
                        String name = descriptor2.name(propertyIndex);
                        String transform2 = nameMapper.transform(descriptor2, name);
                        // Kind 19 rejects collisions: seenNames.add returns false for a repeat, so
                        // if two properties transform to the same string, the second one throws
                        // DuplicateNameException.
                        if (!seenNames.add(transform2)) {
                            throw new DuplicateNameException("The transformed name '" + transform2 + "' for property " + name + " already exists in " + descriptor2, descriptor2.source(), 4);
                        }
                        // transformedNames keeps the property order, so index i holds the
                        // transformed name of property i.
                        transformedNames[propertyIndex] = transform2;
                    }
                    return transformedNames;
                case 20:
                    LazyValue lazy = (LazyValue) this.first;
                    BindingOwner bindingOwner = (BindingOwner) this.second;
                    BindingValue bindingValue = (BindingValue) lazy.getValue();
                    // Kind 20 forces both lazy values and builds a Binding whose wrapper pairs the
                    // owner's ValueRef with the binding value.
                    Wrapper wrapper = new Wrapper((ValueRef) bindingOwner.owner.lazyValue.getValue(), bindingValue);
                    return new Binding(bindingOwner, bindingValue, wrapper);
                case 21:
                    LazyValue lazy2 = (LazyValue) this.first;
                    Owner2 owner2 = (Owner2) this.second;
                    Value2 value2 = (Value2) lazy2.getValue();
                    // Kind 21 follows the same shape as kind 20, reaching the ValueRef through
                    // owner2.holder instead.
                    return new Binding2(owner2, value2, new Wrapper((ValueRef) ((LazyHolder) owner2.holder.lazyValue).getValue(), value2));
                case 22:
                    return new Binder((Bindings) this.first, EmptyMaps.EMPTY, (AnimatedRenderer) this.second);
                case 23:
                    // Kind 23 writes the tracks to a CSV file in the cache directory, then opens
                    // it through a chooser using a content URI.
                    ContextBinding contextBinding = (ContextBinding) this.first;
                    Iterable tracks = (List) this.second;
                    Context context = contextBinding.context;
                    File file = new File(context.getCacheDir(), "FavoriteTracks.csv");
                    String path = file.getPath();
                    int fileMode = FileHelpers.MODE;
                    File exportFile = new File(path);
                    // Opening with append false truncates any earlier export, so each run writes a
                    // fresh file.
                    FileOutputStream outputStream = new FileOutputStream(exportFile, false);
                    int sinkMode = SinkHelpers.MODE;
                    StreamSink streamSink = new StreamSink(outputStream);
                    BufferedStreamSink sink = new BufferedStreamSink(streamSink);
                    try {
                        // Layout is a title line, a header line, then one line per track, each
                        // ended by a newline.
                        SinkWriter.writeText(sink, "Loved Tracks");
                        SinkWriter.writeText(sink, "\n");
                        Iterable headerNames = CollectionsUtil.listOf(new String[]{"artist", "title", "album", "channel", "date"});
                        ArrayList headers = new ArrayList(CollectionsUtil.collectionSizeOrDefault(headerNames, 10));
                        for (String header : (Iterable<String>) headerNames) {
                            headers.add(TextCase.capitalize(header));
                        }
                        SinkWriter.writeText(sink, Joiner.joinToString(headers, null, null, null, new CsvCellFormatter(1), 31));
                        SinkWriter.writeText(sink, "\n");
                        Iterator iterator = tracks.iterator();
                        while (iterator.hasNext()) {
                            // Row columns follow the header order of artist, title, album, channel
                            // and date, with the date written through toString.
                            String[] row = new String[5];
                            StationInfo track = (StationInfo) iterator.next();
                            row[0] = track.artist;
                            row[1] = track.title;
                            row[2] = track.album;
                            row[3] = track.channel;
                            row[4] = track.date.toString();
                            SinkWriter.writeText(sink, Joiner.joinToString(CollectionsUtil.listOf(row), null, null, null, new CsvCellFormatter(1), 31));
                            SinkWriter.writeText(sink, "\n");
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseUtil.close(sink, th);
                        }
                    }
                    // On the success path the sink is closed before any URI is built or the
                    // chooser starts.
                    CloseUtil.close(sink, null);
                    RootPathMapping pathMapping = FileProvider.c(0, context, context.getPackageName() + ".favoriteTracks");
                    String canonicalPath;
                    try {
                        // getCanonicalPath resolves dot segments and symbolic links, so the prefix
                        // test below compares real locations.
                        canonicalPath = file.getCanonicalPath();
                    } catch (IOException e) {
                        // After FileErrors.fail the branch returns null and no chooser opens.
                        FileErrors.fail(file, "Failed to resolve canonical path for ");
                        return null;
                    }
                    // Picks the most specific configured root that contains the exported file.
                    Map.Entry rootEntry = null;
                    for (Object item : pathMapping.roots.entrySet()) {
                        Map.Entry candidate = (Map.Entry) item;
                        String rootPath = ((File) candidate.getValue()).getPath();
                        // Appending a separator stops a sibling with a longer name from matching,
                        // e.g. a root ending in cache against a path under cache2; among matching
                        // roots the longest path wins.
                        if (FileProvider.a(canonicalPath).startsWith(FileProvider.a(rootPath).concat("/"))
                                && (rootEntry == null || rootPath.length() > ((File) rootEntry.getValue()).getPath().length())) {
                            rootEntry = candidate;
                        }
                    }
                    if (rootEntry != null) {
                        String matchedRootPath = ((File) rootEntry.getValue()).getPath();
                        // The root and its separator are stripped: root /r with canonical path
                        // /r/f.csv gives f.csv, and a root already ending in / strips only its own
                        // length.
                        String relativePath = matchedRootPath.endsWith("/") ? canonicalPath.substring(matchedRootPath.length())
                                : canonicalPath.substring(matchedRootPath.length() + 1);
                        // The root's key becomes the first path segment and the relative path is
                        // encoded with / kept, so subdirectories stay separate segments.
                        String encodedPath = Uri.encode((String) rootEntry.getKey()) + "/" + Uri.encode(relativePath, "/");
                        Uri uri = new Uri.Builder().scheme("content").authority(pathMapping.authority).encodedPath(encodedPath).build();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, "text/csv");
                        // The read grant lets whichever app is picked in the chooser open the
                        // content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(intent, "Open CSV"));
                        return UnitValue.INSTANCE;
                    }
                    // Reaching here means no configured root contains the file, and the branch
                    // returns null after Errors.fail.
                    Errors.fail("Failed to find configured root that contains " + canonicalPath);
                    return null;
                case 24:
                    PixelDensity density = (PixelDensity) this.first;
                    MeasuredItem measuredItem = (MeasuredItem) this.second;
                    int iconSize = density.toRoundedPx(56.0f);
                    // Kind 24 centres the icon horizontally using half the leftover width: width
                    // 200 px with a 56 px iconSize gives offsetX 72.
                    float offsetX = (measuredItem.width() - iconSize) / 2.0f;
                    float offsetY = density.toPx(CardDimens.iconPadding);
                    // Packs both coordinates into one long, x in the high bits.
                    long packedOffset = (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
                    // Masking offsetY's bits to the low 32 keeps a negative value's sign extension
                    // from overwriting offsetX in the high half.
                    return new PackedOffset(packedOffset);
                case 25:
                    CountedHolder countedHolder = (CountedHolder) this.first;
                    Completer completer = (Completer) this.second;
                    // Kind 25 completes only if the counter reads exactly zero at this moment; a
                    // nonzero count does nothing and this branch never retries.
                    if (((AtomicCounter) countedHolder.counter).get() == 0) {
                        completer.complete();
                    }
                    return UnitValue.INSTANCE;
                case 26:
                    ((PlayerViewModel) this.first).playMedia((MediaLocation) this.second);
                    return UnitValue.INSTANCE;
                case 27:
                    PlayerViewModel playerViewModel = (PlayerViewModel) this.first;
                    StationInfo stationInfo = (StationInfo) ((StateHolder) this.second).getValue();
                    // Kind 27 reads the holder's current station and skips the toggle when it is
                    // null.
                    if (stationInfo != null) {
                        playerViewModel.toggleShuffle(stationInfo);
                    }
                    return UnitValue.INSTANCE;
                case 28:
                    DigitParser digitParser = (DigitParser) this.first;
                    ParseState parseState = (ParseState) this.second;
                    // Kind 28 only builds the message text; it does not throw.
                    return "Only found " + digitParser.digits + " digits in a row, but need to parse " + parseState.remaining();
                default:
                    // Every kind outside 0 to 28 lands here, with first as the finder name and
                    // second as the parser.
                    String finderName = (String) this.first;
                    Parser parser = (Parser) this.second;
                    return Finder.find(finderName, FinderOptions.DEFAULT, new Descriptor[0], new Mapper(16, parser));
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw in front only lets the compiler see that this
            // path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on call().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is rethrown
        // unchanged, keeping its type and stack trace.
        throw (T) thrown;
    }
}
