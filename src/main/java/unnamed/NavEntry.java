/*
 * Immutable entry that pairs a key, a content key and a metadata map with a composable content
 * block. Content renders the block inside a restartable composition group. Equality compares the
 * first three fields by value and the content block by reference. The copy constructor keeps the
 * three identity fields and swaps only the content.
 */
package unnamed;

import java.util.Map;

public final class NavEntry {
   public final Object key;
   public final Object contentKey;
   public final Map metadata;
   public final ComposableBlock content;

   public NavEntry(Object key, Object contentKey, Map metadata, ComposableBlock content) {
      this.key = key;
      this.contentKey = contentKey;
      this.metadata = metadata;
      this.content = content;
   }

   public NavEntry(NavEntry entry, ComposableBlock content) {
      // The same metadata map reference is reused, so the new entry and the old one share it.
      this(entry.key, entry.contentKey, entry.metadata, content);
   }

   public final void Content(int changed, GroupComposer composer) {
      composer.startRestartGroup(295512821);
      int flags = changed;
      // When the low two bits of changed are clear, the caller has given no change information, so
      // composer.changed(this) decides: 4 if the entry differs from the last composition, 2 if it
      // is the same. For example, changed 0 with an unchanged entry gives flags 2.
      if ((changed & 6) == 0) {
         if (composer.changed(this)) {
            flags = 4;
         } else {
            flags = 2;
         }

         flags = changed | flags;
      }

      boolean shouldRun;
      // Low bits equal to 2 mark the entry as unchanged, so shouldRun is false and the composer
      // may skip the body. With flags 2, the skip path runs.
      if ((flags & 3) != 2) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      if (composer.shouldExecute(flags & 1, shouldRun)) {
         // The content block receives the entry's key, not the entry itself, and 0 as its own
         // changed flags.
         this.content.invoke(this.key, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block re-runs Content with the original changed value, not the computed
         // flags.
         scope.updateBlock = new RestartLambda(this, changed, (byte)2);
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            if (NavEntry.class == otherClass) {
               NavEntry entry = (NavEntry)other;
               if (ObjectUtils.areEqual(this.key, entry.key) && ObjectUtils.areEqual(this.contentKey, entry.contentKey) && ObjectUtils.areEqual(this.metadata, entry.metadata) && this.content == entry.content) {
                  return true;
               }
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Each field's hash is multiplied by 31 and the four are summed. Because every field is
      // dereferenced, a null key, contentKey, metadata or content throws NullPointerException
      // here.
      return this.key.hashCode() * 31 + this.contentKey.hashCode() * 31 + this.metadata.hashCode() * 31 + this.content.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("NavEntry(key=");
      builder.append(this.key);
      builder.append(", contentKey=");
      builder.append(this.contentKey);
      builder.append(", metadata=");
      builder.append(this.metadata);
      builder.append(", content=");
      builder.append(this.content);
      builder.append(")");
      return builder.toString();
   }
}
