/*
 * The states of a rate-us prompt: accepted, or not known.
 */
package model;

public enum RateUsStatus {
    ACCEPTED,
    UNKNOWN
}
