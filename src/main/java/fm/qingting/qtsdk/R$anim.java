/*
 * Declares no members; only the type name exists for code to reference.
 */
package fm.qingting.qtsdk;

public final class R$anim
{
}
