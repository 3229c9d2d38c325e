/*
 * Empty final class: the type exists but holds no constants.
 */
package fm.qingting.qtsdk;

public final class R$styleable
{
}
