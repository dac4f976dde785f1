/*
 * Immutable value holding the preferStationAlbumArt flag. equals, hashCode and toString all derive
 * from that flag alone, so two instances with the same flag are interchangeable, for example as
 * map keys or in state comparisons.
 */
package unnamed;

public final class NotificationSettings {
   public final boolean preferStationAlbumArt;

   public NotificationSettings(boolean preferStationAlbumArt) {
      this.preferStationAlbumArt = preferStationAlbumArt;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationSettings)) {
         return false;
      } else {
         NotificationSettings otherNotificationSettings = (NotificationSettings) other;
         return this.preferStationAlbumArt == otherNotificationSettings.preferStationAlbumArt;
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.preferStationAlbumArt);
   }

   public String toString() {
      return "NotificationSettings(preferStationAlbumArt=" + this.preferStationAlbumArt + ")";
   }
}
