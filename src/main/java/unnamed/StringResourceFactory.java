/*
 * Builds a StringResource for a byte index. Each index pairs one resource key with text from
 * ResourceReader.read, always from the same generated strings file but with its own two numeric
 * arguments. Nothing is cached, so every supply call creates a new StringResource and calls the
 * reader again.
 */
package unnamed;

public final class StringResourceFactory implements ResourceSupplier2 {
    public final byte index;

    public StringResourceFactory(final byte index) {
        this.index = index;
    }

    @Override
    public final Object supply() {
        // Only indexes 0 to 28 have their own case. The cases run from 28 down to 0, but the order
        // has no effect on which one is chosen.
        switch (this.index) {
            default:
                // Every other index, for example 29, 100 or a negative byte such as -1, lands here
                // and yields the Use_Default_x key.
                return new StringResource("string:Use_Default_x", ResourceReader.read(2205L, 69L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 28:
                // Each case builds its resource independently. A new string needs a new case with
                // its own key and read arguments, since the default already catches every unlisted
                // index.
                return new StringResource("string:Cancel", ResourceReader.read(209L, 22L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 27:
                return new StringResource("string:Update", ResourceReader.read(2182L, 22L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 26:
                return new StringResource("string:Track_History", ResourceReader.read(2140L, 41L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 25:
                return new StringResource("string:Title", ResourceReader.read(2118L, 21L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 24:
                return new StringResource("string:DJ_x", ResourceReader.read(513L, 24L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 23:
                return new StringResource("string:Tell_DJ_WTF", ResourceReader.read(2074L, 43L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 22:
                return new StringResource("string:Tell_DJ_Love", ResourceReader.read(2009L, 64L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 21:
                return new StringResource("string:Stream_Quality_sheet_title", ResourceReader.read(1899L, 66L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 20:
                return new StringResource("string:Stream_Quality", ResourceReader.read(1966L, 42L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 19:
                return new StringResource("string:Stop_casting", ResourceReader.read(1841L, 36L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 18:
                return new StringResource("string:Stop", ResourceReader.read(1878L, 20L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 17:
                return new StringResource("string:Buy_this_track", ResourceReader.read(142L, 66L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 16:
                return new StringResource("string:Station_Info", ResourceReader.read(1767L, 36L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 15:
                return new StringResource("string:Sonos_not_found", ResourceReader.read(1723L, 43L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 14:
                return new StringResource("string:Sleep_Timer", ResourceReader.read(1687L, 35L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 13:
                return new StringResource("string:Connect_to_Cast", ResourceReader.read(469L, 43L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 12:
                return new StringResource("string:Sleep_After_", ResourceReader.read(1650L, 36L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 11:
                return new StringResource("string:Skin", ResourceReader.read(1629L, 20L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 10:
                return new StringResource("string:Share", ResourceReader.read(1607L, 21L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 9:
                return new StringResource("string:Sending_ellipsis", ResourceReader.read(1566L, 40L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 8:
                return new StringResource("string:Send_to_Sonos", ResourceReader.read(1524L, 41L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 7:
                return new StringResource("string:Searching_for_devices", ResourceReader.read(1462L, 61L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 6:
                return new StringResource("string:Searching_for_Sonos_ellipsis", ResourceReader.read(1393L, 68L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 5:
                return new StringResource("string:Bugfix", ResourceReader.read(119L, 22L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 4:
                return new StringResource("string:Search_other_apps", ResourceReader.read(1343L, 49L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 3:
                return new StringResource("string:Recents", ResourceReader.read(1315L, 27L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 2:
                return new StringResource("string:Choose_a_room_ellipsis", ResourceReader.read(414L, 54L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            case 1:
                return new StringResource("string:Previous", ResourceReader.read(1286L, 28L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
            // Index 0 is written last, yet it matches only the value 0, like every other case
            // label.
            case 0:
                return new StringResource("string:Popularity", ResourceReader.read(1251L, 34L, "composeResources/com.example.radioapp.sharedui.generated.resources/values/strings.commonMain.cvr"));
        }
    }
}
