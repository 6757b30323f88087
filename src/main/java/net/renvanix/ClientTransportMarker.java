/*
 * Declares no methods, so implementing it gives a type a tag and adds no behaviour.
 */
package net.renvanix;

public interface ClientTransportMarker {
}
