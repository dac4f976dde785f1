/*
 * Holds a news payload of two optional banner strings and an optional list of NewsItem entries,
 * and lets kotlinx.serialization read and write it. NewsDataSerializer decodes fields in any order
 * into locals and records which ones appeared in a bitmask. It hands both to the marker
 * constructor, which sets anything absent to null. Encoding goes through
 * write$Self$app_somafmRelease, which skips null fields unless the encoder asks for defaults. The
 * list serializer sits in the lazily filled $childSerializers array, and its slot 2 must stay
 * aligned with the "item" element index.
 */
package com.gartebex.radiomg.source.somafm;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import zh.d_2;

@Serializable
@Keep
public final class NewsData {
    public static final NewsDataCompanion Companion = new NewsDataCompanion();
    public static final int $stable = 8;
    // Only the "item" list needs its own serializer; it is created on first use.
    private static final Lazy<KSerializer<Object>>[] $childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, NewsData::itemListSerializer)};
    private String banner;
    private List<NewsItem> item;
    private String playerBanner;

    /**
     * Fills defaults from a mask: each set bit replaces the matching argument with null, with bit
     * 1 for banner, 2 for playerBanner and 4 for item. The no-argument constructor passes 7, so
     * all three fields start null.
     */
    public NewsData(String banner, String playerBanner, List item, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : banner, (i & 2) != 0 ? null : playerBanner, (List<NewsItem>) ((i & 4) != 0 ? null : item));
    }

    /**
     * This is the target of the lazy slot's method reference. It builds a new serializer on each
     * call, so the Lazy is what keeps a single shared instance.
     */
    public static KSerializer itemListSerializer() {
        return _childSerializers$_anonymous_();
    }

    public NewsData() {
        this((String) null, (String) null, (List) null, 7, (DefaultConstructorMarker) null);
    }

    /**
     * Wraps NewsItemSerializer so that an array of news entries decodes into an ArrayList of
     * NewsItem.
     */
    private static final KSerializer _childSerializers$_anonymous_() {
        return new ArrayListSerializer(NewsItem.NewsItemSerializer.INSTANCE);
    }

    public static final class NewsDataCompanion {
        public final KSerializer<NewsData> serializer() {
            return NewsDataSerializer.INSTANCE;
        }
    }

    public NewsData(String banner, String playerBanner, List<NewsItem> item) {
        this.banner = banner;
        this.playerBanner = playerBanner;
        this.item = item;
    }

    public final String getBanner() {
        return this.banner;
    }

    public final List<NewsItem> getItem() {
        return this.item;
    }

    public final String getPlayerBanner() {
        return this.playerBanner;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final void setItem(List<NewsItem> item) {
        this.item = item;
    }

    public final void setPlayerBanner(String playerBanner) {
        this.playerBanner = playerBanner;
    }

    @d_2
    public static final class NewsDataSerializer implements GeneratedSerializer {
        public static final NewsDataSerializer INSTANCE = new NewsDataSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element order fixes the indices used everywhere else: banner 0, playerBanner 1,
            // item 2. Passing true marks each element optional, so input lacking any of them still
            // decodes.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.gartebex.radiomg.source.somafm.NewsData", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("banner", true);
            pluginGeneratedSerialDescriptor.addElement("playerBanner", true);
            pluginGeneratedSerialDescriptor.addElement("item", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Each child is wrapped as nullable, so an explicit null in the input is accepted for
            // all three fields.
            Lazy<KSerializer<Object>>[] lazySerializers = NewsData.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(lazySerializers[2].getValue())};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            Lazy<KSerializer<Object>>[] lazySerializers = NewsData.$childSerializers;
            // Locals start null and are overwritten only when their element appears. The bitmask i
            // records presence separately, because null is also a valid decoded value.
            Object item = null;
            boolean running = true;
            int i = 0;
            String banner = null;
            String playerBanner = null;
            while (running) {
                // The loop runs until the decoder returns -1, which means no elements remain.
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    banner = compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, banner);
                    i |= 1;
                } else if (index == 1) {
                    playerBanner = compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, playerBanner);
                    i |= 2;
                } else if (index == 2) {
                    item = compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, lazySerializers[2].getValue(), item);
                    i |= 4;
                } else {
                    // Any index past 2 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor2);
            // Passes the presence bits to the marker constructor, which decides for each field
            // whether to keep the decoded value or null.
            return new NewsData(i, banner, playerBanner, (List) item, (SerializationConstructorMarker) null);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            NewsData newsData = (NewsData) value;
            Intrinsics.checkNotNullParameter(newsData, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            // endStructure must follow the field writes to close the structure opened just above.
            NewsData.write$Self$app_somafmRelease(newsData, compositeEncoder, descriptor2);
            compositeEncoder.endStructure(descriptor2);
        }
    }

    // Bits of i mark the fields present in the input; missing ones fall back to null.
    public NewsData(int i, String banner, String playerBanner, List<NewsItem> item, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) == 0) {
            this.banner = null;
        } else {
            this.banner = banner;
        }
        if ((i & 2) == 0) {
            this.playerBanner = null;
        } else {
            this.playerBanner = playerBanner;
        }
        if ((i & 4) == 0) {
            this.item = null;
        } else {
            this.item = item;
        }
    }

    public static final void write$Self$app_somafmRelease(NewsData newsData, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Lazy<KSerializer<Object>>[] lazySerializers = $childSerializers;
        // A field is written only if it is non-null or the encoder's shouldEncodeElementDefault
        // returns true for it. For example, with banner "x", playerBanner null and item null, an
        // encoder that omits defaults emits only banner. Decoding that output restores the two
        // nulls through the missing-bit path.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || newsData.banner != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, newsData.banner);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || newsData.playerBanner != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, newsData.playerBanner);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || newsData.item != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, lazySerializers[2].getValue(), newsData.item);
        }
    }
}
