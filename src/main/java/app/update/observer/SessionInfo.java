/*
 * Value object for one session event, holding session ids, a session index, an event timestamp in
 * microseconds and a data-collection status. The installation id is the only mutable field: it
 * starts empty and is set later. It takes part in equals, hashCode and toString, so changing it
 * changes the object's identity in hashed collections.
 */
package app.update.observer;

import util.HashUtils;

import app.display.Checks;
import app.injection.EnumUtils;

public final class SessionInfo {
   public final String sessionId;
   public final String firstSessionId;
   public final int sessionIndex;
   public final long eventTimestampUs;
   public final LazyKt dataCollectionStatus;
   /**
    * Mutable on purpose, since it is filled in after construction; changing it while the object
    * sits in a HashSet or is a HashMap key makes later lookups miss it.
    */
   public String firebaseInstallationId;

   public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, LazyKt dataCollectionStatus) {
      // Both ids are required, while dataCollectionStatus is not checked here even though hashCode
      // dereferences it.
      Checks.checkNotNullParameter(sessionId, "sessionId");
      Checks.checkNotNullParameter(firstSessionId, "firstSessionId");
      this.sessionId = sessionId;
      this.firstSessionId = firstSessionId;
      this.sessionIndex = sessionIndex;
      this.eventTimestampUs = eventTimestampUs;
      this.dataCollectionStatus = dataCollectionStatus;
      this.firebaseInstallationId = "";
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionInfo)) {
         return false;
      } else {
         SessionInfo that = (SessionInfo)other;
         if (!Checks.areEqual(this.sessionId, that.sessionId)) {
            return false;
         } else if (!Checks.areEqual(this.firstSessionId, that.firstSessionId)) {
            return false;
         } else if (this.sessionIndex != that.sessionIndex) {
            return false;
         } else if (this.eventTimestampUs != that.eventTimestampUs) {
            return false;
         } else if (!Checks.areEqual(this.dataCollectionStatus, that.dataCollectionStatus)) {
            return false;
         } else {
            return Checks.areEqual(this.firebaseInstallationId, that.firebaseInstallationId);
         }
      }
   }

   public int hashCode() {
      // Hashes fold in field order: sessionId times 31 feeds the firstSessionId step, then
      // sessionIndex, then the timestamp; dataCollectionStatus is added, that sum times 31, plus
      // the installation id hash.
      return (this.dataCollectionStatus.hashCode() + HashUtils.combineLongHash(this.eventTimestampUs, EnumUtils.combineIntHash(this.sessionIndex, EnumUtils.combineStringHash(this.firstSessionId, this.sessionId.hashCode() * 31, 31), 31), 31)) * 31 + this.firebaseInstallationId.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SessionInfo(sessionId=");
      builder.append(this.sessionId);
      builder.append(", firstSessionId=");
      builder.append(this.firstSessionId);
      builder.append(", sessionIndex=");
      builder.append(this.sessionIndex);
      builder.append(", eventTimestampUs=");
      builder.append(this.eventTimestampUs);
      builder.append(", dataCollectionStatus=");
      builder.append(this.dataCollectionStatus);
      builder.append(", firebaseInstallationId=");
      // The installation id and a closing parenthesis finish the text, matching the field order of
      // the other appends.
      return HashUtils.appendStringChar(builder, this.firebaseInstallationId, ')');
   }
}
