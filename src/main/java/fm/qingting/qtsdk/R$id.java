/*
 * Holds named int identifiers, one public static final field per name, and no two names share a
 * value. Each is a compile-time constant, so compiled code that uses a name copies its number
 * inline. Changing a value here therefore reaches other code only when that code is recompiled.
 */
package fm.qingting.qtsdk;

public final class R$id
{
    public static final int action_bar = 2131756941;
    public static final int action_bar_container = 2131756940;
    public static final int action_bar_subtitle = 2131756926;
    public static final int action_bar_title = 2131756925;
    public static final int action_context_bar = 2131756942;
    public static final int alertTitle = 2131755745;
    public static final int buttonPanel = 2131755749;
    public static final int checkbox = 2131756934;
    public static final int contentPanel = 2131755746;
    public static final int customPanel = 2131755748;
    public static final int expanded_menu = 2131756920;
    public static final int home = 2131756922;
    public static final int icon = 2131755690;
    public static final int image = 2131755620;
    public static final int message = 2131755624;
    public static final int none = 2131755035;
    public static final int normal = 2131755041;
    public static final int parentPanel = 2131755743;
    public static final int radio = 2131756935;
    public static final int scrollView = 2131755747;
    public static final int select_dialog_listview = 2131756945;
    public static final int shortcut = 2131756924;
    public static final int split_action_bar = 2131756943;
    public static final int title = 2131755570;
    public static final int topPanel = 2131755744;
    public static final int up = 2131756921;
}
