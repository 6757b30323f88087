package o6;

/**
 * UserTriggerDto's companion, created once when that class loads. Nothing reads it.
 */
public final class CryptoParams {
}
