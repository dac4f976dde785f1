/*
 * Builds a resource chosen by index: index 0 returns Boolean.TRUE, while 1 to 28 and every other
 * value return an ImageResource for one drawable. Each ImageResource pairs a key, made of
 * drawable: and the file name without its extension, with a single resource item from
 * FloatMath.resourceItems. That call always receives -1L, -1L and the file's path. Paths lie under
 * composeResources in one of two generated packages: a shared UI package or a source-specific one.
 */
package unnamed;

public final class ResourceProvider2 implements ResourceProvider {
    public final int index;

    public ResourceProvider2(int i) {
        this.index = i;
    }

    /**
     * A new object is built on every call and nothing is cached, so two calls with the same index
     * return separate instances.
     */
    @Override
    public final Object createResource() {
        // Any index not listed, including 29, negative values and numbers above 29, falls to the
        // default case and yields the history icon.
        switch (this.index) {
            case 0:
                // reading the field makes sure LayoutDefaults is initialized
                float size = LayoutDefaults.size;
                // Unlike every other case, the result here is a Boolean rather than an
                // ImageResource, so callers cannot cast every result to ImageResource.
                return Boolean.TRUE;
            // Case 1 is one of two raster files, a .jpg; case 5 is the other, a .png. Every
            // remaining image is an .xml file.
            case 1:
                return new ImageResource("drawable:bg_now_playing_somafm", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.source.somafm.generated.resources/drawable/bg_now_playing_somafm.jpg"));
            case 2:
                return new ImageResource("drawable:ic_car", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_car.xml"));
            // Cases 1, 3, 15 and 27 read from the source-specific package; all other image cases
            // read from the shared UI package.
            case 3:
                return new ImageResource("drawable:logo_somafm", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.source.somafm.generated.resources/drawable/logo_somafm.xml"));
            // The cast icons are spread over cases 4, 6, 7 and 8; by their file names, 6 and 8 are
            // 16-sized variants.
            case 4:
                return new ImageResource("drawable:ic_cast", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_cast.xml"));
            case 5:
                return new ImageResource("drawable:avatar_sampleauthor", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/avatar_sampleauthor.png"));
            // The avatar images are at cases 5, 13 and 18.
            case 6:
                return new ImageResource("drawable:ic_cast_16", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_cast_16.xml"));
            case 7:
                return new ImageResource("drawable:ic_cast_connected", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_cast_connected.xml"));
            case 8:
                return new ImageResource("drawable:ic_cast_off_16", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_cast_off_16.xml"));
            case 9:
                return new ImageResource("drawable:ic_cellphone_play", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_cellphone_play.xml"));
            case 10:
                return new ImageResource("drawable:ic_check", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_check.xml"));
            case 11:
                return new ImageResource("drawable:ic_close", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_close.xml"));
            // Feedback icons sit at 12, 14, 16 and 17; the _16 files at 14 and 17 follow their
            // full-size versions at 12 and 16.
            case 12:
                return new ImageResource("drawable:ic_feedback_love", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_feedback_love.xml"));
            case 13:
                return new ImageResource("drawable:avatar_coil", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/avatar_coil.xml"));
            case 14:
                return new ImageResource("drawable:ic_feedback_love_16", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_feedback_love_16.xml"));
            // Cases 15 and 27 are a title image and its light variant, both from the
            // source-specific package.
            case 15:
                return new ImageResource("drawable:somafm_branded_title", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.source.somafm.generated.resources/drawable/somafm_branded_title.xml"));
            case 16:
                return new ImageResource("drawable:ic_feedback_wtf", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_feedback_wtf.xml"));
            case 17:
                return new ImageResource("drawable:ic_feedback_wtf_16", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_feedback_wtf_16.xml"));
            case 18:
                return new ImageResource("drawable:avatar_koin", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/avatar_koin.xml"));
            case 19:
                return new ImageResource("drawable:ic_file_delimited_csv", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_file_delimited_csv.xml"));
            // The four gauge icons take consecutive cases, so case 19 + n gives ic_gauge_n for n
            // from 1 to 4; for example, case 22 gives ic_gauge_3.
            case 20:
                return new ImageResource("drawable:ic_gauge_1", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_gauge_1.xml"));
            case 21:
                return new ImageResource("drawable:ic_gauge_2", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_gauge_2.xml"));
            case 22:
                return new ImageResource("drawable:ic_gauge_3", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_gauge_3.xml"));
            case 23:
                return new ImageResource("drawable:ic_gauge_4", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_gauge_4.xml"));
            case 24:
                return new ImageResource("drawable:ic_headphones", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_headphones.xml"));
            case 25:
                return new ImageResource("drawable:ic_amazon", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_amazon.xml"));
            // Case 26 holds the filled heart and case 28 the outline; case 27 between them comes
            // from the source-specific package.
            case 26:
                return new ImageResource("drawable:ic_heart", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_heart.xml"));
            case 27:
                return new ImageResource("drawable:somafm_branded_title_light", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.source.somafm.generated.resources/drawable/somafm_branded_title_light.xml"));
            case 28:
                return new ImageResource("drawable:ic_heart_outline", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_heart_outline.xml"));
            // Changing this file name changes what every unlisted index returns, not only index
            // 29.
            default:
                return new ImageResource("drawable:ic_history", FloatMath.resourceItems(-1L, -1L, "composeResources/com.sampleauthor.radiomg.sharedui.generated.resources/drawable/ic_history.xml"));
        }
    }
}
