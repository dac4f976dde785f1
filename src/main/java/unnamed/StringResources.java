/*
 * Supplies one value chosen by index: localized text entries, two string serializers, or fixed
 * defaults. Every call builds a new object, so callers that need the same instance must keep it
 * themselves.
 */
package unnamed;

public final class StringResources implements ResourceSupplier2 {
    public final byte index;

    public StringResources(byte value) {
        this.index = value;
    }

    @Override // unnamed.ResourceSupplier2
    public final Object get() {
        // A byte index outside 0 to 28, including any negative value, falls through to
        // EmptyValue.instance.
        switch (this.index) {
            // Cases 0 to 20 each pair a "string:" key with text that ResourceReader.read loads
            // from the same generated strings file, reading again on every call.
            case 0: return new TextResource("string:ok", ResourceReader.read(3831L, 14L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 1: return new TextResource("string:open_source_intro", ResourceReader.read(3846L, 93L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 2: return new TextResource("string:play_in_other_app", ResourceReader.read(3940L, 49L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 3: return new TextResource("string:share_station_body", ResourceReader.read(3990L, 122L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            // The key is matched case-sensitively, so capitalized keys such as this one are
            // distinct from lowercase ones.
            case 4: return new TextResource("string:Channel_Artwork", ResourceReader.read(292L, 35L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 5: return new TextResource("string:share_track_body", ResourceReader.read(4113L, 124L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 6: return new TextResource("string:sleep_in_10_min", ResourceReader.read(4238L, 31L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 7: return new TextResource("string:sleep_in_15_min", ResourceReader.read(4270L, 31L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 8: return new TextResource("string:Done_period", ResourceReader.read(653L, 27L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 9: return new TextResource("string:sleep_in_1_hr", ResourceReader.read(4302L, 29L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 10: return new TextResource("string:sleep_in_2_hr", ResourceReader.read(4332L, 29L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 11: return new TextResource("string:sleep_in_30_min", ResourceReader.read(4362L, 31L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 12: return new TextResource("string:sleep_in_45_min", ResourceReader.read(4394L, 31L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 13: return new TextResource("string:sleep_in_5_min", ResourceReader.read(4426L, 30L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 14: return new TextResource("string:sleep_in_90_min", ResourceReader.read(4457L, 31L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 15: return new TextResource("string:Channels", ResourceReader.read(328L, 28L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 16: return new TextResource("string:Favorite", ResourceReader.read(761L, 28L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 17: return new TextResource("string:stream_quality_global_intro", ResourceReader.read(4640L, 107L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 18: return new TextResource("string:touchlab_mastodon_handle", ResourceReader.read(4748L, 68L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 19: return new TextResource("string:touchlab_mastodon_url", ResourceReader.read(4817L, 73L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 20: return new TextResource("string:version_x", ResourceReader.read(4891L, 85L, "composeResources/com.example.radio.sharedui.generated.resources/values/strings.commonMain.cvr"));
            // A serializer for String arrays, built from the String class reference and the shared
            // text serializer.
            case 21: return new TypedArraySerializer(ClassRefs.classOf(String.class), TextSerializer.instance);
            // A list serializer over the same shared text serializer, created with selector 0.
            case 22: return new ElementListSerializer(TextSerializer.instance, (byte) 0);
            case 23: return "";
            // Autoboxed to a Boolean, since get returns Object.
            case 24: return false;
            // Cases 25 and 26 each build their own zero-size Dimension, so the two results are
            // never the same instance.
            case 25: return new Dimension(0.0F);
            case 26: return new Dimension(0.0F);
            // Cases 27 and 28 give null, so callers must accept a null result.
            case 27: return null;
            case 28: return null;
            // Unknown indices return the shared EmptyValue instance rather than null.
            default: return EmptyValue.instance;
        }
    }

}
