/*
 * Wraps a single required NewsData under the key "news" and supplies its kotlinx.serialization
 * serializer. Decoding hands the nested object to NewsDataSerializer and ends in
 * MissingFieldException when the key is absent, so no NewsResponse is built without it. Encoding
 * writes the field on every call, since it has no default to skip.
 */
package com.gartebex.radiomg.source.somafm;

import androidx.annotation.Keep;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import zh.d_2;

@Serializable
@Keep
public final class NewsResponse {
    public static final NewsResponseCompanion Companion = new NewsResponseCompanion();
    public static final int $stable = 8;
    private NewsData news;

    public static final class NewsResponseCompanion {
        public final KSerializer<NewsResponse> serializer() {
            return NewsResponseSerializer.INSTANCE;
        }
    }

    /**
     * news is checked for null here and in setNews, which matches the required element.
     */
    public NewsResponse(NewsData news) {
        Intrinsics.checkNotNullParameter(news, "news");
        this.news = news;
    }

    public final NewsData getNews() {
        return this.news;
    }

    public final void setNews(NewsData news) {
        Intrinsics.checkNotNullParameter(news, "<set-?>");
        this.news = news;
    }

    @d_2
    public static final class NewsResponseSerializer implements GeneratedSerializer {
        public static final NewsResponseSerializer INSTANCE = new NewsResponseSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // false marks "news" as required. Its presence is checked in the marker constructor,
            // not in the decode loop.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.gartebex.radiomg.source.somafm.NewsResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("news", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{NewsData.NewsDataSerializer.INSTANCE};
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
            // Bit 1 of i records whether "news" was seen. If it was not, newsData stays null and
            // the constructor rejects it.
            NewsData newsData = null;
            int i = 0;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // The cast is needed because the serializer's result is untyped at this call.
                    newsData = (NewsData) compositeDecoder.decodeSerializableElement(descriptor2, 0, NewsData.NewsDataSerializer.INSTANCE, newsData);
                    i |= 1;
                } else {
                    // Only index 0 is known; any other index aborts with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor2);
            return new NewsResponse(i, newsData, (SerializationConstructorMarker) null);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            NewsResponse newsResponse = (NewsResponse) value;
            Intrinsics.checkNotNullParameter(newsResponse, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            NewsResponse.write$Self$app_somafmRelease(newsResponse, compositeEncoder, descriptor2);
            compositeEncoder.endStructure(descriptor2);
        }
    }

    // "news" is required: a missing field aborts decoding.
    public NewsResponse(int i, NewsData newsData, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 == (i & 1)) {
            this.news = newsData;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, NewsResponseSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws MissingFieldException naming the absent element.
            // This throw only ends the branch for Java's flow analysis.
            throw null;
        }
    }

    public static final void write$Self$app_somafmRelease(NewsResponse newsResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // There is no shouldEncodeElementDefault check here: a required field has no default, so
        // it is written on every call.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, NewsData.NewsDataSerializer.INSTANCE, newsResponse.news);
    }
}
