/*
 * Page that hosts a MessageCenterContentView, passes itself as the view's BookSelectionListener,
 * and forwards each selection call back to that same view. A downward activation reloads the list
 * and clears the read and unread state. Between attach and detach a MessagesRefreshTask is
 * registered with PushManager, and back presses go to the view first.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.domain.cloud.push.PushManager;
import com.evlerio.reader.domain.social.message.DkMessagesManager;
import com.evlerio.reader.ui.bookshelf.BookSelectionListener;
import com.evlerio.resources.Strings;

public class MessageCenterPage extends Controller implements BookSelectionListener {
    /**
     * Field initializers run after Controller's constructor, so getContext() is usable here.
     * content must be declared before refreshTask, which is built around it.
     */
    private final MessageCenterContentView content = new MessageCenterContentView(getContext(), this);
    private final MessagesRefreshTask refreshTask = new MessagesRefreshTask(content);

    public MessageCenterPage(ViewContext context) {
        super(context);
        setContentView(this.content);
    }

    @Override // com.evlerio.core.app.Controller
    protected void onActive(boolean downward) {
        super.onActive(downward);
        // Only a downward activation refreshes and marks messages read; other activations just run
        // super.
        if (downward) {
            this.content.refresh(true);
            // Opened, the centre's messages are read.
            DkMessagesManager.get().markRead();
            // Unread push messages are cleared only when there are some.
            if (PushManager.get().getUnreadCount() > 0) {
                PushManager.get().clearUnread();
            }
        }
    }

    @Override
    protected void onAttachToStub() {
        super.onAttachToStub();
        // While the page is up, a change of the push messages or a wake-up loads the list again.
        PushManager.get().addPushTask(refreshTask);
    }

    @Override
    protected void onDetachFromStub() {
        // The same instance added on attach is removed here, before super runs, so the task stops
        // once the page is detached.
        PushManager.get().removePushTask(refreshTask);
        super.onDetachFromStub();
    }

    @Override // com.evlerio.core.app.Controller
    protected boolean onBack() {
        // The view gets the back press first; only when it does not handle it does Controller's
        // default back run.
        if (this.content == null || !this.content.handleBack()) {
            return super.onBack();
        }
        return true;
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public void selectItem(int status, int errCode) {
        this.content.selectItem(status, errCode);
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public void quitEditMode() {
        this.content.quitEditMode();
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public void selectAll() {
        this.content.selectAll();
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public void unselectAll() {
        this.content.unselectAll();
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public void deleteSelected(Runnable procedure) {
        // Delete goes through the view's confirmation prompt instead of running procedure at once.
        this.content.confirmDelete(procedure);
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public int getSelectedCount() {
        return this.content.getSelectedCount();
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public void onEnterEditMode() {
        this.content.onEnterEditMode();
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public boolean isAllSelected() {
        return this.content.isAllSelected();
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public void onExitEditMode() {
        this.content.onExitEditMode();
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public void unselectItem(int selectedAnnotationCount, int errCode) {
        this.content.unselectItem(selectedAnnotationCount, errCode);
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public String getEditTitle() {
        return getString(Strings.personal__message_center_view__edit_title);
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public String getSelectedTitle() {
        return getString(Strings.personal__message_center_view__edit_selected);
    }

    @Override // com.evlerio.reader.ui.bookshelf.BookSelectionListener
    public String getEditSubtitle() {
        // Edit mode gets no subtitle.
        return null;
    }
}
