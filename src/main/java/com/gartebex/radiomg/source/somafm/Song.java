/*
 * Describes a track with title, artist, album, album art and a date, and supplies
 * kotlinx.serialization support for it. All four strings default to the empty string and the date
 * defaults to h_2.a.a(). The mask constructor, the marker constructor and the writer share these
 * defaults, so a field left out on encoding comes back as the same value on decoding.
 * SongSerializer reads elements in any order into locals, records presence in a five-bit mask and
 * builds the object through the marker constructor. albumArt and date are fixed at construction,
 * while title, artist and album have setters.
 */
package com.gartebex.radiomg.source.somafm;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import yi.f_2;
import yi.h_2;

import zh.d_2;

@Serializable
@Keep
public final class Song {
    public static final SongCompanion Companion = new SongCompanion();
    public static final int $stable = 8;
    private String album;
    /**
     * albumArt and date are final and have no setters, so changing either needs a new Song.
     */
    private final String albumArt;
    private String artist;
    private final f_2 date;
    private String title;

    /**
     * Mask bits 1, 2, 4, 8 and 16 map to title, artist, album, albumArt and date. Each set bit
     * replaces its argument with "" or h_2.a.a(). With mask 31 from the no-argument constructor
     * every field takes its default; with mask 8 only albumArt does.
     */
    public Song(String title, String artist, String album, String albumArt, f_2 date, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : title, (i & 2) != 0 ? "" : artist, (i & 4) != 0 ? "" : album, (i & 8) != 0 ? "" : albumArt, (i & 16) != 0 ? h_2.a.a() : date);
    }

    public Song() {
        this((String) null, (String) null, (String) null, (String) null, (f_2) null, 31, (DefaultConstructorMarker) null);
    }

    public static void getDate$annotations() {
    }

    public static final class SongCompanion {
        public final KSerializer<Song> serializer() {
            return SongSerializer.INSTANCE;
        }
    }

    public final String getAlbum() {
        return this.album;
    }

    public final String getAlbumArt() {
        return this.albumArt;
    }

    public final String getArtist() {
        return this.artist;
    }

    public final f_2 getDate() {
        return this.date;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The setters reject null, keeping the non-null guarantee set by the constructor.
     */
    public final void setAlbum(String album) {
        Intrinsics.checkNotNullParameter(album, "<set-?>");
        this.album = album;
    }

    public final void setArtist(String artist) {
        Intrinsics.checkNotNullParameter(artist, "<set-?>");
        this.artist = artist;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * Every argument must be non-null, so callers pass "" rather than null for an unknown string.
     */
    public Song(String title, String artist, String album, String albumArt, f_2 date) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(album, "album");
        Intrinsics.checkNotNullParameter(albumArt, "albumArt");
        Intrinsics.checkNotNullParameter(date, "date");
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumArt = albumArt;
        this.date = date;
    }

    @d_2
    public static final class SongSerializer implements GeneratedSerializer {
        public static final SongSerializer INSTANCE = new SongSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // All five elements are optional. Their order gives indices 0 to 4, which deserialize,
            // the marker constructor and the writer all use.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.gartebex.radiomg.source.somafm.Song", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("title", true);
            pluginGeneratedSerialDescriptor.addElement("artist", true);
            pluginGeneratedSerialDescriptor.addElement("album", true);
            pluginGeneratedSerialDescriptor.addElement("albumArt", true);
            pluginGeneratedSerialDescriptor.addElement("date", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Unlike NewsData, none of these serializers is wrapped as nullable, so no field of a
            // decoded Song is null.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, ab.a_2.a};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            boolean running = true;
            String title = null;
            String artist = null;
            String album = null;
            String albumArt = null;
            f_2 date = null;
            // Each element seen sets its bit in i. A missing element leaves its local null, and
            // the marker constructor replaces that null with the default.
            int i = 0;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // The strings use decodeStringElement, which returns a non-null String,
                    // matching the non-null fields.
                    title = compositeDecoder.decodeStringElement(descriptor2, 0);
                    i |= 1;
                } else if (index == 1) {
                    artist = compositeDecoder.decodeStringElement(descriptor2, 1);
                    i |= 2;
                } else if (index == 2) {
                    album = compositeDecoder.decodeStringElement(descriptor2, 2);
                    i |= 4;
                } else if (index == 3) {
                    albumArt = compositeDecoder.decodeStringElement(descriptor2, 3);
                    i |= 8;
                } else if (index == 4) {
                    date = compositeDecoder.decodeSerializableElement(descriptor2, 4, ab.a_2.a, date);
                    i |= 16;
                } else {
                    // An index past 4 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor2);
            return new Song(i, title, artist, album, albumArt, date, (SerializationConstructorMarker) null);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            Song song = (Song) value;
            Intrinsics.checkNotNullParameter(song, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            Song.write$Self$app_somafmRelease(song, compositeEncoder, descriptor2);
            compositeEncoder.endStructure(descriptor2);
        }
    }

    // Bits of i mark the fields present in the input; missing ones take their defaults.
    public Song(int i, String title, String artist, String album, String albumArt, f_2 date, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((i & 2) == 0) {
            this.artist = "";
        } else {
            this.artist = artist;
        }
        if ((i & 4) == 0) {
            this.album = "";
        } else {
            this.album = album;
        }
        if ((i & 8) == 0) {
            this.albumArt = "";
        } else {
            this.albumArt = albumArt;
        }
        if ((i & 16) == 0) {
            this.date = h_2.a.a();
        } else {
            this.date = date;
        }
    }

    public static final void write$Self$app_somafmRelease(Song song, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Each field is written only when it differs from its default or the encoder asks for
        // defaults. For example, Song("Intro", "", "", "", h_2.a.a()) under an encoder that omits
        // defaults emits only title. Decoding that output refills the other four fields through
        // the missing-bit path.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(song.title, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, song.title);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(song.artist, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, song.artist);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(song.album, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, song.album);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(song.albumArt, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, song.albumArt);
        }
        // The date is compared with areEqual against a new h_2.a.a() result, so whether it is
        // skipped depends on that value's equality and on what h_2.a.a() returns at the time of
        // the call.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(song.date, h_2.a.a())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, ab.a_2.a, song.date);
        }
    }
}
