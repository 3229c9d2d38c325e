package com.evlerio.reader.ui.reading;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.R;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.CommentService;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.reader.ui.general.FileTransferPrompter;
import com.evlerio.resources.IdResources;
import com.evlerio.resources.LayoutResources;

/**
 * The error report on the page being read: the reader writes what is wrong and sends it; offline
 * it can't be sent, and on mobile data the flow-charging prompt asks first.
 */
class ReportView extends PopupView {
    final ReadingFeature readingFeature = getContext().queryFeature(ReadingFeature.class);
    final EditText textView;

    ReportView(ViewContext context) {
        super(context);
        setContentView(LayoutResources.reading__report_view);
        textView = findViewById(IdResources.reading__report_view__text);
        findViewById(IdResources.reading__report_view__submit).setOnClickListener(new ReportClickListener(this));
    }

    /** Asks how transfers on mobile data go, then sends the report if the user lets it. */
    void promptFlowCharging() {
        FileTransferPrompter.prompt(getContext(), new ReportChoiceListener(this));
    }

    void submitReport() {
        new ReportSession(this, textView.getText().toString()).open();
    }

    /** Keeps the choice (FlowChargingChoiceListener), then sends the report when the transfer may go on. */
    static class ReportChoiceListener implements com.evlerio.reader.ui.general.TransferChoiceListener {
        final ReportView host;

        ReportChoiceListener(ReportView host) {
            this.host = host;
        }

        @Override
        public void onChoice(boolean proceed, FileTransferPrompter.FlowChargingTransferChoice choice) {
            new FlowChargingChoiceListener(host).onChoice(proceed, choice);
            if (proceed && !choice.wifiOnly()) {
                host.submitReport();
            }
        }
    }

    static class ReportSession extends WebSession {
        final ReportView host;
        final String text;
        WebResult<Void> result = new WebResult<>();

        ReportSession(ReportView host, String text) {
            this.host = host;
            this.text = text;
        }

        @Override
        protected void onSessionTry() throws Exception {
            ReadingView view = host.readingFeature.getReadingView();
            String page = String.valueOf(((ReadingPageView) view).reader.currentIndex);
            result = new CommentService(this, AccountManager.get().getAccount()).submitReport(host.readingFeature.getBook().getBookId(), page, text);
        }

        @Override
        protected void onSessionSucceeded() {
            if (result.code == 0) {
                DkToast.makeText(host.getContext(), R.string.reading__report_view__sent, 0).show();
                host.readingFeature.hideMenu(null);
            } else {
                DkToast.makeText(host.getContext(), result.message, 0).show();
            }
        }

        @Override
        protected void onSessionFailed() {
            DkToast.makeText(host.getContext(), R.string.report_no_network_error, 0).show();
        }
    }
}
