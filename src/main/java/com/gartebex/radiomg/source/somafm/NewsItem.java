/*
 * Models one news entry with an optional text body and a date, with kotlinx.serialization support.
 * Decoding collects content and date by element index and marks each field it sees in a bitmask.
 * The marker constructor then fills in null for missing content and f_2.a_2.c() for a missing
 * date. Encoding leaves out any field still at that same default unless the encoder forces
 * defaults, so omitted fields come back as those defaults.
 */
package com.gartebex.radiomg.source.somafm;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

import zh.d_2;

@Serializable
@Keep
public final class NewsItem {
    public static final NewsItemCompanion Companion = new NewsItemCompanion();
    public static final int $stable = 8;
    private String content;
    private f_2 date;

    /**
     * Mask bit 1 replaces content with null and bit 2 replaces date with f_2.a_2.c(). The
     * no-argument constructor passes 3 to take both defaults.
     */
    public NewsItem(String content, f_2 date, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : content, (i & 2) != 0 ? f_2.a_2.c() : date);
    }

    public NewsItem() {
        this((String) null, (f_2) null, 3, (DefaultConstructorMarker) null);
    }

    public static void getDate$annotations() {
    }

    public static final class NewsItemCompanion {
        public final KSerializer<NewsItem> serializer() {
            return NewsItemSerializer.INSTANCE;
        }
    }

    /**
     * date is checked for null here and in setDate, while content may be null.
     */
    public NewsItem(String content, f_2 date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.content = content;
        this.date = date;
    }

    public final String getContent() {
        return this.content;
    }

    public final f_2 getDate() {
        return this.date;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDate(f_2 date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    @d_2
    public static final class NewsItemSerializer implements GeneratedSerializer {
        public static final NewsItemSerializer INSTANCE = new NewsItemSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // Two optional elements: content at index 0 and date at index 1, the same indices that
            // deserialize and write$Self$app_somafmRelease rely on.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.gartebex.radiomg.source.somafm.NewsItem", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("content", true);
            pluginGeneratedSerialDescriptor.addElement("date", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Only content is wrapped as nullable. date uses ab.a_2.a unchanged, so its element is
            // read with the non-nullable decode call below.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), ab.a_2.a};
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
            // date starts null but does not stay null. If its element never appears, bit 2 stays
            // unset and the marker constructor substitutes the default.
            f_2 date = null;
            String content = null;
            int i = 0;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    content = compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, content);
                    i |= 1;
                } else if (index == 1) {
                    date = compositeDecoder.decodeSerializableElement(descriptor2, 1, ab.a_2.a, date);
                    i |= 2;
                } else {
                    // Any index past 1 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor2);
            return new NewsItem(i, content, date, (SerializationConstructorMarker) null);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            NewsItem newsItem = (NewsItem) value;
            Intrinsics.checkNotNullParameter(newsItem, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            NewsItem.write$Self$app_somafmRelease(newsItem, compositeEncoder, descriptor2);
            compositeEncoder.endStructure(descriptor2);
        }
    }

    // Bits of i mark the fields present in the input; missing ones take their defaults.
    public NewsItem(int i, String content, f_2 date, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) == 0) {
            this.content = null;
        } else {
            this.content = content;
        }
        if ((i & 2) == 0) {
            this.date = f_2.a_2.c();
        } else {
            this.date = date;
        }
    }

    public static final void write$Self$app_somafmRelease(NewsItem newsItem, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || newsItem.content != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, newsItem.content);
        }
        // The date is compared with areEqual against a new f_2.a_2.c() result, so skipping depends
        // on that type's equality. A date equal to the default is left out, and the decoder's
        // default restores it.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(newsItem.date, f_2.a_2.c())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, ab.a_2.a, newsItem.date);
        }
    }
}
