/*
 * View callbacks for upgrade dialogs and loading state, where every method defaults to doing
 * nothing.
 */
package com.zalnono.f1.ui;

import com.zalnono.f1.interactors.upgrade.UpgradeEvent;

public interface BaseView {

    default void showUpgradeDialog(UpgradeEvent event){};
    default void onNotifyUpgradeDialogDismissed(boolean isUpgradeMandatory){};
    default void showLoading(boolean isLoading){};
}
