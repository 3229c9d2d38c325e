/*
 * Controller for the sign-in result view, built from a layout with three text lines, an OK button
 * and a pay-method view. Callers fill it through setTitleText, addSecondLine, setThirdLine and
 * setOkButton. It can also redraw the payment method from the name saved in shared storage. Both
 * the close button and the background back out of the view through requestBack.
 */
package com.evlerio.reader.ui.bookshelf;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.domain.cloud.DkSharedStorageManager;
import com.evlerio.res.Layouts;
import com.evlerio.res.ViewIds;

class SignInResultDialog extends Controller {
    private final TextView firstLineView;
    private final LinearLayout secondLineLayout;
    private final TextView thirdLineView;
    private final TextView okButton;
    private final View payMethodView;
    final SignInStatusController controller;

    public SignInResultDialog(SignInStatusController signInStatusController, ViewContext context) {
        super(context);
        this.controller = signInStatusController;
        // The layout is inflated without a parent and set as this controller's content, so the
        // findViewById calls below look inside it.
        setContentView(LayoutInflater.from(getContext()).inflate(Layouts.bookshelf__sign_in_result_view, null, false));
        this.firstLineView = (TextView) findViewById(ViewIds.bookshelf__sign_in_result_view__first_line);
        this.secondLineLayout = (LinearLayout) findViewById(ViewIds.bookshelf__sign_in_result_view__second_line);
        this.thirdLineView = (TextView) findViewById(ViewIds.bookshelf__sign_in_result_view__third_line);
        this.okButton = (TextView) findViewById(ViewIds.bookshelf__sign_in_result_view__ok);
        this.payMethodView = findViewById(ViewIds.bookshelf__sign_in_result_view__pay_method);
        findViewById(ViewIds.bookshelf__sign_in_result_view__close).setOnClickListener(new ResultCloseListener(this, signInStatusController));
        findViewById(ViewIds.bookshelf__sign_in_result_view__background).setOnClickListener(new ResultBackgroundListener(this, signInStatusController));
    }

    /**
     * Reads the saved payment name, using WXPAY when it is empty or missing, and has the
     * controller draw it into the pay-method view.
     */
    public void refreshPaymentMethod() {
        String str = DkSharedStorageManager.get().getString("paymentName");
        if (TextUtils.isEmpty(str)) {
            str = "WXPAY";
        }
        this.controller.updatePaymentMethod(this.payMethodView, str);
    }

    public void setTitleText(String text, int color) {
        this.firstLineView.setText(text);
        this.firstLineView.setTextColor(color);
    }

    /**
     * Each call adds one more TextView to the second-line layout, so calls accumulate. Empty or
     * null text adds nothing and leaves the line's visibility unchanged.
     */
    public void addSecondLine(String text, int color) {
        if (!TextUtils.isEmpty(text)) {
            // 0 is View.VISIBLE, so the second line is shown only once it has some text.
            this.secondLineLayout.setVisibility(0);
            TextView secondTv = new TextView(getContext());
            secondTv.setTextSize(20.0f);
            secondTv.setIncludeFontPadding(false);
            // Six dp of padding on the left and right, converted to pixels for this context.
            secondTv.setPadding(ViewUtils.dip2px(getContext(), 6.0f), 0, ViewUtils.dip2px(getContext(), 6.0f), 0);
            secondTv.setText(text);
            secondTv.setTextColor(color);
            this.secondLineLayout.addView(secondTv);
        }
    }

    public void setThirdLine(String text, int color) {
        this.thirdLineView.setTextColor(color);
        this.thirdLineView.setText(text);
    }

    /**
     * Empty or null text hides the button (8 is View.GONE) and leaves its earlier listener
     * unchanged. Otherwise the button is shown with the new label and listener.
     */
    public void setOkButton(String text, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            this.okButton.setVisibility(8);
            return;
        }
        this.okButton.setVisibility(0);
        this.okButton.setText(text);
        this.okButton.setOnClickListener(listener);
    }
}
