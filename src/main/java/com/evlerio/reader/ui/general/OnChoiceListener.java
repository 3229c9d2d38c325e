package com.evlerio.reader.ui.general;

public interface OnChoiceListener {
    void onChoiceSelected(int option);
}
