/*
 * Two update priority levels; AppUpdateDto compares them by identity.
 */
package app.update.fetch;

public enum UpdatePriority {
   LOW,
   HIGH;
}
