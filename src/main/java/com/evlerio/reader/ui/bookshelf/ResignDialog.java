/*
 * Dialog that confirms a resign for a given number of sign-in days. It fills the title with the
 * day count and the first prompt line with amounts derived from that count. It also wires the
 * cancel and confirm buttons and shows the saved payment method. The stored payment name falls
 * back to WXPAY when it is empty, the same rule SignInResultDialog.refreshPaymentMethod uses.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.reader.domain.cloud.DkSharedStorageManager;
import com.evlerio.reader.ui.general.BaseDialog;
import com.evlerio.res.Layouts;
import com.evlerio.res.Strings;
import com.evlerio.res.ViewIds;

class ResignDialog extends BaseDialog {
    final SignInStatusController controller;

    public ResignDialog(SignInStatusController signInStatusController, Context context, int signInDays) {
        super(context);
        this.controller = signInStatusController;
        View rootView = LayoutInflater.from(getContext()).inflate(Layouts.bookshelf__sign_in_result_view__resign, null);
        ViewGroup content = (ViewGroup) getContentView();
        content.removeAllViews();
        // The inflated layout replaces whatever the base content view held, so the findViewById
        // calls below find its views.
        content.addView(rootView);
        ((TextView) findViewById(ViewIds.bookshelf__sign_in_result_view__resign_title)).setText(String.format(signInStatusController.getString(Strings.bookshelf__sign_in_status_view__resign_title), new Object[]{Integer.valueOf(signInDays)}));
        TextView prompt1 = (TextView) findViewById(ViewIds.bookshelf__sign_in_result_view__resign_prompt_first_line);
        TextView prompt2 = (TextView) findViewById(ViewIds.bookshelf__sign_in_result_view__resign_prompt_second_line);
        // The prompt gets two numbers from the day count, ten times it and a tenth of it, so 5
        // days gives 50 and 0.5.
        prompt1.setText(String.format(signInStatusController.getString(Strings.bookshelf__sign_in_status_view__resign_prompt_first_line), new Object[]{Integer.valueOf(signInDays * 10), Float.valueOf(((float) signInDays) * 0.1f)}));
        prompt2.setText(Strings.bookshelf__sign_in_status_view__resign_prompt_second_line);
        View payMethod = findViewById(ViewIds.bookshelf__sign_in_result_view__pay_method);
        findViewById(ViewIds.bookshelf__sign_in_result_view__resign_cancel).setOnClickListener(new ResignCancelListener(this, signInStatusController));
        // The confirm listener receives signInDays and works out the resign amount itself.
        findViewById(ViewIds.bookshelf__sign_in_result_view__resign).setOnClickListener(new ResignConfirmListener(this, signInStatusController, signInDays));
        String str = DkSharedStorageManager.get().getString("paymentName");
        // TextUtils.isEmpty also covers a null value, so a name that was never saved falls back to
        // WXPAY.
        if (TextUtils.isEmpty(str)) {
            str = "WXPAY";
        }
        // The controller draws the method into the pay-method view; the result dialog passes its
        // own view through the same call.
        signInStatusController.updatePaymentMethod(payMethod, str);
    }
}
