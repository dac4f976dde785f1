/*
 * Converts a Channel to and from a structured encoder and decoder by element index. A descriptor
 * built once in the static block lists thirteen named elements, and their insertion order fixes
 * the indices 0 to 12 that serialize, deserialize and childSerializers all rely on. serialize
 * writes an element only when it differs from its default or when the encoder asks for defaults.
 * deserialize takes elements in whatever order the decoder yields them and records each one it saw
 * in a bit mask, which it hands to the Channel constructor. Only playlists needs a serializer
 * taken from Channel.childSerializers; the other elements use string or int encoding.
 */
package unnamed;

import java.util.List;

public final class ChannelSerializer implements ClassSerializer {
    public static final ChannelSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        // The singleton is created first so it can be passed to the descriptor; 13 matches the
        // number of addElement calls below.
        ChannelSerializer channelSerializer = new ChannelSerializer();
        INSTANCE = channelSerializer;
        GeneratedTypeDescriptor generated = new GeneratedTypeDescriptor("com.gartebex.radiomg.source.somafm.Channel", channelSerializer, 13);
        // Element order here sets each field's index: id is 0, featured is 4 and playlists is 12.
        // These match the constants in serialize and deserialize, so reordering or inserting a
        // name shifts every later index.
        generated.addElement("id", true);
        generated.addElement("title", true);
        generated.addElement("description", true);
        generated.addElement("dj", true);
        generated.addElement("featured", true);
        generated.addElement("genre", true);
        generated.addElement("image", true);
        generated.addElement("largeimage", true);
        generated.addElement("xlimage", true);
        generated.addElement("twitter", true);
        generated.addElement("listeners", true);
        generated.addElement("lastPlaying", true);
        generated.addElement("playlists", true);
        descriptor = generated;
    }

    @Override
    public final void serialize(StructureEncoder encoder, Object obj) {
        Channel channel = (Channel) obj;
        // Dereferences channel so a null argument fails with NullPointerException before any
        // output is started.
        channel.getClass();
        List playlists = channel.playlists;
        String lastPlaying = channel.lastPlaying;
        String listeners = channel.listeners;
        String twitter = channel.twitter;
        String xlImage = channel.xlImage;
        String largeImage = channel.largeImage;
        String image = channel.image;
        String genre = channel.genre;
        int featured = channel.featured;
        String dj = channel.dj;
        String description = channel.description;
        String title = channel.title;
        String id = channel.id;
        TypeDescriptor desc = descriptor;
        // Every element is written through the structure encoder returned here, which is closed
        // with endStructure after the last element.
        StructureEncoder output = encoder.beginStructure(desc);
        LazyValue[] serializers = Channel.childSerializers;
        // Each element is skipped when it equals its default, the empty string here, unless the
        // encoder reports that defaults should be encoded. For example, an id of "" is omitted
        // while "abc" is written at index 0.
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(id, "")) {
            output.encodeStringElement(desc, 0, id);
        }
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(title, "")) {
            output.encodeStringElement(desc, 1, title);
        }
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(description, "")) {
            output.encodeStringElement(desc, 2, description);
        }
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(dj, "")) {
            output.encodeStringElement(desc, 3, dj);
        }
        // featured is an int, so its default is 0 and it is compared directly rather than through
        // ObjectChecks.
        if (output.shouldEncodeElementDefault(desc) || featured != 0) {
            output.encodeIntElement(4, featured, desc);
        }
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(genre, "")) {
            output.encodeStringElement(desc, 5, genre);
        }
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(image, "")) {
            output.encodeStringElement(desc, 6, image);
        }
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(largeImage, "")) {
            output.encodeStringElement(desc, 7, largeImage);
        }
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(xlImage, "")) {
            output.encodeStringElement(desc, 8, xlImage);
        }
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(twitter, "")) {
            output.encodeStringElement(desc, 9, twitter);
        }
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(listeners, "")) {
            output.encodeStringElement(desc, 10, listeners);
        }
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(lastPlaying, "")) {
            output.encodeStringElement(desc, 11, lastPlaying);
        }
        // playlists is compared against the shared empty list, and when written it uses the
        // serializer resolved lazily from slot 12 of Channel.childSerializers.
        if (output.shouldEncodeElementDefault(desc) || !ObjectChecks.areEqual(playlists, EmptyItemList.INSTANCE)) {
            output.encodeSerializableElement(desc, 12, (ValueSerializer) serializers[12].getValue(), playlists);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int updated;
        TypeDescriptor desc = descriptor;
        StructureDecoder input = decoder.beginStructure(desc);
        LazyValue[] serializers = Channel.childSerializers;
        // mask gets bit i set when element i is read, so reading only id and featured yields 1 |
        // 16 = 17. Fields that are never read keep null or 0.
        int mask = 0;
        int featured = 0;
        String id = null;
        String title = null;
        String description = null;
        String dj = null;
        String genre = null;
        String image = null;
        String largeImage = null;
        String xlImage = null;
        String twitter = null;
        String listeners = null;
        String lastPlaying = null;
        List playlists = null;
        boolean reading = true;
        while (reading) {
            // The decoder returns -1 once the structure is exhausted, which ends the loop. A
            // repeated index overwrites the earlier value and leaves its bit set.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    continue;
                case 1:
                    title = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    continue;
                case 2:
                    description = input.decodeStringElement(desc, 2);
                    mask |= 4;
                    continue;
                case 3:
                    dj = input.decodeStringElement(desc, 3);
                    mask |= 8;
                    continue;
                case 4:
                    featured = input.decodeIntElement(desc, 4);
                    mask |= 16;
                    continue;
                case 5:
                    genre = input.decodeStringElement(desc, 5);
                    mask |= 32;
                    continue;
                case 6:
                    image = input.decodeStringElement(desc, 6);
                    mask |= 64;
                    continue;
                case 7:
                    largeImage = input.decodeStringElement(desc, 7);
                    mask |= 128;
                    continue;
                case 8:
                    xlImage = input.decodeStringElement(desc, 8);
                    updated = mask | 256;
                    mask = updated;
                    continue;
                case 9:
                    twitter = input.decodeStringElement(desc, 9);
                    updated = mask | 512;
                    mask = updated;
                    continue;
                case 10:
                    listeners = input.decodeStringElement(desc, 10);
                    updated = mask | 1024;
                    mask = updated;
                    continue;
                case 11:
                    lastPlaying = input.decodeStringElement(desc, 11);
                    updated = mask | 2048;
                    mask = updated;
                    continue;
                case 12:
                    // The previous playlists value, which is null unless the element appeared
                    // earlier, is passed to the decoder as the old value.
                    playlists = (List) input.decodeSerializableElement(desc, 12, (ValueSerializer) serializers[12].getValue(), playlists);
                    updated = mask | 4096;
                    mask = updated;
                    continue;
                // An index outside 0 to 12 is not defined by this descriptor, so decoding stops
                // with an exception.
                default:
                    throw new UnknownElementException(index);
            }
        }
        input.endStructure(desc);
        return new Channel(mask, id, title, description, dj, featured, genre, image, largeImage, xlImage, twitter, listeners, lastPlaying, playlists);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        LazyValue[] serializers = Channel.childSerializers;
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        // Ordered by element index: four string serializers, the int serializer at 4, seven more
        // strings, and the list serializer at 12.
        return new ValueSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntValueSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, (ValueSerializer) serializers[12].getValue()};
    }
}
