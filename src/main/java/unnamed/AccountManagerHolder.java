/*
 * Keeps one AccountManagerVM in a mutable static field and that class's qualified name as a
 * string.
 */
package unnamed;

import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerVM;

@CodegenMarker
@IdentifierNameMarker
public final class AccountManagerHolder {

    @KeepTypeMarker
    public static AccountManagerVM accountManager;
    public static String accountManagerClassName="com.mg.overseas.moduleaccountoverseas.manager.AccountManagerVM";
}
