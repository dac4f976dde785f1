/*
 * Builds a StringResource for an index by pairing a string key with items taken from a single
 * strings resource file at a given offset and size. Indices 0 to 28 each select a fixed entry, and
 * every other index falls back to the Devices_not_found entry. All cases use the same path, so
 * only the key, the offset and the size differ between them.
 */
package unnamed;

public final class StringResourceSource implements ResourceProvider {
    public final int index;

    public StringResourceSource(int index) {
        this.index = index;
    }

    /**
     * Each call builds a new StringResource; index is final, so repeated calls on one instance
     * describe the same entry.
     */
    @Override
    public final Object create() {
        // These four locals are reassigned in every branch and passed straight on, so they carry
        // no state between calls.
        long sizeHint;
        String path;
        long offset;
        String key;
        // Indices follow neither key order nor offset order; e.g. Cast_to, at offset 232, is index
        // 25 between entries whose offsets are above 2600.
        switch (index) {
            case 0:
                key = "string:Station_Info";
                offset = 1767L;
                sizeHint = 36L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                // Offset, size and path go to Composer_jvmKt.resourceItems, and its result becomes
                // the items of the resource, paired with the key without further checks.
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 1:
                key = "string:Buy_this_track";
                offset = 142L;
                sizeHint = 66L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 2:
                key = "string:Stop";
                offset = 1878L;
                sizeHint = 20L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 3:
                key = "string:Stop_airplay";
                offset = 1804L;
                sizeHint = 36L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 4:
                key = "string:Stop_casting";
                offset = 1841L;
                sizeHint = 36L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 5:
                key = "string:Stream_Quality";
                offset = 1966L;
                sizeHint = 42L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 6:
                key = "string:Stream_Quality_sheet_title";
                offset = 1899L;
                sizeHint = 66L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 7:
                key = "string:DJ_x";
                offset = 513L;
                sizeHint = 24L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 8:
                key = "string:Tell_DJ_Love";
                offset = 2009L;
                sizeHint = 64L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 9:
                key = "string:Tell_DJ_WTF";
                offset = 2074L;
                sizeHint = 43L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 10:
                key = "string:Title";
                offset = 2118L;
                sizeHint = 21L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 11:
                key = "string:Track_History";
                offset = 2140L;
                sizeHint = 41L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 12:
                key = "string:Update";
                offset = 2182L;
                sizeHint = 22L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 13:
                key = "string:Cancel";
                offset = 209L;
                sizeHint = 22L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 14:
                key = "string:Use_Default_x";
                offset = 2205L;
                sizeHint = 69L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 15:
                key = "string:Use_custom_stream";
                offset = 2275L;
                sizeHint = 73L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 16:
                key = "string:Visualization";
                offset = 2349L;
                sizeHint = 41L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 17:
                key = "string:WTF";
                offset = 2391L;
                sizeHint = 19L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 18:
                key = "string:Default";
                offset = 538L;
                sizeHint = 27L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 19:
                key = "string:apache_license";
                offset = 2494L;
                sizeHint = 58L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 20:
                key = "string:apache_license_url";
                offset = 2411L;
                sizeHint = 82L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 21:
                key = "string:app_info";
                offset = 2553L;
                sizeHint = 28L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 22:
                key = "string:app_name";
                offset = 2582L;
                sizeHint = 24L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 23:
                key = "string:coil";
                offset = 2767L;
                sizeHint = 20L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 24:
                key = "string:coil_copyright_description";
                offset = 2607L;
                sizeHint = 90L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 25:
                key = "string:Cast_to";
                offset = 232L;
                sizeHint = 27L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 26:
                key = "string:coil_project_url";
                offset = 2698L;
                sizeHint = 68L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 27:
                key = "string:sample_author_mastodon_handle";
                offset = 2788L;
                sizeHint = 64L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            case 28:
                key = "string:sample_author_mastodon_url";
                offset = 2853L;
                sizeHint = 73L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
            // Every index outside 0 to 28, negatives included, lands here instead of failing.
            default:
                key = "string:Devices_not_found";
                offset = 566L;
                sizeHint = 49L;
                path = "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr";
                return new StringResource(key, Composer_jvmKt.resourceItems(offset, sizeHint, path));
        }
    }

}
