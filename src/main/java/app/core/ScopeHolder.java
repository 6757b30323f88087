/*
 * Holds the key that ScopeCallbackBridge reads; its default, from ProviderSwitch kind 0, is null.
 */
package app.core;

import locals.LocalKey;

public abstract class ScopeHolder {

   public static final LocalKey scopeKey = new LocalKey(ProviderSwitch.ENTRY_0);


}
