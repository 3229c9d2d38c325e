/*
 * Click handler that hides a target view when AdBannerView allows it: AdBannerView.hideView is
 * told first, then the view becomes INVISIBLE so it keeps its layout space.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {
    final AdBannerView bannerView;
    final View targetView;

    HideOnClickListener(AdBannerView adBannerView, View view) {
        this.bannerView = adBannerView;
        this.targetView = view;
    }

    @Override
    public void onClick(View view) {
        if (AdBannerView.canHideView(this.targetView)) {
            AdBannerView.hideView(this.bannerView, this.targetView);
            this.targetView.setVisibility(4);
        }
    }
}
