/*
 * Holds an id string and a list of Song objects and converts them to and from
 * kotlinx.serialization formats. The nested serializer reads elements by index and records each
 * one it finds as a bit in seen1. The seen1 constructor then fills any field that was absent with
 * its default: an empty id or an empty list. On writing, write$Self leaves out any field that
 * still equals its default unless the format asks for defaults. The list serializer is built
 * lazily and shared by reading and writing.
 */
package com.gartebex.radiomg.source.somafm;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import zh.d_2;

@Serializable
@Keep
public final class SongsResponse {

    public static final SongsResponseCompanion Companion = new SongsResponseCompanion();

    public static final int $stable;
    /**
     * The index matches the element index. Slot 0 stays null because id is handled by the string
     * methods directly, and slot 1 holds the list serializer.
     */
    private static final Lazy<KSerializer<Object>>[] childSerializers;
    private String id;
    private List<Song> songs;

    static {
        $stable = 8;
        // PUBLICATION mode lets concurrent first calls each build a serializer, but only one value
        // is published and reused afterwards.
        childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SongsResponse::childSongsSerializer)};
    }

    public SongsResponse() {
        // Mask 3 sets both bits, so id becomes "" and songs becomes the empty list.
        this(null, null, 3, null);
    }

    private static final KSerializer _childSerializers$_anonymous_() {
        return new ArrayListSerializer<>(Song.SongSerializer.INSTANCE);
    }

    public static KSerializer childSongsSerializer() {
        return _childSerializers$_anonymous_();
    }

    public static final void write$Self$app_somafmRelease(SongsResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Lazy<KSerializer<Object>>[] serializers = childSerializers;
        // Example: with id "" and a format that skips defaults, element 0 is not written. On
        // reading, bit 1 of seen1 stays clear and the constructor restores "".
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.id, "")) {
            output.encodeStringElement(serialDesc, 0, self.id);
        }

        // The equality check calls self.songs.equals, so an empty ArrayList also counts as the
        // default and is omitted.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.songs, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 1, serializers[1].getValue(), self.songs);
        }
    }

    public final String getId() {
        return this.id;
    }

    public final List<Song> getSongs() {
        return this.songs;
    }

    public final void setId(String id) {
        // The setters reject null so that the fields always hold a real string and list.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setSongs(List<Song> songs) {
        Intrinsics.checkNotNullParameter(songs, "<set-?>");
        this.songs = songs;
    }

    // Bits in seen1 mark which fields were present in the decoded input
    public SongsResponse(int seen1, String id, List songs, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: with seen1 = 2 the id key was absent, so id becomes "" while songs comes from
        // the input.
        this.id = (seen1 & 1) == 0 ? "" : id;
        if ((seen1 & 2) == 0) {
            this.songs = EmptyList.INSTANCE;
            return;
        }
        this.songs = songs;
    }

    public SongsResponse(String id, List<Song> songs) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(songs, "songs");
        this.id = id;
        this.songs = songs;
    }

    /**
     * Bit 1 selects the default id and bit 2 the default songs. For example, mask 2 keeps the
     * given id and uses the empty list.
     */
    public SongsResponse(String id, List songs, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? EmptyList.INSTANCE : songs);
    }

    @d_2
    public static final class SongsResponseSerializer implements GeneratedSerializer<SongsResponse> {

        public static final SongsResponseSerializer INSTANCE = new SongsResponseSerializer();

        private static final SerialDescriptor descriptor;

        static {
            // The serial name, this serializer and the element count of 2 define the structure.
            // The element order here fixes indexes 0 and 1 used throughout the class.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.gartebex.radiomg.source.somafm.SongsResponse",
                    INSTANCE,
                    2
            );
            // The second argument true marks each element optional, so input lacking the key
            // decodes without error instead of failing.
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("songs", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final SongsResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = SongsResponseSerializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Lazy[] serializers = SongsResponse.childSerializers;
            boolean z = true;
            int seen1 = 0;
            String id = null;
            List songs = null;
            while (z) {
                // A return of -1 means no elements remain and ends the loop.
                int index = input.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index other than 0 or 1 is rejected instead of ignored.
                            throw new UnknownFieldException(index);
                        }
                        // The songs value decoded so far is passed in as the previous value for
                        // this element.
                        songs = (List) input.decodeSerializableElement(serialDesc, 1, (DeserializationStrategy) serializers[1].getValue(), songs);
                        seen1 |= 2;
                        continue;
                    }
                    id = input.decodeStringElement(serialDesc, 0);
                    seen1 |= 1;
                    continue;
                }
                z = false;
            }
            input.endStructure(serialDesc);
            // The seen1 bits decide which decoded values are kept and which are replaced by
            // defaults.
            return new SongsResponse(seen1, id, songs, null);
        }

        @Override
        public final void serialize(Encoder encoder, SongsResponse value) {
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = SongsResponseSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Field output goes through write$Self, so the default-skipping rules live in one
            // place.
            SongsResponse.write$Self$app_somafmRelease(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            Lazy[] serializers = SongsResponse.childSerializers;
            // Both element serializers are returned in index order, with the lazy list serializer
            // resolved here.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }
    }

    public static final class SongsResponseCompanion {
        public final KSerializer<SongsResponse> serializer() {
            // The singleton serializer instance is always returned.
            return SongsResponseSerializer.INSTANCE;
        }
    }
}
