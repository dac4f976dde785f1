/*
 * Returns one StringResource per get call, picking its key and resource item from the kind byte. A
 * new StringResource and a new item are built on every call, with no caching. Every entry points
 * at the same generated strings file, so kinds differ only in the key string and in the two
 * numbers passed to ResourceReader.resourceItem.
 */
package unnamed;

public final class StringResourceProvider implements ResourceSupplier2 {
    /**
     * Kinds 0 to 28 each select one named string. Every other value, including negative bytes,
     * falls through to the default case.
     */
    public final byte kind;

   public StringResourceProvider(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      StringResource resource;
      // The cases are not in alphabetical order of key, and the number pairs do not grow with the
      // kind. For example, kind 4 uses 2411 while kind 5 uses 538. Adding a string means adding a
      // case with its own key and number pair, never renumbering the existing kinds, because
      // callers select strings by these fixed kind values.
      switch(this.kind) {
       case 0:
          // Example: kind 0 yields the resource keyed "string:Use_custom_stream", whose item is
          // built from 2275, 73 and the shared file path.
          resource = new StringResource("string:Use_custom_stream", ResourceReader.resourceItem(2275L, 73L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 1:
          resource = new StringResource("string:Visualization", ResourceReader.resourceItem(2349L, 41L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 2:
          resource = new StringResource("string:WTF", ResourceReader.resourceItem(2391L, 19L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 3:
          resource = new StringResource("string:apache_license", ResourceReader.resourceItem(2494L, 58L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 4:
          // Kind 4 sits next to kind 3 in the switch, but its first number, 2411, is smaller than
          // kind 3's 2494. Each pair is tied to its own key, not to its position in the switch.
          resource = new StringResource("string:apache_license_url", ResourceReader.resourceItem(2411L, 82L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 5:
          resource = new StringResource("string:Default", ResourceReader.resourceItem(538L, 27L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 6:
          resource = new StringResource("string:app_info", ResourceReader.resourceItem(2553L, 28L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 7:
          resource = new StringResource("string:app_name", ResourceReader.resourceItem(2582L, 24L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 8:
          resource = new StringResource("string:coil", ResourceReader.resourceItem(2767L, 20L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 9:
          resource = new StringResource("string:coil_copyright_description", ResourceReader.resourceItem(2607L, 90L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 10:
          // Kinds 10, 22 and 27 carry first numbers well below those of their neighbouring cases.
          // Keys beginning with a capital letter appear spread across the switch rather than
          // grouped.
          resource = new StringResource("string:Cast_to", ResourceReader.resourceItem(232L, 27L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 11:
          resource = new StringResource("string:coil_project_url", ResourceReader.resourceItem(2698L, 68L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 12:
          resource = new StringResource("string:contributor_mastodon_handle", ResourceReader.resourceItem(2788L, 64L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 13:
          resource = new StringResource("string:contributor_mastodon_url", ResourceReader.resourceItem(2853L, 73L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 14:
          resource = new StringResource("string:copyright_author", ResourceReader.resourceItem(2927L, 93L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 15:
          resource = new StringResource("string:current_sleep_timer_body", ResourceReader.resourceItem(3021L, 136L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 16:
          resource = new StringResource("string:Devices_not_found", ResourceReader.resourceItem(566L, 49L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 17:
          resource = new StringResource("string:kermit_copyright_description", ResourceReader.resourceItem(3158L, 80L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 18:
          resource = new StringResource("string:koin_copyright_description", ResourceReader.resourceItem(3239L, 82L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 19:
          resource = new StringResource("string:koin_github_project", ResourceReader.resourceItem(3322L, 59L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 20:
          resource = new StringResource("string:koin_github_url", ResourceReader.resourceItem(3382L, 67L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 21:
          resource = new StringResource("string:koin_project_url", ResourceReader.resourceItem(3450L, 56L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 22:
          resource = new StringResource("string:Casting", ResourceReader.resourceItem(260L, 31L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 23:
          resource = new StringResource("string:ktor_copyright_description", ResourceReader.resourceItem(3507L, 82L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 24:
          resource = new StringResource("string:ktor_github_project", ResourceReader.resourceItem(3590L, 51L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 25:
          resource = new StringResource("string:ktor_github_url", ResourceReader.resourceItem(3642L, 63L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 26:
          resource = new StringResource("string:ktor_project_url", ResourceReader.resourceItem(3706L, 48L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 27:
          resource = new StringResource("string:Disconnected", ResourceReader.resourceItem(616L, 36L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       case 28:
          resource = new StringResource("string:more_info", ResourceReader.resourceItem(3755L, 33L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
          break;
       default:
          // Example: kind 29, or any byte outside 0 to 28, returns the resource keyed
          // "string:music_sources".
          resource = new StringResource("string:music_sources", ResourceReader.resourceItem(3789L, 41L, "composeResources/com.example.radiomg.sharedui.generated.resources/values/strings.commonMain.cvr"));
      }

      return resource;
   }
}
