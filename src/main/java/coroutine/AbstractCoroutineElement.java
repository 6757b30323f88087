/*
 * Abstract base joining hn.n1_2 and hn.f0_2, adding no members.
 */
package coroutine;

public abstract class AbstractCoroutineElement extends hn.n1_2 implements hn.f0_2 {
}
