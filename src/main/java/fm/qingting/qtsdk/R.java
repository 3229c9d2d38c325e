package fm.qingting.qtsdk;

public final class R
{
	/**
	 * String resource id holder. The app_name id is assigned once in the static block.
	 */
	public static final class string
	{
		public static final int app_name;

		static {
			app_name = 2131230932;
		}
	}
}
