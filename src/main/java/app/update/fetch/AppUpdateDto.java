/*
 * Immutable value describing an available app update: a version string, a priority and a list of
 * release notes. Two instances are equal when all three fields match, and hashCode and toString
 * are built from those same fields.
 */
package app.update.fetch;

import java.util.List;

import modules.DatabaseModule;

import app.display.Checks;

public final class AppUpdateDto {
   public final String appVersion;
   public final UpdatePriority updatePriority;
   public final List releaseNotes;
   static {
      new DatabaseModule();
   }

   public AppUpdateDto(String appVersion, UpdatePriority updatePriority, List releaseNotes) {
      this.appVersion = appVersion;
      this.updatePriority = updatePriority;
      this.releaseNotes = releaseNotes;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppUpdateDto)) {
         return false;
      } else {
         AppUpdateDto that = (AppUpdateDto)other;
         if (!Checks.areEqual(this.appVersion, that.appVersion)) {
            return false;
         } else if (this.updatePriority != that.updatePriority) {
            return false;
         } else {
            return Checks.areEqual(this.releaseNotes, that.releaseNotes);
         }
      }
   }

   public int hashCode() {
      // Same as (appVersion.hashCode() * 31 + priority hash) * 31 + notes hash; with hashes 1, 2
      // and 3 that gives (31 + 2) * 31 + 3 = 1026.
      return this.releaseNotes.hashCode() + (this.updatePriority.hashCode() + this.appVersion.hashCode() * 31) * 31;
   }

   public String toString() {
      return "AppUpdateDTO(appVersion=" + this.appVersion + ", updatePriority=" + this.updatePriority + ", releaseNotes=" + this.releaseNotes + ")";
   }
}
