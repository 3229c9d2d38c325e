/*
 * Header click that looks up HeaderActionFeature on the controller's context and, if one is
 * registered, performs it with three empty strings. Without the feature the click does nothing.
 */
package com.evlerio.reader.ui.general.web;

import android.view.View;

import com.evlerio.reader.ui.general.HeaderActionFeature;

class FeatureClickListener implements View.OnClickListener {
    final StorePageController controller;

    FeatureClickListener(StorePageController storePageController) {
        this.controller = storePageController;
    }

    @Override
    public void onClick(View v) {
        HeaderActionFeature feature = this.controller.getContext().queryFeature(HeaderActionFeature.class);
        if (feature != null) {
            feature.perform("", "", "");
        }
    }
}
