/*
 * Immutable value record of one session: its UUID, start and heartbeat times and OS version, plus
 * a fixed app version string. equals and hashCode use all five fields, and toString prints them in
 * field order.
 */
package app.firebase.sessions;

import hashing.HashUtils;

import app.display.Checks;

import app.injection.EnumUtils;

public final class SessionInfo {
  public final String sessionUUID;
  public final long startTime;
  public final long heartBeatTime;
  public final String appVersion;
  public final String osVersion;

  /**
   * Parameter order is startTime, heartBeatTime, sessionUUID, osVersion, which is not the field
   * order; appVersion is not a parameter.
   */
  public SessionInfo(long startTime, long heartBeatTime, String sessionUUID, String osVersion) {
    this.sessionUUID = sessionUUID;
    this.startTime = startTime;
    this.heartBeatTime = heartBeatTime;
    // Every instance gets this same literal, so only the other four fields can tell two sessions
    // apart.
    this.appVersion = "acm1.7.5(0)";
    this.osVersion = osVersion;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    else if (!(object instanceof SessionInfo)) return false;
    SessionInfo sessionInfo = (SessionInfo) object;
    if (!Checks.areEqual(this.sessionUUID, sessionInfo.sessionUUID)) return false;
    else if (this.startTime != sessionInfo.startTime) return false;
    else if (this.heartBeatTime != sessionInfo.heartBeatTime) return false;
    else if (!Checks.areEqual(this.appVersion, sessionInfo.appVersion)) return false;
    else if (!Checks.areEqual(this.osVersion, sessionInfo.osVersion)) return false;
    else return true;
  }

  @Override
  public final int hashCode() {
    int result;
    // sessionUUID and osVersion are dereferenced directly, so both must be non-null before
    // hashing; each later step folds the next field into result, passing 31.
    result = this.sessionUUID.hashCode() * 31;
    result = HashUtils.combineHash(this.startTime, result, 31);
    result = HashUtils.combineHash(this.heartBeatTime, result, 31);
    result = EnumUtils.combineStringHash(this.appVersion, result, 31);
    result = this.osVersion.hashCode() + result;
    return result;
  }

  @Override
  public final String toString() {
    return "SessionInfo(sessionUUID="
        + this.sessionUUID
        + ", startTime="
        + this.startTime
        + ", heartBeatTime="
        + this.heartBeatTime
        + ", appVersion="
        + this.appVersion
        + ", osVersion="
        + this.osVersion
        + ")";
  }
}
