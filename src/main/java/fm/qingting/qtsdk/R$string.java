package fm.qingting.qtsdk;

/**
 * String resource id holder. The app_name id is assigned once in the static block.
 */
public final class R$string
{
	public static final int app_name;

	static {
		app_name = 2131230932;
	}
}
