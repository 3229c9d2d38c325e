/*
 * Dialog for choosing a sleep timer of 15, 30, 45 or 60 minutes, with reset and close options. The
 * constructor swaps the base dialog's content for a rounded card and wires each option to a
 * listener. Each option listener sets the player's sleep timer and mode, then dismisses the
 * dialog. It also registers a dismiss listener and highlights the option matching the player's
 * stored mode. Modes 0 to 3 stand for 15 to 60 minutes, and -1 means no timer.
 */
package com.evlerio.reader.ui.audio;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.ReaderResources;
import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.ui.general.BaseDialog;
import com.evlerio.reader.ui.general.RoundedDrawable;

class TimerPanel extends BaseDialog {
    final AbkController controller;

    private final TextView timer15View;
    private final TextView timer30View;
    private final TextView timer45View;
    private final TextView timer60View;

    public TimerPanel(AbkController controller, Context context) {
        super(context);

        this.controller = controller;

        ViewGroup container = (ViewGroup) getContentView();
        // Clears whatever the base dialog put in its content view before the card is added.
        container.removeAllViews();

        View contentView = LayoutInflater.from(getContext()).inflate(ReaderResources.layout.audio__audio_timer_view, null);
        int radius = ViewUtils.dip2px(getContext(), 6);
        int backgroundColor = getContext().getResources().getColor(ReaderResources.color.general__shared__ffffff);
        // White background with corners rounded by 6 dp.
        contentView.setBackgroundDrawable(new RoundedDrawable(new ColorDrawable(backgroundColor), radius));
        container.addView(contentView);

        timer15View = contentView.findViewById(ReaderResources.id.audio__audio_player_view__timer_15);
        timer15View.setOnClickListener(new Timer15ClickListener(this, controller));
        timer30View = contentView.findViewById(ReaderResources.id.audio__audio_player_view__timer_30);
        timer30View.setOnClickListener(new Timer30ClickListener(this, controller));
        timer45View = contentView.findViewById(ReaderResources.id.audio__audio_player_view__timer_45);
        timer45View.setOnClickListener(new Timer45ClickListener(this, controller));
        timer60View = contentView.findViewById(ReaderResources.id.audio__audio_player_view__timer_60);
        timer60View.setOnClickListener(new Timer60ClickListener(this, controller));

        contentView.findViewById(ReaderResources.id.audio__audio_player_view__timer_reset).setOnClickListener(new TimerResetClickListener(this, controller));

        View closeView = contentView.findViewById(ReaderResources.id.audio__audio_player_view__timer_close);
        closeView.setBackgroundDrawable(new RoundedDrawable(getContext().getResources().getDrawable(ReaderResources.drawable.general__shared__dialog_button_background), ViewUtils.dip2px(getContext(), 8), 12));
        closeView.setOnClickListener(new TimerCloseClickListener(this, controller));

        setOnDismissListener(new TimerDismissListener(this, controller));

        int mode = controller.mPlayer.getMode();
        // A deadline at or before now means no timer is running. The stored mode is then cleared
        // to -1 on the player and locally, so no option is highlighted. Example: a 15-minute timer
        // set 20 minutes ago shows nothing selected.
        if (controller.mPlayer.getSleepDeadline() <= System.currentTimeMillis()) {
            controller.mPlayer.setMode(-1);
            mode = -1;
        }
        selectTimer(mode);
    }

    /**
     * Only selects, never clears a selection, because it runs once on freshly inflated views. Mode
     * -1 or any other value outside 0 to 3 selects nothing.
     */
    private void selectTimer(int mode) {
        switch (mode) {
            case 0:
                timer15View.setSelected(true);
                break;
            case 1:
                timer30View.setSelected(true);
                break;
            case 2:
                timer45View.setSelected(true);
                break;
            case 3:
                timer60View.setSelected(true);
                break;
            default:
                break;
        }
    }
}
