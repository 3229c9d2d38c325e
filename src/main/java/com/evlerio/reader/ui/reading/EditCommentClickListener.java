/*
 * Switches the comment view from the published comment to the editor. The editor is prefilled with
 * the draft's text and score, the keyboard is shown and all the text is selected.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.ui.general.ReaderUi;

class EditCommentClickListener implements View.OnClickListener {
    final CommentDraft state;
    final CommentView host;

    EditCommentClickListener(CommentView commentView, CommentDraft commentDraft) {
        host = commentView;
        state = commentDraft;
    }

    @Override
    public void onClick(View v) {
        host.commentEdit.setText(state.comment.content);
        host.scoreView.setScore(state.score);
        ReaderUi.showSoftInput(host.getContext(), host.commentEdit);
        host.commentEdit.selectAll();
        // 8 is View.GONE and 0 is View.VISIBLE, so the target state is set directly; the fades
        // then animate the switch.
        host.commentPanel.setVisibility(8);
        host.editPanel.setVisibility(0);
        ViewUtils.fadeOut(host.commentPanel, null);
        ViewUtils.fadeIn(host.editPanel, null);
    }
}
