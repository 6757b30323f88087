/*
 * Holds two boxed default constants: a false flag and a 0.8 scale.
 */
package app.account2;

public abstract class Defaults {

    public static final Boolean defaultFlag = false;
    public static final Float defaultScale = 0.8f;
}
